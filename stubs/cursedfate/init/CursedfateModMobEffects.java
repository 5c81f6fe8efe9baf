// Stand-in for cursedfate's CursedfateModMobEffects.
package cursedfate.init;

import java.util.Optional;
import net.minecraft.world.effect.MobEffect;

public class CursedfateModMobEffects {
	public static final Optional<MobEffect> DOMAIN_EXPANSION_NETIGATION = Optional.of(new MobEffect());
}
