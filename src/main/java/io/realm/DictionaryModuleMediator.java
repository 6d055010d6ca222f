/*
 * Routes each Realm operation on this module's three model classes, VocabularyItem, IndexZhTW and
 * IndexJP, to the static helpers of the matching proxy class. Each method chooses a branch by
 * exact class equality, or by simple name in getModelClass, and any other class ends in the base
 * class's missing-proxy exception. The model set, the expected schema map and the two name lookups
 * all have to list the same three classes, so adding a model means extending every dispatch
 * method. newInstance fills a shared object context before it builds a proxy and clears that
 * context afterwards.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.RealmProxyMediator;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.garratra.mvvm.model.data.database.dictionary.IndexJP;
import org.garratra.mvvm.model.data.database.dictionary.IndexZhTW;
import org.garratra.mvvm.model.data.database.dictionary.VocabularyItem;

@RealmModule
class DictionaryModuleMediator extends RealmProxyMediator {

    /**
     * This is built once in the static block and wrapped as unmodifiable, and getModelClasses
     * returns this same instance, so callers cannot add or remove classes through it.
     */
    public static final Set<Class<? extends RealmModel>> modelClasses;
    static {
        Set<Class<? extends RealmModel>> modelClassSet = new HashSet<Class<? extends RealmModel>>(3);
        modelClassSet.add(VocabularyItem.class);
        modelClassSet.add(IndexZhTW.class);
        modelClassSet.add(IndexJP.class);
        modelClasses = Collections.unmodifiableSet(modelClassSet);
    }

    public DictionaryModuleMediator() {
    }

    @Override
    public final RealmModel copy(Realm realm, RealmModel realmObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object is an instance of a proxy subclass, so its superclass is the model
        // class; for example, a VocabularyItem proxy resolves to VocabularyItem.class and takes
        // the first branch, while an unmanaged object uses its own class directly.
        Class<?> clazz = (realmObject instanceof RealmObjectProxy) ? realmObject.getClass().getSuperclass() : realmObject.getClass();

        if (clazz.equals(VocabularyItem.class)) {
            // The column info is read from the realm's schema for this class, and the cache and
            // import flags are passed unchanged to the proxy's copy.
            return (RealmModel) clazz.cast(org_garratra_mvvm_model_data_database_dictionary_VocabularyItemRealmProxy.copy(realm, (org_garratra_mvvm_model_data_database_dictionary_VocabularyItemRealmProxy.VocabularyItemColumnInfo) realm.schema.getColumnInfo(VocabularyItem.class), (VocabularyItem) realmObject, cache, flags));
        }
        else if (clazz.equals(IndexZhTW.class)) {
            return (RealmModel) clazz.cast(org_garratra_mvvm_model_data_database_dictionary_IndexZhTWRealmProxy.copy(realm, (org_garratra_mvvm_model_data_database_dictionary_IndexZhTWRealmProxy.IndexZhTWColumnInfo) realm.schema.getColumnInfo(IndexZhTW.class), (IndexZhTW) realmObject, cache, flags));
        }
        else if (clazz.equals(IndexJP.class)) {
            return (RealmModel) clazz.cast(org_garratra_mvvm_model_data_database_dictionary_IndexJPRealmProxy.copy(realm, (org_garratra_mvvm_model_data_database_dictionary_IndexJPRealmProxy.IndexJPColumnInfo) realm.schema.getColumnInfo(IndexJP.class), (IndexJP) realmObject, cache, flags));
        }
        else {
            // Matching uses equals, not instanceof, so an unmanaged instance of a subclass of one
            // of the three models also reaches this branch.
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Checking for null before calling equals makes a null class fail with this message rather
        // than with a bare NullPointerException.
        Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");
        if (clazz.equals(VocabularyItem.class)) {
            // reading the static schema info makes sure the proxy class is initialized
            OsObjectSchemaInfo expectedInfo = org_garratra_mvvm_model_data_database_dictionary_VocabularyItemRealmProxy.expectedObjectSchemaInfo;
            // The column info is built from the schemaInfo argument, not from expectedInfo.
            return new org_garratra_mvvm_model_data_database_dictionary_VocabularyItemRealmProxy.VocabularyItemColumnInfo(schemaInfo);
        }
        else if (clazz.equals(IndexZhTW.class)) {
            OsObjectSchemaInfo expectedInfo = org_garratra_mvvm_model_data_database_dictionary_IndexZhTWRealmProxy.expectedObjectSchemaInfo;
            return new org_garratra_mvvm_model_data_database_dictionary_IndexZhTWRealmProxy.IndexZhTWColumnInfo(schemaInfo);
        }
        else if (clazz.equals(IndexJP.class)) {
            OsObjectSchemaInfo expectedInfo = org_garratra_mvvm_model_data_database_dictionary_IndexJPRealmProxy.expectedObjectSchemaInfo;
            return new org_garratra_mvvm_model_data_database_dictionary_IndexJPRealmProxy.IndexJPColumnInfo(schemaInfo);
        }
        else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final Class<? extends RealmModel> getModelClass(String className) {
        checkClassName(className);

        // Matching is exact and case-sensitive, and these strings equal those returned by
        // getSimpleClassName, so the two lookups invert each other for the three classes.
        if (className.equals("VocabularyItem")) {
            return VocabularyItem.class;
        }
        else if (className.equals("IndexZhTW")) {
            return IndexZhTW.class;
        }
        else if (className.equals("IndexJP")) {
            return IndexJP.class;
        }
        else {
            throw getMissingProxyClassException(className);
        }
    }

    @Override
    public final Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedSchemaInfoMap() {
        // A new map is built on every call, with room for its three entries. Reading each proxy's
        // static field also triggers that proxy class's initialization.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(3);
        map.put(VocabularyItem.class, org_garratra_mvvm_model_data_database_dictionary_VocabularyItemRealmProxy.expectedObjectSchemaInfo);
        map.put(IndexZhTW.class, org_garratra_mvvm_model_data_database_dictionary_IndexZhTWRealmProxy.expectedObjectSchemaInfo);
        map.put(IndexJP.class, org_garratra_mvvm_model_data_database_dictionary_IndexJPRealmProxy.expectedObjectSchemaInfo);
        return map;
    }

    @Override
    public final String getSimpleClassName(Class<? extends RealmModel> clazz) {
        // There is no null check here, unlike in createColumnInfo, so a null class throws a
        // NullPointerException from equals.
        if (clazz.equals(VocabularyItem.class)) {
            return "VocabularyItem";
        }
        else if (clazz.equals(IndexZhTW.class)) {
            return "IndexZhTW";
        }
        else if (clazz.equals(IndexJP.class)) {
            return "IndexJP";
        }
        else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // The class is resolved the same way as in copy. The proxy's insert receives the cache and
        // produces the long that is returned.
        Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(VocabularyItem.class)) {
            return org_garratra_mvvm_model_data_database_dictionary_VocabularyItemRealmProxy.insert(realm, (VocabularyItem) object, cache);
        }
        else if (clazz.equals(IndexZhTW.class)) {
            return org_garratra_mvvm_model_data_database_dictionary_IndexZhTWRealmProxy.insert(realm, (IndexZhTW) object, cache);
        }
        else if (clazz.equals(IndexJP.class)) {
            return org_garratra_mvvm_model_data_database_dictionary_IndexJPRealmProxy.insert(realm, (IndexJP) object, cache);
        }
        else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Each of the three models answers false, but an unknown class throws rather than
        // defaulting to false.
        if (clazz.equals(VocabularyItem.class)) {
            return false;
        }
        else if (clazz.equals(IndexZhTW.class)) {
            return false;
        }
        else if (clazz.equals(IndexJP.class)) {
            return false;
        }
        else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before the class is even checked for null, so a null or
            // unknown class still passes through the finally block and gets cleared.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");
            if (clazz.equals(VocabularyItem.class)) {
                return clazz.cast(new org_garratra_mvvm_model_data_database_dictionary_VocabularyItemRealmProxy());
            }
            else if (clazz.equals(IndexZhTW.class)) {
                return clazz.cast(new org_garratra_mvvm_model_data_database_dictionary_IndexZhTWRealmProxy());
            }
            else if (clazz.equals(IndexJP.class)) {
                return clazz.cast(new org_garratra_mvvm_model_data_database_dictionary_IndexJPRealmProxy());
            }
            else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally resets the context whether a proxy was built or an exception was
            // thrown.
            objectContext.clear();
        }
    }

    @Override
    public final Set<Class<? extends RealmModel>> getModelClasses() {
        return modelClasses;
    }

    @Override
    public final boolean hasPrimaryKey(Class<? extends RealmModel> clazz) {
        // This returns false for every class, including classes outside this module, and unlike
        // the other lookups it never throws.
        return false;
    }

    @Override
    public final boolean transformerApplied() {
        // The method returns true unconditionally, with no per-class branch.
        return true;
    }
}
