package org.drasanor.bisquid;

/**
 * Turns a P into an R, for example an item of one type into the type a list or converter needs.
 *
 * @param <R> the type returned
 * @param <P> the type passed in
 */
public interface Callback<R, P> {
	public R callback(P obj);
}
