/*
 * Checks Converter's static conversions between collections, arrays, enums and maps, both directly
 * and through a Callback. It also checks that a null collection is rejected and that a map row
 * which is not a key-value pair is rejected.
 */
package org.drasanor.bisquid.util;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.drasanor.bisquid.Callback;
import org.junit.Test;

public class ConverterTest {
	enum Size { SMALL, LARGE }

	@Test
	public void convertsCollectionsAndArrays() {
		List<Number> numbers = Arrays.<Number>asList(300, 2.7, -2.9);
		// The expected bytes match Java's narrowing: 300 wraps to 300 - 256 = 44, and 2.7 and -2.9
		// truncate toward zero to 2 and -2.
		assertArrayEquals(new byte[] { 44, 2, -2 }, Converter.asByteArray(numbers));
		assertArrayEquals(new int[] { 300, 2, -2 }, Converter.asIntegerArray(numbers));
		assertArrayEquals(new long[] { 1, 2 }, Converter.asLongArray(1.5, 2));
		assertArrayEquals(new Number[] { 300, 2.7, -2.9 }, Converter.asNumberArray(numbers));
		assertArrayEquals(new String[] { "1", "x" }, Converter.asStringArray(1, "x"));
		assertArrayEquals(new String[] { "h", "i" }, Converter.asStringArray(new char[] { 'h', 'i' }));
		// Each int becomes the char with that code, so 65 and 66 become 'A' and 'B'.
		assertArrayEquals(new char[] { 'A', 'B' }, Converter.asCharacterArray(new int[] { 65, 66 }));
		assertEquals(Arrays.asList("a", "b"), Converter.asList("a", "b"));
		// An enum class yields all its constant names in declaration order; a single constant
		// yields only its own name.
		assertEquals(Arrays.asList("SMALL", "LARGE"), Converter.asStringList(Size.class));
		assertEquals(Arrays.asList("LARGE"), Converter.asStringList(Size.LARGE));

		// Each row is a key followed by its value.
		Map<String, Integer> map = Converter.asMap(new Object[] { "a", 1 }, new Object[] { "b", 2 });
		assertEquals(Integer.valueOf(2), map.get("b"));
		assertEquals(2, map.size());
	}

	@Test
	public void convertsThroughACallback() {
		Callback<Number, String> length = new Callback<Number, String>() {
			@Override
			public Number callback(String s) {
				return s.length();
			}
		};
		// The callback turns each string into its length before conversion, so "" gives 0.
		assertArrayEquals(new int[] { 1, 3 }, Converter.asIntegerArray(Arrays.asList("a", "abc"), length));
		assertArrayEquals(new double[] { 2, 0 }, Converter.asDoubleArray(new String[] { "ab", "" }, length), 0);
	}

	@Test
	public void rejectsNullContainersAndBadRows() {
		try {
			Converter.asIntegerArray((Collection<Number>) null);
			fail();
		} catch (IllegalArgumentException expected) {}
		try {
			// A row with only one element is rejected.
			Converter.asMap(new Object[] { "a", 1 }, new Object[] { "b" });
			fail();
		} catch (IllegalArgumentException expected) {}
	}
}
