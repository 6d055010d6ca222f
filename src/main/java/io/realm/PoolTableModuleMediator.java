/*
 * Routes Realm's generic persistence calls to the generated proxy code for two model classes. The
 * first is keyed by a string id and holds JSON text and a waiting flag. The second has no primary
 * key and holds a text, three optional numeric ids and a timestamp. Each method dispatches on the
 * model class, and insert writes raw rows with native setters while Ԩ builds rows with
 * OsObjectBuilder and returns managed proxies. Every proxy is constructed while the thread-local
 * object context is set, and the context is cleared afterwards, so a row never carries over into a
 * later proxy on the same thread.
 */
package io.realm;

import com.midalia.core.mvvm.model.data.database.pool.CoreTextSearchHistoryExtraInfoEntity;
import com.midalia.core.mvvm.model.data.database.pool.CoreMidaLiaAnalyticExtraInfoEntity;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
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
 * Mediator for a module of two model classes; every dispatching method below tests for the same
 * two classes in the same order and throws the missing-proxy exception for anything else.
 */
@RealmModule
class PoolTableModuleMediator extends RealmProxyMediator {
    /**
     * Set of the two handled model classes, filled once in the static block and wrapped
     * unmodifiable, so callers of getModelClasses share one instance and cannot change it.
     */
    public static final Set<Class<? extends RealmModel>> modelClasses;
    static {
        Set<Class<? extends RealmModel>> set = new HashSet<Class<? extends RealmModel>>(2);
        set.add(CoreMidaLiaAnalyticExtraInfoEntity.class);
        set.add(CoreTextSearchHistoryExtraInfoEntity.class);
        modelClasses = Collections.unmodifiableSet(set);
    }

    public PoolTableModuleMediator() {}

