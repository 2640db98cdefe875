// Stand-in for Mobs Plus's polar bear patch.
package net.kenji.epic_fight_mobs_plus.gameasset.mob_patches;

import net.kenji.epic_fight_mobs_plus.api.abstract_classes.AnimalPatchBase;
import net.minecraft.world.entity.animal.PolarBear;

public class PolarBearPatch extends AnimalPatchBase<PolarBear> {
	public PolarBearPatch(PolarBear original) {
		super(original);
	}

	@Override
	public void updateMotion(boolean considerInaction) {
		commonMobUpdateMotion(considerInaction);
	}
}
