/*
 * A growable array-backed List in which reads and changes of the backing array and its count run
 * under one replaceable lock object, by default the list itself. Elements sit in save[0..size-1].
 * When an insert finds the array full, the increment callback gives the new length, which doubles
 * it from 50 to 100, and the items are copied across with the new one placed in the same pass.
 * Nulls are accepted unless allowNull(false) is set. Then single inserts throw
 * NullPointerException, and the bulk adds catch it, skip that item and return false. Sub-lists are
 * copies that share this list's lock.
 */
package org.drasanor.bisquid.collection;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.drasanor.bisquid.Bisquid;
import org.drasanor.bisquid.Callback;
import org.drasanor.bisquid.Filter;

public class SynchronizedArrayList<T> implements SynchronizedList<T> {
	private static final long serialVersionUID = 5013727592588793736L;
	
	/**
	 * Holds the elements in positions 0 to size-1; the remove and filter paths leave the slots
	 * from size upward null.
	 */
	private Object[] save;
	private int size;
	/**
	 * Given the full array, returns the length of the next one; every constructor sets it to
	 * double the current length.
	 */
	private Callback<Integer, Object[]> increment;
	
	private boolean allowNull;
	
	private Object lock;
	
	public SynchronizedArrayList() {
		save = new Object[50];
		size = 0;
		increment = new Callback<Integer, Object[]>() {
			@Override
			public Integer callback(Object[] obj) {
				return obj.length * 2;
			}
		};
		
		allowNull = true;
		
		// The lock starts as the list itself, so getLock() always has an object to synchronize on.
		this.lock = this;
	}
	
	public SynchronizedArrayList(Object lock) {
		save = new Object[50];
		size = 0;
		increment = new Callback<Integer, Object[]>() {
			@Override
			public Integer callback(Object[] obj) {
				return obj.length * 2;
			}
		};
		
		allowNull = true;
		
		// The lock must be non-null before setLock runs, because setLock synchronizes on
		// getLock(), which synchronizes on the current lock.
		this.lock = this;
		setLock(lock);
	}
	
	public SynchronizedArrayList(Collection<T> items) {
		save = new Object[50];
		size = 0;
		increment = new Callback<Integer, Object[]>() {
			@Override
			public Integer callback(Object[] obj) {
				return obj.length * 2;
			}
		};
		
		allowNull = true;
		
		this.lock = this;
		
		addAll(items);
	}
	
	public SynchronizedArrayList(T... items) {
		save = new Object[50];
		size = 0;
		increment = new Callback<Integer, Object[]>() {
			@Override
			public Integer callback(Object[] obj) {
				return obj.length * 2;
			}
		};
		
		allowNull = true;
		
		this.lock = this;
		
		addAll(items);
	}
	
	public SynchronizedArrayList(Object lock, Collection<T> items) {
		save = new Object[50];
		size = 0;
		increment = new Callback<Integer, Object[]>() {
			@Override
			public Integer callback(Object[] obj) {
				return obj.length * 2;
			}
		};
		
		allowNull = true;
		
		this.lock = this;
		setLock(lock);
		
		addAll(items);
	}
	
	public SynchronizedArrayList(Object lock, T... items) {
		save = new Object[50];
		size = 0;
		increment = new Callback<Integer, Object[]>() {
			@Override
			public Integer callback(Object[] obj) {
				return obj.length * 2;
			}
		};
		
		allowNull = true;
		
		this.lock = this;
		setLock(lock);
		
		addAll(items);
	}
	
	@Override
	public void add(int index, T item) {
		synchronized (getLock()) {
			// The bounds are checked under the lock, so no other insert or removal can move them
			// before the shift below.
			if (index < 0 || index > size()) {
				throw new IndexOutOfBoundsException();
			} else if (item == null && !allowNull()) {
				throw new NullPointerException();
			}
			
			// With room left, the elements from index to size-1 move up one slot, copied from the
			// top down so none is overwritten before it is moved.
			if (size() != save.length) {
				for (int i = size; i > index; i--) {
					save[i] = save[i - 1];
				}
				
				save[index] = item;
				
			} else {
				// A full array of 50 is replaced by one of 100, filled in one pass: the items
				// before index, then the new item, then the old items from index onward, each one
				// slot higher.
				Object[] newSave = new Object[increment.callback(save)];
				
				for (int i = 0; i < index; i++) {
					newSave[i] = save[i];
				}
				
				newSave[index] = item;
				
				for (int i = index; i < save.length; i++) {
					newSave[i + 1] = save[i];
				}
				
				save = newSave;
			}
			
			size = size + 1;
		}
	}
	
