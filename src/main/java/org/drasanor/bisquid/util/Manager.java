package org.drasanor.bisquid.util;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.drasanor.bisquid.Bisquid;

/**
 * Manages the Creation of many different {@link Manageable} classes
 */
public abstract class Manager<T extends Manageable> implements Serializable{
	private static final long serialVersionUID = 1152939100836200451L;
	
	private List<T> items = new ArrayList<T>();
	private Class<T> itemClass;
	
	public Manager(Class<T> itemClass){
		this.itemClass = itemClass;
	}
	public Manager(Class<T> itemClass, T... items){
		this.itemClass = itemClass;
		items(items);
	}
	public Manager(Class<T> itemClass, Collection<T> items){
		this.itemClass = itemClass;
		items(items);
	}
	
	
	/**
	 * @return current List of Items
	 */
	public List<T> items(){
		// This is the live list, so changes made through it change this manager's items.
		return items;
	}
	/**
	 * Replaces all current Items with the given Items
	 * 
	 * @param items new Items
	 */
	@SuppressWarnings("all")
	public void items(Collection<T> items){
		// The argument is copied, so later changes to it do not reach this manager.
		this.items = new ArrayList<T>(items);
	}
	/**
	 * Replaces all current Items with the given Items
	 * 
	 * @param items new Items
	 */
	public void items(T... items){
		this.items = new ArrayList<T>(Arrays.asList(items));
	}
	
	/**
	 * Creates a new Item with the given Arguments and adds it to the List of Items
	 * 
	 * @param params parameters of the instance creation
	 * 
	 * @return newly created Instance
	 */
	public T createItem(Object... params){
		// Every reflective failure is printed and ends in null, the same result as an Unmanageable
		// constructor.
		try {
			// getConstructor finds only public constructors whose declared parameter types exactly
			// match the classes given.
			Constructor<T> con = itemClass.getConstructor(Bisquid.getClasses(params));
			
			// Marked constructors give null and add nothing to the items.
			if(con.getAnnotation(Unmanageable.class) != null)
				return null;
			
			con.setAccessible(true);
			T item = con.newInstance(params);
			items.add(item);
			return item;
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return null;
	}
}
