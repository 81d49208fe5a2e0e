package org.drasanor.bisquid;

/**
 * Decides whether an item is wanted: allow returns true to keep it.
 */
public interface Filter<T> {
	public boolean allow(T item);
}
