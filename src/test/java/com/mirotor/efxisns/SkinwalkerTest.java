/*
 * Runs a dedicated server with Iron's Spells and apotheosis and covers the skinwalker from spawn
 * onward. It checks spawn equipment, patch, spawn egg and goals, and the one-time copy of the
 * nearest eligible player's skin that survives save and load. It also checks how a data-pack gish
 * profile feeds GishAttackGoal, with unset options keeping the goal's own values, and the distance
 * where melee gives way to casting.
 */
package com.mirotor.efxisns;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mirotor.efxisns.entity.SkinwalkerEntity;
import com.mirotor.efxisns.entity.ai.GishAttackGoal;
import com.mirotor.efxisns.registry.EfxisnsEntities;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLauncher;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import yesman.epicfight.registry.entries.EpicFightAttributes;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;

class SkinwalkerTest {
	private static StandInLauncher launcher;

	@BeforeAll
	static void start() {
		launcher = Launch.start(Dist.DEDICATED_SERVER, "irons_spellbooks", "apotheosis");
	}

	private static SkinwalkerEntity spawn(double x) {
		return launcher.spawn(EfxisnsEntities.SKINWALKER.get(), x, 0, 0);
	}

	private static Player player(double x, double z, GameType gameMode) {
		Player player = new Player(launcher.level);
		player.setPos(x, 0, z);
		player.setGameMode(gameMode);
		launcher.level.addFreshEntity(player);
		return player;
	}

	/**
	 * Lists each goal as priority and simple class name, in the selector's order.
	 */
	private static String goals(GoalSelector selector) {
		return selector.getAvailableGoals().stream().map(goal -> goal.priority() + " " + goal.goal().getClass().getSimpleName()).collect(Collectors.joining(", "));
	}

	/**
	 * Returns the first GishAttackGoal, throwing if the selector has none.
	 */
	private static GishAttackGoal goal(SkinwalkerEntity skinwalker) {
		return skinwalker.goalSelector.getAvailableGoals().stream().map(WrappedGoal::goal)
				.filter(GishAttackGoal.class::isInstance).map(GishAttackGoal.class::cast).findFirst().orElseThrow();
	}

