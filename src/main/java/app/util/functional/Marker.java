/*
 * An empty interface; implementing it adds a type but no methods.
 */
package app.util.functional;

public interface Marker {
}
