/*
 * Bundles three functions, picked by an integer id, into one ThrowingFunction that combines a
 * stored receiver and argument with the value passed to apply. Id 0 copies a ResponseBody into a
 * disk LRU cache entry keyed by the URL and emits the cached file path. Id 1 merges two book
 * lists, saves the resulting order and returns it. Any other id posts a dictionary lookup for one
 * word and maps the reply. Receiver and argument are cast to the types the chosen branch expects,
 * so a mismatched pairing fails with ClassCastException.
 */
package app.handlers;

import app.network.api.SearchApi;

import app.flow2.AuthManager;

import books.Book;

import books.BooksData;

import com.jakewharton.disklrucache.DiskLruCache;

import app.handler.LambdaHandler;

import app.core3.CacheKeys;

import app.core3.DateUtils;

import content.ContentType;

import app.base.RequestController;

import app.core.CoreKitAccessor;

import app.mimetec.WordViewModel2;

import app.util.functional.ThrowingFunction;

import app.mediacache.MediaCache;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Flowable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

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
   * Selects the branch in apply: 0, 1, or any other value for the default.
   */
  public final int taskId;
  public final Object receiver;
  public final Object argument;

  /**
   * The parameter is cast to a ResponseBody for id 0, a BooksData for id 1 and a String otherwise.
   */
  @Override public Object apply(final Object parameter)
  {
    try {
      switch (taskId) {
        case 0:
          {
            final RequestController controller = (RequestController) receiver;
            final String url = (String) argument;
            final ResponseBody response = (ResponseBody) parameter;
            Intrinsics.checkNotNullParameter(controller, "this$0");
            Intrinsics.checkNotNullParameter(url, "$url");
            final MediaCache mediaCache = controller.getCoreMediaCacheCenter();
            Intrinsics.checkNotNullExpressionValue(response, "it");
            // The key depends only on the URL, so every request for the same URL maps to the same
            // cache entry.
            final String key = CacheKeys.hashKey(url);
            final DiskLruCache lookupCache = mediaCache.diskLruCache;
            // store the response body in the cache unless the key is cached already
            final DiskLruCache.Snapshot cached = lookupCache.get(key);
            // The snapshot only tests whether the entry exists, and closing it at once releases
            // the streams it holds.
            if (cached != null) cached.close();
            if (cached == null) {
              final DiskLruCache cache = mediaCache.diskLruCache;
              // no editor if another edit of the entry is in progress; the DIRTY line is flushed
              // before any data is written.
              final DiskLruCache.Editor editor = cache.edit(key);
              // If another edit holds the entry, nothing is written and the path is emitted
              // straight away.
              if (editor == null) return Flowable.just(mediaCache.getCacheFilePath(url));
              // If the file cannot be opened, writes are discarded.
              final OutputStream outputStream = editor.newOutputStream(0);
              Intrinsics.checkNotNullExpressionValue(outputStream, "outputStream");
              boolean copied;
              // copied becomes false when an IOException occurs during the read/write loop or while
              // closing the streams.
              // Any other Throwable closes both streams and propagates.
              copy:
                {
                  try {
                    final InputStream input = response.byteStream();
                    try {
                      // Copies in 4096-byte chunks; for a 10,000-byte body the reads return 4096,
                      // 4096 and 1808 bytes, and then -1 ends the loop.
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
                    // On success both streams are closed here. An IOException from these closes
                    // reaches the outer catch and marks the copy as failed.
                    input.close();
                    outputStream.close();
                  }
                  catch (final IOException ex) {
                    copied = false;
                    break copy;
                  }
                  copied = true;
                }
              // A failed write completes the edit as unsuccessful and removes the key.
              if (copied) {
                editor.commit();
              }
              else {
                editor.abort();
              }
              // Flushing writes the commit or abort record to the cache journal.
              mediaCache.diskLruCache.flush();
            }
            // Returns the cached file's path whether it was just stored or was already present.
            return Flowable.just(mediaCache.getCacheFilePath(url));
          }
        case 1:
          {
            // The source's items come first in the result and the target's items follow.
            final BooksData source = (BooksData) receiver;
            final CoreKitAccessor accessor = (CoreKitAccessor) argument;
            final BooksData target = (BooksData) parameter;
            Intrinsics.checkNotNullParameter(accessor, "this$0");

            final Iterable<Book> booksList = target.getData().getItems();
            final ArrayList<Book> injectedCategories = new ArrayList<>();
            // Books without a category are collected in one pass and updated in a second, so every
            // one becomes Unknown before the UserDefault search and the filter below.
            for (final Book item : booksList) {
              if (item.getCategory() == null) injectedCategories.add(item);
            }
            for (final Book item : injectedCategories) {
              item.setCategory(ContentType.Unknown);
            }
            Book userDefaultBook = null;
            // Only the first UserDefault book is kept, because the filter further down drops every
            // UserDefault book.
            loop:
              for (final Book item : booksList) {
                if (item.getCategory() == ContentType.UserDefault) {
                  userDefaultBook = item;
                  break loop;
                }
              }

            // Example: source [A, B] and target [X, U (UserDefault), Y] give [A, B, U, X, Y].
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
            // The merged order is saved through the book DAO before the list is returned.
            accessor.getDatabase().getBookDao().saveOrder(resultList);
            return resultList;
          }
        default:
          {
            final WordViewModel2 viewModel = (WordViewModel2) receiver;
            final String text = (String) argument;
            final String query = (String) parameter;
            Intrinsics.checkNotNullParameter(viewModel, "this$0");
            Intrinsics.checkNotNullParameter(text, "$text");
            final SearchApi searchApi = viewModel.getNetwork().getSearchApi();
            final String searchUrl = viewModel.getConfig().getSearchUrl();
            final AuthManager authManager = viewModel.getAuthManager();
            final String authKey = AuthManager.KEY;
            final HashMap<String, String> headers = authManager.buildHeaders(null);
            final HashMap<String, Object> body = new HashMap<>();
            body.put("noCollect", Boolean.TRUE);
            // The body has a one-element "words" list holding the text, the current timestamp and
            // "Dictionary" as the product, with noCollect set to true.
            final HashMap[] words = new HashMap[1];
            final HashMap word = new HashMap<>();
            word.put("text", text);
            word.put("inquiredAt", DateUtils.currentTimestamp());
            word.put("fromProduct", "Dictionary");
            words[0] = word;
            body.put("words", CollectionsKt.listOf(words));
            // The search reply is mapped by a LambdaHandler built from the same view model with id
            // 2.
            return searchApi.post(searchUrl, headers, body).map(new LambdaHandler(viewModel, 2));
          }
      }
    }
    catch (final Throwable ex) {
      // Rethrows ex unchanged, even when it is a checked exception, so the return below it never
      // runs.
      sneakRaise(ex);
      // Unreachable
      return null;
    }
  }

  /**
   * arg1 becomes the receiver and arg2 the argument, and the id comes last.
   */
  public DictionaryTask(final Object arg1, final Object arg2, final int id)
  {
    this.taskId = id;
    this.receiver = arg1;
    this.argument = arg2;
  }

  /**
   * Because T is erased, the cast has no effect at run time, and ex is thrown as it is without a
   * checked-exception declaration.
   */
  private static <T extends Throwable> RuntimeException sneakRaise(final Throwable ex) throws T
  {
    throw (T) ex;
  }
}
