package org.drasanor.bisquid.collection;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.drasanor.bisquid.Callback;
import org.drasanor.bisquid.util.Filters;
import org.junit.Test;

/**
 * The calls of a SynchronizedList, run on each implementation by a subclass.
 */
public abstract class SynchronizedListTest {
	protected abstract SynchronizedList<String> list(String... items);

	@Test
	public void addsFindsAndRemoves() {
		SynchronizedList<String> list = list("a", "b");
		list.add("c");
		list.add(0, "z");
		assertTrue(list.addAll(1, "y", "x"));
		assertTrue(list.addAll(Arrays.asList("d")));
		assertTrue(list.addAll(new Callback<String, Integer>() {
			@Override
			public String callback(Integer i) {
				return "n" + i;
			}
		}, 1, 2));
		assertEquals("[z, y, x, a, b, c, d, n1, n2]", list.toString());
		assertEquals("b", list.set(4, "a"));
		assertEquals(3, list.indexOf("a"));
		assertEquals(4, list.lastIndexOf("a"));
		assertTrue(list.contains("n2"));
		assertEquals("z", list.remove(0));
		assertTrue(list.remove("c"));
		assertFalse(list.remove("q"));
		assertFalse(list.removeAll("n1", "q"));
		assertTrue(list.applyFilter(Filters.createBlacklist("x")));
		assertEquals("[y, a, a, d, n2]", list.toString());
		assertTrue(list.retainAll("a", "n2"));
		assertArrayEquals(new Object[] { "a", "a", "n2" }, list.toArray());
		assertEquals("[a, a]", list.subList(0, 2).toString());
		assertEquals(3, list.size());

		try {
			list.get(3);
			fail();
		} catch (IndexOutOfBoundsException expected) {}
		try {
			list.applyFilter(null);
			fail();
		} catch (IllegalArgumentException expected) {}
	}

	@Test
	public void refusesNullsOnlyWhenToggledOff() {
		SynchronizedList<String> list = list("a", null);
		list.allowNull(false);
		try {
			list.add(null);
			fail();
		} catch (NullPointerException expected) {}
		assertFalse(list.addAll("c", null));
		assertEquals("[a, null, c]", list.toString());
		assertEquals(1, list.indexOf(null));
	}

	@Test
	public void growsPastItsFirstCapacity() {
		SynchronizedList<String> list = list();
		for (int i = 0; i < 50; i++)
			list.add("" + i);
		list.add(1, "x");
		list.add("y");
		assertEquals(52, list.size());
		assertEquals("x", list.get(1));
		assertEquals("49", list.get(50));
		assertEquals("y", list.get(51));
	}

	@Test
	public void sharesItsLock() {
		SynchronizedList<String> list = list("a", "b", "c");
		Object lock = new Object();
		list.setLock(lock);
		assertSame(lock, list.getLock());
		synchronized (lock) {
			assertEquals("b", list.get(1));
		}
		try {
			list.setLock(null);
			fail();
		} catch (IllegalArgumentException expected) {}
	}
}
