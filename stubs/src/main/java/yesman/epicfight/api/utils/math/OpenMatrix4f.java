// Stand-in for Epic Fight's matrix; poses are not computed here.
package yesman.epicfight.api.utils.math;

public class OpenMatrix4f {
}
