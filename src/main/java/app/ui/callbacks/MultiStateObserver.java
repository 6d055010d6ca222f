/*
 * One LiveData observer class serves seven screens. The constructor stores a target and an integer
 * kind, and onChanged casts both the target and the emitted value to the types that kind expects.
 * Kinds 0, 1, 2 and 5 receive ViewState values and switch the target's network content view
 * between progress, content and retry or a toast. Kinds 3 and 4 receive strings, and any other
 * kind hands a RealmResults to a TextDetailRootFragment. The casts are unchecked, so the kind
 * chosen at construction must match both the target and the observed data, or the first emission
 * throws ClassCastException.
 */
package app.ui.callbacks;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;


import app.book.dialog.AddBookDialog;
import app.book.dialog.RenameBookDialog;

import books.Book;

import com.midalia.core.view.player.CoreTextPlayer;

import app.core3.AppInfo;
import app.core3.ViewUtils;

import course.model.CourseResponse;

import app.dialog2.ReviewTextDialog;
import app.dialog2.TextSearchDialog;

import kotlin.jvm.functions.Function0;

import app.image2.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.garratra.dict.R;
import org.garratra.dict.databinding.ActivityCplBinding;
import org.garratra.dict.databinding.DialogAddBookBinding;
import org.garratra.dict.databinding.DialogRenameBookBinding;
import org.garratra.dict.databinding.DialogReviewTextBinding;
import org.garratra.dict.databinding.DialogTextSearchBinding;
import org.garratra.dict.databinding.ViewBlockEvraNorBinding;
import org.garratra.mvvm.view.block.home.EvraNorBlockView;
import org.garratra.mvvm.view.login.CplActivity;

import scroll.ImageScroller;

import state.ViewState;

import text.StringUtils;

import app.textdetail.TextDetailRootFragment;

import kotlin.Unit;

import app.evranor.EvraNorData;

// Forwards observed values to one of several screens, chosen by kind.
public final class MultiStateObserver implements Observer {

  /**
   * Picks the branch of onChanged; it is final, so one instance handles the same screen for its
   * whole life.
   */
  public final int kind;
  /**
   * Its runtime type must be the one the kind's branch casts to.
   */
  public final Object target;

