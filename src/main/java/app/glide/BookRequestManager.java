/*
 * Glide RequestManager whose builders are BookRequestBuilder instances and whose options always
 * reach the superclass as BookRequestOptions. ށ builds from ހ(Bitmap.class) and then applies
 * RequestManager.ސ.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import w3.u780;
import w3.u785;

import z3.u620;

public final class BookRequestManager extends RequestManager {
    public BookRequestManager(Glide glide, u780 lifecycle, u785 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final RequestBuilder ހ(Class cls) {
        // Passes the inherited fields ކ and އ, along with this manager, to the builder's
        // constructor.
        return new BookRequestBuilder<>(this.ކ, this, cls, this.އ);
    }

    @Override
    public final void އ(u620 options) {
        if (options instanceof BookRequestOptions) {
            super.އ(options);
        } else {
            // Other options are applied to a fresh BookRequestOptions through applyOptions, so the
            // superclass never receives a plain u620 from this method.
            super.އ(new BookRequestOptions().applyOptions(options));
        }
    }

    @Override
    public final RequestBuilder ނ() {
        return (BookRequestBuilder) super.ނ();
    }

    @Override
    public final RequestBuilder ށ() {
        return (BookRequestBuilder) ހ(Bitmap.class).ޖ_2(RequestManager.ސ);
    }

    @Override
    public final RequestBuilder ބ(Integer num) {
        return (BookRequestBuilder) super.ބ(num);
    }

    @Override
    public final RequestBuilder ޅ(String str) {
        return (BookRequestBuilder) super.ޅ(str);
    }
}
