/*
 * Subclasses Glide's RequestBuilder so that chained calls keep returning BookRequestBuilder
 * instead of the base type. Most overrides call the same superclass method and cast its result. A
 * few go elsewhere: Ϳ goes to ޖ_2, ޓ goes to ޑ with true, ޝ and ޞ go to ޟ, and ԫ_2 goes to clone.
 * Each cast throws ClassCastException if the call hands back an object of another class.
 */
package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import h3.u58f;
import h3.u780;
import h3.u785;

import j3.u784;

import z3.u37f;

public final class BookRequestBuilder<TranscodeType> extends RequestBuilder {
    /**
     * Arguments pass straight to Glide's constructor. BookRequestManager creates instances with
     * its inherited fields and itself.
     */
    public BookRequestBuilder(Glide glide, RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public final u37f Ϳ(u37f other) {
        // Delegates to super.ޖ_2 rather than super.Ϳ, so both entry points share one path.
        return (BookRequestBuilder) super.ޖ_2(other);
    }

    @Override
    public final u37f ԫ_2() {
        return clone();
    }

    @Override
    public final u37f Ԯ(Class cls) {
        return (BookRequestBuilder) super.Ԯ(cls);
    }

    @Override
    public final u37f ԯ(u784 strategy) {
        return (BookRequestBuilder) super.ԯ(strategy);
    }

    @Override
    public final u37f ֏(q3.u784 strategy) {
        return (BookRequestBuilder) super.֏(strategy);
    }

    @Override
    public final u37f ހ(int resourceId) {
        return (BookRequestBuilder) super.ހ(resourceId);
    }

    @Override
    public final u37f ނ() {
        // Sets the inherited flag ޙ and returns this same instance, without calling the superclass
        // or making a copy.
        this.ޙ = true;
        return this;
    }

    @Override
    public final u37f ރ() {
        return (BookRequestBuilder) super.ރ();
    }

    @Override
    public final u37f ބ() {
        return (BookRequestBuilder) super.ބ();
    }

    @Override
    public final u37f ޅ() {
        return (BookRequestBuilder) super.ޅ();
    }

    @Override
    public final u37f އ(int width, int height) {
        return (BookRequestBuilder) super.އ(width, height);
    }

    @Override
    public final u37f ވ(int resourceId) {
        return (BookRequestBuilder) super.ވ(resourceId);
    }

    @Override
    public final u37f މ(Drawable drawable) {
        return (BookRequestBuilder) super.މ(drawable);
    }

    @Override
    public final u37f ފ() {
        return (BookRequestBuilder) super.ފ();
    }

    @Override
    public final u37f ތ(u780 option, Object obj) {
        return (BookRequestBuilder) super.ތ(option, obj);
    }

    @Override
    public final u37f ގ(u58f signature) {
        return (BookRequestBuilder) super.ގ(signature);
    }

    @Override
    public final u37f ޏ() {
        return (BookRequestBuilder) super.ޏ();
    }

    @Override
    public final u37f ޓ(u785 transformation) {
        // Calls ޑ with true as the second argument and casts its result.
        return (BookRequestBuilder) ޑ(transformation, true);
    }

    @Override
    public final u37f ޔ() {
        return (BookRequestBuilder) super.ޔ();
    }

    @Override
    public final RequestBuilder ޕ(z3.u58f listener) {
        return (BookRequestBuilder) super.ޕ(listener);
    }

    @Override
    public final RequestBuilder ޖ_2(z3.u37f options) {
        return (BookRequestBuilder) super.ޖ_2(options);
    }

    @Override
    public final RequestBuilder ޝ(Object obj) {
        // ޝ and ޞ both go to ޟ, so an Object model and a String model take the same route.
        return (BookRequestBuilder) ޟ(obj);
    }

    @Override
    public final RequestBuilder ޞ(String str) {
        return (BookRequestBuilder) ޟ(str);
    }

    @Override
    public final RequestBuilder ޜ(Integer num) {
        return (BookRequestBuilder) super.ޜ(num);
    }

    @Override
    public final RequestBuilder ޢ(com.bumptech.glide.u784 transitionOptions) {
        return (BookRequestBuilder) super.ޢ(transitionOptions);
    }

    @Override
    public final BookRequestBuilder<TranscodeType> clone() {
        return (BookRequestBuilder) super.clone();
    }
}
