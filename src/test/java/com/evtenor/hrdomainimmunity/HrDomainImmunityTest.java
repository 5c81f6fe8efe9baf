/*
 * Ticks stub players through the domain immunity mod and reads the outcome from their effect maps
 * and PlayerVariables. The mod is built once before the tests, and each tick() then posts a start
 * and an end tick event. One test covers what a Heavenly Restriction user gets while the
 * hrDomainImmunity rule is unset. The other covers what is taken back once the rule is off, and
 * which players are never touched.
 */
package com.evtenor.hrdomainimmunity;

import static org.junit.Assert.*;

import cursedfate.init.CursedfateModMobEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.BeforeClass;
import org.junit.Test;

public class HrDomainImmunityTest {
	private static final MobEffect NETIGATION = CursedfateModMobEffects.DOMAIN_EXPANSION_NETIGATION.get();

	@BeforeClass
	public static void load() {
		new HrDomainImmunityMod();
	}

	@Test
	public void grantsImmunityWhileRuleIsOnByDefault() {
		MobEffect target = new MobEffect();
		// Registers the id under which the mod should find the Kashimo domain target effect.
		ForgeRegistries.MOB_EFFECTS.put(new ResourceLocation("kashimo", "kashimo_domain_target"), target);
		ServerPlayer player = new ServerPlayer(new Level(false));
		// This is the quoted lowercase form; the second test uses the spelled-out name.
		player.variables.Technique = "\"heavenly_restriction\"";
		assertEquals(40, netigationAfterTick(player, target, 100));
		assertFalse(player.m_21023_(target));
		// 20 remaining ticks are kept and 19 are topped up to 40, which fixes the refresh
		// threshold at 20.
		assertEquals(20, netigationAfterTick(player, NETIGATION, 20));
		assertEquals(40, netigationAfterTick(player, NETIGATION, 19));
		assertTrue(player.variables.SimpleDomain);
		assertEquals(1, player.variables.syncs);
	}

	@Test
	public void withdrawsOnlyWhatItGrantedToRealPlayers() {
		ServerPlayer player = new ServerPlayer(new Level(false));
		player.variables.Technique = "Heavenly Restriction";
		player.tick();
		player.m_284548_().m_46469_().put("hrDomainImmunity", false);
		player.tick();
		assertFalse(player.variables.SimpleDomain);
		assertEquals(2, player.variables.syncs);
		assertNull(player.m_21124_(NETIGATION));
		// SimpleDomain set by hand with the rule off must survive a tick, because only what the
		// mod granted is withdrawn.
		assertUntouched(player);
		assertUntouched(new ServerPlayer(new Level(true)));
		assertUntouched(new FakePlayer(new Level(false)));
	}

	private static int netigationAfterTick(ServerPlayer player, MobEffect effect, int ticks) {
		player.m_7292_(new MobEffectInstance(effect, ticks, 0, false, false, false));
		player.tick();
		return player.m_21124_(NETIGATION).m_19557_();
	}

	private static void assertUntouched(ServerPlayer player) {
		player.variables.Technique = "Heavenly Restriction";
		player.variables.SimpleDomain = true;
		player.tick();
		assertTrue(player.variables.SimpleDomain);
		assertNull(player.m_21124_(NETIGATION));
	}
}
