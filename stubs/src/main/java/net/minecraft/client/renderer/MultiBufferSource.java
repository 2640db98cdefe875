// Stand-in for Minecraft's buffer source: drawing is recorded as one line per draw, not rendered.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class MultiBufferSource {
	private final List<String> lines = new ArrayList<>();

	public void add(String line) {
		lines.add(line);
	}

	public List<String> lines() {
		return lines;
	}
}
