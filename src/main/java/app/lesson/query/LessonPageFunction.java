/*
 * Turns a page index into a search call. apply gathers the text API, query and headers from the
 * data source. It fills a parameter map from the language provider and the filter, adds paging
 * bounds, and returns whatever searchResults gives back. The data source and page are set at
 * construction, so each instance is bound to one page number.
 */
package app.lesson.query;

import app.api2.ApiRegistry;
import app.difficulty.Difficulty;
import app.network.api.SearchApi;
import app.promotion.PromotionHolder;
import app.util.functional.ThrowingFunction;
import kotlin.collections.CollectionsKt;
import content.ReviewStatus;
import com.midalia.core.mvvm.model.data.cefr.CoreCefr;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Requests one page of search results, using the data source's filter for the query parameters.
 */
public final class LessonPageFunction implements ThrowingFunction {
    public final TextDataSource dataSource;
    /**
     * Multiplied by the source's page size to form the offset, so page 0 starts at offset 0.
     */
    public final int page;

    public LessonPageFunction(TextDataSource textDataSource, int i) {
        this.dataSource = textDataSource;
        this.page = i;
    }

    @Override
    public final Object apply(Object o) {
        TextDataSource source = this.dataSource;
        int pageIndex = this.page;
        String str = (String) o;
        SearchApi textApi = ((ApiRegistry) source.apiRegistry).getTextApi();
        String query = source.query;
        HashMap<String, String> headers = source.headerProvider.getHeaders(null);
        HashMap<String, Object> params = new HashMap<>();
        params.put("language", ((PromotionHolder) source.languageSource).getLanguage());
        params.put("sortBy", source.filter.getSortBy());
        params.put("sortDirection", source.filter.getSortDirection());
        // Each optional filter list is added only when non-null; a null list leaves its key out of
        // the map entirely instead of sending an empty list.
        Iterable cefrLevels = source.filter.getCefrLevels();
        if (cefrLevels != null) {
            // collectionSizeOrDefault sizes the list to the collection's size, or to 10 when the
            // iterable is not a Collection.
            ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cefrLevels, 10));
            for (CoreCefr value : (Iterable<CoreCefr>) cefrLevels) {
                // Entries are sent as their names rather than as the objects
                // themselves.
                arrayList.add(value.name());
            }
            params.put("cefrLevels", arrayList);
        }
        Iterable progressStatuses = source.filter.getProgressStatuses();
        if (progressStatuses != null) {
            ArrayList arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(progressStatuses, 10));
            for (ReviewStatus value2 : (Iterable<ReviewStatus>) progressStatuses) {
                arrayList2.add(value2.getValue());
            }
            params.put("progressStatuses", arrayList2);
        }
        Iterable frequencyRanges = source.filter.getBookFrequencyRanges();
        if (frequencyRanges != null) {
            ArrayList arrayList3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(frequencyRanges, 10));
            for (Difficulty value22 : (Iterable<Difficulty>) frequencyRanges) {
                arrayList3.add(value22.getValue());
            }
            params.put("bookFrequencyRanges", arrayList3);
        }
        // Example: pageSize 20 and page 3 give offset 60 and limit 20, which covers items 60 to
        // 79.
        params.put("offset", source.pageSize * pageIndex);
        params.put("limit", source.pageSize);
        return textApi.searchResults(query, headers, params);
    }
}
