// Stand-in for Minecraft's client connection: the player entries the client knows.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.jetbrains.annotations.Nullable;

public class ClientPacketListener {
	private final Map<UUID, PlayerInfo> players = new HashMap<>();

	public void addPlayerInfo(PlayerInfo info) {
		players.put(info.id(), info);
	}

	@Nullable
	public PlayerInfo getPlayerInfo(UUID id) {
		return players.get(id);
	}
}
