/*
 * Client-only entry point under the same mod id; NeoForge constructs it only on the physical
 * client, where it starts the bootstrap's client-side compatibility registration.
 */
package com.mirotor.efxisns;

import com.mirotor.efxisns.compat.IronsSpellbooksCompatBootstrap;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(value = EpicFightXIronsSpellsMobs.MODID, dist = Dist.CLIENT)
public class EpicFightXIronsSpellsMobsClient {
    public EpicFightXIronsSpellsMobsClient(IEventBus modEventBus) {
        IronsSpellbooksCompatBootstrap.initClient(modEventBus);
    }
}
