// Stand-in for Minecraft's synced data serializer; only its value type matters here.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
