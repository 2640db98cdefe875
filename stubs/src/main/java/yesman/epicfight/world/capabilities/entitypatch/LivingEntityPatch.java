// Stand-in for Epic Fight's living entity patch: state, motions, animator, armature and held-item checks.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.entity.LivingEntity;

import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.api.animation.LivingMotion;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.gameasset.Armatures;

public abstract class LivingEntityPatch<T extends LivingEntity> extends EntityPatch<T> {
	protected final EntityState state = new EntityState();
	protected LivingMotion currentLivingMotion = LivingMotions.IDLE;
	protected LivingMotion currentCompositeMotion = LivingMotions.IDLE;
	private final Animator animator = new Animator();

	protected LivingEntityPatch(T original) {
		super(original);
	}

	/** Run by the host when the entity joins a level: the animator always, the AI on the server. */
	public void onJoinWorld(boolean server) {
		initAnimator(animator);
		if (server) {
			initAI();
		}
	}

	protected void initAnimator(Animator animator) {
	}

	protected void initAI() {
	}

	public abstract void updateMotion(boolean considerInaction);

	public void postTick() {
	}

	public EntityState getEntityState() {
		return state;
	}

	public LivingMotion getCurrentLivingMotion() {
		return currentLivingMotion;
	}

	public LivingMotion getCurrentCompositeMotion() {
		return currentCompositeMotion;
	}

	public Animator getAnimator() {
		return animator;
	}

	/**
	 * Returns the same animator as getAnimator, whereas Epic Fight keeps a separate client
	 * animator on the client side, so client-side plays here change the one shared animator.
	 */
	public Animator getClientAnimator() {
		return animator;
	}

	public void playAnimationInClientSide(AssetAccessor<? extends StaticAnimation> animation, float transitionTime) {
		animator.playAnimation(animation, transitionTime);
	}

	public Armature getArmature() {
		return Armatures.getArmatureFor(getOriginal().getType()).get();
	}

	public boolean isMainhandItemValid() {
		return !getOriginal().getMainHandItem().isEmpty();
	}

	public boolean isOffhandItemValid() {
		return !getOriginal().getOffhandItem().isEmpty();
	}
}
