/*
 * Checks the whitelist and blacklist filters, built from a collection or from varargs.
 */
package org.drasanor.bisquid.util;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.drasanor.bisquid.Filter;
import org.junit.Test;

public class FiltersTest {
	@Test
	public void whitelistsAndBlacklists() {
		Filter<String> white = Filters.createWhitelist(Arrays.asList("a", "b"));
		Filter<String> black = Filters.createBlacklist(Arrays.asList("a", "b"));
		assertTrue(white.allow("b"));
		assertFalse(white.allow("c"));
		assertFalse(black.allow("a"));
		assertTrue(black.allow("c"));

		// null counts as a listed item: the whitelist allows it and the blacklist refuses it.
		Filter<String> whiteItems = Filters.createWhitelist("a", null);
		Filter<String> blackItems = Filters.createBlacklist("a", null);
		assertTrue(whiteItems.allow(null));
		assertFalse(whiteItems.allow("c"));
		assertFalse(blackItems.allow(null));
		assertTrue(blackItems.allow("c"));
		// With no items, a whitelist allows nothing and a blacklist allows everything.
		assertFalse(Filters.<String>createWhitelist().allow("a"));
		assertTrue(Filters.<String>createBlacklist().allow("a"));
	}
}
