package org.drasanor.bisquid.util;

/**
 * Marker-Interface for Classes which are created by a {@link Manager}.
 * 
 * @see Manager
 * @see Unmanageable
 */
public interface Manageable{
}
