package eventlog;

import encoding.EventSerializer;

import files.FileComparators;

import model.EventReport;

import retry.RetryPolicy;

import serialization.EventSerializers;

import settings.EventSettings;
import settings.EventSettingsController;

import sorting.FileSortOrder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

/** Methods for reading, writing and deleting event files. */
public final class EventLogFiles
{
  /**
   * Used by both readFile and writeFile, so text written by one decodes the same way in the other.
   */
  public static final Charset UTF8 = Charset.forName("UTF-8");

  public static final int MAX_FILES = 15;

  public static final EventSerializers serializerHolder = new EventSerializers();

  public static final FileSortOrder fileComparator = FileSortOrder.INSTANCE;

  public static final RetryPolicy retryPolicy = RetryPolicy.INSTANCE;

  public final EventDirectory directory;
  public final EventSettings settings;
  /**
   * One counter per instance, shared by every dateTime directory; getAndIncrement gives each save
   * its own index even when saves run on several threads.
   */
  public final AtomicInteger counter = new AtomicInteger(0);

  public EventLogFiles(final EventDirectory directory, final EventSettings settings)
  {
    this.directory = directory;
    this.settings = settings;
  }

  /**
   * Reads the whole file into memory and decodes it as UTF-8.
   */
  public static String readFile(final File file) throws IOException
  {
    final byte[] buffer = new byte[8192];
    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    try (final FileInputStream fis = new FileInputStream(file)) {
      for (;;) {
        final int count = fis.read(buffer);
        // read returns -1 at end of stream; a full-size buffer never yields 0.
        if (count <= 0) { break; }
        baos.write(buffer, 0, count);
      }
    }
    return new String(baos.toByteArray(), UTF8);
  }

  /**
   * FileOutputStream truncates an existing file, so earlier content is replaced, not appended to.
   */
  public static void writeFile(final File file, final String data) throws IOException
  {
    try (final OutputStreamWriter osw =
           new OutputStreamWriter(new FileOutputStream(file), UTF8)) { osw.write(data); }
  }

  /** Deletes the given list of files, ignoring any errors raised by {@link File#delete}. */
  public void deleteFiles(final List<File> files)
  {
    for (final File file : files) { file.delete(); }
  }

  /** Lists the current and the archived event files, sorted, followed by the old event files,
    * sorted.
    * @return the list of event files
    */
  public List<File> listEventFiles()
  {
    // Current and archived files are merged before sorting so they interleave; old files are
    // sorted on their own and always follow them.
    final List<File> files = new ArrayList<File>();
    files.addAll(directory.listCurrent());
    files.addAll(directory.listArchived());
    Collections.sort(files, fileComparator);
    final List<File> oldFiles = directory.listOld();
    Collections.sort(oldFiles, fileComparator);
    files.addAll(oldFiles);
    return files;
  }

  /** Returns a descending sorted set of the names in the base directory. */
  public SortedSet<String> listDirNames()
  {
    final TreeSet<String> dirNames = new TreeSet<String>(EventDirectory.asList(directory.baseDir.list()));
    // A reverse-order view of the set, so the lexicographically largest name comes first.
    return dirNames.descendingSet();
  }

  /** Serialize the given EventData object and store the json text in {@code dateTime/eventNnnn}
    * (or {@code dateTime/eventNnnn_} for generated events). The filename pattern is
    * <code>eventNNNNNNNNNN[_]?</code> with the digits being a 0-based zero-padded counter. While
    * the configured limit of event files in {@code dateTime} is exceeded, files are deleted in
    * sorted order.
    * @param eventData the EventData object to serialize
    * @param dateTime the directory name of the event
    * @param generated whether the event is generated
    */
  public void saveEvent(final EventReport.Section.EventData eventData, final String dateTime, final boolean generated)
  {
    // Settings must be an EventSettingsController, or this cast throws ClassCastException.
    final int wrapupLimit = ((EventSettingsController) settings).getConfig().retention.limit;

    final EventSerializer serializer = EventSerializers.SERIALIZER;
    final StringWriter writer = new StringWriter();
    try { serializer.serialize(eventData, writer); }
    catch (final IOException ex) { }
    final String json = writer.toString();

    final int index = counter.getAndIncrement();
    // Locale.US keeps the digits ASCII. Index 42 gives "event0000000042", or "event0000000042_"
    // when generated.
    final String filename = "event" + String.format(Locale.US, "%010d", index) + (generated? "_" : "");

    try { writeFile(directory.getFile(dateTime, filename), json); }
    catch (final IOException ex) { return; }

    final EventFileFilter eventFileFilter = EventFileFilter.INSTANCE;
    // The filter skips generated files, so only non-generated events count toward the limit.
    final List<File> curr = EventDirectory.asList(directory.getDir(dateTime).listFiles(eventFileFilter));
    // With zero-padded indexes, name order matches counter order, so the lowest indexes come first
    // and are deleted first.
    Collections.sort(curr, FileComparators.BY_NAME);
    int size = curr.size();
    for (final File file : curr) {
      // With limit 3 and 5 files, the first two are deleted; a limit of 0 or less deletes every
      // matching file.
      if (size <= wrapupLimit) break;
      EventDirectory.delete(file);
      --size;
    }
  }
}
