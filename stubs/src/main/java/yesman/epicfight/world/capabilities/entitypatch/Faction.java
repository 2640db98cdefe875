// Stand-in for Epic Fight's faction.
package yesman.epicfight.world.capabilities.entitypatch;

public interface Faction {
}
