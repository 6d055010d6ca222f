/*
 * Connects the two extra-info entity classes, CoreTextExtraInfoEntity and
 * CoreCaptionExtraInfoEntity, to their generated Realm proxies, schema info, column info and table
 * names, by overriding the members of qf.u782. Each method checks the class or name by equality
 * and throws for anything else. Adding a model therefore means adding a branch to each method and
 * an entry to MODEL_CLASSES. Both entities have the same layout, an Integer id primary key and a
 * boolean saved column, so the insert path (ހ) and the copy-or-update path (Ԩ) handle them the
 * same way. Managed proxies are built by filling the thread-local BaseRealm.objectContext just
 * before a proxy is constructed and clearing it just after.
 */
package io.realm;

import com.midalia.core.mvvm.model.data.database.extrainfo.CoreCaptionExtraInfoEntity;
import com.midalia.core.mvvm.model.data.database.extrainfo.CoreTextExtraInfoEntity;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Realm module covering exactly the two extra-info entity classes; every class-dispatching method
 * below accepts only these two.
 */
@RealmModule
class ExtraInfoTableModuleMediator extends qf.u782 {

    /**
     * Shared, unmodifiable set of the two model classes, built once in the static block; Ԯ returns
     * it directly, so callers cannot add or remove classes.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 2 matches the two entries added below.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(2);
        modelClasses.add(CoreTextExtraInfoEntity.class);
        modelClasses.add(CoreCaptionExtraInfoEntity.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    public ExtraInfoTableModuleMediator() {}

    /**
     * Builds a new HashMap on every call from each proxy's static expectedObjectSchemaInfo, so a
     * caller that changes the returned map does not affect later calls.
     */
    @Override
    public final Map<Class<? extends RealmModel>, OsObjectSchemaInfo> ԫ() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<>(2);
        infoMap.put(CoreTextExtraInfoEntity.class, com_midalia_core_mvvm_model_data_database_extrainfo_CoreTextExtraInfoEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(CoreCaptionExtraInfoEntity.class, com_midalia_core_mvvm_model_data_database_extrainfo_CoreCaptionExtraInfoEntityRealmProxy.expectedObjectSchemaInfo);
        return infoMap;
    }

    /**
     * Creates the column info for one model class by passing schemaInfo to that proxy's ColumnInfo
     * constructor. A null class fails at once with a NullPointerException carrying the message
     * below, before any branch runs.
     */
    @Override
    public final qf.u52a ԩ(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");

        if (clazz.equals(CoreTextExtraInfoEntity.class)) {
            OsObjectSchemaInfo expectedInfo = com_midalia_core_mvvm_model_data_database_extrainfo_CoreTextExtraInfoEntityRealmProxy.expectedObjectSchemaInfo;
            return new com_midalia_core_mvvm_model_data_database_extrainfo_CoreTextExtraInfoEntityRealmProxy.CoreTextExtraInfoEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(CoreCaptionExtraInfoEntity.class)) {
            OsObjectSchemaInfo expectedInfo = com_midalia_core_mvvm_model_data_database_extrainfo_CoreCaptionExtraInfoEntityRealmProxy.expectedObjectSchemaInfo;
            return new com_midalia_core_mvvm_model_data_database_extrainfo_CoreCaptionExtraInfoEntityRealmProxy.CoreCaptionExtraInfoEntityColumnInfo(schemaInfo);
        } else {
            throw qf.u782.Ԭ(clazz);
        }
    }

    /**
     * Returns the name used for each model's table; Ԫ maps these exact strings back to classes, so
     * the two methods must change together.
     */
    @Override
    public final String ֏(Class<? extends RealmModel> clazz) {
        if (clazz.equals(CoreTextExtraInfoEntity.class)) {
            return "CoreTextExtraInfoEntity";
        } else if (clazz.equals(CoreCaptionExtraInfoEntity.class)) {
            return "CoreCaptionExtraInfoEntity";
        } else {
            throw qf.u782.Ԭ(clazz);
        }
    }

