package org.drasanor.bisquid.util;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.drasanor.bisquid.Callback;

/**
 * Class for generating Identifications out of a given Id-Pattern.
 * The Pattern is prepared once, after setting one of the defining parameters,
 * and the IDs are then accessed using the get(long)-/ get()-Method.
 */
public class IDGenerator {

	/** The Pattern to generate. */
	private String pattern;

	/** the original pattern the user gave as parameter, needed for recreation,e.g. after ltr change */
	private String originalPattern;

	/** The Positions where a new number has to be inserted. They can be LTR or RTL defined. */
	private int[] patternPositions;

	/** Map to encode the numbers into letters, e.g.. */
	private String codeMap;

	/** Boolean for defining, if the not-full used Pattern should be filled up with 0s or not. */
	private boolean fillEmpty = true;

	/** Bool for defining, if the translation should have LTR or RTL. */
	private boolean ltr = false;

	/** the placeholder to define positions in the pattern being defining positions to be altered. */
	private char placeholder = '#';

	/** Counter to remember the last received index and for automatically moving to the next. */
	private BigInteger counter = BigInteger.ZERO;

	/** The last available Integer. */
	private BigInteger max = BigInteger.ZERO;

	/** Code-Map for the hexadecimal-System. */
	public final static String HEXADECIMAL = "0123456789ABCDEF";

	/** Code-Map for the decimal-System. */
	public final static String DECIMAL = "0123456789";

	/** Code-Map for the binary-System. */
	public final static String BINARY = "01";

	/** Code-Map for alphabetical System. */
	public final static String ALPHABETIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	/** Code-Map for alphabetical System in lowercase. */
	public final static String ALPHABETIC_LC = ALPHABETIC.toLowerCase();

	/** Code-Map for the alphanumerical-System. */
	public final static String ALPHANUMERIC = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	/**
	 * Constructor defining a int-system with the given pattern-String.
	 * 
	 * @param pattern
	 *            the Pattern to generate the IDs for
	 * @param codeMap
	 *            the Code-Map for defining the System to be used
	 */
	public IDGenerator(String pattern, String codeMap) {
		// The code map must be set before the pattern, because setPattern reads it to compute max
		// and to pre-fill the placeholder positions.
		this.setCodeMap(codeMap);
		this.setPattern(pattern);
	}

	/**
	 * Constructor for defining a given System, the pattern to create
	 * ID-Numbers from and with a flag to define between LTR/RTL Positioning.
	 * 
	 * @param pattern
	 *            the Pattern to generate the IDs for
	 * @param codeMap
	 *            the Code-Map for defining the System to be used
	 * @param leftToRight
	 *            to define between LTR/RTL Positioning
	 */
	public IDGenerator(String pattern, String codeMap, boolean leftToRight) {
		this.setCodeMap(codeMap);
		// Direction and placeholder are assigned before setPattern, which uses both to locate and
		// order the positions.
		this.ltr = leftToRight;
		this.setPattern(pattern);
	}

	/**
	 * Constructor defining a int-system with the given pattern-String.
	 * 
	 * @param pattern
	 *            the Pattern to generate the IDs for
	 * @param codeMap
	 *            the Code-Map for defining the System to be used
	 * @param placeholder
	 *            the char which should be used as placeholder for the Number
	 */
	public IDGenerator(String pattern, String codeMap, char placeholder) {
		this.setCodeMap(codeMap);
		this.placeholder = placeholder;
		this.setPattern(pattern);
	}

	/**
	 * Constructor for defining a given System, the pattern to create
	 * ID-Numbers from and with a flag to define between LTR/RTL Positioning.
	 * 
	 * @param pattern
	 *            the Pattern to generate the IDs for
	 * @param codeMap
	 *            the Code-Map for defining the System to be used
	 * @param placeholder
	 *            the char which should be used as placeholder for the Number
	 * @param leftToRight
	 *            to define between LTR/RTL Positioning
	 */
	public IDGenerator(String pattern, String codeMap, boolean leftToRight,
			char placeholder) {
		this.setCodeMap(codeMap);
		this.ltr = leftToRight;
		this.placeholder = placeholder;
		this.setPattern(pattern);
	}

	/**
	 * Constructor for defining a given System, the pattern to create
	 * ID-Numbers from and with a flag to define between LTR/RTL Positioning.
	 * 
	 * @param pattern
	 *            the Pattern to generate the IDs for
	 * @param codeMap
	 *            the Code-Map for defining the System to be used
	 * @param placeholder
	 *            the char which should be used as placeholder for the Number
	 * @param leftToRight
	 *            to define between LTR/RTL Positioning
	 */
	public IDGenerator(String pattern, String codeMap, char placeholder,
			boolean leftToRight) {
		this.setCodeMap(codeMap);
		this.ltr = leftToRight;
		this.placeholder = placeholder;
		this.setPattern(pattern);
	}

