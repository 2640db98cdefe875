// Stand-in for Mobs Plus's horse patch hooks, which its horse logic calls.
package net.kenji.epic_fight_mobs_plus.api.interfaces;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface IHorsePatch {
	float getStoredJumpSpeed();

	float setStoredJumpSpeed(float storedJumpSpeed);

	boolean shouldRun();

	float getWalkSpeed();

	boolean blockIdleActionAnimation();

	boolean canInteract(Player player, ItemStack itemStack);
}
