package org.drasanor.bisquid.collection;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import org.drasanor.bisquid.Callback;
import org.drasanor.bisquid.Filter;
import org.drasanor.bisquid.util.Synchronized;

/**
 * A List whose state is guarded by a lock object that can be read and replaced through getLock()
 * and setLock(), which come from Synchronized. On top of List it adds a null toggle that affects
 * only later inserts, and filtering that removes every item the filter rejects. It also adds
 * varargs forms of the bulk add, contains, remove and retain operations, and bulk adds that
 * convert each source item through a Callback. Bulk adds report whether every add succeeded.
 * toTypedArray returns an Object[] at runtime despite its declared type.
 */
public interface SynchronizedList<T> extends List<T>, Serializable, Synchronized {
	/**
	 * Returns list's internal allowNull variable. By default the list accepts
	 * null values but this can be toggled with
	 * {@link SynchronizedList#allowNull(boolean) allowNull(boolean)}.
	 * 
	 * @return Returns true (default) if null entries are accepted.
	 */
	boolean allowNull();

	/**
	 * Toggle the accepting of null elements in the list. Existing null values
	 * will remain.
	 * 
	 * @param allow
	 *            Boolean determines whether to accept null elements. If set to
	 *            <code>false</code> and the list already contains a null
	 *            element, then the entry will remain and will be possible to
	 *            remove or change.
	 */
	void allowNull(boolean allow);

	/**
	 * Removes any elements <i>NOT WANTED</i> by the <code>allow()</code>
	 * method. Filter's <code>allow()</code> function will be called on each
	 * item and should return <code>true</code> if the object is wanted.
	 * 
	 * @param filter
	 *            Callback to determine if an object is kept in the list.
	 * @return Returns <code>true</code> if any element was removed.
	 * @throws IllegalArgumentException
	 *             if filter is null.
	 */
	boolean applyFilter(Filter<T> filter);

	/**
	 * Adds every given item to the list.
	 * 
	 * @param items
	 * @return Returns <code>true</code> if all calls to
	 *         <code>add(T)</code> were successful.
	 */
	boolean addAll(T... items);

	/**
	 * A type-safe way to add multiple objects of the same type. Each element of
	 * the collection is converted from type S to T by the callback and then
	 * added to the list.
	 * 
	 * @param callback
	 *            Class extending Callback that will convert the data of each
	 *            object from type S to T.
	 * @param collection
	 * @return True if all adds were successful.
	 * @throws IllegalArgumentException
	 *             if callback or collection is null.
	 * @see SynchronizedList#allowNull(boolean)
	 * @see SynchronizedList#allowNull()
	 */
	<S> boolean addAll(Callback<T, S> callback, Collection<S> collection);

	/**
	 * See <code>SynchronizedList#addAll(Callback&lt;T,S&gt;, Collection&lt;S&gt;)</code>.
	 */
	<S> boolean addAll(Callback<T, S> callback, S... items);

	/**
	 * See <code>List#addAll(int, Collection&lt;T&gt;)</code>.
	 */
	boolean addAll(int index, T... items);

	/**
	 * Copies the items of the list into a new array whose runtime type is
	 * <code>Object[]</code>.
	 * 
	 * @return The data from the list stored in the allocated array.
	 */
	T[] toTypedArray();

	/**
	 * Determines if all objects in the given collection are in this collection.
	 * 
	 * @param objects
	 *            The objects to check this list looking for.
	 * @return Returns true if every object in the given collection is
	 *         "contained" in this collection. Note that it does not mean that
	 *         the objects in the given collection are <i>the</i> objects in
	 *         this collection, only that they exist in this collection.
	 */
	boolean containsAll(Object... objects);

	/**
	 * See List.remove(Object).
	 */
	boolean removeAll(Object... objects);

	/**
	 * Particularly lossy, this method removes everything except objects in the given array.
	 * 
	 */
	boolean retainAll(Object... items);
}
