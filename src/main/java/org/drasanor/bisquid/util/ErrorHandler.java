/*
 * Declares a handler contract with two overloads: both take an exception and return a boolean, and
 * one also takes a map keyed by String.
 */
package org.drasanor.bisquid.util;

import java.util.Map;

public interface ErrorHandler {
	public boolean handleError(Exception e);
	public boolean handleError(Exception e, Map<String, Object> tmpData);
}
