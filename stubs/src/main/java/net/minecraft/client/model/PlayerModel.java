// Stand-in for Minecraft's player model: the layer it was baked from and its arm width.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends EntityModel<T> {
	private final ModelPart root;
	private final boolean slim;

	public PlayerModel(ModelPart root, boolean slim) {
		this.root = root;
		this.slim = slim;
	}

	@Override
	public String toString() {
		return root.layer().model() + (slim ? " slim" : " wide");
	}
}
