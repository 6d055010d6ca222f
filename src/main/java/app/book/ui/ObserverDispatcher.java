/*
 * Serves observer callbacks for several screens through one androidx Observer class. The
 * constructor stores a target object and an integer kind. onChanged switches on kind, casts the
 * target and the emitted value to the types that branch expects, and updates that screen's views.
 * Four branches react to a ViewState, and the others take an extra-info entity, a paged list, a
 * pronunciation result or a video extra-info value. Kind, target type and value type must agree,
 * or the casts throw ClassCastException on the first emission.
 */
package app.book.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.Observer;

import com.midalia.core.mvvm.model.data.database.extrainfo.CoreTextExtraInfoEntity;

import app.book.dialog.AddTextToBookDialog;
import books.Book;
import kotlin.jvm.internal.Intrinsics;
import content.ContentType;
import app.dialog2.ReviewTextDialog;
import app.dialog2.TextSearchDialog;
import app.history3.ProductHistoryFragment;
import dictionary.adapters.BaseListAdapter;
import androidx.paging.PagedList;
import app.core3.LocaleUtils;
import app.promo.AnimatorUpdateDispatcher;
import app.promotion.ResultWrapper;
import state.ViewState;
import app.textdetail.TextDetailRootFragment;

import java.util.ArrayList;
import java.util.List;

import org.garratra.dict.R;
import org.garratra.dict.databinding.ActivityCplBinding;
import org.garratra.dict.databinding.DialogAddTextToBookBinding;
import org.garratra.dict.databinding.DialogReviewTextBinding;
import org.garratra.dict.databinding.DialogTextSearchBinding;
import org.garratra.dict.databinding.FragmentTextDetailRootBinding;
import org.garratra.mvvm.model.data.database.user.VideoExtraInfo;
import org.garratra.mvvm.view.book.BookActivity;
import org.garratra.mvvm.view.login.CplActivity;
import org.garratra.views.network.NetworkContentView;

public final class ObserverDispatcher implements Observer {
    /**
     * The screen, dialog or function that the chosen branch casts and updates. Every branch passes
     * it to checkNotNullParameter, so a null target throws on delivery.
     */
    public final Object target;
    /**
     * Values 0 to 6 pick a specific screen; any other value falls to the default branch.
     */
    public final int kind;