	/**
	 * Method to get the next string-id from the generator. The index starts at
	 * 0 and increases by 1 after each usage of {@link #getAndNext()} usage. If
	 * an index will be accessed out of the max range it automatically performs
	 * an IllegalArgumentException.
	 * 
	 * @return the generated Id
	 */
	public String getAndNext() {
		// get runs before next, so an out-of-range position throws without advancing the counter.
		String r = get(this.counter);
		next();
		return r;
	}
	
	/**
	 * Method to get the current string-id from the generator without moving
	 * the index. If the index is out of the max range it automatically performs
	 * an IllegalArgumentException.
	 * 
	 * @return the generated Id
	 */
	public String get() {
		return get(this.counter);
	}
	
	/**
	 * Moves the index on by 1 without generating an ID.
	 */
	public void next() {
		// The counter has no upper bound here; passing max is reported only when an ID is
		// requested.
		this.counter = this.counter.add(BigInteger.ONE);
	}

	/**
	 * Method for accessing an ID for the pattern.
	 * 
	 * @param pos
	 *            the position of the ID to generate
	 * @return the ID for the given index
	 * @throws {@link IllegalArgumentException}
	 *             if the received value is out of range
	 */
	public String get(long pos) {
		return get(BigInteger.valueOf(pos));
	}

	/**
	 * Method for accessing an ID for the pattern.
	 * 
	 * @param pos
	 *            the position of the ID to generate
	 * @return the ID for the given index
	 * @throws {@link IllegalArgumentException}
	 *             if the received value is out of range
	 */
	public String get(BigInteger pos) {
		// Valid positions run from 0 to max inclusive.
		if (pos.compareTo(BigInteger.ZERO) < 0)
			throw new IllegalArgumentException("");
		if (pos.compareTo(this.max) > 0)
			throw new IllegalArgumentException(
					"The entered Value is to big and cannot be generated!");
		// Digits come least significant first, and c[i] goes to patternPositions[i]. With "A##",
		// DECIMAL and position 42, c is {2, 4}: right to left this gives "A42", left to right
		// "A24".
		int[] c = convert(pos);
		char[] arr = this.pattern.toCharArray();
		// With fillEmpty off, positions above the highest non-zero digit get the placeholder and
		// are stripped below. By default (right to left), "A###" at 42 becomes "A#42" and then
		// "A42". Position 0 still keeps one digit, giving "A0".
		if (!this.fillEmpty) {
			int till = 0;
			for (int i = c.length - 1; i >= 0; --i)
				if (c[i] != 0) {
					till = i;
					break;
				}
			// positions beyond the highest used digit get the placeholder, which is stripped below
			for (int i = 0; i < this.patternPositions.length; ++i)
				arr[this.patternPositions[i]] = i > till ? this.placeholder
						: this.codeMap.charAt(c[i]);
		} else
			for (int i = this.patternPositions.length - 1; i >= 0; --i)
				arr[this.patternPositions[i]] = this.codeMap.charAt(c[i]);
		String r = new String(arr);
		// Removal applies to every placeholder character in the result, not only the unfilled
		// positions.
		return r.contains(this.placeholder + "") ? r.replace(this.placeholder
				+ "", "") : r;
	}

	/** Splits the position into its digits in the code-map system, least significant first. */
	private int[] convert(BigInteger pos) {
		// Unused high digits stay 0, which maps to the code map's first character.
		int[] r = new int[this.patternPositions.length];
		int i = 0;
		BigInteger base = BigInteger.valueOf(this.codeMap.length());
		// The length check only matters when pos exceeds max, and get rejects that case first.
		while (pos.compareTo(BigInteger.ZERO) > 0 && i < r.length) {
			// Once the remainder is a single digit it is stored directly and the loop ends; 42 in
			// base 10 gives 2, then 4.
			if (pos.compareTo(base) < 0) {
				r[i] = pos.intValue();
				break;
			}
			r[i] = pos.mod(base).intValue();
			pos = pos.divide(base);
			++i;
		}
		return r;
	}

	/**
	 * Returns the Pattern as it was originally given.
	 * 
	 * @return the Pattern defining how IDs to generate
	 */
	public String getPattern() {
		return this.originalPattern;
	}

