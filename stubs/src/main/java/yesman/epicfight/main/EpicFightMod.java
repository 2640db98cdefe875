// Stand-in for Epic Fight's mod: posts the patch registration on common setup, attaches patches on join and updates them each tick.
package yesman.epicfight.main;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

import yesman.epicfight.api.event.EpicFightEventHooks;
import yesman.epicfight.api.event.types.registry.EntityPatchRegistryEvent;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.EntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class EpicFightMod {
	public static final Map<EntityType<?>, Function<Entity, EntityPatch<?>>> PATCH_FACTORIES = new LinkedHashMap<>();

	public EpicFightMod(IEventBus modEventBus) {
		modEventBus.addListener(FMLCommonSetupEvent.class,
				event -> EpicFightEventHooks.Registry.ENTITY_PATCH.post(new EntityPatchRegistryEvent(PATCH_FACTORIES)));
		NeoForge.EVENT_BUS.addListener(EntityJoinLevelEvent.class, EpicFightMod::onJoin);
		// Each tick runs only the motion update and postTick; Epic Fight's own patch tick, which
		// also advances the animator, is not run.
		NeoForge.EVENT_BUS.addListener(EntityTickEvent.Post.class, event -> {
			LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(event.getEntity(), LivingEntityPatch.class);
			if (patch != null) {
				patch.updateMotion(true);
				patch.postTick();
			}
		});
	}

	private static void onJoin(EntityJoinLevelEvent event) {
		Function<Entity, EntityPatch<?>> factory = PATCH_FACTORIES.get(event.getEntity().getType());
		EntityPatch<?> patch = factory == null ? null : factory.apply(event.getEntity());
		if (patch != null) {
			EpicFightCapabilities.attach(event.getEntity(), patch);
			if (patch instanceof LivingEntityPatch<?> livingPatch) {
				livingPatch.onJoinWorld(!event.getLevel().isClientSide);
			}
		}
	}
}
