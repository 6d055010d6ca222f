/*
 * Maps an incoming value to a Flowable of caption data for a video view model. When a caption id
 * is present, it builds a request URL from a formatted constant base plus query parameters and
 * calls the caption API with the model's request params. Otherwise it emits the default id.
 */
package app.video;

import android.net.Uri;

import app.util.functional.ThrowingFunction;


import app.network.api2.CaptionApi;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import app.report.CommonUtils;

import com.midalia.core.module.constants.CoreConstant;

import java.util.Arrays;

import io.reactivex.rxjava3.core.Flowable;

import strings.TextParts;

public final class CaptionLoadAction implements ThrowingFunction {
  /**
   * Supplies the download center's caption API, the core constants and the request params.
   */
  public final VideoViewModel viewModel;

  public final Integer defaultId;

  public final Integer captionId;

  public CaptionLoadAction(VideoViewModel videoViewModel, Integer num, Integer num2) {
    this.viewModel = videoViewModel;
    this.defaultId = num;
    this.captionId = num2;
  }

  // Loads the caption with the given id, or emits the default id when there is none.
  @Override
  public final Object apply(Object obj) {
    VideoViewModel model = this.viewModel;
    Integer id = this.defaultId;
    Integer num = this.captionId;
    String str = (String) obj;
    Intrinsics.checkNotNullParameter(model, "this$0");
    Flowable just;
    if (num != null) {
      // The API is held lazily by the download center and is read here only on the branch that
      // issues a request.
      Object api = model.getCoreDownloadCenter().coreCaptionApi.getValue();
      Intrinsics.checkNotNullExpressionValue(api, "<get-coreCaptionApi>(...)");
      CaptionApi captionApi = (CaptionApi) api;
      Iterable ids = CollectionsKt.arrayListOf(num);
      CoreConstant constant = model.getCoreConstant();
      // The format string is joined from two constant parts, and the configured base URL is passed
      // as its single argument.
      String format =
          String.format(
              Intrinsics.stringPlus(constant.getSegment(4), constant.v4f8fc935dcc6b18a(constant.encoded)),
              Arrays.copyOf(new Object[] {constant.config.getBaseUrl()}, 1));
      Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
      Uri.Builder builder = Uri.parse(format).buildUpon();
      builder.appendQueryParameter("imageQuality", "low");
      // Adds one "ids[]" parameter per id; here the list holds only the caption id, so exactly one
      // is added.
      for (Number number : (Iterable<Number>) ids) {
        builder.appendQueryParameter("ids[]", String.valueOf(number.intValue()));
      }
      String builtUri = builder.build().toString();
      Intrinsics.checkNotNullExpressionValue(builtUri, "builtUri.toString()");
      just = captionApi.getCaptions(builtUri, model.getRequestParams(null)).compose(TextParts.RESPONSE_TRANSFORM);
    } else {
      just = Flowable.just(id);
    }
    return just;
  }
}
