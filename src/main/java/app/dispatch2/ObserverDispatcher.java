/*
 * One androidx Observer whose reaction is chosen by an integer type fixed at construction, with
 * owner cast to the screen or callback that type expects. Types 0 to 3 react to ViewState values
 * (Loading, Success, Failure) by switching a NetworkContentView or loading dialog, running
 * optional callbacks, showing toasts and dismissing dialogs. Type 4 updates a save icon from a
 * text's extra info, and any other type hands a BookExtraInfo to a Function1. Both fields are
 * final, so each onChanged call handles one value on its own. A type and owner that do not match
 * fail with a ClassCastException on the first delivered value.
 */
package app.dispatch2;

import androidx.appcompat.widget.PostRunnable;
import androidx.lifecycle.Observer;

import account.DeleteUserAccountData;

import app.base.BaseFragment;
import app.base.CoreDialog;
import app.base2.BaseActivity;
import app.book.dialog.MoveTextToBookDialog;
import app.core3.LocaleUtils;
import app.dialog.SelectDictionaryModeDialog;
import app.promotion.PromotionHolder;
import app.tabs2.SettingTabFragment;
import app.tasks2.ActionRunnable;
import app.textdetail.TextDetailRootFragment;

import state.ViewState;

import com.midalia.core.databinding.CoreDialogFetchPronunciationChallengeBinding;
import com.midalia.core.mvvm.model.data.database.extrainfo.CoreTextExtraInfoEntity;
import com.midalia.core.mvvm.model.data.pronunciationchallenge.CoreSimplePronunciationChallengeData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import scroll.ImageScroller;

import org.garratra.dict.R;
import org.garratra.dict.databinding.DialogMoveTextToBookBinding;
import org.garratra.dict.databinding.DialogSelectDictionaryModeBinding;
import org.garratra.dict.databinding.FragmentTabSettingBinding;
import org.garratra.dict.databinding.FragmentTextDetailRootBinding;
import org.garratra.mvvm.model.data.database.user.BookExtraInfo;
import org.garratra.views.network.NetworkContentView;

public final class ObserverDispatcher implements Observer {
    /**
     * Picks the branch in onChanged: 0 to 4 each have their own handling, and every other value
     * falls to the default Function1 branch.
     */
    public final int type;
    /**
     * Receiver of each update, whose required class depends on type; for example, type 1 needs a
     * MoveTextToBookDialog and the default branch needs a Function1.
     */
    public final Object owner;

    /**
     * Stores both values without checking them, so a mismatched type and owner fails only when the
     * first value arrives.
     */
    public ObserverDispatcher(Object obj, int type) {
        this.type = type;
        this.owner = obj;
    }

