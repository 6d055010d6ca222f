/*
 * Sends a phone registration request when applied. It uses the view model it was built with to
 * resolve the action API and the target URL. It then posts the view model's request parameters
 * with an EnrollBody made from the stored name, phone, type and token. The applied argument is
 * cast to String but not used further.
 */
package app.enroll;


import app.network.api2.ActionApi;
import app.util.functional.ThrowingFunction;

import com.midalia.core.module.constants.CoreConstant;

import app.util.StringJoiner;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneRegisterTask implements ThrowingFunction {
    public final EnrollViewModel owner;
    public final String name;
    public final String phone;
    public final int type;
    public final String token;

    @Override
    public final Object apply(Object obj) {
        EnrollViewModel enrollViewModel = this.owner;
        String str = this.name;
        String str2 = this.phone;
        int i = this.type;
        String str3 = this.token;
        String str4 = (String) obj;
        // Only owner, name and phone are checked here; type and token are passed on without a null
        // check.
        Intrinsics.checkNotNullParameter(enrollViewModel, "this$0");
        Intrinsics.checkNotNullParameter(str, "$name");
        Intrinsics.checkNotNullParameter(str2, "$phone");
        Object value = enrollViewModel.getCoreDownloadCenter().coreCplApi.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-coreCplApi>(...)");
        ActionApi actionApi = (ActionApi) value;
        CoreConstant coreConstant = enrollViewModel.getCoreConstant();
        // Joins the base URL for argument 2 with the value v2708850f97c18a67 gives for the
        // context; the format call below fills the template's placeholder with the URL config's
        // path argument.
        String urlFormat = StringJoiner.join(coreConstant.getApiBaseUrl(2), coreConstant.v2708850f97c18a67(coreConstant.context));
        String format = String.format(urlFormat, new Object[]{coreConstant.urlConfig.getPathArgument()});
        HashMap requestParams = enrollViewModel.getRequestParams(null);
        return actionApi.postAction(format, requestParams, new EnrollBody(str, str2, i, enrollViewModel, str3));
    }

    public PhoneRegisterTask(EnrollViewModel enrollViewModel, String str, String str2, int i, String str3) {
        this.owner = enrollViewModel;
        this.name = str;
        this.phone = str2;
        this.type = i;
        this.token = str3;
    }
}
