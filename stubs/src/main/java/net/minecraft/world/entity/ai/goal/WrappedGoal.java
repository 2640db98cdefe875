// Stand-in for Minecraft's prioritised goal entry.
package net.minecraft.world.entity.ai.goal;

public record WrappedGoal(int priority, Goal goal) {
}
