package org.drasanor.bisquid.util;

/**
 * Represents the ratio between the horizontal and vertical extent between two points.
 */
public class AspectRatio implements Comparable<AspectRatio> {
	/** the horizontal component of the ratio. */
	private int horizontal;
	/** the vertical component of the ratio. */
	private int vertical;
	
	/**
	 * Construct a new aspect ratio object with the given ratio components.
	 * @param horizontal the horizontal portion of the aspect ratio
	 * @param vertical the vertical portion of the aspect ratio
	 */
	public AspectRatio(int horizontal, int vertical) {
		this.horizontal = horizontal;
		this.vertical = vertical;
	}
	
	/**
	 * Sets the horizontal component of the aspect ratio.
	 * This is similar to the setter, with fluent syntax.
	 * @param ratio the horizontal portion of the aspect ratio
	 * @return this
	 */
	public AspectRatio horizontal(int ratio) {
		this.horizontal = ratio;
		return this;
	}
	
	/**
	 * Returns the horizontal component of the ratio.
	 * @return the horizontal portion of the aspect ratio
	 */
	public int horizontal() {
		return this.horizontal;
	}
	
	/**
	 * Sets the vertical component of the aspect ratio.
	 * This is similar to the setter, with fluent syntax.
	 * @param ratio the vertical portion of the aspect ratio
	 * @return this
	 */
	public AspectRatio vertical(int ratio) {
		this.vertical = ratio;
		return this;
	}
	
	/**
	 * Returns the vertical component of the ratio.
	 * @return the vertical portion of the aspect ratio
	 */
	public int vertical() {
		return this.vertical;
	}

	/**
	 * Scales a vertical extent by horizontal/vertical; for 16/9 and 90 this is (90 / 9) * 16 =
	 * 160. The division is done in double, so a zero vertical component gives infinity or NaN
	 * rather than an exception.
	 */
	public double calculateHorizontal(double vertical) {
		return (vertical / this.vertical) * this.horizontal;
	}
	
	/**
	 * Inverse of calculateHorizontal; for 16/9 and 160 this is (160 / 16) * 9 = 90.
	 */
	public double calculateVertical(double horizontal) {
		return (horizontal / this.horizontal) * this.vertical;
	}
	
	@Override
	public String toString() {
		return horizontal + "/" + vertical;
	}

	@Override
	public int compareTo(AspectRatio o) {
		// Orders by the raw components, horizontal first, not by the ratio's value, so 4/2 does
		// not compare equal to 2/1.
		int hd = horizontal() - o.horizontal();
	    int vd = vertical() - o.vertical();
	    return hd < 0 ? -1 : hd > 0 ? 1 : vd < 0 ? -1 : vd > 0 ? 1 : 0;
	}
	
}
