// Stand-in for Epic Fight's mob patch: a faction and the common motion update.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.entity.Mob;

import yesman.epicfight.api.animation.LivingMotions;

public abstract class MobPatch<T extends Mob> extends LivingEntityPatch<T> {
	private final Faction faction;

	protected MobPatch(T original, Faction faction) {
		super(original);
		this.faction = faction;
	}

	public Faction getFaction() {
		return faction;
	}

	/** Inaction first, then moving forward (chasing when it has a target), else idle. */
	protected void commonMobUpdateMotion(boolean considerInaction) {
		if (state.inaction() && considerInaction) {
			currentLivingMotion = LivingMotions.INACTION;
		} else if (getOriginal().zza > 0.0F) {
			currentLivingMotion = getOriginal().getTarget() != null ? LivingMotions.CHASE : LivingMotions.WALK;
		} else {
			currentLivingMotion = LivingMotions.IDLE;
		}
		currentCompositeMotion = currentLivingMotion;
	}
}
