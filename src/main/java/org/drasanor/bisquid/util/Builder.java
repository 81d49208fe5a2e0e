package org.drasanor.bisquid.util;

/**
 * A callback to construct some other object, having little relation to the object that created it.
 *
 * @param <T> the type constructed by this builder.
 */
public interface Builder<T> {
	
	/**
	 * Construct a new object of the proper type.
	 * @return a new object
	 */
	public T build();
}
