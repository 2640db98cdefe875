// Stand-in for NeoForge's loader and the game: loads the mods as NeoForge does, runs a small level and prints what it sees.
package net.neoforged.fml.loading;

import com.mirotor.efxisns.EpicFightXIronsSpellsMobs;
import com.mirotor.efxisns.EpicFightXIronsSpellsMobsClient;
import com.mirotor.efxisns.data.GishSpellProfileManager;
import com.mirotor.efxisns.entity.SkinwalkerEntity;
import com.mirotor.efxisns.entity.ai.GishAttackGoal;
import com.mirotor.efxisns.registry.EfxisnsEntities;
import com.mojang.blaze3d.vertex.PoseStack;

import io.redspace.ironsspellbooks.IronsSpellbooks;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.AbstractSpellCastingMob;
import io.redspace.ironsspellbooks.entity.mobs.goals.melee.AttackAnimationData;
import io.redspace.ironsspellbooks.entity.mobs.wizards.GenericAnimatedWarlockAttackGoal;

import java.lang.reflect.Field;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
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
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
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
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;

@SuppressWarnings("rawtypes")
public class StandInLauncher {
	private static final int FULL_BRIGHT = 15728880;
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
		// The mod classes are a fixed list here rather than found from the loaded mods, and each
		// is built only when its annotation names the chosen side.
		for (Class<?> modClass : MOD_CLASSES) {
			if (Arrays.asList(modClass.getAnnotation(Mod.class).dist()).contains(dist)) {
				// Only a constructor taking the event bus alone is looked up; NeoForge also
				// accepts mod constructors that take the mod container or the physical side.
				modClass.getConstructor(IEventBus.class).newInstance(modBus);
			}
		}
		for (Registry<?> registry : List.copyOf(Registry.REGISTRIES)) {
			modBus.post(new RegisterEvent(registry));
		}
		Map<EntityType<? extends LivingEntity>, AttributeSupplier> suppliers = new LinkedHashMap<>();
		for (EntityType<? extends LivingEntity> type : List.of(EntityType.PLAYER, EntityType.WOLF, EntityType.HORSE,
				EntityType.SKELETON_HORSE, EntityType.CAT, EntityType.FOX, EntityType.POLAR_BEAR)) {
			// Each listed game type gets the same plain mob attribute set here, where the game
			// gives each type its own, such as a horse's jump strength or a wolf's attack damage.
			suppliers.put(type, Mob.createMobAttributes().build());
		}
		suppliers.putAll(modBus.post(new EntityAttributeCreationEvent()).getAttributes());
		attributes = modBus.post(new EntityAttributeModificationEvent(suppliers)).getBuilders();
		attributes.forEach((type, builder) -> DefaultAttributes.put(type, builder.build()));
		modBus.post(new FMLCommonSetupEvent());
		// The tab-contents event goes out for the spawn-egg tab only; the game posts one for each
		// creative tab.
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

	/** One client frame of an entity, as the game and Epic Fight draw it; returns the recorded draws. */
	@SuppressWarnings("unchecked")
	public List<String> renderFrame(LivingEntity entity) {
		MultiBufferSource buffer = new MultiBufferSource();
		PoseStack poseStack = new PoseStack();
		EntityRendererProvider provider = renderers.get(entity.getType());
		EntityRenderer vanilla = provider != null ? provider.create(context) : new LivingEntityRenderer<>(context, null, 0.5F) {
			@Override
			public ResourceLocation getTextureLocation(LivingEntity living) {
				ResourceLocation type = BuiltInRegistries.ENTITY_TYPE.getKey(living.getType());
				return ResourceLocation.fromNamespaceAndPath(type.namespace(), "textures/entity/" + type.path() + ".png");
			}
		};
		if (provider != null) {
			vanilla.render(entity, 0.0F, 1.0F, poseStack, buffer, FULL_BRIGHT);
		}
		Function<EntityType<?>, PatchedEntityRenderer> patched = patchedRenderers.get(entity.getType());
		LivingEntityPatch patch = EpicFightCapabilities.getEntityPatch(entity, LivingEntityPatch.class);
		if (patched != null && patch != null) {
			patched.apply(entity.getType()).render(entity, patch, vanilla, buffer, poseStack, FULL_BRIGHT, 1.0F);
		}
		if (!poseStack.clear()) {
			throw new IllegalStateException("Unbalanced pose stack after drawing " + entity.getType());
		}
		return buffer.lines();
	}

