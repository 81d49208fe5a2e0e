package org.drasanor.bisquid.util;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.drasanor.bisquid.Callback;

/**
 * Class for converting between different Types.
 */
public class Converter {

	/**
	 * Method for converting a {@link Collection} into an Array of a given Type.
	 * 
	 * @param c
	 *            the Collection to be converted
	 * @return the converted data in the given type
	 * @throws {@link IllegalArgumentException}
	 *             if the Collection is null
	 */
	public static <T> T[] asArray(Collection<T> c) {
		// Every method here rejects a null container with IllegalArgumentException. Null elements
		// are not checked, and they fail with NullPointerException once unboxed or dereferenced.
		if (c == null)
			throw new IllegalArgumentException();
		// The array is created as Object[], so its runtime type is Object[] whatever T is.
		// Assigning the result to a String[] variable throws ClassCastException at the call site.
		@SuppressWarnings("unchecked")
		T[] r = (T[]) new Object[c.size()];
		int i = 0;
		for (T obj : c) {
			r[i] = obj;
			++i;
		}
		return r;
	}

	/**
	 * Method for converting a {@link Collection} into an Array of {@link Byte}
	 * -Type/byte.
	 * 
	 * @param c
	 *            the Collection to be converted
	 * @return the converted data in byte-type
	 * @throws {@link IllegalArgumentException}
	 *             if the Collection is null
	 */
	public static byte[] asByteArray(Collection<Number> c) {
		if (c == null)
			throw new IllegalArgumentException();
		// The array is sized from size() and filled through the iterator, so the result follows
		// the collection's iteration order.
		byte[] r = new byte[c.size()];
		int i = 0;
		for (Number n : c) {
			// byteValue keeps only the low eight bits and drops any fraction, so 300 becomes 44
			// and 2.7 becomes 2.
			r[i] = n.byteValue();
			++i;
		}
		return r;
	}

	/**
	 * Method for converting a {@link Collection} into an Array of {@link Byte}
	 * -Type/byte.
	 * 
	 * @param c
	 *            the Collection to be converted
	 * @param callback
	 *            the CallBack to access the Values to process
	 * @return the converted data in byte-type
	 * @throws {@link IllegalArgumentException}
	 *             if one or more of the Parameters are NULL
	 */
	public static <T> byte[] asByteArray(Collection<T> c,
			Callback<Number, T> callback) {
		if (c == null || callback == null)
			throw new IllegalArgumentException();
		byte[] r = new byte[c.size()];
		int i = 0;
		for (T n : c) {
			// The callback must return a non-null Number for every element. Its value is narrowed
			// the same way as in the plain overload.
			r[i] = callback.callback(n).byteValue();
			++i;
		}
		return r;
	}

	/**
	 * Method for converting a {@link Number}-Array into its according
	 * byte-Array.
	 * 
	 * @param arr
	 *            the given Array, the Data to process
	 * @return the converted Array
	 * @throws {@link IllegalArgumentException}
	 *             if the Array is NULL
	 */
	public static byte[] asByteArray(Number... arr) {
		// A varargs call with no arguments passes an empty array and yields an empty result. Only
		// an explicitly passed null array is rejected.
		if (arr == null)
			throw new IllegalArgumentException();
		byte[] r = new byte[arr.length];
		for (int i = 0; i < arr.length; ++i)
			r[i] = arr[i].byteValue();
		return r;
	}

	/**
	 * Method for converting a given Array into its according byte-Array.
	 * 
	 * @param arr
	 *            the given Array, the Data to process
	 * @param callback
	 *            the CallBack to access the Values to process
	 * @return the converted Array
	 * @throws {@link IllegalArgumentException}
	 *             if one or more of the Parameters are NULL
	 */
	public static <T> byte[] asByteArray(T[] arr, Callback<Number, T> callback) {
		if (arr == null || callback == null)
			throw new IllegalArgumentException();
		byte[] r = new byte[arr.length];
		for (int i = 0; i < arr.length; ++i)
			r[i] = callback.callback(arr[i]).byteValue();
		return r;
	}

	/**
	 * Method for converting a {@link Collection} into an Array of {@link Short}
	 * -Type/short.
	 * 
	 * @param c
	 *            the Collection to be converted
	 * @return the converted data in short-type
	 * @throws {@link IllegalArgumentException}
	 *             if the Collection is null
	 */
	public static short[] asShortArray(Collection<Number> c) {
		if (c == null)
			throw new IllegalArgumentException();
		short[] r = new short[c.size()];
		int i = 0;
		for (Number n : c) {
			// shortValue keeps the low sixteen bits, so 70000 becomes 4464.
			r[i] = n.shortValue();
			++i;
		}
		return r;
	}

