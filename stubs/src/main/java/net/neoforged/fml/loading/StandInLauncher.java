// Stand-in for NeoForge's loader and the game: loads the mods as NeoForge does, runs a small level and prints what it sees.
package net.neoforged.fml.loading;

import com.mirotor.efxisns.EpicFightXIronsSpellsMobs;
import com.mirotor.efxisns.EpicFightXIronsSpellsMobsClient;
import com.mirotor.efxisns.data.GishSpellProfileManager;

import io.redspace.ironsspellbooks.IronsSpellbooks;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddReloadListenerEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import yesman.epicfight.api.client.event.EpicFightClientEventHooks;
import yesman.epicfight.api.client.event.types.registry.RegisterPatchedRenderersEvent;
import yesman.epicfight.client.renderer.patched.entity.PatchedEntityRenderer;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.main.EpicFightMod;

@SuppressWarnings("rawtypes")
public class StandInLauncher {
	private static final List<Class<?>> MOD_CLASSES = List.of(EpicFightXIronsSpellsMobs.class, EpicFightXIronsSpellsMobsClient.class);

	public final IEventBus modBus = BusBuilder.builder().build();
	public final Dist dist;
	public final ServerLevel level = new ServerLevel();
	public final Player player = new Player(level);
	public final EntityRendererProvider.Context context = new EntityRendererProvider.Context();
	public final Map<EntityType<?>, Function<EntityType<?>, PatchedEntityRenderer>> patchedRenderers = new LinkedHashMap<>();
	public Map<EntityType<?>, EntityRendererProvider<?>> renderers = Map.of();
	public Map<EntityType<? extends LivingEntity>, AttributeSupplier.Builder> attributes;
	public List<Item> spawnEggs;

	public StandInLauncher(List<String> mods, Dist dist) {
		this.dist = dist;
		List<String> loaded = new ArrayList<>(mods);
		loaded.addAll(List.of("epicfight", EpicFightXIronsSpellsMobs.MODID));
		ModList.get().setLoadedMods(loaded);
	}

	/** Constructs the loaded mods with the mod bus and posts the registration and setup events in NeoForge's order. */
	public void load() throws ReflectiveOperationException {
		new EpicFightMod(modBus);
		if (ModList.get().isLoaded(IronsSpellbooks.MODID)) {
			new IronsSpellbooks(modBus);
		}
		for (Class<?> modClass : MOD_CLASSES) {
			if (Arrays.asList(modClass.getAnnotation(Mod.class).dist()).contains(dist)) {
				modClass.getConstructor(IEventBus.class).newInstance(modBus);
			}
		}
		for (Registry<?> registry : List.copyOf(Registry.REGISTRIES)) {
			modBus.post(new RegisterEvent(registry));
		}
		Map<EntityType<? extends LivingEntity>, AttributeSupplier> suppliers = new LinkedHashMap<>();
		for (EntityType<? extends LivingEntity> type : List.of(EntityType.PLAYER, EntityType.WOLF, EntityType.HORSE,
				EntityType.SKELETON_HORSE, EntityType.CAT, EntityType.FOX, EntityType.POLAR_BEAR)) {
			suppliers.put(type, Mob.createMobAttributes().build());
		}
		suppliers.putAll(modBus.post(new EntityAttributeCreationEvent()).getAttributes());
		attributes = modBus.post(new EntityAttributeModificationEvent(suppliers)).getBuilders();
		attributes.forEach((type, builder) -> DefaultAttributes.put(type, builder.build()));
		modBus.post(new FMLCommonSetupEvent());
		spawnEggs = modBus.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.SPAWN_EGGS)).getEntries();
		if (dist == Dist.CLIENT) {
			renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers()).getProviders();
			EpicFightClientEventHooks.Registry.ADD_PATCHED_ENTITY.post(new RegisterPatchedRenderersEvent.AddEntity(context, patchedRenderers));
		}
		level.addFreshEntity(player);
	}

	/** The server's data-pack reload: every listener added on the game bus reloads from the folder. */
	public void reload(Path dataPack) {
		ResourceManager resourceManager = new ResourceManager(dataPack);
		NeoForge.EVENT_BUS.post(new AddReloadListenerEvent()).getListeners().forEach(listener -> listener.reload(resourceManager));
	}

	public <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
		T entity = type.create(level);
		entity.setPos(x, y, z);
		if (entity instanceof Mob mob) {
			mob.finalizeSpawn(level, new DifficultyInstance(), MobSpawnType.NATURAL, null);
		}
		level.addFreshEntity(entity);
		return entity;
	}

	public static void main(String[] args) throws Exception {
		List<String> mods = new ArrayList<>();
		Dist dist = Dist.CLIENT;
		Path dataPack = null;
		for (int i = 0; i + 1 < args.length; i += 2) {
			switch (args[i]) {
				case "--mods" -> mods.addAll(Arrays.stream(args[i + 1].split(",")).filter(id -> !id.isBlank()).toList());
				case "--dist" -> dist = args[i + 1].equals("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT;
				case "--datapack" -> dataPack = Path.of(args[i + 1]);
				default -> throw new IllegalArgumentException("Unknown option " + args[i]);
			}
		}
		StandInLauncher launcher = new StandInLauncher(mods, dist);
		launcher.load();
		print("entity types", BuiltInRegistries.ENTITY_TYPE.keySet());
		print("items", BuiltInRegistries.ITEM.keySet());
		print("spawn eggs tab", launcher.spawnEggs);
		launcher.attributes.forEach((type, builder) -> {
			String epicFight = builder.values().entrySet().stream().filter(entry -> entry.getKey().value().name().startsWith("epicfight:"))
					.map(entry -> entry.getKey().value() + "=" + entry.getValue()).collect(Collectors.joining(", "));
			if (!epicFight.isEmpty()) {
				print("attributes " + type, epicFight);
			}
		});
		EpicFightMod.PATCH_FACTORIES.keySet().forEach(type -> print("patch " + type, "armature " + Armatures.getArmatureFor(type).get()));
		launcher.renderers.keySet().forEach(type -> print("renderer " + type, "registered"));
		launcher.patchedRenderers.keySet().forEach(type -> print("patched renderer " + type, "registered"));
		if (dataPack != null) {
			launcher.reload(dataPack);
			new ResourceManager(dataPack).listResources("gish_spell_profiles", ".json").keySet()
					.forEach(id -> print("gish spell profile " + id, GishSpellProfileManager.INSTANCE.getOrDefault(id)));
		}
	}

	private static void print(String what, Object value) {
		System.out.println(what + ": " + value);
	}
}