    /**
     * Inserts one object and returns a long row result. If the object is already managed, not
     * frozen, and belongs to a realm over the same file, the existing row's ޛ() value is returned
     * and nothing is written. Otherwise a new row is created, and the cache maps the object to the
     * new row key.
     */
    @Override
    public final long ހ(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Resolving the model class first lets a managed proxy and a plain instance of the same
        // entity take the same branch.
        Class<?> clazz = (object instanceof RealmObjectProxy)
                ? object.getClass().getSuperclass()
                : object.getClass();

        if (clazz.equals(CoreTextExtraInfoEntity.class)) {
            CoreTextExtraInfoEntity entity = (CoreTextExtraInfoEntity) object;
            OsObjectSchemaInfo expectedInfo = com_midalia_core_mvvm_model_data_database_extrainfo_CoreTextExtraInfoEntityRealmProxy.expectedObjectSchemaInfo;
            // Frozen objects skip this shortcut even when they come from the same file, so they
            // reach the insert steps below, where an id already present makes the call throw.
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                // Comparing canonicalPath instead of instance identity means two Realm instances
                // opened on the same file count as the same target.
                if (proxy.realmGet$proxyState().realm != null
                        && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return proxy.realmGet$proxyState().row.ޛ();
                }
            }
            Table table = realm.getTable(CoreTextExtraInfoEntity.class);
            long tableNativePtr = table.nativeTableRefPtr;
            com_midalia_core_mvvm_model_data_database_extrainfo_CoreTextExtraInfoEntityRealmProxy.CoreTextExtraInfoEntityColumnInfo columnInfo =
                    (com_midalia_core_mvvm_model_data_database_extrainfo_CoreTextExtraInfoEntityRealmProxy.CoreTextExtraInfoEntityColumnInfo) realm.schema.getColumnInfo(CoreTextExtraInfoEntity.class);
            long pkColumnKey = columnInfo.idColKey;
            Integer primaryKeyValue = entity.realmGet$id();
            long existingRowKey;
            // A null id skips the lookup and goes straight to row creation. -1 stands for "no row
            // with this id".
            if (primaryKeyValue != null) {
                existingRowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, entity.realmGet$id());
            } else {
                existingRowKey = -1L;
            }
            // Insert never overwrites. For example, inserting id 5 when a row with id 5 exists
            // gives a key other than -1, and the duplicate-key exception is raised instead.
            if (existingRowKey != -1L) {
                // always throws
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                throw null;
            }
            // Only the primary key is set when the row is created, so the saved column is written
            // separately afterwards.
            long rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, entity.realmGet$id());
            // Cached before the remaining column is written, so the object is already mapped to
            // its row key if another object in the same batch refers to it.
            cache.put(entity, rowKey);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.savedColKey, rowKey, entity.realmGet$saved(), false);
            return rowKey;
        } else if (clazz.equals(CoreCaptionExtraInfoEntity.class)) {
            CoreCaptionExtraInfoEntity entity = (CoreCaptionExtraInfoEntity) object;
            OsObjectSchemaInfo expectedInfo = com_midalia_core_mvvm_model_data_database_extrainfo_CoreCaptionExtraInfoEntityRealmProxy.expectedObjectSchemaInfo;
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.realmGet$proxyState().realm != null
                        && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return proxy.realmGet$proxyState().row.ޛ();
                }
            }
            Table table = realm.getTable(CoreCaptionExtraInfoEntity.class);
            long tableNativePtr = table.nativeTableRefPtr;
            com_midalia_core_mvvm_model_data_database_extrainfo_CoreCaptionExtraInfoEntityRealmProxy.CoreCaptionExtraInfoEntityColumnInfo columnInfo =
                    (com_midalia_core_mvvm_model_data_database_extrainfo_CoreCaptionExtraInfoEntityRealmProxy.CoreCaptionExtraInfoEntityColumnInfo) realm.schema.getColumnInfo(CoreCaptionExtraInfoEntity.class);
            long pkColumnKey = columnInfo.idColKey;
            Integer primaryKeyValue = entity.realmGet$id();
            long existingRowKey;
            if (primaryKeyValue != null) {
                existingRowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, entity.realmGet$id());
            } else {
                existingRowKey = -1L;
            }
            if (existingRowKey != -1L) {
                // always throws
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                throw null;
            }
            long rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, entity.realmGet$id());
            cache.put(entity, rowKey);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.savedColKey, rowKey, entity.realmGet$saved(), false);
            return rowKey;
        } else {
            throw qf.u782.Ԭ(clazz);
        }
    }

    /**
     * Copies an object into the realm and returns a managed proxy, as an upsert keyed on id. If a
     * row with the same id exists, its id and saved columns are overwritten; otherwise a new row
     * is created. flags are passed unchanged to each OsObjectBuilder. The cache maps each source
     * object to its managed proxy, so a source seen twice in one call yields the same proxy.
     */
    @Override
    public final RealmModel Ԩ(Realm realm, RealmModel obj, Map cache, Set flags) {
        // A proxy extends the model class, so the model class is its superclass
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(CoreTextExtraInfoEntity.class)) {
            com_midalia_core_mvvm_model_data_database_extrainfo_CoreTextExtraInfoEntityRealmProxy.CoreTextExtraInfoEntityColumnInfo columnInfo =
                    (com_midalia_core_mvvm_model_data_database_extrainfo_CoreTextExtraInfoEntityRealmProxy.CoreTextExtraInfoEntityColumnInfo) realm.schema.getColumnInfo(CoreTextExtraInfoEntity.class);
            CoreTextExtraInfoEntity entity = (CoreTextExtraInfoEntity) obj;
            OsObjectSchemaInfo expectedInfo = com_midalia_core_mvvm_model_data_database_extrainfo_CoreTextExtraInfoEntityRealmProxy.expectedObjectSchemaInfo;
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                // The thread check runs before the same-file check. A managed object from another
                // thread is rejected with IllegalArgumentException even when its realm is the same
                // file.
                if (proxy.realmGet$proxyState().realm != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // An object already managed by this same file is returned unchanged and no
                    // write happens.
                    if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                        return (RealmModel) clazz.cast(entity);
                    }
                }
            }
            // The context is thread-local. It is set just before a proxy is constructed and
            // cleared just after, so the new proxy is bound to the row that was set.
            ThreadLocal contextLocal = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) contextLocal.get();
            // A cache hit means this source was already copied earlier in the same call, so that
            // proxy is reused and no lookup or write happens.
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(entity);
            if (cachedProxy != null) {
                entity = (CoreTextExtraInfoEntity) cachedProxy;
            } else {
                Table table = realm.getTable(CoreTextExtraInfoEntity.class);
                // Looks up an existing row by primary key; -1 means no row has this id, which
                // selects the create path below.
                long rowKey = table.findFirstLong(columnInfo.idColKey, entity.realmGet$id());
                com_midalia_core_mvvm_model_data_database_extrainfo_CoreTextExtraInfoEntityRealmProxy existingProxy;
                boolean found;
                if (rowKey == -1L) {
                    existingProxy = null;
                    found = false;
                } else {
                    try {
                        // The try/finally clears the context even if constructing the proxy
                        // throws, so a later construction on this thread does not pick up this
                        // row.
                        objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.emptyList());
                        existingProxy = new com_midalia_core_mvvm_model_data_database_extrainfo_CoreTextExtraInfoEntityRealmProxy();
                        // The proxy is cached before the row is updated, so later references to
                        // the same source within this call resolve to it.
                        cache.put(entity, existingProxy);
                    } finally {
                        objectContext.clear();
                    }
                    found = true;
                }
                if (found) {
                    // update the existing row in place
                    Table builderTable = realm.getTable(CoreTextExtraInfoEntity.class);
                    OsObjectBuilder builder = new OsObjectBuilder(builderTable, flags);
                    builder.addInteger(columnInfo.idColKey, entity.realmGet$id());
                    builder.addBoolean(columnInfo.savedColKey, entity.realmGet$saved());
                    // Overwrites the row whose primary key matches the id added above.
                    // existingProxy already points at that row, so it becomes the result without
                    // another lookup.
                    builder.updateExistingTopLevelObject();
                    entity = existingProxy;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(entity);
                    if (cachedCopy != null) {
                        entity = (CoreTextExtraInfoEntity) cachedCopy;
                    } else {
                        Table builderTable = realm.getTable(CoreTextExtraInfoEntity.class);
                        OsObjectBuilder builder = new OsObjectBuilder(builderTable, flags);
                        builder.addInteger(columnInfo.idColKey, entity.realmGet$id());
                        builder.addBoolean(columnInfo.savedColKey, entity.realmGet$saved());
                        // Example: copying id 7 with saved true when no row has id 7 creates a row
                        // holding 7 and true, and returns a new proxy bound to it.
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) contextLocal.get();
                        context.set(realm, row, realm.schema.getColumnInfo(CoreTextExtraInfoEntity.class), false, Collections.emptyList());
                        com_midalia_core_mvvm_model_data_database_extrainfo_CoreTextExtraInfoEntityRealmProxy newProxy = new com_midalia_core_mvvm_model_data_database_extrainfo_CoreTextExtraInfoEntityRealmProxy();
                        context.clear();
                        // Caches the new proxy under the source object so repeated sources in this
                        // call map to this same row.
                        cache.put(entity, newProxy);
                        entity = newProxy;
                    }
                }
            }
            // The result is either the cached proxy, the proxy over the updated row, or the proxy
            // over the new row, cast back to the model class.
            return (RealmModel) clazz.cast(entity);
        } else if (clazz.equals(CoreCaptionExtraInfoEntity.class)) {
            com_midalia_core_mvvm_model_data_database_extrainfo_CoreCaptionExtraInfoEntityRealmProxy.CoreCaptionExtraInfoEntityColumnInfo columnInfo =
                    (com_midalia_core_mvvm_model_data_database_extrainfo_CoreCaptionExtraInfoEntityRealmProxy.CoreCaptionExtraInfoEntityColumnInfo) realm.schema.getColumnInfo(CoreCaptionExtraInfoEntity.class);
            CoreCaptionExtraInfoEntity entity = (CoreCaptionExtraInfoEntity) obj;
            OsObjectSchemaInfo expectedInfo = com_midalia_core_mvvm_model_data_database_extrainfo_CoreCaptionExtraInfoEntityRealmProxy.expectedObjectSchemaInfo;
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.realmGet$proxyState().realm != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                        return (RealmModel) clazz.cast(entity);
                    }
                }
            }
            ThreadLocal contextLocal = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) contextLocal.get();
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(entity);
            if (cachedProxy != null) {
                entity = (CoreCaptionExtraInfoEntity) cachedProxy;
            } else {
                Table table = realm.getTable(CoreCaptionExtraInfoEntity.class);
                long rowKey = table.findFirstLong(columnInfo.idColKey, entity.realmGet$id());
                com_midalia_core_mvvm_model_data_database_extrainfo_CoreCaptionExtraInfoEntityRealmProxy existingProxy;
                boolean found;
                if (rowKey == -1L) {
                    existingProxy = null;
                    found = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.emptyList());
                        existingProxy = new com_midalia_core_mvvm_model_data_database_extrainfo_CoreCaptionExtraInfoEntityRealmProxy();
                        cache.put(entity, existingProxy);
                    } finally {
                        objectContext.clear();
                    }
                    found = true;
                }
                if (found) {
                    // update the existing row in place
                    Table builderTable = realm.getTable(CoreCaptionExtraInfoEntity.class);
                    OsObjectBuilder builder = new OsObjectBuilder(builderTable, flags);
                    builder.addInteger(columnInfo.idColKey, entity.realmGet$id());
                    builder.addBoolean(columnInfo.savedColKey, entity.realmGet$saved());
                    builder.updateExistingTopLevelObject();
                    entity = existingProxy;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(entity);
                    if (cachedCopy != null) {
                        entity = (CoreCaptionExtraInfoEntity) cachedCopy;
                    } else {
                        Table builderTable = realm.getTable(CoreCaptionExtraInfoEntity.class);
                        OsObjectBuilder builder = new OsObjectBuilder(builderTable, flags);
                        builder.addInteger(columnInfo.idColKey, entity.realmGet$id());
                        builder.addBoolean(columnInfo.savedColKey, entity.realmGet$saved());
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) contextLocal.get();
                        context.set(realm, row, realm.schema.getColumnInfo(CoreCaptionExtraInfoEntity.class), false, Collections.emptyList());
                        com_midalia_core_mvvm_model_data_database_extrainfo_CoreCaptionExtraInfoEntityRealmProxy newProxy = new com_midalia_core_mvvm_model_data_database_extrainfo_CoreCaptionExtraInfoEntityRealmProxy();
                        context.clear();
                        cache.put(entity, newProxy);
                        entity = newProxy;
                    }
                }
            }
            return (RealmModel) clazz.cast(entity);
        } else {
            throw qf.u782.Ԭ(clazz);
        }
    }

    /**
     * Builds a managed proxy of the requested class bound to the given row and column info.
     * baseRealm is cast to BaseRealm. acceptDefaultValue and excludeFields are passed to the
     * context unchanged.
     */
    @Override
    public final <E extends RealmModel> E ނ(Class<E> clazz, Object baseRealm, qf.u783 row, qf.u52a columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The null check runs after the context is set, but inside the try, so a null class
            // still reaches the finally block and the context is cleared.
            Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");

            if (clazz.equals(CoreTextExtraInfoEntity.class)) {
                return clazz.cast(new com_midalia_core_mvvm_model_data_database_extrainfo_CoreTextExtraInfoEntityRealmProxy());
            } else if (clazz.equals(CoreCaptionExtraInfoEntity.class)) {
                return clazz.cast(new com_midalia_core_mvvm_model_data_database_extrainfo_CoreCaptionExtraInfoEntityRealmProxy());
            } else {
                throw qf.u782.Ԭ(clazz);
            }
        } finally {
            // Runs on every exit, including the throw for an unknown class, so the thread-local
            // never keeps this row.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set itself, not a copy.
     */
    @Override
    public final Set<Class<? extends RealmModel>> Ԯ() {
        return MODEL_CLASSES;
    }

    /**
     * Reverse of ֏: maps a table name back to its model class. qf.u782.Ϳ is applied to the name
     * before matching. Any other name throws the result of qf.u782.ԭ.
     */
    @Override
    public final Class<? extends RealmModel> Ԫ(String className) {
        qf.u782.Ϳ(className);

        if (className.equals("CoreTextExtraInfoEntity")) {
            return CoreTextExtraInfoEntity.class;
        } else if (className.equals("CoreCaptionExtraInfoEntity")) {
            return CoreCaptionExtraInfoEntity.class;
        } else {
            throw qf.u782.ԭ(className);
        }
    }

    /**
     * Returns false for both model classes. Unlike ؠ, it throws for any class outside this module.
     */
    @Override
    public final <E extends RealmModel> boolean ށ(Class<E> clazz) {
        if (clazz.equals(CoreTextExtraInfoEntity.class)) {
            return false;
        } else if (clazz.equals(CoreCaptionExtraInfoEntity.class)) {
            return false;
        } else {
            throw qf.u782.Ԭ(clazz);
        }
    }

    /**
     * Uses isAssignableFrom, so a model class and any subclass of it, generated proxies included,
     * return true. Any other class returns false instead of throwing. A null argument throws
     * NullPointerException from isAssignableFrom.
     */
    @Override
    public final boolean ؠ(Class<? extends RealmModel> clazz) {
        return CoreTextExtraInfoEntity.class.isAssignableFrom(clazz) || CoreCaptionExtraInfoEntity.class.isAssignableFrom(clazz);
    }

    /**
     * Returns a constant true for this module, whatever the state.
     */
    @Override
    public final boolean ރ() {
        return true;
    }

}
