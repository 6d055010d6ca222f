/*
 * Transcodes a drawable resource according to its runtime type. A bitmap-backed drawable is
 * wrapped as a pooled bitmap resource and passed to the bitmap transcoder. A GIF drawable goes
 * unchanged to the drawable transcoder, and any other drawable yields null. The three
 * collaborators are stored untyped and cast on use, so a wrong type given to the constructor only
 * fails when transcode runs.
 */
package app.image;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class DrawableTranscoder implements ResourceTranscoder {

  public final Object bitmapPool;
  public final Object bitmapTranscoder;
  public final Object drawableTranscoder;

  public DrawableTranscoder(Object bitmapPool, Object bitmapTranscoder, Object drawableTranscoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapTranscoder = bitmapTranscoder;
    this.drawableTranscoder = drawableTranscoder;
  }

  @Override
  public Resource transcode(Resource toTranscode,
      Options options) {
    Drawable drawable = (Drawable) toTranscode.get();
    if (drawable instanceof BitmapDrawable) {
      // The bitmap is taken out of the drawable itself, and the pool field is cast to BitmapPool
      // on every call.
      Resource bitmapResource = BitmapResource.obtain(
          ((BitmapDrawable) drawable).getBitmap(), (BitmapPool) bitmapPool);
      return ((ResourceTranscoder) bitmapTranscoder).transcode(bitmapResource, options);
    } else if (drawable instanceof GifDrawable) {
      return ((ResourceTranscoder) drawableTranscoder).transcode(toTranscode, options);
    }
    // Null reports a drawable that neither branch handles, as the interface allows.
    return null;
  }
}
