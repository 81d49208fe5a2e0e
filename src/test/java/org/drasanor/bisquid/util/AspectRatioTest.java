/*
 * Checks AspectRatio's scaling, printed form, ordering and division by zero.
 */
package org.drasanor.bisquid.util;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class AspectRatioTest {
	@Test
	public void computesOrdersAndPrintsRatios() {
		AspectRatio wide = new AspectRatio(16, 9);
		// Width from height is 90 * 16 / 9 = 160; height from width inverts it, 160 * 9 / 16 = 90.
		assertEquals(160, wide.calculateHorizontal(90), 0);
		assertEquals(90, wide.calculateVertical(160), 0);
		assertEquals("16/9", wide.toString());

		List<AspectRatio> ratios = Arrays.asList(wide, new AspectRatio(4, 3), new AspectRatio(16, 10), new AspectRatio(4, 2));
		java.util.Collections.sort(ratios);
		// The expected order follows the first term and then the second, not the quotient: 16/9
		// (about 1.78) comes before 16/10 (1.6).
		assertEquals("[4/2, 4/3, 16/9, 16/10]", ratios.toString());
		assertEquals(0, new AspectRatio(2, 1).compareTo(new AspectRatio(2, 1)));
		// A zero second term gives an infinite double instead of an exception.
		assertTrue(Double.isInfinite(new AspectRatio(1, 0).calculateHorizontal(5)));
	}
}
