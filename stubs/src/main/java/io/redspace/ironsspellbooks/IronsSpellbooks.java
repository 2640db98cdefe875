// Stand-in for the spells mod: registers its caster and summon entity types, their attributes, and its spells.
package io.redspace.ironsspellbooks;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.entity.mobs.SpectralSteed;
import io.redspace.ironsspellbooks.entity.mobs.SummonedPolarBear;
import io.redspace.ironsspellbooks.entity.mobs.wizards.GenericCasterEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class IronsSpellbooks {
	public static final String MODID = "irons_spellbooks";
	private static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, MODID);
	private static final List<DeferredHolder<EntityType<?>, ? extends EntityType<?>>> MOBS = new ArrayList<>();

	public IronsSpellbooks(IEventBus modEventBus) {
		for (String caster : List.of("priest", "cryomancer", "pyromancer", "archevoker", "necromancer", "apothecarist", "cultist")) {
			// Each caster here is the same generic class, whereas in the spells mod each of these
			// mobs has its own entity class.
			MOBS.add(ENTITIES.register(caster, () -> EntityType.Builder.of(GenericCasterEntity::new, MobCategory.MONSTER).build(caster)));
		}
		MOBS.add(ENTITIES.register("spectral_steed", () -> EntityType.Builder.of(SpectralSteed::new, MobCategory.CREATURE).sized(1.4F, 1.6F).build("spectral_steed")));
		MOBS.add(ENTITIES.register("summoned_polar_bear", () -> EntityType.Builder.of(SummonedPolarBear::new, MobCategory.CREATURE).sized(1.4F, 1.4F).build("summoned_polar_bear")));
		ENTITIES.register(modEventBus);
		SpellRegistry.register(modEventBus);
		modEventBus.addListener(EntityAttributeCreationEvent.class, IronsSpellbooks::createAttributes);
	}

	@SuppressWarnings("unchecked")
	private static void createAttributes(EntityAttributeCreationEvent event) {
		// Every type gets only vanilla's base mob attributes here, unlike the spells mod's own
		// attribute sets.
		MOBS.forEach(type -> event.put((EntityType<? extends LivingEntity>) type.get(), Mob.createMobAttributes().build()));
	}
}
