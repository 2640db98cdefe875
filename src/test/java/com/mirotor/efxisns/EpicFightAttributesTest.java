/*
 * Loads a dedicated server with Iron's Spells, where a listener at HIGH priority gives the priest
 * an Epic Fight weight of 42. It then checks that all seven casters carry the nine Epic Fight
 * attributes, that the priest keeps 42 and that the others hold 0.0. So adding the attributes does
 * not overwrite a value another listener set.
 */
package com.mirotor.efxisns;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.fml.loading.StandInLauncher;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;

import org.junit.jupiter.api.Test;

import yesman.epicfight.registry.entries.EpicFightAttributes;

class EpicFightAttributesTest {
	@Test
	@SuppressWarnings("unchecked")
	void castersGetTheNineAttributesExceptOnesAlreadyGiven() throws ReflectiveOperationException {
		StandInLauncher launcher = new StandInLauncher(List.of("irons_spellbooks"), Dist.DEDICATED_SERVER);
		// The cast is needed because the registry lookup yields EntityType<?> while add expects a
		// living entity type, which is why the unchecked warning is suppressed.
		launcher.modBus.addListener(EventPriority.HIGH, EntityAttributeModificationEvent.class, event -> event.add(
				(EntityType<? extends LivingEntity>) BuiltInRegistries.ENTITY_TYPE.get(Launch.id("irons_spellbooks", "priest")),
				EpicFightAttributes.WEIGHT, 42.0D));
		launcher.load();

		for (String caster : List.of("priest", "cryomancer", "pyromancer", "archevoker", "necromancer", "apothecarist", "cultist")) {
			var builder = launcher.attributes.get(BuiltInRegistries.ENTITY_TYPE.get(Launch.id("irons_spellbooks", caster)));
			for (var attribute : List.of(EpicFightAttributes.WEIGHT, EpicFightAttributes.ARMOR_NEGATION, EpicFightAttributes.IMPACT,
					EpicFightAttributes.MAX_STRIKES, EpicFightAttributes.STUN_ARMOR, EpicFightAttributes.OFFHAND_ATTACK_SPEED,
					EpicFightAttributes.OFFHAND_MAX_STRIKES, EpicFightAttributes.OFFHAND_ARMOR_NEGATION, EpicFightAttributes.OFFHAND_IMPACT)) {
				assertTrue(builder.hasAttribute(attribute), caster + " lacks " + attribute.value());
			}
			// 0.0 is the weight every caster without a prior value ends up with.
			assertEquals(caster.equals("priest") ? 42.0D : 0.0D, builder.values().get(EpicFightAttributes.WEIGHT));
		}
	}
}
