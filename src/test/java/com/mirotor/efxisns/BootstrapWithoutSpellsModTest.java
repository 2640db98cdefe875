/*
 * With no optional mods on a client, the Iron's Spells compatibility is skipped with one log line
 * and no layer is enabled. The mod still reports that it loaded, and the skinwalker type is
 * absent, so its registration depends on Iron's Spells being loaded.
 */
package com.mirotor.efxisns;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.Test;

class BootstrapWithoutSpellsModTest {
	@Test
	void skipsEveryCompatAndStillLoads() {
		String log = Launch.log(() -> Launch.start(Dist.CLIENT));

		assertTrue(log.contains("Iron's Spells is not loaded; skipping Iron's Spells compatibility."));
		assertFalse(log.contains("Enabled optional"));
		assertTrue(log.contains("Loaded Epic Fight X Iron's Spells Mobs."));
		assertFalse(BuiltInRegistries.ENTITY_TYPE.containsKey(Launch.id("epicfightxironsspellsmobs", "skinwalker")));
	}
}
