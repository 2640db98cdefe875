// Stand-in for Minecraft's entity type: a factory and a category, registered by id; sizes are not simulated.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.PolarBear;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
	/**
	 * Only the polar bear has a factory here, so create on any other type throws
	 * NullPointerException, where Minecraft builds the entity.
	 */
	public static final EntityType<Player> PLAYER = register("player", Builder.of(null, MobCategory.MISC));
	public static final EntityType<PathfinderMob> WOLF = register("wolf", Builder.of(null, MobCategory.CREATURE));
	public static final EntityType<AbstractHorse> HORSE = register("horse", Builder.of(null, MobCategory.CREATURE));
	public static final EntityType<AbstractHorse> SKELETON_HORSE = register("skeleton_horse", Builder.of(null, MobCategory.CREATURE));
	public static final EntityType<PathfinderMob> CAT = register("cat", Builder.of(null, MobCategory.CREATURE));
	public static final EntityType<PathfinderMob> FOX = register("fox", Builder.of(null, MobCategory.CREATURE));
	public static final EntityType<PolarBear> POLAR_BEAR = register("polar_bear", Builder.of(PolarBear::new, MobCategory.CREATURE));

	private final EntityFactory<T> factory;
	private final MobCategory category;

	private EntityType(EntityFactory<T> factory, MobCategory category) {
		this.factory = factory;
		this.category = category;
	}

	private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder) {
		return BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.withDefaultNamespace(name), builder.build(name));
	}

	public T create(Level level) {
		return factory.create(this, level);
	}

	public MobCategory getCategory() {
		return category;
	}

	/**
	 * Gives the registry id here, such as minecraft:horse; Minecraft gives the translation key,
	 * such as entity.minecraft.horse.
	 */
	@Override
	public String toString() {
		return String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(this));
	}

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private final MobCategory category;

		private Builder(EntityFactory<T> factory, MobCategory category) {
			this.factory = factory;
			this.category = category;
		}

		public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory, category);
		}

		public Builder<T> sized(float width, float height) {
			return this;
		}

		public EntityType<T> build(String name) {
			return new EntityType<>(factory, category);
		}
	}
}
