// Stand-in for Epic Fight's event before a mesh is drawn; a listener may cancel the draw.
package yesman.epicfight.api.client.event.types.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;

import yesman.epicfight.api.client.model.SkinnedMesh;
import yesman.epicfight.client.renderer.patched.entity.PatchedEntityRenderer;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class PrepareModelEvent {
	private final SkinnedMesh mesh;
	private boolean canceled;

	public PrepareModelEvent(PatchedEntityRenderer<?, ?, ?, ?> renderer, SkinnedMesh mesh, LivingEntityPatch<?> entitypatch,
							 MultiBufferSource buffer, PoseStack poseStack, int packedLight, float partialTicks) {
		// Only the mesh is kept here, while Epic Fight's event also keeps its other arguments.
		this.mesh = mesh;
	}

	public SkinnedMesh getMesh() {
		return mesh;
	}

	public boolean isCanceled() {
		return canceled;
	}

	public void setCanceled(boolean canceled) {
		this.canceled = canceled;
	}
}