	/**
	 * Method to define a new Pattern to generate IDs for. It checks if the
	 * given Pattern contains the given placeholder.
	 * 
	 * @param pattern
	 *            the Pattern defining how IDs to generate
	 * @throws {@link IllegalArgumentException}
	 *             if the received String is NULL or empty or does not contain
	 *             the Placeholder
	 */
	public void setPattern(String pattern) {
		if (pattern == null || pattern.equals(""))
			throw new IllegalArgumentException(
					"The Pattern cannot be NULL/Empty!");
		if (!pattern.contains(this.placeholder + ""))
			throw new IllegalArgumentException(
					"The Pattern has to contain at least one Placeholder!");
		this.originalPattern = pattern;
		List<Integer> pos = new ArrayList<Integer>();
		// Right to left, the first collected position is the rightmost placeholder, so it receives
		// the least significant digit.
		if (!this.ltr)
			for (int i = pattern.length() - 1; i >= 0; --i) {
				if (pattern.charAt(i) == this.placeholder)
					pos.add(i);
			}
		else
			for (int i = 0; i < pattern.length(); ++i) {
				if (pattern.charAt(i) == this.placeholder)
					pos.add(i);
			}
		this.patternPositions = Converter.asIntegerArray(pos,
				new Callback<Number, Integer>() {

					@Override
					public Number callback(Integer in) {
						return in;
					}

				});
		// max is base^positions - 1: HEXADECIMAL with four placeholders gives 16^4 - 1 = 65535.
		this.max = new BigInteger(this.codeMap.length() + "")
				.pow(this.patternPositions.length).subtract(BigInteger.ONE);
		// Placeholders are pre-filled with the code map's first character, and get overwrites
		// exactly those positions on a copy.
		this.pattern = pattern.replace(this.placeholder + "",
				this.codeMap.charAt(0) + "");
	}

	/**
	 * Method to set the used number-Code.
	 * 
	 * @param codeMap
	 *            the number-Code to use
	 * @throws {@link IllegalArgumentException}
	 *             if the received String is NULL or EMPTY
	 */
	public void setCodeMap(String codeMap) {
		if (codeMap == null || codeMap.equals(""))
			throw new IllegalArgumentException(
					"The Code-Map cannot be NULL/Empty!");
		// A pattern already set keeps its positions, and max follows the new map; get overwrites
		// every position, so the pre-filled pattern may keep the old map's first character.
		this.codeMap = codeMap;
		if (this.patternPositions != null)
			this.max = new BigInteger(this.codeMap.length() + "")
					.pow(this.patternPositions.length).subtract(BigInteger.ONE);
	}

	/**
	 * Method to define the placeholder.
	 * 
	 * @param placeholder
	 *            the char to use as placeholder
	 */
	public void setPlaceholder(char placeholder) {
		// Does not reparse the current pattern; the new placeholder takes effect on the next
		// setPattern.
		this.placeholder = placeholder;
	}

	/**
	 * Method to return the used placeholder.
	 * 
	 * @return the placeholder
	 */
	public char getPlaceholder() {
		return this.placeholder;
	}

	/**
	 * Method to get the used resulting Direction for the numbers.
	 * 
	 * @return the currently used numbering
	 */
	public boolean isLTR() {
		return this.ltr;
	}

	/**
	 * Method to set the used resulting Direction for the numbers.
	 * 
	 * @param ltr
	 *            True if the Numbers should be generated from left to right
	 */
	public void setLTR(boolean ltr) {
		// An unchanged direction is a no-op. Otherwise the positions are rebuilt from the original
		// pattern, and the counter is not reset.
		if (this.ltr == ltr)
			return;
		this.ltr = ltr;
		setPattern(this.originalPattern);
	}

	/**
	 * Method to check if not used Patternpositions should be filled with 0s.
	 * 
	 * @return True if the not used positions should be filled with 0s
	 */
	public boolean isFillEmpty() {
		return this.fillEmpty;
	}

	/**
	 * Method to define if not used Patternpositions should be filled with 0s.
	 * 
	 * @param fillEmpty
	 *            True if the not used positions should be filled with 0s
	 */
	public void setFillEmpty(boolean fillEmpty) {
		// Read on every get, so no rebuild is needed.
		this.fillEmpty = fillEmpty;
	}
	
	/**
	 * Returns the highest position an ID can be generated for.
	 * @return the maximum position that can be passed to the {@link #get(long)} method.
	 */
	public BigInteger getMaximalID(){
		return this.max;
	}

	@Override
	public String toString() {
		// Renders the current counter, so it throws IllegalArgumentException once the counter
		// passes max.
		return get();
	}
}
