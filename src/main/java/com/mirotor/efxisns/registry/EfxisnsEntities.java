/*
 * Registers the skinwalker entity type through a deferred register that register attaches to the
 * mod event bus, so the type enters the entity registry only once that bus posts its registration
 * event.
 */
package com.mirotor.efxisns.registry;

import com.mirotor.efxisns.entity.SkinwalkerEntity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class EfxisnsEntities {
	/**
	 * The namespace must equal the one tests use to find the type,
	 * epicfightxironsspellsmobs:skinwalker.
	 */
	public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, "epicfightxironsspellsmobs");

	/**
	 * A monster the size of a player.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<SkinwalkerEntity>> SKINWALKER = ENTITY_TYPES.register(
			"skinwalker",
			() -> EntityType.Builder.of(SkinwalkerEntity::new, MobCategory.MONSTER).sized(0.6F, 1.8F).build("skinwalker")
	);

	private EfxisnsEntities() {
	}

	/**
	 * Must run while the mod is being constructed, before the bus posts RegisterEvent, or the
	 * skinwalker entry is never added.
	 */
	public static void register(IEventBus modEventBus) {
		ENTITY_TYPES.register(modEventBus);
	}
}
