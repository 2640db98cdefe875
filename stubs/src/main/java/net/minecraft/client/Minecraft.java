// Stand-in for Minecraft's client: the local player, glowing, the render dispatcher and the connection.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	@Nullable
	public Player player;
	private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
	private final ClientPacketListener connection = new ClientPacketListener();

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	/**
	 * Only the entity's own glowing flag counts here; Minecraft also outlines players for a
	 * spectator holding its outline key.
	 */
	public boolean shouldEntityAppearGlowing(Entity entity) {
		return entity.isCurrentlyGlowing();
	}

	public EntityRenderDispatcher getEntityRenderDispatcher() {
		return entityRenderDispatcher;
	}

	public ClientPacketListener getConnection() {
		return connection;
	}
}
