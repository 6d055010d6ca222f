/*
 * Does the same setup as CoreTtsInitListener, but for a TtsPlaybackController. On success it
 * applies the controller's ttsLocale. If that language is usable, it sets the speech rate to 0.7
 * and attaches a SpeechProgressListener. The outcome is stored in pendingStart.
 */
package player;

import android.speech.tts.TextToSpeech;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final TtsPlaybackController owner;

    @Override
    public final void onInit(int status) {

        TtsPlaybackController controller = owner;

        Intrinsics.checkNotNullParameter(controller, "this$0");

        boolean isInit = false;

        // Any status other than 0, TextToSpeech.SUCCESS, leaves pendingStart false.
        if (status == 0) {
            TextToSpeech tts = controller.tts;
            // tts must be assigned on the controller before this callback fires, or checkNotNull
            // throws.
            Intrinsics.checkNotNull(tts);
            // The locale is read from the controller at init time, unlike CoreTtsInitListener's
            // fixed Locale.US.
            Locale ttsLocale = controller.ttsLocale;
            int setLanguage = tts.setLanguage(ttsLocale);
            // -1 and -2: language data missing or language not supported
            boolean isLangAvailable = setLanguage != -1 && setLanguage != -2;
            if (isLangAvailable) {
                TextToSpeech tts2 = controller.tts;
                Intrinsics.checkNotNull(tts2);
                tts2.setSpeechRate(0.7F);
                TextToSpeech tts3 = controller.tts;
                Intrinsics.checkNotNull(tts3);
                tts3.setOnUtteranceProgressListener(new SpeechProgressListener(controller));
            }

            isInit = isLangAvailable;
        }

        controller.pendingStart = isInit;
    }

    public TtsInitListener(TtsPlaybackController owner) {
        this.owner = owner;
    }
}
