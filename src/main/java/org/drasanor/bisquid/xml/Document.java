/*
 * Holds a root element and a prolog; setters return the document.
 */
package org.drasanor.bisquid.xml;

public interface Document<T extends Element>{
	public T root();
	public Document<T> root(T root);
	
	public Prolog prolog();
	public Document<T> prolog(Prolog prolog);
}
