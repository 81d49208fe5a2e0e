/*
 * Runs every SynchronizedListTest case against SynchronizedLinkList built from the given items.
 */
package org.drasanor.bisquid.collection;

public class SynchronizedLinkListTest extends SynchronizedListTest {
	@Override
	protected SynchronizedList<String> list(String... items) {
		return new SynchronizedLinkList<String>(items);
	}
}
