package org.drasanor.bisquid.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Can be used with {@link Manageable} instances
 * <p>
 * Marks a Constructor as to NOT construct with a {@link Manager}
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.CONSTRUCTOR)
public @interface Unmanageable{}
