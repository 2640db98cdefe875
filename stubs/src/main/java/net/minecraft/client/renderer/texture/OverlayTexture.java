// Stand-in for Minecraft's overlay texture coordinates (the red hurt tint).
package net.minecraft.client.renderer.texture;

public final class OverlayTexture {
	private OverlayTexture() {
	}

	public static int pack(int u, int v) {
		return u | v << 16;
	}

	public static int v(boolean hurt) {
		return hurt ? 3 : 10;
	}
}
