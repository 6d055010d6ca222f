/*
 * Combines several u782 instances into one. It keeps, for each model class, the instance that
 * supplied it, and forwards every per-class call there. The constructor fills mediatorByClass and
 * classByName from each input's Ԯ and ԯ results, so a lookup by class or by internal name reaches
 * the right source. Calls that start from an object first reduce its class with
 * Util.getOriginalModelClass. ԫ merges the results of all sources, and ރ checks all of them.
 */
package app.realm.mediator;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Util;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import qf.u52a;
import qf.u782;
import qf.u783;

public final class CompositeMediator extends u782 {

    public final Map<Class<? extends RealmModel>, u782> mediatorByClass;
    /**
     * Maps each internal name to its model class; Ԫ depends on it to route a table name.
     */
    public final HashMap<String, Class<? extends RealmModel>> classByName = new HashMap<>();

    public CompositeMediator(u782... mediators) {
        Map<Class<? extends RealmModel>, u782> combinedMediators = new HashMap<>();
        for (u782 mediator : mediators) {
            for (Class<? extends RealmModel> clazz : mediator.Ԯ()) {
                String internalName = mediator.ԯ(clazz);
                Class<?> previousClass = classByName.get(internalName);
                // The same class coming from two inputs is allowed, and the later input wins; only
                // a different class under a name already taken throws. For example, A and B both
                // named "X" fail, while A listed by two mediators maps to the second one.
                if (previousClass != null && !previousClass.equals(clazz)) {
                    throw new IllegalStateException(String.format("It is not allowed for two different model classes to share the same internal name in Realm. The classes %s and %s are being included from the modules '%s' and '%s' and they share the same internal name '%s'.", previousClass, clazz, combinedMediators.get(previousClass), mediator, internalName));
                }
                combinedMediators.put(clazz, mediator);
                classByName.put(internalName, clazz);
            }
        }
        // A read-only view, so the routing table cannot change after construction.
        this.mediatorByClass = Collections.unmodifiableMap(combinedMediators);
    }

    @Override
    public RealmModel Ԩ(Realm realm, RealmModel object, Map cache, Set flags) {
        Class<? extends RealmModel> clazz = Util.getOriginalModelClass(object.getClass());
        u782 mediator = getMediatorFor(clazz);
        return mediator.Ԩ(realm, object, cache, flags);
    }

    @Override
    public u52a ԩ(
            Class<? extends RealmModel> clazz, OsSchemaInfo osSchemaInfo) {
        return getMediatorFor(clazz).ԩ(clazz, osSchemaInfo);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends RealmModel> Class<T> Ԫ(String tableName) {
        // Routing goes through the name map filled in the constructor; a name that was never
        // registered yields null here.
        return (Class<T>) getMediatorFor(classByName.get(tableName)).Ԫ(tableName);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> ԫ() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> schemaInfoMap = new HashMap<>();
        // The map holds one entry per class, so a source with several classes is asked several
        // times; putAll simply overwrites the same keys.
        for (u782 mediator : mediatorByClass.values()) {
            schemaInfoMap.putAll(mediator.ԫ());
        }
        return schemaInfoMap;
    }

    @Override
    public String ֏(Class<? extends RealmModel> clazz) {
        // The class is reduced before it is passed on, unlike in ؠ and ނ, which pass the given
        // class unchanged.
        return getMediatorFor(clazz).֏(Util.getOriginalModelClass(clazz));
    }

    @Override
    public boolean ؠ(Class<? extends RealmModel> clazz) {
        return getMediatorFor(clazz).ؠ(clazz);
    }

    @Override
    public long ހ(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        Class<? extends RealmModel> clazz = Util.getOriginalModelClass(object.getClass());
        u782 mediator = getMediatorFor(clazz);
        return mediator.ހ(realm, object, cache);
    }

    @Override
    public <E extends RealmModel> boolean ށ(Class<E> clazz) {
        return getMediatorFor(Util.getOriginalModelClass(clazz)).ށ(clazz);
    }

    @Override
    public <E extends RealmModel> E ނ(
            Class<E> clazz, Object primaryKey, u783 row, u52a columnInfo,
            boolean acceptDefaultValue, List<String> excludeFields) {
        return getMediatorFor(clazz).ނ(
                clazz,
                primaryKey,
                row,
                columnInfo,
                acceptDefaultValue,
                excludeFields
        );
    }

    @Override
    public boolean ރ() {
        // Returns true only if every source reports true; an empty composite returns true.
        for (Map.Entry<Class<? extends RealmModel>, u782> entry : mediatorByClass.entrySet()) {
            if (!entry.getValue().ރ()) {
                return false;
            }
        }
        return true;
    }
    public u782 getMediatorFor(Class<? extends RealmModel> clazz) {
        u782 mediator = mediatorByClass.get(Util.getOriginalModelClass(clazz));
        // The lookup uses the original model class, so a model class and any class that
        // getOriginalModelClass maps to it reach the same mediator; an unregistered class throws
        // RealmException rather than returning null.
        if (mediator == null) {
            throw new RealmException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
        return mediator;
    }

    @Override
    public Set<Class<? extends RealmModel>> Ԯ() {
        // This is the key set of an unmodifiable map, so callers cannot add or remove classes
        // through it.
        return mediatorByClass.keySet();
    }
}
