/*
 * Contract for listing enabled components and changing a component's state, which may throw
 * ServiceException.
 */
package app.component2;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface ComponentStateProvider {

    List<String> getEnabledComponents();

    void setComponentState(Context context, ComponentName componentName, int state) throws ServiceException;
}
