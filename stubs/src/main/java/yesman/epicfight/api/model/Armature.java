// Stand-in for Epic Fight's armature: a named skeleton with one pose matrix per joint.
package yesman.epicfight.api.model;

import java.util.Arrays;

import yesman.epicfight.api.utils.math.OpenMatrix4f;

public class Armature {
	private final String name;
	private final OpenMatrix4f[] poses;

	public Armature(String name, int jointCount) {
		this.name = name;
		this.poses = new OpenMatrix4f[jointCount];
		Arrays.setAll(poses, joint -> new OpenMatrix4f());
	}

	public OpenMatrix4f[] getPoseMatrices() {
		return poses;
	}

	@Override
	public String toString() {
		return name;
	}
}