	@Override
	public boolean add(T item) {
		// A refused null throws before the lock is taken; the addAll methods catch this and count
		// it as a failure.
		if (item == null && !allowNull()) {
			throw new NullPointerException();
		}
		
		synchronized (getLock()) {
			if (size() != save.length) {
				save[size()] = item;
				size = size + 1;
				
			} else {
				Object[] newSave = new Object[increment.callback(save)];
				
				for (int i = 0; i < size(); i++) {
					newSave[i] = save[i];
				}
				
				newSave[size()] = item;
				
				save = newSave;
				size = size + 1;
			}
		}
		
		return true;
	}

	@Override
	public <S> boolean addAll(Callback<T, S> callback, Collection<S> items) {
		if (callback == null || items == null) {
			throw new IllegalArgumentException();
		}
		
		boolean r = true;
		
		// Each source item is mapped by the callback and appended. A mapped null that the list
		// refuses makes the result false, but the remaining items are still added.
		for (S item : items) {
			try {
				if (!add(callback.callback(item))) {
					r = false;
				}
			} catch (NullPointerException npe) {
				r = false;
			}
		}
		
		return r;
	}

	@Override
	public <S> boolean addAll(Callback<T, S> callback, S... items) {
		if (callback == null || items == null) {
			throw new IllegalArgumentException();
		}
		
		boolean r = true;
		
		for (S item : items) {
			try {
				if (!add(callback.callback(item))) {
					r = false;
				}
			} catch (NullPointerException npe) {
				r = false;
			}
		}
		
		return r;
	}
	
	@Override
	public boolean addAll(Collection<? extends T> items) {
		if (items == null) {
			throw new IllegalArgumentException();
		}
		
		boolean r = true;
		
		for (T item : items) {
			try {
				if (!add(item)) {
					r = false;
				}
			} catch (NullPointerException npe) {
				r = false;
			}
		}
		
		return r;
	}

	@Override
	public boolean addAll(int index, Collection<? extends T> items) {
		if (index < 0 || index > size()) {
			throw new IndexOutOfBoundsException();
		} else if (items == null) {
			throw new IllegalArgumentException();
		}
		
		boolean r = true;
		
		// The index advances only after a successful insert, so the items keep their order and a
		// refused null leaves no gap: adding [a, b] at 1 into [x, y] gives [x, a, b, y].
		for (T item : items) {
			try {
				add(index, item);
				index++;
			} catch (NullPointerException npe) {
				r = false;
			}
		}
		
		return r;
	}

	@Override
	public boolean addAll(int index, T... items) {
		if (index < 0 || index > size()) {
			throw new IndexOutOfBoundsException();
		} else if (items == null) {
			throw new IllegalArgumentException();
		}
		
		boolean r = true;
		
		for (T item : items) {
			try {
				add(index, item);
				index++;
			} catch (NullPointerException npe) {
				r = false;
			}
		}
		
		return r;
	}

	@Override
	public boolean addAll(T... items) {
		if (items == null) {
			throw new IllegalArgumentException();
		}
		
		boolean r = true;
		
		for (T item : items) {
			try {
				if (!add(item)) {
					r = false;
				}
			} catch (NullPointerException npe) {
				r = false;
			}
		}
		
		return r;
	}

	@Override
	public boolean allowNull() {
		synchronized (getLock()) {
			return allowNull;
		}
	}

	@Override
	public void allowNull(boolean allow) {
		synchronized (getLock()) {
			allowNull = allow;
		}
	}

