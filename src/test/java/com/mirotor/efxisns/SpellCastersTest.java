/*
 * Tests the Epic Fight handling of the spells mod's seven caster mobs, all on one dedicated-server
 * launch. Casters spawned through the launcher get patches, and casters created straight from
 * their type stay unpatched. The tests check each caster's patch class, faction and armature, how
 * the patch ranks inaction, drinking, casting and quick-cast windows, when a quick spellcast
 * animation plays, and that only a patched cultist loses its spells-mod melee state to an Epic
 * Fight attack goal.
 */
package com.mirotor.efxisns;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.mirotor.efxisns.compat.irons_spellbooks.IronSpellbooksQuickSpellcastAnimation;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.AbstractSpellCastingMob;
import io.redspace.ironsspellbooks.entity.mobs.goals.melee.AttackAnimationData;
import io.redspace.ironsspellbooks.entity.mobs.wizards.GenericAnimatedWarlockAttackGoal;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLauncher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.main.EpicFightMod;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;
import yesman.epicfight.world.entity.ai.goal.AnimatedAttackGoal;

class SpellCastersTest {
	/**
	 * Started once before all tests, so every test spawns into and ticks this same level.
	 */
	private static StandInLauncher launcher;

	@BeforeAll
	static void start() {
		launcher = Launch.start(Dist.DEDICATED_SERVER, "irons_spellbooks");
	}

	private static EntityType<?> type(String name) {
		return BuiltInRegistries.ENTITY_TYPE.get(Launch.id("irons_spellbooks", name));
	}

	private static AbstractSpellCastingMob spawn(String name, double x) {
		return (AbstractSpellCastingMob) launcher.spawn(type(name), x, 0, 0);
	}

	private static MobPatch<?> patch(AbstractSpellCastingMob caster) {
		return EpicFightCapabilities.getEntityPatch(caster, MobPatch.class);
	}

	/** Ticks the level until the caster leaves the spellcast motion; returns how many ticks it stayed in it. */
	private static int spellcastTicks(AbstractSpellCastingMob caster) {
		int ticks = 0;
		// The level is ticked once before the first check and again after each counted tick, so
		// the result counts ticks after that first one; for example, a mob already idle after the
		// first tick returns 0. The cap of 50 ends the loop if the motion never leaves spellcast.
		for (launcher.level.tick(); patch(caster).getCurrentLivingMotion() == LivingMotions.SPELLCAST && ticks < 50; launcher.level.tick()) {
			ticks++;
		}
		return ticks;
	}

	@Test
	void eachCasterGetsItsPatchFactionAndArmatureAndOthersGetNone() {
		// There is one entry per name below, in the same order: the first three casters share the
		// villager patch, and each of the others has its own patch.
		String expected = "PriestVillagerPatch VILLAGER epicfight:biped, PriestVillagerPatch VILLAGER epicfight:biped, "
				+ "PriestVillagerPatch VILLAGER epicfight:biped, IronSpellbooksIllagerPatch ILLAGER epicfight:biped, "
				+ "IronSpellbooksSkeletonPatch UNDEAD epicfight:skeleton, IronSpellbooksPiglinPatch PIGLINS epicfight:piglin, "
				+ "IronSpellbooksCultistPatch ILLAGER epicfight:biped";
		String actual = String.join(", ", List.of("priest", "cryomancer", "pyromancer", "archevoker", "necromancer", "apothecarist", "cultist")
				.stream().map(name -> patch(spawn(name, 50))).map(patch -> patch.getClass().getSimpleName() + " " + patch.getFaction() + " " + patch.getArmature()).toList());
		assertEquals(expected, actual);
		// The priest's factory, when it is handed the player rather than a caster, must give no
		// patch.
		assertNull(EpicFightMod.PATCH_FACTORIES.get(type("priest")).apply(launcher.player));
	}

	@Test
	void motionPrefersInactionThenDrinkingThenCastingThenQuickCastTicks() {
		AbstractSpellCastingMob priest = spawn("priest", 60);
		MobPatch<?> patch = patch(priest);
		// The cast, the potion and the inaction flag are all set together, so each updateMotion
		// call that follows shows which of them wins.
		priest.initiateCastSpell(new AbstractSpell(CastType.LONG, 100), 1);
		priest.startDrinkingPotion(100);
		patch.getEntityState().setInaction(true);
		patch.updateMotion(true);
		assertEquals(LivingMotions.INACTION, patch.getCurrentLivingMotion());
		// With false, the inaction flag that is still set no longer decides, and drinking shows as
		// the composite motion ahead of the 100-tick cast.
		patch.updateMotion(false);
		assertEquals(LivingMotions.DRINK, patch.getCurrentCompositeMotion());
		// A drink time of 0 ends drinking, so the cast that is still running now gives the
		// spellcast motion.
		priest.startDrinkingPotion(0);
		patch.updateMotion(false);
		assertEquals(LivingMotions.SPELLCAST, patch.getCurrentLivingMotion());

		AbstractSpellCastingMob cryomancer = spawn("cryomancer", 61);
		IronSpellbooksQuickSpellcastAnimation quick = (IronSpellbooksQuickSpellcastAnimation) patch(cryomancer);
		quick.efxisns$triggerQuickSpellcastAnimation(5);
		// This shorter second trigger, sent while the 5-tick window runs, does not cut that window
		// down to 3.
		quick.efxisns$triggerQuickSpellcastAnimation(3);
		assertEquals(5, spellcastTicks(cryomancer));
		assertEquals(LivingMotions.IDLE, patch(cryomancer).getCurrentLivingMotion());
	}

