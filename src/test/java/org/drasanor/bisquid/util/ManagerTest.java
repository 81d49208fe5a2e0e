/*
 * Checks that Manager builds items by matching the given arguments to a constructor of the managed
 * class, and keeps each created item in creation order.
 */
package org.drasanor.bisquid.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class ManagerTest {
	public static class Item implements Manageable {
		final Object value;

		public Item(String value) {
			this.value = value;
		}

		/**
		 * Unmanageable puts this constructor out of reach, so createItem(5) finds no match.
		 */
		@Unmanageable
		public Item(Integer value) {
			this.value = value;
		}
	}

	@Test
	public void createsItemsByReflection() {
		Manager<Item> manager = new Manager<Item>(Item.class) {
			private static final long serialVersionUID = 1L;
		};
		Item x = manager.createItem("x");
		Item y = manager.createItem("y");
		assertEquals("x", x.value);
		assertEquals(java.util.Arrays.asList(x, y), manager.items());

		assertNull(manager.createItem(5));
		// No constructor takes a Double; a failed creation returns null and records nothing.
		assertNull(manager.createItem(1.5));
		assertEquals(2, manager.items().size());
	}
}
