package org.drasanor.bisquid.collection;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Walks the list forward when increase is true and backward otherwise. index is the position that
 * add, remove and set act on.
 */
public class SimpleListIterator<T> implements ListIterator<T> {
	private final List<T> list;
	private final boolean increase;
	private int index = 0;
	
	public SimpleListIterator(List<T> list) {
		this(list, true);
	}
	
	public SimpleListIterator(List<T> list, int index) {
		this(list, true, index);
	}
	
	public SimpleListIterator(List<T> list, boolean increase) {
		// A walk starts just outside the list, at -1 forward or at size backward, so its first
		// next() returns the first or the last element.
		this(list, increase, (increase ? -1 : list.size()));
	}
	
	public SimpleListIterator(List<T> list, boolean increase, int index) {
		this.list = list;
		this.increase = increase;
		
		this.index = index;
	}
	
	@Override
	public void add(T item) {
		list.add(index, item);
		// A forward walk follows the element last returned, which moved up by one.
		if (increase) {
			index++;
		}
	}
	
	@Override
	public boolean hasNext() {
		return (increase ? nextIndex() < list.size() : nextIndex() >= 0);
	}
	
	@Override
	public boolean hasPrevious() {
		return (increase ? previousIndex() >= 0 : previousIndex() < list.size());
	}
	
	@Override
	public T next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		
		// The step direction follows increase, so next() moves toward lower positions on a
		// backward walk.
		index = index + (increase ? 1 : -1);
		return list.get(index);
	}
	
	@Override
	public int nextIndex() {
		return (index + (increase ? 1 : -1));
	}
	
	@Override
	public T previous() {
		if (!hasPrevious()) {
			throw new NoSuchElementException();
		}
		
		index = index + (increase ? -1 : 1);
		return list.get(index);
	}
	
	@Override
	public int previousIndex() {
		return (index + (increase ? -1 : 1));
	}
	
	@Override
	public void remove() {
		list.remove(index);
		// A forward walk steps back, as the next element moved down into this position.
		if (increase) {
			index--;
		}
	}
	
	@Override
	public void set(T item) {
		list.set(index, item);
	}
}