	@Test
	void quickSpellcastFollowsTheCastTypeAndEffectiveCastTime() {
		AbstractSpell disabled = new AbstractSpell(CastType.INSTANT, 0);
		disabled.setEnabled(false);
		// Each spell goes to a new pyromancer; seen records whether an animation plays as the cast
		// starts and how many ticks the spellcast motion lasts.
		List<AbstractSpell> spells = List.of(new AbstractSpell(CastType.INSTANT, 0), new AbstractSpell(CastType.LONG, 5),
				new AbstractSpell(CastType.LONG, 8), new AbstractSpell(CastType.LONG, 9), new AbstractSpell(CastType.LONG, 0),
				new AbstractSpell(CastType.CONTINUOUS, -1), disabled);
		StringBuilder seen = new StringBuilder();
		for (AbstractSpell spell : spells) {
			AbstractSpellCastingMob caster = spawn("pyromancer", 70);
			caster.initiateCastSpell(spell, 1);
			seen.append(patch(caster).getAnimator().getPlayingAnimation() != null).append(' ').append(spellcastTicks(caster)).append(", ");
		}
		// Instant casts get the animation and 10 ticks. Long casts of 5 and 8 get it and 8 ticks.
		// A 9-tick long cast gets no animation and 9 ticks. A zero-tick long cast, a continuous
		// cast and a disabled spell get neither, because initiateCastSpell skips a disabled spell.
		assertEquals("true 10, true 8, true 8, false 9, false 0, false 0, false 0, ", seen.toString());

		AbstractSpellCastingMob unpatched = (AbstractSpellCastingMob) type("archevoker").create(launcher.level);
		unpatched.initiateCastSpell(spells.get(0), 1);
		assertNull(patch(unpatched));
	}

	@Test
	void onlyAPatchedCultistSwapsItsAnimatedMeleeForEpicFights() throws ReflectiveOperationException {
		AbstractSpellCastingMob cultist = spawn("cultist", 2);
		AbstractSpellCastingMob priest = spawn("priest", -2);
		AbstractSpellCastingMob unpatchedCultist = (AbstractSpellCastingMob) type("cultist").create(launcher.level);
		unpatchedCultist.setPos(0, 0, 2);
		// The protected timer in another package has no setter, so it is set through reflection.
		Field timer = GenericAnimatedWarlockAttackGoal.class.getDeclaredField("meleeAnimTimer");
		timer.setAccessible(true);
		StringBuilder seen = new StringBuilder();
		for (AbstractSpellCastingMob caster : List.of(cultist, priest, unpatchedCultist)) {
			GenericAnimatedWarlockAttackGoal goal = (GenericAnimatedWarlockAttackGoal) caster.goalSelector.getAvailableGoals().stream()
					.map(WrappedGoal::goal).filter(GenericAnimatedWarlockAttackGoal.class::isInstance).findFirst().orElseThrow();
			// Every goal starts with the same 20-tick combo, queued and current, and a timer of 7,
			// so one tick shows what acted on it.
			goal.currentAttack = goal.queueCombo = new AttackAnimationData(20, "combo");
			timer.setInt(goal, 7);
			caster.setTarget(launcher.player);
			caster.tick();
			seen.append(goal.currentAttack).append(' ').append(goal.queueCombo).append(' ').append(goal.getMeleeAnimTimer()).append(", ");
		}
		// The patched cultist ends with the attack, the combo and the timer all cleared. The
		// priest and the unpatched cultist ran the stub's melee, which moved the combo into the
		// current attack and set the timer to 20.
		assertEquals("null null 0, AttackAnimationData[lengthInTicks=20, animationId=combo] null 20, "
				+ "AttackAnimationData[lengthInTicks=20, animationId=combo] null 20, ", seen.toString());
		WrappedGoal first = cultist.goalSelector.getAvailableGoals().get(0);
		assertEquals(0, first.priority());
		// The cast does the real check: the priority-0 goal must be Epic Fight's animated attack
		// goal, or a ClassCastException fails the test.
		assertNotNull((AnimatedAttackGoal) first.goal());
	}
}
