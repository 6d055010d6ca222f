/*
 * Maps VocabularyItemFavorite objects onto rows of the Realm table class_VocabularyItemFavorite,
 * where each overridden getter and setter reads or writes the backing row through column indices
 * resolved once per schema. Static helpers build that table with 29 columns and a string primary
 * key named key. They also check an existing table against the same layout, build objects from a
 * JSONObject or a streaming JsonReader, and copy unmanaged objects in, either as new rows or as
 * updates to the row with the same key. Another helper makes unmanaged copies back out. Column
 * indices flow from validateTable into a column-info object, which the proxy constructor receives.
 * Each accessor needs the inherited realm and row fields set first and calls realm.checkIfValid
 * before touching the row.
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
import org.garratra.data.VocabularyItemFavorite;

public class VocabularyItemFavoriteRealmProxy extends VocabularyItemFavorite
    implements RealmObjectProxy {

    /**
     * Holds the table column index of each of the 29 persisted fields, so accessors can use a long
     * index instead of looking up a column by name on every call. It is built by validateTable
     * against the table actually found in the file, so indices follow that file's layout and not
     * the order in initTable.
     */
    static final class VocabularyItemFavoriteColumnInfo extends ColumnInfo {
        /**
         * Each field below holds one column index, named after the persisted field with Index
         * appended. They are final and set only in the constructor, so a column-info instance
         * stays fixed for the life of the schema it came from.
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
         * Resolves every column by name with getValidColumnIndex, passing the file path, table and
         * class name along with the field name. Each result goes both into a typed field and into
         * a name-to-index map. The typed fields serve the accessors here, while the map is handed
         * to the ColumnInfo base through setIndicesMap, so the same indices are also available by
         * field name.
         */
        VocabularyItemFavoriteColumnInfo(String path, Table table) {
            // Sized for the 29 entries added below. Adding a persisted field means adding a column
            // here, in initTable, in validateTable, in FIELD_NAMES and in the copy helpers, or the
            // counts drift apart.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(29);
            this.idIndex = getValidColumnIndex(path, table, "VocabularyItemFavorite", "id");
            indicesMap.put("id", this.idIndex);
            this.keyIndex = getValidColumnIndex(path, table, "VocabularyItemFavorite", "key");
            indicesMap.put("key", this.keyIndex);
            this.dateIndex = getValidColumnIndex(path, table, "VocabularyItemFavorite", "date");
            indicesMap.put("date", this.dateIndex);
            this.pronunciation_ukIndex = getValidColumnIndex(path, table, "VocabularyItemFavorite", "pronunciation_uk");
            indicesMap.put("pronunciation_uk", this.pronunciation_ukIndex);
            this.pronunciation_usIndex = getValidColumnIndex(path, table, "VocabularyItemFavorite", "pronunciation_us");
            indicesMap.put("pronunciation_us", this.pronunciation_usIndex);
            this.pronunciation_uk_mp3Index = getValidColumnIndex(path, table, "VocabularyItemFavorite", "pronunciation_uk_mp3");
            indicesMap.put("pronunciation_uk_mp3", this.pronunciation_uk_mp3Index);
            this.pronunciation_us_mp3Index = getValidColumnIndex(path, table, "VocabularyItemFavorite", "pronunciation_us_mp3");
            indicesMap.put("pronunciation_us_mp3", this.pronunciation_us_mp3Index);
            this.pronunciation_tts_mp3Index = getValidColumnIndex(path, table, "VocabularyItemFavorite", "pronunciation_tts_mp3");
            indicesMap.put("pronunciation_tts_mp3", this.pronunciation_tts_mp3Index);
            this.type1Index = getValidColumnIndex(path, table, "VocabularyItemFavorite", "type1");
            indicesMap.put("type1", this.type1Index);
            this.type2Index = getValidColumnIndex(path, table, "VocabularyItemFavorite", "type2");
            indicesMap.put("type2", this.type2Index);
            this.type3Index = getValidColumnIndex(path, table, "VocabularyItemFavorite", "type3");
            indicesMap.put("type3", this.type3Index);
            this.explain1Index = getValidColumnIndex(path, table, "VocabularyItemFavorite", "explain1");
            indicesMap.put("explain1", this.explain1Index);
            this.explain2Index = getValidColumnIndex(path, table, "VocabularyItemFavorite", "explain2");
            indicesMap.put("explain2", this.explain2Index);
            this.explain3Index = getValidColumnIndex(path, table, "VocabularyItemFavorite", "explain3");
            indicesMap.put("explain3", this.explain3Index);
            this.sentence1Index = getValidColumnIndex(path, table, "VocabularyItemFavorite", "sentence1");
            indicesMap.put("sentence1", this.sentence1Index);
            this.sentence2Index = getValidColumnIndex(path, table, "VocabularyItemFavorite", "sentence2");
            indicesMap.put("sentence2", this.sentence2Index);
            this.sentence3Index = getValidColumnIndex(path, table, "VocabularyItemFavorite", "sentence3");
            indicesMap.put("sentence3", this.sentence3Index);
            this.sentence4Index = getValidColumnIndex(path, table, "VocabularyItemFavorite", "sentence4");
            indicesMap.put("sentence4", this.sentence4Index);
            this.sentence5Index = getValidColumnIndex(path, table, "VocabularyItemFavorite", "sentence5");
            indicesMap.put("sentence5", this.sentence5Index);
            this.sentence_explain1Index = getValidColumnIndex(path, table, "VocabularyItemFavorite", "sentence_explain1");
            indicesMap.put("sentence_explain1", this.sentence_explain1Index);
            this.sentence_explain2Index = getValidColumnIndex(path, table, "VocabularyItemFavorite", "sentence_explain2");
            indicesMap.put("sentence_explain2", this.sentence_explain2Index);
            this.sentence_explain3Index = getValidColumnIndex(path, table, "VocabularyItemFavorite", "sentence_explain3");
            indicesMap.put("sentence_explain3", this.sentence_explain3Index);
            this.sentence_explain4Index = getValidColumnIndex(path, table, "VocabularyItemFavorite", "sentence_explain4");
            indicesMap.put("sentence_explain4", this.sentence_explain4Index);
            this.sentence_explain5Index = getValidColumnIndex(path, table, "VocabularyItemFavorite", "sentence_explain5");
            indicesMap.put("sentence_explain5", this.sentence_explain5Index);
            this.word_countIndex = getValidColumnIndex(path, table, "VocabularyItemFavorite", "word_count");
            indicesMap.put("word_count", this.word_countIndex);
            this.word_pastIndex = getValidColumnIndex(path, table, "VocabularyItemFavorite", "word_past");
            indicesMap.put("word_past", this.word_pastIndex);
            this.word_doneIndex = getValidColumnIndex(path, table, "VocabularyItemFavorite", "word_done");
            indicesMap.put("word_done", this.word_doneIndex);
            this.word_ingIndex = getValidColumnIndex(path, table, "VocabularyItemFavorite", "word_ing");
            indicesMap.put("word_ing", this.word_ingIndex);
            this.word_thirdIndex = getValidColumnIndex(path, table, "VocabularyItemFavorite", "word_third");
            indicesMap.put("word_third", this.word_thirdIndex);

            // The map is passed to the base only after all 29 entries are in place, so the base
            // never sees a partial set of indices.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Typed column indices shared by every accessor of this proxy. It is final, so a proxy stays
     * bound to the schema it was created for.
     */
    private final VocabularyItemFavoriteColumnInfo columnInfo;

    /**
     * Names of all 29 persisted fields in the same order as the columns that initTable adds,
     * exposed through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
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
        // Wrapped as unmodifiable so callers of getFieldNames cannot add or remove names from the
        // shared list; any attempt throws UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast means only a VocabularyItemFavoriteColumnInfo may be passed; any other ColumnInfo
     * subclass fails here with ClassCastException. The realm and row fields are left unset and
     * must be assigned before any accessor is called.
     */
    VocabularyItemFavoriteRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (VocabularyItemFavoriteColumnInfo) columnInfo;
    }

    /**
     * Reads the nullable integer column. A null cell becomes a null Integer instead of a number,
     * so callers must handle null before unboxing.
     */
    @SuppressWarnings("cast")
    public Integer getId() {
        // Throws if the realm is closed or the object is no longer valid, before the row is
        // touched. Every accessor in this class starts with this check.
        realm.checkIfValid();
        // The stored long is narrowed to int by the cast; a value written through setId always
        // fits, since it came from an Integer. If another writer stored 4294967297, the result
        // would be 1.
        return (row.isNull(columnInfo.idIndex)) ? null : (int) row.getLong(columnInfo.idIndex);
    }

    /**
     * Null clears the cell with setNull, which the nullable id column accepts. Any other value is
     * widened to long, because the table stores all integers as long.
     */
    public void setId(Integer value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.idIndex);
        } else {
            row.setLong(columnInfo.idIndex, (long) value);
        }
    }

    /**
     * Unlike the other getters, this one has no isNull branch, since initTable creates the key
     * column as non-nullable.
     */
    @SuppressWarnings("cast")
    public String getKey() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.keyIndex);
    }

    /**
     * key is the primary key column and is created non-nullable, so a null value is rejected here
     * with IllegalArgumentException before the row is touched.
     */
    public void setKey(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field key to null.");
        }
        row.setString(columnInfo.keyIndex, value);
    }

    /**
     * A null date cell yields null. Otherwise the row's stored Date is returned unchanged.
     */
    @SuppressWarnings("cast")
    public Date getDate() {
        realm.checkIfValid();
        return row.isNull(columnInfo.dateIndex) ? null : (java.util.Date) row.getDate(columnInfo.dateIndex);
    }

    /**
     * Null clears the nullable date column. Any other Date is written as is, so the row keeps
     * whatever precision the storage layer retains for dates.
     */
    public void setDate(Date value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.dateIndex);
        } else {
            row.setDate(columnInfo.dateIndex, (Date) value);
        }
    }

    /**
     * The string getters return row.getString directly with no isNull branch. This one and the
     * ones below read columns that initTable creates as nullable.
     */
    @SuppressWarnings("cast")
    public String getPronunciation_uk() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.pronunciation_ukIndex);
    }

    /**
     * Each nullable string setter branches on null, clearing the cell with setNull rather than
     * passing null to setString. The setters below all follow this same pattern for their own
     * column index.
     */
    public void setPronunciation_uk(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.pronunciation_ukIndex);
        } else {
            row.setString(columnInfo.pronunciation_ukIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String getPronunciation_us() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.pronunciation_usIndex);
    }

    public void setPronunciation_us(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.pronunciation_usIndex);
        } else {
            row.setString(columnInfo.pronunciation_usIndex, value);
        }
    }

    /**
     * The three mp3 columns are stored as plain strings; nothing here checks their content or
     * format.
     */
    @SuppressWarnings("cast")
    public String getPronunciation_uk_mp3() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.pronunciation_uk_mp3Index);
    }

    public void setPronunciation_uk_mp3(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.pronunciation_uk_mp3Index);
        } else {
            row.setString(columnInfo.pronunciation_uk_mp3Index, value);
        }
    }

    @SuppressWarnings("cast")
    public String getPronunciation_us_mp3() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.pronunciation_us_mp3Index);
    }

    public void setPronunciation_us_mp3(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.pronunciation_us_mp3Index);
        } else {
            row.setString(columnInfo.pronunciation_us_mp3Index, value);
        }
    }

    @SuppressWarnings("cast")
    public String getPronunciation_tts_mp3() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.pronunciation_tts_mp3Index);
    }

    public void setPronunciation_tts_mp3(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.pronunciation_tts_mp3Index);
        } else {
            row.setString(columnInfo.pronunciation_tts_mp3Index, value);
        }
    }

    /**
     * type1 to type3 are three separate nullable string columns rather than a list, so each is
     * read, written, copied and validated on its own.
     */
    @SuppressWarnings("cast")
    public String getType1() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.type1Index);
    }

    public void setType1(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.type1Index);
        } else {
            row.setString(columnInfo.type1Index, value);
        }
    }

    @SuppressWarnings("cast")
    public String getType2() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.type2Index);
    }

    public void setType2(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.type2Index);
        } else {
            row.setString(columnInfo.type2Index, value);
        }
    }

    @SuppressWarnings("cast")
    public String getType3() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.type3Index);
    }

    public void setType3(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.type3Index);
        } else {
            row.setString(columnInfo.type3Index, value);
        }
    }

    /**
     * explain1 to explain3 follow the same one-column-per-slot layout as the type columns.
     */
    @SuppressWarnings("cast")
    public String getExplain1() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.explain1Index);
    }

    public void setExplain1(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.explain1Index);
        } else {
            row.setString(columnInfo.explain1Index, value);
        }
    }

    @SuppressWarnings("cast")
    public String getExplain2() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.explain2Index);
    }

    public void setExplain2(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.explain2Index);
        } else {
            row.setString(columnInfo.explain2Index, value);
        }
    }

    @SuppressWarnings("cast")
    public String getExplain3() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.explain3Index);
    }

    public void setExplain3(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.explain3Index);
        } else {
            row.setString(columnInfo.explain3Index, value);
        }
    }

    /**
     * The five sentence slots are independent nullable columns; setting sentence3 leaves
     * sentence1, sentence2, sentence4 and sentence5 untouched.
     */
    @SuppressWarnings("cast")
    public String getSentence1() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sentence1Index);
    }

    public void setSentence1(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sentence1Index);
        } else {
            row.setString(columnInfo.sentence1Index, value);
        }
    }

    @SuppressWarnings("cast")
    public String getSentence2() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sentence2Index);
    }

    public void setSentence2(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sentence2Index);
        } else {
            row.setString(columnInfo.sentence2Index, value);
        }
    }

    @SuppressWarnings("cast")
    public String getSentence3() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sentence3Index);
    }

    public void setSentence3(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sentence3Index);
        } else {
            row.setString(columnInfo.sentence3Index, value);
        }
    }

    @SuppressWarnings("cast")
    public String getSentence4() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sentence4Index);
    }

    public void setSentence4(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sentence4Index);
        } else {
            row.setString(columnInfo.sentence4Index, value);
        }
    }

    @SuppressWarnings("cast")
    public String getSentence5() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sentence5Index);
    }

    public void setSentence5(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sentence5Index);
        } else {
            row.setString(columnInfo.sentence5Index, value);
        }
    }

    /**
     * sentence_explain1 to sentence_explain5 mirror the five sentence columns one for one, but
     * nothing here enforces that both members of a pair are set together.
     */
    @SuppressWarnings("cast")
    public String getSentence_explain1() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sentence_explain1Index);
    }

    public void setSentence_explain1(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sentence_explain1Index);
        } else {
            row.setString(columnInfo.sentence_explain1Index, value);
        }
    }

    @SuppressWarnings("cast")
    public String getSentence_explain2() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sentence_explain2Index);
    }

    public void setSentence_explain2(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sentence_explain2Index);
        } else {
            row.setString(columnInfo.sentence_explain2Index, value);
        }
    }

    @SuppressWarnings("cast")
    public String getSentence_explain3() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sentence_explain3Index);
    }

    public void setSentence_explain3(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sentence_explain3Index);
        } else {
            row.setString(columnInfo.sentence_explain3Index, value);
        }
    }

    @SuppressWarnings("cast")
    public String getSentence_explain4() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sentence_explain4Index);
    }

    public void setSentence_explain4(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sentence_explain4Index);
        } else {
            row.setString(columnInfo.sentence_explain4Index, value);
        }
    }

    @SuppressWarnings("cast")
    public String getSentence_explain5() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sentence_explain5Index);
    }

    public void setSentence_explain5(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sentence_explain5Index);
        } else {
            row.setString(columnInfo.sentence_explain5Index, value);
        }
    }

    /**
     * word_count is stored as a STRING column, not as an integer; validateTable rejects an INTEGER
     * column of that name, so callers must convert numbers themselves.
     */
    @SuppressWarnings("cast")
    public String getWord_count() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.word_countIndex);
    }

    public void setWord_count(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.word_countIndex);
        } else {
            row.setString(columnInfo.word_countIndex, value);
        }
    }

    /**
     * word_past, word_done, word_ing and word_third are plain nullable string columns with the
     * same null handling as the other string setters.
     */
    @SuppressWarnings("cast")
    public String getWord_past() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.word_pastIndex);
    }

    public void setWord_past(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.word_pastIndex);
        } else {
            row.setString(columnInfo.word_pastIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String getWord_done() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.word_doneIndex);
    }

    public void setWord_done(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.word_doneIndex);
        } else {
            row.setString(columnInfo.word_doneIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String getWord_ing() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.word_ingIndex);
    }

    public void setWord_ing(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.word_ingIndex);
        } else {
            row.setString(columnInfo.word_ingIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String getWord_third() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.word_thirdIndex);
    }

    public void setWord_third(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.word_thirdIndex);
        } else {
            row.setString(columnInfo.word_thirdIndex, value);
        }
    }

    /**
     * Returns the class table, creating it with its full column layout only when the transaction
     * does not already have it. When the table exists it is returned as found, with no column
     * checks; validateTable performs those checks.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // Only on this branch does getTable create the table, so the columns below are added to an
        // empty table and their indices run 0 to 28 in the order written.
        if (!transaction.hasTable("class_VocabularyItemFavorite")) {
            Table table = transaction.getTable("class_VocabularyItemFavorite");
            // The third argument marks the column nullable. id is nullable, matching the Integer
            // getter and setter and the check in validateTable.
            table.addColumn(RealmFieldType.INTEGER, "id", true);
            // key is the only column created as non-nullable, because it becomes the primary key
            // below and setKey refuses null.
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
            // The search index on key is added before setPrimaryKey, and validateTable later
            // requires both, so a table missing either would fail validation on the next open.
            table.addSearchIndex(table.getColumnIndex("key"));
            table.setPrimaryKey("key");
            return table;
        }
        // An existing table is returned untouched, even if its columns differ from the list above.
        return transaction.getTable("class_VocabularyItemFavorite");
    }

    /**
     * Checks an existing table against the expected layout and returns the resolved column
     * indices, or throws RealmMigrationNeededException on the first mismatch. It checks the table
     * first, then the column count, then each field in turn for name, type and nullability, with
     * extra key checks for primary key and search index.
     */
    public static VocabularyItemFavoriteColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_VocabularyItemFavorite")) {
            // No table is ever created here; a missing class table is reported as a migration need
            // instead.
            throw new RealmMigrationNeededException(transaction.getPath(), "The VocabularyItemFavorite class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_VocabularyItemFavorite");
        final long columnCount = table.getColumnCount();
        // The count must be exactly 29, so a table with one extra column fails here even when
        // every expected column is present and correct.
        if (columnCount != 29) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 29 but was " + columnCount);
        }
        // Built from the live table, name to type, so the checks below look up columns by name and
        // do not depend on column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks need column indices by
        // field. Name resolution therefore happens inside this constructor before the containsKey
        // checks run.
        final VocabularyItemFavoriteColumnInfo columnInfo = new VocabularyItemFavoriteColumnInfo(transaction.getPath(), table);

        // Each field is checked in three steps: the column exists, it has the expected type, and
        // its nullability matches the Java field. id must be INTEGER and nullable to match
        // Integer.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // key gets five checks: it must exist, be STRING, be non-nullable, be the primary key, and
        // carry a search index. These match what initTable sets up.
        if (!columnTypes.containsKey("key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'key' in existing Realm file.");
        }
        // The reverse of the other nullability checks: a nullable key column fails, because the
        // primary key must not be null.
        if (table.isColumnNullable(columnInfo.keyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'key' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'key' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // getPrimaryKey returns a column index, so this compares it with key's position; a table
        // keyed on any other column fails.
        if (table.getPrimaryKey() != table.getColumnIndex("key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'key' in existing Realm file. Add @PrimaryKey.");
        }
        // The search index on key must exist as well, mirroring the addSearchIndex call in
        // initTable.
        if (!table.hasSearchIndex(table.getColumnIndex("key"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'key' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // date must be a nullable DATE column to match the Date field, which may hold null.
        if (!columnTypes.containsKey("date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("date") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'date' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'date' is required. Either set @Required to field 'date' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Each remaining field must be a nullable STRING column. The blocks repeat that three-step
        // check per name, in the same order as FIELD_NAMES.
        if (!columnTypes.containsKey("pronunciation_uk")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pronunciation_uk' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pronunciation_uk") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'pronunciation_uk' in existing Realm file.");
        }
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
        // word_count is checked as STRING like the others, matching its String accessors.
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
        if (!columnTypes.containsKey("word_third")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'word_third' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("word_third") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'word_third' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.word_thirdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'word_third' is required. Either set @Required to field 'word_third' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Only reached when all 29 columns pass; the returned indices are what the proxy
        // constructor is given.
        return columnInfo;
    }

    /**
     * Same name initTable and validateTable use; the class name with the class_ prefix.
     */
    public static String getTableName() {
        return "class_VocabularyItemFavorite";
    }

    /**
     * Returns the shared unmodifiable list itself, not a fresh copy on each call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Fills a managed object from a JSONObject. With update true and a non-null key in the JSON,
     * the existing row with that key is reused; otherwise a new object is created. Only fields
     * present in the JSON are written, so absent names leave existing row values unchanged.
     * JSONException from a getter with the wrong type propagates to the caller.
     */
    @SuppressWarnings("cast")
    public static VocabularyItemFavorite createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        VocabularyItemFavorite obj = null;
        if (update) {
            // The lookup uses whatever column the table reports as its primary key, which
            // validateTable requires to be key.
            Table table = realm.getTable(VocabularyItemFavorite.class);
            long pkColumnIndex = table.getPrimaryKey();
            // A missing or null key skips the lookup entirely and falls through to creation below.
            if (!json.isNull("key")) {
                // findFirstString scans the primary key column for an exact match and returns the
                // row index, or -1 when there is none.
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("key"));
                if (rowIndex != -1L) {
                    // The existing row is wrapped in a fresh proxy rather than created, so its key
                    // is not written again here and no duplicate row is made.
                    obj = new VocabularyItemFavoriteRealmProxy(realm.schema.getColumnInfo(VocabularyItemFavorite.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached when update is false or no matching row was found; obj is still null then.
        if (obj == null) {
            if (json.has("key")) {
                if (json.isNull("key")) {
                    // The key value is passed to createObject so the primary key is supplied at
                    // creation time.
                    obj = realm.createObject(VocabularyItemFavorite.class, null);
                } else {
                    obj = realm.createObject(VocabularyItemFavorite.class, json.getString("key"));
                }
            } else {
                // With no key name in the JSON at all, the object is created through the no-key
                // overload.
                obj = realm.createObject(VocabularyItemFavorite.class);
            }
        }
        // Each field block applies the same rule: absent name means no write, JSON null means set
        // null, and any other value is read with the typed getter. So {"id":null} clears id while
        // {} leaves it as it was.
        if (json.has("id")) {
            if (json.isNull("id")) {
                obj.setId(null);
            } else {
                // getInt coerces numeric JSON values; a value such as 7.9 becomes 7, and a string
                // that is not a number throws JSONException.
                obj.setId((int) json.getInt("id"));
            }
        }
        // Key is set again even when the object was just created with it or found by it; on a
        // found row this rewrites the same value.
        if (json.has("key")) {
            if (json.isNull("key")) {
                obj.setKey(null);
            } else {
                obj.setKey((String) json.getString("key"));
            }
        }
        // Dates accept two JSON forms. A string is parsed by JsonUtils.stringToDate, while a
        // number is taken as milliseconds since the epoch. For example, 0 gives the epoch instant
        // and 86400000 gives one day later.
        if (json.has("date")) {
            if (json.isNull("date")) {
                obj.setDate(null);
            } else {
                // json.get is used here instead of getString so the value's runtime type can
                // choose between the two forms.
                Object timestamp = json.get("date");
                if (timestamp instanceof String) {
                    obj.setDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.setDate(new Date(json.getLong("date")));
                }
            }
        }
        if (json.has("pronunciation_uk")) {
            if (json.isNull("pronunciation_uk")) {
                obj.setPronunciation_uk(null);
            } else {
                // getString converts non-string JSON values to text, so a number such as 42 is
                // stored as "42".
                obj.setPronunciation_uk((String) json.getString("pronunciation_uk"));
            }
        }
        if (json.has("pronunciation_us")) {
            if (json.isNull("pronunciation_us")) {
                obj.setPronunciation_us(null);
            } else {
                obj.setPronunciation_us((String) json.getString("pronunciation_us"));
            }
        }
        if (json.has("pronunciation_uk_mp3")) {
            if (json.isNull("pronunciation_uk_mp3")) {
                obj.setPronunciation_uk_mp3(null);
            } else {
                obj.setPronunciation_uk_mp3((String) json.getString("pronunciation_uk_mp3"));
            }
        }
        if (json.has("pronunciation_us_mp3")) {
            if (json.isNull("pronunciation_us_mp3")) {
                obj.setPronunciation_us_mp3(null);
            } else {
                obj.setPronunciation_us_mp3((String) json.getString("pronunciation_us_mp3"));
            }
        }
        if (json.has("pronunciation_tts_mp3")) {
            if (json.isNull("pronunciation_tts_mp3")) {
                obj.setPronunciation_tts_mp3(null);
            } else {
                obj.setPronunciation_tts_mp3((String) json.getString("pronunciation_tts_mp3"));
            }
        }
        if (json.has("type1")) {
            if (json.isNull("type1")) {
                obj.setType1(null);
            } else {
                obj.setType1((String) json.getString("type1"));
            }
        }
        if (json.has("type2")) {
            if (json.isNull("type2")) {
                obj.setType2(null);
            } else {
                obj.setType2((String) json.getString("type2"));
            }
        }
        if (json.has("type3")) {
            if (json.isNull("type3")) {
                obj.setType3(null);
            } else {
                obj.setType3((String) json.getString("type3"));
            }
        }
        if (json.has("explain1")) {
            if (json.isNull("explain1")) {
                obj.setExplain1(null);
            } else {
                obj.setExplain1((String) json.getString("explain1"));
            }
        }
        if (json.has("explain2")) {
            if (json.isNull("explain2")) {
                obj.setExplain2(null);
            } else {
                obj.setExplain2((String) json.getString("explain2"));
            }
        }
        if (json.has("explain3")) {
            if (json.isNull("explain3")) {
                obj.setExplain3(null);
            } else {
                obj.setExplain3((String) json.getString("explain3"));
            }
        }
        if (json.has("sentence1")) {
            if (json.isNull("sentence1")) {
                obj.setSentence1(null);
            } else {
                obj.setSentence1((String) json.getString("sentence1"));
            }
        }
        if (json.has("sentence2")) {
            if (json.isNull("sentence2")) {
                obj.setSentence2(null);
            } else {
                obj.setSentence2((String) json.getString("sentence2"));
            }
        }
        if (json.has("sentence3")) {
            if (json.isNull("sentence3")) {
                obj.setSentence3(null);
            } else {
                obj.setSentence3((String) json.getString("sentence3"));
            }
        }
        if (json.has("sentence4")) {
            if (json.isNull("sentence4")) {
                obj.setSentence4(null);
            } else {
                obj.setSentence4((String) json.getString("sentence4"));
            }
        }
        if (json.has("sentence5")) {
            if (json.isNull("sentence5")) {
                obj.setSentence5(null);
            } else {
                obj.setSentence5((String) json.getString("sentence5"));
            }
        }
        if (json.has("sentence_explain1")) {
            if (json.isNull("sentence_explain1")) {
                obj.setSentence_explain1(null);
            } else {
                obj.setSentence_explain1((String) json.getString("sentence_explain1"));
            }
        }
        if (json.has("sentence_explain2")) {
            if (json.isNull("sentence_explain2")) {
                obj.setSentence_explain2(null);
            } else {
                obj.setSentence_explain2((String) json.getString("sentence_explain2"));
            }
        }
        if (json.has("sentence_explain3")) {
            if (json.isNull("sentence_explain3")) {
                obj.setSentence_explain3(null);
            } else {
                obj.setSentence_explain3((String) json.getString("sentence_explain3"));
            }
        }
        if (json.has("sentence_explain4")) {
            if (json.isNull("sentence_explain4")) {
                obj.setSentence_explain4(null);
            } else {
                obj.setSentence_explain4((String) json.getString("sentence_explain4"));
            }
        }
        if (json.has("sentence_explain5")) {
            if (json.isNull("sentence_explain5")) {
                obj.setSentence_explain5(null);
            } else {
                obj.setSentence_explain5((String) json.getString("sentence_explain5"));
            }
        }
        if (json.has("word_count")) {
            if (json.isNull("word_count")) {
                obj.setWord_count(null);
            } else {
                obj.setWord_count((String) json.getString("word_count"));
            }
        }
        if (json.has("word_past")) {
            if (json.isNull("word_past")) {
                obj.setWord_past(null);
            } else {
                obj.setWord_past((String) json.getString("word_past"));
            }
        }
        if (json.has("word_done")) {
            if (json.isNull("word_done")) {
                obj.setWord_done(null);
            } else {
                obj.setWord_done((String) json.getString("word_done"));
            }
        }
        if (json.has("word_ing")) {
            if (json.isNull("word_ing")) {
                obj.setWord_ing(null);
            } else {
                obj.setWord_ing((String) json.getString("word_ing"));
            }
        }
        if (json.has("word_third")) {
            if (json.isNull("word_third")) {
                obj.setWord_third(null);
            } else {
                obj.setWord_third((String) json.getString("word_third"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream and writes each recognised field into a newly created
     * managed object, in the order the names appear. It never looks up an existing row by key,
     * unlike createOrUpdateUsingJsonObject. IOException from the reader propagates.
     */
    @SuppressWarnings("cast")
    public static VocabularyItemFavorite createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created before any key has been read, through the no-key overload.
        VocabularyItemFavorite obj = realm.createObject(VocabularyItemFavorite.class);
        // The reader must be positioned at the start of an object; beginObject and the endObject
        // below bracket one JSON object.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A JSON null must be consumed with skipValue before the next nextName call;
                // otherwise the reader would still be on the null token and the loop would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setId(null);
                } else {
                    // nextInt throws if the token is a number that does not fit an int, or if it
                    // is not numeric.
                    obj.setId((int) reader.nextInt());
                }
            } else if (name.equals("key")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setKey(null);
                } else {
                    // A repeated name is applied each time it occurs, so the last occurrence wins.
                    obj.setKey((String) reader.nextString());
                }
            } else if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.setDate(new Date(timestamp));
                    }
                } else {
                    // Any token that is neither null nor a number is read as a string and parsed
                    // by JsonUtils.stringToDate.
                    obj.setDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("pronunciation_uk")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPronunciation_uk(null);
                } else {
                    obj.setPronunciation_uk((String) reader.nextString());
                }
            } else if (name.equals("pronunciation_us")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPronunciation_us(null);
                } else {
                    obj.setPronunciation_us((String) reader.nextString());
                }
            } else if (name.equals("pronunciation_uk_mp3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPronunciation_uk_mp3(null);
                } else {
                    obj.setPronunciation_uk_mp3((String) reader.nextString());
                }
            } else if (name.equals("pronunciation_us_mp3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPronunciation_us_mp3(null);
                } else {
                    obj.setPronunciation_us_mp3((String) reader.nextString());
                }
            } else if (name.equals("pronunciation_tts_mp3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPronunciation_tts_mp3(null);
                } else {
                    obj.setPronunciation_tts_mp3((String) reader.nextString());
                }
            } else if (name.equals("type1")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setType1(null);
                } else {
                    obj.setType1((String) reader.nextString());
                }
            } else if (name.equals("type2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setType2(null);
                } else {
                    obj.setType2((String) reader.nextString());
                }
            } else if (name.equals("type3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setType3(null);
                } else {
                    obj.setType3((String) reader.nextString());
                }
            } else if (name.equals("explain1")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setExplain1(null);
                } else {
                    obj.setExplain1((String) reader.nextString());
                }
            } else if (name.equals("explain2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setExplain2(null);
                } else {
                    obj.setExplain2((String) reader.nextString());
                }
            } else if (name.equals("explain3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setExplain3(null);
                } else {
                    obj.setExplain3((String) reader.nextString());
                }
            } else if (name.equals("sentence1")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSentence1(null);
                } else {
                    obj.setSentence1((String) reader.nextString());
                }
            } else if (name.equals("sentence2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSentence2(null);
                } else {
                    obj.setSentence2((String) reader.nextString());
                }
            } else if (name.equals("sentence3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSentence3(null);
                } else {
                    obj.setSentence3((String) reader.nextString());
                }
            } else if (name.equals("sentence4")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSentence4(null);
                } else {
                    obj.setSentence4((String) reader.nextString());
                }
            } else if (name.equals("sentence5")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSentence5(null);
                } else {
                    obj.setSentence5((String) reader.nextString());
                }
            } else if (name.equals("sentence_explain1")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSentence_explain1(null);
                } else {
                    obj.setSentence_explain1((String) reader.nextString());
                }
            } else if (name.equals("sentence_explain2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSentence_explain2(null);
                } else {
                    obj.setSentence_explain2((String) reader.nextString());
                }
            } else if (name.equals("sentence_explain3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSentence_explain3(null);
                } else {
                    obj.setSentence_explain3((String) reader.nextString());
                }
            } else if (name.equals("sentence_explain4")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSentence_explain4(null);
                } else {
                    obj.setSentence_explain4((String) reader.nextString());
                }
            } else if (name.equals("sentence_explain5")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSentence_explain5(null);
                } else {
                    obj.setSentence_explain5((String) reader.nextString());
                }
            } else if (name.equals("word_count")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setWord_count(null);
                } else {
                    obj.setWord_count((String) reader.nextString());
                }
            } else if (name.equals("word_past")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setWord_past(null);
                } else {
                    obj.setWord_past((String) reader.nextString());
                }
            } else if (name.equals("word_done")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setWord_done(null);
                } else {
                    obj.setWord_done((String) reader.nextString());
                }
            } else if (name.equals("word_ing")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setWord_ing(null);
                } else {
                    obj.setWord_ing((String) reader.nextString());
                }
            } else if (name.equals("word_third")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setWord_third(null);
                } else {
                    obj.setWord_third((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object for a caller
        // reading an array of them.
        reader.endObject();
        return obj;
    }

    /**
     * Brings an object into the given realm. One already belonging to a realm at the same path is
     * returned unchanged. With update true, the row with the same key is overwritten through
     * update; otherwise, or when no such row exists, copy adds a new row. cache records the
     * source-to-managed mapping.
     */
    public static VocabularyItemFavorite copyOrUpdate(Realm realm, VocabularyItemFavorite object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Only the realm path is compared, so an object from another Realm instance opened on the
        // same file is returned as is, not copied.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        VocabularyItemFavorite realmObject = null;
        // canUpdate starts as the caller's flag and turns false when no row has the key, which
        // routes control to copy below.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(VocabularyItemFavorite.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Update mode needs a key to search by, so a null key is rejected with
            // IllegalArgumentException before any lookup.
            if (object.getKey() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            // Same exact-match lookup as the JSON path; -1 means no row holds this key.
            long rowIndex = table.findFirstString(pkColumnIndex, object.getKey());
            if (rowIndex != -1L) {
                realmObject = new VocabularyItemFavoriteRealmProxy(realm.schema.getColumnInfo(VocabularyItemFavorite.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The found proxy is cached against the source object before update runs, so the
                // caller's map holds the managed counterpart.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No matching row, so the update request falls back to inserting a new row.
                canUpdate = false;
            }
        }
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source object's key and copies all 29 fields into it through
     * the proxy setters. It does not look for an existing row with the same key first. update is
     * accepted but not read here.
     */
    public static VocabularyItemFavorite copy(Realm realm, VocabularyItemFavorite newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        VocabularyItemFavorite realmObject = realm.createObject(VocabularyItemFavorite.class, newObject.getKey());
        // Cached before the field copy, so the mapping exists as soon as the row does.
        cache.put(newObject, (RealmObjectProxy) realmObject);
                realmObject.setId(newObject.getId());
                // Key is written again after being passed to createObject; setKey rejects null, so
                // a null key fails here if creation allowed it.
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
     * Makes an unmanaged VocabularyItemFavorite holding the current values of a managed object.
     * The depth arguments and cache come from a walk over an object graph. A depth beyond
     * maxDepth, or a null input, returns null. The cache maps each managed object to its unmanaged
     * copy and the smallest depth it was reached at.
     */
    public static VocabularyItemFavorite createDetachedCopy(VocabularyItemFavorite realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        // For example, with maxDepth 0 a call at currentDepth 0 returns a copy while one at
        // currentDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        VocabularyItemFavorite unmanagedObject;
        // The cache is keyed by the managed object, so repeat visits to one object share a single
        // unmanaged copy.
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one, so the cached copy is returned
                // without reading the row again.
                return (VocabularyItemFavorite)cachedObject.object;
            } else {
                unmanagedObject = (VocabularyItemFavorite)cachedObject.object;
                // Now reached at a shallower depth than before, so the existing copy is refilled
                // below and its recorded depth lowered. Example: first seen at depth 2, now at
                // depth 1, so minDepth becomes 1.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // First visit: a plain VocabularyItemFavorite is made and cached with the current
            // depth before its fields are filled.
            unmanagedObject = new VocabularyItemFavorite();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, unmanagedObject));
        }
                // Each getter reads from the managed row and each setter writes to the unmanaged
                // object's own fields, so the copy no longer tracks later changes to the row.
                unmanagedObject.setId(realmObject.getId());
                unmanagedObject.setKey(realmObject.getKey());
                unmanagedObject.setDate(realmObject.getDate());
                unmanagedObject.setPronunciation_uk(realmObject.getPronunciation_uk());
                unmanagedObject.setPronunciation_us(realmObject.getPronunciation_us());
                unmanagedObject.setPronunciation_uk_mp3(realmObject.getPronunciation_uk_mp3());
                unmanagedObject.setPronunciation_us_mp3(realmObject.getPronunciation_us_mp3());
                unmanagedObject.setPronunciation_tts_mp3(realmObject.getPronunciation_tts_mp3());
                unmanagedObject.setType1(realmObject.getType1());
                unmanagedObject.setType2(realmObject.getType2());
                unmanagedObject.setType3(realmObject.getType3());
                unmanagedObject.setExplain1(realmObject.getExplain1());
                unmanagedObject.setExplain2(realmObject.getExplain2());
                unmanagedObject.setExplain3(realmObject.getExplain3());
                unmanagedObject.setSentence1(realmObject.getSentence1());
                unmanagedObject.setSentence2(realmObject.getSentence2());
                unmanagedObject.setSentence3(realmObject.getSentence3());
                unmanagedObject.setSentence4(realmObject.getSentence4());
                unmanagedObject.setSentence5(realmObject.getSentence5());
                unmanagedObject.setSentence_explain1(realmObject.getSentence_explain1());
                unmanagedObject.setSentence_explain2(realmObject.getSentence_explain2());
                unmanagedObject.setSentence_explain3(realmObject.getSentence_explain3());
                unmanagedObject.setSentence_explain4(realmObject.getSentence_explain4());
                unmanagedObject.setSentence_explain5(realmObject.getSentence_explain5());
                unmanagedObject.setWord_count(realmObject.getWord_count());
                unmanagedObject.setWord_past(realmObject.getWord_past());
                unmanagedObject.setWord_done(realmObject.getWord_done());
                unmanagedObject.setWord_ing(realmObject.getWord_ing());
                unmanagedObject.setWord_third(realmObject.getWord_third());
        return unmanagedObject;
    }

    /**
     * Overwrites every field except key on a row already found by key, taking values from
     * newObject. Key is skipped because it already matches. realm and cache are accepted but not
     * read. Null values in newObject clear the matching nullable columns.
     */
    static VocabularyItemFavorite update(Realm realm, VocabularyItemFavorite realmObject, VocabularyItemFavorite newObject, Map<RealmObject, RealmObjectProxy> cache) {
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
     * Builds a one-line text form listing all 29 fields in FIELD_NAMES order as {name:value},
     * separated by commas inside VocabularyItemFavorite = [ and ]. For example, a row with id 3
     * starts VocabularyItemFavorite = [{id:3},{key:....
     */
    public String toString() {
        // An invalid object returns a fixed string instead of reading its row, which the getters
        // would refuse anyway.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VocabularyItemFavorite = [");
                stringBuilder.append("{id:");
                // Nullable fields print the word null when empty. Each getter is called twice
                // here, and each call passes through realm.checkIfValid.
                stringBuilder.append(getId() != null ? getId() : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{key:");
                // key has no null branch, since its column is non-nullable.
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
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the row's identity rather than its field values: the realm path, the table name and
     * the row index, combined with the usual 17 and 31 multipliers. This keeps it consistent with
     * equals below.
     */
    @Override
    public int hashCode() {
        // Dereferences realm and row, so this throws on a proxy that has not been attached to a
        // row.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits with XOR of its high and low halves; for index 5
        // both halves give 5 ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same named table in the
     * realm at the same path, whatever their field values. Two proxy instances on one row
     * therefore compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so an unmanaged VocabularyItemFavorite is never equal to a
        // proxy, even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        VocabularyItemFavoriteRealmProxy aVocabularyItemFavorite = (VocabularyItemFavoriteRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aVocabularyItemFavorite.realm.getPath();
        // Paths are compared null-aware: both null counts as a match, and one null against one
        // non-null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aVocabularyItemFavorite.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Checked last because path and table name must already match for the row index to
        // identify the same row.
        if (row.getIndex() != aVocabularyItemFavorite.row.getIndex()) return false;

        return true;
    }

}
