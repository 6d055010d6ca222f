/*
 * Dispatches observed changes to one screen handler, picked by the kind fixed at construction,
 * with each branch casting target and value to its own types. Book lists, the delete-book dialog
 * and the search history react to a ViewState. The save icon reacts to a CoreTextExtraInfoEntity,
 * the detail root to a Boolean and the saved-texts list to a query String. The default branch
 * hands a CaptionDetailExtraInfo to a Function1. Kind and target are never checked against each
 * other, so a wrong pairing fails with a ClassCastException at the first change.
 */
package observers;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseView;
import app.base.StateView;
import app.base2.BaseActivity;
import app.book.dialog.DeleteBookDialog;
import app.caption.ui.CaptionListAdapter;
import app.core3.AppInfo;
import app.core3.LocaleUtils;
import app.core3.ViewUtils;
import app.history2.SearchHistoryAdapter;
import app.search.SearchListFragment;
import state.ViewState;
import app.text.data.SearchHistoryData;
import app.textdetail.SavedTextsFragment;
import app.textdetail.TextDetailRootFragment;
import app.viewmodel5.ContentViewModel;

import books.Book;

import com.midalia.core.mvvm.model.data.database.extrainfo.CoreTextExtraInfoEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import org.garratra.constant.Constant;
import org.garratra.dict.R;
import org.garratra.dict.databinding.DialogDeleteBookBinding;
import org.garratra.dict.databinding.DialogSimplePromoteBinding;
import org.garratra.dict.databinding.FragmentSearchListBinding;
import org.garratra.dict.databinding.ViewBlockBookMyBookBinding;
import org.garratra.dict.databinding.ViewBlockMimeTecBinding;
import org.garratra.mvvm.model.data.database.user.CaptionDetailExtraInfo;
import org.garratra.mvvm.view.block.book.MyBookBlockView;
import org.garratra.mvvm.view.block.home.MimeTecBlockView;
import org.garratra.views.network.NetworkContentView;
import org.garratra.views.network.SectionNetworkContentView;

// Shared observer; kind selects which screen's handler receives the value.
public final class StateObserver implements Observer {
    /**
     * Values 0 to 6 pick a screen handler below; any other value reaches the default branch, which
     * expects a Function1 target.
     */
    public final int kind;
    /**
     * Every branch casts this before use; only the default branch treats it as a Function1.
     */
    public final Object target;

