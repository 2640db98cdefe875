// Stand-in for the spells mod's summon marker.
package io.redspace.ironsspellbooks.entity.mobs;

public interface IMagicSummon {
}