	@Override
	public boolean applyFilter(Filter<T> filter) {
		if (filter == null) {
			throw new IllegalArgumentException();
		}

		boolean r = false;
		
		synchronized (getLock()) {
			// Kept items are packed to the front of a fresh array of the same capacity, and r
			// turns true once any item is dropped.
			Object[] newSave = new Object[save.length];
			int index = 0;
			
			for (int i = 0; i < size(); i++) {
				@SuppressWarnings("unchecked")
				T item = (T)save[i];
				
				if (filter.allow(item)) {
					newSave[index] = item;
					index++;
				} else {
					r = true;
				}
			}
			
			save = newSave;
			size = index;
		}
		
		return r;
	}

	@Override
	public void clear() {
		synchronized (getLock()) {
			// Clearing also shrinks the capacity back to the starting 50.
			save = new Object[50];
			size = 0;
		}
	}

	@Override
	public boolean contains(Object obj) {
		return (indexOf(obj) != -1);
	}

	@Override
	public boolean containsAll(Collection<?> items) {
		if (items == null) {
			throw new IllegalArgumentException();
		}
		
		boolean r = true;
		
		for (Object obj : items) {
			if (!contains(obj)) {
				r = false;
			}
		}
		
		return r;
	}

	@Override
	public boolean containsAll(Object... items) {
		if (items == null) {
			throw new IllegalArgumentException();
		}
		
		boolean r = true;
		
		for (Object obj : items) {
			if (!contains(obj)) {
				r = false;
			}
		}
		
		return r;
	}

	@SuppressWarnings("unchecked")
	@Override
	public T get(int index) {
		if (index < 0 || index >= size()) {
			throw new IndexOutOfBoundsException();
		}
		
		synchronized (getLock()) {
			return (T)save[index];
		}
	}

	@Override
	public Object getLock() {
		// The current lock is read while holding it, so a caller waits until any setLock already
		// in progress has finished.
		synchronized (lock) {
			return lock;
		}
	}

	@Override
	public int indexOf(Object obj) {
		synchronized (getLock()) {
			for (int i = 0; i < size(); i++) {
				if (Bisquid.nullOrEquals(save[i], obj)) {
					return i;
				}
			}
			
			return -1;
		}
	}

	@Override
	public boolean isEmpty() {
		return (size() == 0);
	}

	@Override
	public Iterator<T> iterator() {
		// The iterator synchronizes on this list object, which is the same as getLock() only while
		// the lock has not been replaced.
		return new SimpleSynchronizedListIterator<T>(this);
	}

	@Override
	public int lastIndexOf(Object obj) {
		synchronized (getLock()) {
			for (int i = size() - 1; i >= 0; i--) {
				if (Bisquid.nullOrEquals(save[i], obj)) {
					return i;
				}
			}
			
			return -1;
		}
	}

	@Override
	public ListIterator<T> listIterator() {
		return new SimpleSynchronizedListIterator<T>(this);
	}

