package org.drasanor.bisquid.util;

/**
 * Interface for Classes which expose a Lock-Object for synchronization
 */
public interface Synchronized{
	/**
	 * Callers synchronize on this object; setLock replaces it for later callers.
	 */
	public Object getLock();
	public void setLock(Object obj);
}
