/*
 * Runtime-visible annotation for types or fields that names a class and has a nullSafe flag, true
 * by default.
 */
package app.annotations;

@java.lang.annotation.Target({java.lang.annotation.ElementType.TYPE, java.lang.annotation.ElementType.FIELD})
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface NullableBinding {
    public abstract boolean nullSafe() default true;
    public abstract java.lang.Class<?> value();
}