	public static void main(String[] args) throws Exception {
		List<String> mods = new ArrayList<>();
		Dist dist = Dist.CLIENT;
		Path dataPack = null;
		for (int i = 0; i < args.length; i++) {
			switch (args[i]) {
				case "--mods" -> mods.addAll(Arrays.stream(args[++i].split(",")).filter(id -> !id.isBlank()).toList());
				case "--dist" -> dist = switch (args[++i]) {
					case "client" -> Dist.CLIENT;
					case "server" -> Dist.DEDICATED_SERVER;
					default -> throw new IllegalArgumentException("--dist is client or server, not " + args[i]);
				};
				case "--datapack" -> dataPack = Path.of(args[++i]);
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
			// A loaded profile is the same instance on every lookup; a missing one is built anew each time.
			new ResourceManager(dataPack).listResources("gish_spell_profiles", ".json").keySet().stream()
					.filter(id -> GishSpellProfileManager.INSTANCE.getOrDefault(id) == GishSpellProfileManager.INSTANCE.getOrDefault(id))
					.forEach(id -> print("gish spell profile " + id, GishSpellProfileManager.INSTANCE.getOrDefault(id)));
		}
		launcher.runLevel();
	}

	/** The level: the casters cast, the cultist swings, the skinwalker spawns and is saved, the summons join; then one client frame. */
	private void runLevel() {
		Map<AbstractSpellCastingMob, StringBuilder> motions = new LinkedHashMap<>();
		List<AbstractSpell> spells = ModList.get().isLoaded(IronsSpellbooks.MODID)
				? List.of(SpellRegistry.HEAL_SPELL.get(), SpellRegistry.BLOOD_NEEDLES_SPELL.get(), SpellRegistry.FIREBALL_SPELL.get()) : List.of();
		for (String name : List.of("priest", "cryomancer", "pyromancer", "archevoker", "necromancer", "apothecarist", "cultist")) {
			EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.fromNamespaceAndPath(IronsSpellbooks.MODID, name));
			if (type != null) {
				AbstractSpellCastingMob caster = (AbstractSpellCastingMob) spawn(type, 4 * motions.size(), 0, 40);
				MobPatch<?> patch = EpicFightCapabilities.getEntityPatch(caster, MobPatch.class);
				print(name + " patch", patch.getClass().getSimpleName() + ", faction " + patch.getFaction() + ", armature " + patch.getArmature());
				print(name + " animations", patch.getAnimator().getLivingAnimations().entrySet().stream()
						.map(slot -> slot.getKey() + "=" + slot.getValue().get()).collect(Collectors.joining(", ")));
				motions.put(caster, new StringBuilder());
			}
		}
		for (int tick = 0; tick < 12; tick++) {
			int index = 0;
			for (var entry : motions.entrySet()) {
				if (tick == 1) {
					AbstractSpell spell = spells.get(index++ % spells.size());
					entry.getKey().initiateCastSpell(spell, 1);
					entry.getValue().append("| cast ").append(spell).append(" | ");
				}
			}
			level.tick();
			motions.forEach((caster, line) -> {
				LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(caster, LivingEntityPatch.class);
				line.append(patch.getCurrentLivingMotion()).append('/').append(patch.getCurrentCompositeMotion()).append(' ');
			});
		}
		motions.forEach((caster, line) -> print(caster.getType() + " motions", line));
		motions.keySet().stream().filter(caster -> caster.getType().toString().equals("irons_spellbooks:cultist")).forEach(cultist -> {
			GenericAnimatedWarlockAttackGoal goal = goal(cultist, GenericAnimatedWarlockAttackGoal.class);
			goal.queueCombo = new AttackAnimationData(20, "combo");
			cultist.setPos(2, 0, 0);
			cultist.setTarget(player);
			level.tick();
			print("cultist goals", goals(cultist));
			print("cultist attack after melee", "wants melee " + goal.wantsToMelee + ", current " + goal.currentAttack
					+ ", queued " + goal.queueCombo + ", timer " + goal.getMeleeAnimTimer());
		});
		if (BuiltInRegistries.ENTITY_TYPE.containsKey(ResourceLocation.fromNamespaceAndPath(EpicFightXIronsSpellsMobs.MODID, "skinwalker"))) {
			SkinwalkerEntity skinwalker = spawn(EfxisnsEntities.SKINWALKER.get(), 6, 0, 0);
			MobPatch<?> patch = EpicFightCapabilities.getEntityPatch(skinwalker, MobPatch.class);
			print("skinwalker patch", patch.getClass().getSimpleName() + ", armature " + patch.getArmature());
			print("skinwalker main hand", skinwalker.getMainHandItem());
			print("skinwalker goals", goals(skinwalker));
			GishAttackGoal goal = goal(skinwalker, GishAttackGoal.class);
			print("gish attack goal", "speed " + goal.speedModifier + ", spell interval " + goal.spellAttackIntervalMin + "-" + goal.spellAttackIntervalMax
					+ ", melee range " + meleePreferredRange(goal) + ", melee interval " + goal.meleeAttackIntervalMin + "-" + goal.meleeAttackIntervalMax
					+ ", melee move speed " + goal.meleeMoveSpeedModifier + ", spells " + goal.attackSpells + goal.defenseSpells + goal.movementSpells
					+ goal.supportSpells + ", quality " + goal.minSpellQuality + "-" + goal.maxSpellQuality + ", range " + goal.spellcastingRange
					+ ", fleeing " + goal.allowFleeing + ", potions " + goal.drinksPotions);
			skinwalker.setTarget(player);
			level.tick();
			print("skinwalker against player", "distance " + Math.sqrt(skinwalker.distanceToSqr(player)) + ", wants melee " + goal.wantsToMelee
					+ ", casting " + skinwalker.isCasting());
			print("player", player.getUUID());
			CompoundTag saved = skinwalker.saveWithoutId(new CompoundTag());
			SkinwalkerEntity loaded = EfxisnsEntities.SKINWALKER.get().create(level);
			loaded.load(saved);
			print("skinwalker saved", saved);
			print("skinwalker loaded", "copied " + loaded.getCopiedPlayerUuid() + ", " + loaded.saveWithoutId(new CompoundTag()));
		}
		if (ModList.get().isLoaded("epic_fight_mobs_plus")) {
			for (String name : List.of("spectral_steed", "summoned_polar_bear")) {
				EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.fromNamespaceAndPath(IronsSpellbooks.MODID, name));
				if (type != null) {
					MobPatch<?> patch = EpicFightCapabilities.getEntityPatch(spawn(type, 0, 0, -10), MobPatch.class);
					print(name + " patch", patch.getClass().getSimpleName() + ", armature " + patch.getArmature());
				}
			}
		}
		if (dist == Dist.CLIENT) {
			Minecraft.getInstance().player = player;
			Minecraft.getInstance().getConnection().addPlayerInfo(new PlayerInfo(player.getUUID(),
					new PlayerSkin(ResourceLocation.withDefaultNamespace("skins/" + player.getUUID()), PlayerSkin.Model.SLIM)));
			level.getEntities().stream().filter(entity -> entity != player).forEach(entity -> print("frame " + entity.getType(), renderFrame((LivingEntity) entity)));
		}
	}

	private static <G extends Goal> G goal(Mob mob, Class<G> type) {
		return mob.goalSelector.getAvailableGoals().stream().map(WrappedGoal::goal).filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
	}

	private static String goals(Mob mob) {
		return mob.goalSelector.getAvailableGoals().stream().map(wrapped -> wrapped.priority() + " " + wrapped.goal().getClass().getSimpleName())
				.collect(Collectors.joining(", "));
	}

	private static Object meleePreferredRange(GishAttackGoal goal) {
		try {
			Field field = GishAttackGoal.class.getDeclaredField("meleePreferredRange");
			field.setAccessible(true);
			return field.get(goal);
		} catch (ReflectiveOperationException e) {
			return e;
		}
	}

	private static void print(String what, Object value) {
		System.out.println(what + ": " + value);
	}
}
