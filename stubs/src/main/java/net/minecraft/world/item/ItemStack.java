// Stand-in for Minecraft's item stack (one item, no count).
package net.minecraft.world.item;

import org.jetbrains.annotations.Nullable;

public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null);
	@Nullable
	private final Item item;

	public ItemStack(@Nullable Item item) {
		this.item = item;
	}

	/**
	 * Unlike the game, air counts as non-empty here.
	 */
	public boolean isEmpty() {
		return item == null;
	}

	public boolean is(Item item) {
		return this.item == item;
	}

	@Override
	public String toString() {
		return isEmpty() ? "empty" : item.toString();
	}
}
