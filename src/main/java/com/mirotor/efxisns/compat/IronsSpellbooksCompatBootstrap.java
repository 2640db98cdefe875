/*
 * Turns on optional support for Iron's Spells, and for Epic Fight Mobs Plus when both are loaded,
 * by loading handler classes by name and calling their static register method. The common and
 * client entry points each call one init method. Each init method checks the mod list and then
 * invokes handlers in a fixed order: the entity handler first, then the Mobs Plus handler. Handler
 * classes appear only as strings, so nothing links to them unless the mod checks pass. Any
 * reflection or linkage failure is logged, not thrown.
 */
package com.mirotor.efxisns.compat;

import com.mirotor.efxisns.EpicFightXIronsSpellsMobs;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;

public final class IronsSpellbooksCompatBootstrap {
    private static final String IRONS_SPELLBOOKS_ENTITY_COMPAT =
            "com.mirotor.efxisns.compat.irons_spellbooks.IronsSpellbooksEntityCompat";
    private static final String IRONS_SPELLBOOKS_ENTITY_CLIENT_COMPAT =
            "com.mirotor.efxisns.compat.irons_spellbooks.client.IronsSpellbooksEntityClientCompat";
    private static final String IRONS_SPELLBOOKS_MOBS_PLUS_COMPAT =
            "com.mirotor.efxisns.compat.irons_spellbooks.IronsSpellbooksMobsPlusCompat";
    private static final String IRONS_SPELLBOOKS_MOBS_PLUS_CLIENT_COMPAT =
            "com.mirotor.efxisns.compat.irons_spellbooks.client.IronsSpellbooksMobsPlusClientCompat";

    /**
     * Set before the mod checks, so a second call returns at once even when the first call found
     * nothing to enable.
     */
    private static boolean commonInitialized;
    private static boolean clientInitialized;

    private IronsSpellbooksCompatBootstrap() {
    }

    public static void initCommon(IEventBus modEventBus) {
        if (commonInitialized) {
            return;
        }

        commonInitialized = true;

        if (!hasIronsSpellbooks()) {
            EpicFightXIronsSpellsMobs.LOGGER.debug("Iron's Spells is not loaded; skipping Iron's Spells compatibility.");
            return;
        }

        invokeWithModBus(IRONS_SPELLBOOKS_ENTITY_COMPAT, modEventBus, "Iron's Spells entity compatibility");

        // The invoke helpers swallow their failures, so this check still runs even when the entity
        // handler failed to register.
        if (!hasMobsPlusCompatibility()) {
            EpicFightXIronsSpellsMobs.LOGGER.debug("Epic Fight Mobs Plus is not loaded; skipping Iron's Spells Mobs Plus compatibility.");
            return;
        }

        invokeWithModBus(IRONS_SPELLBOOKS_MOBS_PLUS_COMPAT, modEventBus, "Iron's Spells + Mobs Plus compatibility");
    }

    public static void initClient(IEventBus modEventBus) {
        if (clientInitialized) {
            return;
        }

        clientInitialized = true;

        if (!hasIronsSpellbooks()) {
            return;
        }

        invokeWithModBus(
                IRONS_SPELLBOOKS_ENTITY_CLIENT_COMPAT,
                modEventBus,
                "Iron's Spells entity client compatibility");

        if (hasMobsPlusCompatibility()) {
            // This handler is looked up as a no-argument register(), unlike the others; if the
            // class only has register(IEventBus), the NoSuchMethodException is caught and logged.
            invokeNoArgs(IRONS_SPELLBOOKS_MOBS_PLUS_CLIENT_COMPAT, "Iron's Spells + Mobs Plus client compatibility");
        }
    }

    private static void invokeNoArgs(String className, String description) {
        try {
            Class.forName(className).getMethod("register").invoke(null);
            EpicFightXIronsSpellsMobs.LOGGER.info("Enabled optional {}.", description);
        } catch (ReflectiveOperationException | LinkageError e) {
            EpicFightXIronsSpellsMobs.LOGGER.warn("{} could not be registered.", description, e);
        }
    }

    private static void invokeWithModBus(String className, IEventBus modEventBus, String description) {
        try {
            Class.forName(className).getMethod("register", IEventBus.class).invoke(null, modEventBus);
            EpicFightXIronsSpellsMobs.LOGGER.info("Enabled optional {}.", description);
        } catch (ReflectiveOperationException | LinkageError e) {
            EpicFightXIronsSpellsMobs.LOGGER.warn("{} could not be registered.", description, e);
        }
    }

    private static boolean hasIronsSpellbooks() {
        return ModList.get().isLoaded("irons_spellbooks");
    }

    private static boolean hasMobsPlusCompatibility() {
        ModList modList = ModList.get();
        return modList.isLoaded("irons_spellbooks")
                && modList.isLoaded("epic_fight_mobs_plus");
    }
}
