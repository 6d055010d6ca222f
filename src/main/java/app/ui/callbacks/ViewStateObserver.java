/*
 * A LiveData observer that routes values to six screens. The constructor fixes a target and a
 * kind, and onChanged casts both to the types that kind's branch expects, as MultiStateObserver
 * does. Kinds 0, 2 and 3 take ViewState values, kind 1 and the default take PagedList pages for
 * list adapters, and kind 4 takes a Boolean loading flag. A kind that does not match its target or
 * its observed data throws ClassCastException on the first value.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;


import app.book.dialog.DeleteTextFromBookDialog;

import app.book.ui.BookTextListFragment;

import app.core3.AppInfo;
import app.core3.LocaleUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import dictionary.adapters.BaseListAdapter;
import androidx.paging.PagedList;

import java.util.List;

import org.garratra.dict.R;
import org.garratra.dict.databinding.DialogDeleteTextFromBookBinding;
import org.garratra.dict.databinding.DialogReportBinding;
import org.garratra.dict.databinding.ViewBlockLatestSavedTextsBinding;
import org.garratra.mvvm.view.block.home.LatestSavedTextsBlockView;

import app.dialog.ReportDialog;

import state.ViewState;

import textcard2.MiniTextCardAdapter;

import app.textdetail.SavedTextsFragment;
import app.textdetail.TextDetailRootFragment;

import kotlin.Unit;

// Forwards observed values to one of several screens, chosen by kind.
public final class ViewStateObserver implements Observer {

  public final int kind;
  public final Object target;

  public ViewStateObserver(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object obj) {
      switch (kind) {
      case 0:
          LatestSavedTextsBlockView latestSavedTextsBlockView = (LatestSavedTextsBlockView) target;
          ViewState viewState = (ViewState) obj;
          int i10 = LatestSavedTextsBlockView.DEFAULT_FLAG;
          Intrinsics.checkNotNullParameter(latestSavedTextsBlockView, "this$0");
          // Every state goes through showContentState first; Success then also fills the adapter.
          latestSavedTextsBlockView.showContentState(viewState);
          if (viewState instanceof ViewState.Success) {
              List list = (List) ((ViewState.Success) viewState).data;
              MiniTextCardAdapter miniTextCardAdapter = latestSavedTextsBlockView.savedTextsAdapter;
              // Unlike the other branches, a missing adapter here is skipped silently and the
              // items are dropped.
              if (miniTextCardAdapter != null) {
                  miniTextCardAdapter.setItems(list);
              }
              // This runs after showContentState, so a null or empty list ends on the no-result
              // view.
              if (list == null || list.isEmpty()) {
                  ((ViewBlockLatestSavedTextsBinding) latestSavedTextsBlockView.getViewBinding()).sectionNetworkContentView.showNoResult();
              }
          }
          break;
      case 1:
          BookTextListFragment bookTextListFragment = (BookTextListFragment) target;
          PagedList itemModel = (PagedList) obj;
          BookTextListFragment.Companion companion = BookTextListFragment.Companion;
          Intrinsics.checkNotNullParameter(bookTextListFragment, "this$0");
          BaseListAdapter itemAdapter = bookTextListFragment.adapter;
          // The fragment must create its adapter before the first page arrives; otherwise this
          // throws UninitializedPropertyAccessException.
          if (itemAdapter == null) {
              Intrinsics.throwUninitializedPropertyAccessException("adapter");
              throw null;
          }
          itemAdapter.submitList(itemModel);
          break;
      case 2:
          DeleteTextFromBookDialog deleteTextFromBookDialog = (DeleteTextFromBookDialog) target;
          ViewState viewState2 = (ViewState) obj;
          int i11 = DeleteTextFromBookDialog.UNSET_ID;
          Intrinsics.checkNotNullParameter(deleteTextFromBookDialog, "this$0");
          if (viewState2 instanceof ViewState.Loading) {
              // Actions stay disabled while the delete runs, and they are enabled again on both
              // Success and Failure.
              deleteTextFromBookDialog.setActionsEnabled(false);
              ((DialogDeleteTextFromBookBinding) deleteTextFromBookDialog.getDialogBinding()).networkContentView.showProgress(null);
          } else if (viewState2 instanceof ViewState.Success) {
              deleteTextFromBookDialog.setActionsEnabled(true);
              ((DialogDeleteTextFromBookBinding) deleteTextFromBookDialog.getDialogBinding()).networkContentView.showContent();
              // The dismiss callback runs before the success toast and before the dialog closes
              // itself.
              Function0<Unit> function0 = deleteTextFromBookDialog.onDismissRequest;
              if (function0 != null) {
                  function0.invoke();
              }
              deleteTextFromBookDialog.showToast(LocaleUtils.getLanguageResources().getString(R.string.dialog_delete_text_from_book_success), android.widget.Toast.LENGTH_SHORT);
              deleteTextFromBookDialog.dismissIfShowing();
          } else if (viewState2 instanceof ViewState.Failure) {
              deleteTextFromBookDialog.setActionsEnabled(true);
              ((DialogDeleteTextFromBookBinding) deleteTextFromBookDialog.getDialogBinding()).networkContentView.showContent();
              deleteTextFromBookDialog.showToast(((ViewState.Failure) viewState2).message, android.widget.Toast.LENGTH_SHORT);
          }
          break;
      case 3:
          ReportDialog reportDialog = (ReportDialog) target;
          ViewState viewState3 = (ViewState) obj;
          int i12 = ReportDialog.ZERO_CODE;
          Intrinsics.checkNotNullParameter(reportDialog, "this$0");
          if (viewState3 instanceof ViewState.Loading) {
              ((DialogReportBinding) reportDialog.getDialogBinding()).networkContentView.showProgress(null);
          } else if (viewState3 instanceof ViewState.Success) {
              // On success the mail field is refilled from the account and the content is cleared
              // before the toast. Any exception in these steps is swallowed, and the dialog is
              // dismissed either way.
              try {
                  ((DialogReportBinding) reportDialog.getDialogBinding()).networkContentView.showContent();
                  ((DialogReportBinding) reportDialog.getDialogBinding()).mailEditText.setText(reportDialog.getCoreAccount().getEmail());
                  ((DialogReportBinding) reportDialog.getDialogBinding()).contentEditText.setText(null);
                  reportDialog.showToast(LocaleUtils.getLanguageResources().getString(R.string.dialog_report_success), android.widget.Toast.LENGTH_SHORT);
                  reportDialog.dismiss();
              } catch (Exception e) {
                  reportDialog.dismiss();
              }
          } else if (viewState3 instanceof ViewState.Failure) {
              ((DialogReportBinding) reportDialog.getDialogBinding()).networkContentView.showContent();
              reportDialog.showToast(((ViewState.Failure) viewState3).message, android.widget.Toast.LENGTH_SHORT);
          }
          break;
      case 4:
          TextDetailRootFragment textDetailRootFragment = (TextDetailRootFragment) target;
          Boolean bool = (Boolean) obj;
          TextDetailRootFragment.Companion companion2 = TextDetailRootFragment.Companion;
          Intrinsics.checkNotNullParameter(textDetailRootFragment, "this$0");
          AppInfo.getClassName(textDetailRootFragment);
          // With no listener set, the loading flag is dropped.
          Function1<? super Boolean, Unit> function12 = textDetailRootFragment.onLoadingChanged;
          if (function12 != null) {
              // A null Boolean throws NullPointerException here, before the listener is called.
              Intrinsics.checkNotNullExpressionValue(bool, "it");
              function12.invoke(bool);
          }
          break;
      default:
          SavedTextsFragment savedTextsFragment = (SavedTextsFragment) target;
          PagedList itemModel2 = (PagedList) obj;
          int i13 = SavedTextsFragment.INITIAL_INDEX;
          Intrinsics.checkNotNullParameter(savedTextsFragment, "this$0");
          BaseListAdapter itemAdapter2 = savedTextsFragment.adapter;
          // Unlike kind 1, a missing adapter here throws NullPointerException rather than
          // UninitializedPropertyAccessException.
          Intrinsics.checkNotNull(itemAdapter2);
          itemAdapter2.submitList(itemModel2);
          break;
      }
  }
}
