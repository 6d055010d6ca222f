/*
 * Compresses a bitmap resource into an in-memory JPEG byte array at the fixed quality of 100 and
 * returns the bytes as a resource.
 */
package app.image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.resource.bytes.BytesResource;

public final class JpegBitmapEncoder implements ResourceTranscoder<Bitmap, byte[]> {

  public final Bitmap.CompressFormat format;

  public final int quality;

  public JpegBitmapEncoder() {
    format = Bitmap.CompressFormat.JPEG;
    quality = 100;
  }

  @Override
  public final Resource<byte[]> transcode(Resource<Bitmap> resource,
      Options options) {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    Bitmap bitmap = resource.get();
    // The bitmap is read here before the resource is recycled on the next line, so these two steps
    // must keep this order.
    bitmap.compress(format, quality, os);
    resource.recycle();
    return new BytesResource(os.toByteArray());
  }
}
