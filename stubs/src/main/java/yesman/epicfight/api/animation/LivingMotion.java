// Stand-in for Epic Fight's living motion, with ids shared across every motion enum.
package yesman.epicfight.api.animation;

public interface LivingMotion {
	ExtendableEnumManager<LivingMotion> ENUM_MANAGER = new ExtendableEnumManager<>();

	int universalOrdinal();
}
