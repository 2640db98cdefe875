/*
 * Runs a dedicated server with Iron's Spells and Mobs Plus and checks that both summons get Mobs
 * Plus patches and armatures. The vanilla animals and both summons must each carry nine epicfight
 * attributes. It then drives the steed's patch through stored jump speed, the running threshold,
 * idle blocking while ridden, owner-based interaction and the optional living motion.
 */
package com.mirotor.efxisns;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mirotor.efxisns.compat.irons_spellbooks.SpectralSteedPatch;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLauncher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;

class MobsPlusSummonsTest {
	private static StandInLauncher launcher;

	@BeforeAll
	static void start() {
		launcher = Launch.start(Dist.DEDICATED_SERVER, "irons_spellbooks", "epic_fight_mobs_plus");
	}

	private static EntityType<?> type(String name) {
		return BuiltInRegistries.ENTITY_TYPE.get(Launch.id("irons_spellbooks", name));
	}

	@Test
	void summonsGetMobsPlusPatchesAndTheAnimalsEpicFightAttributes() {
		for (String summon : List.of("spectral_steed", "summoned_polar_bear")) {
			MobPatch<?> patch = EpicFightCapabilities.getEntityPatch(launcher.spawn(type(summon), 0, 0, 5), MobPatch.class);
			assertEquals(summon.equals("spectral_steed") ? "SpectralSteedPatch epic_fight_mobs_plus:horse" : "PolarBearPatch epic_fight_mobs_plus:polar_bear",
					patch.getClass().getSimpleName() + " " + patch.getArmature());
		}
		for (EntityType<?> animal : List.of(EntityType.WOLF, EntityType.HORSE, EntityType.SKELETON_HORSE, EntityType.CAT, EntityType.FOX,
				EntityType.POLAR_BEAR, type("spectral_steed"), type("summoned_polar_bear"))) {
			// Counts only attributes named with the epicfight: prefix; each type must have exactly
			// 9.
			assertEquals(9, launcher.attributes.get(animal).values().keySet().stream().filter(attribute -> attribute.value().name().startsWith("epicfight:")).count());
		}
	}

	@Test
	void steedHooksFollowItsStateAndRider() {
		AbstractHorse steed = (AbstractHorse) launcher.spawn(type("spectral_steed"), 0, 0, 8);
		SpectralSteedPatch patch = EpicFightCapabilities.getEntityPatch(steed, SpectralSteedPatch.class);
		patch.setStoredJumpSpeed(0.7F);
		launcher.level.tick();
		// A tick in the air keeps the stored jump speed.
		assertEquals(0.7F, patch.getStoredJumpSpeed());
		steed.setOnGround(true);
		launcher.level.tick();
		// A tick on the ground resets it to -1.
		assertEquals(-1.0F, patch.getStoredJumpSpeed());

		steed.zza = 0.15F;
		// A forward input of 0.15 does not run while 0.16 does, so the threshold lies between
		// them.
		assertFalse(patch.shouldRun());
		steed.zza = 0.16F;
		assertTrue(patch.shouldRunWithAnim());
		assertEquals(0.7F, patch.getWalkSpeed(), 1.0E-6F);

		assertFalse(patch.blockIdleActionAnimation());
		new Player(launcher.level).startRiding(steed);
		// A player riding the steed blocks idle action animations.
		assertTrue(patch.blockIdleActionAnimation());

		Player stranger = new Player(launcher.level);
		// An untamed steed lets anyone interact.
		assertTrue(patch.canInteract(stranger, ItemStack.EMPTY));
		steed.setTamed(true);
		steed.setOwnerUUID(launcher.player.getUUID());
		// Once tamed with an owner, a stranger with an empty hand is refused, a stranger holding
		// wheat is allowed and the owner is always allowed.
		assertFalse(patch.canInteract(stranger, ItemStack.EMPTY));
		assertTrue(patch.canInteract(stranger, new ItemStack(Items.WHEAT)));
		assertTrue(patch.canInteract(launcher.player, ItemStack.EMPTY));

		patch.setOptionalLivingMotion(LivingMotions.JUMP.universalOrdinal());
		assertEquals(LivingMotions.JUMP, patch.getOptionalLivingMotion());
		patch.setOptionalLivingMotion(-1);
		// -1 clears the optional motion to null, while a universal ordinal reads back as the
		// matching motion.
		assertNull(patch.getOptionalLivingMotion());
	}
}
