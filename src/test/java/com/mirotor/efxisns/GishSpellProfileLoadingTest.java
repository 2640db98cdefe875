/*
 * Writes three profile files into a temporary data pack and reloads it: one valid file, one whose
 * melee interval has min above max, and one holding an array instead of an object. Each failure is
 * logged with its id, only the valid profile is counted, and getOrDefault returns the built-in
 * default for the ids that failed.
 */
package com.mirotor.efxisns;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mirotor.efxisns.data.GishSpellProfile;
import com.mirotor.efxisns.data.GishSpellProfileManager;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GishSpellProfileLoadingTest {
	@Test
	void reloadKeepsGoodProfilesAndSkipsBadOnes(@TempDir Path pack) throws IOException {
		Path profiles = Files.createDirectories(pack.resolve("data/epicfightxironsspellsmobs/gish_spell_profiles"));
		// Only speed_modifier is set; every other key falls back to the default.
		Files.writeString(profiles.resolve("skinwalker.json"), "{\"speed_modifier\": 2.0}");
		Files.writeString(profiles.resolve("backwards.json"), "{\"melee\": {\"attack_interval\": {\"min\": 9, \"max\": 3}}}");
		Files.writeString(profiles.resolve("not_an_object.json"), "[1, 2]");
		var launcher = Launch.start(Dist.DEDICATED_SERVER, "irons_spellbooks");

		String log = Launch.log(() -> launcher.reload(pack));

		assertTrue(log.contains("Could not load gish spell profile epicfightxironsspellsmobs:backwards"));
		assertTrue(log.contains("Could not load gish spell profile epicfightxironsspellsmobs:not_an_object"));
		assertTrue(log.contains("Loaded 1 gish spell profiles"));
		assertEquals(2.0D, GishSpellProfileManager.INSTANCE.getOrDefault(Launch.id("epicfightxironsspellsmobs", "skinwalker")).speedModifier());
		var unknown = Launch.id("epicfightxironsspellsmobs", "backwards");
		// A file that failed leaves no entry, so the lookup yields the default built for that same
		// id.
		assertEquals(GishSpellProfile.builtinDefault(unknown), GishSpellProfileManager.INSTANCE.getOrDefault(unknown));
	}
}
