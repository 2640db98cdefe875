// Stand-in for Minecraft's level: players and entities with positions; joining and ticking post NeoForge's events.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

import org.jetbrains.annotations.Nullable;

public class Level {
	public final boolean isClientSide;
	private final List<Player> players = new ArrayList<>();
	private final List<Entity> entities = new ArrayList<>();

	public Level(boolean isClientSide) {
		this.isClientSide = isClientSide;
	}

	public List<? extends Player> players() {
		return players;
	}

	public List<Entity> getEntities() {
		return entities;
	}

	@Nullable
	public Player getPlayerByUUID(UUID uuid) {
		return players.stream().filter(player -> player.getUUID().equals(uuid)).findFirst().orElse(null);
	}

	/**
	 * Adds the entity before posting the join event and ignores cancellation, always returning
	 * true; the game skips an entity whose join event is cancelled.
	 */
	public boolean addFreshEntity(Entity entity) {
		entities.add(entity);
		if (entity instanceof Player player) {
			players.add(player);
		}
		NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
		return true;
	}

	public void tick() {
		for (Entity entity : List.copyOf(entities)) {
			entity.tick();
			NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
		}
	}
}
