// Stand-in for Minecraft's NBT compound: named values in a map.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public void putUUID(String key, UUID value) {
		values.put(key, value);
	}

	public boolean hasUUID(String key) {
		return values.get(key) instanceof UUID;
	}

	public UUID getUUID(String key) {
		return (UUID) values.get(key);
	}

	public void putBoolean(String key, boolean value) {
		values.put(key, value);
	}

	public boolean getBoolean(String key) {
		return values.get(key) instanceof Boolean value && value;
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
