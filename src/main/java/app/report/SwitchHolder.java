/*
 * Holds two untyped values whose meaning depends on kind: 3 pairs a CefrMapper with a synchronized
 * map, 4 holds two subscription states, 5 holds notification and in-app message id arrays, 6 a
 * view with a linked set, and 7 a database module with a lazy application. The same object serves
 * as an instance provider, a JSON and text formatter, a string fallback and a file deleter. Each
 * method casts first and second to the types it needs, so calling one on a holder of another kind
 * can fail with ClassCastException.
 */
package app.report;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import app.api2.ApiRegistry;
import mapper.CefrMapper;
import app.base.CoreApplication;
import app.di.DatabaseModule;
import app.lazy.LazyProvider;
import kotlin.jvm.internal.Intrinsics;
import app.tasks.StateHolder;
import com.onesignal.OSSubscriptionState;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Objects;
import org.json.JSONArray;
import org.json.JSONObject;
import retrofit2.Retrofit;
import org.garratra.module.app.module.NetworkModule;
import org.garratra.module.database.Database;

/**
 * Multi-purpose holder; {@link #kind} selects how {@link #first} and {@link #second} are used.
 */
public final class SwitchHolder implements inject.InstanceProvider {
    /**
     * Created lazily with kind 0 by getInstance.
     */
    public static SwitchHolder instance;
    public int kind;
    public Object first;
    public Object second;

    public SwitchHolder(int kind) {
        this.kind = kind;
        // Only kind 5 starts with two empty arrays; other kinds leave first and second null.
        if (kind != 5) {
            return;
        }
        first = new JSONArray();
        second = new JSONArray();
    }

    public SwitchHolder() {
        this(new JSONArray(), new JSONArray(), 5);
    }

    public SwitchHolder(View view) {
        kind = 6;
        Intrinsics.checkNotNullParameter(view, "targetView");
        first = view;
        second = new LinkedHashSet<>();
    }

    public SwitchHolder(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public SwitchHolder(CefrMapper mapper) {
        kind = 3;
        second = Collections.synchronizedMap(new HashMap<>());
        first = mapper;
    }

    public static SwitchHolder getInstance() {
        if(instance==null)
            instance = new SwitchHolder(0);
        return instance;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 7: {
                DatabaseModule module = (DatabaseModule) first;
                CoreApplication application = (CoreApplication) ((LazyProvider) second).get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(application, "coreApplication");
                return new Database(application);
            }
            default: {
                NetworkModule module = (NetworkModule) first;
                Retrofit client = (Retrofit) ((LazyProvider) second).get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(client, "retrofit");
                return new ApiRegistry(client);
            }
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            // Kind 4 prints its from/to JSON, kind 5 a readable list of both id arrays, and any
            // other kind the default identity text.
            case 4:
                return toJson().toString();
            case 5:
                return new StringBuilder("OSOutcomeSourceBody{notificationIds=").append((JSONArray) first)
                        .append(", inAppMessagesIds=").append((JSONArray) second).append('}').toString();
            default:
                return super.toString();
        }
    }

    public final String resolveString() {
        // When first is null or empty it is replaced by second, so later calls return the fallback
        // directly.
        if (TextUtils.isEmpty((String) first) && TextUtils.isEmpty((String) first)) {
            first = (String) second;
        }
        return (String) first;
    }

    public final boolean deleteFile() {
        File file = (File) first;
        // With no file set, returns false without touching the file system.
        if (file == null) {
            return false;
        }
        return file.delete();
    }

    public final JSONObject toJson() {
        try {
            switch (kind) {
                case 4: {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("from", ((OSSubscriptionState) first).toJSONObject());
                        object.put("to", ((OSSubscriptionState) second).toJSONObject());
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    return object;
                }
                // Other kinds write both arrays under notification_ids and in_app_message_ids.
                default: {
                    JSONObject object = new JSONObject().put("notification_ids", (JSONArray) first)
                            .put("in_app_message_ids", (JSONArray) second);
                    Intrinsics.checkNotNullExpressionValue(object, "JSONObject()\n           \u2026AM_IDS, inAppMessagesIds)");
                    return object;
                }
            }
        } catch (Throwable e) {
            // Errors from the JSON calls, checked JSONException included, propagate unchanged.
            throw rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
