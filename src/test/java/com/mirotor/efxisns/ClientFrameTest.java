/*
 * Renders single frames on a client with Iron's Spells and Mobs Plus and compares the text lines
 * the launcher records for each draw call: mesh or model, render type with texture, alpha, overlay
 * and armature. All tests share one launcher. They also share the static cancelOverlays flag,
 * which a listener registered once in start reads, so any test that sets the flag must clear it
 * again.
 */
package com.mirotor.efxisns;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mirotor.efxisns.compat.irons_spellbooks.client.SkinwalkerPatchRenderer;
import com.mirotor.efxisns.entity.SkinwalkerEntity;
import com.mirotor.efxisns.registry.EfxisnsEntities;
import com.mojang.blaze3d.vertex.PoseStack;

import io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.AbstractSpellCastingMob;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLauncher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import yesman.epicfight.api.client.event.EpicFightClientEventHooks;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

class ClientFrameTest {
	/**
	 * Holds the opening parenthesis and the mod's texture folder. The render type name comes
	 * before it, and the file name and closing parenthesis come after it.
	 */
	private static final String TEXTURES = "(epicfightxironsspellsmobs:textures/entity/irons_spellbooks/";
	private static StandInLauncher launcher;
	private static boolean cancelOverlays;

	@BeforeAll
	static void start() {
		launcher = Launch.start(Dist.CLIENT, "irons_spellbooks", "epic_fight_mobs_plus");
		// Cancels only meshes whose name ends in outlayer, and only while the flag is set, so
		// clothing layers can be removed without touching base meshes.
		EpicFightClientEventHooks.Render.PREPARE_MODEL_TO_RENDER.registerEvent(
				event -> event.setCanceled(cancelOverlays && event.getMesh().toString().endsWith("outlayer")), "test:cancel_overlays");
	}

	private static LivingEntity spawn(String namespace, String name) {
		return (LivingEntity) launcher.spawn(BuiltInRegistries.ENTITY_TYPE.get(Launch.id(namespace, name)), 0, 0, 0);
	}

	private static String frame(LivingEntity entity) {
		return String.join("\n", launcher.renderFrame(entity));
	}

	@Test
	void castersDrawTheirMeshAndTextureAndTheNecromancerItsClothing() {
		// The priest draws a single mesh line; 655360 is the overlay value every unhurt draw in
		// these tests shows.
		assertEquals("mesh epicfightxironsspellsmobs:entity/roomy_zombie_villager entity_cutout_no_cull" + TEXTURES + "priest.png) alpha=1.0 "
				+ "overlay=655360 armature=epicfight:biped", frame(spawn("irons_spellbooks", "priest")));
		LivingEntity necromancer = spawn("irons_spellbooks", "necromancer");
		// The necromancer draws its skeleton mesh first and then a biped outlayer mesh with the
		// clothing texture, and both use the skeleton armature.
		assertEquals("mesh epicfight:entity/skeleton entity_cutout_no_cull" + TEXTURES + "necromancer.png) alpha=1.0 overlay=655360 armature=epicfight:skeleton\n"
				+ "mesh epicfight:entity/biped_outlayer entity_cutout_no_cull" + TEXTURES + "necromancer_clothing.png) alpha=1.0 overlay=655360 "
				+ "armature=epicfight:skeleton", frame(necromancer));
		// With the flag on, the listener drops the outlayer draw and leaves only the body line;
		// the flag is cleared at once so later frames draw overlays again.
		cancelOverlays = true;
		assertEquals(1, launcher.renderFrame(necromancer).size());
		cancelOverlays = false;
	}

	@Test
	void visibilityPicksTheRenderTypeAndOnlyHurtTimeAboveFiveTints() {
		LivingEntity cultist = spawn("irons_spellbooks", "cultist");
		// The viewer becomes the client player, because how an invisible mob is drawn depends on
		// who is looking.
		Player viewer = new Player(launcher.level);
		Minecraft.getInstance().player = viewer;
		// A hurtTime of 6 gives overlay 196608 in the first expected line, and 5 gives the unhurt
		// 655360, so only values above five tint the mob.
		cultist.hurtTime = 6;
		String seen = frame(cultist);
		cultist.hurtTime = 5;
		seen += "\n" + frame(cultist);
		cultist.setInvisible(true);
		// The "|" follows the invisible, non-glowing frame, and in the expected string it comes
		// right after a line break, so that frame draws nothing.
		seen += "\n" + frame(cultist) + "|";
		cultist.setGlowingTag(true);
		seen += frame(cultist);
		viewer.setGameMode(GameType.SPECTATOR);
		seen += "\n" + frame(cultist);
		Minecraft.getInstance().player = null;
		seen += "\n" + frame(cultist);
		String mesh = "mesh epicfight:entity/illager ";
		String rest = TEXTURES + "cultist.png) alpha=1.0 overlay=655360 armature=epicfight:biped";
		// Expected frames, in order: tinted, untinted, nothing while invisible, outline once
		// glowing, translucent at alpha 0.15 for a spectator viewer, and outline again with no
		// client player.
		assertEquals(mesh + "entity_cutout_no_cull" + rest.replace("655360", "196608") + "\n" + mesh + "entity_cutout_no_cull" + rest + "\n|"
				+ mesh + "outline" + rest + "\n" + mesh + "item_entity_translucent_cull" + rest.replace("1.0", "0.15") + "\n" + mesh + "outline" + rest, seen);
	}

