package app.image;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

/**
 * Converts a resource of type Z into a resource of type R.
 */
public interface ResourceTranscoder<Z, R> {

  // May return null when the resource cannot be transcoded.
  Resource<R> transcode(Resource<Z> toTranscode, Options options);
}
