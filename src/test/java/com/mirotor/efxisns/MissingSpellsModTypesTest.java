/*
 * Builds the mod by hand on a fresh bus with Iron's Spells and Mobs Plus listed as loaded but only
 * the summoned polar bear type registered, then posts registration and common setup. Every caster
 * and the spectral steed are logged as missing and skipped. Patch factories exist only for the
 * skinwalker and the bear, and attribute modification still reaches the vanilla animals and the
 * bear.
 */
package com.mirotor.efxisns;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mirotor.efxisns.registry.EfxisnsEntities;

import io.redspace.ironsspellbooks.entity.mobs.SummonedPolarBear;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.kenji.epic_fight_mobs_plus.gameasset.MobsPlusArmatures;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.junit.jupiter.api.Test;

import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.main.EpicFightMod;
import yesman.epicfight.registry.entries.EpicFightAttributes;

/** The spells mod is listed but registers only the summoned polar bear, so every other id it looks up is missing. */
class MissingSpellsModTypesTest {
	@Test
	void missingTypesAreLoggedAndSkippedWhileTheOthersRegister() {
		// The loaded-mod list is set before either mod is constructed, so both see Iron's Spells
		// and Mobs Plus as present.
		ModList.get().setLoadedMods(List.of("irons_spellbooks", "epic_fight_mobs_plus"));
		IEventBus modBus = BusBuilder.builder().build();
		new EpicFightMod(modBus);
		new EpicFightXIronsSpellsMobs(modBus);
		// The bear is put straight into the entity registry and is the only Iron's Spells type
		// that exists here.
		EntityType<SummonedPolarBear> bear = BuiltInRegistries.ENTITY_TYPE.register(Launch.id("irons_spellbooks", "summoned_polar_bear"),
				EntityType.Builder.of(SummonedPolarBear::new, MobCategory.CREATURE).build("summoned_polar_bear"));
		// Posting RegisterEvent fills this mod's deferred skinwalker entry, which SKINWALKER.get()
		// below depends on.
		modBus.post(new RegisterEvent(BuiltInRegistries.ENTITY_TYPE));

		// Only common setup is captured, since that is where the entity type lookups happen.
		String log = Launch.log(() -> modBus.post(new FMLCommonSetupEvent()));

		for (String caster : List.of("priest", "cryomancer", "pyromancer", "archevoker", "necromancer", "apothecarist", "cultist")) {
			assertTrue(log.contains("Iron's Spells " + caster + " entity type was not found; skipping Epic Fight compatibility."), caster);
		}
		assertTrue(log.contains("Iron's Spells spectral steed entity type was not found"));
		// The key set holds exactly these two entries, so no missing type gets a factory.
		assertEquals(Set.of(EfxisnsEntities.SKINWALKER.get(), bear), EpicFightMod.PATCH_FACTORIES.keySet());
		assertEquals(MobsPlusArmatures.POLAR_BEAR, Armatures.getArmatureFor(bear));

		// The builder map starts with only a wolf whose weight is 42. After the event the wolf
		// keeps 42, and the horse, skeleton horse, cat, fox, polar bear and summoned bear have
		// been added.
		var modified = modBus.post(new EntityAttributeModificationEvent(
				Map.of(EntityType.WOLF, Mob.createMobAttributes().add(EpicFightAttributes.WEIGHT, 42.0D).build()))).getBuilders();
		assertEquals(42.0D, modified.get(EntityType.WOLF).values().get(EpicFightAttributes.WEIGHT));
		assertEquals(Set.of(EntityType.WOLF, EntityType.HORSE, EntityType.SKELETON_HORSE, EntityType.CAT, EntityType.FOX, EntityType.POLAR_BEAR, bear),
				modified.keySet());
	}
}
