// Stand-in for Epic Fight's attributes.
package yesman.epicfight.registry.entries;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;

public final class EpicFightAttributes {
	public static final Holder<Attribute> WEIGHT = register("weight", 0.0D);
	public static final Holder<Attribute> ARMOR_NEGATION = register("armor_negation", 0.0D);
	public static final Holder<Attribute> IMPACT = register("impact", 0.5D);
	public static final Holder<Attribute> MAX_STRIKES = register("max_strikes", 1.0D);
	public static final Holder<Attribute> STUN_ARMOR = register("stun_armor", 0.0D);
	public static final Holder<Attribute> OFFHAND_ATTACK_SPEED = register("offhand_attack_speed", 4.0D);
	public static final Holder<Attribute> OFFHAND_MAX_STRIKES = register("offhand_max_strikes", 1.0D);
	public static final Holder<Attribute> OFFHAND_ARMOR_NEGATION = register("offhand_armor_negation", 0.0D);
	public static final Holder<Attribute> OFFHAND_IMPACT = register("offhand_impact", 0.5D);

	private EpicFightAttributes() {
	}

	/**
	 * Creates the attribute directly with no value range and no registry entry, unlike Epic
	 * Fight's registered ranged attributes.
	 */
	private static Holder<Attribute> register(String name, double defaultValue) {
		return Holder.direct(new Attribute("epicfight:" + name, defaultValue));
	}
}
