/*
 * Binds the VocabularyItem model to a Realm table named class_VocabularyItem. That table has one
 * integer primary key column, one required string column and twenty-six nullable string columns.
 * Static methods prepare or check the table: initTable builds it when it is absent, and
 * validateTable compares an existing table with the expected schema and returns the column index
 * map that every instance reads through. Each instance wraps one row, and its accessors first
 * check the owning Realm, then read or write a cell by its cached index. The JSON import, copy,
 * update and detached-copy helpers all route values through those accessors, so the setters' null
 * rules govern every path.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.garratra.data.VocabularyItem;

/**
 * Each instance is a view over one table row, not a holder of field values. Its getters and
 * setters go through the inherited realm and row references, so an instance is usable only after
 * both are assigned. The lookup branches in createOrUpdateUsingJsonObject and copyOrUpdate assign
 * them right after construction.
 */
public class VocabularyItemRealmProxy extends VocabularyItem implements RealmObjectProxy {

    /**
     * Resolves the position of each of the 28 columns once per table, so accessors can address a
     * cell by a long index instead of looking the column up by name on every read or write. Each
     * index comes from a lookup keyed by the column's name, not from the field's position in this
     * class.
     */
    static final class VocabularyItemColumnInfo extends ColumnInfo {

        /**
         * One index per persisted field. All are final and assigned only in the constructor, so a
         * column info object never changes after validateTable hands it out to the proxies built
         * from it.
         */
        public final long idIndex;
        public final long keyIndex;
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
         * Receives the file path and the table. Every lookup passes both, together with the class
         * name VocabularyItem and the field name. Each statement stores the index in its final
         * field and records the same value in the map under the same field name, so the named
         * fields and the map always agree.
         */
        VocabularyItemColumnInfo(String path, Table table) {
            // Sized from the 28 column names that are put into it below.
            final Map<String, Long> indicesMap = new HashMap<>(28);
            indicesMap.put("id", idIndex = getValidColumnIndex(path, table, "VocabularyItem", "id"));
            indicesMap.put("key", keyIndex = getValidColumnIndex(path, table, "VocabularyItem", "key"));
            indicesMap.put("pronunciation_uk", pronunciation_ukIndex = getValidColumnIndex(path, table, "VocabularyItem", "pronunciation_uk"));
            indicesMap.put("pronunciation_us", pronunciation_usIndex = getValidColumnIndex(path, table, "VocabularyItem", "pronunciation_us"));
            indicesMap.put("pronunciation_uk_mp3", pronunciation_uk_mp3Index = getValidColumnIndex(path, table, "VocabularyItem", "pronunciation_uk_mp3"));
            indicesMap.put("pronunciation_us_mp3", pronunciation_us_mp3Index = getValidColumnIndex(path, table, "VocabularyItem", "pronunciation_us_mp3"));
            indicesMap.put("pronunciation_tts_mp3", pronunciation_tts_mp3Index = getValidColumnIndex(path, table, "VocabularyItem", "pronunciation_tts_mp3"));
            indicesMap.put("type1", type1Index = getValidColumnIndex(path, table, "VocabularyItem", "type1"));
            indicesMap.put("type2", type2Index = getValidColumnIndex(path, table, "VocabularyItem", "type2"));
            indicesMap.put("type3", type3Index = getValidColumnIndex(path, table, "VocabularyItem", "type3"));
            indicesMap.put("explain1", explain1Index = getValidColumnIndex(path, table, "VocabularyItem", "explain1"));
            indicesMap.put("explain2", explain2Index = getValidColumnIndex(path, table, "VocabularyItem", "explain2"));
            indicesMap.put("explain3", explain3Index = getValidColumnIndex(path, table, "VocabularyItem", "explain3"));
            indicesMap.put("sentence1", sentence1Index = getValidColumnIndex(path, table, "VocabularyItem", "sentence1"));
            indicesMap.put("sentence2", sentence2Index = getValidColumnIndex(path, table, "VocabularyItem", "sentence2"));
            indicesMap.put("sentence3", sentence3Index = getValidColumnIndex(path, table, "VocabularyItem", "sentence3"));
            indicesMap.put("sentence4", sentence4Index = getValidColumnIndex(path, table, "VocabularyItem", "sentence4"));
            indicesMap.put("sentence5", sentence5Index = getValidColumnIndex(path, table, "VocabularyItem", "sentence5"));
            indicesMap.put("sentence_explain1", sentence_explain1Index = getValidColumnIndex(path, table, "VocabularyItem", "sentence_explain1"));
            indicesMap.put("sentence_explain2", sentence_explain2Index = getValidColumnIndex(path, table, "VocabularyItem", "sentence_explain2"));
            indicesMap.put("sentence_explain3", sentence_explain3Index = getValidColumnIndex(path, table, "VocabularyItem", "sentence_explain3"));
            indicesMap.put("sentence_explain4", sentence_explain4Index = getValidColumnIndex(path, table, "VocabularyItem", "sentence_explain4"));
            indicesMap.put("sentence_explain5", sentence_explain5Index = getValidColumnIndex(path, table, "VocabularyItem", "sentence_explain5"));
            indicesMap.put("word_count", word_countIndex = getValidColumnIndex(path, table, "VocabularyItem", "word_count"));
            indicesMap.put("word_past", word_pastIndex = getValidColumnIndex(path, table, "VocabularyItem", "word_past"));
            indicesMap.put("word_done", word_doneIndex = getValidColumnIndex(path, table, "VocabularyItem", "word_done"));
            indicesMap.put("word_ing", word_ingIndex = getValidColumnIndex(path, table, "VocabularyItem", "word_ing"));
            indicesMap.put("word_third", word_thirdIndex = getValidColumnIndex(path, table, "VocabularyItem", "word_third"));

            // Hands the name-to-index map to the ColumnInfo base, so code that knows only a field
            // name can still find its column. It runs after the last put, so at the time of the
            // call the map holds all 28 entries.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * The index table that every accessor of this instance uses. It is cast from the generic
     * ColumnInfo given to the constructor, so passing info of another class fails at construction
     * with ClassCastException rather than at the first field access.
     */
    private final VocabularyItemColumnInfo columnInfo;

    /**
     * The persisted field names, in the same order as the columns that initTable adds. The list is
     * wrapped as unmodifiable, so callers of getFieldNames cannot change the shared static list
     * that every caller receives.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("key");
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
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Attaches neither a Realm nor a row; callers assign realm and row directly afterwards, as the
     * lookup branches below do. The column info must be the one returned by validateTable for this
     * table, because its indices are only valid for that table's layout.
     */
    VocabularyItemRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (VocabularyItemColumnInfo) columnInfo;
    }

