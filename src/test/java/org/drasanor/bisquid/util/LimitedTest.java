/*
 * Checks that Limited keeps its value within inclusive bounds, either refusing bound changes or,
 * when asked, moving the value with them.
 */
package org.drasanor.bisquid.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class LimitedTest {
	@Test
	public void keepsTheValueBetweenItsBounds() {
		Limited<Integer> limited = new Limited<Integer>(1, 10, 5);
		// Both bounds are inclusive: 10 is accepted, while 11 and 0 are not.
		limited.value(10);
		assertEquals(Integer.valueOf(10), limited.value());
		try {
			limited.value(11);
			fail();
		} catch (IllegalArgumentException expected) {}
		try {
			limited.value(0);
			fail();
		} catch (IllegalArgumentException expected) {}
		try {
			// Without the auto flag, lowering the maximum below the current value of 10 fails.
			limited.maximal(7);
			fail();
		} catch (IllegalArgumentException expected) {}
		try {
			limited.minimal(11);
			fail();
		} catch (IllegalArgumentException expected) {}
		try {
			new Limited<Integer>(5, 4);
			fail();
		} catch (IllegalArgumentException expected) {}
		// The failed calls leave the value and the maximum unchanged.
		assertEquals(Integer.valueOf(10), limited.value());
		assertEquals(Integer.valueOf(10), limited.maximal());
	}

	@Test
	public void movesTheValueWithTheBoundWhenAuto() {
		Limited<Integer> limited = new Limited<Integer>(1, 10, 9);
		// With the flag, the value 9 is pulled down to the new maximum 7; toString prints the
		// value alone.
		limited.maximal(7, true);
		assertEquals("7", limited.toString());
		limited.value(3);
		// Raising the minimum to 5 pushes the value 3 up to 5.
		limited.minimal(true, 5);
		assertEquals(Integer.valueOf(5), limited.value());
		assertEquals(Integer.valueOf(5), limited.getMinimal());
		// Without a starting value, the value is null.
		assertEquals("null", new Limited<Integer>(1, 10).toString());
	}
}
