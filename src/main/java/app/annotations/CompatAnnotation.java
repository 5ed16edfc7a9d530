/*
 * Marker annotation for types and methods, recorded in class files but not kept for runtime
 * reflection; both flags default to false.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.TYPE,ElementType.METHOD})
@Retention(value = RetentionPolicy.CLASS)
@Documented
@CompatAnnotation
public @interface CompatAnnotation {
    boolean emulated() default false;

    boolean serializable() default false;
}