	/**
	 * Method for converting a {@link Collection} into an Array of {@link Short}
	 * -Type/short.
	 * 
	 * @param c
	 *            the Collection to be converted
	 * @param callback
	 *            the CallBack to access the Values to process
	 * @return the converted data in short-type
	 * @throws {@link IllegalArgumentException}
	 *             if one or more of the Parameters are NULL
	 */
	public static <T> short[] asShortArray(Collection<T> c,
			Callback<Number, T> callback) {
		if (c == null || callback == null)
			throw new IllegalArgumentException();
		short[] r = new short[c.size()];
		int i = 0;
		for (T n : c) {
			r[i] = callback.callback(n).shortValue();
			++i;
		}
		return r;
	}

	/**
	 * Method for converting a {@link Number}-Array into its according
	 * short-Array.
	 * 
	 * @param arr
	 *            the given Array, the Data to process
	 * @return the converted Array
	 * @throws {@link IllegalArgumentException}
	 *             if the Array is NULL
	 */
	public static short[] asShortArray(Number... arr) {
		if (arr == null)
			throw new IllegalArgumentException();
		short[] r = new short[arr.length];
		for (int i = 0; i < arr.length; ++i)
			r[i] = arr[i].shortValue();
		return r;
	}

	/**
	 * Method for converting a given Array into its according short-Array.
	 * 
	 * @param arr
	 *            the given Array, the Data to process
	 * @param callback
	 *            the CallBack to access the Values to process
	 * @return the converted Array
	 * @throws {@link IllegalArgumentException}
	 *             if one or more of the Parameters are NULL
	 */
	public static <T> short[] asShortArray(T[] arr, Callback<Number, T> callback) {
		if (arr == null || callback == null)
			throw new IllegalArgumentException();
		short[] r = new short[arr.length];
		for (int i = 0; i < arr.length; ++i)
			r[i] = callback.callback(arr[i]).shortValue();
		return r;
	}

	/**
	 * Method for converting a {@link Collection} into an Array of {@link Integer}
	 * -Type/int.
	 * 
	 * @param c
	 *            the Collection to be converted
	 * @return the converted data in int-type
	 * @throws {@link IllegalArgumentException}
	 *             if the Collection is null
	 */
	public static int[] asIntegerArray(Collection<Number> c) {
		if (c == null)
			throw new IllegalArgumentException();
		int[] r = new int[c.size()];
		int i = 0;
		for (Number n : c) {
			// Fractional values are truncated toward zero, so -2.9 becomes -2.
			r[i] = n.intValue();
			++i;
		}
		return r;
	}

	/**
	 * Method for converting a {@link Collection} into an Array of {@link Integer}
	 * -Type/int.
	 * 
	 * @param c
	 *            the Collection to be converted
	 * @param callback
	 *            the CallBack to access the Values to process
	 * @return the converted data in int-type
	 * @throws {@link IllegalArgumentException}
	 *             if one or more of the Parameters are NULL
	 */
	public static <T> int[] asIntegerArray(Collection<T> c,
			Callback<Number, T> callback) {
		if (c == null || callback == null)
			throw new IllegalArgumentException();
		int[] r = new int[c.size()];
		int i = 0;
		for (T n : c) {
			r[i] = callback.callback(n).intValue();
			++i;
		}
		return r;
	}

	/**
	 * Method for converting a {@link Number}-Array into its according
	 * integer-Array.
	 * 
	 * @param arr
	 *            the given Array, the Data to process
	 * @return the converted Array
	 * @throws {@link IllegalArgumentException}
	 *             if the Array is NULL
	 */
	public static int[] asIntegerArray(Number... arr) {
		if (arr == null)
			throw new IllegalArgumentException();
		int[] r = new int[arr.length];
		for (int i = 0; i < arr.length; ++i)
			r[i] = arr[i].intValue();
		return r;
	}

	/**
	 * Method for converting a given Array into its according int-Array.
	 * 
	 * @param arr
	 *            the given Array, the Data to process
	 * @param callback
	 *            the CallBack to access the Values to process
	 * @return the converted Array
	 * @throws {@link IllegalArgumentException}
	 *             if one or more of the Parameters are NULL
	 */
	public static <T> int[] asIntegerArray(T[] arr, Callback<Number, T> callback) {
		if (arr == null || callback == null)
			throw new IllegalArgumentException();
		int[] r = new int[arr.length];
		for (int i = 0; i < arr.length; ++i)
			r[i] = callback.callback(arr[i]).intValue();
		return r;
	}

