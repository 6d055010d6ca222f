/*
 * Hosts the main dictionary screen: a collapsing header showing the current word, three swipeable
 * pages for that word (explanation, sentences, video sentences), a search mode that swaps the
 * pages for a result list, a drawer menu and an exit view. Every word change goes through
 * showVocabulary, which fills all pages, sets the title size and, for user-driven visits, pushes
 * the word onto a back stack. The floating button and the back key pop that stack, restoring each
 * earlier word with the tab it was left on, and fall back to the default word held in mimeTec.
 * onCreate must build the helper objects before binding and wiring views, and the tabs before
 * handleIntent, because showing a word touches all of them.
 */
package org.garratra.dict;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.b.c.a_2;

import java.util.ArrayList;

import org.garratra.analytics.Analytics;
import org.garratra.repository.VocabularyRepository;
import org.garratra.dialogs.PageTracker;
import org.garratra.dialogs.RateDialog;
import org.garratra.dialogs.ReviewPrompt;
import org.garratra.dialogs.WordbookDialog;
import org.garratra.data.StackItem;
import org.garratra.data.VocabularyItem;
import org.garratra.ui.ColorTheme;
import org.garratra.ui.TabPagerBinder;
import org.garratra.pages.ExplainPage;
import org.garratra.pages.SentencePage;
import org.garratra.pages.VideoSentencePage;
import org.garratra.history.HistoryRecorder;
import org.garratra.utils.AudioPlayer2;
import org.garratra.utils.DimenUtil;
import org.garratra.utils.PackageUtil;
import org.garratra.utils.SearchBar;
import org.garratra.utils.TextWidthUtil;
import org.garratra.utils.UtilFont;
import org.garratra.utils.ViewTreeUtil;
import org.garratra.views.ExitView;
import org.garratra.views.HotSearchView;
import org.garratra.views.MenuView;
import org.garratra.views.PronunciationView;
import org.garratra.views.SearchingListView;
import org.garratra.views.SentenceView;

public class ActivityMain extends AppCompatActivity {

    /**
     * Tag for this activity's log lines, taken from the runtime class name.
     */
    private String logTag = this.getClass().getSimpleName();

    private Context context;
    private Handler handler;
    private ColorTheme colorTheme;
    private SearchBar searchBar;
    /**
     * Mirrors the search bar's expanded state as reported through onExpandChanged; sendScreenName
     * reads it to choose between the search screen name and a tab screen name.
     */
    private boolean searchExpanded = false;
    /**
     * Key of the word shown when there is no other word to show: at start without an intent key,
     * and whenever the back stack empties.
     */
    private String mimeTec;

    /**
     * Back stack of visited words, oldest first and newest last; each entry also records how the
     * word was reached (source) and which tab was open when the user left it (state).
     */
    private ArrayList<StackItem> stack;
    /**
     * Last visibility requested through animateFab, so a repeated request with the same value
     * starts no new animation.
     */
    private boolean fabVisible = false;

    /**
     * Source code from the "IS" extra of the latest intent that carried a word key, defaulting to
     * 0 when that extra is absent; it is passed on as the stack entry source.
     */
    private int intentSource = -1;
    /**
     * Static so other classes can read it; true between onResume and onPause only.
     */
    public static boolean isForeground = false;

    /**
     * Tab index captured when the first word is pushed onto an empty stack, and restored when
     * goPreviousStack empties the stack again.
     */
    private int savedTabState = 0;
    /**
     * Word currently on screen; set by every showVocabulary call, so it is non-null once
     * handleIntent has run in onCreate.
     */
    private VocabularyItem currentItem;

    private DecelerateInterpolator interpolator;

    private AppBarLayout appBar;
    private CoordinatorLayout coordinatorLayout;
    private Toolbar toolbar;
    private CollapsingToolbarLayout collapsingToolbar;
    private TabLayout tabLayout;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private NavigationView navigationView;
    private ViewPager viewPager;
    private FloatingActionButton fab;

    private FrameLayout headerContainer;
    private FrameLayout menuContainer;
    private FrameLayout hotSearchContainer;
    private FrameLayout sentenceContainer;
    private FrameLayout searchingContainer;
    private FrameLayout exitContainer;

