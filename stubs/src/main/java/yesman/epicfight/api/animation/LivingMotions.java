// Stand-in for Epic Fight's living motions.
package yesman.epicfight.api.animation;

public enum LivingMotions implements LivingMotion {
	/**
	 * Fewer constants than Epic Fight's; ids need not match.
	 */
	IDLE, WALK, CHASE, FALL, MOUNT, DEATH, JUMP, SPELLCAST, DRINK, INACTION;

	private final int id;

	LivingMotions() {
		this.id = LivingMotion.ENUM_MANAGER.assign(this);
	}

	@Override
	public int universalOrdinal() {
		return id;
	}
}
