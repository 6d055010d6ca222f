/*
 * Under the manager lock, rebuilds the session's scope set, then gives it to each client in the
 * list along with the manager's signInOptions. With no settings the set is empty. Otherwise it
 * starts from requiredScopes and then visits each API in apiSettings whose key is not among the
 * core's pendingApiKeys.
 */
package app.connection;

import app.internal.ApiSettings;
import app.internal.ClientConfig;

import com.google.android.gms.common.api.u37f;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ScopeUpdateTask extends LockedTask {
    public final ArrayList<u37f.u58f> clients;
    public final ApiClientImpl manager3;

    public ScopeUpdateTask(ApiClientImpl managerImpl, ArrayList<u37f.u58f> arrayList) {
        super(managerImpl);
        this.manager3 = managerImpl;
        this.clients = arrayList;
    }

    @Override
    public final void runLocked() {
        Set hashSet;
        ApiClientImpl managerImpl = this.manager3;
        ClientSession clientSession = managerImpl.core.session;
        ClientConfig settings = managerImpl.settings;
        if (settings == null) {
            hashSet = Collections.emptySet();
        } else {
            // A new HashSet copies requiredScopes, so later additions leave the settings
            // unchanged.
            hashSet = new HashSet(settings.requiredScopes);
            Map apiSettings = managerImpl.settings.apiSettings;
            for (u37f api : (Set<u37f>) apiSettings.keySet()) {
                if (!managerImpl.core.pendingApiKeys.containsKey(api.Ԩ)) {
                    Objects.requireNonNull((ApiSettings) apiSettings.get(api));
                    hashSet.addAll(null);
                }
            }
        }
        // The set is stored on the session first, and the loop reads it back through core.session,
        // so every client is given that stored set.
        clientSession.scopes = hashSet;
        int size = this.clients.size();
        for (int i = 0; i < size; i++) {
            this.clients.get(i).ԯ(this.manager3.signInOptions, this.manager3.core.session.scopes);
        }
    }
}
