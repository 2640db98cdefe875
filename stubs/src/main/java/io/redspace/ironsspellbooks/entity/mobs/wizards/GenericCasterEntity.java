// Stand-in for the spells mod's seven caster mobs: a spell-casting mob with the animated warlock goal.
package io.redspace.ironsspellbooks.entity.mobs.wizards;

import io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.AbstractSpellCastingMob;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class GenericCasterEntity extends AbstractSpellCastingMob {
	public GenericCasterEntity(EntityType<? extends PathfinderMob> type, Level level) {
		super(type, level);
	}

	@Override
	protected void registerGoals() {
		goalSelector.addGoal(2, new GenericAnimatedWarlockAttackGoal(this, 1.25D, 35, 80));
	}
}
