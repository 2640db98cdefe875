/*
 * Abstract base for hostile mobs that fight with both a sword and Iron's spells, built on
 * NeutralWizard. It supplies base and Epic Fight attributes, a goal set whose main attack goal is
 * configured from the GishSpellProfile looked up by the entity type's registry id, an iron sword
 * at spawn when the main hand is empty, and hostility toward attackable players.
 */
package com.mirotor.efxisns.entity;

import com.mirotor.efxisns.data.GishSpellProfile;
import com.mirotor.efxisns.data.GishSpellProfileManager;
import com.mirotor.efxisns.entity.ai.GishAttackGoal;

import io.redspace.ironsspellbooks.entity.mobs.IMagicSummon;
import io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.NeutralWizard;
import io.redspace.ironsspellbooks.entity.mobs.goals.WizardRecoverGoal;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.Nullable;

import yesman.epicfight.registry.entries.EpicFightAttributes;

public abstract class GishEntity extends NeutralWizard implements Enemy {
    protected GishEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        this.xpReward = 20;
    }

    /**
     * Vanilla mob base attributes plus gish stats and the Epic Fight attribute defaults.
     * Subclasses' attribute registration is expected to use this builder.
     */
    public static AttributeSupplier.Builder prepareAttributes() {
        return addEpicFightAttributes(Mob.createMobAttributes()
                .add(Attributes.ATTACK_DAMAGE, 4.0D)
                .add(Attributes.ATTACK_KNOCKBACK, 0.0D)
                .add(Attributes.MAX_HEALTH, 48.0D)
                .add(Attributes.FOLLOW_RANGE, 32.0D)
                .add(Attributes.ENTITY_INTERACTION_RANGE, 3.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.27D)
                .add(Attributes.ARMOR, 2.0D));
    }

    /**
     * Epic Fight attributes use single-strike, low-impact values, with every offhand attribute at
     * zero.
     */
    private static AttributeSupplier.Builder addEpicFightAttributes(AttributeSupplier.Builder supplier) {
        return supplier
                .add(EpicFightAttributes.WEIGHT, 60.0D)
                .add(EpicFightAttributes.ARMOR_NEGATION, 0.0D)
                .add(EpicFightAttributes.IMPACT, 0.5D)
                .add(EpicFightAttributes.MAX_STRIKES, 1.0D)
                .add(EpicFightAttributes.STUN_ARMOR, 0.0D)
                .add(EpicFightAttributes.OFFHAND_ATTACK_SPEED, 0.0D)
                .add(EpicFightAttributes.OFFHAND_MAX_STRIKES, 0.0D)
                .add(EpicFightAttributes.OFFHAND_ARMOR_NEGATION, 0.0D)
                .add(EpicFightAttributes.OFFHAND_IMPACT, 0.0D);
    }

    /**
     * A lower priority number wins when goals compete, so the attack goal at 1 outranks strolling
     * and looking, and WizardRecoverGoal at 8 runs only when none of the others above it want
     * control.
     */
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, createGishAttackGoal());
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.9D));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));
        this.goalSelector.addGoal(8, new WizardRecoverGoal(this));
        // Magic summons passed as the ignore class do not become retaliation targets when they
        // cause the damage.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this, IMagicSummon.class));
        // true requires line of sight before a player is chosen as the target.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    /**
     * The profile is read once, when the goal is built, so a later data reload does not change a
     * goal that already exists.
     */
    protected GishAttackGoal createGishAttackGoal() {
        GishSpellProfile profile = GishSpellProfileManager.INSTANCE.getOrDefault(gishSpellProfileId());
        GishAttackGoal goal = new GishAttackGoal(
                this,
                profile.speedModifier(),
                profile.spellAttackIntervalMin(),
                profile.spellAttackIntervalMax(),
                profile.meleePreferredRange()
        );
        // Optional profile values are applied only when present, so otherwise the goal keeps its
        // own defaults.
        goal.setMeleeAttackInverval(profile.meleeAttackIntervalMin(), profile.meleeAttackIntervalMax());
        goal.setMeleeMovespeedModifier(profile.meleeMoveSpeedModifier());
        goal.setSpells(profile.attackSpells(), profile.defenseSpells(), profile.movementSpells(), profile.supportSpells());
        profile.spellQuality().ifPresent(quality -> goal.setSpellQuality(quality.min(), quality.max()));
        profile.spellcastingRange().ifPresent(goal::setSpellcastingRange);
        profile.allowFleeing().ifPresent(goal::setAllowFleeing);
        // A false value only skips the call; it does not switch potion drinking off.
        if (profile.drinksPotions()) {
            goal.setDrinksPotions();
        }
        return goal;
    }

    /**
     * The profile id is the entity type's registry key, so a file
     * data/<ns>/gish_spell_profiles/<path>.json configures the entity type <ns>:<path>.
     */
    protected ResourceLocation gishSpellProfileId() {
        return BuiltInRegistries.ENTITY_TYPE.getKey(this.getType());
    }

    @Override
    @Nullable
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
        SpawnGroupData data = super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
        // Checked after super.finalizeSpawn, so a main-hand item set there is kept and only an
        // empty hand gets the sword.
        if (this.getMainHandItem().isEmpty()) {
            setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
        }
        return data;
    }

    @Override
    public boolean shouldSheathSword() {
        return true;
    }

    @Override
    public boolean isHostile() {
        return true;
    }

    @Override
    public boolean isHostileTowards(LivingEntity entity) {
        // Only players count as hostile targets, and only those this mob can currently attack.
        return entity instanceof Player player && this.canAttack(player);
    }

    @Override
    public boolean guardsBlocks() {
        return false;
    }
}
