/*
 * Parses profiles straight from JSON with one fixed id. The tests cover fallback to builtinDefault
 * key by key, ordered positive intervals, a spell quality that needs both bounds, and spell lists
 * that drop unknown or disabled spells. The server is started once so the spell registry is
 * filled.
 */
package com.mirotor.efxisns;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.mirotor.efxisns.data.GishSpellProfile;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastType;

import java.util.List;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GishSpellProfileRulesTest {
	private static final ResourceLocation ID = Launch.id("test", "gish");

	@BeforeAll
	static void start() {
		Launch.start(Dist.DEDICATED_SERVER, "irons_spellbooks");
	}

	private static GishSpellProfile read(String json) {
		// Parses the text and takes it as an object; input that is not an object would throw
		// before fromJson runs.
		return GishSpellProfile.fromJson(ID, JsonParser.parseString(json).getAsJsonObject());
	}

	@Test
	void missingKeysFallBackOneByOne() {
		// An empty object equals the default for the same id, so every key is optional.
		assertEquals(GishSpellProfile.builtinDefault(ID), read("{}"));
		// Setting preferred_range alone inside melee still leaves move speed at 1.5, so the
		// fallback applies to single keys within nested objects, not to the whole melee block.
		GishSpellProfile profile = read("{\"melee\": {\"preferred_range\": 3}, \"drink_potions\": false, \"spellcasting_range\": 12, \"allow_fleeing\": true}");
		assertEquals(3.0F, profile.meleePreferredRange());
		assertEquals(1.5F, profile.meleeMoveSpeedModifier());
		// spell_quality stays empty when absent rather than taking a default. The integer 12 is
		// read as the float 12.0.
		assertEquals(List.of(false, Optional.of(12.0F), Optional.of(true), Optional.empty()),
				List.of(profile.drinksPotions(), profile.spellcastingRange(), profile.allowFleeing(), profile.spellQuality()));
	}

	@Test
	void intervalsTakeAMissingBoundFromTheFallbackAndMustBeOrderedAndPositive() {
		GishSpellProfile profile = read("{\"spell_attack_interval\": {\"max\": 50}}");
		// Only max is given, so min comes from the fallback: 20 and 50.
		assertEquals(List.of(20, 50), List.of(profile.spellAttackIntervalMin(), profile.spellAttackIntervalMax()));
		// With max 10, the min of 20 taken from the fallback is greater than max, so parsing
		// fails.
		assertThrows(JsonParseException.class, () -> read("{\"spell_attack_interval\": {\"max\": 10}}"));
		assertThrows(JsonParseException.class, () -> read("{\"melee\": {\"attack_interval\": {\"min\": 5, \"max\": 4}}}"));
		// A min of 0 fails, so interval bounds must be positive.
		assertThrows(JsonParseException.class, () -> read("{\"melee\": {\"attack_interval\": {\"min\": 0}}}"));
	}

	@Test
	void spellQualityNeedsBothBoundsInOrder() {
		assertEquals(Optional.of(new GishSpellProfile.SpellQuality(0.2F, 0.6F)), read("{\"spell_quality\": {\"min\": 0.2, \"max\": 0.6}}").spellQuality());
		// Unlike intervals, spell quality takes no missing bound from a fallback, so min alone is
		// rejected.
		assertThrows(JsonParseException.class, () -> read("{\"spell_quality\": {\"min\": 0.2}}"));
		assertThrows(JsonParseException.class, () -> read("{\"spell_quality\": {\"min\": 0.7, \"max\": 0.6}}"));
	}

	@Test
	void spellListsDropUnknownAndDisabledSpellsButFailOnBadIds() {
		AbstractSpell disabled = new AbstractSpell(CastType.INSTANT, 0);
		disabled.setEnabled(false);
		// A disabled spell is registered so the disabled filter has something to drop.
		SpellRegistry.REGISTRY.register(Launch.id("irons_spellbooks", "disabled"), disabled);

		String log = Launch.log(() -> {
			// The attack list keeps both fireballs in order, so duplicates stay, while the unknown
			// and disabled ids are skipped with a log line.
			GishSpellProfile profile = read("{\"spells\": {\"attack\": [\"irons_spellbooks:fireball\", \"irons_spellbooks:nope\", "
					+ "\"irons_spellbooks:disabled\", \"irons_spellbooks:fireball\"], \"defense\": []}}");
			assertEquals(List.of(SpellRegistry.FIREBALL_SPELL.get(), SpellRegistry.FIREBALL_SPELL.get()), profile.attackSpells());
			// An explicit empty defense list stays empty, while the missing movement list takes
			// the default.
			assertEquals(List.of(), profile.defenseSpells());
			assertEquals(GishSpellProfile.builtinDefault(ID).movementSpells(), profile.movementSpells());
		});
		assertTrue(log.contains("Skipping unknown Iron's spell irons_spellbooks:nope"));
		assertTrue(log.contains("Skipping disabled Iron's spell irons_spellbooks:disabled"));
		// A string that is not a valid resource id throws instead of being skipped like an unknown
		// spell.
		assertThrows(JsonParseException.class, () -> read("{\"spells\": {\"attack\": [\"Not An Id\"]}}"));
	}
}
