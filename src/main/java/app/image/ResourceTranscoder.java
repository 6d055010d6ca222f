package app.image;

import h3.RequestOptions;

import j3.Resource;

/**
 * Converts a resource of type Z into a resource of type R.
 */
public interface ResourceTranscoder<Z, R> {

  // May return null when the resource cannot be transcoded.
  Resource<R> transcode(Resource<Z> toTranscode, RequestOptions options);
}
