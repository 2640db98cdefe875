/*
 * Declares the mod's items through a NeoForge deferred register under the mod's namespace; it
 * holds a single skinwalker spawn egg. register must receive the mod event bus during setup, or
 * the entries are never created.
 */
package com.mirotor.efxisns.registry;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class EfxisnsItems {
	public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("epicfightxironsspellsmobs");

	/**
	 * The supplier delays reading the skinwalker entity type until item registration runs. The two
	 * colours are the egg's base and spot tints.
	 */
	public static final DeferredItem<SpawnEggItem> SKINWALKER_SPAWN_EGG = ITEMS.register(
			"skinwalker_spawn_egg",
			() -> new SpawnEggItem(EfxisnsEntities.SKINWALKER.get(), 0x2E2A32, 0xF2F2F2, new Item.Properties())
	);

	private EfxisnsItems() {
	}

	public static void register(IEventBus modEventBus) {
		ITEMS.register(modEventBus);
	}
}
