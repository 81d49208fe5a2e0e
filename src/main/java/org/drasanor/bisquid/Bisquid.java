package org.drasanor.bisquid;

/**
 * Small helpers shared by the collections and the Manager.
 */
public class Bisquid {
	private Bisquid() {}
	
	/**
	 * @return true if both are null, or if a equals b.
	 */
	public static boolean nullOrEquals(Object a, Object b) {
		return (a == null ? b == null : a.equals(b));
	}
	
	/**
	 * @return the runtime classes of the given objects, in their order.
	 */
	public static Class<?>[] getClasses(Object... objects) {
		Class<?>[] r = new Class<?>[objects.length];
		
		for (int i = 0; i < objects.length; i++) {
			r[i] = objects[i].getClass();
		}
		
		return r;
	}
}
