/*
 * Puts two unrelated callbacks behind one constructor, and each one reads the two stored fields as
 * different types. As a TwoArgFunction, apply takes a fetched text list and its save data, writes
 * both through the data source's Database and returns the stored BookTextListData. As a
 * Realm.Transaction, execute walks each word of a CoreTextListData and reconciles its
 * VocabularyItem, IndexZhTW and IndexJP rows by id. Rows that still match the incoming definitions
 * only get a new update time, and anything else is deleted and rebuilt. What was passed to the
 * constructor decides which of the two methods may be called.
 */
package app.tasks2;

import app.core3.AppInfo;
import app.database.local.LocalDatabase;
import app.lesson.query.TextDataSource;
import app.text.data.BookTextListData;
import app.util.functional.TwoArgFunction;

import com.midalia.core.mvvm.model.data.cefr.CoreCefr;
import com.midalia.core.mvvm.model.data.text.CoreTextData;
import com.midalia.core.mvvm.model.data.text.CoreTextDefinitionData;
import com.midalia.core.mvvm.model.data.text.CoreTextListData;
import com.midalia.core.mvvm.model.data.text.CoreTextSaveData;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.garratra.module.database.Database;
import org.garratra.mvvm.model.data.database.dictionary.IndexJP;
import org.garratra.mvvm.model.data.database.dictionary.IndexZhTW;
import org.garratra.mvvm.model.data.database.dictionary.VocabularyItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;

public final class CoreTextSaveTask implements Realm.Transaction, TwoArgFunction {

    /**
     * Read as a TextDataSource by apply and as a CoreTextListData by execute, so an instance built
     * for one method throws ClassCastException when used through the other.
     */
    public final Object source;
    /**
     * Read as a BookTextListData by apply and as a LocalDatabase by execute.
     */
    public final Object callback;

    public CoreTextSaveTask(Object source, Object callback) {
        this.source = source;
        this.callback = callback;
    }

    // Room's statement binder and invalidation callback, the other entry points R8 had merged here,
    // are built nowhere in this tree and are dropped: their types are library internals it lacks.


    @Override
    public final Object apply(Object t, Object u) {
        // The arguments are the fetched CoreTextListData and CoreTextSaveData; the Intrinsics
        // checks below throw at once if the data source or the text list is null, before anything
        // is written.
        TextDataSource textDataSource = (TextDataSource) source;
        BookTextListData bookTextListData = (BookTextListData) callback;
        CoreTextListData coreTextData = (CoreTextListData) t;
        CoreTextSaveData coreTextSaveData = (CoreTextSaveData) u;

        Intrinsics.checkNotNullParameter(textDataSource, "this$0");
        LocalDatabase localDatabase = ((Database) textDataSource.database).getLocalDatabase();
        Intrinsics.checkNotNullExpressionValue(coreTextData, "coreTextData");
        // The text list is stored first, then the word data from the save payload goes to the word
        // helper of the same Database.
        localDatabase.saveTextList(coreTextData);
        ((Database) textDataSource.database).getWordHelper().saveAll(coreTextSaveData.getData());
        // The result is the BookTextListData given at construction, untouched by either save, so a
        // caller chaining on it gets that same object back.
        return bookTextListData;
    }