  public MultiStateObserver(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object obj) {
      switch (kind) {
      case 0:
          EvraNorBlockView view = (EvraNorBlockView) target;
          ViewState viewState = (ViewState) obj;
          int defaultFlag = EvraNorBlockView.DEFAULT_FLAG;
          Intrinsics.checkNotNullParameter(view, "this$0");
          // Loading and Failure both make the block and its child views visible first, so a block
          // hidden by an earlier empty result appears again.
          if (viewState instanceof ViewState.Loading) {
              for (View childView : view.childViews) {
                  ViewUtils.setVisible(childView, true);
              }

              ViewUtils.setVisible(view, true);
              ((ViewBlockEvraNorBinding) view.getViewBinding()).sectionNetworkContentView.showProgress(null);
          } else if (viewState instanceof ViewState.Failure) {
              for (View childView : view.childViews) {
                  ViewUtils.setVisible(childView, true);
              }

              ViewUtils.setVisible(view, true);
              ((ViewBlockEvraNorBinding) view.getViewBinding()).sectionNetworkContentView.showRetry(((ViewState.Failure) viewState).message);
          } else if (viewState instanceof ViewState.Success) {
              ((ViewBlockEvraNorBinding) view.getViewBinding()).sectionNetworkContentView.showContent();
              List<EvraNorData.EvraNorItem> list2 = (List<EvraNorData.EvraNorItem>) ((ViewState.Success) viewState).data;
              // An empty list hides the block and every child view instead of showing an empty
              // carousel.
              if (!list2.isEmpty()) {
                  // The new list replaces view.items before the adapter is told its data changed.
                  view.items = list2;
                  RecyclerView.Adapter adapter = view.imagesAdapter;
                  // The adapter must be created before the first Success arrives; otherwise an
                  // UninitializedPropertyAccessException is thrown here.
                  if (adapter == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("imagesAdapter");
                      throw null;
                  }
                  adapter.notifyDataSetChanged();
                  // A single item gets neither the starting offset nor the posted scroller.
                  if (list2.size() > 1) {
                      // 2500 rounded down to a multiple of the item count
                      int tick = 2500 / list2.size();
                      // For example, with 3 items tick is 833 and size is 2499, and with 7 items
                      // tick is 357 and size is 2499; either way the start position divides evenly
                      // by the item count. The ImageScroller is posted to the RecyclerView's
                      // queue, so it runs after this scroll request, not before.
                      int size = list2.size() * tick;
                      AppInfo.getClassName(view);
                      ((ViewBlockEvraNorBinding) view.getViewBinding()).recyclerView.scrollToPosition(size);
                      ((ViewBlockEvraNorBinding) view.getViewBinding()).recyclerView.post(new ImageScroller(view, 3));
                  }
              } else {
                  for (View childView : view.childViews) {
                      ViewUtils.setVisible(childView, false);
                  }
                  ViewUtils.setVisible(view, false);
              }
          }
          break;
      case 1:
          AddBookDialog dialog = (AddBookDialog) target;
          ViewState viewState2 = (ViewState) obj;
          int i12 = AddBookDialog.defaultValue;
          Intrinsics.checkNotNullParameter(dialog, "this$0");
          if (viewState2 instanceof ViewState.Loading) {
              ((DialogAddBookBinding) dialog.getDialogBinding()).networkContentView.showProgress(null);
          } else if (viewState2 instanceof ViewState.Success) {
              // On success the dismiss callback, if set, runs before the content view is restored
              // and the dialog closes.
              Function0<Unit> function0 = dialog.dismissAction;
              if (function0 != null) {
                  function0.invoke();
              }
              ((DialogAddBookBinding) dialog.getDialogBinding()).networkContentView.showContent();
              dialog.dismissIfShowing();
          } else if (viewState2 instanceof ViewState.Failure) {
              ((DialogAddBookBinding) dialog.getDialogBinding()).networkContentView.showContent();
              // On failure the dialog stays open and shows the message as a short toast.
              dialog.showToast(((ViewState.Failure) viewState2).message, android.widget.Toast.LENGTH_SHORT);
          }
          break;
      case 2:
          RenameBookDialog renameBookDialog = (RenameBookDialog) target;
          ViewState viewState3 = (ViewState) obj;
          int i13 = RenameBookDialog.DEFAULT_INDEX;
          Intrinsics.checkNotNullParameter(renameBookDialog, "this$0");
          if (viewState3 instanceof ViewState.Loading) {
              ((DialogRenameBookBinding) renameBookDialog.getDialogBinding()).networkContentView.showProgress(null);
          } else if (viewState3 instanceof ViewState.Success) {
              // The new title is read back from the edit text when success arrives, trimmed,
              // rather than taken from the emitted value.
              String obj2 = StringUtils.trim(((DialogRenameBookBinding) renameBookDialog.getDialogBinding()).bookTitleEditText.getText().toString()).toString();
              if (renameBookDialog.onRenamed != null) {
                  Book book = renameBookDialog.book;
                  // If onRenamed is set, book must also be set, or this throws
                  // NullPointerException.
                  Intrinsics.checkNotNull(book);
                  renameBookDialog.onRenamed.invoke(book.getBookId(), obj2);
              }
              ((DialogRenameBookBinding) renameBookDialog.getDialogBinding()).networkContentView.showContent();
              renameBookDialog.dismissIfShowing();
          } else if (viewState3 instanceof ViewState.Failure) {
              ((DialogRenameBookBinding) renameBookDialog.getDialogBinding()).networkContentView.showContent();
              renameBookDialog.showToast(((ViewState.Failure) viewState3).message, android.widget.Toast.LENGTH_SHORT);
          }
          break;
      case 3:
          ReviewTextDialog reviewTextDialog = (ReviewTextDialog) target;
          // Here the observed value is a plain String, which replaces the dialog's text.
          String str = (String) obj;
          int i14 = ReviewTextDialog.defaultIndex;
          Intrinsics.checkNotNullParameter(reviewTextDialog, "this$0");
          ((DialogReviewTextBinding) reviewTextDialog.getDialogBinding()).tvText.setText(str);
          break;
      case 4:
          TextSearchDialog textSearchDialog = (TextSearchDialog) target;
          String str2 = (String) obj;
          int i15 = TextSearchDialog.DEFAULT_STATE;
          Intrinsics.checkNotNullParameter(textSearchDialog, "this$0");
          CoreTextPlayer coreTextPlayer = ((DialogTextSearchBinding) textSearchDialog.getDialogBinding()).pronounceUsPlayer;
          // A null string fails this check before it reaches the player; only the string is passed
          // to initTts.
          Intrinsics.checkNotNullExpressionValue(str2, "it");
          Intrinsics.checkNotNullExpressionValue(Locale.US, "US");
          coreTextPlayer.initTts(str2);
          break;
      case 5:
          CplActivity activity = (CplActivity) target;
          ViewState viewState4 = (ViewState) obj;
          int defaultPosition = CplActivity.DEFAULT_POSITION;
          Intrinsics.checkNotNullParameter(activity, "this$0");
          if (viewState4 instanceof ViewState.Loading) {
              ((ActivityCplBinding) activity.getActivityBinding()).networkContentView.showProgress(null);
          } else if (viewState4 instanceof ViewState.Success) {
              CourseResponse data = (CourseResponse) ((ViewState.Success) viewState4).data;
              List<CourseResponse.Course> courses = data.getCourses();
              Intrinsics.checkNotNull(courses);
              boolean isEmpty = courses.isEmpty();
              // An empty course list skips all screen setup and goes straight to showLoginSuccess,
              // the same as a Failure.
              if (isEmpty) {
                  activity.showLoginSuccess();
              } else if (!isEmpty) {
                  ((ActivityCplBinding) activity.getActivityBinding()).networkContentView.showContent();

                  List<CourseResponse.Course> courses2 = data.getCourses();
                  Intrinsics.checkNotNull(courses2);
                  // The first course becomes the selected one and fills the title, description,
                  // logo and privacy checkbox.
                  activity.selectedCourseType = courses2.get(0);
                  ((ActivityCplBinding) activity.getActivityBinding()).tvTitle.setText(activity.selectedCourseType.getAttributes().getTitle());
                  // Newlines become <br> before Html.fromHtml, because HTML parsing would
                  // otherwise collapse them; a null description shows as an empty string.
                  String description = activity.selectedCourseType.getAttributes().getDescription();
                  ((ActivityCplBinding) activity.getActivityBinding()).tvDescription.setText(Html.fromHtml(description == null ? "" : description.replace("\n", "<br>")).toString());
                  ImageLoader imageLoader = activity.getImageLoader();
                  String imageUrl = activity.selectedCourseType.getAttributes().getImageUrl();
                  // A course without an image URL throws NullPointerException here.
                  Intrinsics.checkNotNull(imageUrl);
                  ImageView ivLogo = ((ActivityCplBinding) activity.getActivityBinding()).ivLogo;
                  Intrinsics.checkNotNullExpressionValue(ivLogo, "viewBinding.ivLogo");
                  imageLoader.loadUrl(imageUrl, ivLogo, 0, 0, 0, true, null, null, null, null);
                  String link = activity.selectedCourseType.getAttributes().getPrivacy().getLink();
                  String str3 = "<a href=\"" + link + "\">" + activity.selectedCourseType.getAttributes().getPrivacy().getLinkText() + "</a>";
                  ((ActivityCplBinding) activity.getActivityBinding()).checkBox.setText(Html.fromHtml(String.format(activity.selectedCourseType.getAttributes().getPrivacy().getText(), Arrays.copyOf(new Object[]{str3}, 1))));
                  ((ActivityCplBinding) activity.getActivityBinding()).checkBox.setMovementMethod(LinkMovementMethod.getInstance());
                  // First course that offers at least one HiTutor course
                  List<CourseResponse.Course> courses3 = data.getCourses();
                  // The search covers all courses, not only the selected one; course stays null if
                  // none has a HiTutor course.
                  CourseResponse.Course course = null;
                  if (courses3 != null) {
                      Iterator<CourseResponse.Course> it = courses3.iterator();
                      while (it.hasNext()) {
                          CourseResponse.Course candidate = it.next();
                          Collection candidateCourses = candidate.getHiTutorCourses();
                          if (candidateCourses != null && !candidateCourses.isEmpty()) {
                              course = candidate;
                              break;
                          }
                      }
                  }
                  // The same flag drives both the visibility of the course-type row and whether
                  // the spinner is refilled. When it is false, courseTypes and the spinner adapter
                  // keep their earlier values.
                  boolean z10 = course != null;
                  LinearLayout linearLayout = ((ActivityCplBinding) activity.getActivityBinding()).llHitutorCourseType;
                  Intrinsics.checkNotNullExpressionValue(linearLayout, "viewBinding.llHitutorCourseType");
                  ViewUtils.setVisible(linearLayout, z10);
                  if (z10) {
                      // courseTypes holds every entry, but the spinner list skips null or empty
                      // names. Spinner positions line up with courseTypes indexes only when every
                      // name is non-empty.
                      activity.courseTypes = course != null ? course.getHiTutorCourses() : null;
                      ArrayList list = new ArrayList();
                      if (course != null) {
                          Iterable<CourseResponse.Course.HiTutorCourse> hiTutorCourses = course.getHiTutorCourses();
                          if (hiTutorCourses != null) {
                              for (CourseResponse.Course.HiTutorCourse hiTutorCourse : hiTutorCourses) {
                                  String courseName = hiTutorCourse.getCourseName();
                                  if (courseName != null && courseName.length() != 0) {
                                      String courseName2 = hiTutorCourse.getCourseName();
                                      Intrinsics.checkNotNull(courseName2);
                                      list.add(courseName2);
                                  }
                              }
                          }
                      }
                      // The same layout serves both the closed spinner and its dropdown rows.
                      ArrayAdapter arrayAdapter = new ArrayAdapter(activity, R.layout.spinner_inquiry_type, list);
                      arrayAdapter.setDropDownViewResource(R.layout.spinner_inquiry_type);
                      ((ActivityCplBinding) activity.getActivityBinding()).spinner.setAdapter(arrayAdapter);
                  }
              }
          } else if (viewState4 instanceof ViewState.Failure) {
              // Failure shows no retry or message; it takes the same path as an empty course list.
              activity.showLoginSuccess();
          }
          break;
      default:
          // Every kind outside 0 to 5 lands here, and the value is cast to RealmResults.
          TextDetailRootFragment textDetailRootFragment = (TextDetailRootFragment) target;
          RealmResults realmResults = (RealmResults) obj;
          TextDetailRootFragment.Companion companion = TextDetailRootFragment.Companion;
          Intrinsics.checkNotNullParameter(textDetailRootFragment, "this$0");
          // Hands the observed results to the fragment unchanged.
          textDetailRootFragment.bindVocabulary(realmResults);
          break;
      }
  }
}
