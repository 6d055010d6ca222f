/*
 * Declares one getter that supplies an n1.u528 value to callers.
 */
package app.tasks2;

public interface OpenHelperProvider {
    n1.u528 getOpenHelperFactory();
}
