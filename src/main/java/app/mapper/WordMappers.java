package app.mapper;

import androidx.arch.core.util.Function;

import io.realm.RealmResults;

import org.garratra.mvvm.model.data.database.dictionary.VocabularyItem;

public final class WordMappers {
    private WordMappers() {
    }

    /**
     * The id of the first entry looked up for a word, or null while there is none.
     */
    public static final Function<RealmResults<VocabularyItem>, Integer> wordIdMapper = results ->
            results == null || results.isEmpty() ? null : results.first().getId();
}
