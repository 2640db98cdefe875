// Stand-in for Minecraft's attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public final class Attributes {
	public static final Holder<Attribute> ARMOR = register("armor", 0.0D);
	public static final Holder<Attribute> ATTACK_DAMAGE = register("attack_damage", 2.0D);
	public static final Holder<Attribute> ATTACK_KNOCKBACK = register("attack_knockback", 0.0D);
	public static final Holder<Attribute> ENTITY_INTERACTION_RANGE = register("entity_interaction_range", 3.0D);
	public static final Holder<Attribute> FOLLOW_RANGE = register("follow_range", 32.0D);
	public static final Holder<Attribute> MAX_HEALTH = register("max_health", 20.0D);
	public static final Holder<Attribute> MOVEMENT_SPEED = register("movement_speed", 0.7D);

	private Attributes() {
	}

	/**
	 * Holders are direct here, outside the attribute registry, and carry no value range.
	 */
	private static Holder<Attribute> register(String name, double defaultValue) {
		return Holder.direct(new Attribute("minecraft:" + name, defaultValue));
	}
}
