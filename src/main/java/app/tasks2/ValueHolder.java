/*
 * Two untyped slots and a kind number let one class serve unrelated roles, and each method casts
 * the slots to the types it needs. get opens a text search dialog on an activity. toString
 * describes a subscription change as JSON when kind is 5. Ԩ decides whether to forward a bundle
 * through a client. The other constructors set up a pair of maps, or an identity set with a
 * database.
 */
package app.tasks2;

import app.util.StringJoiner;

import android.os.Bundle;

import app.base.CoreActivity;
import app.base.CoreDialog;
import app.dialog2.TextSearchDialog;
import app.report.CommonUtils;

import com.onesignal.OSSubscriptionState;

import androidx.fragment.app.FragmentManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class ValueHolder implements j7.u37f, xf.u37f {

    public Object first;
    public Object second;
    public final int kind;

    public ValueHolder(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The argument order is reversed: the first argument is stored in second and the second in
     * first, and the joiner is not kept.
     */
    public ValueHolder(Object second, Object first, int kind, StringJoiner stringJoiner) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    @Override
    public final Object get() {
        CommonUtils commonUtils = (CommonUtils) this.first;
        CoreActivity activity = (CoreActivity) ((xf.u37f) this.second).get();

        Objects.requireNonNull(commonUtils);
        Intrinsics.checkNotNullParameter(activity, "activity");
        TextSearchDialog textSearchDialog = new TextSearchDialog();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "activity.supportFragmentManager");
        // The dialog is shown under the activity's screen name, and the new instance is returned
        // to the caller.
        CoreDialog.show(textSearchDialog, fragmentManager, activity.screenName, null, 4, null);
        return textSearchDialog;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 5:
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("from", ((OSSubscriptionState) this.first).toJSONObject());
                    jSONObject.put("to", ((OSSubscriptionState) this.second).toJSONObject());
                } catch (JSONException jSONException) {
                    // On a JSONException the trace is printed, and whatever was put before the
                    // failure is still returned.
                    jSONException.printStackTrace();
                }
                return jSONObject.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final Object Ԩ(j7.u781 state) {
        g6.u52a client = (g6.u52a) this.first;
        Bundle bundle = (Bundle) this.second;

        Objects.requireNonNull(client);
        if (state.ބ()) {
            boolean isExtended = false;
            Bundle extras = (Bundle) state.ހ();
            // Forwarding happens only when the state passes ބ and its ހ result, cast to Bundle, is
            // non-null and holds the google.messenger key; in every other case the state itself is
            // returned.
            if (extras != null && extras.containsKey("google.messenger")) {
                isExtended = true;
            }
            if (isExtended) {
                return client.Ϳ(bundle).ކ(Runnable::run, i4.u52c.ވ);
            }
        }
        return state;
    }

    public ValueHolder() {
        this.kind = 1;
        this.first = new HashMap();
        this.second = new HashMap();
    }

    /**
     * true selects second and false selects first; this only makes sense for holders from the
     * no-argument constructor, where both slots are HashMaps.
     */
    public final Map pickMap(boolean z) {
        return (Map) (z ? this.second : this.first);
    }

    public ValueHolder(RoomDatabaseBase roomDatabaseBase) {
        this.kind = 0;
        // Set membership compares by reference rather than equals, because the set is backed by an
        // IdentityHashMap.
        this.first = Collections.newSetFromMap(new IdentityHashMap());
        this.second = roomDatabaseBase;
    }
}
