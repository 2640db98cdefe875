// Stand-in for Minecraft's items.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
	public static final Item IRON_SWORD = register("iron_sword");
	public static final Item POTION = register("potion");
	public static final Item WHEAT = register("wheat");

	private Items() {
	}

	private static Item register(String name) {
		return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties()));
	}
}
