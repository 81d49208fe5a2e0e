/*
 * Checks the plain and synchronized list iterators of this package, walking forward or backward
 * over standard lists and over the package's own lists. Each test drives an iterator with next,
 * previous, set, add or remove. It then compares the values returned, and the list left behind,
 * with the expected ones. The expectations set these iterators' own rules for where previous lands
 * and where add inserts.
 */
package org.drasanor.bisquid.collection;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import org.junit.Test;

public class ListIteratorTest {
	/**
	 * Drains the iterator into one string, then requires one more next to throw
	 * NoSuchElementException, so an exhausted iterator must fail rather than return null or repeat
	 * an element.
	 */
	private static String walk(ListIterator<String> it) {
		StringBuilder sb = new StringBuilder();
		while (it.hasNext())
			sb.append(it.next());
		try {
			it.next();
			fail();
		} catch (NoSuchElementException expected) {}
		return sb.toString();
	}

	@Test
	public void walksForwardAndBackward() {
		List<String> list = Arrays.asList("1", "2", "3");
		assertEquals("123", walk(new SimpleListIterator<String>(list)));
		// A false flag walks from the last element to the first; the synchronized form takes its
		// lock object before that flag.
		assertEquals("321", walk(new SimpleListIterator<String>(list, false)));
		assertEquals("123", walk(new SimpleSynchronizedListIterator<String>(list)));
		assertEquals("321", walk(new SimpleSynchronizedListIterator<String>(list, new Object(), false)));
		// On an empty list the first next already throws.
		assertEquals("", walk(new SimpleListIterator<String>(new ArrayList<String>(), false)));

		for (List<String> ours : Arrays.<List<String>>asList(new SynchronizedArrayList<String>("a", "b", "c"),
				new SynchronizedLinkList<String>("a", "b", "c"))) {
			List<String> seen = new ArrayList<String>();
			for (String item : ours)
				seen.add(item);
			assertEquals(Arrays.asList("a", "b", "c"), seen);
			// listIterator(n) starts so that the first next returns the element at index n.
			assertEquals("b", ours.listIterator(1).next());
			assertEquals("a", ours.listIterator(0).next());
		}
	}

	@Test
	public void stepsBackTowardTheStartOfTheWalk() {
		List<String> list = Arrays.asList("1", "2", "3");
		for (ListIterator<String> it : Arrays.<ListIterator<String>>asList(new SimpleListIterator<String>(list),
				new SimpleSynchronizedListIterator<String>(list))) {
			assertFalse(it.hasPrevious());
			it.next();
			it.next();
			// After next returned "1" and "2", previous steps one place further back:
			// previousIndex is 0, previous returns "1", nothing lies before it, and nextIndex is
			// 1.
			assertEquals(0, it.previousIndex());
			assertEquals("1", it.previous());
			assertFalse(it.hasPrevious());
			assertEquals(1, it.nextIndex());
		}
		ListIterator<String> back = new SimpleListIterator<String>(list, false);
		back.next();
		back.next();
		// On a backward walk, stepping back moves toward the end of the list: after "3" and "2",
		// previous returns "3" at index 2.
		assertEquals(2, back.previousIndex());
		assertEquals("3", back.previous());
		assertFalse(back.hasPrevious());
	}

	@Test
	public void changesTheElementItStandsOn() {
		List<String> list = new ArrayList<String>(Arrays.asList("a", "b", "c"));
		ListIterator<String> it = new SimpleSynchronizedListIterator<String>(list);
		it.next();
		it.next();
		// set replaces "b", the element last returned, and add puts "x" in front of it, giving [a,
		// x, B, c].
		it.set("B");
		it.add("x");
		assertEquals(Arrays.asList("a", "x", "B", "c"), list);
		it = new SimpleListIterator<String>(list, false);
		// A backward iterator's first next returns "c", so remove drops the last element.
		it.next();
		it.remove();
		assertEquals(Arrays.asList("a", "x", "B"), list);
	}

	@Test
	public void removesAndAddsOnAForwardWalkWithoutLosingItsPlace() {
		for (List<String> ours : Arrays.<List<String>>asList(new SynchronizedArrayList<String>("a", "b", "c", "d"),
				new SynchronizedLinkList<String>("a", "b", "c", "d"))) {
			StringBuilder seen = new StringBuilder();
			for (ListIterator<String> it = ours.listIterator(); it.hasNext();) {
				String item = it.next();
				seen.append(item);
				// Removing "a" and "b" must not skip "c", and the "x" added in front of "c" must
				// not be visited, so seen stays "abcd" and the list ends as [x, c, d].
				if (item.equals("a") || item.equals("b"))
					it.remove();
				else if (item.equals("c"))
					it.add("x");
			}
			assertEquals("abcd", seen.toString());
			assertEquals(Arrays.asList("x", "c", "d"), ours);
		}
	}
}
