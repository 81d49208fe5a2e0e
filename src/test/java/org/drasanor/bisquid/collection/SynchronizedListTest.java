/*
 * Holds the test cases shared by the SynchronizedList implementations. Each subclass supplies
 * list(...) to build its own kind, and JUnit runs every test here against it. The tests carry one
 * list through a chain of adds, replacements, removals and filters, checking its printed form or
 * contents after the steps. They also check bounds errors, null handling, growth and the shared
 * lock.
 */
package org.drasanor.bisquid.collection;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.drasanor.bisquid.Callback;
import org.drasanor.bisquid.util.Filters;
import org.junit.Test;

/**
 * The calls of a SynchronizedList, run on each implementation by a subclass.
 */
public abstract class SynchronizedListTest {
	/**
	 * Builds a fresh list of the tested kind holding the items in order; with no items it must be
	 * empty.
	 */
	protected abstract SynchronizedList<String> list(String... items);

	@Test
	public void addsFindsAndRemoves() {
		SynchronizedList<String> list = list("a", "b");
		list.add("c");
		list.add(0, "z");
		// Both items are inserted at index 1 in the order given: [z, y, x, a, b, c].
		assertTrue(list.addAll(1, "y", "x"));
		assertTrue(list.addAll(Arrays.asList("d")));
		// The Callback form converts each Integer before adding it, so 1 and 2 become "n1" and
		// "n2".
		assertTrue(list.addAll(new Callback<String, Integer>() {
			@Override
			public String callback(Integer i) {
				return "n" + i;
			}
		}, 1, 2));
		assertEquals("[z, y, x, a, b, c, d, n1, n2]", list.toString());
		// set returns the value it replaced; afterwards "a" sits at indices 3 and 4, which indexOf
		// and lastIndexOf must tell apart.
		assertEquals("b", list.set(4, "a"));
		assertEquals(3, list.indexOf("a"));
		assertEquals(4, list.lastIndexOf("a"));
		assertTrue(list.contains("n2"));
		assertEquals("z", list.remove(0));
		assertTrue(list.remove("c"));
		assertFalse(list.remove("q"));
		// removeAll returns false because "q" is absent, yet "n1" is still removed, as the text at
		// the next check shows.
		assertFalse(list.removeAll("n1", "q"));
		// applyFilter keeps only the items the filter allows, and it returns true here because "x"
		// was dropped.
		assertTrue(list.applyFilter(Filters.createBlacklist("x")));
		assertEquals("[y, a, a, d, n2]", list.toString());
		// retainAll drops "y" and "d" and keeps both copies of "a".
		assertTrue(list.retainAll("a", "n2"));
		assertArrayEquals(new Object[] { "a", "a", "n2" }, list.toArray());
		assertEquals("[a, a]", list.subList(0, 2).toString());
		assertEquals(3, list.size());

		try {
			list.get(3);
			fail();
		} catch (IndexOutOfBoundsException expected) {}
		// A null filter must raise IllegalArgumentException, not NullPointerException.
		try {
			list.applyFilter(null);
			fail();
		} catch (IllegalArgumentException expected) {}
	}

	/** Checks that size, get, indexOf, lastIndexOf, toArray and iteration agree with the text. */
	private static void assertList(String expected, SynchronizedList<String> list) {
		assertEquals(expected, list.toString());
		List<String> walked = new ArrayList<String>();
		for (String item : list)
			walked.add(item);
		assertEquals(expected, walked.toString());
		assertEquals(expected, Arrays.toString(list.toArray()));
		assertEquals(walked.size(), list.size());
		// indexOf and lastIndexOf can equal i only when the expected items are distinct, and every
		// call of this helper keeps that rule.
		for (int i = 0; i < walked.size(); i++) {
			assertEquals(walked.get(i), list.get(i));
			assertEquals(i, list.indexOf(walked.get(i)));
			assertEquals(i, list.lastIndexOf(walked.get(i)));
		}
	}

	@Test
	public void insertsAndRemovesAtBothEndsAndInTheMiddle() {
		SynchronizedList<String> list = list("a", "b", "c");
		assertEquals("b", list.set(1, "B"));
		assertList("[a, B, c]", list);
		// Inserting at 0 and then at 1 covers the head and the middle; the removals below take the
		// head, the tail and an item by value.
		list.add(0, "z");
		assertList("[z, a, B, c]", list);
		list.add(1, "y");
		assertList("[z, y, a, B, c]", list);
		assertEquals("z", list.remove(0));
		assertList("[y, a, B, c]", list);
		assertEquals("c", list.remove(3));
		assertList("[y, a, B]", list);
		assertTrue(list.remove("y"));
		assertList("[a, B]", list);
		list.add("q");
		assertList("[a, B, q]", list);
		assertTrue(list.applyFilter(Filters.createBlacklist("a")));
		assertList("[B, q]", list);
		// Filtering away the tail and then appending checks that adds still land after the new
		// last element.
		assertTrue(list.applyFilter(Filters.createBlacklist("q")));
		list.add("d");
		assertList("[B, d]", list);
		assertTrue(list.remove("d"));
		assertList("[B]", list);
		assertTrue(list.remove("B"));
		// Emptying the list and adding again checks that an emptied list still accepts items.
		assertList("[]", list);
		list.add("e");
		assertList("[e]", list);
	}

	@Test
	public void insertsAndCopiesUpToTheEnd() {
		SynchronizedList<String> list = list();
		// Inserting at index 0 of an empty list is valid, and so is inserting at 1 with one item:
		// an index equal to the size appends.
		list.add(0, "a");
		assertTrue(list.addAll(1, "b", "c"));
		assertList("[a, b, c]", list);
		assertEquals("[a, b, c]", list.subList(0, 3).toString());
		assertArrayEquals(new String[] { "a", "b", "c" }, list.toArray(new String[0]));
		try {
			// Index 4 is beyond the size of 3, so IndexOutOfBoundsException is required.
			list.add(4, "x");
			fail();
		} catch (IndexOutOfBoundsException expected) {}
	}

	@Test
	public void refusesNullsOnlyWhenToggledOff() {
		// Nulls are accepted until allowNull(false), and a null already held stays in the list.
		SynchronizedList<String> list = list("a", null);
		list.allowNull(false);
		try {
			list.add(null);
			fail();
		} catch (NullPointerException expected) {}
		// addAll adds "c", skips the null and returns false, so false means that not every item
		// was added.
		assertFalse(list.addAll("c", null));
		assertEquals("[a, null, c]", list.toString());
		assertEquals(1, list.indexOf(null));
	}

	@Test
	public void growsPastItsFirstCapacity() {
		SynchronizedList<String> list = list();
		// Fifty adds make the list grow; the insert at 1 then shifts "49" from index 49 to 50, and
		// "y" lands at 51.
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
		// setLock replaces the object the list uses as its lock, and getLock returns that same
		// object.
		list.setLock(lock);
		assertSame(lock, list.getLock());
		// Calling get while already holding the shared lock must not block, since Java monitors
		// are reentrant for the thread that owns them.
		synchronized (lock) {
			assertEquals("b", list.get(1));
		}
		try {
			// A null lock is refused with IllegalArgumentException.
			list.setLock(null);
			fail();
		} catch (IllegalArgumentException expected) {}
	}
}
