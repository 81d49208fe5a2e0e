package org.drasanor.bisquid.util;

import java.util.Collection;

import org.drasanor.bisquid.Filter;

/**
 * Provides commonly used filters.
 */

public class Filters {

    /**
     * Static factories only; no instances are created.
     */
    private Filters() {}
    
    /**
     * Returns a whitelist filter for the given collection.
     * A whitelist will only allow items that are present in the given collection.
     * That is, this is an inclusive list.
     * 
     * @param items the set of initial elements to be allowed
     * @return the generated filter
     */
    public static <T> Filter<T> createWhitelist(final Collection<T> items) {
        // The filter holds the given collection itself, not a copy, so later changes to it change
        // what is allowed. Membership follows that collection's contains.
        return new Filter<T>() {
            
			@Override
            public boolean allow(T item) {
                return items.contains(item);
            }
        };
    }
    
    /**
     * Returns a whitelist filter for the given collection.
     * A whitelist will only allow items that are present in the given collection.
     * That is, this is an inclusive list.
     * 
     * @param items the set of initial elements to be allowed
     * @return the generated filter
     */
    public static <T> Filter<T> createWhitelist(final T... items) {
        // The varargs array is captured by reference. If a caller passes an existing array and
        // later changes it, the filter changes too.
        return new Filter<T>() {

            @Override
            public boolean allow(T item) {
                // Linear scan using the listed element's equals; a null in the list matches a null
                // item. With no listed items, nothing is allowed.
                for (int i = 0; i < items.length; ++i)
                    if ((items[i] == null && item == null) || (items[i] != null && items[i].equals(item)))
                        return true;
                return false;
            }
            
        };
    }
    
    /**
     * Returns a blacklist filter for the given collection.
     * A blacklist will only allow items that are <b>not</b> present in the given collection.
     * That is, this is an exclusive list.
     * 
     * @param items the set of initial elements to be not allowed
     * @return the generated filter
     */
    public static <T> Filter<T> createBlacklist(final Collection<T> items) {
        return new Filter<T>() {
            
			@Override
            public boolean allow(T item) {
                // Shares the given collection just as the whitelist does; an item is rejected
                // exactly when contains returns true.
                return !items.contains(item);
            }
        };
    }
    
    /**
     * Returns a blacklist filter for the given collection.
     * A blacklist will only allow items that are <b>not</b> present in the given collection.
     * That is, this is an exclusive list.
     * 
     * @param items the set of initial elements to be not allowed
     * @return the generated filter
     */
    public static <T> Filter<T> createBlacklist(final T... items) {
        return new Filter<T>() {

            @Override
            public boolean allow(T item) {
                // Mirror of the whitelist scan: null matches null, and with no listed items
                // everything is allowed.
                for (int i = 0; i < items.length; i++)
                    if ((items[i] == null && item == null) || (items[i] != null && items[i].equals(item)))
                        return false;
                return true;
            }
            
        };
    }
}
