/*
 * Holds a list of source-to-target transcoder entries and answers which target classes a resource
 * class can be turned into for a requested type. The lookup is synchronized on the registry. The
 * list is public and untyped, and the lookup casts its elements to Entry.
 */
package app.image;

import java.util.ArrayList;
import java.util.List;

public final class TranscoderRegistry {

  public final ArrayList transcoders = new ArrayList<>();

  /**
   * Pairs a source class and a target class with the transcoder that converts between them; all
   * three are fixed at construction.
   */
  public static final class Entry<Z, R> {
    public final Class<Z> sourceClass;
    public final Class<R> targetClass;
    public final ResourceTranscoder<Z, R> transcoder;

    public Entry(Class<Z> sourceClass, Class<R> targetClass,
        ResourceTranscoder<Z, R> transcoder) {
      this.sourceClass = sourceClass;
      this.targetClass = targetClass;
      this.transcoder = transcoder;
    }
  }

  public final synchronized <Z, R> List<Class<R>> getTranscodeClasses(Class<Z> resourceClass,
      Class<R> transcodeClass) {
    List<Class<R>> transcodeClasses = new ArrayList<>();
    // A resource that already is of the requested type needs no transcoding.
    if (transcodeClass.isAssignableFrom(resourceClass)) {
      transcodeClasses.add(transcodeClass);
      return transcodeClasses;
    }

    // An entry qualifies when it accepts the resource class or one of its supertypes and yields
    // the requested type or a subtype. A target already collected is skipped, so two entries
    // producing byte[] add byte[] once.
    for (Entry<?, ?> entry : (ArrayList<Entry<?, ?>>) transcoders) {
      if (entry.sourceClass.isAssignableFrom(resourceClass) && transcodeClass
          .isAssignableFrom(entry.targetClass) && !transcodeClasses.contains(entry.targetClass)) {
        transcodeClasses.add((Class<R>) entry.targetClass);
      }
    }
    // Empty when nothing matches; the order follows the order of the list.
    return transcodeClasses;
  }
}