	@Override
	public ListIterator<T> listIterator(int index) {
		// The cursor is set one before index, so the first next() returns the element at index.
		return new SimpleSynchronizedListIterator<T>(this, index - 1);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public T remove(int index) {
		T r;
		
		synchronized (getLock()) {
			if (index < 0 || index >= size()) {
				throw new IndexOutOfBoundsException();
			}
			
			r = (T)save[index];
			
			// Later elements move down one slot, and the freed last slot is set to null.
			for (int i = index; i < size() - 1; i++) {
				save[i] = save[i + 1];
			}
			
			save[size() - 1] = null;
			size = size - 1;
		}
		
		return r;
	}

	@Override
	public boolean remove(Object obj) {
		// Only the first match found by indexOf is removed.
		int index = indexOf(obj);
		
		if (index == -1) {
			return false;
		}
		
		T item = remove(index);
		
		return Bisquid.nullOrEquals(item, obj);
	}

	@Override
	public boolean removeAll(Collection<?> items) {
		if (items == null) {
			throw new IllegalArgumentException();
		}
		
		boolean r = true;
		
		// Each given item removes one occurrence at most, so removeAll of [a] on [a, a] leaves
		// [a]. The result is false if any item had no match.
		for (Object obj : items) {
			if (!remove(obj)) {
				r = false;
			}
		}
		
		return r;
	}

	@Override
	public boolean removeAll(Object... items) {
		if (items == null) {
			throw new IllegalArgumentException();
		}
		
		boolean r = true;
		
		for (int i = 0; i < items.length; i++) {
			if (!remove(items[i])) {
				r = false;
			}
		}
		
		return r;
	}

	@Override
	public boolean retainAll(Collection<?> items) {
		if (items == null) {
			throw new IllegalArgumentException();
		}

		// Each element is kept only if it matches one of the given items by Bisquid.nullOrEquals;
		// the result is true when anything was removed.
		return applyFilter(new Filter<T>(){
			@Override
			public boolean allow(T item) {
				for (Object obj : items) {
					if (Bisquid.nullOrEquals(item, obj)) {
						return true;
					}
				}
				
				return false;
			} 
		});
	}

	@Override
	public boolean retainAll(Object... items) {
		if (items == null) {
			throw new IllegalArgumentException();
		}

		return applyFilter(new Filter<T>(){
			@Override
			public boolean allow(T item) {
				for (int i = 0; i < items.length; i++) {
					if (Bisquid.nullOrEquals(item, items[i])) {
						return true;
					}
				}
				
				return false;
			} 
		});
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public T set(int index, T item) {
		if (index < 0 || index >= size()) {
			throw new IndexOutOfBoundsException();
		} else if (item == null && !allowNull()) {
			throw new NullPointerException();
		}
		
		T r;
		
		synchronized (getLock()) {
			r = (T)save[index];
			
			save[index] = item;
		}
		
		return r;
	}

	@Override
	public void setLock(Object lock) {
		if (lock == null) {
			throw new IllegalArgumentException();
		}
		
		// The swap holds the current lock, so it waits for any operation already running under it.
		synchronized (getLock()) {
			this.lock = lock;
		}
	}

	@Override
	public int size() {
		synchronized (getLock()) {
			return size;
		}
	}

	@Override
	public List<T> subList(int start, int end) {
		if (start < 0 || start > size() 
				|| end < 0 || end > size()) {
			throw new IndexOutOfBoundsException();
		} else if (start > end) {
			throw new IllegalArgumentException();
		}
		
		// The sub-list is a new list holding the elements from start up to, but not including,
		// end, with the same lock. Later changes to either list do not reach the other.
		List<T> r = new SynchronizedArrayList<T>(getLock());
		
		synchronized (getLock()) {
			for (int i = start; i < end; i++) {
				@SuppressWarnings("unchecked")
				T item = (T)save[i];
				
				r.add(item);
			}
		}
		
		return r;
	}
	
	@Override
	public T[] toTypedArray() {
		return (T[])toArray();
	}

	@Override
	public Object[] toArray() {
		Object[] r;
		
		synchronized (getLock()) {
			// The returned array has exactly size slots, with no room left over.
			r = new Object[size()];
			for (int i = 0; i < size(); i++) {
				r[i] = save[i];
			}
		}
		
		return r;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <S> S[] toArray(S[] a) {
		if (a == null) {
			throw new IllegalArgumentException();
		}
		
		synchronized (getLock()) {
			// An array too small for the list is replaced by a new one of the same type.
			if (a.length < size()) {
				a = (S[])Array.newInstance(a.getClass().getComponentType(), size());
			}
			
			// Slots of a longer given array past size are left as they were.
			for (int i = 0; i < a.length && i < size(); i++) {
				a[i] = (S)save[i];
			}
		}
		
		return a;
	}	
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		
		sb.append('[');
		
		synchronized (getLock()) {
			// StringBuilder.append(Object) writes "null" for a null element, so elements print as,
			// for example, [a, null, b].
			for (int i = 0; i < size(); i++) {
				sb.append(save[i]);
				
				if (i + 1 < size()) {
					sb.append(", ");
				}
			}
		}
		
		sb.append(']');
		
		return sb.toString();
	}
}
