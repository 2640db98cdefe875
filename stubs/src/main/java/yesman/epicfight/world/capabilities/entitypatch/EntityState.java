// Stand-in for Epic Fight's entity state (only whether the entity is in an action).
package yesman.epicfight.world.capabilities.entitypatch;

public class EntityState {
	private boolean inaction;

	public boolean inaction() {
		return inaction;
	}

	public void setInaction(boolean inaction) {
		this.inaction = inaction;
	}
}
