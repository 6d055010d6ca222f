package eventlog;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

/** A filename filter accepting event files. An event file name starts with <code>event</code>
 * and does not end with <code>_</code>. */
public final class EventFileFilter implements FilenameFilter
{
  /**
   * The filter holds no state, so one shared instance serves every caller.
   */
  public static final EventFileFilter INSTANCE = new EventFileFilter();

  /** Determines if the given file name is of an event file.
    * @param directory the directory of the file
    * @param name the file name in question
    * @return true if the file name is of an event file, false otherwise
    */
  @Override public final boolean accept(final File directory, final String name)
  {
    // reading the field makes sure EventLogFiles is initialized
    final Charset charset = EventLogFiles.UTF8;
    // Names ending in "_" are the generated events that saveEvent writes, so they are never
    // counted toward the retention limit and never deleted by it.
    return name.startsWith("event") && !name.endsWith("_");
  }
}
