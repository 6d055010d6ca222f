/*
 * Bundles several small roles behind one source object and a kind code. As a transcoder it wraps a
 * bitmap resource in a lazy bitmap drawable, using the source as Resources. As a Provider it
 * returns an application object or a new toast layout provider. It can also print the source as a
 * URL or open a connection to it. Each role casts the source when used, so the source type must
 * match the kind and the method called.
 */
package app.image;

import events.EventNameMapper;

import android.content.res.Resources;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Objects;

import app.base.CoreApplication;


import app.holder.CoreApplicationHolder;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import app.toast.ToastLayoutProvider;


import javax.inject.Provider;


public final class ValueProvider implements ResourceTranscoder, Provider {

  public final Object source;
  // Selects which behaviour get() and toString() use.
  public final int kind;

  public ValueProvider(Object source, int kind) {
    this.kind = kind;
    this.source = source;
  }

  /**
   * Transcoder form; transcode ignores kind, and kind 0 here is also the value get() treats as its
   * default branch.
   */
  public ValueProvider(Resources resources) {
    this(resources, 0);
  }

  @Override
  public Resource transcode(Resource resource, Options options) {
    // Options are ignored; the drawable is built from the given resource lazily, using the stored
    // Resources.
    return LazyBitmapDrawableResource.obtain((Resources) source, resource);
  }

  @Override
  public Object get() {
    switch (kind) {
      case 3:
        // Kind 3 expects a holder as the source. A null application is rejected with the message a
        // generated provider method uses.
        CoreApplication coreApplication = ((CoreApplicationHolder) source).getCoreApplication();
        if (coreApplication == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return coreApplication;

      case 0:
      default:
        // Kind 0 and every kind without its own case only check that the source is non-null, then
        // build a fresh toast layout provider on each call.
        Objects.requireNonNull((EventNameMapper) source);
        return new ToastLayoutProvider();
    }
  }

  @Override public String toString() {
    switch (kind) {
      case 2:
        // Only kind 2 prints the URL; other kinds fall back to the default identity string.
        return ((URL) source).toString();

      default:
        return super.toString();
    }
  }

  public final URLConnection openUrlConnection() throws IOException {
    // Casts whatever the kind is, so the source must be a URL; each call returns a new connection
    // object.
    return ((URL) source).openConnection();
  }
}
