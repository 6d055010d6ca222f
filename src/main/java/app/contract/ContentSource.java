/*
 * Contract for a titled source with a string state holder and a reset.
 */
package app.contract;

import state.StateHolder;

public interface ContentSource {
    String getTitle();

    StateHolder<String> getStateStream();

    void reset();
}
