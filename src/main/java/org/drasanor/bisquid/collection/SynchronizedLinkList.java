package org.drasanor.bisquid.collection;

import java.lang.reflect.Array;
import java.math.BigInteger;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.drasanor.bisquid.Bisquid;
import org.drasanor.bisquid.Callback;
import org.drasanor.bisquid.Filter;
import org.drasanor.bisquid.util.Link;

/**
 * A linked implementation of the SynchronizedList interface.
 * <p>
 * The list guards its state with a lock object. By default the lock is the
 * list itself, but the getLock() and setLock() methods allow a mutex to be
 * shared.
 */
public class SynchronizedLinkList<T> implements SynchronizedList<T> {
	private static final long serialVersionUID = -6294769017653054361L;

	// Initial position for the list:
	private Link<T> first;
	/**
	 * The tail: both first and last are null when the list is empty, and they are the same link
	 * while it holds a single element.
	 */
	private Link<T> last;

	// Size and maximum values for the list:
	private BigInteger size = BigInteger.ZERO;
	/**
	 * size() caps what it reports at this value. For example, a count of 2147483650 is reported as
	 * 2147483647 instead of wrapping to a negative int.
	 */
	private BigInteger max = BigInteger.valueOf(Integer.MAX_VALUE); // default

	// Locking controls:
	private Object lock = this;
	/**
	 * allowNull is only read and written while holding getLock().
	 */
	private boolean allowNull = true; // Default per the JavaDocs

	public SynchronizedLinkList() {
		// setLock rejects null with IllegalArgumentException. It swaps the field while holding the
		// old lock.
		setLock(this);
	}

	/**
	 * Initializes a new empty list and sets the internal lock to the given
	 * object.
	 * 
	 * @param lock
	 */
	public SynchronizedLinkList(Object lock) {
		setLock(lock);
	}

	/**
	 * Initializes a new list with the given collection of objects and sets the internal lock to <code>this</code>.
	 * 
	 * @param items
	 */
	public SynchronizedLinkList(Collection<T> items) {
		setLock(this);
		addAll(items);
	}

	/**
	 * Initializes a new list with the given items through
	 * <code>{@link SynchronizedLinkList#addAll(Object...)}</code> and sets the
	 * internal lock to <code>this</code>.
	 * 
	 * @param items
	 *            A variable argument list.
	 */
	public SynchronizedLinkList(T... items) {
		setLock(this);
		addAll(items);
	}

	/**
	 * Initializes a new list with the given collection of objects and the given object.
	 * 
	 * @param items
	 */
	public SynchronizedLinkList(Object lock, Collection<T> items) {
		setLock(lock);
		// The lock is set before adding, so every add in addAll already holds the caller's lock.
		addAll(items);
	}

	/**
	 * Initializes a new list with the given items and sets the internal lock
	 * to the given object.
	 * 
	 * @param lock
	 * @param items
	 */
	public SynchronizedLinkList(Object lock, T... items) {
		setLock(lock);
		addAll(items);
	}

	@Override
	public void add(int pos, T item) {
		// pos equal to size() appends. Otherwise the new link goes in front of the element
		// currently at pos. The bounds, the walk and the relinking all happen under the lock.
		synchronized (getLock()) {
			if (pos < 0 || pos > size())
				throw new IndexOutOfBoundsException();

			if (item == null && !allowNull())
				throw new NullPointerException();

			if (pos == size()) {
				add(item);
				return;
			}

			Link<T> link = new Link<T>(item);

			Link<T> current = first;

			for (int i = 0; i < pos; i++)
				current = current.next();
			// At position 0 there is no previous link to point forward to the new one; it becomes first.
			link.previous(current.previous());
			if (current.previous() != null)
				current.previous().next(link);
			current.previous(link);
			link.next(current);

			if (pos == 0)
				first = link;
			size = size.add(BigInteger.ONE);
		}
	}

