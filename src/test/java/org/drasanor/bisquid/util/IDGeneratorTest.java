/*
 * Checks how IDGenerator writes a position into a pattern's placeholder characters. It covers the
 * counter, digit direction, padding, and the range and pattern checks.
 */
package org.drasanor.bisquid.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class IDGeneratorTest {
	@Test
	public void generatesIDsFromAPattern() {
		IDGenerator ids = new IDGenerator("ID-###", IDGenerator.DECIMAL);
		// getAndNext returns the current position and then advances it, starting at 0; get() only
		// reads the position.
		assertEquals("ID-000", ids.getAndNext());
		assertEquals("ID-001", ids.getAndNext());
		assertEquals("ID-002", ids.get());
		assertEquals("ID-042", ids.get(42));
		assertEquals("x0FF", new IDGenerator("x###", IDGenerator.HEXADECIMAL).get(255));
		// With 'A' as zero, 26 is 1 * 26 + 0, so the two places read "BA"; the third argument
		// makes '*' the placeholder.
		assertEquals("BA", new IDGenerator("**", IDGenerator.ALPHABETIC, '*').get(26));
		// Three decimal places reach at most 10^3 - 1 = 999.
		assertEquals(999, ids.getMaximalID().intValue());
	}

	@Test
	public void ordersDigitsByDirectionAndFillsOnRequest() {
		IDGenerator ids = new IDGenerator("A###", IDGenerator.DECIMAL, true);
		// Left to right puts the least significant digit first: 42 fills "2", then "4", then the
		// padding "0".
		assertEquals("A240", ids.get(42));
		ids.setLTR(false);
		assertEquals("A042", ids.get(42));
		ids.setFillEmpty(false);
		// Without filling, only the needed digits are written, but 0 still yields one digit.
		assertEquals("A42", ids.get(42));
		assertEquals("A0", ids.get(0));
		assertEquals("A100", ids.get(100));
	}

	@Test
	public void rejectsPositionsOutOfRangeAndBadPatterns() {
		IDGenerator ids = new IDGenerator("##", IDGenerator.DECIMAL);
		assertEquals("99", ids.get(99));
		try {
			ids.get(100);
			fail();
		} catch (IllegalArgumentException expected) {}
		ids.setCodeMap(IDGenerator.BINARY);
		// In BINARY the two places reach 3, binary 11, so 4 is out of range.
		assertEquals("11", ids.get(3));
		try {
			ids.get(4);
			fail();
		} catch (IllegalArgumentException expected) {}
		try {
			ids.get(-1);
			fail();
		} catch (IllegalArgumentException expected) {}
		try {
			new IDGenerator("", IDGenerator.DECIMAL);
			fail();
		} catch (IllegalArgumentException expected) {}
		// A pattern without any placeholder is rejected, as are an empty pattern and an empty code
		// map.
		try {
			new IDGenerator("ABC", IDGenerator.DECIMAL);
			fail();
		} catch (IllegalArgumentException expected) {}
		try {
			new IDGenerator("##", "");
			fail();
		} catch (IllegalArgumentException expected) {}
	}
}
