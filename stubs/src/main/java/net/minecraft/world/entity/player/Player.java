// Stand-in for Minecraft's player: a living entity with a game mode.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	/**
	 * The game reads the mode from its game-mode handler instead.
	 */
	private GameType gameMode = GameType.SURVIVAL;

	public Player(Level level) {
		super(EntityType.PLAYER, level);
	}

	public void setGameMode(GameType gameMode) {
		this.gameMode = gameMode;
	}

	public boolean isSpectator() {
		return gameMode == GameType.SPECTATOR;
	}

	public boolean isCreative() {
		return gameMode == GameType.CREATIVE;
	}
}
