// Does Forge's part: starts the mod, then ticks a player once for each hrDomainImmunity value.
import cursedfate.init.CursedfateModMobEffects;
import com.evtenor.hrdomainimmunity.HrDomainImmunityMod;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class Example {
	public static void main(String[] args) {
		new HrDomainImmunityMod();
		ServerPlayer player = new ServerPlayer(new Level(false));
		player.variables.Technique = args[0];
		for (int i = 1; i < args.length; i++) {
			player.m_284548_().m_46469_().put("hrDomainImmunity", Boolean.valueOf(args[i]));
			player.tick();
			MobEffectInstance netigation = player.m_21124_(CursedfateModMobEffects.DOMAIN_EXPANSION_NETIGATION.get());
			System.out.println("SimpleDomain " + player.variables.SimpleDomain + ", " + (netigation == null ? "no Netigation" : "Netigation " + netigation.m_19557_() + " ticks"));
		}
	}
}
