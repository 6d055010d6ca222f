package app.image;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import h3.RequestOptions;

import j3.Resource;

import k3.BitmapPool;

import q3.BitmapResource;

import u3.AnimatedDrawable;

/**
 * Routes a drawable to one of two transcoders by its concrete type.
 */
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
      RequestOptions options) {
    Drawable drawable = (Drawable) toTranscode.get();
    if (drawable instanceof BitmapDrawable) {
      // Bitmap drawables are rewrapped as a bitmap resource tied to the pool, then passed to the
      // bitmap transcoder.
      Resource bitmapResource = BitmapResource.obtain(
          ((BitmapDrawable) drawable).getBitmap(), (BitmapPool) bitmapPool);
      return ((ResourceTranscoder) bitmapTranscoder).transcode(bitmapResource, options);
    } else if (drawable instanceof AnimatedDrawable) {
      return ((ResourceTranscoder) drawableTranscoder).transcode(toTranscode, options);
    }
    // Any other drawable type cannot be transcoded and yields null.
    return null;
  }
}