    /**
     * Returns a new map on each call, pairing each model class with the expected schema declared
     * by its proxy class.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        final Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(2);
        infoMap.put(CoreMidaLiaAnalyticExtraInfoEntity.class, com_midalia_core_mvvm_model_data_database_pool_CoreMidaLiaAnalyticExtraInfoEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(CoreTextSearchHistoryExtraInfoEntity.class, com_midalia_core_mvvm_model_data_database_pool_CoreTextSearchHistoryExtraInfoEntityRealmProxy.expectedObjectSchemaInfo);
        return infoMap;
    }

    /**
     * Writes an object's fields straight into a new row with native setters and returns the row's
     * object key, recording that key in cache against the object. Unlike Ԩ, it never updates an
     * existing row: a keyed object whose id is already stored leads to the duplicate primary key
     * exception.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        //noinspection unchecked
        final Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(CoreMidaLiaAnalyticExtraInfoEntity.class)) {
            CoreMidaLiaAnalyticExtraInfoEntity entity = (CoreMidaLiaAnalyticExtraInfoEntity) object;
            OsObjectSchemaInfo objectSchemaInfo = com_midalia_core_mvvm_model_data_database_pool_CoreMidaLiaAnalyticExtraInfoEntityRealmProxy.expectedObjectSchemaInfo;
            // An object already managed by this Realm keeps its row
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                // Only a proxy whose Realm has the same canonical path is reused by returning its
                // existing key. A proxy from another file, or a frozen one, falls through and is
                // written as a new row.
                if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return proxy.realmGet$proxyState().row.getObjectKey();
                }
            }
            Table table = realm.getTable(CoreMidaLiaAnalyticExtraInfoEntity.class);
            long tableNativePtr = table.nativeTableRefPtr;
            com_midalia_core_mvvm_model_data_database_pool_CoreMidaLiaAnalyticExtraInfoEntityRealmProxy.CoreMidaLiaAnalyticExtraInfoEntityColumnInfo columnInfo = (com_midalia_core_mvvm_model_data_database_pool_CoreMidaLiaAnalyticExtraInfoEntityRealmProxy.CoreMidaLiaAnalyticExtraInfoEntityColumnInfo) realm.schema.getColumnInfo(CoreMidaLiaAnalyticExtraInfoEntity.class);
            long pkColumnKey = columnInfo.idColKey;
            String primaryKeyValue = entity.realmGet$id();
            // A null id skips the lookup and counts as -1 (not found), so it goes on to
            // createRowWithPrimaryKey. A non-null id that is already present raises the duplicate
            // key exception before any row is created.
            if ((primaryKeyValue != null ? Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue) : -1L) != -1L) {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                throw null;
            }
            long objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            // The cache entry is added right after the row is created and before any field is
            // written, mapping the source object to its new key.
            cache.put(entity, objKey);
            String jsonObject = entity.realmGet$jsonObject();
            // Null JSON text is not written, so the column keeps whatever the new row holds by
            // default.
            if (jsonObject != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.jsonObjectColKey, objKey, jsonObject, false);
            }
            // The waiting flag is a primitive and is written on every insert.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isWaitingColKey, objKey, entity.realmGet$isWaiting(), false);
            return objKey;
        }
        else if (clazz.equals(CoreTextSearchHistoryExtraInfoEntity.class)) {
            CoreTextSearchHistoryExtraInfoEntity entity = (CoreTextSearchHistoryExtraInfoEntity) object;
            OsObjectSchemaInfo objectSchemaInfo = com_midalia_core_mvvm_model_data_database_pool_CoreTextSearchHistoryExtraInfoEntityRealmProxy.expectedObjectSchemaInfo;
            // An object already managed by this Realm keeps its row
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return proxy.realmGet$proxyState().row.getObjectKey();
                }
            }
            Table table = realm.getTable(CoreTextSearchHistoryExtraInfoEntity.class);
            long tableNativePtr = table.nativeTableRefPtr;
            com_midalia_core_mvvm_model_data_database_pool_CoreTextSearchHistoryExtraInfoEntityRealmProxy.CoreTextSearchHistoryExtraInfoEntityColumnInfo columnInfo = (com_midalia_core_mvvm_model_data_database_pool_CoreTextSearchHistoryExtraInfoEntityRealmProxy.CoreTextSearchHistoryExtraInfoEntityColumnInfo) realm.schema.getColumnInfo(CoreTextSearchHistoryExtraInfoEntity.class);
            // This entity has no primary key, so every insert adds a new row, even when all field
            // values match an existing row.
            long objKey = OsObject.createRow(table);
            cache.put(entity, objKey);
            String text = entity.realmGet$text();
            if (text != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.textColKey, objKey, text, false);
            }
            // Each of the three numeric ids is optional. A null Number leaves its column
            // unwritten; otherwise its longValue is stored, so an Integer 42 is stored as 42L.
            Number captionId = entity.realmGet$captionId();
            if (captionId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.captionIdColKey, objKey, captionId.longValue(), false);
            }
            Number videoId = entity.realmGet$videoId();
            if (videoId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.videoIdColKey, objKey, videoId.longValue(), false);
            }
            Number speakingId = entity.realmGet$speakingId();
            if (speakingId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.speakingIdColKey, objKey, speakingId.longValue(), false);
            }
            // inquiredAt is a primitive and is written unconditionally.
            Table.nativeSetLong(tableNativePtr, columnInfo.inquiredAtColKey, objKey, entity.realmGet$inquiredAt(), false);
            return objKey;
        }
        else {
            // Reached for any class other than the two handled models.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Copies an object into realm and returns a managed proxy for it. The cache maps each source
     * object to the proxy already produced for it in this operation, so an object that is seen
     * again yields the same proxy. For the keyed entity, a stored row with the same id is
     * overwritten in place. The unkeyed entity always gets a new row. excludeFields goes to every
     * OsObjectBuilder created here.
     */
    @Override
    public RealmModel Ԩ(Realm realm, RealmModel newObject, Map cache, Set excludeFields) {
        //noinspection unchecked
        final Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((newObject instanceof RealmObjectProxy) ? newObject.getClass().getSuperclass() : newObject.getClass());

        if (clazz.equals(CoreMidaLiaAnalyticExtraInfoEntity.class)) {
            com_midalia_core_mvvm_model_data_database_pool_CoreMidaLiaAnalyticExtraInfoEntityRealmProxy.CoreMidaLiaAnalyticExtraInfoEntityColumnInfo columnInfo = (com_midalia_core_mvvm_model_data_database_pool_CoreMidaLiaAnalyticExtraInfoEntityRealmProxy.CoreMidaLiaAnalyticExtraInfoEntityColumnInfo) realm.schema.getColumnInfo(CoreMidaLiaAnalyticExtraInfoEntity.class);
            CoreMidaLiaAnalyticExtraInfoEntity entity = (CoreMidaLiaAnalyticExtraInfoEntity) newObject;
            OsObjectSchemaInfo objectSchemaInfo = com_midalia_core_mvvm_model_data_database_pool_CoreMidaLiaAnalyticExtraInfoEntityRealmProxy.expectedObjectSchemaInfo;
            // An object already managed by this Realm is returned as it is
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.realmGet$proxyState().realm != null) {
                    final BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                    // A managed object from a Realm on another thread is rejected before anything
                    // is read or written.
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // Same thread and same file means the object is already managed here, so it is
                    // returned unchanged. The same thread with a different file falls through and
                    // is copied.
                    if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                        return clazz.cast(entity);
                    }
                }
            }
            // The thread-local context passes realm, row and column info to the proxy constructor,
            // so it must be set immediately before each proxy is created and cleared after.
            BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(entity);
            if (cachedProxy != null) {
                entity = (CoreMidaLiaAnalyticExtraInfoEntity) cachedProxy;
            } else {
                Table table = realm.getTable(CoreMidaLiaAnalyticExtraInfoEntity.class);
                long pkColumnKey = columnInfo.idColKey;
                String primaryKeyValue = entity.realmGet$id();
                // Unlike insert, a null id is rejected here before the lookup.
                if (primaryKeyValue == null) {
                    throw new IllegalArgumentException("null is not supported");
                }
                // -1 means no row holds this id yet; any other value is the key of the row that
                // will be overwritten.
                long objKey = Table.nativeFindFirstString(table.nativeTableRefPtr, pkColumnKey, primaryKeyValue);
                boolean found;
                com_midalia_core_mvvm_model_data_database_pool_CoreMidaLiaAnalyticExtraInfoEntityRealmProxy managedProxy;
                if (objKey == -1L) {
                    found = false;
                    managedProxy = null;
                } else {
                    try {
                        // The context is set only while the proxy bound to the found row is
                        // constructed. The finally block clears it even if construction throws.
                        objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.emptyList());
                        managedProxy = new com_midalia_core_mvvm_model_data_database_pool_CoreMidaLiaAnalyticExtraInfoEntityRealmProxy();
                        // The proxy is cached before the row is updated, so later references to
                        // the same source object resolve to it.
                        cache.put(entity, managedProxy);
                    } finally {
                        objectContext.clear();
                    }
                    found = true;
                }
                if (found) {
                    // Overwrite the row that has the same primary key
                    Table updateTable = realm.getTable(CoreMidaLiaAnalyticExtraInfoEntity.class);
                    OsObjectBuilder builder = new OsObjectBuilder(updateTable, excludeFields);
                    // Every column that is not excluded is rewritten from the source object,
                    // including the id itself. For example, a source with isWaiting false turns a
                    // stored true into false.
                    builder.addString(columnInfo.idColKey, entity.realmGet$id());
                    builder.addString(columnInfo.jsonObjectColKey, entity.realmGet$jsonObject());
                    builder.addBoolean(columnInfo.isWaitingColKey, entity.realmGet$isWaiting());
                    // Applies the collected values to the row that matched the id instead of
                    // creating a new row.
                    builder.updateExistingTopLevelObject();
                    entity = managedProxy;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(entity);
                    if (cachedCopy != null) {
                        entity = (CoreMidaLiaAnalyticExtraInfoEntity) cachedCopy;
                    } else {
                        Table createTable = realm.getTable(CoreMidaLiaAnalyticExtraInfoEntity.class);
                        OsObjectBuilder builder = new OsObjectBuilder(createTable, excludeFields);
                        builder.addString(columnInfo.idColKey, entity.realmGet$id());
                        builder.addString(columnInfo.jsonObjectColKey, entity.realmGet$jsonObject());
                        builder.addBoolean(columnInfo.isWaitingColKey, entity.realmGet$isWaiting());
                        // Creates the row with all collected values in one step, and the new proxy
                        // is then bound to it through the context.
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                        newObjectContext.set(realm, row, realm.schema.getColumnInfo(CoreMidaLiaAnalyticExtraInfoEntity.class), false,
                                Collections.emptyList());
                        com_midalia_core_mvvm_model_data_database_pool_CoreMidaLiaAnalyticExtraInfoEntityRealmProxy newProxy = new com_midalia_core_mvvm_model_data_database_pool_CoreMidaLiaAnalyticExtraInfoEntityRealmProxy();
                        // Cleared right after construction, so this row is not seen by a later
                        // proxy on this thread.
                        newObjectContext.clear();
                        cache.put(entity, newProxy);
                        entity = newProxy;
                    }
                }
            }
            return clazz.cast(entity);
        }
        else if (clazz.equals(CoreTextSearchHistoryExtraInfoEntity.class)) {
            com_midalia_core_mvvm_model_data_database_pool_CoreTextSearchHistoryExtraInfoEntityRealmProxy.CoreTextSearchHistoryExtraInfoEntityColumnInfo columnInfo = (com_midalia_core_mvvm_model_data_database_pool_CoreTextSearchHistoryExtraInfoEntityRealmProxy.CoreTextSearchHistoryExtraInfoEntityColumnInfo) realm.schema.getColumnInfo(CoreTextSearchHistoryExtraInfoEntity.class);
            CoreTextSearchHistoryExtraInfoEntity entity = (CoreTextSearchHistoryExtraInfoEntity) newObject;
            OsObjectSchemaInfo objectSchemaInfo = com_midalia_core_mvvm_model_data_database_pool_CoreTextSearchHistoryExtraInfoEntityRealmProxy.expectedObjectSchemaInfo;
            // An object already managed by this Realm is returned as it is
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.realmGet$proxyState().realm != null) {
                    final BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                        return clazz.cast(entity);
                    }
                }
            }
            BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(entity);
            if (cachedProxy != null) {
                entity = (CoreTextSearchHistoryExtraInfoEntity) cachedProxy;
            } else {
                RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(entity);
                if (cachedCopy != null) {
                    entity = (CoreTextSearchHistoryExtraInfoEntity) cachedCopy;
                } else {
                    Table table = realm.getTable(CoreTextSearchHistoryExtraInfoEntity.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);
                    // The optional Number ids are passed to the builder as they are, null
                    // included.
                    builder.addString(columnInfo.textColKey, entity.realmGet$text());
                    builder.addInteger(columnInfo.captionIdColKey, entity.realmGet$captionId());
                    builder.addInteger(columnInfo.videoIdColKey, entity.realmGet$videoId());
                    builder.addInteger(columnInfo.speakingIdColKey, entity.realmGet$speakingId());
                    // inquiredAt is a primitive, so a value is always supplied for it.
                    builder.addInteger(columnInfo.inquiredAtColKey, entity.realmGet$inquiredAt());
                    UncheckedRow row = builder.createNewObject();
                    BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                    newObjectContext.set(realm, row, realm.schema.getColumnInfo(CoreTextSearchHistoryExtraInfoEntity.class), false, Collections.emptyList());
                    com_midalia_core_mvvm_model_data_database_pool_CoreTextSearchHistoryExtraInfoEntityRealmProxy newProxy = new com_midalia_core_mvvm_model_data_database_pool_CoreTextSearchHistoryExtraInfoEntityRealmProxy();
                    newObjectContext.clear();
                    cache.put(entity, newProxy);
                    entity = newProxy;
                }
            }
            return clazz.cast(entity);
        }
        else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a proxy of the requested model class that is bound to row. The context is set first
     * so the proxy constructor can read it. The finally block clears the context on every exit,
     * including the missing-proxy exception.
     */
    @Override
    public <T extends RealmModel> T newInstance(Class<T> clazz, Object realm, Row row,
                                        ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) realm,
                    row,
                    columnInfo,
                    acceptDefaultValue,
                    excludeFields);
            // The null check runs after the context is set, so a null class still passes through
            // the finally block and leaves the context cleared.
            Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");

            if (clazz.equals(CoreMidaLiaAnalyticExtraInfoEntity.class)) {
                return clazz.cast(new com_midalia_core_mvvm_model_data_database_pool_CoreMidaLiaAnalyticExtraInfoEntityRealmProxy());
            }
            else if (clazz.equals(CoreTextSearchHistoryExtraInfoEntity.class)) {
                return clazz.cast(new com_midalia_core_mvvm_model_data_database_pool_CoreTextSearchHistoryExtraInfoEntityRealmProxy());
            }
            else {
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }
        } finally {
            objectContext.clear();
        }
    }

    /**
     * Returns each model's name as a fixed string literal. Matching uses exact equality, so
     * passing a proxy class instead of its model class ends in the missing-proxy exception.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        if (clazz.equals(CoreMidaLiaAnalyticExtraInfoEntity.class)) {
            return "CoreMidaLiaAnalyticExtraInfoEntity";
        }
        else if (clazz.equals(CoreTextSearchHistoryExtraInfoEntity.class)) {
            return "CoreTextSearchHistoryExtraInfoEntity";
        }
        else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inverse of getSimpleClassNameImpl: the two literal names map back to their classes, and any
     * other name that passes checkClassName ends in the missing-proxy exception.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        RealmProxyMediator.checkClassName(className);

        if (className.equals("CoreMidaLiaAnalyticExtraInfoEntity")) {
            return CoreMidaLiaAnalyticExtraInfoEntity.class;
        }
        else if (className.equals("CoreTextSearchHistoryExtraInfoEntity")) {
            return CoreTextSearchHistoryExtraInfoEntity.class;
        }
        else {
            throw RealmProxyMediator.getMissingProxyClassException(className);
        }
    }

    /**
     * Returns the shared unmodifiable set built in the static block, with no copy.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return modelClasses;
    }

    /**
     * Neither model is embedded, so both are stored as top-level objects. Any other class throws
     * instead of returning false.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(CoreMidaLiaAnalyticExtraInfoEntity.class)) {
            return false;
        }
        else if (clazz.equals(CoreTextSearchHistoryExtraInfoEntity.class)) {
            return false;
        }
        else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Uses isAssignableFrom rather than equality, so the keyed entity and any subclass of it, such
     * as its proxy, report true. Every other class, handled or not, reports false without
     * throwing.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        return CoreMidaLiaAnalyticExtraInfoEntity.class.isAssignableFrom(clazz);
    }

    @Override
    public boolean transformerApplied() {
        return true;
    }

    /**
     * Builds the column-key holder for a model from the given schema info. These are the same
     * holder types that insert and Ԩ cast the result of realm.schema.getColumnInfo to before
     * reading keys such as idColKey or textColKey.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");

        if (clazz.equals(CoreMidaLiaAnalyticExtraInfoEntity.class)) {
            OsObjectSchemaInfo objectSchemaInfo = com_midalia_core_mvvm_model_data_database_pool_CoreMidaLiaAnalyticExtraInfoEntityRealmProxy.expectedObjectSchemaInfo;
            return new com_midalia_core_mvvm_model_data_database_pool_CoreMidaLiaAnalyticExtraInfoEntityRealmProxy.CoreMidaLiaAnalyticExtraInfoEntityColumnInfo(schemaInfo);
        }
        else if (clazz.equals(CoreTextSearchHistoryExtraInfoEntity.class)) {
            OsObjectSchemaInfo objectSchemaInfo = com_midalia_core_mvvm_model_data_database_pool_CoreTextSearchHistoryExtraInfoEntityRealmProxy.expectedObjectSchemaInfo;
            return new com_midalia_core_mvvm_model_data_database_pool_CoreTextSearchHistoryExtraInfoEntityRealmProxy.CoreTextSearchHistoryExtraInfoEntityColumnInfo(schemaInfo);
        }
        else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }
}