	@Override
	public boolean add(T item) {
		if (item == null && !allowNull())
			throw new NullPointerException();

		Link<T> link = new Link<T>(item);
		synchronized (getLock()) {
			// The first item becomes both first and last; later items are appended after last.
			if (first == null)
				first = last = link;
			else {
				link.previous(last);
				last.next(link);
				last = link;
			}

			size = size.add(BigInteger.ONE);
		}
		return true;
	}

	@Override
	public <S> boolean addAll(Callback<T, S> callback, Collection<S> collection) {
		// A NullPointerException from the callback or from a rejected null is caught. It makes the
		// result false, and the remaining items are still added.
		if (callback == null || collection == null)
			throw new IllegalArgumentException();
		boolean r = true;
		for (S item : collection) {
			try {
				if (!this.add(callback.callback(item)))
					r = false;
			} catch (NullPointerException npe) {
				r = false;
			}
		}
		return r;

	}

	@Override
	public <S> boolean addAll(Callback<T, S> callback, S... items) {
		if (callback == null || items == null)
			throw new IllegalArgumentException();
		boolean r = true;
		for (int i = 0; i < items.length; i++) {
			try {
				if (!this.add(callback.callback(items[i])))
					r = false;
			} catch (NullPointerException npe) {
				r = false;
			}
		}
		return r;
	}

	@Override
	public boolean addAll(Collection<? extends T> items) {
		if (items == null)
			throw new IllegalArgumentException();

		boolean r = true;
		for (T item : items) {
			try {
				if (!add(item))
					r = false;
			} catch (NullPointerException npe) {
				r = false;
			}
		}

		return r;
	}

