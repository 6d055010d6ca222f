/*
 * Connects the two text models, CoreTextEntity and CoreTextDefinitionEntity, to their Realm proxy
 * classes. Each method picks a model by comparing the class, or its simple name, with equals, and
 * throws the missing-proxy exception for any other class. getExpectedObjectSchemaInfoMap and
 * createColumnInfo supply schema and column info, newInstance wraps an existing row, and
 * copyOrUpdate and insert write unmanaged objects into a Realm. The instance and copy paths share
 * the object context from BaseRealm.objectContext, which must be set before a proxy is constructed
 * and cleared right after. CoreTextEntity rows are keyed by id and overwritten when that id
 * already exists, while CoreTextDefinitionEntity rows are always added as new rows.
 */
package io.realm;

import com.midalia.core.mvvm.model.data.database.text.CoreTextDefinitionEntity;
import com.midalia.core.mvvm.model.data.database.text.CoreTextEntity;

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
 * The module annotation marks this mediator as covering exactly the classes listed in
 * MODEL_CLASSES.
 */
@RealmModule
class TextTableModuleMediator extends RealmProxyMediator {

    /**
     * Read-only set of both model classes; it is built once in the static block and returned as-is
     * by getModelClasses, so callers cannot add or remove classes.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The set is filled first and then wrapped, so any later attempt to modify MODEL_CLASSES
        // throws UnsupportedOperationException.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(2);
        modelClasses.add(com.midalia.core.mvvm.model.data.database.text.CoreTextEntity.class);
        modelClasses.add(com.midalia.core.mvvm.model.data.database.text.CoreTextDefinitionEntity.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on each call, pairing each model class with the schema its proxy class
     * expects.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(2);
        // The map keys are the plain model classes, not the proxy subclasses.
        map.put(com.midalia.core.mvvm.model.data.database.text.CoreTextEntity.class, io.realm.com_midalia_core_mvvm_model_data_database_text_CoreTextEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(com.midalia.core.mvvm.model.data.database.text.CoreTextDefinitionEntity.class, io.realm.com_midalia_core_mvvm_model_data_database_text_CoreTextDefinitionEntityRealmProxy.expectedObjectSchemaInfo);
        return map;
    }

    /**
     * Creates the column-key holder for one model from the given schema info, and fails for a
     * class that has no proxy here.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // A null class fails here with a NullPointerException carrying this message, before any
        // equals check is reached.
        Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");

        // Uses exact class equality, so a subclass of CoreTextEntity, including its proxy, does
        // not match and reaches the exception branch.
        if (clazz.equals(com.midalia.core.mvvm.model.data.database.text.CoreTextEntity.class)) {
            return new io.realm.com_midalia_core_mvvm_model_data_database_text_CoreTextEntityRealmProxy.CoreTextEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(com.midalia.core.mvvm.model.data.database.text.CoreTextDefinitionEntity.class)) {
            return new io.realm.com_midalia_core_mvvm_model_data_database_text_CoreTextDefinitionEntityRealmProxy.CoreTextDefinitionEntityColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a simple class name back to its model class, for example "CoreTextEntity" gives
     * CoreTextEntity.class.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // The name is validated before matching; an unknown name that passes this check still ends
        // in the missing-proxy exception below.
        checkClassName(className);

        // The match is on the simple name without a package, and it is case-sensitive.
        if (className.equals("CoreTextEntity")) {
            return CoreTextEntity.class;
        } else if (className.equals("CoreTextDefinitionEntity")) {
            return CoreTextDefinitionEntity.class;
        } else {
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Inverse of getClazzImpl: returns the same simple-name strings, so a round trip through both
     * methods gives back the original class.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        if (clazz.equals(com.midalia.core.mvvm.model.data.database.text.CoreTextEntity.class)) {
            return "CoreTextEntity";
        } else if (clazz.equals(com.midalia.core.mvvm.model.data.database.text.CoreTextDefinitionEntity.class)) {
            return "CoreTextDefinitionEntity";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Wraps an existing row in a new managed proxy of the requested model class, set up with the
     * given Realm, row, column info, default-value flag and excluded fields.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The proxy constructor takes no arguments, so its Realm, row and column info are handed
        // over through this shared context instead.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before the class check and the constructor call, so it is
            // already in place while the proxy is built.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");

            if (clazz.equals(com.midalia.core.mvvm.model.data.database.text.CoreTextEntity.class)) {
                return (E) clazz.cast(new io.realm.com_midalia_core_mvvm_model_data_database_text_CoreTextEntityRealmProxy());
            } else if (clazz.equals(com.midalia.core.mvvm.model.data.database.text.CoreTextDefinitionEntity.class)) {
                return (E) clazz.cast(new io.realm.com_midalia_core_mvvm_model_data_database_text_CoreTextDefinitionEntityRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Cleared in finally, so neither a missing-proxy exception nor a constructor failure
            // leaves a stale row in the shared context.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set itself; no copy is made.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Returns a managed counterpart of realmObject. An object already managed by a Realm at the
     * same path is returned unchanged; otherwise a CoreTextEntity overwrites the row with the same
     * id or creates one, and a CoreTextDefinitionEntity always gets a new row. The cache maps each
     * source object to its managed proxy, so an object met twice during one copy ends up on one
     * row.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E realmObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {

        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((realmObject instanceof RealmObjectProxy) ? realmObject.getClass().getSuperclass() : realmObject.getClass());

        if (clazz.equals(com.midalia.core.mvvm.model.data.database.text.CoreTextEntity.class)) {
            // Column keys are taken from this Realm's schema, so the builders below write to the
            // columns of the target file.
            com_midalia_core_mvvm_model_data_database_text_CoreTextEntityRealmProxy.CoreTextEntityColumnInfo columnInfo = (com_midalia_core_mvvm_model_data_database_text_CoreTextEntityRealmProxy.CoreTextEntityColumnInfo) realm.getSchema().getColumnInfo(CoreTextEntity.class);
            CoreTextEntity object = (CoreTextEntity) realmObject;
            // Frozen objects skip this shortcut and are copied as new data, even when they come
            // from the same file.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // Only a proxy that is attached to a Realm can be returned as-is; a proxy with no
                // Realm falls through to the copy path.
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    // Copying from a Realm on another thread is refused with an exception, even
                    // when both point at the same file.
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // Same thread and same file path means the object is already stored here, so
                    // no copy or update is done.
                    if (otherRealm.configuration.getPath().equals(realm.configuration.getPath())) {
                        return clazz.cast(object);
                    }
                }
            }
            final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            CoreTextEntity result;
            // An object already handled earlier in this same copy is reused, so cycles or repeated
            // references do not create extra rows.
            RealmObjectProxy cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                result = (CoreTextEntity) cachedRealmObject;
            } else {
                com_midalia_core_mvvm_model_data_database_text_CoreTextEntityRealmProxy existingObject = null;
                Table table = realm.getTable(CoreTextEntity.class);
                // Looks up an existing row whose id column equals the object's id; -1L means none.
                // For example, copying id 42 into a table without id 42 gives -1L, and a new row
                // is created below.
                long objKey = table.findFirstLong(columnInfo.idColKey, object.realmGet$id());
                boolean canUpdate;
                if (objKey == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // The proxy for the found row is built under the shared context, which is
                        // cleared in finally even when construction fails.
                        objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                        existingObject = new com_midalia_core_mvvm_model_data_database_text_CoreTextEntityRealmProxy();
                        // The proxy is cached before the row's columns are overwritten, so the
                        // same source object met again during this copy maps to this row.
                        cache.put(object, existingObject);
                    } finally {
                        objectContext.clear();
                    }
                    // Set only after the proxy exists, so a failure above leaves the method
                    // through the exception instead of entering the update branch.
                    canUpdate = true;
                }
                if (canUpdate) {
                    // Overwrite the stored row with the values of the given object
                    Table updateTable = realm.getTable(CoreTextEntity.class);
                    // The import flags passed in are handed to the builder and govern how it
                    // writes the values.
                    OsObjectBuilder builder = new OsObjectBuilder(updateTable, flags);
                    builder.addInteger(columnInfo.idColKey, object.realmGet$id());
                    builder.addString(columnInfo.wordColKey, object.realmGet$word());
                    builder.addString(columnInfo.cerfLevelColKey, object.realmGet$cerfLevel());
                    builder.addString(columnInfo.cerfLevelTagColKey, object.realmGet$cerfLevelTag());
                    builder.addInteger(columnInfo.termFrequencyColKey, object.realmGet$termFrequency());
                    builder.addInteger(columnInfo.updateAtColKey, object.realmGet$updateAt());
                    // Writes all six columns, id included, onto the row that has this id; result
                    // is then the proxy built for that row.
                    builder.updateExistingTopLevelObject();
                    result = existingObject;
                } else {
                    // Checks the cache once more before creating a row; if an entry is found, that
                    // proxy is returned and no row is made.
                    RealmObjectProxy cachedCopy = cache.get(object);
                    if (cachedCopy == null) {
                        Table copyTable = realm.getTable(CoreTextEntity.class);
                        OsObjectBuilder builder = new OsObjectBuilder(copyTable, flags);
                        builder.addInteger(columnInfo.idColKey, object.realmGet$id());
                        builder.addString(columnInfo.wordColKey, object.realmGet$word());
                        builder.addString(columnInfo.cerfLevelColKey, object.realmGet$cerfLevel());
                        builder.addString(columnInfo.cerfLevelTagColKey, object.realmGet$cerfLevelTag());
                        builder.addInteger(columnInfo.termFrequencyColKey, object.realmGet$termFrequency());
                        builder.addInteger(columnInfo.updateAtColKey, object.realmGet$updateAt());
                        // Creates the row from the collected values; the id is one of those
                        // values, so the row is stored under the object's id.
                        UncheckedRow row = builder.createNewObject();
                        final BaseRealm.RealmObjectContext copyContext = BaseRealm.objectContext.get();
                        // Uses the column info from the schema again, then builds the proxy for
                        // the new row while the context points at it.
                        copyContext.set(realm, row, realm.getSchema().getColumnInfo(CoreTextEntity.class), false, Collections.<String>emptyList());
                        com_midalia_core_mvvm_model_data_database_text_CoreTextEntityRealmProxy proxyObject = new com_midalia_core_mvvm_model_data_database_text_CoreTextEntityRealmProxy();
                        // Cleared right after the constructor, because the next proxy built on
                        // this thread must not see this row.
                        copyContext.clear();
                        // Caching the new proxy means a later reference to the same source object
                        // reuses this row instead of creating another one.
                        cache.put(object, proxyObject);
                        result = proxyObject;
                    } else {
                        result = (CoreTextEntity) cachedCopy;
                    }
                }
            }
            // Cast back to the caller's class, which here is the plain model class, so the proxy
            // subclass passes the cast.
            return clazz.cast(result);
        } else if (clazz.equals(com.midalia.core.mvvm.model.data.database.text.CoreTextDefinitionEntity.class)) {
            // Same thread and path checks as for CoreTextEntity, but no lookup by id follows:
            // every copy that reaches the builder adds a row.
            com_midalia_core_mvvm_model_data_database_text_CoreTextDefinitionEntityRealmProxy.CoreTextDefinitionEntityColumnInfo columnInfo = (com_midalia_core_mvvm_model_data_database_text_CoreTextDefinitionEntityRealmProxy.CoreTextDefinitionEntityColumnInfo) realm.getSchema().getColumnInfo(CoreTextDefinitionEntity.class);
            CoreTextDefinitionEntity object = (CoreTextDefinitionEntity) realmObject;
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.configuration.getPath().equals(realm.configuration.getPath())) {
                        return clazz.cast(object);
                    }
                }
            }
            final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            CoreTextDefinitionEntity result;
            // A cache hit returns the proxy already made for this source object during the current
            // copy.
            RealmObjectProxy cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                result = (CoreTextDefinitionEntity) cachedRealmObject;
            } else {
                // Repeats the lookup just made; when it reaches this point the first lookup was
                // null, so the new-row branch runs.
                RealmObjectProxy cachedCopy = cache.get(object);
                if (cachedCopy != null) {
                    result = (CoreTextDefinitionEntity) cachedCopy;
                } else {
                    // Writes every field in one builder call, including id and meaningId as
                    // integers; nothing checks whether a row with this id already exists.
                    Table table = realm.getTable(CoreTextDefinitionEntity.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addInteger(columnInfo.idColKey, object.realmGet$id());
                    builder.addString(columnInfo.wordColKey, object.realmGet$word());
                    builder.addInteger(columnInfo.meaningIdColKey, object.realmGet$meaningId());
                    builder.addString(columnInfo.pronunciationUkColKey, object.realmGet$pronunciationUk());
                    builder.addString(columnInfo.pronunciationUsColKey, object.realmGet$pronunciationUs());
                    builder.addString(columnInfo.pronunciationKkColKey, object.realmGet$pronunciationKk());
                    builder.addString(columnInfo.pronunciationIpaColKey, object.realmGet$pronunciationIpa());
                    builder.addString(columnInfo.pronunciationUkMp3ColKey, object.realmGet$pronunciationUkMp3());
                    builder.addString(columnInfo.pronunciationUsMp3ColKey, object.realmGet$pronunciationUsMp3());
                    builder.addString(columnInfo.pronunciationTtsMp3ColKey, object.realmGet$pronunciationTtsMp3());
                    builder.addString(columnInfo.posColKey, object.realmGet$pos());
                    builder.addString(columnInfo.posFullNameColKey, object.realmGet$posFullName());
                    builder.addString(columnInfo.englishExampleColKey, object.realmGet$englishExample());
                    builder.addString(columnInfo.englishDefinitionColKey, object.realmGet$englishDefinition());
                    builder.addString(columnInfo.chineseTraditionalDefinitionColKey, object.realmGet$chineseTraditionalDefinition());
                    builder.addString(columnInfo.japaneseDefinitionColKey, object.realmGet$japaneseDefinition());
                    builder.addString(columnInfo.vietnameseDefinitionColKey, object.realmGet$vietnameseDefinition());
                    builder.addString(columnInfo.wordPluralColKey, object.realmGet$wordPlural());
                    builder.addString(columnInfo.wordPastColKey, object.realmGet$wordPast());
                    builder.addString(columnInfo.wordDoneColKey, object.realmGet$wordDone());
                    builder.addString(columnInfo.wordIngColKey, object.realmGet$wordIng());
                    builder.addString(columnInfo.wordThirdColKey, object.realmGet$wordThird());
                    // createNewObject adds a fresh row, so copying the same unmanaged definition
                    // in two separate calls gives two rows.
                    UncheckedRow row = builder.createNewObject();
                    final BaseRealm.RealmObjectContext copyContext = BaseRealm.objectContext.get();
                    copyContext.set(realm, row, realm.getSchema().getColumnInfo(CoreTextDefinitionEntity.class), false, Collections.<String>emptyList());
                    com_midalia_core_mvvm_model_data_database_text_CoreTextDefinitionEntityRealmProxy proxyObject = new com_midalia_core_mvvm_model_data_database_text_CoreTextDefinitionEntityRealmProxy();
                    copyContext.clear();
                    // Only this one call's cache remembers the mapping, which is why separate
                    // calls do not share rows.
                    cache.put(object, proxyObject);
                    result = proxyObject;
                }
            }
            // The result is either the cached proxy or the one just created for the new row.
            return clazz.cast(result);
        } else {
            // Any class other than the two models fails here, after the superclass step above has
            // removed any proxy subclass.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one unmanaged object straight to its table through native setters and returns the key
     * of the object's row; no proxy is created for it.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Proxy classes subclass the model, so their superclass is the model class that the equals
        // checks below expect.
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(com.midalia.core.mvvm.model.data.database.text.CoreTextEntity.class)) {
            CoreTextEntity entity = (CoreTextEntity) object;
            // A live, non-frozen proxy of the same file is already stored, so its existing key is
            // returned and nothing is written.
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                // Unlike copyOrUpdate, this check compares only the file path and has no thread
                // comparison.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().configuration.getPath().equals(realm.configuration.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
            Table table = realm.getTable(CoreTextEntity.class);
            long tableNativePtr = table.getNativePtr();
            com_midalia_core_mvvm_model_data_database_text_CoreTextEntityRealmProxy.CoreTextEntityColumnInfo columnInfo = (com_midalia_core_mvvm_model_data_database_text_CoreTextEntityRealmProxy.CoreTextEntityColumnInfo) realm.getSchema().getColumnInfo(CoreTextEntity.class);
            // The id column serves as the primary key for CoreTextEntity, matching
            // hasPrimaryKeyImpl below.
            long pkColumnKey = columnInfo.idColKey;
            Integer primaryKeyValue = entity.realmGet$id();
            // With a non-null id, an existing row holding that id raises the duplicate primary key
            // exception, so insert never overwrites a row. A null id skips the lookup, since -1L
            // stands for not found.
            if ((primaryKeyValue != null ? Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, entity.realmGet$id()) : -1L) != -1L) {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // The row is created together with its primary key value, so the key is in place
            // before any other column is written.
            long objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, entity.realmGet$id());
            // The key is cached right after the row exists and before its other fields are
            // written.
            cache.put(entity, objKey);
            String word = entity.realmGet$word();
            // Null strings are skipped, so those columns keep the value the row was created with
            // rather than receiving an explicit write.
            if (word != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.wordColKey, objKey, word, false);
            }
            String cerfLevel = entity.realmGet$cerfLevel();
            if (cerfLevel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cerfLevelColKey, objKey, cerfLevel, false);
            }
            String cerfLevelTag = entity.realmGet$cerfLevelTag();
            if (cerfLevelTag != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cerfLevelTagColKey, objKey, cerfLevelTag, false);
            }
            // Both integer fields are written on every insert, with no null check, unlike the
            // string fields.
            Table.nativeSetLong(tableNativePtr, columnInfo.termFrequencyColKey, objKey, entity.realmGet$termFrequency(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.updateAtColKey, objKey, entity.realmGet$updateAt(), false);
            return objKey;
        } else if (clazz.equals(com.midalia.core.mvvm.model.data.database.text.CoreTextDefinitionEntity.class)) {
            CoreTextDefinitionEntity entity = (CoreTextDefinitionEntity) object;
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().configuration.getPath().equals(realm.configuration.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
            Table table = realm.getTable(CoreTextDefinitionEntity.class);
            long tableNativePtr = table.getNativePtr();
            com_midalia_core_mvvm_model_data_database_text_CoreTextDefinitionEntityRealmProxy.CoreTextDefinitionEntityColumnInfo columnInfo = (com_midalia_core_mvvm_model_data_database_text_CoreTextDefinitionEntityRealmProxy.CoreTextDefinitionEntityColumnInfo) realm.getSchema().getColumnInfo(CoreTextDefinitionEntity.class);
            // The row is created without a primary key, so inserting the same definition twice
            // gives two rows.
            long objKey = OsObject.createRow(table);
            // Cached right away, so the mapping from this object to its key is recorded before its
            // fields are written.
            cache.put(entity, objKey);
            // id is written as a plain column value on the new row; no lookup checks whether the
            // id is already used.
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, entity.realmGet$id(), false);
            String word = entity.realmGet$word();
            if (word != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.wordColKey, objKey, word, false);
            }
            // meaningId is written on every insert; the string columns that follow are written
            // only when non-null.
            Table.nativeSetLong(tableNativePtr, columnInfo.meaningIdColKey, objKey, entity.realmGet$meaningId(), false);
            String pronunciationUk = entity.realmGet$pronunciationUk();
            if (pronunciationUk != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pronunciationUkColKey, objKey, pronunciationUk, false);
            }
            String pronunciationUs = entity.realmGet$pronunciationUs();
            if (pronunciationUs != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pronunciationUsColKey, objKey, pronunciationUs, false);
            }
            String pronunciationKk = entity.realmGet$pronunciationKk();
            if (pronunciationKk != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pronunciationKkColKey, objKey, pronunciationKk, false);
            }
            String pronunciationIpa = entity.realmGet$pronunciationIpa();
            if (pronunciationIpa != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pronunciationIpaColKey, objKey, pronunciationIpa, false);
            }
            String pronunciationUkMp3 = entity.realmGet$pronunciationUkMp3();
            if (pronunciationUkMp3 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pronunciationUkMp3ColKey, objKey, pronunciationUkMp3, false);
            }
            String pronunciationUsMp3 = entity.realmGet$pronunciationUsMp3();
            if (pronunciationUsMp3 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pronunciationUsMp3ColKey, objKey, pronunciationUsMp3, false);
            }
            String pronunciationTtsMp3 = entity.realmGet$pronunciationTtsMp3();
            if (pronunciationTtsMp3 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pronunciationTtsMp3ColKey, objKey, pronunciationTtsMp3, false);
            }
            String pos = entity.realmGet$pos();
            if (pos != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.posColKey, objKey, pos, false);
            }
            String posFullName = entity.realmGet$posFullName();
            if (posFullName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.posFullNameColKey, objKey, posFullName, false);
            }
            String englishExample = entity.realmGet$englishExample();
            if (englishExample != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.englishExampleColKey, objKey, englishExample, false);
            }
            String englishDefinition = entity.realmGet$englishDefinition();
            if (englishDefinition != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.englishDefinitionColKey, objKey, englishDefinition, false);
            }
            String chineseTraditionalDefinition = entity.realmGet$chineseTraditionalDefinition();
            if (chineseTraditionalDefinition != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.chineseTraditionalDefinitionColKey, objKey, chineseTraditionalDefinition, false);
            }
            String japaneseDefinition = entity.realmGet$japaneseDefinition();
            if (japaneseDefinition != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.japaneseDefinitionColKey, objKey, japaneseDefinition, false);
            }
            String vietnameseDefinition = entity.realmGet$vietnameseDefinition();
            if (vietnameseDefinition != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vietnameseDefinitionColKey, objKey, vietnameseDefinition, false);
            }
            String wordPlural = entity.realmGet$wordPlural();
            if (wordPlural != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.wordPluralColKey, objKey, wordPlural, false);
            }
            String wordPast = entity.realmGet$wordPast();
            if (wordPast != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.wordPastColKey, objKey, wordPast, false);
            }
            String wordDone = entity.realmGet$wordDone();
            if (wordDone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.wordDoneColKey, objKey, wordDone, false);
            }
            String wordIng = entity.realmGet$wordIng();
            if (wordIng != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.wordIngColKey, objKey, wordIng, false);
            }
            String wordThird = entity.realmGet$wordThird();
            if (wordThird != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.wordThirdColKey, objKey, wordThird, false);
            }
            // Returns the key of the row just created and filled.
            return objKey;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Both models are top-level objects, so this reports false for each and throws for any other
     * class.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {

        if (clazz.equals(com.midalia.core.mvvm.model.data.database.text.CoreTextEntity.class)) {
            return false;
        } else if (clazz.equals(com.midalia.core.mvvm.model.data.database.text.CoreTextDefinitionEntity.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * True for CoreTextEntity and any subclass of it, its proxy included; false for
     * CoreTextDefinitionEntity and for every other class, with no exception thrown.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        return CoreTextEntity.class.isAssignableFrom(clazz);
    }

    /**
     * Always reports true; it takes no class argument and does not depend on any state of this
     * mediator.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

}
