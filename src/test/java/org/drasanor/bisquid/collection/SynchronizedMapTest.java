/*
 * Checks SynchronizedMap against the java.util.Map contract. put returns the value it replaces, or
 * null for a new key. The map keeps insertion order in values() and in its printed form. The
 * second test replaces and removes the first and the last entries.
 */
package org.drasanor.bisquid.collection;

import static org.junit.Assert.*;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

import org.junit.Test;

public class SynchronizedMapTest {
	@Test
	public void putsGetsAndRemoves() {
		SynchronizedMap<String, Integer> map = new SynchronizedMap<String, Integer>();
		assertNull(map.put("a", 1));
		assertNull(map.put("b", 2));
		assertNull(map.put("c", 3));
		assertEquals(Integer.valueOf(1), map.get("a"));
		assertNull(map.get("x"));
		assertTrue(map.containsKey("a"));
		assertFalse(map.containsKey("x"));
		assertTrue(map.containsValue(3));
		assertEquals(new HashSet<String>(Arrays.asList("a", "b", "c")), map.keySet());
		// Comparing with a List requires values() to return a List in insertion order.
		assertEquals(Arrays.asList(1, 2, 3), map.values());
		assertEquals(3, map.entrySet().size());
		// An entry equal to a standard Map entry with the same key and value must be found in
		// entrySet.
		assertTrue(map.entrySet().contains(new AbstractMap.SimpleEntry<String, Integer>("b", 2)));
		// Entries print as {key, value} in insertion order.
		assertEquals("[{a, 1}, {b, 2}, {c, 3}]", map.toString());

		map.putAll(Collections.singletonMap("d", 4));
		assertEquals(4, map.size());
		// Removing an absent key returns null.
		assertNull(map.remove("x"));
	}

	@Test
	public void replacesAndRemovesExistingKeysAtBothEnds() {
		Map<String, Integer> map = new SynchronizedMap<String, Integer>();
		map.put("a", 1);
		map.put("b", 2);
		map.put("c", 3);
		assertEquals(Integer.valueOf(3), map.put("c", 30));
		assertEquals(Integer.valueOf(1), map.put("a", 10));
		assertEquals(3, map.size());
		assertEquals(Integer.valueOf(10), map.get("a"));
		assertEquals(Integer.valueOf(10), map.remove("a"));
		assertEquals(Integer.valueOf(30), map.remove("c"));
		// With both ends removed, only "b" remains.
		assertEquals("[{b, 2}]", map.toString());
		assertEquals(1, map.size());
	}
}
