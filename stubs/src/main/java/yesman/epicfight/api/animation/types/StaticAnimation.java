// Stand-in for Epic Fight's animation: a named key.
package yesman.epicfight.api.animation.types;

public class StaticAnimation {
	private final String key;

	public StaticAnimation(String key) {
		this.key = key;
	}

	@Override
	public String toString() {
		return key;
	}
}