	@Test
	void thePotionReplacesTheMainHandWhileDrinkingAndTheOffHandStillDraws() {
		AbstractSpellCastingMob apothecarist = (AbstractSpellCastingMob) spawn("irons_spellbooks", "apothecarist");
		apothecarist.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
		apothecarist.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(Items.WHEAT));
		List<String> lines = launcher.renderFrame(apothecarist);
		assertEquals(List.of("item minecraft:iron_sword MAIN_HAND", "item minecraft:wheat OFF_HAND"), lines.subList(1, 3));
		// While it drinks, the main hand draws a potion in place of the sword, and the off-hand
		// wheat is unchanged.
		apothecarist.startDrinkingPotion(20);
		assertEquals(List.of("item minecraft:potion MAIN_HAND", "item minecraft:wheat OFF_HAND"), launcher.renderFrame(apothecarist).subList(1, 3));
	}

	@Test
	void theSkinwalkerWearsTheResolvedSkinWithTheMatchingModelAndMesh() {
		SkinwalkerEntity skinwalker = (SkinwalkerEntity) spawn("epicfightxironsspellsmobs", "skinwalker");
		Player slim = new Player(launcher.level);
		// Adding PlayerInfo with a slim skin for this player's UUID lets the resolver find that
		// skin once it is copied.
		Minecraft.getInstance().getConnection().addPlayerInfo(new PlayerInfo(slim.getUUID(), new PlayerSkin(Launch.id("test", "slim"), PlayerSkin.Model.SLIM)));
		skinwalker.copySkinFrom(slim);
		String seen = frame(skinwalker);
		Player wide = new Player(launcher.level);
		Minecraft.getInstance().getConnection().addPlayerInfo(new PlayerInfo(wide.getUUID(), new PlayerSkin(Launch.id("test", "wide"), PlayerSkin.Model.WIDE)));
		skinwalker.copySkinFrom(wide);
		seen += "\n" + frame(skinwalker);
		// Each frame draws a vanilla player model before the Epic Fight mesh. A slim skin selects
		// player_slim and the biped_slim_arm mesh, and a wide skin selects player and the biped
		// mesh. The sword is the one the skinwalker received at spawn.
		assertEquals("model minecraft:player_slim slim entity_cutout_no_cull(test:slim) alpha=1.0 overlay=655360\n"
				+ "mesh epicfight:entity/biped_slim_arm entity_cutout_no_cull(test:slim) alpha=1.0 overlay=655360 armature=epicfight:biped\n"
				+ "item minecraft:iron_sword MAIN_HAND\n"
				+ "model minecraft:player wide entity_cutout_no_cull(test:wide) alpha=1.0 overlay=655360\n"
				+ "mesh epicfight:entity/biped entity_cutout_no_cull(test:wide) alpha=1.0 overlay=655360 armature=epicfight:biped\n"
				+ "item minecraft:iron_sword MAIN_HAND", seen);

		// Loading a tag with UUID (0,1) gives a skinwalker that copied nobody and whose UUID has
		// no PlayerInfo, so the resolver falls back to the default skin for that UUID.
		SkinwalkerEntity uncopied = (SkinwalkerEntity) spawn("epicfightxironsspellsmobs", "skinwalker");
		CompoundTag tag = new CompoundTag();
		tag.putUUID("UUID", new UUID(0, 1));
		uncopied.load(tag);
		// The regex keeps only the first parenthesised text, the texture; for this UUID the
		// default is the slim alex texture.
		assertEquals("minecraft:textures/entity/player/slim/alex.png", frame(uncopied).replaceAll("(?s).*?\\((.*?)\\).*", "$1"));

		LivingEntity priest = spawn("irons_spellbooks", "priest");
		MultiBufferSource buffer = new MultiBufferSource();
		new SkinwalkerPatchRenderer().render(priest, EpicFightCapabilities.getEntityPatch(priest, LivingEntityPatch.class), null, buffer, new PoseStack(), 0, 1.0F);
		// Given a priest, which is not a skinwalker, the skinwalker patch renderer writes nothing
		// to the buffer.
		assertEquals(List.of(), buffer.lines());
	}

	@Test
	void theSummonsDrawWithMobsPlusMeshes() {
		// Both summons use Mobs Plus meshes and armatures but keep Iron's Spells' own textures.
		assertEquals("mesh epic_fight_mobs_plus:entity/horse entity_cutout_no_cull(irons_spellbooks:textures/entity/spectral_steed.png) alpha=1.0 "
				+ "overlay=655360 armature=epic_fight_mobs_plus:horse", frame(spawn("irons_spellbooks", "spectral_steed")));
		assertEquals("mesh epic_fight_mobs_plus:entity/polar_bear entity_cutout_no_cull(irons_spellbooks:textures/entity/summoned_polar_bear.png) "
				+ "alpha=1.0 overlay=655360 armature=epic_fight_mobs_plus:polar_bear", frame(spawn("irons_spellbooks", "summoned_polar_bear")));
	}
}
