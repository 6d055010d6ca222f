package app.handlers;

import app.network.api.SearchApi;

import app.flow2.AuthManager;

import books.Book;

import books.BooksData;

import cache.LruDiskCache;

import app.handler.LambdaHandler;

import app.core3.CacheKeys;

import app.core3.DateUtils;

import content.ContentType;

import app.base.RequestController;

import app.core.CoreKitAccessor;

import app.mimetec.WordViewModel2;

import app.util.functional.ThrowingFunction;

import app.mediacache.MediaCache;

import network.Response;

import io.reactivex.rxjava3.core.Flowable;

import runtime.NullChecks;

import app.report.CommonUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/** Runs one of several functions, chosen by the task id, on a receiver and an argument. */
public final class DictionaryTask implements ThrowingFunction
{
  /**
   * Selects the branch of apply: 0 and 1 have their own cases, and any other value runs the
   * default case.
   */
  public final int taskId;
  public final Object receiver;
  public final Object argument;

  @Override public Object apply(final Object parameter)
  {
    try {
      switch (taskId) {
        case 0:
          {
            final RequestController controller = (RequestController) receiver;
            final String url = (String) argument;
            final Response response = (Response) parameter;
            // The strings name the checked values in the message raised when a check fails.
            NullChecks.checkNotNullParameter(controller, "this$0");
            NullChecks.checkNotNullParameter(url, "$url");
            final MediaCache mediaCache = controller.getMediaCache();
            NullChecks.checkNotNullValue(response, "it");
            // Cache entries are keyed by a hash of the url, not by the url itself.
            final String key = CacheKeys.hashKey(url);
            final LruDiskCache lookupCache = mediaCache.diskLruCache;
            if (lookupCache == null) {
              NullChecks.throwUninitializedProperty("diskLruCache");
              // Runs only if the call above returns; throwing null raises a NullPointerException.
              throw null;
            }
            // store the response body in the cache unless the key is cached already
            if (lookupCache.get(key) == null) {
              final LruDiskCache cache = mediaCache.diskLruCache;
              if (cache == null) {
                NullChecks.throwUninitializedProperty("diskLruCache");
                throw null;
              }
              // no editor if another edit of the entry is in progress
              LruDiskCache.Editor editor = null;
              // Looking up the entry and claiming it for this editor happen under one lock, so two
              // tasks cannot both start an edit on the same key. The DIRTY line is flushed before
              // any data is written.
              synchronized (cache) {
                cache.checkNotClosed();
                cache.validateKey(key);
                LruDiskCache.Entry entry = cache.lruEntries.get(key);
                if (entry == null) {
                  entry = cache.new Entry(key);
                  cache.lruEntries.put(key, entry);
                }
                else if (entry.currentEditor != null) {
                  entry = null;
                }
                if (entry != null) {
                  editor = cache.new Editor(entry);
                  entry.currentEditor = editor;
                  cache.journalWriter.write("DIRTY " + key + "\n");
                  cache.journalWriter.flush();
                }
              }
              final OutputStream outputStream;
              synchronized (cache) {
                final LruDiskCache.Entry entry = editor.entry;
                if (entry.currentEditor != editor) {
                  throw new IllegalStateException();
                }
                // An entry that is not yet readable gets slot 0 marked as written for this edit.
                if (!entry.readable) {
                  editor.written[0] = true;
                }
                final File file = entry.getDirtyFile(0);
                FileOutputStream fileStream = null;
                // If the file cannot be opened, the directory is created and the open is tried
                // once more. If that also fails, writes go to NULL_OUTPUT_STREAM and are
                // discarded.
                try { fileStream = new FileOutputStream(file); }
                catch (final FileNotFoundException ex) {
                  // the directory may be missing; create it and try once more
                  cache.directory.mkdirs();
                  try { fileStream = new FileOutputStream(file); }
                  catch (final FileNotFoundException retryEx) { }
                }
                outputStream = fileStream != null
                  ? editor.new SafeOutputStream(fileStream)
                  : LruDiskCache.NULL_OUTPUT_STREAM;
              }
              NullChecks.checkNotNullValue(outputStream, "outputStream");
              boolean copied;
              // copied becomes false only when an IOException occurs during the read/write loop.
              // Any other Throwable closes both streams and propagates.
              copy:
                {
                  try {
                    final InputStream input = response.body().byteStream();
                    try {
                      final byte[] buffer = new byte[4096];
                      response.contentLength();
                      for (;;) {
                        final int read = input.read(buffer);
                        if (read == -1) break;
                        outputStream.write(buffer, 0, read);
                      }
                      outputStream.flush();
                      response.close();
                    }
                    catch (final IOException ex) {
                      input.close();
                      outputStream.close();
                      copied = false;
                      break copy;
                    }
                    catch (final Throwable ex) {
                      input.close();
                      outputStream.close();
                      throw ex;
                    }
                    input.close();
                    outputStream.close();
                  }
                  catch (final IOException ex) { }
                  copied = true;
                }
              if (copied) {
                // hasErrors marks a failed write; the edit is completed as unsuccessful and the
                // key removed.
                if (editor.hasErrors) {
                  LruDiskCache.completeEdit(cache, editor, false);
                  cache.remove(editor.entry.key);
                }
                else {
                  LruDiskCache.completeEdit(cache, editor, true);
                }
              }
              else {
                editor.abort();
              }
              final LruDiskCache trimCache = mediaCache.diskLruCache;
              if (trimCache == null) {
                NullChecks.throwUninitializedProperty("diskLruCache");
                throw null;
              }
              // The cache is trimmed after every store so it stays within its size limit.
              synchronized (trimCache) {
                trimCache.checkNotClosed();
                trimCache.trimToSize();
                trimCache.journalWriter.flush();
              }
            }
            // Returns the cached value whether it was just stored or was already present.
            return Flowable.just(controller.getMediaCache().getCached(url));
          }
        case 1:
          {
            final BooksData source = (BooksData) receiver;
            final CoreKitAccessor accessor = (CoreKitAccessor) argument;
            final BooksData target = (BooksData) parameter;
            NullChecks.checkNotNullParameter(accessor, "this$0");

            final Iterable<Book> booksList = target.getData().getItems();
            final ArrayList<Book> injectedCategories = new ArrayList<>();
            for (final Book item : booksList) {
              if (item.getCategory() == null) injectedCategories.add(item);
            }
            // Null categories are replaced in a second pass, after collection, so the iterable is
            // not changed while it is being scanned.
            for (final Book item : injectedCategories) {
              item.setCategory(ContentType.Unknown);
            }
            Book userDefaultBook = null;
            loop:
              for (final Book item : booksList) {
                // Only the first UserDefault item is kept; any later ones are dropped from the
                // result.
                if (item.getCategory() == ContentType.UserDefault) {
                  userDefaultBook = item;
                  break loop;
                }
              }

            // Order is source items, then target's UserDefault item, then target's other items.
            // Source [A, B] and target [X (UserDefault), Y] give [A, B, X, Y], which is saved and
            // then returned.
            final ArrayList<Book> resultList = new ArrayList<>();
            resultList.addAll(source.getData().getItems());
            if (userDefaultBook != null) {
              resultList.add(userDefaultBook);
            }
            final ArrayList<Book> appendedNetworkData = new ArrayList<>();
            for (final Book item : booksList) {
              if (item.getCategory() != ContentType.UserDefault) appendedNetworkData.add(item);
            }
            resultList.addAll(appendedNetworkData);
            accessor.getDatabase().getBookDao().saveOrder(resultList);
            return resultList;
          }
        default:
          {
            final WordViewModel2 viewModel = (WordViewModel2) receiver;
            final String text = (String) argument;
            final String query = (String) parameter;
            NullChecks.checkNotNullParameter(viewModel, "this$0");
            NullChecks.checkNotNullParameter(text, "$text");
            final SearchApi searchApi = viewModel.getNetwork().getSearchApi();
            final String searchUrl = viewModel.getConfig().getSearchUrl();
            final AuthManager authManager = viewModel.getAuthManager();
            final String authKey = AuthManager.KEY;
            final HashMap<String, String> headers = authManager.buildHeaders(null);
            final HashMap<String, Object> body = new HashMap<>();
            body.put("noCollect", Boolean.TRUE);
            final HashMap[] words = new HashMap[1];
            final HashMap word = new HashMap<>();
            word.put("text", text);
            word.put("inquiredAt", DateUtils.currentTimestamp());
            word.put("fromProduct", "Dictionary");
            words[0] = word;
            body.put("words", CommonUtils.listOf(words));
            return searchApi.post(searchUrl, headers, body).map(new LambdaHandler(viewModel, 2));
          }
      }
    }
    catch (final Throwable ex) {
      // Rethrows checked exceptions unchanged and unwrapped, although apply declares none; the
      // return below never runs.
      sneakRaise(ex);
      // Unreachable
      return null;
    }
  }

  public DictionaryTask(final Object arg1, final Object arg2, final int id)
  {
    this.taskId = id;
    this.receiver = arg1;
    this.argument = arg2;
  }

  /**
   * The cast to T is unchecked. T is inferred as an unchecked type, so callers need no throws
   * clause.
   */
  private static <T extends Throwable> RuntimeException sneakRaise(final Throwable ex) throws T
  {
    throw (T) ex;
  }
}