	@Override
	public boolean addAll(int index, Collection<? extends T> items) {
		// index may equal size(), which appends. It advances only after an insert succeeds, so
		// items keep their given order and a rejected null leaves no gap. For example, index 1
		// with items a, b puts a at 1 and b at 2.
		if (index < 0 || index > size())
			throw new IndexOutOfBoundsException();
		if (items == null)
			throw new IllegalArgumentException();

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
	public boolean addAll(int index, T... items) {
		if (index < 0 || index > size())
			throw new IndexOutOfBoundsException();
		if (items == null)
			throw new IllegalArgumentException();

		boolean r = true;
		for (int i = 0; i < items.length; i++) {
			try {
				add(index, items[i]);
				index++;
			} catch (NullPointerException npe) {
				r = false;
			}
		}

		return r;
	}

	@Override
	public boolean addAll(T... items) {
		if (items == null)
			throw new IllegalArgumentException();

		boolean r = true;
		for (int i = 0; i < items.length; i++) {
			try {
				if (!add(items[i]))
					r = false;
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
		if (filter == null)
			throw new IllegalArgumentException();

		Link<T> current;
		synchronized (getLock()) {
			// An empty list returns false without calling the filter.
			if (first == null)
				return false;
			current = first;
		}

		BigInteger removed = BigInteger.ZERO;
		while (current != null) {
			// The filter is called once per item, from head to tail. Removals are counted so the
			// size is reduced in a single locked step.
			if (!filter.allow(current.item())) {
				unlink(current);
				removed = removed.add(BigInteger.ONE);
			}
			current = current.next();
		}

		synchronized (getLock()) {
			size = size.subtract(removed);
		}
		return !removed.equals(BigInteger.ZERO);
	}

	@Override
	public void clear() {
		synchronized (getLock()) {
			last = null;
			first = null;
			size = BigInteger.ZERO;
		}
	}

	@Override
	public boolean contains(Object obj) {
		// Because this goes through indexOf, a null argument matches a null element.
		return indexOf(obj) != -1;
	}

	@Override
	public boolean containsAll(Collection<?> items) {
		if (items == null)
			throw new IllegalArgumentException();
		boolean r = true;
		// Every item is checked, with no early exit. An empty collection gives true.
		for (Object obj : items)
			if (!contains(obj))
				r = false;
		return r;
	}

	@Override
	public boolean containsAll(Object... items) {
		if (items == null)
			throw new IllegalArgumentException();
		boolean r = true;
		for (int i = 0; i < items.length; i++)
			if (!contains(items[i]))
				r = false;
		return r;
	}

	@Override
	public T get(int index) {
		if (index < 0 || index >= size())
			throw new IndexOutOfBoundsException();

		Link<T> current;
		synchronized (getLock()) {
			current = first;
		}

		for (int i = 0; i < index; i++)
			current = current.next();

		return current.item();
	}

	@Override
	public Object getLock() {
		// setLock changes the field while holding the old lock. A getLock that synchronizes on
		// that old object therefore waits until the swap ends.
		synchronized (lock) {
			return lock;
		}
	}

	@Override
	public int indexOf(Object obj) {
		int index = 0;

		Link<T> current;
		synchronized (getLock()) {
			current = first;
		}

		while (current != null) {
			// A null argument matches only a null element. Otherwise the element's own equals
			// decides.
			if (current.item() == null && obj == null)
				return index;
			else if (current.item() != null && current.item().equals(obj))
				return index;
			current = current.next();
			index++;
		}

		return -1;
	}

	@Override
	public boolean isEmpty() {
		synchronized (getLock()) {
			return first == null;
		}
	}

	@Override
	public Iterator<T> iterator() {
		return new SimpleSynchronizedListIterator<T>(this);
	}

	@Override
	public int lastIndexOf(Object obj) {
		int index = size() - 1;

		Link<T> current;
		synchronized (getLock()) {
			current = last;
		}

		while (current != null) {
			if (current.item() == null && obj == null)
				return index;
			else if (current.item() != null && current.item().equals(obj))
				return index;
			current = current.previous();
			index--;
		}

		return -1;
	}

	@Override
	public ListIterator<T> listIterator() {
		return new SimpleSynchronizedListIterator<T>(this);
	}

	@Override
	public ListIterator<T> listIterator(int index) {
		return new SimpleSynchronizedListIterator<T>(this, index - 1);
	}

	@Override
	public T remove(int index) {
		// The bounds, the walk and the unlinking all happen under the lock.
		synchronized (getLock()) {
			if (index < 0 || index >= size())
				throw new IndexOutOfBoundsException();

			Link<T> current = first;

			for (int i = 0; i < index; i++)
				current = current.next();

			unlink(current);

			size = size.subtract(BigInteger.ONE);

			return current.item();
		}
	}

	@Override
	public boolean remove(Object obj) {
		Link<T> current;
		synchronized (getLock()) {
			current = first;
		}

		while (current != null) {
			if (Bisquid.nullOrEquals(current.item(), obj)) {
				unlink(current);

				synchronized (getLock()) {
					size = size.subtract(BigInteger.ONE);
				}
				return true;
			}
			current = current.next();
		}
		return false;
	}

	@Override
	public boolean removeAll(Collection<?> items) {
		if (items == null)
			throw new IllegalArgumentException();

		boolean r = true;
		// Each given item removes at most one match. With list [a, a] and items {a}, one a
		// remains.
		for (Object obj : items)
			if (!remove(obj))
				r = false;

		return r;
	}

	@Override
	public boolean removeAll(Object... items) {
		if (items == null)
			throw new IllegalArgumentException();

		boolean r = true;
		for (int i = 0; i < items.length; i++)
			if (!remove(items[i]))
				r = false;

		return r;
	}

	@Override
	public boolean retainAll(final Collection<?> items) {
		// Keeps only the items that match some given element. Returns true if anything was
		// removed.
		return applyFilter(new Filter<T>() {
			@Override
			public boolean allow(T obj) {
				for (Object o : items)
					if (Bisquid.nullOrEquals(obj, o))
						return true;
				return false;
			}
		});
	}

	@Override
	public boolean retainAll(final Object... items) {
		return applyFilter(new Filter<T>() {
			@Override
			public boolean allow(T obj) {
				for (int i = 0; i < items.length; i++)
					if (Bisquid.nullOrEquals(obj, items[i]))
						return true;
				return false;
			}
		});
	}

	@Override
	public T set(int index, T item) {
		if (index < 0 || index >= size())
			throw new IndexOutOfBoundsException();

		if (item == null && !allowNull())
			throw new NullPointerException();

		Link<T> current;
		synchronized (getLock()) {
			current = first;
		}
		for (int i = 0; i < index; i++)
			current = current.next();

		T r = current.item();
		current.item(item);
		return r;
	}

	/**
	 * Takes the link out of the chain, moving first or last past it when it stands at an end. The
	 * link keeps its own next, so a walk standing on it can go on.
	 */
	private void unlink(Link<T> link) {
		synchronized (getLock()) {
			if (link.previous() != null)
				link.previous().next(link.next());
			else
				first = link.next();
			if (link.next() != null)
				link.next().previous(link.previous());
			else
				last = link.previous();
		}
	}

	@Override
	public void setLock(Object lock) {
		if (lock == null)
			throw new IllegalArgumentException();
		synchronized (getLock()) {
			this.lock = lock;
		}
	}

	@Override
	public int size() {
		synchronized (getLock()) {
			return (size.compareTo(max) >= 0) ? max.intValue() : size.intValue();
		}
	}

	@Override
	public List<T> subList(int begin, int end) {
		// Both bounds may be at most size(). begin is inclusive and end exclusive: [a, b, c, d]
		// with subList(1, 3) gives [b, c]. The result is a new list with its own lock.
		if (begin < 0 || begin > size())
			throw new IndexOutOfBoundsException();
		if (end < 0 || end > size())
			throw new IndexOutOfBoundsException();
		if (begin > end)
			throw new IllegalArgumentException();

		SynchronizedLinkList<T> r = new SynchronizedLinkList<>();

		Link<T> current;
		int i;
		synchronized (getLock()) {
			current = first;
			i = 0;
		}
		for (; i < end; i++) {
			if (i >= begin)
				r.add(current.item());
			current = current.next();
		}

		return r;
	}

	@Override
	public T[] toTypedArray() {
		// The runtime type is Object[]. Assigning the result to a narrower array type at the call
		// site throws ClassCastException.
		// The array is sized and filled under the lock, so no add can overrun it.
		synchronized (getLock()) {
			if (isEmpty())
				return (T[]) new Object[0];
			T[] arr = (T[]) new Object[size()];
			int i = 0;

			Link<T> current = first;
			while (current != null) {
				arr[i] = current.item();
				i++;
				current = current.next();
			}
			return arr;
		}
	}

	@Override
	public Object[] toArray() {
		synchronized (getLock()) {
			if (isEmpty())
				return new Object[0];
			Object[] r = new Object[size()];
			int i = 0;

			Link<T> current = first;
			while (current != null) {
				r[i] = current.item();
				i++;
				current = current.next();
			}

			return r;
		}
	}

	@Override
	/**
	 * Places the items of the list into the array, or into a new one when it is too small.
	 */
	@SuppressWarnings("unchecked")
	public <S> S[] toArray(S[] array) {
		// An array too small for the list is replaced by a new one of the same type. Otherwise the
		// items are copied into it, slots past them keep their old values, and it is returned.
		synchronized (getLock()) {
			if (array.length < size())
				array = (S[]) Array.newInstance(array.getClass().getComponentType(), size());
			Link<T> current = first;
			int i = 0;
			while (i < array.length && current != null) {
				try {
					array[i] = (S) current.item();
				} catch (ClassCastException cce) {
					throw new IllegalArgumentException("Cannot cast one or more items to the given type.");
				}
				current = current.next();
				i++;
			}

			return array;
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		sb.append('[');
		Link<T> current;
		synchronized (getLock()) {
			current = first;
		}
		while (current != null) {
			// A null item is printed as "null". Output looks like [a, b].
			sb.append(current.item());
			current = current.next();
			if (current != null)
				sb.append(", ");
		}
		sb.append(']');

		return sb.toString();
	}
}
