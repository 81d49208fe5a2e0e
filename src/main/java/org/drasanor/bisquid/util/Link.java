package org.drasanor.bisquid.util;

/**
 * One node of a doubly linked list: an item with links to the next and the previous node. A null
 * link marks an end of the list.
 */
public class Link<T> {
	private T item;
	private Link<T> next;
	private Link<T> previous;
	
	public Link(T item) {
		this.item = item;
	}
	
	public T item() {
		return item;
	}
	
	public void item(T item) {
		this.item = item;
	}
	
	public Link<T> next() {
		return next;
	}
	
	public void next(Link<T> next) {
		this.next = next;
	}
	
	public Link<T> previous() {
		return previous;
	}
	
	public void previous(Link<T> previous) {
		this.previous = previous;
	}
}
