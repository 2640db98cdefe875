// Stand-in for Minecraft's equipment slots (hands only).
package net.minecraft.world.entity;

public enum EquipmentSlot {
	MAINHAND, OFFHAND
}
