// Stand-in for Epic Fight's humanoid mob patch.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.item.ItemStack;

import yesman.epicfight.world.capabilities.item.CapabilityItem;

public abstract class HumanoidMobPatch<T extends PathfinderMob> extends MobPatch<T> {
	protected HumanoidMobPatch(T original, Faction faction) {
		super(original, faction);
	}

	public abstract void setAIAsInfantry(boolean holdingRangedWeapon);

	public abstract void setAIAsMounted(Entity ridingEntity);

	public abstract void updateHeldItem(CapabilityItem fromCap, CapabilityItem toCap, ItemStack from, ItemStack to, InteractionHand hand);
}
