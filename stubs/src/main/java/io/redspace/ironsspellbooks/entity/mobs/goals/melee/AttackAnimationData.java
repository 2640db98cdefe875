// Stand-in for the spells mod's melee animation data.
package io.redspace.ironsspellbooks.entity.mobs.goals.melee;

public record AttackAnimationData(int lengthInTicks, String animationId) {
}
