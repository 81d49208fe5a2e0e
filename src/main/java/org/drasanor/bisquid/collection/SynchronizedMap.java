/*
 * Stores key-value pairs as entries in a list, by default a SynchronizedLinkList, and finds keys
 * by a linear scan with Bisquid.nullOrEquals, so get, put, containsKey and remove each walk the
 * list. Reads and writes of the list happen while holding the object returned by getLock(), which
 * starts as the map itself. put updates an existing entry's value in place and otherwise appends a
 * new entry, so entries keep insertion order. entrySet, keySet and values return fresh collections
 * filled from the list, so changing them does not change the map.
 */
package org.drasanor.bisquid.collection;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import org.drasanor.bisquid.Bisquid;
import org.drasanor.bisquid.util.Synchronized;

public class SynchronizedMap<K, V> implements java.util.Map<K, V>, Synchronized {
	/**
	 * The list has its own lock, separate from this map's lock.
	 */
	private List<Map.Entry<K, V>> save = new SynchronizedLinkList<Map.Entry<K, V>>();
	private Object lock = this;

	public SynchronizedMap() {}

	public SynchronizedMap(Map<? extends K, ? extends V> map) {
		putAll(map);
	}

	public SynchronizedMap(Map.Entry<? extends K, ? extends V>... entries) {
		putAll(entries);
	}

	public SynchronizedMap(Collection<Entry<? extends K, ? extends V>> entries) {
		putAll(entries);
	}

	/**
	 * The given list becomes the store itself, not a copy. If it holds two entries with the same
	 * key, get and put act on the first of them.
	 */
	public SynchronizedMap(List<Map.Entry<K, V>> list) {
		save = list;
	}

	@Override
	public void clear() {
		synchronized (getLock()) {
			save.clear();
		}
	}

	@Override
	public boolean containsKey(Object key) {
		synchronized (getLock()) {
			for (Map.Entry<K, V> entry : save)
				if (Bisquid.nullOrEquals(entry.getKey(), key))
					return true;
			return false;
		}
	}

	@Override
	public boolean containsValue(Object value) {
		synchronized (getLock()) {
			for (Map.Entry<K, V> entry : save)
				if (Bisquid.nullOrEquals(entry.getValue(), value))
					return true;
			return false;
		}
	}

	@Override
	public Set<Entry<K, V>> entrySet() {
		synchronized (getLock()) {
			return new HashSet<Entry<K, V>>(save);
		}
	}

	@Override
	public V get(Object key) {
		synchronized (getLock()) {
			for (Map.Entry<K, V> entry : save)
				if (Bisquid.nullOrEquals(entry.getKey(), key))
					return entry.getValue();
			return null;
		}
	}

	@Override
	public boolean isEmpty() {
		synchronized (getLock()) {
			return save.isEmpty();
		}
	}

	@Override
	public Set<K> keySet() {
		Set<K> r = new HashSet<K>();
		synchronized (getLock()) {
			for (Map.Entry<K, V> entry : save)
				r.add(entry.getKey());
		}
		return r;
	}

	@Override
	public V put(K key, V value) {
		synchronized (getLock()) {
			// containsKey takes the same lock again, which works because Java monitors are
			// reentrant. For example, put("a", 1) then put("a", 2) returns 1 and leaves one entry.
			if (containsKey(key)) {
				ListIterator<Map.Entry<K, V>> it = save.listIterator();
				while (it.hasNext()) {
					Map.Entry<K, V> entry = it.next();
					if (Bisquid.nullOrEquals(entry.getKey(), key)) {
						V r = entry.getValue();
						entry.setValue(value);
						it.set(entry);
						return r;
					}
				}
			} else {
				save.add(new AbstractMap.SimpleEntry<K, V>(key, value));
			}
			return null;
		}
	}

	@Override
	public void putAll(Map<? extends K, ? extends V> map) {
		for (Map.Entry<? extends K, ? extends V> e : map.entrySet())
			put(e.getKey(), e.getValue());
	}

	public void putAll(Entry<? extends K, ? extends V>... entries) {
		for (int i = 0; i < entries.length; i++)
			put(entries[i].getKey(), entries[i].getValue());
	}

	public void putAll(Collection<Entry<? extends K, ? extends V>> entries) {
		for (Map.Entry<? extends K, ? extends V> e : entries)
			this.put(e.getKey(), e.getValue());
	}

	/**
	 * The current entries are appended to the given list, and that list becomes the store. Its own
	 * entries come first, so on a shared key they win: if the list holds ("a", 1) and the map
	 * holds ("a", 2), get("a") then returns 1.
	 */
	public void putAll(List<Entry<K, V>> list) {
		synchronized (getLock()) {
			list.addAll(save);
			save = list;
		}
	}

	/**
	 * Removes the first entry with the given key and returns its value.
	 */
	@Override
	public V remove(Object key) {
		synchronized (getLock()) {
			// Only the first matching entry is removed, so a later entry with the same key stays
			// in the list.
			ListIterator<Entry<K, V>> it = save.listIterator();
			while (it.hasNext()) {
				Entry<K, V> entry = it.next();
				if (Bisquid.nullOrEquals(entry.getKey(), key)) {
					it.remove();
					return entry.getValue();
				}
			}
			return null;
		}
	}

	@Override
	public int size() {
		synchronized (getLock()) {
			return save.size();
		}
	}

	@Override
	public Collection<V> values() {
		List<V> r = new ArrayList<V>();
		synchronized (getLock()) {
			for(Entry<K,V> entry : save)
				r.add(entry.getValue());
		}
		return r;
	}

	@Override
	public String toString() {
		synchronized (getLock()) {
			StringBuilder sb = new StringBuilder();

			sb.append('[');
			ListIterator<Entry<K, V>> it = save.listIterator();
			while (it.hasNext()) {
				Entry<K, V> entry = it.next();
				sb.append('{');
				sb.append(entry.getKey());
				sb.append(", ");
				sb.append(entry.getValue());
				sb.append('}');
				if (it.hasNext())
					sb.append(", ");
			}
			sb.append(']');

			return sb.toString();
		}
	}

	@Override
	public Object getLock() {
		synchronized (lock) {
			return lock;
		}
	}

	@Override
	public void setLock(Object lock) {
		synchronized (getLock()) {
			this.lock = lock;
		}
	}
}
