// Stand-in for Minecraft's attribute set of an entity type: base values by attribute.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public class AttributeSupplier {
	private final Map<Holder<Attribute>, Double> values;

	private AttributeSupplier(Map<Holder<Attribute>, Double> values) {
		this.values = new LinkedHashMap<>(values);
	}

	/**
	 * A missing attribute gives its default here; the game throws instead.
	 */
	public double getValue(Holder<Attribute> attribute) {
		return values.getOrDefault(attribute, attribute.value().defaultValue());
	}

	public static class Builder {
		private final Map<Holder<Attribute>, Double> values = new LinkedHashMap<>();

		public Builder() {
		}

		public Builder(AttributeSupplier supplier) {
			values.putAll(supplier.values);
		}

		public Builder add(Holder<Attribute> attribute) {
			return add(attribute, attribute.value().defaultValue());
		}

		public Builder add(Holder<Attribute> attribute, double value) {
			values.put(attribute, value);
			return this;
		}

		public boolean hasAttribute(Holder<Attribute> attribute) {
			return values.containsKey(attribute);
		}

		public Map<Holder<Attribute>, Double> values() {
			return values;
		}

		public AttributeSupplier build() {
			return new AttributeSupplier(values);
		}
	}
}
