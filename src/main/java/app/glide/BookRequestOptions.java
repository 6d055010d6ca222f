/*
 * Subclass of u620 whose overrides cast each inherited result back to BookRequestOptions, so
 * chained calls keep this type. BookRequestManager uses applyOptions to turn any other options
 * object into one of these before passing it on. Two overrides do not call their superclass
 * counterpart: ނ only sets ޙ and returns this, and ޓ calls ޑ with true.
 */
package app.glide;

import android.graphics.drawable.Drawable;

import h3.u58f;
import h3.u780;
import h3.u785;

import j3.u784;

import z3.u37f;
import z3.u620;

public final class BookRequestOptions extends u620 {
    @Override
    public final u37f Ϳ(u37f other) {
        return (BookRequestOptions) super.Ϳ(other);
    }

    @Override
    public final u37f Ԩ() {
        return (BookRequestOptions) super.Ԩ();
    }

    @Override
    public final u37f Ԫ() {
        return (BookRequestOptions) super.Ԫ();
    }

    @Override
    public final u37f ԫ_2() {
        return (BookRequestOptions) super.ԫ_2();
    }

    @Override
    public final u37f Ԯ(Class cls) {
        return (BookRequestOptions) super.Ԯ(cls);
    }

    @Override
    public final u37f ԯ(u784 strategy) {
        return (BookRequestOptions) super.ԯ(strategy);
    }

    @Override
    public final u37f ֏(q3.u784 strategy) {
        return (BookRequestOptions) super.֏(strategy);
    }

    @Override
    public final u37f ހ(int resourceId) {
        return (BookRequestOptions) super.ހ(resourceId);
    }

    @Override
    public final u37f ނ() {
        // Changes this instance in place; no copy is made and no superclass logic runs.
        this.ޙ = true;
        return this;
    }

    @Override
    public final u37f ރ() {
        return (BookRequestOptions) super.ރ();
    }

    @Override
    public final u37f ބ() {
        return (BookRequestOptions) super.ބ();
    }

    @Override
    public final u37f ޅ() {
        return (BookRequestOptions) super.ޅ();
    }

    @Override
    public final u37f އ(int width, int height) {
        return (BookRequestOptions) super.އ(width, height);
    }

    @Override
    public final u37f ވ(int resourceId) {
        return (BookRequestOptions) super.ވ(resourceId);
    }

    @Override
    public final u37f މ(Drawable drawable) {
        return (BookRequestOptions) super.މ(drawable);
    }

    @Override
    public final u37f ފ() {
        return (BookRequestOptions) super.ފ();
    }

    @Override
    public final u37f ތ(u780 option, Object obj) {
        return (BookRequestOptions) super.ތ(option, obj);
    }

    @Override
    public final u37f ގ(u58f signature) {
        return (BookRequestOptions) super.ގ(signature);
    }

    @Override
    public final u37f ޏ() {
        return (BookRequestOptions) super.ޏ();
    }

    @Override
    public final u37f ޓ(u785 transformation) {
        // Calls ޑ with true rather than super.ޓ.
        return (BookRequestOptions) ޑ(transformation, true);
    }

    @Override
    public final u37f ޔ() {
        return (BookRequestOptions) super.ޔ();
    }

    public final BookRequestOptions applyOptions(u37f<?> options) {
        // Calls super.Ϳ directly, skipping the override above. BookRequestManager invokes it on a
        // new instance, so the result of Ϳ with the argument comes back typed as
        // BookRequestOptions.
        return (BookRequestOptions) super.Ϳ(options);
    }

    @Override
    public final Object clone() {
        // clone goes through ԫ_2, the reverse of BookRequestBuilder, where ԫ_2 goes through clone.
        return (BookRequestOptions) super.ԫ_2();
    }
}