    /**
     * Handles one emitted value; the ViewState branches test Loading, then Success, then Failure,
     * and any other subclass does nothing.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Used as 0/1 booleans: savedFlag only by type 4 and successFlag only by type 3.
        int savedFlag;
        int successFlag;
        int currentType = this.type;
        switch (currentType) {
            case 0:
                // Pronunciation-challenge fetch: Loading posts a PostRunnable, Success reports to
                // onSuccess, and Failure posts an ActionRunnable and reports to onFailure.
                FetchPronunciationChallengeDialog localFetchPronunciationChallengeDialog = (FetchPronunciationChallengeDialog) this.owner;
                ViewState localViewState = (ViewState) obj;
                int initialState = FetchPronunciationChallengeDialog.INITIAL_STATE;
                // Fails with an exception if owner is null, before the state is inspected; every
                // branch below does the same check.
                Intrinsics.checkNotNullParameter(localFetchPronunciationChallengeDialog, "this$0");
                if (!(localViewState instanceof ViewState.Loading)) {
                    if (localViewState instanceof ViewState.Success) {
                        // onSuccess is optional; when it is null the result is not reported, but
                        // the dismissal and completion steps below still run.
                        Function2 localFunction2 = localFetchPronunciationChallengeDialog.onSuccess;
                        if (localFunction2 != null) {
                            ViewState.Success successState = (ViewState.Success) localViewState;
                            // The id and title both come from the payload, which must be a
                            // CoreSimplePronunciationChallengeData.Data or the cast throws.
                            localFunction2.invoke(((CoreSimplePronunciationChallengeData.Data) successState.data).getId(),
                                    ((CoreSimplePronunciationChallengeData.Data) successState.data).getTitle());
                        }

                        // dismissOnSuccess is called only when autoDismiss is false.
                        if (!localFetchPronunciationChallengeDialog.autoDismiss) {
                            localFetchPronunciationChallengeDialog.dismissOnSuccess();
                        }

                        ((CoreDialogFetchPronunciationChallengeBinding) localFetchPronunciationChallengeDialog.getViewBinding())
                                .networkContentView
                                .post(new ImageScroller(localFetchPronunciationChallengeDialog, 1));

                        // Runs after the callback and after the ImageScroller is queued; View.post
                        // runs that runnable later through the view's message queue, not inline.
                        localFetchPronunciationChallengeDialog.completeSuccess();
                    } else if ((localViewState instanceof ViewState.Failure)) {
                        ((CoreDialogFetchPronunciationChallengeBinding) localFetchPronunciationChallengeDialog.getViewBinding())
                                .networkContentView
                                .post(new ActionRunnable(localFetchPronunciationChallengeDialog, 5));

                        // The ActionRunnable is only queued above, so this callback can run before
                        // that posted work executes.
                        Function2 localFailureFunction2 = localFetchPronunciationChallengeDialog.onFailure;
                        if (localFailureFunction2 != null) {
                            ViewState.Failure failureState = (ViewState.Failure) localViewState;
                            localFailureFunction2.invoke(failureState.code, failureState.message);
                        }

                        // Called whether or not onFailure is set.
                        localFetchPronunciationChallengeDialog.completeFailure();
                    }
                } else {
                    ((CoreDialogFetchPronunciationChallengeBinding) localFetchPronunciationChallengeDialog.getViewBinding())
                            .networkContentView
                            .post(new PostRunnable(localFetchPronunciationChallengeDialog, 9));
                }

                break;
            // Move-text-to-book dialog: Loading calls setLoading(false) and shows a spinner, while
            // Success and Failure both call setLoading(true) and show the content again.
            case 1:
                MoveTextToBookDialog localMoveTextToBookDialog = (MoveTextToBookDialog) this.owner;
                ViewState localViewState2 = (ViewState) obj;
                int initialIndex = MoveTextToBookDialog.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(localMoveTextToBookDialog, "this$0");
                if (!(localViewState2 instanceof ViewState.Loading)) {
                    if ((localViewState2 instanceof ViewState.Success)) {
                        localMoveTextToBookDialog.setLoading(true);
                        ((DialogMoveTextToBookBinding) localMoveTextToBookDialog.getViewBinding())
                                .networkContentView
                                .showContent();

                        // onCompleted is optional and runs only on Success, before the toast and
                        // the dismissal.
                        Function0<Unit> localFunction0 = localMoveTextToBookDialog.onCompleted;
                        if (localFunction0 != null) {
                            localFunction0.invoke();
                        }

                        // The success text is read from LocaleUtils' language resources rather
                        // than from a Context.
                        localMoveTextToBookDialog.showToast(LocaleUtils.getLanguageResources().getString(R.string.dialog_move_text_to_book_success), 0);
                        // The dialog is dismissed only on Success; the Failure branch leaves it
                        // open.
                        localMoveTextToBookDialog.dismissIfShowing();
                        return;
                    } else if (localViewState2 instanceof ViewState.Failure) {
                        localMoveTextToBookDialog.setLoading(true);
                        ((DialogMoveTextToBookBinding) localMoveTextToBookDialog.getViewBinding())
                                .networkContentView
                                .showContent();

                        // Shows the message carried by the Failure state; onCompleted is not
                        // called.
                        localMoveTextToBookDialog.showToast(((ViewState.Failure) localViewState2).message, 0);
                        return;
                    }
                } else {
                    localMoveTextToBookDialog.setLoading(false);
                    NetworkContentView view = ((DialogMoveTextToBookBinding) localMoveTextToBookDialog.getViewBinding()).networkContentView;
                    // Throws, naming the binding property, if the content view is null.
                    Intrinsics.checkNotNullExpressionValue(view, "viewBinding.networkContentView");
                    view.showLoading(null);
                    return;
                }

                // Reached only for a ViewState that is neither Loading, Success nor Failure; the
                // handled cases return early instead.
                break;
            // Dictionary-mode dialog: each state either shows the spinner or restores the content,
            // with Success calling refreshSelection and Failure showing a toast.
            case 2:
                SelectDictionaryModeDialog localSelectDictionaryModeDialog = (SelectDictionaryModeDialog) this.owner;
                ViewState localViewState3 = (ViewState) obj;
                int defaultMode = SelectDictionaryModeDialog.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(localSelectDictionaryModeDialog, "this$0");
                if (localViewState3 instanceof ViewState.Loading) {
                    NetworkContentView view = ((DialogSelectDictionaryModeBinding) localSelectDictionaryModeDialog.getViewBinding()).networkContentView;
                    Intrinsics.checkNotNullExpressionValue(view, "viewBinding.networkContentView");
                    view.showLoading(null);
                    return;
                } else if (localViewState3 instanceof ViewState.Success) {
                    ((DialogSelectDictionaryModeBinding) localSelectDictionaryModeDialog.getViewBinding()).networkContentView.showContent();
                    // Refreshes the selection only after the content view is visible again.
                    localSelectDictionaryModeDialog.refreshSelection();
                    return;
                } else if (localViewState3 instanceof ViewState.Failure) {
                    ((DialogSelectDictionaryModeBinding) localSelectDictionaryModeDialog.getViewBinding()).networkContentView.showContent();
                    localSelectDictionaryModeDialog.showToast(((ViewState.Failure) localViewState3).message, 0);
                    return;
                }

                // Reached only for a ViewState subclass other than the three handled ones.
                break;
            // Settings tab during account deletion: the loading dialog is shown on Loading and
            // dismissed on Success or Failure.
            case 3:
                SettingTabFragment localSettingTabFragment = (SettingTabFragment) this.owner;
                ViewState localViewState4 = (ViewState) obj;
                SettingTabFragment.Companion localCompanion = SettingTabFragment.Companion;
                Intrinsics.checkNotNullParameter(localSettingTabFragment, "this$0");
                if (localViewState4 instanceof ViewState.Loading) {
                    // The loading dialog may be absent, so each state checks for null before
                    // showing or dismissing it.
                    CoreDialog localCoreDialog = localSettingTabFragment.getLoadingDialog();
                    if (localCoreDialog != null) {
                        localCoreDialog.showDialog();
                    }
                } else if (localViewState4 instanceof ViewState.Success) {
                    // The payload is cast before any dialog work, so a payload of the wrong type
                    // throws here.
                    DeleteUserAccountData localDeleteUserAccountData = (DeleteUserAccountData)
                            ((ViewState.Success) localViewState4).data;

                    CoreDialog localCoreDialog2 = localSettingTabFragment.getLoadingDialog();
                    if (localCoreDialog2 != null) {
                        localCoreDialog2.dismissIfShowing();
                    }

                    // If deleteUserAccountDialog is still null, the else branch throws
                    // UninitializedPropertyAccessException and the refresh, toast and scroll are
                    // skipped.
                    app.account.DeleteAccountDialog localDismissibleDialog = localSettingTabFragment.deleteUserAccountDialog;
                    if (localDismissibleDialog != null) {
                        localDismissibleDialog.dismissIfShowing();

                        DeleteUserAccountData.Data localData = localDeleteUserAccountData.getData();

                        // Counts as success only when the inner data is present and reports true;
                        // data present with success true gives successFlag 1, and null data gives
                        // 0.
                        if (localData != null && localData.getSuccess() == true) {
                            successFlag = 1;
                        } else {
                            successFlag = 0;
                        }

                        // On success getSessionStore() must be a PromotionHolder, which is
                        // refreshed.
                        if (successFlag != 0) {
                            ((PromotionHolder) localSettingTabFragment.getSessionStore()).refresh();
                        } else {
                            // Shows a bad-request message; after either outcome the scroll view is
                            // reset to (0, 0).
                            localSettingTabFragment.showToast(LocaleUtils.getLanguageResources().getString(R.string.common_network_error_bad_request));
                        }

                        ((FragmentTabSettingBinding) localSettingTabFragment.getBinding()).scrollView.scrollTo(0, 0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("deleteUserAccountDialog");
                        throw null;
                    }
                } else if (localViewState4 instanceof ViewState.Failure) {
                    // Failure only hides the loading dialog; it shows no toast and leaves the
                    // delete dialog as it is.
                    CoreDialog localCoreDialog3 = localSettingTabFragment.getLoadingDialog();
                    if (localCoreDialog3 != null) {
                        localCoreDialog3.dismissIfShowing();
                    }
                }

                break;
            // Text detail screen: the value here is a CoreTextExtraInfoEntity, not a ViewState.
            case 4:
                BaseFragment localTextDetailRootFragment = (TextDetailRootFragment) this.owner;
                CoreTextExtraInfoEntity localCoreTextExtraInfoEntity = (CoreTextExtraInfoEntity) obj;
                TextDetailRootFragment.Companion localCompanion2 = TextDetailRootFragment.Companion;
                Intrinsics.checkNotNullParameter(localTextDetailRootFragment, "this$0");
                // A null entity counts as not saved, so the icon shows icon_save_false; only
                // getSaved() being true selects icon_save_true.
                if (localCoreTextExtraInfoEntity != null && localCoreTextExtraInfoEntity.getSaved()) {
                    savedFlag = 1;
                } else {
                    savedFlag = 0;
                }

                ((FragmentTextDetailRootBinding) localTextDetailRootFragment.getBinding())
                        .tvIconSave
                        .setText(LocaleUtils.getLanguageResources()
                                .getString(savedFlag != 0 ? R.string.icon_save_true : R.string.icon_save_false));

                break;
            // Every type outside 0 to 4 ends up here; owner must be a Function1 and the value a
            // BookExtraInfo, and a null value is passed on as is.
            default:
                Function1 localFunction1 = (Function1) this.owner;
                BookExtraInfo localBookExtraInfo = (BookExtraInfo) obj;
                Intrinsics.checkNotNullParameter(localFunction1, "$observer");
                // Forwards the value unchanged; the owner decides what to do with it.
                localFunction1.invoke(localBookExtraInfo);
        }
    }
}
