// Stand-in for Minecraft's AI goal: it runs while canUse holds.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
	public boolean canUse() {
		return false;
	}

	public void tick() {
	}
}
