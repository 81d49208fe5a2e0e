/*
 * A ListIterator over a List that walks forward or backward by a signed cursor, and takes a lock
 * object around each read or change of the cursor and the list. The cursor holds the index of the
 * element last returned. next() and previous() step it by +1 or -1 according to the direction, and
 * add() and remove() adjust it so a forward walk keeps its place. Unless a lock is given, the list
 * itself serves as the lock, so code that synchronizes on the list shuts out this iterator's steps
 * while it runs.
 */
package org.drasanor.bisquid.collection;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import org.drasanor.bisquid.util.Synchronized;

public class SimpleSynchronizedListIterator<T> implements ListIterator<T>, Synchronized {
	private List<T> list;
	private boolean increase;
	private int index = 0;
	private Object lock;
	
	public SimpleSynchronizedListIterator(List<T> list) {
		// A forward walk starts at -1, so its first next() returns element 0.
		this(list, list, true, -1);
	}
	
	public SimpleSynchronizedListIterator(List<T> list, Object lock) {
		this(list, lock, true, -1);
	}
	
	public SimpleSynchronizedListIterator(List<T> list, boolean increase) {
		this(list, list, increase, (increase ? -1 : list.size()));
	}
	
	public SimpleSynchronizedListIterator(List<T> list, int index) {
		this(list, list, true, index);
	}
	
	public SimpleSynchronizedListIterator(List<T> list, Object lock, boolean increase) {
		this(list, lock, increase, (increase ? -1 : list.size()));
	}
	
	public SimpleSynchronizedListIterator(List<T> list, Object lock, int index) {
		this(list, lock, true, index);
	}
	
	public SimpleSynchronizedListIterator(List<T> list, boolean increase, int index) {
		this(list, list, increase, index);
	}
	
	/**
	 * The index is the cursor itself, not the next position: with an index of 2, next() returns
	 * element 3 on a forward walk and element 1 on a backward one.
	 */
	public SimpleSynchronizedListIterator(List<T> list, Object lock, boolean increase, int index) {
		this.list = list;
		this.lock = lock;
		this.increase = increase;
		
		this.index = index;
	}
	
	@Override
	public void add(T item) {
		synchronized (lock) {
			list.add(index, item);
			// A forward walk follows the element last returned, which moved up by one.
			if (increase) {
				index++;
			}
		}
	}
	
	@Override
	public boolean hasNext() {
		synchronized (lock) {
			return (increase ? nextIndex() < list.size() : nextIndex() >= 0);
		}
	}
	
	@Override
	public boolean hasPrevious() {
		synchronized (lock) {
			return (increase ? previousIndex() >= 0 : previousIndex() < list.size());
		}
	}
	
	@Override
	public T next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		
		synchronized (lock) {
			index = index + (increase ? 1 : -1);
			return list.get(index);
		}
	}
	
	@Override
	public int nextIndex() {
		synchronized (lock) {
			return (index + (increase ? 1 : -1));
		}
	}
	
	@Override
	public T previous() {
		if (!hasPrevious()) {
			throw new NoSuchElementException();
		}
		
		synchronized (lock) {
			index = index + (increase ? -1 : 1);
			return list.get(index);
		}
	}
	
	@Override
	public int previousIndex() {
		synchronized (lock) {
			return (index + (increase ? -1 : 1));
		}
	}
	
	@Override
	public void remove() {
		synchronized (lock) {
			list.remove(index);
			// A forward walk steps back, as the next element moved down into this position.
			if (increase) {
				index--;
			}
		}
	}
	
	@Override
	public void set(T item) {
		synchronized (lock) {
			list.set(index, item);
		}
	}

	/**
	 * The read is done under the current lock, so it waits for any step that holds that lock.
	 */
	@Override
	public Object getLock() {
		synchronized (lock) {
			return lock;
		}
	}

	@Override
	public void setLock(Object lock) {
		if (lock == null) {
			throw new IllegalArgumentException();
		}
		
		// The swap holds the old lock, so it waits for any step already running under it; later
		// steps synchronize on the new object.
		synchronized (this.lock) {
			this.lock = lock;
		}
	}
}
