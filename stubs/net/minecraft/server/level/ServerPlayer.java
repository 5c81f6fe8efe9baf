// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import cursedfate.network.CursedfateModVariables;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class ServerPlayer extends Player {
	public final CursedfateModVariables.PlayerVariables variables = new CursedfateModVariables.PlayerVariables();
	private final CompoundTag persistentData = new CompoundTag();
	private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();

	public ServerPlayer(Level level) {
		super(level);
	}

	public Level m_284548_() {
		return m_9236_();
	}

	public <T> Optional<T> getCapability(Class<T> capability, Object side) {
		return Optional.of(capability.cast(variables));
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	public MobEffectInstance m_21124_(MobEffect effect) {
		return effects.get(effect);
	}

	public boolean m_21023_(MobEffect effect) {
		return effects.containsKey(effect);
	}

	/**
	 * Replaces any existing instance, unlike Minecraft, which keeps the longer duration.
	 */
	public void m_7292_(MobEffectInstance instance) {
		effects.put(instance.effect(), instance);
	}

	public void m_21195_(MobEffect effect) {
		effects.remove(effect);
	}

	/**
	 * Only posts START and END events, and effects never count down, unlike Minecraft.
	 */
	public void tick() {
		for (TickEvent.Phase phase : TickEvent.Phase.values()) {
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(phase, this));
		}
	}
}
