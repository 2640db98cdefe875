// Stand-in for NeoForge's attribute modification event: attribute builders by type, which has/add read and change.
package net.neoforged.neoforge.event.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.neoforged.bus.api.Event;

public class EntityAttributeModificationEvent extends Event {
	private final Map<EntityType<? extends LivingEntity>, AttributeSupplier.Builder> builders = new LinkedHashMap<>();

	public EntityAttributeModificationEvent(Map<EntityType<? extends LivingEntity>, AttributeSupplier> suppliers) {
		suppliers.forEach((type, supplier) -> builders.put(type, new AttributeSupplier.Builder(supplier)));
	}

	public boolean has(EntityType<? extends LivingEntity> type, Holder<Attribute> attribute) {
		AttributeSupplier.Builder builder = builders.get(type);
		return builder != null && builder.hasAttribute(attribute);
	}

	public void add(EntityType<? extends LivingEntity> type, Holder<Attribute> attribute) {
		add(type, attribute, attribute.value().defaultValue());
	}

	public void add(EntityType<? extends LivingEntity> type, Holder<Attribute> attribute, double value) {
		builders.computeIfAbsent(type, key -> new AttributeSupplier.Builder()).add(attribute, value);
	}

	public Map<EntityType<? extends LivingEntity>, AttributeSupplier.Builder> getBuilders() {
		return builders;
	}
}
