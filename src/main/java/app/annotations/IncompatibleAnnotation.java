/*
 * Member-less marker, kept in class files only, allowed on types, methods, constructors and
 * fields, and itself tagged with CompatAnnotation.
 */
package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value = RetentionPolicy.CLASS)
@CompatAnnotation
@Target(value = {ElementType.TYPE,
        ElementType.METHOD,
        ElementType.CONSTRUCTOR,
        ElementType.FIELD})
public @interface IncompatibleAnnotation {
}
