/*
 * Member-less marker tagged with CompatAnnotation; with no Retention declared, it gets class-file
 * retention by default.
 */
package app.annotations;

@CompatAnnotation
public @interface EmulatedAnnotation {
}