	/**
	 * Method for converting a {@link Collection} into an Array of {@link Long}
	 * -Type/long.
	 * 
	 * @param c
	 *            the Collection to be converted
	 * @return the converted data in long-type
	 * @throws {@link IllegalArgumentException}
	 *             if the Collection is null
	 */
	public static long[] asLongArray(Collection<Number> c) {
		if (c == null)
			throw new IllegalArgumentException();
		long[] r = new long[c.size()];
		int i = 0;
		for (Number n : c) {
			// Integral inputs widen exactly, and fractional inputs are truncated toward zero.
			r[i] = n.longValue();
			++i;
		}
		return r;
	}

	/**
	 * Method for converting a {@link Collection} into an Array of {@link Long}
	 * -Type/long.
	 * 
	 * @param c
	 *            the Collection to be converted
	 * @param callback
	 *            the CallBack to access the Values to process
	 * @return the converted data in long-type
	 * @throws {@link IllegalArgumentException}
	 *             if one or more of the Parameters are NULL
	 */
	public static <T> long[] asLongArray(Collection<T> c,
			Callback<Number, T> callback) {
		if (c == null || callback == null)
			throw new IllegalArgumentException();
		long[] r = new long[c.size()];
		int i = 0;
		for (T n : c) {
			r[i] = callback.callback(n).longValue();
			++i;
		}
		return r;
	}

	/**
	 * Method for converting a {@link Number}-Array into its according long-Array.
	 * 
	 * @param arr
	 *            the given Array, the Data to process
	 * @return the converted Array
	 * @throws {@link IllegalArgumentException}
	 *             if the Array is NULL
	 */
	public static long[] asLongArray(Number... arr) {
		if (arr == null)
			throw new IllegalArgumentException();
		long[] r = new long[arr.length];
		for (int i = 0; i < arr.length; ++i)
			r[i] = arr[i].longValue();
		return r;
	}

	/**
	 * Method for converting a given Array into its according long-Array.
	 * 
	 * @param arr
	 *            the given Array, the Data to process
	 * @param callback
	 *            the CallBack to access the Values to process
	 * @return the converted Array
	 * @throws {@link IllegalArgumentException}
	 *             if one or more of the Parameters are NULL
	 */
	public static <T> long[] asLongArray(T[] arr, Callback<Number, T> callback) {
		if (arr == null || callback == null)
			throw new IllegalArgumentException();
		long[] r = new long[arr.length];
		for (int i = 0; i < arr.length; ++i)
			r[i] = callback.callback(arr[i]).longValue();
		return r;
	}

	/**
	 * Method for converting a {@link Collection} into an Array of {@link Double}
	 * -Type/double.
	 * 
	 * @param c
	 *            the Collection to be converted
	 * @return the converted data in double-type
	 * @throws {@link IllegalArgumentException}
	 *             if the Collection is null
	 */
	public static double[] asDoubleArray(Collection<Double> c) {
		// Unlike the other collection overloads, this one accepts only Collection<Double>. A
		// Collection<Number> or Collection<Integer> does not compile against it.
		if (c == null)
			throw new IllegalArgumentException();
		double[] r = new double[c.size()];
		int i = 0;
		for (Number n : c) {
			r[i] = n.doubleValue();
			++i;
		}
		return r;
	}

	/**
	 * Method for converting a {@link Collection} into an Array of {@link Double}
	 * -Type/double.
	 * 
	 * @param c
	 *            the Collection to be converted
	 * @param callback
	 *            the CallBack to access the Values to process
	 * @return the converted data in double-type
	 * @throws {@link IllegalArgumentException}
	 *             if one or more of the Parameters are NULL
	 */
	public static <T> double[] asDoubleArray(Collection<T> c,
			Callback<Number, T> callback) {
		if (c == null || callback == null)
			throw new IllegalArgumentException();
		double[] r = new double[c.size()];
		int i = 0;
		for (T n : c) {
			r[i] = callback.callback(n).doubleValue();
			++i;
		}
		return r;
	}

	/**
	 * Method for converting a {@link Number}-Array into its according
	 * double-Array.
	 * 
	 * @param arr
	 *            the given Array, the Data to process
	 * @return the converted Array
	 * @throws {@link IllegalArgumentException}
	 *             if the Array is NULL
	 */
	public static double[] asDoubleArray(Number... arr) {
		if (arr == null)
			throw new IllegalArgumentException();
		double[] r = new double[arr.length];
		for (int i = 0; i < arr.length; ++i)
			r[i] = arr[i].doubleValue();
		return r;
	}

