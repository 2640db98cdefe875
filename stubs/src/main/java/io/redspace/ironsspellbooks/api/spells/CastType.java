// Stand-in for the spells mod's cast types.
package io.redspace.ironsspellbooks.api.spells;

public enum CastType {
	INSTANT, LONG, CONTINUOUS
}
