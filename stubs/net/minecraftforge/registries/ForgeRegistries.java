// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import java.util.HashMap;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;

public class ForgeRegistries {
	public static final Registry MOB_EFFECTS = new Registry();

	/**
	 * Writable at any time, unlike Forge's registries, which freeze after loading.
	 */
	public static class Registry extends HashMap<ResourceLocation, MobEffect> {
		public MobEffect getValue(ResourceLocation id) {
			return get(id);
		}
	}
}
