// Stand-in for the spells mod's neutral wizard: hostile only towards its target.
package io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public abstract class NeutralWizard extends AbstractSpellCastingMob {
	protected NeutralWizard(EntityType<? extends PathfinderMob> type, Level level) {
		super(type, level);
	}

	public boolean isHostile() {
		return getTarget() != null;
	}

	public boolean isHostileTowards(LivingEntity entity) {
		return entity == getTarget();
	}

	public boolean guardsBlocks() {
		return true;
	}
}
