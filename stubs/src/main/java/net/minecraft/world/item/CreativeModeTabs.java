// Stand-in for Minecraft's creative tab keys.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public final class CreativeModeTabs {
	public static final ResourceLocation SPAWN_EGGS = ResourceLocation.withDefaultNamespace("spawn_eggs");

	private CreativeModeTabs() {
	}
}
