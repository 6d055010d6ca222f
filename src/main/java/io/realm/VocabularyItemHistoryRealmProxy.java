/*
 * Maps the VocabularyItemHistory model onto a Realm table named class_VocabularyItemHistory with
 * 29 columns, one per field, keyed by a non-null, indexed string primary key "key". initTable
 * creates the table, and validateTable checks an existing one and resolves its column indexes into
 * a VocabularyItemHistoryColumnInfo. Each proxy instance holds that info and reads and writes its
 * bound row through it, and every getter and setter checks the owning Realm first. Static helpers
 * fill rows from a JSONObject or a streaming JsonReader, copy plain objects in (copyOrUpdate picks
 * copy or update by looking up the key), and copy managed rows out into plain objects
 * (createDetachedCopy). equals and hashCode compare the Realm path, table name and row index, not
 * field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.garratra.data.VocabularyItemHistory;

/**
 * Managed subclass of the model: every accessor is overridden so that values live in the Realm row
 * instead of Java fields. The inherited realm and row fields must be set before any accessor runs,
 * because each one dereferences both. The JSON and copy helpers below build instances and assign
 * those fields directly.
 */
public class VocabularyItemHistoryRealmProxy extends VocabularyItemHistory
        implements RealmObjectProxy {

    /**
     * Caches the column index of each of the 29 model fields for one opened table, so accessors
     * can address cells by number instead of looking up names on every call. One instance is built
     * per validated schema and shared by every proxy of this class.
     */
    static final class VocabularyItemHistoryColumnInfo extends ColumnInfo {
        /**
         * Each field holds the table column number for the model field named in its prefix; all
         * are final and set once in the constructor.
         */
        public final long idIndex;
        public final long keyIndex;
        public final long dateIndex;
        public final long pronunciation_ukIndex;
        public final long pronunciation_usIndex;
        public final long pronunciation_uk_mp3Index;
        public final long pronunciation_us_mp3Index;
        public final long pronunciation_tts_mp3Index;
        public final long type1Index;
        public final long type2Index;
        public final long type3Index;
        public final long explain1Index;
        public final long explain2Index;
        public final long explain3Index;
        public final long sentence1Index;
        public final long sentence2Index;
        public final long sentence3Index;
        public final long sentence4Index;
        public final long sentence5Index;
        public final long sentence_explain1Index;
        public final long sentence_explain2Index;
        public final long sentence_explain3Index;
        public final long sentence_explain4Index;
        public final long sentence_explain5Index;
        public final long word_countIndex;
        public final long word_pastIndex;
        public final long word_doneIndex;
        public final long word_ingIndex;
        public final long word_thirdIndex;

        /**
         * Resolves every column by name against the given table, stores each index in a field and
         * also records it in a name-to-index map for the base class. The path is passed on so
         * lookups that fail can report which Realm file they concern.
         */
        VocabularyItemHistoryColumnInfo(String path, Table table) {
            // Sized for the 29 entries put below, so the map never needs to grow while it is
            // filled.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(29);
            // Looks the column up by its name under the VocabularyItemHistory class, so indexes
            // follow the actual file layout rather than the order used in initTable.
            this.idIndex = getValidColumnIndex(path, table, "VocabularyItemHistory", "id");
            indicesMap.put("id", this.idIndex);
            this.keyIndex = getValidColumnIndex(path, table, "VocabularyItemHistory", "key");
            indicesMap.put("key", this.keyIndex);
            this.dateIndex = getValidColumnIndex(path, table, "VocabularyItemHistory", "date");
            indicesMap.put("date", this.dateIndex);
            this.pronunciation_ukIndex = getValidColumnIndex(path, table, "VocabularyItemHistory", "pronunciation_uk");
            indicesMap.put("pronunciation_uk", this.pronunciation_ukIndex);
            this.pronunciation_usIndex = getValidColumnIndex(path, table, "VocabularyItemHistory", "pronunciation_us");
            indicesMap.put("pronunciation_us", this.pronunciation_usIndex);
            this.pronunciation_uk_mp3Index = getValidColumnIndex(path, table, "VocabularyItemHistory", "pronunciation_uk_mp3");
            indicesMap.put("pronunciation_uk_mp3", this.pronunciation_uk_mp3Index);
            this.pronunciation_us_mp3Index = getValidColumnIndex(path, table, "VocabularyItemHistory", "pronunciation_us_mp3");
            indicesMap.put("pronunciation_us_mp3", this.pronunciation_us_mp3Index);
            this.pronunciation_tts_mp3Index = getValidColumnIndex(path, table, "VocabularyItemHistory", "pronunciation_tts_mp3");
            indicesMap.put("pronunciation_tts_mp3", this.pronunciation_tts_mp3Index);
            this.type1Index = getValidColumnIndex(path, table, "VocabularyItemHistory", "type1");
            indicesMap.put("type1", this.type1Index);
            this.type2Index = getValidColumnIndex(path, table, "VocabularyItemHistory", "type2");
            indicesMap.put("type2", this.type2Index);
            this.type3Index = getValidColumnIndex(path, table, "VocabularyItemHistory", "type3");
            indicesMap.put("type3", this.type3Index);
            this.explain1Index = getValidColumnIndex(path, table, "VocabularyItemHistory", "explain1");
            indicesMap.put("explain1", this.explain1Index);
            this.explain2Index = getValidColumnIndex(path, table, "VocabularyItemHistory", "explain2");
            indicesMap.put("explain2", this.explain2Index);
            this.explain3Index = getValidColumnIndex(path, table, "VocabularyItemHistory", "explain3");
            indicesMap.put("explain3", this.explain3Index);
            this.sentence1Index = getValidColumnIndex(path, table, "VocabularyItemHistory", "sentence1");
            indicesMap.put("sentence1", this.sentence1Index);
            this.sentence2Index = getValidColumnIndex(path, table, "VocabularyItemHistory", "sentence2");
            indicesMap.put("sentence2", this.sentence2Index);
            this.sentence3Index = getValidColumnIndex(path, table, "VocabularyItemHistory", "sentence3");
            indicesMap.put("sentence3", this.sentence3Index);
            this.sentence4Index = getValidColumnIndex(path, table, "VocabularyItemHistory", "sentence4");
            indicesMap.put("sentence4", this.sentence4Index);
            this.sentence5Index = getValidColumnIndex(path, table, "VocabularyItemHistory", "sentence5");
            indicesMap.put("sentence5", this.sentence5Index);
            this.sentence_explain1Index = getValidColumnIndex(path, table, "VocabularyItemHistory", "sentence_explain1");
            indicesMap.put("sentence_explain1", this.sentence_explain1Index);
            this.sentence_explain2Index = getValidColumnIndex(path, table, "VocabularyItemHistory", "sentence_explain2");
            indicesMap.put("sentence_explain2", this.sentence_explain2Index);
            this.sentence_explain3Index = getValidColumnIndex(path, table, "VocabularyItemHistory", "sentence_explain3");
            indicesMap.put("sentence_explain3", this.sentence_explain3Index);
            this.sentence_explain4Index = getValidColumnIndex(path, table, "VocabularyItemHistory", "sentence_explain4");
            indicesMap.put("sentence_explain4", this.sentence_explain4Index);
            this.sentence_explain5Index = getValidColumnIndex(path, table, "VocabularyItemHistory", "sentence_explain5");
            indicesMap.put("sentence_explain5", this.sentence_explain5Index);
            this.word_countIndex = getValidColumnIndex(path, table, "VocabularyItemHistory", "word_count");
            indicesMap.put("word_count", this.word_countIndex);
            this.word_pastIndex = getValidColumnIndex(path, table, "VocabularyItemHistory", "word_past");
            indicesMap.put("word_past", this.word_pastIndex);
            this.word_doneIndex = getValidColumnIndex(path, table, "VocabularyItemHistory", "word_done");
            indicesMap.put("word_done", this.word_doneIndex);
            this.word_ingIndex = getValidColumnIndex(path, table, "VocabularyItemHistory", "word_ing");
            indicesMap.put("word_ing", this.word_ingIndex);
            this.word_thirdIndex = getValidColumnIndex(path, table, "VocabularyItemHistory", "word_third");
            indicesMap.put("word_third", this.word_thirdIndex);

            // Hands the name-to-index map to the ColumnInfo base class once every entry is
            // present; the per-field longs above are what the accessors in this file use.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indexes for this instance's table, shared with every other proxy of this class; never
     * reassigned after construction.
     */
    private final VocabularyItemHistoryColumnInfo columnInfo;
    /**
     * Names of all persisted fields in the same order as the columns added in initTable; exposed
     * through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Fills the list once at class load; the order matches initTable, with id first and
        // word_third last, 29 entries in all.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("key");
        fieldNames.add("date");
        fieldNames.add("pronunciation_uk");
        fieldNames.add("pronunciation_us");
        fieldNames.add("pronunciation_uk_mp3");
        fieldNames.add("pronunciation_us_mp3");
        fieldNames.add("pronunciation_tts_mp3");
        fieldNames.add("type1");
        fieldNames.add("type2");
        fieldNames.add("type3");
        fieldNames.add("explain1");
        fieldNames.add("explain2");
        fieldNames.add("explain3");
        fieldNames.add("sentence1");
        fieldNames.add("sentence2");
        fieldNames.add("sentence3");
        fieldNames.add("sentence4");
        fieldNames.add("sentence5");
        fieldNames.add("sentence_explain1");
        fieldNames.add("sentence_explain2");
        fieldNames.add("sentence_explain3");
        fieldNames.add("sentence_explain4");
        fieldNames.add("sentence_explain5");
        fieldNames.add("word_count");
        fieldNames.add("word_past");
        fieldNames.add("word_done");
        fieldNames.add("word_ing");
        fieldNames.add("word_third");
        // Wrapped as unmodifiable so callers of getFieldNames share one list but cannot add,
        // remove or reorder names.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Expects the ColumnInfo built for this class by validateTable; passing info for another class
     * fails here with a ClassCastException. The realm and row fields are left unset and must be
     * assigned by the caller before any accessor is used.
     */
    VocabularyItemHistoryRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (VocabularyItemHistoryColumnInfo) columnInfo;
    }

    /**
     * Returns null when the cell is null; otherwise reads the stored long and narrows it to int.
     */
    @Override
    public Integer getId() {
        // Checks that the owning Realm can still be used before the row is touched.
        realm.checkIfValid();
        // The cast keeps only the low 32 bits, so a stored 4294967301 comes back as 5; values
        // written through setId always fit, since they start as int.
        return row.isNull(columnInfo.idIndex) ? null : Integer.valueOf((int) row.getLong(columnInfo.idIndex));
    }

    /**
     * Null clears the cell, which the nullable id column created in initTable allows; any other
     * value is widened to long and stored.
     */
    @Override
    public void setId(Integer value) {
        realm.checkIfValid();
        // The early return keeps the unboxing below from running on null, which would throw a
        // NullPointerException.
        if (value == null) {
            row.setNull(columnInfo.idIndex);
            return;
        }
        row.setLong(columnInfo.idIndex, (long) value);
    }

    /**
     * Reads the primary-key cell directly with no null check, since the key column is created
     * non-nullable.
     */
    @Override
    public String getKey() {
        realm.checkIfValid();
        return row.getString(columnInfo.keyIndex);
    }

    /**
     * Writes the primary-key cell; the key column is non-nullable, so null is rejected up front
     * with an IllegalArgumentException before the row is touched.
     */
    @Override
    public void setKey(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field key to null.");
        }
        row.setString(columnInfo.keyIndex, value);
    }

    /**
     * Returns null for an empty cell instead of asking the row for a date, mirroring getId.
     */
    @Override
    public Date getDate() {
        realm.checkIfValid();
        return row.isNull(columnInfo.dateIndex) ? null : row.getDate(columnInfo.dateIndex);
    }

    /**
     * Null clears the date cell; any other Date is stored as given.
     */
    @Override
    public void setDate(Date value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.dateIndex);
            return;
        }
        row.setDate(columnInfo.dateIndex, value);
    }

    /**
     * String getters read the cell straight from the row with no isNull test, unlike getId and
     * getDate; every column from here through word_third is a nullable string.
     */
    @Override
    public String getPronunciation_uk() {
        realm.checkIfValid();
        return row.getString(columnInfo.pronunciation_ukIndex);
    }

    /**
     * String setters share one shape: check the Realm, turn null into setNull and return,
     * otherwise store the string. The early return keeps null from reaching setString.
     */
    @Override
    public void setPronunciation_uk(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.pronunciation_ukIndex);
            return;
        }
        row.setString(columnInfo.pronunciation_ukIndex, value);
    }

    /**
     * Same pattern as getPronunciation_uk, on the pronunciation_us column.
     */
    @Override
    public String getPronunciation_us() {
        realm.checkIfValid();
        return row.getString(columnInfo.pronunciation_usIndex);
    }

    /**
     * Null clears the pronunciation_us cell; any other value replaces it.
     */
    @Override
    public void setPronunciation_us(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.pronunciation_usIndex);
            return;
        }
        row.setString(columnInfo.pronunciation_usIndex, value);
    }

    /**
     * The three mp3 columns are plain nullable strings; nothing here checks their content.
     */
    @Override
    public String getPronunciation_uk_mp3() {
        realm.checkIfValid();
        return row.getString(columnInfo.pronunciation_uk_mp3Index);
    }

    /**
     * Null clears the cell; the text is stored exactly as given, without trimming or validation.
     */
    @Override
    public void setPronunciation_uk_mp3(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.pronunciation_uk_mp3Index);
            return;
        }
        row.setString(columnInfo.pronunciation_uk_mp3Index, value);
    }

    @Override
    public String getPronunciation_us_mp3() {
        realm.checkIfValid();
        return row.getString(columnInfo.pronunciation_us_mp3Index);
    }

    @Override
    public void setPronunciation_us_mp3(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.pronunciation_us_mp3Index);
            return;
        }
        row.setString(columnInfo.pronunciation_us_mp3Index, value);
    }

    @Override
    public String getPronunciation_tts_mp3() {
        realm.checkIfValid();
        return row.getString(columnInfo.pronunciation_tts_mp3Index);
    }

    /**
     * Same null-or-store rule as the other two mp3 setters, on its own column.
     */
    @Override
    public void setPronunciation_tts_mp3(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.pronunciation_tts_mp3Index);
            return;
        }
        row.setString(columnInfo.pronunciation_tts_mp3Index, value);
    }

    /**
     * The three type columns are read independently; a null in type1 does not affect type2 or
     * type3.
     */
    @Override
    public String getType1() {
        realm.checkIfValid();
        return row.getString(columnInfo.type1Index);
    }

    /**
     * Null clears type1; the other type columns are left as they are.
     */
    @Override
    public void setType1(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.type1Index);
            return;
        }
        row.setString(columnInfo.type1Index, value);
    }

    @Override
    public String getType2() {
        realm.checkIfValid();
        return row.getString(columnInfo.type2Index);
    }

    @Override
    public void setType2(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.type2Index);
            return;
        }
        row.setString(columnInfo.type2Index, value);
    }

    @Override
    public String getType3() {
        realm.checkIfValid();
        return row.getString(columnInfo.type3Index);
    }

    @Override
    public void setType3(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.type3Index);
            return;
        }
        row.setString(columnInfo.type3Index, value);
    }

    /**
     * The three explain columns follow the same nullable string rules as the type columns.
     */
    @Override
    public String getExplain1() {
        realm.checkIfValid();
        return row.getString(columnInfo.explain1Index);
    }

    /**
     * Null clears explain1 without touching explain2 or explain3.
     */
    @Override
    public void setExplain1(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.explain1Index);
            return;
        }
        row.setString(columnInfo.explain1Index, value);
    }

    @Override
    public String getExplain2() {
        realm.checkIfValid();
        return row.getString(columnInfo.explain2Index);
    }

    @Override
    public void setExplain2(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.explain2Index);
            return;
        }
        row.setString(columnInfo.explain2Index, value);
    }

    @Override
    public String getExplain3() {
        realm.checkIfValid();
        return row.getString(columnInfo.explain3Index);
    }

    @Override
    public void setExplain3(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.explain3Index);
            return;
        }
        row.setString(columnInfo.explain3Index, value);
    }

    /**
     * The five sentence columns are independent nullable strings; nothing in this class links a
     * sentence to its sentence_explain column of the same number.
     */
    @Override
    public String getSentence1() {
        realm.checkIfValid();
        return row.getString(columnInfo.sentence1Index);
    }

    /**
     * Null clears sentence1; any other value replaces it as given.
     */
    @Override
    public void setSentence1(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sentence1Index);
            return;
        }
        row.setString(columnInfo.sentence1Index, value);
    }

    @Override
    public String getSentence2() {
        realm.checkIfValid();
        return row.getString(columnInfo.sentence2Index);
    }

    @Override
    public void setSentence2(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sentence2Index);
            return;
        }
        row.setString(columnInfo.sentence2Index, value);
    }

    @Override
    public String getSentence3() {
        realm.checkIfValid();
        return row.getString(columnInfo.sentence3Index);
    }

    @Override
    public void setSentence3(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sentence3Index);
            return;
        }
        row.setString(columnInfo.sentence3Index, value);
    }

    @Override
    public String getSentence4() {
        realm.checkIfValid();
        return row.getString(columnInfo.sentence4Index);
    }

    @Override
    public void setSentence4(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sentence4Index);
            return;
        }
        row.setString(columnInfo.sentence4Index, value);
    }

    @Override
    public String getSentence5() {
        realm.checkIfValid();
        return row.getString(columnInfo.sentence5Index);
    }

    @Override
    public void setSentence5(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sentence5Index);
            return;
        }
        row.setString(columnInfo.sentence5Index, value);
    }

    /**
     * Read exactly like the sentence getters; each sentence_explain column has its own index in
     * columnInfo.
     */
    @Override
    public String getSentence_explain1() {
        realm.checkIfValid();
        return row.getString(columnInfo.sentence_explain1Index);
    }

    /**
     * Null clears sentence_explain1; other values are stored unchanged.
     */
    @Override
    public void setSentence_explain1(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sentence_explain1Index);
            return;
        }
        row.setString(columnInfo.sentence_explain1Index, value);
    }

    @Override
    public String getSentence_explain2() {
        realm.checkIfValid();
        return row.getString(columnInfo.sentence_explain2Index);
    }

    @Override
    public void setSentence_explain2(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sentence_explain2Index);
            return;
        }
        row.setString(columnInfo.sentence_explain2Index, value);
    }

    @Override
    public String getSentence_explain3() {
        realm.checkIfValid();
        return row.getString(columnInfo.sentence_explain3Index);
    }

    @Override
    public void setSentence_explain3(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sentence_explain3Index);
            return;
        }
        row.setString(columnInfo.sentence_explain3Index, value);
    }

    @Override
    public String getSentence_explain4() {
        realm.checkIfValid();
        return row.getString(columnInfo.sentence_explain4Index);
    }

    @Override
    public void setSentence_explain4(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sentence_explain4Index);
            return;
        }
        row.setString(columnInfo.sentence_explain4Index, value);
    }

    @Override
    public String getSentence_explain5() {
        realm.checkIfValid();
        return row.getString(columnInfo.sentence_explain5Index);
    }

    @Override
    public void setSentence_explain5(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sentence_explain5Index);
            return;
        }
        row.setString(columnInfo.sentence_explain5Index, value);
    }

    /**
     * Although the name suggests a count, the column is a string, so callers get text, or null,
     * and must parse it themselves.
     */
    @Override
    public String getWord_count() {
        realm.checkIfValid();
        return row.getString(columnInfo.word_countIndex);
    }

    /**
     * Stores word_count as text; null clears it, and no numeric check is made.
     */
    @Override
    public void setWord_count(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.word_countIndex);
            return;
        }
        row.setString(columnInfo.word_countIndex, value);
    }

    /**
     * word_past, word_done, word_ing and word_third are read through the same unchecked string
     * path as the columns above.
     */
    @Override
    public String getWord_past() {
        realm.checkIfValid();
        return row.getString(columnInfo.word_pastIndex);
    }

    /**
     * Null clears word_past; any other string is stored as given.
     */
    @Override
    public void setWord_past(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.word_pastIndex);
            return;
        }
        row.setString(columnInfo.word_pastIndex, value);
    }

    @Override
    public String getWord_done() {
        realm.checkIfValid();
        return row.getString(columnInfo.word_doneIndex);
    }

    @Override
    public void setWord_done(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.word_doneIndex);
            return;
        }
        row.setString(columnInfo.word_doneIndex, value);
    }

    @Override
    public String getWord_ing() {
        realm.checkIfValid();
        return row.getString(columnInfo.word_ingIndex);
    }

    @Override
    public void setWord_ing(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.word_ingIndex);
            return;
        }
        row.setString(columnInfo.word_ingIndex, value);
    }

    @Override
    public String getWord_third() {
        realm.checkIfValid();
        return row.getString(columnInfo.word_thirdIndex);
    }

    /**
     * Last accessor pair; its column is the 29th added by initTable and checked by validateTable.
     */
    @Override
    public void setWord_third(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.word_thirdIndex);
            return;
        }
        row.setString(columnInfo.word_thirdIndex, value);
    }

    /**
     * Creates the table and its columns only when the table does not exist yet, then returns it;
     * an existing table is returned as it is, with no comparison to this layout, which is left to
     * validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // The check comes first because getTable on an existing name returns that table, and
        // adding the same columns again would duplicate them.
        if (!transaction.hasTable("class_VocabularyItemHistory")) {
            Table table = transaction.getTable("class_VocabularyItemHistory");
            // The third argument marks the column nullable; id is the only integer column and may
            // hold null.
            table.addColumn(RealmFieldType.INTEGER, "id", true);
            // key is the only column created non-nullable, because it becomes the primary key
            // below.
            table.addColumn(RealmFieldType.STRING, "key", false);
            table.addColumn(RealmFieldType.DATE, "date", true);
            table.addColumn(RealmFieldType.STRING, "pronunciation_uk", true);
            table.addColumn(RealmFieldType.STRING, "pronunciation_us", true);
            table.addColumn(RealmFieldType.STRING, "pronunciation_uk_mp3", true);
            table.addColumn(RealmFieldType.STRING, "pronunciation_us_mp3", true);
            table.addColumn(RealmFieldType.STRING, "pronunciation_tts_mp3", true);
            table.addColumn(RealmFieldType.STRING, "type1", true);
            table.addColumn(RealmFieldType.STRING, "type2", true);
            table.addColumn(RealmFieldType.STRING, "type3", true);
            table.addColumn(RealmFieldType.STRING, "explain1", true);
            table.addColumn(RealmFieldType.STRING, "explain2", true);
            table.addColumn(RealmFieldType.STRING, "explain3", true);
            table.addColumn(RealmFieldType.STRING, "sentence1", true);
            table.addColumn(RealmFieldType.STRING, "sentence2", true);
            table.addColumn(RealmFieldType.STRING, "sentence3", true);
            table.addColumn(RealmFieldType.STRING, "sentence4", true);
            table.addColumn(RealmFieldType.STRING, "sentence5", true);
            table.addColumn(RealmFieldType.STRING, "sentence_explain1", true);
            table.addColumn(RealmFieldType.STRING, "sentence_explain2", true);
            table.addColumn(RealmFieldType.STRING, "sentence_explain3", true);
            table.addColumn(RealmFieldType.STRING, "sentence_explain4", true);
            table.addColumn(RealmFieldType.STRING, "sentence_explain5", true);
            table.addColumn(RealmFieldType.STRING, "word_count", true);
            table.addColumn(RealmFieldType.STRING, "word_past", true);
            table.addColumn(RealmFieldType.STRING, "word_done", true);
            table.addColumn(RealmFieldType.STRING, "word_ing", true);
            table.addColumn(RealmFieldType.STRING, "word_third", true);
            // The search index on key is added before key is made the primary key; validateTable
            // later requires both.
            table.addSearchIndex(table.getColumnIndex("key"));
            // Makes key the primary key, which findFirstString lookups in copyOrUpdate and
            // createOrUpdateUsingJsonObject rely on to find the row for a given key.
            table.setPrimaryKey("key");
            return table;
        }
        // Table already present: returned without changes.
        return transaction.getTable("class_VocabularyItemHistory");
    }

    /**
     * Checks an existing table against the layout this class expects and returns the resolved
     * column indexes. Any mismatch ends with a RealmMigrationNeededException naming the Realm path
     * and the field, so the caller learns the file must be migrated before use.
     */
    public static VocabularyItemHistoryColumnInfo validateTable(ImplicitTransaction transaction) {
        // A missing table means the file predates this model class.
        if (!transaction.hasTable("class_VocabularyItemHistory")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The VocabularyItemHistory class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_VocabularyItemHistory");
        // The count check comes before any per-field test, so a table with 30 columns fails here
        // even if all 29 expected names are present.
        final long columnCount = table.getColumnCount();
        if (columnCount != 29) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 29 but was " + columnCount);
        }
        // Builds a name-to-type map of the actual columns so each expected field can be checked by
        // name below, regardless of position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Walks column positions 0 through columnCount minus 1; with columnCount already equal to
        // 29 this covers 29 columns.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indexes are resolved here, before the field checks that follow, because the
        // nullability tests need the index of each column.
        final VocabularyItemHistoryColumnInfo columnInfo = new VocabularyItemHistoryColumnInfo(transaction.getPath(), table);

        // Each field is checked in three steps: present, of the right type, then nullability; the
        // first failing step decides the message.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // id must be stored as an integer column, since getId reads it with getLong.
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'id' in existing Realm file.");
        }
        // id must be nullable, because setId writes null when given a null Integer.
        if (!table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        // key gets stricter checks than the other fields because it is the primary key.
        if (!columnTypes.containsKey("key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'key' in existing Realm file.");
        }
        // The test is reversed here: key fails when its column accepts null, while every other
        // field fails when it does not.
        if (table.isColumnNullable(columnInfo.keyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'key' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'key' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares the table's primary-key column with key's position; any other primary key, or
        // none, fails.
        if (table.getPrimaryKey() != table.getColumnIndex("key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'key' in existing Realm file. Add @PrimaryKey.");
        }
        // key must also carry a search index, matching what initTable creates.
        if (!table.hasSearchIndex(table.getColumnIndex("key"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'key' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        // date must exist as a DATE column and be nullable, since setDate writes null.
        if (!columnTypes.containsKey("date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("date") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'date' in existing Realm file.");
        }
        // Passes only when the date column accepts null, since setDate writes null for a null
        // Date.
        if (!table.isColumnNullable(columnInfo.dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'date' is required. Either set @Required to field 'date' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        // From here on every field is a string column that must exist, have STRING type and be
        // nullable, checked in the same order as FIELD_NAMES.
        if (!columnTypes.containsKey("pronunciation_uk")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pronunciation_uk' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pronunciation_uk") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'pronunciation_uk' in existing Realm file.");
        }
        // Every string setter writes null through setNull, so a non-nullable string column is
        // refused here.
        if (!table.isColumnNullable(columnInfo.pronunciation_ukIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'pronunciation_uk' is required. Either set @Required to field 'pronunciation_uk' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("pronunciation_us")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pronunciation_us' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pronunciation_us") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'pronunciation_us' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.pronunciation_usIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'pronunciation_us' is required. Either set @Required to field 'pronunciation_us' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("pronunciation_uk_mp3")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pronunciation_uk_mp3' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pronunciation_uk_mp3") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'pronunciation_uk_mp3' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.pronunciation_uk_mp3Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'pronunciation_uk_mp3' is required. Either set @Required to field 'pronunciation_uk_mp3' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("pronunciation_us_mp3")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pronunciation_us_mp3' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pronunciation_us_mp3") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'pronunciation_us_mp3' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.pronunciation_us_mp3Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'pronunciation_us_mp3' is required. Either set @Required to field 'pronunciation_us_mp3' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("pronunciation_tts_mp3")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pronunciation_tts_mp3' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pronunciation_tts_mp3") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'pronunciation_tts_mp3' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.pronunciation_tts_mp3Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'pronunciation_tts_mp3' is required. Either set @Required to field 'pronunciation_tts_mp3' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("type1")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type1' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type1") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'type1' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.type1Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type1' is required. Either set @Required to field 'type1' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("type2")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type2' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type2") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'type2' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.type2Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type2' is required. Either set @Required to field 'type2' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("type3")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type3' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type3") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'type3' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.type3Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type3' is required. Either set @Required to field 'type3' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("explain1")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'explain1' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("explain1") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'explain1' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.explain1Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'explain1' is required. Either set @Required to field 'explain1' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("explain2")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'explain2' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("explain2") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'explain2' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.explain2Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'explain2' is required. Either set @Required to field 'explain2' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("explain3")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'explain3' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("explain3") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'explain3' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.explain3Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'explain3' is required. Either set @Required to field 'explain3' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("sentence1")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sentence1' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sentence1") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sentence1' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sentence1Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sentence1' is required. Either set @Required to field 'sentence1' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("sentence2")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sentence2' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sentence2") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sentence2' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sentence2Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sentence2' is required. Either set @Required to field 'sentence2' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("sentence3")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sentence3' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sentence3") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sentence3' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sentence3Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sentence3' is required. Either set @Required to field 'sentence3' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("sentence4")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sentence4' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sentence4") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sentence4' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sentence4Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sentence4' is required. Either set @Required to field 'sentence4' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("sentence5")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sentence5' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sentence5") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sentence5' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sentence5Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sentence5' is required. Either set @Required to field 'sentence5' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("sentence_explain1")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sentence_explain1' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sentence_explain1") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sentence_explain1' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sentence_explain1Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sentence_explain1' is required. Either set @Required to field 'sentence_explain1' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("sentence_explain2")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sentence_explain2' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sentence_explain2") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sentence_explain2' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sentence_explain2Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sentence_explain2' is required. Either set @Required to field 'sentence_explain2' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("sentence_explain3")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sentence_explain3' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sentence_explain3") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sentence_explain3' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sentence_explain3Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sentence_explain3' is required. Either set @Required to field 'sentence_explain3' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("sentence_explain4")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sentence_explain4' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sentence_explain4") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sentence_explain4' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sentence_explain4Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sentence_explain4' is required. Either set @Required to field 'sentence_explain4' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("sentence_explain5")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sentence_explain5' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sentence_explain5") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sentence_explain5' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sentence_explain5Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sentence_explain5' is required. Either set @Required to field 'sentence_explain5' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("word_count")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'word_count' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("word_count") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'word_count' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.word_countIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'word_count' is required. Either set @Required to field 'word_count' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("word_past")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'word_past' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("word_past") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'word_past' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.word_pastIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'word_past' is required. Either set @Required to field 'word_past' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("word_done")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'word_done' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("word_done") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'word_done' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.word_doneIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'word_done' is required. Either set @Required to field 'word_done' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("word_ing")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'word_ing' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("word_ing") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'word_ing' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.word_ingIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'word_ing' is required. Either set @Required to field 'word_ing' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        // word_third is the last of the 29 checks.
        if (!columnTypes.containsKey("word_third")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'word_third' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("word_third") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'word_third' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.word_thirdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'word_third' is required. Either set @Required to field 'word_third' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        // Reached only when every check passed; callers use this info to construct proxies for
        // this table.
        return columnInfo;
    }

    /**
     * Fixed internal table name; it is the same string used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_VocabularyItemHistory";
    }

    /**
     * Returns the shared unmodifiable list; its order matches the table's column order set in
     * initTable.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Turns one JSONObject into a managed row. With update set, a row whose key matches is reused
     * and only the fields present in the JSON are overwritten; otherwise a new row is created.
     * Fields missing from the JSON are left untouched, so an update can be partial. Must run
     * inside a write transaction, since it creates rows and writes cells.
     */
    public static VocabularyItemHistory createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        VocabularyItemHistory obj = null;
        // The lookup only happens when the caller asked for update; without it a new row is always
        // created.
        if (update) {
            Table table = realm.getTable(VocabularyItemHistory.class);
            final long pkColumnIndex = table.getPrimaryKey();
            // -1 means no row with this primary key
            final long rowIndex;
            // org.json's isNull is also true when the name is absent, so a JSON object without
            // "key" skips the search and takes the create branch.
            if (json.isNull("key")) {
                rowIndex = -1L;
            } else {
                // Searches the primary-key column for the exact string; e.g. "key":"run" finds the
                // row whose key is "run", or gives -1 when there is none.
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("key"));
            }
            // An existing row is wrapped in a fresh proxy instead of being created, so its other
            // cells keep their values unless the JSON overrides them.
            if (rowIndex != -1L) {
                // The column info comes from the Realm's schema, so the proxy uses the indexes
                // resolved by validateTable.
                obj = new VocabularyItemHistoryRealmProxy(realm.schema.getColumnInfo(VocabularyItemHistory.class));
                obj.realm = realm;
                // getUncheckedRow skips bounds checks; the index came straight from
                // findFirstString, so it refers to a row that exists.
                obj.row = table.getUncheckedRow(rowIndex);
            }
        }
        // Still null when update was false or no row matched the key.
        if (obj == null) {
            // The key is passed to createObject so the new row carries its primary key from the
            // start.
            if (json.has("key")) {
                if (json.isNull("key")) {
                    obj = realm.createObject(VocabularyItemHistory.class, null);
                } else {
                    obj = realm.createObject(VocabularyItemHistory.class, json.getString("key"));
                }
            } else {
                // Without a "key" entry the row is created with no key argument.
                obj = realm.createObject(VocabularyItemHistory.class);
            }
        }
        // Each field follows the same three cases: absent means leave as is, JSON null means set
        // null, anything else is converted and written.
        if (json.has("id")) {
            if (json.isNull("id")) {
                obj.setId(null);
            } else {
                // getInt converts the JSON value to an int before setId boxes it.
                obj.setId(json.getInt("id"));
            }
        }
        // The key is written again even when the row was found by that same key, which leaves it
        // unchanged.
        if (json.has("key")) {
            if (json.isNull("key")) {
                obj.setKey(null);
            } else {
                obj.setKey(json.getString("key"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                obj.setDate(null);
            } else {
                // date accepts two shapes: a string, parsed by JsonUtils.stringToDate, or a number
                // read as milliseconds since the epoch; e.g. "date": 0 becomes new Date(0).
                Object timestamp = json.get("date");
                if (timestamp instanceof String) {
                    obj.setDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // Any non-string value goes through getLong, which throws a JSONException if
                    // it is not numeric.
                    obj.setDate(new Date(json.getLong("date")));
                }
            }
        }
        // The remaining string fields are read with getString and follow the same absent, null or
        // value rule.
        if (json.has("pronunciation_uk")) {
            if (json.isNull("pronunciation_uk")) {
                obj.setPronunciation_uk(null);
            } else {
                obj.setPronunciation_uk(json.getString("pronunciation_uk"));
            }
        }
        if (json.has("pronunciation_us")) {
            if (json.isNull("pronunciation_us")) {
                obj.setPronunciation_us(null);
            } else {
                obj.setPronunciation_us(json.getString("pronunciation_us"));
            }
        }
        if (json.has("pronunciation_uk_mp3")) {
            if (json.isNull("pronunciation_uk_mp3")) {
                obj.setPronunciation_uk_mp3(null);
            } else {
                obj.setPronunciation_uk_mp3(json.getString("pronunciation_uk_mp3"));
            }
        }
        if (json.has("pronunciation_us_mp3")) {
            if (json.isNull("pronunciation_us_mp3")) {
                obj.setPronunciation_us_mp3(null);
            } else {
                obj.setPronunciation_us_mp3(json.getString("pronunciation_us_mp3"));
            }
        }
        if (json.has("pronunciation_tts_mp3")) {
            if (json.isNull("pronunciation_tts_mp3")) {
                obj.setPronunciation_tts_mp3(null);
            } else {
                obj.setPronunciation_tts_mp3(json.getString("pronunciation_tts_mp3"));
            }
        }
        if (json.has("type1")) {
            if (json.isNull("type1")) {
                obj.setType1(null);
            } else {
                obj.setType1(json.getString("type1"));
            }
        }
        if (json.has("type2")) {
            if (json.isNull("type2")) {
                obj.setType2(null);
            } else {
                obj.setType2(json.getString("type2"));
            }
        }
        if (json.has("type3")) {
            if (json.isNull("type3")) {
                obj.setType3(null);
            } else {
                obj.setType3(json.getString("type3"));
            }
        }
        if (json.has("explain1")) {
            if (json.isNull("explain1")) {
                obj.setExplain1(null);
            } else {
                obj.setExplain1(json.getString("explain1"));
            }
        }
        if (json.has("explain2")) {
            if (json.isNull("explain2")) {
                obj.setExplain2(null);
            } else {
                obj.setExplain2(json.getString("explain2"));
            }
        }
        if (json.has("explain3")) {
            if (json.isNull("explain3")) {
                obj.setExplain3(null);
            } else {
                obj.setExplain3(json.getString("explain3"));
            }
        }
        if (json.has("sentence1")) {
            if (json.isNull("sentence1")) {
                obj.setSentence1(null);
            } else {
                obj.setSentence1(json.getString("sentence1"));
            }
        }
        if (json.has("sentence2")) {
            if (json.isNull("sentence2")) {
                obj.setSentence2(null);
            } else {
                obj.setSentence2(json.getString("sentence2"));
            }
        }
        if (json.has("sentence3")) {
            if (json.isNull("sentence3")) {
                obj.setSentence3(null);
            } else {
                obj.setSentence3(json.getString("sentence3"));
            }
        }
        if (json.has("sentence4")) {
            if (json.isNull("sentence4")) {
                obj.setSentence4(null);
            } else {
                obj.setSentence4(json.getString("sentence4"));
            }
        }
        if (json.has("sentence5")) {
            if (json.isNull("sentence5")) {
                obj.setSentence5(null);
            } else {
                obj.setSentence5(json.getString("sentence5"));
            }
        }
        if (json.has("sentence_explain1")) {
            if (json.isNull("sentence_explain1")) {
                obj.setSentence_explain1(null);
            } else {
                obj.setSentence_explain1(json.getString("sentence_explain1"));
            }
        }
        if (json.has("sentence_explain2")) {
            if (json.isNull("sentence_explain2")) {
                obj.setSentence_explain2(null);
            } else {
                obj.setSentence_explain2(json.getString("sentence_explain2"));
            }
        }
        if (json.has("sentence_explain3")) {
            if (json.isNull("sentence_explain3")) {
                obj.setSentence_explain3(null);
            } else {
                obj.setSentence_explain3(json.getString("sentence_explain3"));
            }
        }
        if (json.has("sentence_explain4")) {
            if (json.isNull("sentence_explain4")) {
                obj.setSentence_explain4(null);
            } else {
                obj.setSentence_explain4(json.getString("sentence_explain4"));
            }
        }
        if (json.has("sentence_explain5")) {
            if (json.isNull("sentence_explain5")) {
                obj.setSentence_explain5(null);
            } else {
                obj.setSentence_explain5(json.getString("sentence_explain5"));
            }
        }
        if (json.has("word_count")) {
            if (json.isNull("word_count")) {
                obj.setWord_count(null);
            } else {
                obj.setWord_count(json.getString("word_count"));
            }
        }
        if (json.has("word_past")) {
            if (json.isNull("word_past")) {
                obj.setWord_past(null);
            } else {
                obj.setWord_past(json.getString("word_past"));
            }
        }
        if (json.has("word_done")) {
            if (json.isNull("word_done")) {
                obj.setWord_done(null);
            } else {
                obj.setWord_done(json.getString("word_done"));
            }
        }
        if (json.has("word_ing")) {
            if (json.isNull("word_ing")) {
                obj.setWord_ing(null);
            } else {
                obj.setWord_ing(json.getString("word_ing"));
            }
        }
        if (json.has("word_third")) {
            if (json.isNull("word_third")) {
                obj.setWord_third(null);
            } else {
                obj.setWord_third(json.getString("word_third"));
            }
        }
        // Returns the managed object, whether it was found or newly created.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a new managed row. Unlike the JSONObject variant
     * there is no update mode: the row is created before any name is read, and fields are written
     * in the order they appear in the stream.
     */
    public static VocabularyItemHistory createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Created without a key argument; the key, if present, is written later by setKey when its
        // name is reached.
        VocabularyItemHistory obj = realm.createObject(VocabularyItemHistory.class);
        // beginObject and endObject bracket the loop, so the reader must be positioned at the
        // start of an object and is left just after its end.
        reader.beginObject();
        while (reader.hasNext()) {
            // If a name appears twice, the later value overwrites the earlier one.
            String name = reader.nextName();
            if (name.equals("id")) {
                // A JSON null token must still be consumed with skipValue before the next name is
                // read, otherwise the reader would stay on the value and nextName would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setId(null);
                } else {
                    // nextInt fails on values that are not integers, such as 1.5.
                    obj.setId(reader.nextInt());
                }
            } else if (name.equals("key")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setKey(null);
                } else {
                    obj.setKey(reader.nextString());
                }
            } else if (name.equals("date")) {
                // date accepts null, a number of milliseconds, or a string parsed by
                // JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // The number is read as long milliseconds since the epoch.
                    long timestamp = reader.nextLong();
                    // Only non-negative timestamps are written; e.g. -5 is read and consumed but
                    // the date cell keeps its current value.
                    if (timestamp > -1) {
                        obj.setDate(new Date(timestamp));
                    }
                } else {
                    // Any token other than null or number is read with nextString and parsed as a
                    // date string.
                    obj.setDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("pronunciation_uk")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPronunciation_uk(null);
                } else {
                    obj.setPronunciation_uk(reader.nextString());
                }
            } else if (name.equals("pronunciation_us")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPronunciation_us(null);
                } else {
                    obj.setPronunciation_us(reader.nextString());
                }
            } else if (name.equals("pronunciation_uk_mp3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPronunciation_uk_mp3(null);
                } else {
                    obj.setPronunciation_uk_mp3(reader.nextString());
                }
            } else if (name.equals("pronunciation_us_mp3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPronunciation_us_mp3(null);
                } else {
                    obj.setPronunciation_us_mp3(reader.nextString());
                }
            } else if (name.equals("pronunciation_tts_mp3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPronunciation_tts_mp3(null);
                } else {
                    obj.setPronunciation_tts_mp3(reader.nextString());
                }
            } else if (name.equals("type1")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setType1(null);
                } else {
                    obj.setType1(reader.nextString());
                }
            } else if (name.equals("type2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setType2(null);
                } else {
                    obj.setType2(reader.nextString());
                }
            } else if (name.equals("type3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setType3(null);
                } else {
                    obj.setType3(reader.nextString());
                }
            } else if (name.equals("explain1")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setExplain1(null);
                } else {
                    obj.setExplain1(reader.nextString());
                }
            } else if (name.equals("explain2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setExplain2(null);
                } else {
                    obj.setExplain2(reader.nextString());
                }
            } else if (name.equals("explain3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setExplain3(null);
                } else {
                    obj.setExplain3(reader.nextString());
                }
            } else if (name.equals("sentence1")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSentence1(null);
                } else {
                    obj.setSentence1(reader.nextString());
                }
            } else if (name.equals("sentence2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSentence2(null);
                } else {
                    obj.setSentence2(reader.nextString());
                }
            } else if (name.equals("sentence3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSentence3(null);
                } else {
                    obj.setSentence3(reader.nextString());
                }
            } else if (name.equals("sentence4")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSentence4(null);
                } else {
                    obj.setSentence4(reader.nextString());
                }
            } else if (name.equals("sentence5")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSentence5(null);
                } else {
                    obj.setSentence5(reader.nextString());
                }
            } else if (name.equals("sentence_explain1")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSentence_explain1(null);
                } else {
                    obj.setSentence_explain1(reader.nextString());
                }
            } else if (name.equals("sentence_explain2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSentence_explain2(null);
                } else {
                    obj.setSentence_explain2(reader.nextString());
                }
            } else if (name.equals("sentence_explain3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSentence_explain3(null);
                } else {
                    obj.setSentence_explain3(reader.nextString());
                }
            } else if (name.equals("sentence_explain4")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSentence_explain4(null);
                } else {
                    obj.setSentence_explain4(reader.nextString());
                }
            } else if (name.equals("sentence_explain5")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSentence_explain5(null);
                } else {
                    obj.setSentence_explain5(reader.nextString());
                }
            } else if (name.equals("word_count")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setWord_count(null);
                } else {
                    obj.setWord_count(reader.nextString());
                }
            } else if (name.equals("word_past")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setWord_past(null);
                } else {
                    obj.setWord_past(reader.nextString());
                }
            } else if (name.equals("word_done")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setWord_done(null);
                } else {
                    obj.setWord_done(reader.nextString());
                }
            } else if (name.equals("word_ing")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setWord_ing(null);
                } else {
                    obj.setWord_ing(reader.nextString());
                }
            } else if (name.equals("word_third")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setWord_third(null);
                } else {
                    obj.setWord_third(reader.nextString());
                }
            } else {
                // Unknown names have their whole value skipped, including nested objects or
                // arrays, so extra fields in the input do not break parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; the JSON must be complete, or the reader throws.
        reader.endObject();
        return obj;
    }

    /**
     * Brings a model object into this Realm. An object already managed by a Realm with the same
     * path is returned unchanged. With update set, a row that has the same key is overwritten
     * through update; otherwise copy creates a new row. The cache records source-to-managed pairs
     * so the same source is not copied twice.
     */
    public static VocabularyItemHistory copyOrUpdate(Realm realm, VocabularyItemHistory object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Comparing paths, not Realm instances, means an object from another instance of the same
        // file is returned as it is.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        VocabularyItemHistory realmObject = null;
        // Starts as the caller's flag and drops to false when no row with the key exists, so
        // update falls back to inserting.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(VocabularyItemHistory.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Update mode requires a key, since lookup is by primary key; a null key throws
            // IllegalArgumentException before any write.
            String value = object.getKey();
            if (value == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            // Exact match on the primary-key column; -1 means no row has this key.
            long rowIndex = table.findFirstString(pkColumnIndex, value);
            if (rowIndex != -1L) {
                realmObject = new VocabularyItemHistoryRealmProxy(realm.schema.getColumnInfo(VocabularyItemHistory.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The found row is cached against the source before its fields are overwritten.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No matching row: the object is inserted by copy instead.
                canUpdate = false;
            }
        }
        // update writes every field except key into the found row; copy creates a new row.
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's key and copies every field into it. It must run in a
     * write transaction; the update flag is not read here.
     */
    public static VocabularyItemHistory copy(Realm realm, VocabularyItemHistory newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // The key goes into createObject so the row has its primary key set from the start.
        VocabularyItemHistory realmObject = realm.createObject(VocabularyItemHistory.class, newObject.getKey());
        // The pair is cached before any field is copied, so a lookup for this source during the
        // copy finds the new row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Each value is read through the source's getters, so a managed source is read from its
        // own row and a plain one from its fields.
        realmObject.setId(newObject.getId());
        // Writes the same key that createObject already used, leaving it unchanged.
        realmObject.setKey(newObject.getKey());
        realmObject.setDate(newObject.getDate());
        realmObject.setPronunciation_uk(newObject.getPronunciation_uk());
        realmObject.setPronunciation_us(newObject.getPronunciation_us());
        realmObject.setPronunciation_uk_mp3(newObject.getPronunciation_uk_mp3());
        realmObject.setPronunciation_us_mp3(newObject.getPronunciation_us_mp3());
        realmObject.setPronunciation_tts_mp3(newObject.getPronunciation_tts_mp3());
        realmObject.setType1(newObject.getType1());
        realmObject.setType2(newObject.getType2());
        realmObject.setType3(newObject.getType3());
        realmObject.setExplain1(newObject.getExplain1());
        realmObject.setExplain2(newObject.getExplain2());
        realmObject.setExplain3(newObject.getExplain3());
        realmObject.setSentence1(newObject.getSentence1());
        realmObject.setSentence2(newObject.getSentence2());
        realmObject.setSentence3(newObject.getSentence3());
        realmObject.setSentence4(newObject.getSentence4());
        realmObject.setSentence5(newObject.getSentence5());
        realmObject.setSentence_explain1(newObject.getSentence_explain1());
        realmObject.setSentence_explain2(newObject.getSentence_explain2());
        realmObject.setSentence_explain3(newObject.getSentence_explain3());
        realmObject.setSentence_explain4(newObject.getSentence_explain4());
        realmObject.setSentence_explain5(newObject.getSentence_explain5());
        realmObject.setWord_count(newObject.getWord_count());
        realmObject.setWord_past(newObject.getWord_past());
        realmObject.setWord_done(newObject.getWord_done());
        realmObject.setWord_ing(newObject.getWord_ing());
        realmObject.setWord_third(newObject.getWord_third());
        return realmObject;
    }

    /**
     * Builds a plain, unmanaged VocabularyItemHistory holding the row's current values, for use
     * outside the Realm. Depth limits and the cache keep one source row from being copied twice
     * within one traversal.
     */
    public static VocabularyItemHistory createDetachedCopy(VocabularyItemHistory realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        // Returns null beyond maxDepth; e.g. with maxDepth 0 a call at depth 0 copies, while one
        // at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed source object and remembers the shallowest depth each
        // copy was made at.
        RealmObjectProxy.CacheData<RealmObject> cachedObject = cache.get(realmObject);
        VocabularyItemHistory standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen at the same depth or shallower before, so the earlier copy is returned
                // without copying again.
                return (VocabularyItemHistory)cachedObject.object;
            } else {
                // Seen only at a deeper level before: the same plain object is refilled and its
                // recorded depth lowered; e.g. cached at depth 2, now reached at depth 1, minDepth
                // becomes 1.
                standaloneObject = (VocabularyItemHistory) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // First visit: a new plain object is made and cached with the current depth before
            // fields are copied.
            standaloneObject = new VocabularyItemHistory();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // All 29 values are read through the managed getters, so the source's Realm must be usable
        // during the copy.
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setKey(realmObject.getKey());
        standaloneObject.setDate(realmObject.getDate());
        standaloneObject.setPronunciation_uk(realmObject.getPronunciation_uk());
        standaloneObject.setPronunciation_us(realmObject.getPronunciation_us());
        standaloneObject.setPronunciation_uk_mp3(realmObject.getPronunciation_uk_mp3());
        standaloneObject.setPronunciation_us_mp3(realmObject.getPronunciation_us_mp3());
        standaloneObject.setPronunciation_tts_mp3(realmObject.getPronunciation_tts_mp3());
        standaloneObject.setType1(realmObject.getType1());
        standaloneObject.setType2(realmObject.getType2());
        standaloneObject.setType3(realmObject.getType3());
        standaloneObject.setExplain1(realmObject.getExplain1());
        standaloneObject.setExplain2(realmObject.getExplain2());
        standaloneObject.setExplain3(realmObject.getExplain3());
        standaloneObject.setSentence1(realmObject.getSentence1());
        standaloneObject.setSentence2(realmObject.getSentence2());
        standaloneObject.setSentence3(realmObject.getSentence3());
        standaloneObject.setSentence4(realmObject.getSentence4());
        standaloneObject.setSentence5(realmObject.getSentence5());
        standaloneObject.setSentence_explain1(realmObject.getSentence_explain1());
        standaloneObject.setSentence_explain2(realmObject.getSentence_explain2());
        standaloneObject.setSentence_explain3(realmObject.getSentence_explain3());
        standaloneObject.setSentence_explain4(realmObject.getSentence_explain4());
        standaloneObject.setSentence_explain5(realmObject.getSentence_explain5());
        standaloneObject.setWord_count(realmObject.getWord_count());
        standaloneObject.setWord_past(realmObject.getWord_past());
        standaloneObject.setWord_done(realmObject.getWord_done());
        standaloneObject.setWord_ing(realmObject.getWord_ing());
        standaloneObject.setWord_third(realmObject.getWord_third());
        return standaloneObject;
    }

    /**
     * Overwrites an existing managed row with the values of newObject and returns the same managed
     * object; the cache argument is not read. Key is not written, because the row was found by
     * that key and it already matches.
     */
    static VocabularyItemHistory update(Realm realm, VocabularyItemHistory realmObject, VocabularyItemHistory newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // The order matches FIELD_NAMES minus key; every field is written, so null values in
        // newObject clear the cells they map to.
        realmObject.setId(newObject.getId());
        realmObject.setDate(newObject.getDate());
        realmObject.setPronunciation_uk(newObject.getPronunciation_uk());
        realmObject.setPronunciation_us(newObject.getPronunciation_us());
        realmObject.setPronunciation_uk_mp3(newObject.getPronunciation_uk_mp3());
        realmObject.setPronunciation_us_mp3(newObject.getPronunciation_us_mp3());
        realmObject.setPronunciation_tts_mp3(newObject.getPronunciation_tts_mp3());
        realmObject.setType1(newObject.getType1());
        realmObject.setType2(newObject.getType2());
        realmObject.setType3(newObject.getType3());
        realmObject.setExplain1(newObject.getExplain1());
        realmObject.setExplain2(newObject.getExplain2());
        realmObject.setExplain3(newObject.getExplain3());
        realmObject.setSentence1(newObject.getSentence1());
        realmObject.setSentence2(newObject.getSentence2());
        realmObject.setSentence3(newObject.getSentence3());
        realmObject.setSentence4(newObject.getSentence4());
        realmObject.setSentence5(newObject.getSentence5());
        realmObject.setSentence_explain1(newObject.getSentence_explain1());
        realmObject.setSentence_explain2(newObject.getSentence_explain2());
        realmObject.setSentence_explain3(newObject.getSentence_explain3());
        realmObject.setSentence_explain4(newObject.getSentence_explain4());
        realmObject.setSentence_explain5(newObject.getSentence_explain5());
        realmObject.setWord_count(newObject.getWord_count());
        realmObject.setWord_past(newObject.getWord_past());
        realmObject.setWord_done(newObject.getWord_done());
        realmObject.setWord_ing(newObject.getWord_ing());
        realmObject.setWord_third(newObject.getWord_third());
        return realmObject;
    }

    /**
     * Builds a one-line dump of all 29 fields for debugging, for example VocabularyItemHistory =
     * [{id:3},{key:run},...]; no Realm check is made before isValid.
     */
    @Override
    public String toString() {
        // A deleted row or closed Realm gives a fixed text instead of calling getters that would
        // check the Realm.
        if (!isValid()) {
            return "Invalid object";
        }
        // Each field is added as {name:value}, separated by commas.
        StringBuilder stringBuilder = new StringBuilder("VocabularyItemHistory = [");
        stringBuilder.append("{id:");
        // Each getter is called twice, once to test for null and once to append, so the row is
        // read twice per field.
        stringBuilder.append(getId() != null ? getId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{key:");
        // key is appended without the null test; it comes from a non-nullable column.
        stringBuilder.append(getKey());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(getDate() != null ? getDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pronunciation_uk:");
        stringBuilder.append(getPronunciation_uk() != null ? getPronunciation_uk() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pronunciation_us:");
        stringBuilder.append(getPronunciation_us() != null ? getPronunciation_us() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pronunciation_uk_mp3:");
        stringBuilder.append(getPronunciation_uk_mp3() != null ? getPronunciation_uk_mp3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pronunciation_us_mp3:");
        stringBuilder.append(getPronunciation_us_mp3() != null ? getPronunciation_us_mp3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pronunciation_tts_mp3:");
        stringBuilder.append(getPronunciation_tts_mp3() != null ? getPronunciation_tts_mp3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type1:");
        stringBuilder.append(getType1() != null ? getType1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type2:");
        stringBuilder.append(getType2() != null ? getType2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type3:");
        stringBuilder.append(getType3() != null ? getType3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{explain1:");
        stringBuilder.append(getExplain1() != null ? getExplain1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{explain2:");
        stringBuilder.append(getExplain2() != null ? getExplain2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{explain3:");
        stringBuilder.append(getExplain3() != null ? getExplain3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sentence1:");
        stringBuilder.append(getSentence1() != null ? getSentence1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sentence2:");
        stringBuilder.append(getSentence2() != null ? getSentence2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sentence3:");
        stringBuilder.append(getSentence3() != null ? getSentence3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sentence4:");
        stringBuilder.append(getSentence4() != null ? getSentence4() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sentence5:");
        stringBuilder.append(getSentence5() != null ? getSentence5() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sentence_explain1:");
        stringBuilder.append(getSentence_explain1() != null ? getSentence_explain1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sentence_explain2:");
        stringBuilder.append(getSentence_explain2() != null ? getSentence_explain2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sentence_explain3:");
        stringBuilder.append(getSentence_explain3() != null ? getSentence_explain3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sentence_explain4:");
        stringBuilder.append(getSentence_explain4() != null ? getSentence_explain4() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sentence_explain5:");
        stringBuilder.append(getSentence_explain5() != null ? getSentence_explain5() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{word_count:");
        stringBuilder.append(getWord_count() != null ? getWord_count() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{word_past:");
        stringBuilder.append(getWord_past() != null ? getWord_past() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{word_done:");
        stringBuilder.append(getWord_done() != null ? getWord_done() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{word_ing:");
        stringBuilder.append(getWord_ing() != null ? getWord_ing() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{word_third:");
        stringBuilder.append(getWord_third() != null ? getWord_third() : "null");
        stringBuilder.append("}");
        // Closes the list after word_third, which has no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the same three parts equals compares: Realm path, table name and row index, so two
     * proxies for the same row give the same hash even if their field values changed in between.
     */
    @Override
    public int hashCode() {
        // Reads realm and row without checking them, so both must have been set on this proxy.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // The usual seed 17 and multiplier 31; null path or table name contribute 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its halves; e.g. index 5 gives 5, and
        // index 4294967297 gives 0, since 1 XOR 1 cancels.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row: same Realm path, same table name and
     * same row index; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so a plain VocabularyItemHistory is never equal
        // to a proxy even with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        // Safe cast: the class check above passed.
        VocabularyItemHistoryRealmProxy aVocabularyItemHistory = (VocabularyItemHistoryRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aVocabularyItemHistory.realm.getPath();
        // Paths are compared by value; two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aVocabularyItemHistory.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path and table, so the row index alone decides.
        if (row.getIndex() != aVocabularyItemHistory.row.getIndex()) return false;

        return true;
    }

}
