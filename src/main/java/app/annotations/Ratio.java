/*
 * Documented annotation kept at runtime that attaches one required double to a field or a type.
 */
package app.annotations;

@java.lang.annotation.Documented
@java.lang.annotation.Target({java.lang.annotation.ElementType.FIELD, java.lang.annotation.ElementType.TYPE})
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface Ratio {
    public abstract double value();
}
