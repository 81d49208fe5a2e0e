/*
 * Returns the elements matched by an expression, evaluated from a given element.
 */
package org.drasanor.bisquid.xml;

import java.util.List;

public interface ElementSelector<T extends Element<T>>{
	public List<T> select(T element, String expression);
}
