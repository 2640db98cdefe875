// Stand-in for Minecraft's client-side player entry: a player's UUID and skin.
package net.minecraft.client.multiplayer;

import java.util.UUID;

import net.minecraft.client.resources.PlayerSkin;

public record PlayerInfo(UUID id, PlayerSkin getSkin) {
}