	@Test
	void spawnsWithASwordOnlyWhenEmptyHandedWithItsPatchAndGoals() {
		SkinwalkerEntity skinwalker = spawn(100);
		MobPatch<?> patch = EpicFightCapabilities.getEntityPatch(skinwalker, MobPatch.class);
		// One string holds category, registered spawn eggs, Epic Fight weight 60, the spawn sword,
		// the patch class and the biped armature.
		assertEquals("MONSTER [epicfightxironsspellsmobs:skinwalker_spawn_egg] 60.0 minecraft:iron_sword GishPatch epicfight:biped",
				skinwalker.getType().getCategory() + " " + launcher.spawnEggs + " " + skinwalker.getAttributeValue(EpicFightAttributes.WEIGHT) + " "
				+ skinwalker.getMainHandItem() + " " + patch.getClass().getSimpleName() + " " + patch.getArmature());
		// Posting the combat tab event adds no entries, so the spawn egg does not go into that
		// tab.
		assertEquals(List.of(), launcher.modBus.post(new BuildCreativeModeTabContentsEvent(Launch.id("minecraft", "combat"))).getEntries());
		assertEquals("0 FloatGoal, 0 AnimatedAttackGoal, 1 GishAttackGoal, 5 WaterAvoidingRandomStrollGoal, 6 LookAtPlayerGoal, "
				+ "7 RandomLookAroundGoal, 8 WizardRecoverGoal", goals(skinwalker.goalSelector));
		assertEquals("1 HurtByTargetGoal, 2 NearestAttackableTargetGoal", goals(skinwalker.targetSelector));

		SkinwalkerEntity armed = EfxisnsEntities.SKINWALKER.get().create(launcher.level);
		armed.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.WHEAT));
		armed.finalizeSpawn(launcher.level, new DifficultyInstance(), MobSpawnType.SPAWN_EGG, null);
		// A skinwalker that already holds wheat keeps it through finalizeSpawn, so the sword goes
		// only into an empty main hand.
		assertTrue(armed.getMainHandItem().is(Items.WHEAT));
	}

	@Test
	void copiesTheNearestEligiblePlayerOnceAndKeepsItThroughASave() {
		SkinwalkerEntity skinwalker = launcher.spawn(EfxisnsEntities.SKINWALKER.get(), 0, 0, 30);
		// The regex strips the UUID entry, leaving the copy flag, still false, as the only saved
		// field of a fresh skinwalker.
		assertEquals("{TriedInitialSkinCopy=false}", skinwalker.saveWithoutId(new CompoundTag()).toString().replaceAll("UUID=[^,]*, ", ""));
		player(0, 29, GameType.CREATIVE);
		player(0, 31, GameType.SPECTATOR);
		Player near = player(0, 10, GameType.ADVENTURE);
		// The creative and spectator players stand one block away yet are not chosen, and the
		// adventure player at 20 blocks is outside radius 5, so nothing is copied.
		assertFalse(skinwalker.copyNearestPlayerSkin(5.0D));

		// The first tick copies the adventure player, because the creative and spectator players
		// are not eligible.
		skinwalker.tick();
		Player nearer = player(0, 28, GameType.SURVIVAL);
		// The survival player added at 2 blocks is nearer, but the second tick does not copy
		// again.
		skinwalker.tick();
		assertEquals(Optional.of(near.getUUID()), skinwalker.getCopiedPlayerUuid());

		CompoundTag saved = skinwalker.saveWithoutId(new CompoundTag());
		SkinwalkerEntity loaded = EfxisnsEntities.SKINWALKER.get().create(launcher.level);
		loaded.load(saved);
		assertEquals(saved.toString(), loaded.saveWithoutId(new CompoundTag()).toString());
		// Save and load give an identical tag, and the flag is now true.
		assertTrue(saved.getBoolean("TriedInitialSkinCopy"));
		loaded.setPos(0, 0, 30);
		// An explicit call still copies after the initial attempt, and with radius 32 it picks the
		// player at 2 blocks over the one at 20.
		assertTrue(loaded.copyNearestPlayerSkin(32.0D));
		assertEquals(Optional.of(nearer.getUUID()), loaded.getCopiedPlayerUuid());
	}

	@Test
	void theDataPackProfileReachesTheGoalAndUnsetOptionsKeepTheGoalsOwn(@TempDir Path pack) throws IOException {
		Path profiles = Files.createDirectories(pack.resolve("data/epicfightxironsspellsmobs/gish_spell_profiles"));
		Files.writeString(profiles.resolve("skinwalker.json"), "{\"speed_modifier\": 1.4, \"spell_attack_interval\": {\"min\": 30, \"max\": 50}, "
				+ "\"melee\": {\"attack_interval\": {\"min\": 4, \"max\": 6}, \"move_speed_modifier\": 2}, \"drink_potions\": false, "
				+ "\"spell_quality\": {\"min\": 0.3, \"max\": 0.9}, \"spellcasting_range\": 12, \"allow_fleeing\": false, "
				+ "\"spells\": {\"attack\": [\"irons_spellbooks:fireball\"], \"defense\": [], \"movement\": [\"irons_spellbooks:heal\"]}}");
		launcher.reload(pack);
		// Reads as speed 1.4, spell interval 30-50, melee 4-6, move speed 2.0, then the attack,
		// defense, movement and support lists, support being unset. After those come quality
		// 0.3-0.9, range 12 with its square 144, no fleeing and no potions.
		assertEquals("1.4 30-50 4-6 2.0 [irons_spellbooks:fireball][][irons_spellbooks:heal][] 0.3-0.9 12.0 144.0 false false", values(goal(spawn(200))));

		// Reloading from an empty directory removes the profile, so a new skinwalker's goal holds
		// its own values, including range 20 with square 400.
		launcher.reload(pack.resolve("empty"));
		assertEquals("1.15 20-36 10-30 1.5 [irons_spellbooks:blood_needles, irons_spellbooks:blood_needles, irons_spellbooks:wither_skull, "
				+ "irons_spellbooks:blood_slash][irons_spellbooks:ray_of_siphoning][][] 0.1-0.4 20.0 400.0 true true", values(goal(spawn(210))));
	}

	private static String values(GishAttackGoal goal) {
		// Lists are appended without separators, which is why the expected strings show
		// back-to-back brackets.
		return goal.speedModifier + " " + goal.spellAttackIntervalMin + "-" + goal.spellAttackIntervalMax + " " + goal.meleeAttackIntervalMin + "-"
				+ goal.meleeAttackIntervalMax + " " + goal.meleeMoveSpeedModifier + " " + goal.attackSpells + goal.defenseSpells + goal.movementSpells
				+ goal.supportSpells + " " + goal.minSpellQuality + "-" + goal.maxSpellQuality + " " + goal.spellcastingRange + " "
				+ goal.spellcastingRangeSqr + " " + goal.allowFleeing + " " + goal.drinksPotions;
	}

	@Test
	void prefersMeleeUpToItsRangeBoundaryIncludedAndCastsBeyond() {
		SkinwalkerEntity skinwalker = spawn(300);
		// The target stands exactly 5 blocks away, which still counts as melee, while 5.01 blocks
		// turns the skinwalker to casting.
		Player target = player(305, 0, GameType.SURVIVAL);
		skinwalker.setTarget(target);
		skinwalker.tick();
		assertTrue(goal(skinwalker).wantsToMelee);
		assertFalse(skinwalker.isCasting());

		target.setPos(305.01, 0, 0);
		skinwalker.tick();
		assertFalse(goal(skinwalker).wantsToMelee);
		assertTrue(skinwalker.isCasting());
	}
}
