/*
 * Runs one of four background tasks whose inputs are packed into three untyped fields. The
 * constructor used fixes the kind and which field holds what. Kind 0 fetches gatekeepers, stores
 * them in shared preferences and releases the waiting callbacks. Kind 1 completes a native-app
 * login from the returned extras. Kind 2 hands a key and a config container to a consumer. Kind 3
 * extracts a bundled archive, creates the database and posts the scheduler's on-show callback. The
 * layout differs by kind, so each task recasts only the fields it needs.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.actions.PromoteScheduler;

import com.hu.andun7z.AndUn7z;

import com.facebook.login.LoginClient;
import com.facebook.login.NativeAppLoginMethodHandler;

import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.FacebookServiceException;
import com.facebook.internal.FetchedAppGateKeepersManager;

import app.core3.AppInfo;

import app.notify.CoreKit;

import org.json.JSONObject;
import org.garratra.module.database.Database;

import com.google.android.gms.common.util.BiConsumer;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class TaskRunnable implements Runnable {

  public final Object first;
  public final Object context;
  // Selects which task run() performs.
  public final int kind;
  public final Object second;

  /**
   * Kind 3: the archive name is fixed, and the caller supplies only the destination folder.
   */
  public TaskRunnable(PromoteScheduler scheduler, String destinationFolderPath) {
    this.kind = 3;
    this.context = scheduler;
    this.first = "initial_file.midalia";
    this.second = destinationFolderPath;
  }

  /**
   * Kind 1: context holds the login extras Bundle, not an Android context.
   */
  public TaskRunnable(NativeAppLoginMethodHandler handler, LoginClient.Request request, Bundle extras) {
    this.kind = 1;
    this.first = handler;
    this.second = request;
    this.context = extras;
  }

  /**
   * Kind 0: context is the Android Context used to open the preferences file, and second is the
   * preferences key.
   */
  public TaskRunnable(String applicationId, Context context, String gateKeepersKey) {
    this.kind = 0;
    this.first = applicationId;
    this.context = context;
    this.second = gateKeepersKey;
  }

  /**
   * Kind 2: second holds the consumer and context the config container.
   */
  public TaskRunnable(BiConsumer consumer, String key, ConfigContainer container) {
    this.kind = 2;
    this.second = consumer;
    this.first = key;
    this.context = container;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        loadGateKeepers();
        break;

      case 1:
        completeNativeLogin();
        break;

      case 2:
        notifyListener();
        break;

      // Every kind outside 0 to 2 unzips; only the scheduler constructor sets such a kind, namely
      // 3.
      default:
        unzipInitialFiles();
        break;
    }
  }

  private void loadGateKeepers() {
    String applicationId = (String) first;
    Context context = (Context) this.context;
    String gateKeepersKey = (String) second;
    FetchedAppGateKeepersManager manager = FetchedAppGateKeepersManager.INSTANCE;
    JSONObject gateKeepers = manager.fetchGateKeepers();
    // An empty response leaves the stored copy and the last fetch time untouched, but the
    // callbacks are still polled and the loading flag is still cleared below.
    if (gateKeepers.length() != 0) {
      FetchedAppGateKeepersManager.parseGateKeepers(applicationId, gateKeepers);
      SharedPreferences sharedPreferences =
          context.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0);
      // Stored under the caller's key as the raw JSON text; apply writes it asynchronously.
      sharedPreferences.edit().putString(gateKeepersKey, gateKeepers.toString()).apply();
      FetchedAppGateKeepersManager.lastFetchTime = System.currentTimeMillis();
    }
    manager.pollCallbacks();
    // Cleared only after the callbacks are polled, so the flag stays set until the waiters have
    // been handled.
    FetchedAppGateKeepersManager.isLoading.set(false);
  }

  private void completeNativeLogin() {
    NativeAppLoginMethodHandler handler = (NativeAppLoginMethodHandler) first;
    LoginClient.Request request = (LoginClient.Request) second;
    Bundle extras = (Bundle) context;
    try {
      // The access token is processed before the authentication token, so an exception from the
      // first skips the second.
      handler.processAccessToken(request, extras);
      handler.processAuthenticationToken(request, extras);
    } catch (FacebookServiceException e) {
      // This catch must stay before the general one because it is the narrower type. The error's
      // type, message and numeric code are passed on, with the code turned into text.
      FacebookRequestError requestError = e.getRequestError();
      handler.handleError(request, requestError.getErrorType(), requestError.getErrorMessage(),
          String.valueOf(requestError.getErrorCode()));
    } catch (FacebookException e) {
      // Any other library exception reports only its message, with null type and code.
      handler.handleError(request, null, e.getMessage(), null);
    }
  }

  private void notifyListener() {
    ((BiConsumer) second)
        .accept((String) first, ((ConfigContainer) context));
  }

  private void unzipInitialFiles() {
    PromoteScheduler promoteScheduler = (PromoteScheduler) context;
    String zipNameInAssets = (String) first;
    String finalPath = (String) second;
    long currentTimeMillis = System.currentTimeMillis();
    Context context = promoteScheduler.context;

    // Extraction runs first, then the database is created. If the core kit is not initialized, the
    // task throws after the files are already extracted.
    AndUn7z.extractAssets(context, zipNameInAssets, finalPath);
    CoreKit currentInstance = CoreKit.instance;
    if (currentInstance == null) {
      throw new RuntimeException("initialize Sample Core Kit before use it.");
    }
    ((Database) currentInstance.getCoreDatabase()).createRealm();

    // The on-show callback is posted as ViewRunnable kind 6, so it runs on the scheduler's handler
    // thread rather than this one.
    promoteScheduler.handler.post(new ViewRunnable(promoteScheduler, 6));
    currentTimeMillis = (System.currentTimeMillis() - currentTimeMillis) / 1000;
    AppInfo.getClassName(promoteScheduler);
  }
}
