/*
 * Common entry point: the constructor receives the mod event bus, passes it to the Iron's Spells
 * compatibility bootstrap, then registers a common-setup listener that only logs a load message.
 */
package com.mirotor.efxisns;

import com.mirotor.efxisns.compat.IronsSpellbooksCompatBootstrap;
import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

import org.slf4j.Logger;

@Mod(EpicFightXIronsSpellsMobs.MODID)
public class EpicFightXIronsSpellsMobs {
    public static final String MODID = "epicfightxironsspellsmobs";
    public static final Logger LOGGER = LogUtils.getLogger();

    public EpicFightXIronsSpellsMobs(IEventBus modEventBus) {
        // Runs during construction, before any setup event fires; the bootstrap's own flag makes
        // repeat calls do nothing.
        IronsSpellbooksCompatBootstrap.initCommon(modEventBus);
        modEventBus.addListener(this::commonSetup);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("Loaded Epic Fight X Iron's Spells Mobs.");
    }
}