    // kind selects which screen's observer body runs for target
    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0: {
                BookActivity.Companion companion = BookActivity.Companion;
                BookActivity bookActivity = (BookActivity) target;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(bookActivity, "this$0");
                // Only a Success carrying a non-null, non-empty list has an effect: its first book
                // drives the progress and count animation. Loading, Failure and empty results are
                // ignored.
                if (viewState instanceof ViewState.Success) {
                    List list = (List) ((ViewState.Success) viewState).data;
                    boolean z = list == null || list.isEmpty();
                    if (!z) {
                        bookActivity.animateProgressAndCounts(null, (Book) list.get(0));
                    }
                }
                return;
            }
            case 1: {
                int i2 = AddTextToBookDialog.DEFAULT_VALUE;
                AddTextToBookDialog addTextToBookDialog = (AddTextToBookDialog) target;
                ViewState viewState2 = (ViewState) obj;
                Intrinsics.checkNotNullParameter(addTextToBookDialog, "this$0");
                if (viewState2 instanceof ViewState.Loading) {
                    NetworkContentView networkContentView = ((DialogAddTextToBookBinding) addTextToBookDialog.getViewBinding()).networkContentView;
                    Intrinsics.checkNotNullExpressionValue(networkContentView, "viewBinding.networkContentView");
                    networkContentView.showProgress(null);
                    return;
                } else if (viewState2 instanceof ViewState.Success) {
                    List list2 = (List) ((ViewState.Success) viewState2).data;
                    ((DialogAddTextToBookBinding) addTextToBookDialog.getViewBinding()).networkContentView.showContent();
                    // Keep books that are not UserDefault and whose id differs from defaultIndex
                    ArrayList arrayList = new ArrayList();
                    for (Object next : list2) {
                        Book book = (Book) next;
                        boolean z2 = book.getCategory() != ContentType.UserDefault;
                        if (z2) {
                            arrayList.add(next);
                        }
                    }
                    // The second pass drops the book whose id equals getPendingBookId(). With ids
                    // 3, 5 and 7 and a pending id of 5, only 3 and 7 remain; a null pending id
                    // keeps all three.
                    ArrayList arrayList2 = new ArrayList();
                    for (Object next2 : arrayList) {
                        int bookId = ((Book) next2).getBookId();
                        Integer num = addTextToBookDialog.getPendingBookId();
                        boolean z3 = num == null || bookId != num.intValue();
                        if (z3) {
                            arrayList2.add(next2);
                        }
                    }
                    AddTextToBookDialog.BookAdapter adapter = addTextToBookDialog.getAdapter();
                    // The adapter's list is replaced before refresh is called, so the refresh
                    // shows the filtered books.
                    adapter.books = arrayList2;
                    adapter.refresh();
                    return;
                } else if (viewState2 instanceof ViewState.Failure) {
                    NetworkContentView networkContentView2 = ((DialogAddTextToBookBinding) addTextToBookDialog.getViewBinding()).networkContentView;
                    Intrinsics.checkNotNullExpressionValue(networkContentView2, "viewBinding.networkContentView");
                    networkContentView2.showError(null);
                    addTextToBookDialog.showToast(((ViewState.Failure) viewState2).message, 0);
                    return;
                } else {
                    return;
                }
            }
            case 2: {
                ReviewTextDialog reviewTextDialog = (ReviewTextDialog) target;
                CoreTextExtraInfoEntity entity = (CoreTextExtraInfoEntity) obj;
                int i3 = ReviewTextDialog.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(reviewTextDialog, "this$0");
                // A null entity counts as not saved, so the icon falls back to the unsaved string.
                boolean z5 = entity != null && entity.getSaved();
                ((DialogReviewTextBinding) reviewTextDialog.getViewBinding()).tvIconSave.setText(LocaleUtils.getLanguageResources().getString(z5 ? R.string.icon_save_true : R.string.icon_save_false));
                return;
            }
            case 3: {
                int i3 = TextSearchDialog.DEFAULT_STATE;
                TextSearchDialog textSearchDialog = (TextSearchDialog) target;
                ViewState viewState3 = (ViewState) obj;
                Intrinsics.checkNotNullParameter(textSearchDialog, "this$0");
                if (viewState3 instanceof ViewState.Loading) {
                    NetworkContentView networkContentView3 = ((DialogTextSearchBinding) textSearchDialog.getViewBinding()).networkContentView;
                    Intrinsics.checkNotNullExpressionValue(networkContentView3, "viewBinding.networkContentView");
                    networkContentView3.showProgress(null);
                    return;
                } else if (viewState3 instanceof ViewState.Success) {
                    ((DialogTextSearchBinding) textSearchDialog.getViewBinding()).networkContentView.showContent();
                    // Only a null payload leads to the no-result view; non-null data needs no
                    // further work in this branch.
                    if (((ViewState.Success) viewState3).data == null) {
                        textSearchDialog.showNoResult();
                        return;
                    }
                    return;
                } else if (viewState3 instanceof ViewState.Failure) {
                    ((DialogTextSearchBinding) textSearchDialog.getViewBinding()).networkContentView.showContent();
                    return;
                } else {
                    return;
                }
            }
            case 4: {
                int i4 = CplActivity.DEFAULT_STATE;
                CplActivity cplActivity = (CplActivity) target;
                ViewState viewState4 = (ViewState) obj;
                Intrinsics.checkNotNullParameter(cplActivity, "this$0");
                // Only Loading touches the network view here; Success and Failure both go to
                // showLoginSuccess.
                if (viewState4 instanceof ViewState.Loading) {
                    NetworkContentView networkContentView4 = ((ActivityCplBinding) cplActivity.getViewBinding()).networkContentView;
                    Intrinsics.checkNotNullExpressionValue(networkContentView4, "viewBinding.networkContentView");
                    networkContentView4.showProgress(null);
                    return;
                } else if (viewState4 instanceof ViewState.Success) {
                    cplActivity.showLoginSuccess();
                    return;
                } else if (viewState4 instanceof ViewState.Failure) {
                    cplActivity.showLoginSuccess();
                    return;
                } else {
                    return;
                }
            }
            case 5: {
                ProductHistoryFragment.Companion companion = ProductHistoryFragment.Companion;
                ProductHistoryFragment productHistoryFragment = (ProductHistoryFragment) target;
                PagedList model = (PagedList) obj;
                Intrinsics.checkNotNullParameter(productHistoryFragment, "this$0");
                BaseListAdapter itemAdapter = productHistoryFragment.adapter;
                // This throws if the fragment's adapter has not been created yet, so values must
                // arrive only after the adapter is set.
                Intrinsics.checkNotNull(itemAdapter);
                itemAdapter.submitList(model);
                return;
            }
            case 6: {
                TextDetailRootFragment.Companion companion5 = TextDetailRootFragment.Companion;
                TextDetailRootFragment textDetailRootFragment = (TextDetailRootFragment) target;
                ResultWrapper.Success result = (ResultWrapper.Success) obj;
                Intrinsics.checkNotNullParameter(textDetailRootFragment, "this$0");
                // The challenge view is updated first, even with a null result, before the
                // spotlight color is animated.
                textDetailRootFragment.showPronunciationChallenge(result);
                // A present result makes the first of the two spotlight colors the target; a null
                // result makes the second the target.
                boolean z6 = result != null;
                View view = ((FragmentTextDetailRootBinding) textDetailRootFragment.getViewBinding()).flSpotlight;
                Intrinsics.checkNotNullExpressionValue(view, "viewBinding.flSpotlight");
                Drawable background = view.getBackground();
                // The animation starts from the spotlight's current ColorDrawable color. If the
                // background is missing or is not a plain color, the start color is chosen by
                // whether the challenge view is visible (visibility 0 is View.VISIBLE).
                ColorDrawable colorDrawable = background instanceof ColorDrawable ? (ColorDrawable) background : null;
                Integer num2 = colorDrawable == null ? null : Integer.valueOf(colorDrawable.getColor());
                // Start from the current spotlight color, or from the color matching the challenge visibility
                int intValue;
                if (num2 == null) {
                    View clPronunciationChallenge = ((FragmentTextDetailRootBinding) textDetailRootFragment.getViewBinding()).clPronunciationChallenge;
                    Intrinsics.checkNotNullExpressionValue(clPronunciationChallenge, "viewBinding.clPronunciationChallenge");
                    intValue = clPronunciationChallenge.getVisibility() == 0 ? -15062452 : -15450286;
                } else {
                    intValue = num2.intValue();
                }
                int targetColor = z6 ? -15062452 : -15450286;
                // Detach and pause the previous color animation before replacing it
                ValueAnimator animator = textDetailRootFragment.spotlightAnimator;
                if (animator != null) {
                    animator.removeAllListeners();
                    if (animator.isRunning()) {
                        animator.pause();
                    }
                }
                if (textDetailRootFragment.spotlightAnimator != null) {
                    textDetailRootFragment.spotlightAnimator = null;
                }
                // ArgbEvaluator blends each color channel separately from the start color to the
                // target over 360 ms. If the two colors already match, the color stays the same
                // for the whole run.
                ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), intValue, targetColor);
                textDetailRootFragment.spotlightAnimator = colorAnimator;
                Intrinsics.checkNotNull(colorAnimator);
                colorAnimator.setDuration(360L);
                ValueAnimator updateAnimator = textDetailRootFragment.spotlightAnimator;
                Intrinsics.checkNotNull(updateAnimator);
                // Each frame of the color animation is handed to an AnimatorUpdateDispatcher built
                // for this fragment.
                updateAnimator.addUpdateListener(new AnimatorUpdateDispatcher(textDetailRootFragment, 1));
                ValueAnimator startAnimator = textDetailRootFragment.spotlightAnimator;
                Intrinsics.checkNotNull(startAnimator);
                startAnimator.start();
                return;
            }
            // Any kind not listed above, including negative values, treats target as an
            // extra-info binder function.
            default: {
                kotlin.jvm.functions.Function1 extraInfoObserver = (kotlin.jvm.functions.Function1) target;
                VideoExtraInfo videoExtraInfo = (VideoExtraInfo) obj;
                // The emitted value is cast to VideoExtraInfo and passed to the stored function; a
                // null value passes through as null.
                Intrinsics.checkNotNullParameter(extraInfoObserver, "$observer");
                extraInfoObserver.invoke(videoExtraInfo);
                return;
            }
        }
    }

    /**
     * Nothing is checked here; a mismatched kind and target fails only when the first value
     * arrives.
     */
    public ObserverDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
