// Stand-in for Minecraft's local difficulty; nothing here reads it.
package net.minecraft.world;

public class DifficultyInstance {
}
