// Stand-in for Minecraft's profiler; nothing is measured here.
package net.minecraft.util.profiling;

public interface ProfilerFiller {
	ProfilerFiller EMPTY = new ProfilerFiller() {
	};
}
