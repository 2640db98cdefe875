// Stand-in for Epic Fight's event hook: listeners by id, called in order on post.
package yesman.epicfight.api.event;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public class EventHook<T> {
	private final Map<String, Consumer<T>> listeners = new LinkedHashMap<>();

	public void registerEvent(Consumer<T> listener, String id) {
		if (listeners.putIfAbsent(id, listener) != null) {
			throw new IllegalArgumentException("Duplicate listener id " + id);
		}
	}

	public T post(T event) {
		listeners.values().forEach(listener -> listener.accept(event));
		return event;
	}
}
