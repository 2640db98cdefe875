// Stand-in for Mojang's pose stack: only the push and pop depth is kept.
package com.mojang.blaze3d.vertex;

public class PoseStack {
	private int depth;

	public void pushPose() {
		depth++;
	}

	public void popPose() {
		if (depth == 0) {
			throw new IllegalStateException("Pose stack popped below its base");
		}
		depth--;
	}

	/** True when every push has been popped. */
	public boolean clear() {
		return depth == 0;
	}
}
