/*
 * Starts a dedicated-server launch with the irons_spellbooks id passed, spawns a skinwalker and
 * ticks it once. It checks that no player UUID was copied, yet the saved data still has
 * TriedInitialSkinCopy set to true, so the single attempt is used up even when nothing is copied.
 */
package com.mirotor.efxisns;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mirotor.efxisns.entity.SkinwalkerEntity;
import com.mirotor.efxisns.registry.EfxisnsEntities;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

class SkinwalkerWithoutApotheosisTest {
	@Test
	void neverCopiesASkinButStillSpendsItsTry() {
		StandInLauncher launcher = Launch.start(Dist.DEDICATED_SERVER, "irons_spellbooks");
		SkinwalkerEntity skinwalker = launcher.spawn(EfxisnsEntities.SKINWALKER.get(), 3, 0, 0);

		skinwalker.tick();

		assertEquals(Optional.empty(), skinwalker.getCopiedPlayerUuid());
		assertTrue(skinwalker.saveWithoutId(new CompoundTag()).getBoolean("TriedInitialSkinCopy"));
	}
}
