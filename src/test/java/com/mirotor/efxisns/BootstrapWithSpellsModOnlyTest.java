/*
 * Starts a client with only Iron's Spells and checks three things. Entity compatibility and its
 * client side are enabled, Mobs Plus compatibility is skipped, and the skinwalker type is
 * registered. Both init methods are then called again on the same bus and must log nothing, so
 * each init acts only once.
 */
package com.mirotor.efxisns;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mirotor.efxisns.compat.IronsSpellbooksCompatBootstrap;

import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

class BootstrapWithSpellsModOnlyTest {
	@Test
	void enablesEntityCompatWithoutMobsPlusAndInitsOnce() {
		// A one-element array lets the lambda hand the launcher back, since a captured local must
		// be effectively final.
		StandInLauncher[] launcher = new StandInLauncher[1];
		String log = Launch.log(() -> launcher[0] = Launch.start(Dist.CLIENT, "irons_spellbooks"));

		assertTrue(log.contains("Enabled optional Iron's Spells entity compatibility."));
		assertTrue(log.contains("Enabled optional Iron's Spells entity client compatibility."));
		assertTrue(log.contains("Epic Fight Mobs Plus is not loaded; skipping Iron's Spells Mobs Plus compatibility."));
		assertFalse(log.contains("Enabled optional Iron's Spells + Mobs Plus"));
		assertTrue(BuiltInRegistries.ENTITY_TYPE.containsKey(Launch.id("epicfightxironsspellsmobs", "skinwalker")));

		String again = Launch.log(() -> {
			IronsSpellbooksCompatBootstrap.initCommon(launcher[0].modBus);
			IronsSpellbooksCompatBootstrap.initClient(launcher[0].modBus);
		});
		// An empty log shows that the repeated init calls neither register again nor announce
		// again.
		assertEquals("", again);
	}
}
