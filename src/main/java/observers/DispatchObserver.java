/*
 * Routes updates from a single Observer type to one of six screen handlers, chosen by the kind
 * given at construction together with the target that handler updates. onChanged switches on kind,
 * casts target to the matching view, dialog or fragment, and casts the value to what that handler
 * expects. Kinds 0, 2, 4 and 5 expect a ViewState and kinds 1 and 3 expect RealmResults. Any other
 * kind expects a PronunciationChallengeExtraInfo and a Function1 target. Kind and target are never
 * checked against each other, so a mismatched pair fails with a ClassCastException on the first
 * change.
 */
package observers;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseActivity;
import app.book.dialog.CopyTextToBookDialog;
import app.core3.AppInfo;
import app.core3.LocaleUtils;
import app.core3.ViewUtils;
import app.search.SearchListFragment;
import state.ViewState;
import app.text.data.RelatedTextsData;
import app.textdetail.RelatedTextsFragment;

import kotlin.collections.CollectionsKt;

import com.midalia.core.view.player.CoreTextPlayer;


import io.realm.RealmResults;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.garratra.dict.R;
import org.garratra.dict.databinding.DialogCopyTextToBookBinding;
import org.garratra.dict.databinding.FragmentSearchListBinding;
import org.garratra.dict.databinding.ViewBlockBookFilteredBooksBinding;
import org.garratra.dict.databinding.ViewBlockMimeTecBinding;
import org.garratra.dict.databinding.ViewReviewSoundDictationBinding;
import org.garratra.mvvm.model.data.database.user.PronunciationChallengeExtraInfo;
import org.garratra.mvvm.view.block.book.FilteredBooksBlockView;
import org.garratra.mvvm.view.block.home.MimeTecBlockView;
import org.garratra.mvvm.view.review.question.SoundDictationView;
import org.garratra.mvvm.view.text.ReviewCaptionPlayer;
import org.garratra.views.network.NetworkContentView;
import org.garratra.views.network.SectionNetworkContentView;

import textcard2.ContentAdapter;

// Shared observer; kind selects which screen's handler receives the value.
public final class DispatchObserver implements Observer {
    /**
     * Picks the branch in onChanged, and so also fixes the classes that target and each incoming
     * value are cast to.
     */
    public final int kind;
    /**
     * For kinds 0 to 5 this is the screen component being updated; for every other kind it must be
     * a Function1.
     */
    public final Object target;

