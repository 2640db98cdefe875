// Stand-in for Epic Fight's animator: living animations by motion, and the animation last played.
package yesman.epicfight.api.animation;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.MultiBufferSource;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;

public class Animator {
	private final Map<LivingMotion, AssetAccessor<? extends StaticAnimation>> livingAnimations = new LinkedHashMap<>();
	private AssetAccessor<? extends StaticAnimation> playing;

	public void addLivingAnimation(LivingMotion motion, AssetAccessor<? extends StaticAnimation> animation) {
		livingAnimations.put(motion, animation);
	}

	public AssetAccessor<? extends StaticAnimation> getLivingAnimation(LivingMotion motion, AssetAccessor<? extends StaticAnimation> fallback) {
		return livingAnimations.getOrDefault(motion, fallback);
	}

	public Map<LivingMotion, AssetAccessor<? extends StaticAnimation>> getLivingAnimations() {
		return livingAnimations;
	}

	public void playAnimation(AssetAccessor<? extends StaticAnimation> animation, float transitionTime) {
		// transitionTime is ignored and the animation is simply recorded, while Epic Fight's
		// animator uses it to time the transition.
		playing = animation;
	}

	public AssetAccessor<? extends StaticAnimation> getPlayingAnimation() {
		return playing;
	}

	public void renderDebuggingInfoForAllLayers(PoseStack poseStack, MultiBufferSource buffer, float partialTicks) {
		buffer.add("debug playing=" + (playing == null ? null : playing.get()));
	}
}