    private TabPagerBinder tabBinder;
    private ExplainPage explainPage;
    private SentencePage sentencePage;
    private VideoSentencePage videoPage;
    private PronunciationView headerView;
    private MenuView menuView;
    private SearchingListView searchingListView;
    private HotSearchView hotSearchView;
    private SentenceView sentenceView;
    private ExitView exitView;

    private ReviewPrompt reviewPrompt;
    private RateDialog rateDialog;
    private PageTracker pageTracker;
    private WordbookDialog wordbookDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The steps below depend on each other in this order: views must exist before they are put
        // into containers and given listeners, and the tab pages must be bound before handleIntent
        // shows the first word.
        setContentView(R.layout.a1);

        initObjects();
        bindViews();
        addViewsToContainers();
        setListeners();
        setupToolbar();
        setupTabs();

        handleIntent();

        logExperiments();
    }

    private void initObjects() {
        context = this;
        handler = new Handler();

        // The same theme setup used here is the only place ColorTheme is created in this class.
        colorTheme = ColorTheme.create(this, false, false, 0xFF2E3134, 0);

        searchBar = new SearchBar(context);

        explainPage = new ExplainPage(context);
        sentencePage = new SentencePage(context);
        videoPage = new VideoSentencePage(context);
        headerView = new PronunciationView(context);
        menuView = new MenuView(context);
        sentenceView = new SentenceView(context);
        hotSearchView = new HotSearchView(context);
        searchingListView = new SearchingListView(context);
        exitView = new ExitView(context);

        reviewPrompt = new ReviewPrompt(context);
        rateDialog = new RateDialog(context);
        pageTracker = new PageTracker(context);

        // The default word key is read once per activity instance and handed to the header view as
        // well.
        mimeTec = VocabularyRepository.getMimeTec(context);
        headerView.setMimeTec(mimeTec);

        stack = new ArrayList<>();

        // Shared by both directions of the floating button animation in animateFab.
        interpolator = new DecelerateInterpolator(2.2f);
    }

    private void bindViews() {
        appBar = (AppBarLayout) findViewById(R.id.e7);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.e6);
        toolbar = (Toolbar) findViewById(R.id.e9);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.jr);
        tabLayout = (TabLayout) findViewById(R.id.el);
        drawerLayout = (DrawerLayout) findViewById(R.id.dw);
        navigationView = (NavigationView) findViewById(R.id.f9);
        viewPager = (ViewPager) findViewById(R.id.em);
        fab = (FloatingActionButton) findViewById(R.id.e0);

        headerContainer = (FrameLayout) findViewById(R.id.jt);
        menuContainer = (FrameLayout) findViewById(R.id.jx);
        hotSearchContainer = (FrameLayout) findViewById(R.id.jw);
        sentenceContainer = (FrameLayout) findViewById(R.id.ju);
        searchingContainer = (FrameLayout) findViewById(R.id.jv);
        exitContainer = (FrameLayout) findViewById(R.id.e1);
    }

    private void addViewsToContainers() {
        headerContainer.addView(headerView.getView());
        menuContainer.addView(menuView.getView());
        hotSearchContainer.addView(hotSearchView.getView());
        sentenceContainer.addView(sentenceView.getView());
        searchingContainer.addView(searchingListView.getView());
        exitContainer.addView(exitView.getView());

        // Runs the a_2 chain on the floating button with the same 0 values that animateFab uses
        // when hiding it, which matches fabVisible starting as false.
        a_2.a(fab).a(0)
                .d(0).b(0).c(0).a();
    }

    private void setListeners() {
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(logTag, "floating action button\tonclick");
                // The floating button is the on-screen back control for the word stack; it shares
                // goPreviousStack with the back key.
                goPreviousStack();
            }
        });

        videoPage.setListener(new VideoSentencePage.Listener() {
            @Override
            public void onSelect(String key) {
                // Both sentence pages open the word under the selected key in the sentence view;
                // the second argument tells which page it came from, 0 for the video page and 1
                // for the plain sentence page.
                sentenceView.showWord(key, 0);
            }
        });

        sentencePage.setListener(new SentencePage.Listener() {
            @Override
            public void onSelect(String key) {
                sentenceView.showWord(key, 1);
            }
        });

        menuView.setListener(new MenuView.Listener() {
            @Override
            public void onWordbookClick() {
                showWordbookDialog();
            }

            @Override
            public void onDrawerClose() {
                drawerLayout.b();
            }

            @Override
            public void onOpenWordBook() {
                openWordBook();
            }
        });

        exitView.setListener(new ExitView.Listener() {
            @Override
            public void onExit() {
                Log.i(logTag, "viewCloseApp\tOnExit");
                if (ActivityBook.getCurrent() != null) {
                    ActivityBook.getCurrent().finish();
                }
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        sentenceView.setListener(new SentenceView.Listener() {
            @Override
            public void onSelect(VocabularyItem item) {
                // A word picked inside the sentence view is shown as a user visit with source 2,
                // so it is pushed onto the stack.
                showVocabulary(item, true, 2);
                searchBar.setExpanded(false);
            }
        });

        searchingListView.setListener(new SearchingListView.Listener() {
            @Override
            public void onVocabularySelect(VocabularyItem item) {
                Log.i(logTag, "viewSearchingList\tsetOnEvent\tOnVocabularySelect");
                // Search results are pushed with source 1; collapsing the search bar afterwards
                // brings the pager back through onExpandChanged.
                showVocabulary(item, true, 1);
                searchBar.setExpanded(false);
            }

            @Override
            public void onHotSearchNeedShow(VocabularyItem item) {
                Log.i(logTag, "viewSearchingList\tsetOnEvent\tOnHotSearchNeedShow");
                hotSearchView.show(item, drawerLayout);
            }

            @Override
            public void onHotSearchNeedClose() {
                Log.i(logTag, "viewSearchingList\tsetOnEvent\tonHotSearchNeedClose");
                hotSearchView.hide();
            }

            @Override
            public void onDialogRateNeedShow() {
                Log.i(logTag, "viewSearchingList\tsetOnEvent\tonDialogRateNeedShow");
                rateDialog.show();
            }

            @Override
            public void onNeedCloseKeyboard() {
                Log.i(logTag, "viewSearchingList\tsetOnEvent\tonNeedCloseKeyboard");
                searchBar.hideKeyboard();
            }
        });
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Opening the drawer also resets the sentence view, so it is not left over the content
        // when the drawer closes.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, 0, 0) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                sentenceView.reset();
            }
        };

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.getInstance().sendEvent("page main", "actionbar home");
                // The navigation icon listener replaces the toggle's own click handling and calls
                // drawerLayout.e(3) directly.
                drawerLayout.e(3);
            }
        });

        drawerToggle.syncState();
        collapsingToolbar.setCollapsedTitleTypeface(Typeface.DEFAULT);
        collapsingToolbar.setExpandedTitleTypeface(UtilFont.loadTypeface(context, "font/Roboto-Thin.ttf"));

        // Registered after syncState so the toggle receives every later drawer open and close.
        drawerLayout.setDrawerListener(drawerToggle);
        UtilFont.applyMenuTypeface(context, navigationView, "font/vt_dic.ttf");
    }

    private void setupTabs() {
        tabBinder = new TabPagerBinder(viewPager, tabLayout);
        // Binding order defines the tab indices used throughout the class: 0 explanation, 1
        // sentences, 2 video sentences.
        tabBinder.bind(explainPage.getView(), getString(R.string.b_));
        tabBinder.bind(sentencePage.getView(), getString(R.string.ba));
        tabBinder.bind(videoPage.getView(), getString(R.string.cp));
        tabBinder.attach();

        tabLayout.setOnTabSelectedListener(new TabLayout.h(viewPager) {
            @Override
            public void a(TabLayout.e tab) {
                super.a(tab);

                switch (tab.c()) {
                    case 0:
                        Analytics.getInstance().sendEvent("page main", "tab explain");
                        break;
                    case 1:
                        Analytics.getInstance().sendEvent("page main", "tab sentence");
                        break;
                    case 2:
                        Analytics.getInstance().sendEvent("page main", "tab video sentence");
                        // The video page is refreshed each time its tab is chosen, in addition to
                        // being filled in showVocabulary.
                        videoPage.refresh();
                        break;
                }
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.e() {
            @Override
            public void a(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void b(int position) {
                // Landing on the sentence page (index 1) is reported to the page tracker as event
                // 0; every page change also reports the new screen name.
                if (position == 1) {
                    pageTracker.track(0);
                }

                sendScreenName();
            }

            @Override
            public void a(int state) {

            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.i(logTag, "onNewIntent");
        // The new intent is handled directly here; getIntent still returns the launching intent
        // because setIntent is not called.
        Log.i(logTag, "onNewIntent\thas intent_search_key:" + intent.hasExtra("ISK"));

        if (intent.hasExtra("ISK")) {
            VocabularyItem item = VocabularyRepository.findByKey(intent.getStringExtra("ISK")).get(0);
            intentSource = intent.getIntExtra("IS", 0);

            // Skips showing the word again when it is already on screen: compared with the top of
            // the stack, or with the default word when the stack is empty.
            if (stack != null && !stack.isEmpty()) {
                if (item.getKey().equals(stack.get(stack.size() - 1).getVocabulary())) {
                    return;
                }
            } else {
                if (item.getKey().equals(mimeTec)) {
                    return;
                }
            }

            // Words arriving through an intent are treated as user visits and pushed with the
            // intent's source code.
            showVocabulary(item, true, intentSource);

            Log.i(logTag, "onNewIntent\tisFromIntent\tvItem:" + item.getKey());
            Log.i(logTag, "onNewIntent\tintentSource:" + intentSource);
        }


        super.onNewIntent(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.a, menu);
        MenuItem item = menu.findItem(R.id.ig);
        searchBar.setMenuItem(item);
        // Search listeners are attached here because the search bar only receives its menu item
        // once the options menu is created.
        setupSearch();

        return super.onCreateOptionsMenu(menu);
    }

    private void setupSearch() {
        searchBar.setHint(getString(R.string.b8));
        searchBar.setOnQueryListener(new SearchBar.Listener() {
            @Override
            public void onSearchClick() {
                Analytics.getInstance().sendEvent("page main", "actionbar search");
            }

            @Override
            public void onExpandChanged(boolean expanded) {
                // The field is updated before setSearchMode runs, since sendScreenName inside it
                // reads the field, not the parameter.
                searchExpanded = expanded;
                setSearchMode(searchExpanded);

                searchingListView.setQuery(searchBar.getQuery());
                if (searchingListView.hasResults()) {
                    // Opening or closing search with a query that has results is reported to the
                    // page tracker as event 1.
                    pageTracker.track(1);
                }

                // When search opens while a word other than the default word is displayed, the
                // query is cleared so the field starts empty.
                boolean equals = currentItem.getKey().trim().equals(mimeTec);
                if (searchExpanded && !equals) {
                    Log.i(logTag, "onActionExpandChanged\tsetUtilSearchView:" + currentItem.getKey().trim());
                    searchBar.setQuery("");
                }

                sendScreenName();
            }

            @Override
            public void onQuerySubmit(String query) {
                Log.i("searchView", "onQueryTextSubmit" + query);
                searchingListView.submit(query);
            }

            @Override
            public void onQueryChange(String newText) {
                Log.i("searchView", "onQueryTextChange:" + newText);
                // Whitespace is trimmed before the list sees the query, and the list's state is
                // reset to 0 on every keystroke.
                newText = newText.trim();
                searchingListView.setQuery(newText);
                searchingListView.setState(0);
            }
        });
    }

    private void setSearchMode(boolean searchExpanded) {
        sendScreenName();

        // While searching, the tab row and pager are removed from layout (GONE) so the result list
        // takes their place.
        if (searchExpanded) {
            appBar.a(false, true);
            searchingListView.show();
            searchingListView.setState(0);
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);

        } else {
            appBar.a(true, true);
            searchingListView.hide();
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
        }
    }

    private void handleIntent() {
        Intent intent = getIntent();

        // A launch carrying a non-empty "ISK" extra opens that word as a user visit; a missing
        // intent, missing extras, missing key or empty key all fall back to the default word, so
        // currentItem is always set by the end of onCreate.
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("ISK")) {
            String key = intent.getStringExtra("ISK");
            intentSource = intent.getIntExtra("IS", 0);

            if (key != null && !key.isEmpty()) {
                VocabularyItem vItem = VocabularyRepository.findByKey(key).get(0);
                showVocabulary(vItem, true, intentSource);
            } else {
                showMimeTec();
            }
        } else {
            showMimeTec();
        }
    }

    private void logExperiments() {
        // The "all" event is sent on every start, and the "contain" events only when the
        // corresponding package checks pass, giving a base count for each check.
        Analytics.getInstance().sendEventWithLabel("experiment", "wearable", "all");
        if (PackageUtil.hasWearableApp(context)) {
            Analytics.getInstance().sendEventWithLabel("experiment", "wearable", "contain");
        }

        if (PackageUtil.isInstalled(context, "org.garratra.midalia")) {
            Analytics.getInstance().sendEventWithLabel("experiment", "midalia", "contain");
        }
    }

    private void showMimeTec() {
        VocabularyItem vItem = VocabularyRepository.findByKey(mimeTec).get(0);
        // The default word is shown without pushing it, so it never appears on the back stack;
        // source 0 is ignored when isClick is false.
        showVocabulary(vItem, false, 0);
    }

    private void pushStack(String vocabulary, int source) {
        boolean isContain = false;

        // Captured only for the first entry, so returning from a chain of words ends on the tab
        // that was open before the chain began.
        if (!hasStack()) {
            savedTabState = getPagerState();
        }

        for (int i = 0; i < stack.size(); i++) {
            if (stack.get(i).equals(vocabulary)) {
                isContain = true;
                break;
            }
        }

        // Before the new entry is added, the entry below it records the tab open now, which
        // goPreviousStack restores when the user comes back to it.
        if (!isContain) {
            StackItem item = new StackItem();
            item.setVocabulary(vocabulary);
            item.setSource(source);

            if (hasStack()) {
                stack.get(stack.size() - 1).setState(getPagerState());
            }

            stack.add(item);

            animateFab(true);

            Log.i(logTag, "Stack size : " + stack.size());
        }
    }

    /**
     * Maps pager positions 0, 1 and 2 to the same state values; any other position yields 0.
     */
    private int getPagerState() {
        int state = 0;

        switch (viewPager.getCurrentItem()) {
            case 0:
                break;
            case 1:
                state = 1;
                break;
            case 2:
                state = 2;
                break;
        }

        return state;
    }

    private void goPreviousStack() {
        StackItem stackItem;
        boolean isPreviousWordBook;

        Log.i(logTag, "goPreviousStack\thasStack:" + hasStack());

        // source 3 marks a word opened from the word book
        if (hasStack()) {
            // Leaving a word that was opened from the word book launches the word book activity,
            // in addition to the stack handling that follows.
            isPreviousWordBook = stack.get(stack.size() - 1).getSource() == 3;
            Log.i(logTag, "goPreviousStack\tisPreviousWordBook:" + isPreviousWordBook);

            if (isPreviousWordBook) {
                openWordBook();
            }
        }

        // Drops the word being left; what remains on top, if anything, is the word to return to.
        stack.remove(stack.size() - 1);


        if (hasStack()) {
            Log.i(logTag, "goPreviousStack\tstackSize:" + stack.size());
            stackItem = stack.get(stack.size() - 1);
            isPreviousWordBook = stackItem.getSource() == 3;
            Log.i(logTag, "goPreviousStack\tisPreviousWordBook:" + isPreviousWordBook);

            // If the word returned to came from the word book, the word book activity is launched
            // instead of showing that word again here.
            if (isPreviousWordBook) {

                openWordBook();

            } else {
                String stackWord = stackItem.getVocabulary();

                Log.i(logTag, "goPreviousStack\tstackItem:" + (stackItem != null));
                Log.i(logTag, "goPreviousStack\tstackItem.getVocabulary:" + stackItem.getVocabulary());
                Log.i(logTag, "goPreviousStack\tstackItem.getState:" + stackItem.getState());
                Log.i(logTag, "goPreviousStack\tstackItem.getSource:" + stackItem.getSource());

                // States 0, 1 and 2 each pass the matching index to tabLayout.a(...).e(); other
                // values leave the tab unchanged.
                switch (stackItem.getState()) {
                    case 0:
                        tabLayout.a(0).e();
                        break;
                    case 1:
                        tabLayout.a(1).e();
                        break;
                    case 2:
                        tabLayout.a(2).e();
                        break;
                }

                animateFab(true);
                VocabularyItem vItem = VocabularyRepository.findByKey(stackWord).get(0);
                // Shown with isClick false so the word is not pushed a second time; it is already
                // the top entry.
                showVocabulary(vItem, false, stackItem.getSource());
            }
        } else {
            // Stack now empty: the default word is shown, the floating button hidden and the tab
            // index saved in pushStack passed to tabLayout.a(...).e().
            showMimeTec();
            animateFab(false);

            tabLayout.a(savedTabState).e();
        }

    }

    private boolean hasStack() {
        return stack != null && stack.size() != 0;
    }

    private void clearStack() {
        // Clears all entries at once and hides the floating button; savedTabState is left as it
        // was and is overwritten on the next first push.
        stack.clear();
        animateFab(false);
    }

    private void animateFab(boolean show) {

        // Only acts when the requested visibility differs, so calls on every push do not restart
        // the animation; a_2.a(fab).b() runs before the new chain.
        if (fabVisible != show) {
            fabVisible = show;

            a_2.a(fab).b();
            if (show) {
                a_2.a(fab).a(interpolator).a(480)
                        .d(1).b(1).c(1).a();

            } else {
                a_2.a(fab).a(interpolator).a(480)
                        .d(0).b(0).c(0).a();
            }
        }
    }

    private void openWordBook() {
        startActivity(new Intent(context, ActivityBook.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void showWordbookDialog() {
        // The dialog is created on first use and reused after that.
        if (wordbookDialog == null) {
            wordbookDialog = new WordbookDialog(context);
        }
        wordbookDialog.show();
        drawerLayout.b();
    }

    /**
     * Reports the search screen while search is expanded, otherwise the screen for the current
     * pager position 0, 1 or 2; other positions send nothing.
     */
    private void sendScreenName() {
        if (searchExpanded) {
            Analytics.getInstance().sendScreen("page search");
            Log.i("sendScreenName", "page search");
        } else {
            switch (viewPager.getCurrentItem()) {
                case 0:
                    Analytics.getInstance().sendScreen("page main explain");
                    Log.i("sendScreenName", "page main explain");
                    break;
                case 1:
                    Analytics.getInstance().sendScreen("page main sentence");
                    Log.i("sendScreenName", "page main sentence");
                    break;
                case 2:
                    Analytics.getInstance().sendScreen("page main video sentence");
                    Log.i("sendScreenName", "page main video sentence");
                    break;
            }
        }
    }

    private void showVocabulary(VocabularyItem vItem, boolean isClick, int option) {
        // The history recorder is saved before each word change, and the search bar is collapsed
        // so the word's pages are visible.
        HistoryRecorder.getInstance().save();
        searchBar.setExpanded(false);

        headerView.setWord(vItem);
        explainPage.show(vItem);
        sentencePage.show(vItem);
        videoPage.show(vItem);
        collapsingToolbar.setTitle(vItem.getKey());

        currentItem = VocabularyItem.valueOf(vItem);

        // isClick is true for user visits (search, sentence view, intents) and false for the
        // default word and stack returns; only user visits push onto the stack and then pass index
        // 0 to tabLayout.a(...).e().
        if (isClick) {
            pushStack(vItem.getKey(), option);
            tabLayout.a(0).e();
        }

        // Six title text styles paired index by index with the font sizes below, from largest to
        // smallest.
        int[] dimenStyle = new int[]{R.style.ck, R.style.cj,
                R.style.ci, R.style.ch,
                R.style.cg, R.style.cf};

        int[] fontSizes = new int[]{56, 45, 34, 24, 20, 16};

        float headerSize = 0;

        // Width available to the title: screen width minus 112 dp.
        float maxLength = DimenUtil.getScreenWidth(context) - DimenUtil.dp(context, 112);
        Typeface typefaceRoboto = UtilFont.loadTypeface(context, "font/Roboto-Thin.ttf");

        // pick the largest title size whose text still fits the available width
        for (int i = 0; i < 6; i++) {
            // Tries sizes from largest to smallest and stops at the first that fits; i == 5 forces
            // the smallest size when none fit. For example, if the key is too wide at 56 but fits
            // at 45, index 1 is chosen, giving a header size of 45 dp in pixels and style cj.
            if (TextWidthUtil.measureWidth(context, vItem.getKey(), fontSizes[i], typefaceRoboto) < maxLength || i == 5) {
                headerSize = DimenUtil.dpToPx(context, (float) fontSizes[i]);
                collapsingToolbar.setExpandedTitleTextAppearance(dimenStyle[i]);
                break;
            }
        }

        final float headerSizeFinal = headerSize;
        // Positions depend on the header view's measured height, so the work waits for a layout
        // pass; each showVocabulary call adds one listener that removes itself after running once.
        headerView.getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Centres title plus header inside a 200 dp block. With one pixel per dp, a 45 px
                // title and a 40 px header give content 85, edge (200 - 85) / 2 - 4 = 53.5,
                // bottomMargin 53.5 + 40 + 8 = 101.5, and an expanded title margin of 4 + 101.5 =
                // 105.5, cast to 105.
                float contentHeight = headerSizeFinal + headerView.getHeight();
                float edge = (DimenUtil.dp(context, 200) - contentHeight) / 2 - DimenUtil.dp(context, 4);
                float bottomMargin = edge + headerView.getHeight() + DimenUtil.dp(context, 8);

                Log.i("viewHeader", "header:" + DimenUtil.dp(context, 200));
                Log.i("viewHeader", "PronunciationAreaHeight:" + headerView.getHeight());
                Log.i("viewHeader", "contentHeight:" + contentHeight);
                Log.i("viewHeader", "edge:" + edge);
                Log.i("viewHeader", "bottomMargin:" + bottomMargin);

                headerView.setHeaderHeight((int) headerSizeFinal);
                headerView.setMargins((int) edge, (int) DimenUtil.dp(context, 8));
                collapsingToolbar.setExpandedTitleMarginBottom((int) (DimenUtil.dp(context, 4) + bottomMargin));

                ViewTreeUtil.removeOnGlobalLayout(headerView.getView(), this);
            }
        });

        // The expanded title style chosen above sets the size; the thin typeface is applied again
        // after it.
        collapsingToolbar.setExpandedTitleTypeface(typefaceRoboto);
    }

    @Override
    protected void onPause() {
        Log.i(logTag, "onPause");
        super.onPause();
        // Audio playback and the header view are stopped whenever the activity leaves the
        // foreground.
        isForeground = false;
        headerView.pause();
        AudioPlayer2.getInstance().stop();
    }

    @Override
    protected void onResume() {
        Log.i(logTag, "onResume");
        super.onResume();
        isForeground = true;
        headerView.resume();
        // The current screen is reported again on every resume.
        sendScreenName();
    }

    @Override
    protected void onDestroy() {
        Log.i(logTag, "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Log.i(logTag, "onBackPressed");
        // Back handling goes from the outermost state inward: search mode, open drawer, open
        // sentence view, back stack, non-default word, non-first tab, review prompt, exit view.
        // super.onBackPressed is never called, so the activity only finishes through the exit
        // view's onExit.
        if (searchingListView.isInMain() && !searchBar.isExpanded()) {
            if (drawerLayout.j(navigationView)) {
                drawerLayout.b();
                Analytics.getInstance().sendEvent("page main", "onBack close drawer");
                return;
            } else if (sentenceView == null || !sentenceView.isShowing()) {
                if (hasStack()) {
                    Log.i(logTag, "onBack\tisFromIntent\tintentSource:" + intentSource);
                    goPreviousStack();
                    return;
                } else {
                    // With an empty stack but a different word displayed, back returns to the
                    // default word and clears the stack.
                    if (!currentItem.getKey().trim().equals(mimeTec.trim())) {
                        showMimeTec();
                        clearStack();
                        Analytics.getInstance().sendEvent("page main", "onBack get back to daily word");
                        return;
                    } else {
                        if (viewPager.getCurrentItem() != 0) {
                            tabLayout.a(0).e();
                            Analytics.getInstance().sendEvent("page main", "onBack get back to pager explain");
                            return;

                        } else {
                            // A review prompt that reports it was shown consumes this back press;
                            // the exit view is only reached when it returns false.
                            if (reviewPrompt.show()) {
                                return;
                            }

                            // Back toggles the exit view: the first press shows it, a second press
                            // while it shows hides it again.
                            if (exitView.isShowing()) {
                                exitView.hide();
                                return;
                            } else {
                                exitView.show();
                                return;
                            }
                        }
                    }
                }
            } else {
                // Back while the sentence view is showing resets it and goes no further.
                sentenceView.reset();
                Analytics.getInstance().sendEvent("page main", "onBack close word search from sentence");
            }
        } else {
            Analytics.getInstance().sendEvent("page main", "onBack close search mode");
            // Collapsing the search bar leaves search mode through onExpandChanged, which restores
            // the tabs and pager.
            searchBar.setExpanded(false);
        }
    }
}