    @Override
    public final void onChanged(Object value) {
        int i = this.kind;
        switch(i) {
            case 0: {
                // Kind 0 drives a filtered-books block from a ViewState, moving its section
                // between loading, retry and content and replacing the adapter's books on success.
                FilteredBooksBlockView this$0 = (FilteredBooksBlockView) this.target;
                ViewState state = (ViewState) value;
                Intrinsics.checkNotNullParameter(this$0,"this$0");
                // Loading shows the section spinner and also makes every child view visible, then
                // asks for a layout pass.
                if(state instanceof ViewState.Loading) {
                    ViewBlockBookFilteredBooksBinding viewBinding =
                            (ViewBlockBookFilteredBooksBinding)this$0.getViewBinding();
                    SectionNetworkContentView sectionNetworkContentView =
                            viewBinding.sectionNetworkContentView;
                    Intrinsics.checkNotNullExpressionValue(sectionNetworkContentView,"viewBinding.sectionNetworkContentView");
                    sectionNetworkContentView.showLoading(null);
                    Iterator localIterator = this$0.getChildViews().iterator();
                    while(localIterator.hasNext()) {
                        View view = (View)localIterator.next();
                        ViewUtils.setVisible(view,true);
                    }
                    this$0.requestLayout();
                } else if(state instanceof ViewState.Failure) {
                    AppInfo.getClassName(this$0);
                    String message = ((ViewState.Failure)state).message;

                    Iterator localIterator = this$0.getChildViews().iterator();
                    while(localIterator.hasNext()) {
                        View view = (View)localIterator.next();
                        ViewUtils.setVisible(view,true);
                    }
                    ViewBlockBookFilteredBooksBinding viewBinding =
                            (ViewBlockBookFilteredBooksBinding)this$0.getViewBinding();
                    message = ((ViewState.Failure)state).message;
                    // checkNotNull throws when the failure has no message, so showRetry only ever
                    // receives a non-null string.
                    Intrinsics.checkNotNull(message);
                    viewBinding.sectionNetworkContentView.showRetry(message);
                    this$0.requestLayout();
                } else if(state instanceof ViewState.Success) {
                    // The payload is cast to List without a check, so a Success that carries any
                    // other type fails here.
                    List books = (List) ((ViewState.Success)state).data;
                    ((ViewBlockBookFilteredBooksBinding)this$0.getViewBinding())
                            .sectionNetworkContentView.showContent();
                    FilteredBooksBlockView.BookAdapter bookAdapter = this$0.getBookAdapter();
                    // If Intrinsics.throwUninitializedPropertyAccessException returns, throw null raises a NullPointerException, so the rest of
                    // this branch never runs with a null adapter.
                    if (bookAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bookAdapter");
                        throw null;
                    }
                    // The old count is read before the swap so the removal covers every existing
                    // row. The count read after the swap goes to notifyRangeInserted. For example,
                    // 5 old books and 3 new ones give a removal of 5 and an insertion call with 3.
                    int itemCount = bookAdapter.getItemCount();
                    bookAdapter.notifyRangeRemoved(0, itemCount);
                    // The list reference itself is assigned, so the adapter shares the same list
                    // object as the state's data.
                    bookAdapter.books = books;
                    itemCount = bookAdapter.getItemCount();
                    bookAdapter.notifyRangeInserted(itemCount);

                    // An empty list still goes through the full adapter reset before the section
                    // switches from content to its no-result state.
                    if (books.isEmpty()) {
                        ViewBlockBookFilteredBooksBinding
                                viewBinding = (ViewBlockBookFilteredBooksBinding) this$0.getViewBinding();
                        viewBinding.sectionNetworkContentView.showNoResult();
                    }

                    this$0.requestLayout();
                }
                return;
            }

            case 1: {
                //this$0 is the MimeTecBlockView
                MimeTecBlockView this$0 = (MimeTecBlockView) this.target;
                // Kind 1 binds non-empty RealmResults through bindWordResults. Null or empty
                // results instead fall back to the per-language definition panels.
                RealmResults result = (RealmResults) value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                boolean isNullOrEmpty;
                if (result != null && !result.isEmpty()) {
                    isNullOrEmpty = false;
                } else {
                    isNullOrEmpty = true;
                }
                // XOR with true negates the flag, so this branch runs only for a result that is
                // neither null nor empty.
                if (((isNullOrEmpty ^ true))) {
                    Intrinsics.checkNotNull(result);
                    this$0.bindWordResults(result);
                } else {
                    ConstraintLayout clTWDefinition =
                            ((ViewBlockMimeTecBinding)this$0.getViewBinding()).clTWDefinition;
                    Intrinsics.checkNotNullExpressionValue(clTWDefinition, "viewBinding.clTWDefinition");
                    // Each panel's visibility follows its own language flag from the user info,
                    // independently of the other two.
                    ViewUtils.setVisible(clTWDefinition,(boolean)this$0.getUserInfo().hasTwDefinition());
                    ConstraintLayout clJPDefinition =
                            ((ViewBlockMimeTecBinding)this$0.getViewBinding()).clJPDefinition;
                    Intrinsics.checkNotNullExpressionValue(clJPDefinition, "viewBinding.clJPDefinition");
                    ViewUtils.setVisible(clJPDefinition,(boolean)this$0.getUserInfo().hasJpDefinition());
                    ConstraintLayout clENDefinition =
                            ((ViewBlockMimeTecBinding)this$0.getViewBinding()).clENDefinition;
                    Intrinsics.checkNotNullExpressionValue(clENDefinition, "viewBinding.clENDefinition");
                    ViewUtils.setVisible(clENDefinition,(boolean)this$0.getUserInfo().hasEnDefinition());
                    // Only the first language flag that is set, checked in TW, JP, EN order, has
                    // its two text fields cleared. In the EN case the two inner containers also
                    // become INVISIBLE, which keeps their space in the layout.
                    if (this$0.getUserInfo().hasTwDefinition()) {
                        ((ViewBlockMimeTecBinding)this$0.getViewBinding())
                                .tvTWDefinition1.setText((CharSequence)null);
                        ((ViewBlockMimeTecBinding)this$0.getViewBinding())
                                .tvTWDefinition2.setText((CharSequence)null);
                    } else if (this$0.getUserInfo().hasJpDefinition()) {
                        ((ViewBlockMimeTecBinding)this$0.getViewBinding())
                                .tvJPDefinition1.setText((CharSequence)null);
                        ((ViewBlockMimeTecBinding)this$0.getViewBinding())
                                .tvJPDefinition2.setText((CharSequence)null);
                    } else if (this$0.getUserInfo().hasEnDefinition()) {
                        ((ViewBlockMimeTecBinding)this$0.getViewBinding())
                                .tvEnDefinition1.setText((CharSequence)null);
                        ((ViewBlockMimeTecBinding)this$0.getViewBinding())
                                .tvEnDefinition2.setText((CharSequence)null);

                        ((ViewBlockMimeTecBinding)this$0.getViewBinding())
                                .clEnDefinition1.setVisibility(View.INVISIBLE);
                        ((ViewBlockMimeTecBinding)this$0.getViewBinding())
                                .clEnDefinition2.setVisibility(View.INVISIBLE);
                    }
                }
                return;
            }

            case 2: {
                //this$0 is a copyTextToBookDialog
                CopyTextToBookDialog this$0 = (CopyTextToBookDialog) this.target;
                // Kind 2 drives a copy-text-to-book dialog. Success shows a localized toast and
                // dismisses the dialog, while failure shows the failure message as a toast and
                // leaves it open.
                ViewState state = (ViewState) value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Loading passes false to setLoading and both outcomes pass true. The network
                // content view shows its spinner only during loading and returns to content
                // afterwards.
                if (state instanceof ViewState.Loading) {
                    this$0.setLoading(false);
                    NetworkContentView networkContentView =
                            ((DialogCopyTextToBookBinding) this$0.getViewBinding()).networkContentView;
                    Intrinsics.checkNotNullExpressionValue(networkContentView, "viewBinding.networkContentView");
                    networkContentView.showLoading(null);
                } else if (state instanceof ViewState.Success) {
                    this$0.setLoading(true);
                    ((DialogCopyTextToBookBinding) this$0.getViewBinding())
                            .networkContentView.showContent();
                    String success =
                            LocaleUtils.getLanguageResources().getString(R.string.dialog_copy_text_to_book_success);
                    this$0.showToast(success, 0);
                    this$0.dismissIfShowing();
                } else if (state instanceof ViewState.Failure) {
                    this$0.setLoading(true);
                    ((DialogCopyTextToBookBinding) this$0.getViewBinding())
                            .networkContentView.showContent();
                    this$0.showToast(((ViewState.Failure) state).message, 0);
                }
                return;
            }

            case 3: {

                //this$0 is the SearchListFragment
                SearchListFragment this$0 = (SearchListFragment) this.target;
                // Kind 3 pushes new autocomplete results into the search fragment's adapter,
                // scrolls that list to the top and recomputes the fragment's area visibility.
                RealmResults result2 = (RealmResults) value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ContentAdapter contentAdapter = this$0.autoCompleteAdapter;
                // When the adapter is null, only the list update is skipped; the scroll and the
                // visibility update below still run.
                if (contentAdapter != null) {
                    contentAdapter.items = result2;
                    contentAdapter.refresh();
                }

                RecyclerView.LayoutManager layoutManager =
                        ((FragmentSearchListBinding)this$0.getViewBinding())
                                .rvAutoCompleted.getLayoutManager();
                // The RecyclerView may have no layout manager yet, in which case the scroll is
                // skipped.
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(0);
                }

                this$0.updateAreaVisibility();
                return;
            }

            case 4: {
                // Position of the current entry among at most two, used to choose player 0 or
                // player 1.
                int index = 0;
                // Kind 4 controls a dictation example area whose two caption players are filled
                // from the first two entries of a successful list.
                SoundDictationView this$0 = (SoundDictationView) this.target;
                ViewState state2 = (ViewState) value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Loading and Failure both hide the example area through hideInvisible.
                if (state2 instanceof ViewState.Loading) {
                    LinearLayout exampleArea = ((ViewReviewSoundDictationBinding)this$0.getViewBinding()).llExampleArea;
                    Intrinsics.checkNotNullExpressionValue(exampleArea, "viewBinding.llExampleArea");
                    ViewUtils.hideInvisible(exampleArea);
                } else if (state2 instanceof ViewState.Success) {
                    List dictation = (List) ((ViewState.Success)state2).data;
                    LinearLayout exampleArea = ((ViewReviewSoundDictationBinding)this$0.getViewBinding())
                            .llExampleArea;
                    Intrinsics.checkNotNullExpressionValue(exampleArea, "viewBinding.llExampleArea");
                    ViewUtils.setVisible(exampleArea, true);
                    ReviewCaptionPlayer player0 = ((ViewReviewSoundDictationBinding)this$0.getViewBinding())
                            .reviewCaptionPlayer0;
                    Intrinsics.checkNotNullExpressionValue(player0, "viewBinding.reviewCaptionPlayer0");
                    // Both players are hidden before the loop, so a list shorter than the previous
                    // one does not leave an old player showing. For example, a one-entry list
                    // reveals only player 0.
                    ViewUtils.setVisible(player0, false);
                    ReviewCaptionPlayer player1 = ((ViewReviewSoundDictationBinding)this$0.getViewBinding())
                            .reviewCaptionPlayer1;
                    Intrinsics.checkNotNullExpressionValue(player1, "viewBinding.reviewCaptionPlayer1");
                    ViewUtils.setVisible(player1, false);

                    // Only the first two entries get a player.
                    Iterator localIterator = CollectionsKt.take(dictation, 2).iterator();

                    while(localIterator.hasNext()) {
                        Object item = localIterator.next();
                        int nextIndex = index + 1;
                        // This is Kotlin's index-overflow guard. With take(2) the index only
                        // reaches 0 and 1, so it never fires here.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }

                        // Each entry is cast to String, and a non-String element fails at this
                        // cast.
                        String url = (String)item;
                        // Index 0 fills reviewCaptionPlayer0 and index 1 fills
                        // reviewCaptionPlayer1. take(2) keeps any later index from arriving, so
                        // the inner check needs no else.
                        if (index != 0) {
                            if (index == 1) {
                                ReviewCaptionPlayer secondPlayer = (
                                        (ViewReviewSoundDictationBinding) this$0.getViewBinding())
                                        .reviewCaptionPlayer1;
                                Intrinsics.checkNotNullExpressionValue(secondPlayer, "viewBinding.reviewCaptionPlayer1");
                                ViewUtils.setVisible(secondPlayer, true);
                                ((ViewReviewSoundDictationBinding)this$0.getViewBinding())
                                        .reviewCaptionPlayer1
                                        .setMediaUrl(this$0.getConstant().buildTextUrl(url));
                                CoreTextPlayer textPlayer = ((ViewReviewSoundDictationBinding)this$0.getViewBinding())
                                        .reviewCaptionPlayer1;
                                Intrinsics.checkNotNullExpressionValue(Locale.US, "US");
                                // setMediaUrl receives the URL built from the entry by the
                                // target's constant, while initTts receives the raw entry.
                                textPlayer.initTts(url);
                            }
                        } else {
                            ReviewCaptionPlayer firstPlayer = ((ViewReviewSoundDictationBinding)this$0.getViewBinding())
                                    .reviewCaptionPlayer0;
                            Intrinsics.checkNotNullExpressionValue(firstPlayer ,"viewBinding.reviewCaptionPlayer0");
                            ViewUtils.setVisible(firstPlayer,true);
                            ((ViewReviewSoundDictationBinding)this$0.getViewBinding())
                                    .reviewCaptionPlayer0.setMediaUrl(this$0.getConstant().buildTextUrl(url));
                            CoreTextPlayer textPlayer = ((ViewReviewSoundDictationBinding)this$0.getViewBinding())
                                    .reviewCaptionPlayer0;
                            Intrinsics.checkNotNullExpressionValue(Locale.US, "US");
                            textPlayer.initTts(url);
                        }

                        index = nextIndex;
                    }
                } else if (state2 instanceof ViewState.Failure) {
                    LinearLayout exampleArea = ((ViewReviewSoundDictationBinding)this$0.getViewBinding())
                            .llExampleArea;
                    Intrinsics.checkNotNullExpressionValue(exampleArea, "viewBinding.llExampleArea");
                    ViewUtils.hideInvisible(exampleArea);
                }
                return;
            }

            case 5: {
                // Kind 5 passes every request state to renderRequestState first. Only on Success
                // does it then render the RelatedTextsData payload.
                RelatedTextsFragment this$0 = (RelatedTextsFragment) this.target;
                ViewState state3 = (ViewState) value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.renderRequestState(state3);
                if (state3 instanceof ViewState.Success) {
                    RelatedTextsData data = (RelatedTextsData) ((ViewState.Success)state3).data;
                    this$0.renderRelatedTexts(data);
                }
                return;
            }
            default: {
                // Any kind other than 0 to 5 lands here and forwards the value to the target function.
                kotlin.jvm.functions.Function1 observer = (kotlin.jvm.functions.Function1) this.target;
                // The value is cast before the call, so a value of the wrong type fails here
                // rather than inside the function.
                PronunciationChallengeExtraInfo data2 = (PronunciationChallengeExtraInfo) value;
                Intrinsics.checkNotNullParameter(observer, "$observer");
                observer.invoke(data2);
                return;
            }
        }
    }


    /**
     * Target comes first and kind second. Swapping them does not compile, because an Object cannot
     * be passed as the int kind.
     */
    public DispatchObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
