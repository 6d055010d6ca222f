/*
 * Wraps one u782 and limits it to a subset of model classes. The constructor keeps only the
 * requested classes that the delegate itself reports in Ԯ, and each per-class call checks that set
 * before forwarding. Object-based calls reduce the class with Util.getOriginalModelClass first,
 * and the schema map from ԫ is trimmed to the allowed classes. With a null delegate the allowed
 * set is empty, so every checked call throws IllegalArgumentException.
 */
package app.realm.mediator;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Util;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import qf.u52a;
import qf.u782;
import qf.u783;

public final class FilteredMediator extends u782 {

    public final u782 delegate;
    public final Set<Class<? extends RealmModel>> allowedClasses;

    public FilteredMediator(u782 delegate, Collection<Class<? extends RealmModel>> allowedClasses) {
        this.delegate = delegate;
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>();

        if (delegate != null) {
            Set<Class<? extends RealmModel>> availableClasses = delegate.Ԯ();
            // Requested classes that the delegate does not know are dropped silently rather than
            // rejected; duplicates collapse in the set.
            for (Class<? extends RealmModel> clazz : allowedClasses) {
                if (availableClasses.contains(clazz)) {
                    modelClasses.add(clazz);
                }
            }
        }

        this.allowedClasses = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public RealmModel Ԩ(Realm realm, RealmModel object, Map cache, Set flags) {
        checkClassAllowed(Util.getOriginalModelClass(object.getClass()));
        return delegate.Ԩ(realm, object, cache, flags);
    }

    @Override
    public u52a ԩ(
            Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClassAllowed(clazz);
        return delegate.ԩ(clazz, schemaInfo);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends RealmModel> Class<T> Ԫ(String tableName) {
        // The name lookup is not checked, so the table name of a class outside the allowed set
        // still resolves through the delegate.
        return delegate.Ԫ(tableName);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> ԫ() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> schemaInfoMap = new HashMap<>();
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> delegateMap = delegate.ԫ();
        for (Map.Entry<Class<? extends RealmModel>, OsObjectSchemaInfo> entry : delegateMap.entrySet()) {
            // For example, a delegate with A, B and C and an allowed set of {A, C} yields a map
            // with only A and C.
            if (allowedClasses.contains(entry.getKey())) {
                schemaInfoMap.put(entry.getKey(), entry.getValue());
            }
        }

        return schemaInfoMap;
    }

    @Override
    public String ֏(Class<? extends RealmModel> clazz) {
        checkClassAllowed(clazz);
        // The check uses the class as given, while the delegate receives the reduced original
        // class.
        return delegate.֏(Util.getOriginalModelClass(clazz));
    }

    @Override
    public boolean ؠ(Class<? extends RealmModel> clazz) {
        checkClassAllowed(clazz);
        return delegate.ؠ(clazz);
    }

    @Override
    public long ހ(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        checkClassAllowed(Util.getOriginalModelClass(object.getClass()));
        return delegate.ހ(realm, object, cache);
    }

    @Override
    public <E extends RealmModel> boolean ށ(Class<E> clazz) {
        checkClassAllowed(Util.getOriginalModelClass(clazz));
        // Here the class is reduced for the check but passed to the delegate unreduced.
        return delegate.ށ(clazz);
    }

    @Override
    public <E extends RealmModel> E ނ(
            Class<E> clazz, Object primaryKey, u783 row, u52a columnInfo,
            boolean acceptDefaultValue, List<String> excludeFields) {
        checkClassAllowed(clazz);
        return delegate.ނ(clazz, primaryKey, row, columnInfo, acceptDefaultValue, excludeFields);
    }

    @Override
    public boolean ރ() {
        // Without a delegate there is nothing to check.
        if (delegate == null) {
            return true;
        }
        return delegate.ރ();
    }

    /**
     * The check compares the exact class, so a subclass that is not itself in the set is rejected;
     * Ԩ and ހ reduce the class first for that reason.
     */
    public void checkClassAllowed(Class<? extends RealmModel> clazz) {
        if (!allowedClasses.contains(clazz)) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> Ԯ() {
        // The unmodifiable set built in the constructor, which may be smaller than the collection
        // passed in.
        return allowedClasses;
    }
}
