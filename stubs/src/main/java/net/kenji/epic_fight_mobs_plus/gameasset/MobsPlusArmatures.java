// Stand-in for Mobs Plus's armatures.
package net.kenji.epic_fight_mobs_plus.gameasset;

import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.gameasset.Armatures;

public final class MobsPlusArmatures {
	public static final AssetAccessor<Armature> HORSE = Armatures.of("epic_fight_mobs_plus:horse", 24);
	public static final AssetAccessor<Armature> POLAR_BEAR = Armatures.of("epic_fight_mobs_plus:polar_bear", 18);

	private MobsPlusArmatures() {
	}
}
