/*
 * Runtime-visible annotation for fields or methods carrying one required name plus optional
 * alternate names, which default to none.
 */
package app.annotations;

@java.lang.annotation.Documented
@java.lang.annotation.Target({java.lang.annotation.ElementType.FIELD, java.lang.annotation.ElementType.METHOD})
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface FieldAlias {
    public abstract java.lang.String[] alternate() default {};
    public abstract java.lang.String value();
}
