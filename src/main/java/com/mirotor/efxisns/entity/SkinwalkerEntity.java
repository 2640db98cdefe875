/*
 * A gish that can carry the UUID of a copied player in synced entity data, which the client
 * renderer can read. On the first server tick with no copied UUID, and only when Apotheosis is
 * loaded, it copies the nearest player within 32 blocks who is not a spectator or in creative
 * mode. It makes that one attempt only and saves both the UUID and the attempt flag, so a reload
 * neither loses the copy nor retries.
 */
package com.mirotor.efxisns.entity;

import java.util.Comparator;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModList;

public class SkinwalkerEntity extends GishEntity {
    /**
     * Synced to clients so rendering can follow it. Empty means no player has been copied.
     */
    private static final EntityDataAccessor<Optional<UUID>> COPIED_PLAYER_UUID = SynchedEntityData.defineId(
            SkinwalkerEntity.class,
            EntityDataSerializers.OPTIONAL_UUID
    );
    private static final String COPIED_PLAYER_UUID_TAG = "SkinwalkerSkinUuid";
    private static final String TRIED_INITIAL_SKIN_COPY_TAG = "TriedInitialSkinCopy";
    private static final String APOTHEOSIS_MODID = "apotheosis";
    /**
     * Server-side only and not synced. Saved so the one automatic attempt survives reloads.
     */
    private boolean triedInitialSkinCopy;

    public SkinwalkerEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(COPIED_PLAYER_UUID, Optional.empty());
    }

    @Override
    public void tick() {
        super.tick();
        if (!this.level().isClientSide && !this.triedInitialSkinCopy && this.getCopiedPlayerUuid().isEmpty()) {
            // The flag is set before the mod check and the player search, so the attempt is used
            // up even when Apotheosis is absent or no player is in range.
            this.triedInitialSkinCopy = true;
            if (ModList.get().isLoaded(APOTHEOSIS_MODID)) {
                copyNearestPlayerSkin(32.0D);
            }
        }
    }

    public Optional<UUID> getCopiedPlayerUuid() {
        return this.entityData.get(COPIED_PLAYER_UUID);
    }

    /**
     * Overwrites any earlier copy and stores only the UUID.
     */
    public void copySkinFrom(Player player) {
        this.entityData.set(COPIED_PLAYER_UUID, Optional.of(player.getUUID()));
    }

    public boolean copyNearestPlayerSkin(double range) {
        // Compares squared distances to avoid square roots, for example range 32 becomes 1024.
        // Returns whether a player was found and copied.
        double rangeSqr = range * range;
        Optional<? extends Player> nearestPlayer = this.level().players().stream()
                .filter(player -> !player.isSpectator() && !player.isCreative())
                .filter(player -> player.distanceToSqr(this) <= rangeSqr)
                .min(Comparator.comparingDouble(player -> player.distanceToSqr(this)));
        nearestPlayer.ifPresent(this::copySkinFrom);
        return nearestPlayer.isPresent();
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        // The UUID tag is written only when a copy exists. The read side checks for it, so a
        // missing tag leaves the default empty value.
        this.getCopiedPlayerUuid().ifPresent(uuid -> compound.putUUID(COPIED_PLAYER_UUID_TAG, uuid));
        compound.putBoolean(TRIED_INITIAL_SKIN_COPY_TAG, this.triedInitialSkinCopy);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        if (compound.hasUUID(COPIED_PLAYER_UUID_TAG)) {
            this.entityData.set(COPIED_PLAYER_UUID, Optional.of(compound.getUUID(COPIED_PLAYER_UUID_TAG)));
        }
        // getBoolean gives false for a save lacking the tag, so such an entity gets one more
        // automatic attempt.
        this.triedInitialSkinCopy = compound.getBoolean(TRIED_INITIAL_SKIN_COPY_TAG);
    }
}
