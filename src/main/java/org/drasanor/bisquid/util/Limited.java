package org.drasanor.bisquid.util;

import java.io.Serializable;

/**
 * Mutable generic holder for a Value that is kept between an optional minimal and maximal Value
 * @see Serializable
 * 
 * @param <T> Type
 */
public class Limited<T extends Comparable<T>> implements Serializable{
	/**
	 * Changing this number breaks reading instances serialized earlier.
	 */
	private static final long serialVersionUID = 1152939100836200449L;
	
	private T minimal = null;
	private T maximal = null;
	private T value = null;
	
	/**
	 * Creates a Limited with minimal Value an no maximal Value
	 * 
	 * @param min minimal Value
	 */
	public Limited(T min){
		minimal(min);
	}
	
	/**
	 * Creates a Limited with minimal Value and maximal Value
	 * @param min minimal Value
	 * @param max maximal Value
	 */
	public Limited(T min, T max){
		// The minimal is set while no maximal exists, so it always passes; the maximal call then
		// rejects a maximal below it.
		minimal(min);
		maximal(max);
	}
	
	/**
	 * Creates a Limited with minimal Value, maximal Value and a current Value
	 * 
	 * @param min minimal Value
	 * @param max maximal Value
	 * @param value value as a starting point
	 */
	public Limited(T min, T max, T value){
		// Bounds are set before the value, so the value is checked against both of them.
		minimal(min);
		maximal(max);
		value(value);
	}
	
	/**
	 * @return current Value
	 */
	public T value(){
		return value;
	}
	/**
	 * Sets the current value - takes the maximal and minimal Value into consideration
	 * 
	 * @param value Value to set
	 */
	public void value(T value){
		// A null value skips both checks, so null is always accepted and clears the value. Equal
		// to a bound is allowed.
		if(value != null){
			if(minimal!=null && value != null && value.compareTo(minimal) < 0)
				throw new IllegalArgumentException("The given Value ('" + value + "') is lower than the allowed Minimal ('" + minimal + "')!");
			if(maximal!=null && value != null && value.compareTo(maximal) > 0)
				throw new IllegalArgumentException("The given Value ('" + value + "') is higher than the allowed Maximal ('" + maximal + "')!") ;
		}
		this.value = value;
	}
	
	/**
	 * @return minimal Value
	 */
	public T getMinimal(){
		return minimal;
	}
	/**
	 * Same as
	 * <code>
	 * minimal(minimal, false);
	 * </code>
	 * @see #minimal(Object, boolean)
	 * 
	 * @param minimal
	 */
	public void minimal(T minimal){
		// Null removes the lower bound. A minimal equal to the value or the maximal is accepted.
		if(value != null && minimal != null && value.compareTo(minimal)<0)
			throw new IllegalArgumentException("The given Minimal ('" + minimal + "') is higher than the current Value ('" + value + "')!");
		if(minimal!=null && maximal != null && minimal.compareTo(maximal)>0)
			throw new IllegalArgumentException("The given Minimal ('" + minimal + "') is higher than the current Maximum ('" + maximal + "')!");
		this.minimal = minimal;
	}
	/**
	 * Sets a new minimal value - can change the current Value if needed 
	 * Calls the method <code>minimal(T min, boolean force)</code>
	 * @see #minimal(Object , boolean)
	 * 
	 * @param auto auto set current value
	 * @param minimal minimal value limit
	 */
	public void minimal(boolean auto, T minimal){
		minimal(minimal, auto);
	}
	/**
	 * Sets a new minimal value - can change the current Value if needed
	 * 
	 * @param minimal new minimal value
	 * @param auto automatically change current value if below minimum
	 */
	public void minimal(T minimal, boolean auto){
		// The value is raised before the check at the minimal setter, so that check passes. For
		// example, value 3 with new minimal 5 becomes 5.
		if(auto && value != null && minimal != null && value.compareTo(minimal)<0)
			value = minimal;
		minimal(minimal);
	}
	
	/**
	 * @return returns maximal Value
	 */
	public T maximal(){
		return maximal;
	}
	/**
	 * Same as
	 * <code>
	 * maximal(max, false);
	 * </code>
	 * @see #maximal(Object, boolean)
	 * 
	 * @param maximal
	 */
	public void maximal(T maximal){
		if(value != null && maximal != null && value.compareTo(maximal) > 0)
			throw new IllegalArgumentException("The given Maximal ('" + maximal + "') is lower than the current Value ('" + value + "')!");
		if(maximal != null && minimal != null && minimal.compareTo(maximal) > 0)
			throw new IllegalArgumentException("The given Maximal ('" + maximal +"') is lower than the current Minimal ('" + minimal + "')!");
		this.maximal = maximal;
	}
	/**
	 * Sets a new maximal value - can change the current Value if needed 
	 * Calls the method <code>maximal(T maximal, boolean force)</code>
	 * @see #maximal(Object , boolean)
	 * 
	 * @param auto auto set current value
	 * @param maximal maximal value limit
	 */
	public void maximal(boolean auto, T maximal){
		maximal(maximal, auto);
	}
	/**
	 * Sets a new maximal value - can change the current Value if needed
	 * 
	 * @param maximal new maximal value
	 * @param auto automatically change current value if above maximum
	 */
	public void maximal(T maximal, boolean auto){
		// The value is lowered before the check, so it passes. For example, value 9 with new
		// maximal 7 becomes 7.
		if(auto && value != null && maximal != null && value.compareTo(maximal) > 0)
			value = maximal;
		maximal(maximal);
	}
	
	public String toString(){
		return String.valueOf(value());
	}
}
