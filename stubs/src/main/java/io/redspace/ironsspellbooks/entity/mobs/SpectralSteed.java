// Stand-in for the spells mod's summoned spectral steed.
package io.redspace.ironsspellbooks.entity.mobs;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.level.Level;

public class SpectralSteed extends AbstractHorse implements IMagicSummon {
	public SpectralSteed(EntityType<? extends AbstractHorse> type, Level level) {
		super(type, level);
	}
}
