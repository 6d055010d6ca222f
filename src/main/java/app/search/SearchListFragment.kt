package app.search

import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.core3.debounceClicks
import app.core3.observeTextChanges
import app.core3.setVisible
import app.history2.SearchHistoryAdapter
import app.viewmodel3.SyncViewModel
import keyboard.KeyboardUtils
import observers.DispatchObserver
import observers.StateObserver
import org.garratra.dict.databinding.FragmentSearchListBinding
import org.garratra.mvvm.view.main.MainActivity
import textcard2.ContentAdapter

/**
 * The search tab's input page: the query box, the dictionary's completions while a query is typed
 * and the search history while it is empty. An entered or picked word is searched by the host.
 */
class SearchListFragment : BaseFragment<FragmentSearchListBinding>() {
    lateinit var viewModel: SyncViewModel
    @JvmField
    var autoCompleteAdapter: ContentAdapter? = null
    @JvmField
    var historyAdapter: SearchHistoryAdapter? = null

    override fun setupScreenName() {
        screenName = "page_search_list"
        autoLoad = false
    }

    override fun setupViewModels() {
        viewModel = ViewModelProvider(this).get(SyncViewModel::class.java)
    }

    override fun setupRecyclerView() {
        autoCompleteAdapter = ContentAdapter().apply { onItemClick = { text, _ -> search(text) } }
        historyAdapter = SearchHistoryAdapter().apply { onItemClick = { text, _ -> search(text) } }
        viewBinding.rvAutoCompleted.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.rvAutoCompleted.adapter = autoCompleteAdapter
        viewBinding.rvSearchHistory.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.rvSearchHistory.adapter = historyAdapter
    }

    override fun observeViewModel() {
        // Each new query refreshes the history and the clear icon, and its completions replace the
        // list.
        viewModel.filteredList.observe(viewLifecycleOwner, app.dispatch2.StateObserver(this, 7))
        viewModel.autoCompleted.observe(viewLifecycleOwner, DispatchObserver(this, 3))
        viewModel.filterLazy.value.observe(viewLifecycleOwner, StateObserver(this, 4))
        updateAreaVisibility()
    }

    override fun bindListeners() {
        viewBinding.etText.observeTextChanges { viewModel.keywordLiveData.value = it?.toString()?.trim() }
        viewBinding.etText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                search(viewBinding.etText.text.toString().trim())
                true
            } else false
        }
        viewBinding.tvIconClean.debounceClicks { viewBinding.etText.setText("") }
        viewBinding.tvBtnListLogin.debounceClicks {
            appNavigator.openLogin(requireContext())
        }
    }

    fun updateClearIcon(query: String?) {
        viewBinding.tvIconClean.setVisible(!query.isNullOrEmpty())
        updateAreaVisibility()
    }

    /**
     * A query shows its completions, or the no-result area when the dictionary has none; no query
     * shows the history, which needs a login.
     */
    fun updateAreaVisibility() {
        val hasQuery = !viewModel.keywordLiveData.value.isNullOrEmpty()
        val hasResults = (autoCompleteAdapter?.itemCount ?: 0) > 0
        viewBinding.llAreaAutoComplete.setVisible(hasQuery && hasResults)
        viewBinding.llAreaNoResult.setVisible(hasQuery && !hasResults)
        viewBinding.flAreaHistory.setVisible(!hasQuery)
        viewBinding.llAreaLogin.setVisible(!hasQuery && !sessionStore.isLoggedIn())
    }

    private fun search(text: String) {
        if (text.isEmpty()) return
        KeyboardUtils.showKeyboard(viewBinding.etText, false)
        (activity as? MainActivity)?.search(text, screenName)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