    @Override
    public final void execute(Realm realm) {
        // Each word in the list is handled on its own and is matched to stored rows only by its
        // numeric id; the word text takes no part in any query.
        CoreTextListData coreTextListData = (CoreTextListData) source;
        LocalDatabase localDatabase = (LocalDatabase) callback;
        String tag = LocalDatabase.TAG;
        Intrinsics.checkNotNullParameter(coreTextListData, "$coreTextListData");
        Intrinsics.checkNotNullParameter(localDatabase, "this$0");

        for (CoreTextData coreTextData : coreTextListData.getData()) {
            int id = coreTextData.getId();
            String word = coreTextData.getWord();
            // Lookups go through the database's Realm provider, while new rows are created and
            // inserted through this transaction's realm argument.
            RealmQuery query = localDatabase.getRealmProvider().getRealm().where(VocabularyItem.class);
            query.equalTo("id", id);
            RealmResults<VocabularyItem> vocabularies = query.findAll();

            RealmQuery zhQuery = localDatabase.getRealmProvider().getRealm().where(IndexZhTW.class);
            zhQuery.equalTo("id", id);
            RealmResults indexZhTWs = zhQuery.findAll();

            RealmQuery jpQuery = localDatabase.getRealmProvider().getRealm().where(IndexJP.class);
            jpQuery.equalTo("id", id);
            RealmResults indexJPs = jpQuery.findAll();

            List<CoreTextDefinitionData> definitions = coreTextData.getDefinitions();
            // A null definition list counts the same as an empty one.
            boolean noDefinitions = definitions == null || definitions.isEmpty();

            // The stored rows are kept when both sides are empty, or when every definition
            // already has an identical stored row; otherwise they are rebuilt.
            boolean unchanged;
            // For example, no stored rows and no definitions means nothing to rebuild; two stored
            // rows with a null definition list, or no stored rows with one definition, falls to
            // the rebuild branch.
            if (vocabularies.isEmpty() && noDefinitions) {
                unchanged = true;
            } else if (vocabularies.isEmpty() || noDefinitions) {
                unchanged = false;
            } else {
                unchanged = false;
                int size = vocabularies.size();
                Intrinsics.checkNotNull(definitions);
                // The counts must match exactly: three stored rows against two definitions is
                // rebuilt without comparing any fields.
                if (size == definitions.size()) {
                    unchanged = true;
                    Iterator<CoreTextDefinitionData> it = definitions.iterator();
                    while (it.hasNext()) {
                        CoreTextDefinitionData next = it.next();
                        boolean matched = false;
                        for (VocabularyItem vocab : vocabularies) {
                            Integer meaningId = next.getMeaningId();
                            // A definition with a null meaning id never matches, which forces a
                            // rebuild; the other fields use null-safe equality, so two nulls count
                            // as equal.
                            if (meaningId != null && meaningId == vocab.getMeaningId() && Intrinsics.areEqual(next.getPronunciationUk(), vocab.getPronunciationUk()) && Intrinsics.areEqual(next.getPronunciationUs(), vocab.getPronunciationUs()) && Intrinsics.areEqual(next.getPronunciationKk(), vocab.getPronunciationKk()) && Intrinsics.areEqual(next.getPronunciationIpa(), vocab.getPronunciationIpa()) && Intrinsics.areEqual(next.getPronunciationUkMp3(), vocab.getPronunciationUkMp3()) && Intrinsics.areEqual(next.getPronunciationUsMp3(), vocab.getPronunciationUsMp3()) && Intrinsics.areEqual(next.getPronunciationTtsMp3(), vocab.getPronunciationTtsMp3()) && Intrinsics.areEqual(next.getPos(), vocab.getPos()) && Intrinsics.areEqual(next.getEnglishExample(), vocab.getEnglishExample()) && Intrinsics.areEqual(next.getEnglishDefinition(), vocab.getEnglishDefinition()) && Intrinsics.areEqual(next.getChineseTraditionalDefinition(), vocab.getChineseTraditionalDefinition()) && Intrinsics.areEqual(next.getJapaneseDefinition(), vocab.getJapaneseDefinition()) && Intrinsics.areEqual(next.getVietnameseDefinition(), vocab.getVietnameseDefinition()) && Intrinsics.areEqual(next.getWordPlural(), vocab.getWordPlural()) && Intrinsics.areEqual(next.getWordPast(), vocab.getWordPast()) && Intrinsics.areEqual(next.getWordDone(), vocab.getWordDone()) && Intrinsics.areEqual(next.getWordIng(), vocab.getWordIng()) && Intrinsics.areEqual(next.getWordThird(), vocab.getWordThird())) {
                                matched = true;
                                break;
                            }
                        }
                        // One unmatched definition is enough to mark the word changed and stop
                        // checking the rest.
                        if (!matched) {
                            unchanged = false;
                            break;
                        }
                    }
                }
            }
            
            AppInfo.getClassName(localDatabase);
            coreTextData.getWord();

            // Only the update time of the stored vocabulary rows is refreshed here; the Chinese
            // and Japanese index rows stay as they are.
            if (unchanged) {
                for (VocabularyItem vocabularyItem : vocabularies) {
                    vocabularyItem.setUpdateAt(System.currentTimeMillis());
                }
                Objects.requireNonNull(realm);
                ArrayList itemsList = new ArrayList<>(vocabularies.size());
                for (VocabularyItem item : vocabularies) {
                    if (item == null) {
                        throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
                    }
                    itemsList.add(item);
                }
            } else {
                // All three row sets for this id are removed before rebuilding, so old definitions
                // and index keys cannot survive next to new ones.
                vocabularies.deleteAllFromRealm();
                indexZhTWs.deleteAllFromRealm();
                indexJPs.deleteAllFromRealm();
                
                // With a null or empty word the id is left with no rows at all: the old ones are
                // already deleted and nothing is recreated.
                if (word == null || word.length() == 0) {
                    continue;
                }

                Iterable<CoreTextDefinitionData> definitionList = coreTextData.getDefinitions();
                if (definitionList != null) {
                    for (CoreTextDefinitionData def : definitionList) {
                        VocabularyItem newVocab = realm.createObject(VocabularyItem.class);
                        
                        newVocab.setId(id);
                        Intrinsics.checkNotNullParameter(word, "<set-?>");
                        newVocab.setWord(word);
                        // A missing meaning id is stored as 0, and so is a missing term frequency
                        // below, while a missing CEFR level stays null.
                        newVocab.setMeaningId(def.getMeaningId() != null ? def.getMeaningId() : 0);
                        newVocab.setPronunciationUk(def.getPronunciationUk());
                        newVocab.setPronunciationUs(def.getPronunciationUs());
                        newVocab.setPronunciationKk(def.getPronunciationKk());
                        newVocab.setPronunciationIpa(def.getPronunciationIpa());
                        newVocab.setPronunciationUkMp3(def.getPronunciationUkMp3());
                        newVocab.setPronunciationUsMp3(def.getPronunciationUsMp3());
                        newVocab.setPronunciationTtsMp3(def.getPronunciationTtsMp3());
                        newVocab.setPos(def.getPos());
                        newVocab.setEnglishExample(def.getEnglishExample());
                        newVocab.setEnglishDefinition(def.getEnglishDefinition());
                        newVocab.setChineseTraditionalDefinition(def.getChineseTraditionalDefinition());
                        newVocab.setJapaneseDefinition(def.getJapaneseDefinition());
                        newVocab.setVietnameseDefinition(def.getVietnameseDefinition());
                        newVocab.setWordPlural(def.getWordPlural());
                        newVocab.setWordPast(def.getWordPast());
                        newVocab.setWordDone(def.getWordDone());
                        newVocab.setWordIng(def.getWordIng());
                        newVocab.setWordThird(def.getWordThird());
                        
                        // CEFR level, term frequency and update time come from the word and not
                        // the definition, so every row created for this word gets the same values.
                        CoreCefr cefrLevel = coreTextData.getCEFRLevel();
                        newVocab.setCefrLevel(cefrLevel != null ? cefrLevel.getValue() : null);
                        newVocab.setTermFrequency(coreTextData.getTermFrequency() != null ? coreTextData.getTermFrequency().intValue() : 0);
                        newVocab.setUpdateAt(System.currentTimeMillis());
                        
                        realm.insert(newVocab);
                    }
                }

                // Keys already indexed for this word, as id followed by the definition part.
                ArrayList zhParams = new ArrayList();
                ArrayList jpParams = new ArrayList();
                Iterable<CoreTextDefinitionData> indexList = coreTextData.getDefinitions();
                // Without definitions no index rows are written, and the loop moves on to the next
                // word.
                if (indexList == null) {
                    continue;
                }

                for (CoreTextDefinitionData def : indexList) {
                    if (def.getChineseTraditionalDefinition() != null) {
                        String zhDef = def.getChineseTraditionalDefinition();
                        Intrinsics.checkNotNull(zhDef);
                        Iterable parts = StringsKt.split(zhDef, new String[]{"\uff1b"}, false, 0);
                        ArrayList filteredParts = new ArrayList();
                        for (Object part : parts) {
                            if (StringsKt.trim((CharSequence) part).length() > 0) {
                                filteredParts.add(part);
                            }
                        }
                        ArrayList partsList = new ArrayList(CollectionsKt.collectionSizeOrDefault(filteredParts, 10));
                        for (String str : (ArrayList<String>) filteredParts) {
                            // Each piece is kept as written and also in the form returned by
                            // StringsKt.trim.
                            partsList.add(StringsKt.trim((CharSequence) str).toString());
                        }
                        // toMutableSet builds a LinkedHashSet, so repeats within one definition
                        // are removed and first-seen order is kept.
                        Iterable uniqueParts = CollectionsKt.toList(CollectionsKt.toMutableSet(partsList));
                        ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(uniqueParts, 10));
                        for (String str : (Iterable<String>) uniqueParts) {
                            String match = id + str;
                            // zhParams carries keys across all definitions of the current word, so
                            // a piece already indexed from an earlier definition is not inserted
                            // again.
                            if (!zhParams.contains(match)) {
                                realm.insert(new IndexZhTW(str, id));
                                zhParams.add(match);
                            }
                            mapped.add(Unit.INSTANCE);
                        }
                    }
                    
                    // The Japanese definition goes through the same split, trim and deduplication
                    // with its own key list, so the same text can be indexed in both IndexZhTW and
                    // IndexJP.
                    if (def.getJapaneseDefinition() != null) {
                        String jpDef = def.getJapaneseDefinition();
                        Intrinsics.checkNotNull(jpDef);
                        Iterable parts = StringsKt.split(jpDef, new String[]{"\uff1b"}, false, 0);
                        ArrayList filteredParts = new ArrayList();
                        for (Object part : parts) {
                            if (StringsKt.trim((CharSequence) part).length() > 0) {
                                filteredParts.add(part);
                            }
                        }
                        ArrayList partsList = new ArrayList(CollectionsKt.collectionSizeOrDefault(filteredParts, 10));
                        for (String str : (ArrayList<String>) filteredParts) {
                            partsList.add(StringsKt.trim((CharSequence) str).toString());
                        }
                        Iterable uniqueParts = CollectionsKt.toList(CollectionsKt.toMutableSet(partsList));
                        ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(uniqueParts, 10));
                        for (String str : (Iterable<String>) uniqueParts) {
                            String match = id + str;
                            if (!jpParams.contains(match)) {
                                realm.insert(new IndexJP(str, id));
                                jpParams.add(match);
                            }
                            mapped.add(Unit.INSTANCE);
                        }
                    }
                }
            }
        }
    }
}
