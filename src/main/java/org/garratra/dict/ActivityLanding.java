/*
 * Shows the launch screen: it sizes and styles a logo, checks for an App Invites invitation, and
 * runs the data setup. When setup succeeds, it copies legacy words into the vocabulary store,
 * fades out the logo and opens the main screen. onCreate builds the helpers and registers the
 * setup listener before starting the setup, so the completion callback is in place before it can
 * fire. The progress bar starts invisible and is shown only while the database file is absent. On
 * failure a toast appears and the screen stays put; the startup tracker runs in both cases.
 */
package org.garratra.dict;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.b.c.a_2;
import com.google.android.gms.appinvite.d;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.g;

import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;

import org.garratra.c.DataSetupManager;
import org.garratra.c.LegacyDataReader;
import org.garratra.c.VocabularyRepository;
import org.garratra.data.VocabularyItem;
import org.garratra.f.AppSettings;
import org.garratra.utils.DimenUtil;
import org.garratra.utils.StartupTracker;
import org.garratra.utils.UtilFont;

public class ActivityLanding extends AppCompatActivity {

    /**
     * Tag for the App Invites log lines; the setup callback logs under its own fixed tag instead.
     */
    private final String tag = getClass().getSimpleName();
    private LegacyDataReader legacyReader;
    private DataSetupManager setupManager;
    private Context context;
    private AppSettings settings;

    private TextView logoView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a0);
        // Order matters here: the helpers must exist before the listener is registered and the
        // setup started, and the views must be bound before the logo is sized or the progress bar
        // is touched.
        initHelpers();
        initAppInvite();
        initViews();
        initDataSetup();
        applyLogoSize();
        checkDatabaseFile();
    }

    private void initHelpers() {
        context = this;
        legacyReader = new LegacyDataReader(context);
        setupManager = new DataSetupManager(context);
        settings = new AppSettings(context.getApplicationContext());
        settings.initialize();
    }

    private void initAppInvite() {
        // Create an auto-managed API client with access to App Invites.
        com.google.android.gms.common.api.c mGoogleApiClient = new com.google.android.gms.common.api.c.a(this)
                .a(this, new com.google.android.gms.common.api.c.c_2() {
                    @Override
                    public void a(ConnectionResult connectionResult) {
                        Log.d(tag, "onConnectionFailed\t" + connectionResult.e());
                    }
                })
                .a(com.google.android.gms.appinvite.a.b)
                .b();

        // Check for an App Invite invitation and log its deep link.
        com.google.android.gms.appinvite.a.c.a(mGoogleApiClient, this, false)
                .a(
                        new g<com.google.android.gms.appinvite.c>() {
                            @Override
                            public void a(com.google.android.gms.appinvite.c result) {
                                if (result.a().d()) {
                                    String deepLink = d.b(result.b());
                                    Log.i(tag, "deepLink:" + deepLink);
                                } else {
                                    Log.d(tag, "getInvitation: no deep link found.");

                                }
                            }
                        }
                );
    }

    private void initViews() {
        logoView = (TextView) findViewById(R.id.dv);
        progressBar = (ProgressBar) findViewById(R.id.ih);
        // Invisible at first; checkDatabaseFile makes it visible only when the database file does
        // not exist yet.
        progressBar.setAlpha(0.0f);
    }

    private void initDataSetup() {
        setupManager.setOnCompleteListener(new DataSetupManager.SetupListener() {
            @Override
            public void onComplete(boolean isSuccess) {
                Log.i("Mover7z", "OnComplete isSuccess:" + isSuccess);
                if (isSuccess) {

                    // Legacy words are copied synchronously inside the callback, before the logo
                    // fade begins.
                    transferOldData();
                    a_2.a(progressBar)
                        .a(500L)
                        .d(0.0f)
                        .a();
                    // The alpha is also set to zero directly, so the bar is hidden at once.
                    progressBar.setAlpha(0.0f);
                    fadeOutLogo();
                } else {
                    // Nothing navigates away on this path, so the user stays on this screen, and
                    // back presses are ignored as well.
                    Toast.makeText(context, "Initial failed", Toast.LENGTH_SHORT).show();
                }
                // Reached whether or not setup succeeded.
                new StartupTracker(context).track();

            }
        });

    }

    /**
     * Re-adds each legacy word that the repository already holds, using the first match found for
     * it; words with no match are skipped. A null list only logs, and an empty list does nothing.
     */
    private void transferOldData() {

        Log.i(this.getClass().getSimpleName(), "transferOld");
        ArrayList<String> arrayList = legacyReader.readWords();
        if (arrayList == null) {
            Log.i(this.getClass().getSimpleName(), "arrayList=null");
        } else {
            for (int fori = 0; fori < arrayList.size(); fori++) {
                Log.i(this.getClass().getSimpleName(), "IN ADD :" + arrayList.get(fori));
                RealmResults<VocabularyItem> realmResults = VocabularyRepository.findByWord(arrayList.get(fori));
                if (realmResults == null || realmResults.size() == 0) {
                    Log.i(this.getClass().getSimpleName(), "FOR ADD CONTINUE");
                    continue;
                }
                Log.i(this.getClass().getSimpleName(), "FOR ADD :" + arrayList.get(fori));
                VocabularyRepository.addItem(VocabularyItem.valueOf(realmResults.get(0)));
            }
        }
    }

    private void applyLogoSize() {
        // The logo is a square a quarter of the screen width, truncated to whole pixels. For
        // example, a 1080 px wide screen gives 270 px, with a text size of 0.8 × 270 = 216 px.
        int size = (int) (DimenUtil.getScreenWidth(context) / 4f);
        logoView.getLayoutParams().width = size;
        logoView.getLayoutParams().height = size;
        logoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * 0.8f);
        UtilFont.applyTypefaceFromAsset(context, logoView, "font/vt_dic.ttf");
        // Needed so the changed width and height in the layout params take effect.
        logoView.requestLayout();
    }

    private void checkDatabaseFile() {
        // Show the progress bar only when the database has not been created yet.
        if (!new File("data/data/org.garratra.dict/files/default.realm").exists()) {
            // Setup starts either way; only the bar's visibility depends on the file check.
            progressBar.setAlpha(1.0f);
        }
        setupManager.start();
    }

    private void fadeOutLogo() {
        // Waits 500 ms, then fades the logo and enlarges it by 20% over another 500 ms. The main
        // screen therefore opens about one second after setup completes.
        logoView.animate()
                .setStartDelay(500)
                .setDuration(500)
                .alpha(0.f)
                .scaleX(1.2f)
                .scaleY(1.2f)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Only the end callback acts; the other three listener methods are empty.
                        openMainScreen();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .start();
    }

    private void openMainScreen() {
        Intent intent = new Intent(context, ActivityMain.class);
        // The main activity is brought forward or has the activities above it cleared. Finishing
        // this one afterwards removes the landing screen, so pressing back from the main screen
        // does not return here. The fade transition is requested after both the start and the
        // finish.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        ActivityLanding.this.startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        ActivityLanding.this.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Back is ignored while this screen is shown.
     */
    @Override
    public void onBackPressed() {

    }
}
