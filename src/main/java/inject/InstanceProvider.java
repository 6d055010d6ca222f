package inject;

import javax.inject.Provider;

/**
 * A provider held by AppComponent2 for one object of its graph.
 */
public interface InstanceProvider<T> extends Provider<T> {
}
