package app.image;

import android.graphics.Bitmap;

import h3.RequestOptions;

import j3.Resource;

import java.io.ByteArrayOutputStream;

import r3.BytesResource;

public final class JpegBitmapEncoder implements ResourceTranscoder<Bitmap, byte[]> {

  public final Bitmap.CompressFormat format;

  public final int quality;

  public JpegBitmapEncoder() {
    format = Bitmap.CompressFormat.JPEG;
    quality = 100;
  }

  @Override
  public final Resource<byte[]> transcode(Resource<Bitmap> resource,
      RequestOptions options) {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    Bitmap bitmap = resource.get();
    bitmap.compress(format, quality, os);
    // The source resource is recycled as soon as its bitmap is compressed, so that bitmap must not
    // be used after this call.
    resource.recycle();
    return new BytesResource(os.toByteArray());
  }
}
