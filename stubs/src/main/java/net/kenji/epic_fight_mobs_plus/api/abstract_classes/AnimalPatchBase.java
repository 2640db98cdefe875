// Stand-in for Mobs Plus's animal patch base: forward speed, food check, optional motion and queued idle action.
package net.kenji.epic_fight_mobs_plus.api.abstract_classes;

import net.kenji.epic_fight_mobs_plus.api.animation_types.IdleActionAnimation;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.LivingMotion;
import yesman.epicfight.world.capabilities.entitypatch.Factions;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;

public abstract class AnimalPatchBase<T extends Mob> extends MobPatch<T> {
	protected LivingMotion currentOptionalLivingMotion;
	protected AnimationManager.AnimationAccessor<? extends IdleActionAnimation> quedIdleAction;

	protected AnimalPatchBase(T original) {
		super(original, Factions.NEUTRAL);
	}

	public float getCurrentForwardSpeed() {
		return getOriginal().zza;
	}

	public boolean isFoodAcceptable(Player player, ItemStack itemStack) {
		return getOriginal() instanceof Animal animal && animal.isFood(itemStack);
	}
}