    /**
     * @return the field names for this Realm class.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public Integer getId() {
        // checkIfValid on the owning Realm runs first in this and every other accessor, so a
        // problem with the Realm is raised before the row is read or written.
        this.realm.checkIfValid();
        // The cell is stored as a 64-bit long and is narrowed to int here before boxing. Values
        // written through setId always come from an Integer, so they read back unchanged, for
        // example 7 written as 7L reads back as 7.
        return (int) this.row.getLong(this.columnInfo.idIndex);
    }

    /**
     * id is the primary key and its column is created non-nullable, so a null Integer is refused
     * with IllegalArgumentException instead of being written. A non-null value is widened with
     * longValue before storage, for example 42 is stored as 42L.
     */
    public void setId(Integer value) {
        this.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
        }
        this.row.setLong(this.columnInfo.idIndex, value.longValue());
    }

    public String getKey() {
        this.realm.checkIfValid();
        return this.row.getString(this.columnInfo.keyIndex);
    }

    /**
     * key is the only other column created non-nullable, so null is rejected here with
     * IllegalArgumentException. The 26 remaining setters accept null and clear the cell instead.
     */
    public void setKey(String value) {
        this.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field key to null.");
        }
        this.row.setString(this.columnInfo.keyIndex, value);
    }

    public String getPronunciation_uk() {
        this.realm.checkIfValid();
        return this.row.getString(this.columnInfo.pronunciation_ukIndex);
    }

    /**
     * All 26 nullable string setters follow this pattern: a null value becomes an explicit null
     * cell through setNull, and any other value is stored with setString under the same column
     * index.
     */
    public void setPronunciation_uk(String value) {
        this.realm.checkIfValid();
        if (value == null) {
            // The early return keeps the setString call below from running with a null value once
            // the cell has been cleared.
            this.row.setNull(this.columnInfo.pronunciation_ukIndex);
            return;
        }
        this.row.setString(this.columnInfo.pronunciation_ukIndex, value);
    }

    public String getPronunciation_us() {
        this.realm.checkIfValid();
        return this.row.getString(this.columnInfo.pronunciation_usIndex);
    }

    public void setPronunciation_us(String value) {
        this.realm.checkIfValid();
        if (value == null) {
            this.row.setNull(this.columnInfo.pronunciation_usIndex);
            return;
        }
        this.row.setString(this.columnInfo.pronunciation_usIndex, value);
    }

    public String getPronunciation_uk_mp3() {
        this.realm.checkIfValid();
        return this.row.getString(this.columnInfo.pronunciation_uk_mp3Index);
    }

    public void setPronunciation_uk_mp3(String value) {
        this.realm.checkIfValid();
        if (value == null) {
            this.row.setNull(this.columnInfo.pronunciation_uk_mp3Index);
            return;
        }
        this.row.setString(this.columnInfo.pronunciation_uk_mp3Index, value);
    }

    public String getPronunciation_us_mp3() {
        this.realm.checkIfValid();
        return this.row.getString(this.columnInfo.pronunciation_us_mp3Index);
    }

    public void setPronunciation_us_mp3(String value) {
        this.realm.checkIfValid();
        if (value == null) {
            this.row.setNull(this.columnInfo.pronunciation_us_mp3Index);
            return;
        }
        this.row.setString(this.columnInfo.pronunciation_us_mp3Index, value);
    }

    public String getPronunciation_tts_mp3() {
        this.realm.checkIfValid();
        return this.row.getString(this.columnInfo.pronunciation_tts_mp3Index);
    }

    public void setPronunciation_tts_mp3(String value) {
        this.realm.checkIfValid();
        if (value == null) {
            this.row.setNull(this.columnInfo.pronunciation_tts_mp3Index);
            return;
        }
        this.row.setString(this.columnInfo.pronunciation_tts_mp3Index, value);
    }

    /**
     * The three type columns are plain optional strings. Nothing here checks or relates their
     * contents, so each one can be set, cleared or left empty on its own.
     */
    public String getType1() {
        this.realm.checkIfValid();
        return this.row.getString(this.columnInfo.type1Index);
    }

    public void setType1(String value) {
        this.realm.checkIfValid();
        if (value == null) {
            this.row.setNull(this.columnInfo.type1Index);
            return;
        }
        this.row.setString(this.columnInfo.type1Index, value);
    }

    public String getType2() {
        this.realm.checkIfValid();
        return this.row.getString(this.columnInfo.type2Index);
    }

    public void setType2(String value) {
        this.realm.checkIfValid();
        if (value == null) {
            this.row.setNull(this.columnInfo.type2Index);
            return;
        }
        this.row.setString(this.columnInfo.type2Index, value);
    }

    public String getType3() {
        this.realm.checkIfValid();
        return this.row.getString(this.columnInfo.type3Index);
    }

    public void setType3(String value) {
        this.realm.checkIfValid();
        if (value == null) {
            this.row.setNull(this.columnInfo.type3Index);
            return;
        }
        this.row.setString(this.columnInfo.type3Index, value);
    }

    public String getExplain1() {
        this.realm.checkIfValid();
        return this.row.getString(this.columnInfo.explain1Index);
    }

    public void setExplain1(String value) {
        this.realm.checkIfValid();
        if (value == null) {
            this.row.setNull(this.columnInfo.explain1Index);
            return;
        }
        this.row.setString(this.columnInfo.explain1Index, value);
    }

    public String getExplain2() {
        this.realm.checkIfValid();
        return this.row.getString(this.columnInfo.explain2Index);
    }

    public void setExplain2(String value) {
        this.realm.checkIfValid();
        if (value == null) {
            this.row.setNull(this.columnInfo.explain2Index);
            return;
        }
        this.row.setString(this.columnInfo.explain2Index, value);
    }

    public String getExplain3() {
        this.realm.checkIfValid();
        return this.row.getString(this.columnInfo.explain3Index);
    }

    public void setExplain3(String value) {
        this.realm.checkIfValid();
        if (value == null) {
            this.row.setNull(this.columnInfo.explain3Index);
            return;
        }
        this.row.setString(this.columnInfo.explain3Index, value);
    }

    /**
     * The five sentence columns are independent cells. A gap such as sentence2 null while
     * sentence3 is set is stored as given, because no accessor checks their order or completeness.
     */
    public String getSentence1() {
        this.realm.checkIfValid();
        return this.row.getString(this.columnInfo.sentence1Index);
    }

    public void setSentence1(String value) {
        this.realm.checkIfValid();
        if (value == null) {
            this.row.setNull(this.columnInfo.sentence1Index);
            return;
        }
        this.row.setString(this.columnInfo.sentence1Index, value);
    }

    public String getSentence2() {
        this.realm.checkIfValid();
        return this.row.getString(this.columnInfo.sentence2Index);
    }

    public void setSentence2(String value) {
        this.realm.checkIfValid();
        if (value == null) {
            this.row.setNull(this.columnInfo.sentence2Index);
            return;
        }
        this.row.setString(this.columnInfo.sentence2Index, value);
    }

    public String getSentence3() {
        this.realm.checkIfValid();
        return this.row.getString(this.columnInfo.sentence3Index);
    }

    public void setSentence3(String value) {
        this.realm.checkIfValid();
        if (value == null) {
            this.row.setNull(this.columnInfo.sentence3Index);
            return;
        }
        this.row.setString(this.columnInfo.sentence3Index, value);
    }

    public String getSentence4() {
        this.realm.checkIfValid();
        return this.row.getString(this.columnInfo.sentence4Index);
    }

    public void setSentence4(String value) {
        this.realm.checkIfValid();
        if (value == null) {
            this.row.setNull(this.columnInfo.sentence4Index);
            return;
        }
        this.row.setString(this.columnInfo.sentence4Index, value);
    }

    public String getSentence5() {
        this.realm.checkIfValid();
        return this.row.getString(this.columnInfo.sentence5Index);
    }

    public void setSentence5(String value) {
        this.realm.checkIfValid();
        if (value == null) {
            this.row.setNull(this.columnInfo.sentence5Index);
            return;
        }
        this.row.setString(this.columnInfo.sentence5Index, value);
    }

    /**
     * Each sentence_explain column is its own cell, and no link to the matching sentence column is
     * enforced; setting or clearing one never touches the other.
     */
    public String getSentence_explain1() {
        this.realm.checkIfValid();
        return this.row.getString(this.columnInfo.sentence_explain1Index);
    }

    public void setSentence_explain1(String value) {
        this.realm.checkIfValid();
        if (value == null) {
            this.row.setNull(this.columnInfo.sentence_explain1Index);
            return;
        }
        this.row.setString(this.columnInfo.sentence_explain1Index, value);
    }

    public String getSentence_explain2() {
        this.realm.checkIfValid();
        return this.row.getString(this.columnInfo.sentence_explain2Index);
    }

    public void setSentence_explain2(String value) {
        this.realm.checkIfValid();
        if (value == null) {
            this.row.setNull(this.columnInfo.sentence_explain2Index);
            return;
        }
        this.row.setString(this.columnInfo.sentence_explain2Index, value);
    }

    public String getSentence_explain3() {
        this.realm.checkIfValid();
        return this.row.getString(this.columnInfo.sentence_explain3Index);
    }

    public void setSentence_explain3(String value) {
        this.realm.checkIfValid();
        if (value == null) {
            this.row.setNull(this.columnInfo.sentence_explain3Index);
            return;
        }
        this.row.setString(this.columnInfo.sentence_explain3Index, value);
    }

    public String getSentence_explain4() {
        this.realm.checkIfValid();
        return this.row.getString(this.columnInfo.sentence_explain4Index);
    }

    public void setSentence_explain4(String value) {
        this.realm.checkIfValid();
        if (value == null) {
            this.row.setNull(this.columnInfo.sentence_explain4Index);
            return;
        }
        this.row.setString(this.columnInfo.sentence_explain4Index, value);
    }

    public String getSentence_explain5() {
        this.realm.checkIfValid();
        return this.row.getString(this.columnInfo.sentence_explain5Index);
    }

    public void setSentence_explain5(String value) {
        this.realm.checkIfValid();
        if (value == null) {
            this.row.setNull(this.columnInfo.sentence_explain5Index);
            return;
        }
        this.row.setString(this.columnInfo.sentence_explain5Index, value);
    }

    /**
     * word_count is a string column like every field except id, so whatever it holds reaches
     * callers as text and is not parsed or range-checked here.
     */
    public String getWord_count() {
        this.realm.checkIfValid();
        return this.row.getString(this.columnInfo.word_countIndex);
    }

    public void setWord_count(String value) {
        this.realm.checkIfValid();
        if (value == null) {
            this.row.setNull(this.columnInfo.word_countIndex);
            return;
        }
        this.row.setString(this.columnInfo.word_countIndex, value);
    }

    public String getWord_past() {
        this.realm.checkIfValid();
        return this.row.getString(this.columnInfo.word_pastIndex);
    }

    public void setWord_past(String value) {
        this.realm.checkIfValid();
        if (value == null) {
            this.row.setNull(this.columnInfo.word_pastIndex);
            return;
        }
        this.row.setString(this.columnInfo.word_pastIndex, value);
    }

    public String getWord_done() {
        this.realm.checkIfValid();
        return this.row.getString(this.columnInfo.word_doneIndex);
    }

    public void setWord_done(String value) {
        this.realm.checkIfValid();
        if (value == null) {
            this.row.setNull(this.columnInfo.word_doneIndex);
            return;
        }
        this.row.setString(this.columnInfo.word_doneIndex, value);
    }

    public String getWord_ing() {
        this.realm.checkIfValid();
        return this.row.getString(this.columnInfo.word_ingIndex);
    }

    public void setWord_ing(String value) {
        this.realm.checkIfValid();
        if (value == null) {
            this.row.setNull(this.columnInfo.word_ingIndex);
            return;
        }
        this.row.setString(this.columnInfo.word_ingIndex, value);
    }

    public String getWord_third() {
        this.realm.checkIfValid();
        return this.row.getString(this.columnInfo.word_thirdIndex);
    }

    public void setWord_third(String value) {
        this.realm.checkIfValid();
        if (value == null) {
            this.row.setNull(this.columnInfo.word_thirdIndex);
            return;
        }
        this.row.setString(this.columnInfo.word_thirdIndex, value);
    }

    /**
     * Idempotent setup: creates and shapes the table only when the transaction lacks it, and
     * otherwise returns the existing table without inspecting its columns. validateTable is the
     * method that performs those checks on an existing table.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_VocabularyItem")) {
            // hasTable has just reported the table absent, so the table obtained here is filled
            // with columns from scratch. The name is the same one that getTableName returns and
            // that validateTable looks for.
            Table table = transaction.getTable("class_VocabularyItem");
            // The third argument is nullability: false for id and key and true for every other
            // column, which is exactly what validateTable later checks column by column. Columns
            // are added in FIELD_NAMES order, 28 in all.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "key", false);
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
            // The search index is added to id before id becomes the primary key. validateTable
            // requires both on id, so a table built here passes those two checks.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        // An existing table is returned as found, even if its schema differs; any mismatch is
        // reported only when validateTable runs.
        return transaction.getTable("class_VocabularyItem");
    }

    /**
     * Checks an existing table against the expected schema and throws
     * RealmMigrationNeededException, carrying the file path, at the first mismatch. The checks run
     * in a fixed order: table presence, then exact column count, then presence, type and
     * nullability for each field in turn. The message therefore names the first problem found. On
     * success it returns the column info that proxies are constructed with.
     */
    public static VocabularyItemColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_VocabularyItem")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The VocabularyItem class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_VocabularyItem");
        final long columnCount = table.getColumnCount();
        // Exactly 28 columns are required, one per entry in FIELD_NAMES, so an extra column fails
        // here just as a missing one does; for example, a table with 29 columns yields "expected
        // 28 but was 29".
        if (columnCount != 28) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 28 but was " + columnCount);
        }
        // Maps every existing column name to its type, so the per-field checks below can ask about
        // presence and type by name, whatever order the columns have in the file.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks below address columns
        // through its indices. The same object is returned to the caller at the end.
        final VocabularyItemColumnInfo columnInfo = new VocabularyItemColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Presence is checked before type for every field, so a missing id never reaches this
        // comparison. For an absent key, get would return null, and that null would otherwise be
        // reported as a wrong type.
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'id' in existing Realm file.");
        }
        // id must be non-nullable, the reverse of the rule for the 26 optional columns, because it
        // is the primary key that copyOrUpdate and createOrUpdateUsingJsonObject search with
        // findFirstLong.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // getPrimaryKey returns a column index, which is compared here with the index of the
        // column named id, so the primary key must sit on exactly that column.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // A search index on id is also required, matching what initTable adds when it creates the
        // table.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'key' in existing Realm file.");
        }
        // key is the second non-nullable column. setKey enforces the same rule on every write by
        // rejecting null.
        if (table.isColumnNullable(columnInfo.keyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'key' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'key' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("pronunciation_uk")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pronunciation_uk' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pronunciation_uk") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'pronunciation_uk' in existing Realm file.");
        }
        // From this field on, the rule flips: each optional string column must allow null, because
        // its setter writes null cells for null values.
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
        if (!columnTypes.containsKey("word_third")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'word_third' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("word_third") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'word_third' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.word_thirdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'word_third' is required. Either set @Required to field 'word_third' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Reached only when all 28 fields have passed every presence, type and nullability check.
        return columnInfo;
    }

    /**
     * The same literal table name is used by initTable and validateTable, so all three must change
     * together for them to keep finding the same table.
     */
    public static String getTableName() {
        return "class_VocabularyItem";
    }

    /**
     * Imports one JSON object. With update true, it first tries to bind to the existing row whose
     * primary key equals the JSON id. Otherwise, or when no row matches, it creates a new object,
     * keyed by the id when one is given. It then copies each field present in the JSON: absent
     * keys keep the row's current values, while explicit JSON nulls go to the setters, which clear
     * optional fields and reject null for id and key.
     */
    public static VocabularyItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        VocabularyItem obj = null;
        if (update) {
            Table table = realm.getTable(VocabularyItem.class);
            long pkColumnIndex = table.getPrimaryKey();
            // With the org.json JSONObject, isNull is true both for a missing id and for an
            // explicit null, so either case skips the lookup and falls through to creation.
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                // findFirstLong returns -1 when no row holds that key. For example, id 7 with no
                // matching row leaves obj null, so the creation branch below runs even in update
                // mode.
                if (rowIndex != -1L) {
                    // Binds a fresh proxy to the found row by hand, setting the column info from
                    // the schema, then realm, then the row, so the setters below write straight
                    // into that existing row.
                    obj = new VocabularyItemRealmProxy(realm.schema.getColumnInfo(VocabularyItem.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Creation passes the JSON id as the primary key value when the JSON has one, so the row
        // is keyed when it is created. Without an id property, the plain createObject overload is
        // used.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = realm.createObject(VocabularyItem.class, null);
                } else {
                    obj = realm.createObject(VocabularyItem.class, json.getInt("id"));
                }
            } else {
                obj = realm.createObject(VocabularyItem.class);
            }
        }
        // id is written again even on a freshly keyed object, so the update and creation paths
        // share one field-copy sequence; in the update path the value equals the key the row was
        // found by.
        if (json.has("id")) {
            if (json.isNull("id")) {
                obj.setId(null);
            } else {
                obj.setId((int) json.getInt("id"));
            }
        }
        // Each remaining block follows the same three-way rule. An absent key leaves the field
        // alone, a JSON null calls the setter with null, and anything else is read with getString
        // and stored. For example, {"id":7,"key":"run"} in update mode changes only key on row 7.
        if (json.has("key")) {
            if (json.isNull("key")) {
                obj.setKey(null);
            } else {
                obj.setKey((String) json.getString("key"));
            }
        }
        if (json.has("pronunciation_uk")) {
            if (json.isNull("pronunciation_uk")) {
                obj.setPronunciation_uk(null);
            } else {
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
        // word_count is read with getString like the other text fields, matching its string
        // column.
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
        // Returns either the object bound to the existing row or the newly created one; both
        // belong to the given Realm.
        return obj;
    }

    /**
     * Streams one JSON object into a newly created row. Unlike the JSONObject variant, it never
     * searches for an existing row, and it creates the object before reading any property, so the
     * id property is applied later through setId. Properties are applied in the order they appear
     * in the stream.
     */
    public static VocabularyItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        VocabularyItem obj = realm.createObject(VocabularyItem.class);
        // beginObject and endObject bracket the loop, so the reader must be positioned at the
        // start of an object and is left just past its end.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A JSON null must still be consumed with skipValue; otherwise the next nextName
                // call would find the null value instead of a name, and the reader would fall out
                // of step.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setId(null);
                } else {
                    obj.setId((int) reader.nextInt());
                }
            } else if (name.equals("key")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setKey(null);
                } else {
                    // Each string branch reads with nextString, so a property repeated in the
                    // stream is applied each time and its last occurrence wins, for example
                    // "key":"a" then "key":"b" leaves b.
                    obj.setKey((String) reader.nextString());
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
                // Unknown property names have their whole value skipped, nested objects and arrays
                // included, so extra JSON properties are ignored rather than rejected.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns a Realm-managed counterpart for an object. An object already attached to a Realm
     * with the same file path is returned unchanged. Otherwise, with update true, it looks up the
     * row keyed by the object's id and overwrites that row's fields through update. When no such
     * row exists, or update is false, copy creates a new row. The cache records each source object
     * against its managed counterpart.
     */
    public static VocabularyItem copyOrUpdate(Realm realm, VocabularyItem object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        VocabularyItem realmObject = null;
        // Path equality, not instance identity, decides whether the object already belongs here,
        // so an object from another Realm instance opened on the same file is returned as is.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        } else {
            if (update) {
                Table table = realm.getTable(VocabularyItem.class);
                long pkColumnIndex = table.getPrimaryKey();
                // getId on the source object supplies the key. For a proxy from another Realm,
                // this reads that Realm's row, so the source must still be valid.
                long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
                if (rowIndex != -1L) {
                    realmObject = new VocabularyItemRealmProxy(realm.schema.getColumnInfo(VocabularyItem.class));
                    realmObject.realm = realm;
                    realmObject.row = table.getUncheckedRow(rowIndex);
                    // The source-to-managed pairing is recorded before update runs, just as copy
                    // records it right after creating its row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    // Clearing the flag sends a missed lookup to copy. For example, id 7 with no
                    // row 7 creates a new row keyed 7 instead of failing.
                    update = false;
                }
            }

            // update is still true here only when a matching row was found above, so realmObject
            // is never null on this branch.
            if (update) {
                return update(realm, realmObject, object, cache);
            } else {
                // copy receives false on every path that reaches this branch.
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a row keyed by the source id, records it in the cache, then copies all 28 fields
     * through the setters; the update argument is not read. The setters keep their null rules, so
     * a source whose key is null throws at setKey after the row has been created and after id has
     * been written.
     */
    public static VocabularyItem copy(Realm realm, VocabularyItem newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        VocabularyItem realmObject = realm.createObject(VocabularyItem.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Writes the same value that createObject already used as the key, so the primary key of
        // the new row stays as created.
        realmObject.setId(newObject.getId());
        realmObject.setKey(newObject.getKey());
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
     * Copies a managed object into a plain VocabularyItem that is not tied to a Realm.
     * currentDepth and maxDepth bound how far the copy reaches: beyond maxDepth, or for a null
     * input, it returns null. The cache maps each managed object to its plain copy and to the
     * shallowest depth at which it was filled, so repeated visits reuse one copy.
     */
    public static VocabularyItem createDetachedCopy(VocabularyItem realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        VocabularyItem standaloneObject;
        // With maxDepth 0, a call at depth 0 copies the object and a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse the cached object, or refill it because it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, an object cached at minDepth 2 and met again at depth 3 gives 3 >=
                // 2, so the existing copy is returned untouched.
                return (VocabularyItem) cachedObject.object;
            } else {
                // For example, an object cached at minDepth 2 and now met at depth 1 is refilled
                // below in the same instance, and minDepth drops to 1, so later visits at depth 1
                // or deeper reuse it.
                standaloneObject = (VocabularyItem) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // Object has never been seen before.
            standaloneObject = new VocabularyItem();
            // Registered in the cache before its fields are filled, so the entry already exists
            // for any later lookup in the same pass.
            cache.put(realmObject, new CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // The target is a standalone object, while each getter on the managed side checks its
        // Realm first, so the source must stay valid for the whole copy.
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setKey(realmObject.getKey());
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
     * Overwrites every field except id on an existing managed row with values from newObject. id
     * is left alone because copyOrUpdate found the row by that key. The realm and cache arguments
     * are not read here. setKey runs first, so a null key in newObject throws before any other
     * field of the row is changed.
     */
    static VocabularyItem update(Realm realm, VocabularyItem realmObject, VocabularyItem newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setKey(newObject.getKey());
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
     * Renders every field in FIELD_NAMES order. For example, a row with id 7, key run and nothing
     * else set prints as VocabularyItem =
     * [{id:7},{key:run},{pronunciation_uk:null},...,{word_third:null}].
     */
    @Override
    public String toString() {
        // The accessors below run only when the object is valid; otherwise a fixed text is
        // returned and no cell is read.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VocabularyItem = [");
        stringBuilder.append("{id:");
        // id and key are appended directly, while each of the 26 optional fields passes through a
        // null check that substitutes the text null.
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{key:");
        stringBuilder.append(getKey());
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
        // A single closing bracket ends the list, and the last field is written without a trailing
        // comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes identity rather than field values: the Realm file path, the table name and the row
     * index. equals compares the same three values, so equal proxies always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Standard 17 and 31 combination. A null path or null table name contributes 0 instead of
        // throwing.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XORing its high half into its low half. For
        // example, index 5 gives 5, while index 4294967299, which is 2^32 + 3, has high half 1, so
        // it gives 3 XOR 1 = 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VocabularyItemRealmProxy aVocabularyItem = (VocabularyItemRealmProxy) o;

        String realmName = realm.getPath();
        String otherRealmName = aVocabularyItem.realm.getPath();
        // Null-tolerant comparison: two null paths match, while a null path and a non-null path do
        // not.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aVocabularyItem.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last; an index only identifies a row within the table and file
        // already matched above.
        if (row.getIndex() != aVocabularyItem.row.getIndex()) return false;

        return true;
    }

}
