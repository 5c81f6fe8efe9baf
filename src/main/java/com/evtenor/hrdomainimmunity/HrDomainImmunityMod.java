/*
 * Registers one handler instance on the Forge event bus at mod construction, so it receives player
 * ticks.
 */
package com.evtenor.hrdomainimmunity;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

@Mod(HrDomainImmunityMod.MODID)
public class HrDomainImmunityMod {
	public static final String MODID = "hr_domain_immunity";

	public HrDomainImmunityMod() {
		MinecraftForge.EVENT_BUS.register(new HrDomainImmunityHandler());
	}
}
