// Stand-in for Minecraft's JSON reading helpers.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.function.Function;
import java.util.function.Predicate;

public final class GsonHelper {
	private GsonHelper() {
	}

	public static boolean isValidNode(JsonObject json, String key) {
		return json != null && json.get(key) != null && !json.get(key).isJsonNull();
	}

	private static <T> T convert(JsonElement element, String name, String type, Predicate<JsonElement> valid, Function<JsonElement, T> value) {
		if (element == null || !valid.test(element)) {
			throw new JsonSyntaxException("Expected " + name + " to be a " + type + ", was " + element);
		}
		return value.apply(element);
	}

	private static <T> T get(JsonObject json, String key, String type, Predicate<JsonElement> valid, Function<JsonElement, T> value) {
		if (!json.has(key)) {
			throw new JsonSyntaxException("Missing " + key + ", expected to find a " + type);
		}
		return convert(json.get(key), key, type, valid, value);
	}

	private static boolean isNumber(JsonElement element) {
		return element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber();
	}

	/**
	 * Only JSON booleans pass here; Minecraft accepts any primitive, so a string "true" reads as
	 * true there but throws here.
	 */
	private static boolean isBoolean(JsonElement element) {
		return element.isJsonPrimitive() && element.getAsJsonPrimitive().isBoolean();
	}

	public static JsonObject convertToJsonObject(JsonElement element, String name) {
		return convert(element, name, "JsonObject", JsonElement::isJsonObject, JsonElement::getAsJsonObject);
	}

	public static String convertToString(JsonElement element, String name) {
		return convert(element, name, "string", JsonElement::isJsonPrimitive, JsonElement::getAsString);
	}

	public static JsonObject getAsJsonObject(JsonObject json, String key) {
		return get(json, key, "JsonObject", JsonElement::isJsonObject, JsonElement::getAsJsonObject);
	}

	public static JsonObject getAsJsonObject(JsonObject json, String key, JsonObject fallback) {
		return json.has(key) ? getAsJsonObject(json, key) : fallback;
	}

	public static JsonArray getAsJsonArray(JsonObject json, String key) {
		return get(json, key, "JsonArray", JsonElement::isJsonArray, JsonElement::getAsJsonArray);
	}

	public static float getAsFloat(JsonObject json, String key) {
		return get(json, key, "Float", GsonHelper::isNumber, JsonElement::getAsFloat);
	}

	public static float getAsFloat(JsonObject json, String key, float fallback) {
		return json.has(key) ? getAsFloat(json, key) : fallback;
	}

	public static double getAsDouble(JsonObject json, String key, double fallback) {
		return json.has(key) ? get(json, key, "Double", GsonHelper::isNumber, JsonElement::getAsDouble) : fallback;
	}

	public static int getAsInt(JsonObject json, String key, int fallback) {
		return json.has(key) ? get(json, key, "Int", GsonHelper::isNumber, JsonElement::getAsInt) : fallback;
	}

	public static boolean getAsBoolean(JsonObject json, String key) {
		return get(json, key, "Boolean", GsonHelper::isBoolean, JsonElement::getAsBoolean);
	}

	public static boolean getAsBoolean(JsonObject json, String key, boolean fallback) {
		return json.has(key) ? getAsBoolean(json, key) : fallback;
	}
}