	/**
	 * Method for converting a given Array into its according double-Array.
	 * 
	 * @param arr
	 *            the given Array, the Data to process
	 * @param callback
	 *            the CallBack to access the Values to process
	 * @return the converted Array
	 * @throws {@link IllegalArgumentException}
	 *             if one or more of the Parameters are NULL
	 */
	public static <T> double[] asDoubleArray(T[] arr, Callback<Number, T> callback) {
		if (arr == null || callback == null)
			throw new IllegalArgumentException();
		double[] r = new double[arr.length];
		for (int i = 0; i < arr.length; ++i)
			r[i] = callback.callback(arr[i]).doubleValue();
		return r;
	}

	/**
	 * Method for converting a {@link Collection} into an Array of {@link Float}
	 * -Type/float.
	 * 
	 * @param c
	 *            the Collection to be converted
	 * @return the converted data in float-type
	 * @throws {@link IllegalArgumentException}
	 *             if the Collection is null
	 */
	public static float[] asFloatArray(Collection<Number> c) {
		if (c == null)
			throw new IllegalArgumentException();
		float[] r = new float[c.size()];
		int i = 0;
		for (Number n : c) {
			// Large long or double values may lose precision when they are rounded to float.
			r[i] = n.floatValue();
			++i;
		}
		return r;
	}

	/**
	 * Method for converting a {@link Collection} into an Array of {@link Float}
	 * -Type/float.
	 * 
	 * @param c
	 *            the Collection to be converted
	 * @param callback
	 *            the CallBack to access the Values to process
	 * @return the converted data in float-type
	 * @throws {@link IllegalArgumentException}
	 *             if one or more of the Parameters are NULL
	 */
	public static <T> float[] asFloatArray(Collection<T> c,
			Callback<Number, T> callback) {
		if (c == null || callback == null)
			throw new IllegalArgumentException();
		float[] r = new float[c.size()];
		int i = 0;
		for (T n : c) {
			r[i] = callback.callback(n).floatValue();
			++i;
		}
		return r;
	}

	/**
	 * Method for converting a {@link Number}-Array into its according float-Array.
	 * 
	 * @param arr
	 *            the given Array, the Data to process
	 * @return the converted Array
	 * @throws {@link IllegalArgumentException}
	 *             if the Array is NULL
	 */
	public static float[] asFloatArray(Number... arr) {
		if (arr == null)
			throw new IllegalArgumentException();
		float[] r = new float[arr.length];
		for (int i = 0; i < arr.length; ++i)
			r[i] = arr[i].floatValue();
		return r;
	}

	/**
	 * Method for converting a given Array into its according float-Array.
	 * 
	 * @param arr
	 *            the given Array, the Data to process
	 * @param callback
	 *            the CallBack to access the Values to process
	 * @return the converted Array
	 * @throws {@link IllegalArgumentException}
	 *             if one or more of the Parameters are NULL
	 */
	public static <T> float[] asFloatArray(T[] arr, Callback<Number, T> callback) {
		if (arr == null || callback == null)
			throw new IllegalArgumentException();
		float[] r = new float[arr.length];
		for (int i = 0; i < arr.length; ++i)
			r[i] = callback.callback(arr[i]).floatValue();
		return r;
	}

	/**
	 * Method for converting a {@link Collection} into an Array of
	 * {@link Number}.
	 * 
	 * @param c
	 *            the Collection to be converted
	 * @return the converted data in type-Array
	 * @throws {@link IllegalArgumentException}
	 *             if the Collection is null
	 */
	public static Number[] asNumberArray(Collection<Number> c) {
		if (c == null)
			throw new IllegalArgumentException();
		// Elements are stored as the same references, without copying or conversion.
		Number[] r = new Number[c.size()];
		int i = 0;
		for (Number n : c) {
			r[i] = n;
			++i;
		}
		return r;
	}

	/**
	 * Method for converting a {@link Collection} into an Array of
	 * {@link Number}.
	 * 
	 * @param c
	 *            the Collection to be converted
	 * @param callback
	 *            the CallBack to access the Values to process
	 * @return the converted data in type-Array
	 * @throws {@link IllegalArgumentException}
	 *             if one or more of the Parameters are NULL
	 */
	public static <T> Number[] asNumberArray(Collection<T> c,
			Callback<Number, T> callback) {
		if (c == null || callback == null)
			throw new IllegalArgumentException();
		Number[] r = new Number[c.size()];
		int i = 0;
		for (T n : c) {
			// The callback's result is stored as returned, so a null result becomes a null entry.
			r[i] = callback.callback(n);
			++i;
		}
		return r;
	}

