// Stand-in for Epic Fight's factions.
package yesman.epicfight.world.capabilities.entitypatch;

public enum Factions implements Faction {
	NEUTRAL, VILLAGER, ILLAGER, PIGLINS, UNDEAD
}
