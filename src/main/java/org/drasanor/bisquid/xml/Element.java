/*
 * Describes a named tree node with ordered children, a string-keyed attribute map, text content
 * and a parent link. Each setter returns the element itself as T, so a chain of calls keeps the
 * concrete element type.
 */
package org.drasanor.bisquid.xml;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface Element<T extends Element<T>>{
	public String name();
	public T name(String name);
	
	public List<T> children();
	public T children(T... children);
	public T children(Collection<T> children);
	public T addChildren(T... children);
	public T addChildren(Collection<T> children);
	public T removeChildren(T... children);
	public T removeChildren(Collection<T> children);
	
	public Map<String, Object> attributes();
	public T attribute(String key, Object value);
	public T attributes(Map<String, Object> attributes);
	
	public String content();
	public String content(boolean formated);
	public T content(String data);
	
	public T parent();
	public T parent(T parent);
}
