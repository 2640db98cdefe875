// Stand-in for Minecraft's goal selector: goals kept with priorities and run in priority order.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
	private final List<WrappedGoal> goals = new ArrayList<>();

	public void addGoal(int priority, Goal goal) {
		goals.add(new WrappedGoal(priority, goal));
		goals.sort(Comparator.comparingInt(WrappedGoal::priority));
	}

	public List<WrappedGoal> getAvailableGoals() {
		return goals;
	}

	/**
	 * Usable goals all tick; no flag locks.
	 */
	public void tick() {
		for (WrappedGoal wrapped : List.copyOf(goals)) {
			if (wrapped.goal().canUse()) {
				wrapped.goal().tick();
			}
		}
	}
}
