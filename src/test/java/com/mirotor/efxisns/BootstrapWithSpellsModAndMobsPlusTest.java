/*
 * On a dedicated server with both Iron's Spells and Mobs Plus loaded, both common compatibility
 * layers log their enable lines, and no client compatibility line appears.
 */
package com.mirotor.efxisns;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.Test;

class BootstrapWithSpellsModAndMobsPlusTest {
	@Test
	void enablesBothCommonCompatsAndNoClientCompatOnAServer() {
		String log = Launch.log(() -> Launch.start(Dist.DEDICATED_SERVER, "irons_spellbooks", "epic_fight_mobs_plus"));

		assertTrue(log.contains("Enabled optional Iron's Spells entity compatibility."));
		assertTrue(log.contains("Enabled optional Iron's Spells + Mobs Plus compatibility."));
		// Matching the bare phrase rejects any client compatibility line, whether it reports
		// enabling or skipping.
		assertFalse(log.contains("client compatibility"));
	}
}