    @Override
    public final void onChanged(Object value) {
        int i = this.kind;
        switch(i) {
            case 0:{
                // Kind 0 keeps the my-books block in step with a ViewState and asks for a layout
                // pass first on every state.
                MyBookBlockView this$0 = (MyBookBlockView) this.target;
                ViewState state = (ViewState) value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (state instanceof ViewState.Loading) {
                    this$0.requestLayout();
                    // Loading and Failure act only while the section is not already showing
                    // content, so an update that arrives with books on screen leaves the section
                    // in its content state.
                    if (!(((ViewBlockBookMyBookBinding)this$0.getViewBinding()).sectionNetworkContentView.state == StateView.State.OnContent)) {

                        Iterator localIterator = this$0.getViews().iterator();
                        while(localIterator.hasNext()) {
                            Object localObject2 = localIterator.next();
                            View view = (View)localObject2;
                            ViewUtils.setVisible(view, true);
                        }
                        SectionNetworkContentView
                                sectionNetworkContentView = ((ViewBlockBookMyBookBinding)this$0.getViewBinding()).sectionNetworkContentView;
                        Intrinsics.checkNotNullExpressionValue(sectionNetworkContentView,
                                "viewBinding.sectionNetworkContentView");
                        sectionNetworkContentView.showLoading(null);
                        // The list is not replaced here. Removing and reinserting the current
                        // count re-announces the same rows; for example, 4 books give a removal of
                        // 4 and an insertion call with 4.
                        MyBookBlockView.BookAdapter bookAdapter = this$0.getBookAdapter();
                        if (bookAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bookAdapter");
                            throw null;
                        }
                        int itemCount;
                        itemCount = bookAdapter.getItemCount();
                        bookAdapter.notifyRangeRemoved(0, itemCount);
                        itemCount = bookAdapter.getItemCount();
                        bookAdapter.notifyRangeInserted(itemCount);

                    }
                } else if (state instanceof ViewState.Success) {
                    this$0.requestLayout();
                    ((ViewBlockBookMyBookBinding)this$0.getViewBinding())
                            .sectionNetworkContentView.showContent();
                    MyBookBlockView.BookAdapter bookAdapter = this$0.getBookAdapter();
                    if (bookAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bookAdapter");
                        throw null;
                    }
                    List books = (List)((ViewState.Success)state).data;
                    // A Success holding a null list throws here, before the adapter is touched.
                    Intrinsics.checkNotNullParameter(books ,"books");
                    // The old count goes into the removal and the count after assigning the new
                    // list goes into the insertion, the same reset the block uses on every state.
                    int itemCount = bookAdapter.getItemCount();
                    bookAdapter.notifyRangeRemoved(0, itemCount);
                    bookAdapter.books = books;
                    itemCount = bookAdapter.getItemCount();
                    bookAdapter.notifyRangeInserted(itemCount);
                } else if (state instanceof ViewState.Failure) {
                    this$0.requestLayout();
                    if (!(((ViewBlockBookMyBookBinding)this$0.getViewBinding()).sectionNetworkContentView.state == StateView.State.OnContent)) {

                        Iterator localIterator = this$0.getViews().iterator();
                        while(localIterator.hasNext()) {
                            Object localObject = localIterator.next();
                            View view = (View)localObject;
                            ViewUtils.setVisible(view, true);
                        }

                        SectionNetworkContentView sectionNetworkContentView = ((ViewBlockBookMyBookBinding)this$0.getViewBinding()).sectionNetworkContentView;
                        String message = ((ViewState.Failure)state).message;
                        // A missing failure message throws at this point, after the child views
                        // have already been made visible.
                        Intrinsics.checkNotNull(message);
                        sectionNetworkContentView.showRetry(message);
                        MyBookBlockView.BookAdapter bookAdapter = this$0.getBookAdapter();
                        if (bookAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bookAdapter");
                            throw null;
                        }
                        int itemCount = bookAdapter.getItemCount();
                        bookAdapter.notifyRangeRemoved(0, itemCount);
                        itemCount = bookAdapter.getItemCount();
                        bookAdapter.notifyRangeInserted(itemCount);
                    }

                }
                return;
            }


            case 1: {
                // Kind 1 sets the save icon text on a MimeTec block. The target is held as a
                // BaseView, and its binding is cast to ViewBlockMimeTecBinding.
                BaseView this$0 = (MimeTecBlockView) this.target;
                CoreTextExtraInfoEntity entity = (CoreTextExtraInfoEntity) value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                boolean saved;
                // A null entity counts as not saved.
                if (entity != null) {
                    saved = (boolean)entity.getSaved();
                } else {
                    saved = false;
                }
                // The icon glyph comes from the localized resources, using the saved or the
                // unsaved string id.
                CharSequence value1 = (CharSequence)LocaleUtils.getLanguageResources().getString(saved ? R.string.icon_save_true : R.string.icon_save_false);
                ((ViewBlockMimeTecBinding)this$0.getViewBinding()).tvIconSave.setText(value1);
                return;
            }

            case 2: {
                // Kind 2 drives the delete-book dialog through loading, success and failure.
                DeleteBookDialog this$0 = (DeleteBookDialog) this.target;
                ViewState state = (ViewState) value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (state instanceof ViewState.Loading) {
                    NetworkContentView
                            networkContentView = ((DialogDeleteBookBinding)this$0.getViewBinding()).networkContentView;
                    Intrinsics.checkNotNullExpressionValue(networkContentView, "viewBinding.networkContentView");
                    networkContentView.showLoading(null);
                } else if (state instanceof ViewState.Success) {
                    // On success a set callback receives the book id before the content view
                    // returns and the dialog is dismissed. If a callback is set and the book is
                    // null, checkNotNull throws instead.
                    Function1 onDeleted = this$0.onDeleted;
                    if (onDeleted != null) {
                        Book book = this$0.book;
                        Intrinsics.checkNotNull(book);
                        onDeleted.invoke(book.getBookId());
                    }

                    ((DialogDeleteBookBinding)this$0.getViewBinding())
                            .networkContentView.showContent();
                    this$0.dismissIfShowing();
                } else if (state instanceof ViewState.Failure) {
                    ((DialogDeleteBookBinding)this$0.getViewBinding())
                            .networkContentView.showContent();
                    // Failure leaves the dialog open and shows the message as a toast.
                    this$0.showToast(((ViewState.Failure)state).message, 0);
                }
                return;
            }

            case 3: {
                // Nothing builds kind 3 (a PromoteDialog target); its body is dropped.
                return;
            }

            case 4: {
                // Kind 4 handles search history. Loading and Failure only call
                // AppInfo.getClassName, while Success scrolls the history list to the top and
                // swaps in the new items.
                SearchListFragment this$0 = (SearchListFragment) this.target;
                ViewState state = (ViewState) value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (state instanceof ViewState.Loading) {
                    AppInfo.getClassName(this$0);
                } else if (state instanceof ViewState.Success) {
                    RecyclerView.LayoutManager layoutManager = (
                            (FragmentSearchListBinding)this$0.getViewBinding())
                            .rvSearchHistory.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.scrollToPosition(0);
                    }
                    SearchHistoryAdapter historyAdapter = this$0.historyAdapter;
                    // The payload is read only when a history adapter exists, so a missing adapter
                    // never dereferences the SearchHistoryData.
                    if (historyAdapter != null) {
                        SearchHistoryData data = (SearchHistoryData)((ViewState.Success)state).data;
                        historyAdapter.items = data.getData();
                        historyAdapter.refresh();
                    }
                } else if (state instanceof ViewState.Failure) {
                    AppInfo.getClassName(this$0);
                }
                return;
            }

            case 5: {
                // Kind 5 forwards the Boolean to the fragment's onVisibilityChanged callback when
                // one is set.
                TextDetailRootFragment this$0 = (TextDetailRootFragment) this.target;
                Boolean isBlurred = (Boolean) value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Function1 onVisibilityChanged = this$0.onVisibilityChanged;
                if (onVisibilityChanged != null) {
                    // A null Boolean fails this check instead of reaching the callback.
                    Intrinsics.checkNotNullExpressionValue(isBlurred, "it");
                    onVisibilityChanged.invoke(isBlurred);
                }
                return;
            }

            case 6: {
                // Kind 6 applies a new query to the saved-texts adapter. When a view model exists,
                // it also turns the query into a search URL that is set as the model's query
                // value.
                SavedTextsFragment this$0 = (SavedTextsFragment) this.target;
                String query = (String) value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                CaptionListAdapter captionListAdapter = this$0.adapter;
                // The adapter and the view model are checked separately, so either update can run
                // without the other.
                if (captionListAdapter != null) {
                    captionListAdapter.setQuery(query);
                }

                ContentViewModel viewModel = this$0.videoViewModel;
                if (viewModel != null) {
                    Constant constant = (Constant) this$0.getConstant();
                    // A null query throws here only when a view model is present, and by then the
                    // adapter above has already received it.
                    Intrinsics.checkNotNullExpressionValue(query, "it");
                    String searchUrl = constant.buildSearchUrl(query);
                    AppInfo.getClassName(viewModel);
                    viewModel.getQuery().setValue(searchUrl);
                    System.gc();
                }
                return;
            }


            default: {
                Function1 observer = (Function1) this.target;
                // The value is cast to CaptionDetailExtraInfo and passed unchanged to the
                // Function1 target.
                CaptionDetailExtraInfo info = (CaptionDetailExtraInfo) value;
                Intrinsics.checkNotNullParameter(observer, "$observer");
                observer.invoke(info);
                return;
            }
        }
    }

    /**
     * Target comes first and kind second, the reverse of the field order.
     */
    public StateObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
