// Stand-in for Epic Fight's render engine: the item renderer for a stack.
package yesman.epicfight.client.events.engine;

import net.minecraft.world.item.ItemStack;

import yesman.epicfight.client.renderer.patched.item.RenderItemBase;

public class RenderEngine {
	private static final RenderEngine INSTANCE = new RenderEngine();
	private final RenderItemBase itemRenderer = new RenderItemBase();

	public static RenderEngine getInstance() {
		return INSTANCE;
	}

	/**
	 * Every stack gets this one shared renderer here, whereas Epic Fight picks a renderer per
	 * item.
	 */
	public RenderItemBase getItemRenderer(ItemStack stack) {
		return itemRenderer;
	}
}
