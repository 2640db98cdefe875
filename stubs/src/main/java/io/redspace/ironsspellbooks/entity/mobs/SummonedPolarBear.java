// Stand-in for the spells mod's summoned polar bear.
package io.redspace.ironsspellbooks.entity.mobs;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.PolarBear;
import net.minecraft.world.level.Level;

public class SummonedPolarBear extends PolarBear implements IMagicSummon {
	public SummonedPolarBear(EntityType<? extends PolarBear> type, Level level) {
		super(type, level);
	}
}