	/**
	 * Method for converting a {@link Collection} into an Array of {@link Character}
	 * -Type/char.
	 * 
	 * @param c
	 *            the Collection to be converted
	 * @return the converted data in char-type
	 * @throws {@link IllegalArgumentException}
	 *             if the Collection is null
	 */
	public static char[] asCharacterArray(Collection<Character> c) {
		if (c == null)
			throw new IllegalArgumentException();
		char[] r = new char[c.size()];
		int i = 0;
		for (Character n : c) {
			// Unboxing a null Character throws NullPointerException.
			r[i] = n;
			++i;
		}
		return r;
	}

	/**
	 * Method for converting a {@link Character}-Array into its according char-Array.
	 * 
	 * @param arr
	 *            the given Array, the Data to process
	 * @return the converted Array
	 * @throws {@link IllegalArgumentException}
	 *             if the Array is NULL
	 */
	public static char[] asCharacterArray(Character... arr) {
		if (arr == null)
			throw new IllegalArgumentException();
		char[] r = new char[arr.length];
		for (int i = 0; i < arr.length; ++i)
			r[i] = arr[i];
		return r;
	}

	/**
	 * Method for converting a {@link Number}-Array into its according char-Array.
	 * 
	 * @param arr
	 *            the given Array, the Data to process
	 * @return the converted Array
	 * @throws {@link IllegalArgumentException}
	 *             if the Array is NULL
	 */
	public static char[] asCharacterArray(Number... arr) {
		if (arr == null)
			throw new IllegalArgumentException();
		char[] r = new char[arr.length];
		for (int i = 0; i < arr.length; ++i)
			r[i] = (char) arr[i].intValue();
		return r;
	}

	/**
	 * Method for converting a int-Array into its according char-Array.
	 * 
	 * @param arr
	 *            the given Array, the Data to process
	 * @return the converted Array
	 * @throws {@link IllegalArgumentException}
	 *             if the Array is NULL
	 */
	public static char[] asCharacterArray(int... arr) {
		if (arr == null)
			throw new IllegalArgumentException();
		char[] r = new char[arr.length];
		for (int i = 0; i < arr.length; ++i)
			r[i] = (char) arr[i];
		return r;
	}

	/**
	 * Method for converting a {@link Collection} into an Array of {@link Boolean}
	 * -Type/boolean.
	 * 
	 * @param c
	 *            the Collection to be converted
	 * @return the converted data in boolean-type
	 * @throws {@link IllegalArgumentException}
	 *             if the Collection is null
	 */
	public static boolean[] asBooleanArray(Collection<Boolean> c) {
		if (c == null)
			throw new IllegalArgumentException();
		boolean[] r = new boolean[c.size()];
		// The collection is copied to a list only so it can be indexed by position; the order is
		// still the collection's iteration order.
		List<Boolean> l = new ArrayList<Boolean>(c);
		for (int i = 0; i < l.size(); ++i) {
			r[i] = l.get(i);
		}
		return r;
	}

	/**
	 * Method for converting a {@link Boolean}-Array into its according boolean-Array.
	 * 
	 * @param arr
	 *            the given Array, the Data to process
	 * @return the converted Array
	 * @throws {@link IllegalArgumentException}
	 *             if the Array is NULL
	 */
	public static boolean[] asBooleanArray(Boolean... arr) {
		if (arr == null)
			throw new IllegalArgumentException();
		boolean[] r = new boolean[arr.length];
		for (int i = 0; i < arr.length; ++i)
			r[i] = arr[i];
		return r;
	}

	/**
	 * Method for converting a list of {@link Object} into{@link String}-Array.
	 * The Data will be translated using the toString()-Method of the Object!
	 * 
	 * @param arr
	 *            the given Array, the Data to process
	 * @return the converted String-Array
	 * @throws {@link IllegalArgumentException}
	 *             if the Array is NULL
	 */
	public static String[] asStringArray(Object... arr) {
		if (arr == null)
			throw new IllegalArgumentException();
		String[] r = new String[arr.length];
		for (int i = 0; i < arr.length; ++i) {
			// A null element throws NullPointerException here rather than becoming "null".
			r[i] = arr[i].toString();
		}
		return r;
	}

