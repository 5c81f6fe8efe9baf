/*
 * Keeps server players whose technique reads as heavenly restriction immune to domains while a
 * boolean game rule, on by default, allows it. Both tick listeners run the same check on every
 * player tick. An eligible player is marked in persistent data, has the capability's SimpleDomain
 * flag forced on and synced, keeps a short netigation effect topped up, and loses each listed
 * domain-target effect. When the player stops qualifying, the mark limits cleanup to players this
 * handler changed.
 */
package com.evtenor.hrdomainimmunity;

import cursedfate.init.CursedfateModMobEffects;
import cursedfate.network.CursedfateModVariables;

import java.util.Locale;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class HrDomainImmunityHandler {

	/**
	 * Read on every tick, so toggling the rule takes effect on the next player tick.
	 */
	public static final GameRules.Key<GameRules.BooleanValue> HR_DOMAIN_IMMUNITY = 
			GameRules.m_46189_("hrDomainImmunity", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(true));
	/**
	 * The effect is reapplied at 40 ticks once fewer than 20 remain, so it cannot lapse between
	 * checks made each tick.
	 */
	private static final int NETIGATION_REFRESH_TICKS = 40;
	private static final int NETIGATION_MIN_TICKS = 20;
	/**
	 * Without this mark, players who never got immunity would have their own SimpleDomain flag
	 * cleared.
	 */
	private static final String APPLIED_KEY = "HrDomainImmunityApplied";
	/**
	 * Resolved at use time; an id that resolves to null is skipped.
	 */
	private static final ResourceLocation[] DOMAIN_TARGET_EFFECTS = new ResourceLocation[]{
			new ResourceLocation("cursedfate", "unlimited_void_effect"),
			new ResourceLocation("kashimo", "kashimo_domain_target"),
			new ResourceLocation("cursedfate_roslon_angel", "angel_domain_target"),
			new ResourceLocation("cursedfate_roslon_meimei", "mei_mei_domain_target")
	};

	/**
	 * Running at the start with the highest priority and at the end with the lowest also strips
	 * effects that other listeners add during the same tick.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onPlayerTickStart(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.START) {
			maintainDomainImmunity(event);
		}
	}

	@SubscribeEvent(priority = EventPriority.LOWEST)
	public void onPlayerTickEnd(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			maintainDomainImmunity(event);
		}
	}

	private static void maintainDomainImmunity(TickEvent.PlayerTickEvent event) {
		// Only real server players are handled; client-side and fake players return early.
		if (event.player.m_9236_().m_5776_() || !(event.player instanceof ServerPlayer player) || player instanceof FakePlayer) {
			return;
		}
		boolean enabled = player.m_284548_().m_46469_().m_46207_(HR_DOMAIN_IMMUNITY);
		// Nothing happens if the player lacks the capability.
		player.getCapability(CursedfateModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
			if (enabled && isHeavenlyRestriction(cap.Technique)) {
				player.getPersistentData().m_128379_(APPLIED_KEY, true);
				// Syncs only on change, not on every tick.
				if (!cap.SimpleDomain) {
					cap.SimpleDomain = true;
					cap.syncPlayerVariables(player);
				}
				refreshDomainNetigation(player);
				removeLingeringDomainTargetEffects(player);
			} else {
				clearDomainImmunity(player, cap);
			}
		});
	}

	private static void clearDomainImmunity(ServerPlayer player, CursedfateModVariables.PlayerVariables cap) {
		if (!player.getPersistentData().m_128471_(APPLIED_KEY)) {
			return;
		}
		// Removed first, so cleanup runs once per loss of eligibility.
		player.getPersistentData().m_128473_(APPLIED_KEY);
		if (cap.SimpleDomain) {
			cap.SimpleDomain = false;
			cap.syncPlayerVariables(player);
		}
		MobEffect effect = CursedfateModMobEffects.DOMAIN_EXPANSION_NETIGATION.get();
		MobEffectInstance current = player.m_21124_(effect);
		// Only remove an instance short enough to have come from the refresh here
		if (current != null && current.m_19557_() <= NETIGATION_REFRESH_TICKS) {
			player.m_21195_(effect);
		}
	}

	private static boolean isHeavenlyRestriction(String technique) {
		if (technique == null) {
			return false;
		}
		// Quotes and non-alphanumerics are dropped, e.g. "\"Heavenly_Restriction\"" becomes
		// "heavenlyrestriction".
		String normalized = technique.replace("\"", "").replaceAll("[^A-Za-z0-9]", "").toLowerCase(Locale.ROOT);
		return normalized.equals("heavenlyrestriction");
	}

	private static void refreshDomainNetigation(ServerPlayer player) {
		MobEffect effect = CursedfateModMobEffects.DOMAIN_EXPANSION_NETIGATION.get();
		MobEffectInstance current = player.m_21124_(effect);
		// A longer instance from elsewhere is left alone; e.g. 15 remaining ticks leads to a fresh
		// 40-tick instance.
		if (current == null || current.m_19557_() < NETIGATION_MIN_TICKS) {
			// Amplifier 0, not ambient, with no particles and no icon.
			player.m_7292_(new MobEffectInstance(effect, NETIGATION_REFRESH_TICKS, 0, false, false, false));
		}
	}

	private static void removeLingeringDomainTargetEffects(ServerPlayer player) {
		for (ResourceLocation effectId : DOMAIN_TARGET_EFFECTS) {
			MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(effectId);
			if (effect != null && player.m_21023_(effect)) {
				player.m_21195_(effect);
			}
		}
	}
}
