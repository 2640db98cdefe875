package com.mirotor.efxisns.compat.irons_spellbooks.client;

import com.mirotor.efxisns.entity.SkinwalkerEntity;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.resources.ResourceLocation;

/**
 * Resolves the skin a skinwalker wears: the copied player's skin as the client knows it, else the
 * default skin for that UUID, or for the skinwalker's own UUID when nothing was copied.
 */
public final class SkinwalkerSkinResolver {
	private SkinwalkerSkinResolver() {
	}

	public static ResourceLocation texture(SkinwalkerEntity entity) {
		return skin(entity).texture();
	}

	/**
	 * The slim or wide answer picks the arm model, so it must come from the same resolved skin as
	 * the texture.
	 */
	public static boolean slim(SkinwalkerEntity entity) {
		return skin(entity).model() == PlayerSkin.Model.SLIM;
	}

	/**
	 * Player info exists only for players the client's connection knows. With no connection, or an
	 * unknown UUID, the default skin is derived from the UUID itself, so some skin is always
	 * returned.
	 */
	private static PlayerSkin skin(SkinwalkerEntity entity) {
		UUID uuid = entity.getCopiedPlayerUuid().orElse(entity.getUUID());
		ClientPacketListener connection = Minecraft.getInstance().getConnection();
		PlayerInfo playerInfo = connection == null ? null : connection.getPlayerInfo(uuid);
		return playerInfo != null ? playerInfo.getSkin() : DefaultPlayerSkin.get(uuid);
	}
}