	/**
	 * Method for converting a list of chars into{@link String}-Array. Each char
	 * becomes a String of its own.
	 * 
	 * @param arr
	 *            the given Array, the Data to process
	 * @return the converted String-Array
	 * @throws {@link IllegalArgumentException}
	 *             if the Array is NULL
	 */
	public static String[] asStringArray(char... arr) {
		if (arr == null)
			throw new IllegalArgumentException();
		String[] r = new String[arr.length];
		for (int i = 0; i < arr.length; ++i) {
			// Each char becomes its own one-character string, so a surrogate pair is split into
			// two entries.
			r[i] = new String(new char[] { arr[i] });
		}
		return r;
	}

	/**
	 * Method for converting an array of {@link Object}s into a {@link List}.
	 * 
	 * @param arr
	 *            the given Array, the Data to process
	 * @return the converted List
	 * @throws {@link IllegalArgumentException}
	 *             if the Array is NULL
	 */
	public static <T> List<T> asList(T... arr) {
		if (arr == null)
			throw new IllegalArgumentException();
		// The result is a new resizable ArrayList. Unlike Arrays.asList, it does not write through
		// to arr.
		List<T> r = new ArrayList<T>();
		for (int i = 0; i < arr.length; ++i) {
			r.add(arr[i]);
		}
		return r;
	}

	/**
	 * Method to convert a set of defining arrays into a Map. The 2nd Dim of
	 * the 2d-Array has to be a 2-sized Array. The first Position defines a
	 * Key and the second the Value.
	 * Example: new Integer[][] { { 1, new Integer(18) }, { 16, new Integer(10) }, { 8, new Integer(23) } }
	 * 
	 * @param objects
	 *            the 2-dimensional Array defining the Map
	 * @return the desired Map
	 */
	@SuppressWarnings("unchecked")
	public static <K, V> Map<K, V> asMap(Object[]... objects) {
		// A bad row anywhere throws, and the partly filled map is discarded.
		if (objects == null)
			throw new IllegalArgumentException(
					"NULL is invalid as Parameter!");
		// The map is a HashMap, so its iteration order is not the row order. Null keys are
		// allowed, and a repeated key keeps the value from its last row.
		Map<K, V> r = new HashMap<K, V>();
		for (Object[] arr : objects) {
			if (arr == null)
				throw new IllegalArgumentException("NULL is invalid as Array!");
			// Each row must be exactly {key, value}; any other length rejects the whole call.
			if (arr.length != 2)
				throw new IllegalArgumentException(
						"The 2nd Array can only be a 2-sized Array!");
			try {
				r.put((K) arr[0], (V) arr[1]);
			} catch (ClassCastException cce) {
				throw new IllegalArgumentException(
						"One of the given Keys or Values couldn't be casted to the needed Type!");
			}
		}
		return r;
	}

	/**
	 * Method to turn a set of Enums into Strings.
	 * 
	 * @param enums
	 *            the given Enums
	 * @return converted List
	 */
	public static List<String> asStringList(Enum<?>... enums) {
		if (enums == null)
			throw new IllegalArgumentException();
		List<String> r = new ArrayList<String>();
		// Uses name(), so an overridden toString on the enum has no effect on the result.
		for (Enum<?> e : enums)
			r.add(e.name());
		return r;
	}

	/**
	 * Method to turn a set of Enums into Strings.
	 * 
	 * @param enums
	 *            the given Enums
	 * @return converted List
	 */
	public static List<String> asStringList(Collection<Enum<?>> enums) {
		// Because of generic invariance, only a Collection<Enum<?>> is accepted. A List of a
		// concrete enum type has to be copied or cast first.
		if (enums == null)
			throw new IllegalArgumentException();
		List<String> r = new ArrayList<String>();
		for (Enum<?> e : enums)
			r.add(e.name());
		return r;
	}

	/**
	 * Method to turn a set of Enums of a given class into Strings.
	 * 
	 * @param enumClass
	 *            the given Enum class
	 * @return converted List
	 */
	public static List<String> asStringList(Class<? extends Enum<?>> enumClass) {
		if (enumClass == null)
			throw new IllegalArgumentException();
		List<String> r = new ArrayList<String>();
		// Only enum constants are kept; all other fields of the class are skipped. The order is
		// whatever getDeclaredFields returns.
		for (Field field : enumClass.getDeclaredFields())
			if (field.isEnumConstant())
				r.add(field.getName());
		return r;
	}
}
