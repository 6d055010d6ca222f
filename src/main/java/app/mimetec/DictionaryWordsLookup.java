/*
 * Builds one search request for a batch of texts. Each text becomes a map with the text, an
 * inquiry timestamp and a fixed product tag. These maps go under "words" with noCollect set to
 * true, and the request is posted with auth headers to the dictionary URL from the view model's
 * constants. The caseIndex chosen at construction picks the branch: case 0 returns the API's
 * result as is, and any other value chains it through a FetchFunction built on the save view model
 * with case 2. The texts list is held by reference and only read inside apply.
 */
package app.mimetec;

import app.flow2.AuthManager;
import app.core.CoreKitAccessor;
import app.data.fetch.FetchFunction;
import app.util.functional.ThrowingFunction;
import app.network.api.SearchApi;
import app.core3.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Sends the given texts as dictionary inquiries to the search API.
 */
public final class DictionaryWordsLookup implements ThrowingFunction {
    public final CoreKitAccessor viewModel;
    public final ArrayList texts;
    public final int caseIndex;

    /**
     * caseIndex 0 takes any request (the word list's, the quick lookup's word loader), any other
     * value a WordSaveViewModel; another owner fails with ClassCastException in apply.
     */
    public DictionaryWordsLookup(CoreKitAccessor viewModel, ArrayList texts, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.texts = texts;
    }

    @Override
    public final Object apply(Object payload) {

        switch (caseIndex) {
            case 0: {
                CoreKitAccessor listViewModel = viewModel;
                ArrayList<String> texts = (ArrayList<String>) this.texts;
                String word = (String) payload;
                SearchApi searchApi = listViewModel.getBridge().getTextApi();
                String apiUrl = listViewModel.getConstant().getDictionaryUrl();
                AuthManager authManager = listViewModel.getCoreAuthCenter();
                String defaultHeader = AuthManager.DEFAULT_HEADER;
                // Headers are built once per apply, so each call sends whatever the auth manager
                // returns at that moment.
                HashMap<String, String> headers = authManager.buildHeaders(null);
                HashMap<String, Object> body = new HashMap<>();
                body.put("noCollect", Boolean.TRUE);
                ArrayList<HashMap<String, Object>> list = new ArrayList<>();
                // An empty texts list still sends a request, with an empty words array.
                for (String rawText : texts) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("text", rawText);
                    // The timestamp is taken once per entry inside the loop, so entries in one
                    // batch may carry different times.
                    map.put("inquiredAt", DateUtils.currentTimestamp());
                    map.put("fromProduct", "Dictionary");
                    list.add(map);
                }
                body.put("words", list);
                return searchApi.searchText(apiUrl, headers, body);
            }
            default: {
                // The same request is built as in case 0; the difference is the cast here and the
                // step after the call.
                WordSaveViewModel saveViewModel = (WordSaveViewModel) viewModel;
                ArrayList<String> texts = (ArrayList<String>) this.texts;
                SearchApi searchApi = saveViewModel.getBridge().getTextApi();
                String apiUrl = saveViewModel.getConstant().getDictionaryUrl();
                AuthManager authManager = saveViewModel.getCoreAuthCenter();
                String defaultHeader = AuthManager.DEFAULT_HEADER;
                HashMap<String, String> headers = authManager.buildHeaders(null);
                HashMap<String, Object> body = new HashMap<>();
                body.put("noCollect", Boolean.TRUE);
                ArrayList<HashMap<String, Object>> list = new ArrayList<>();
                for (String rawText : texts) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("text", rawText);
                    map.put("inquiredAt", DateUtils.currentTimestamp());
                    map.put("fromProduct", "Dictionary");
                    list.add(map);
                }
                body.put("words", list);
                // flatMap hands the search result to FetchFunction case 2, and the stream it
                // returns replaces this one for the caller.
                return searchApi.searchText(apiUrl, headers, body).flatMap(new FetchFunction(saveViewModel, 2));
            }
        }


    }
}
