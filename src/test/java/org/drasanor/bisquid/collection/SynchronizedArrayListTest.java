/*
 * Runs every SynchronizedListTest case against SynchronizedArrayList built from the given items.
 */
package org.drasanor.bisquid.collection;

public class SynchronizedArrayListTest extends SynchronizedListTest {
	@Override
	protected SynchronizedList<String> list(String... items) {
		return new SynchronizedArrayList<String>(items);
	}
}
