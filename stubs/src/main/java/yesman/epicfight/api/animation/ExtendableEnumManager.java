// Stand-in for Epic Fight's enum id manager: each constant gets the next id.
package yesman.epicfight.api.animation;

import java.util.ArrayList;
import java.util.List;

public class ExtendableEnumManager<T> {
	private final List<T> values = new ArrayList<>();

	public int assign(T value) {
		values.add(value);
		return values.size() - 1;
	}

	public T get(int id) {
		return values.get(id);
	}
}
