/*
 * Finishes TextToSpeech setup for a CoreTextPlayer. On a successful init it sets the language to
 * Locale.US. If that language is usable, it sets the speech rate to 0.7 and attaches a
 * PlayerUtteranceListener. ttsReady is written at the end and is true only when init succeeded and
 * the language was accepted.
 */
package player;

import android.speech.tts.TextToSpeech;

import com.midalia.core.view.player.CoreTextPlayer;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class CoreTtsInitListener implements TextToSpeech.OnInitListener {

    public final CoreTextPlayer corePlayer;
    public final Locale locale;

    @Override
    public final void onInit(int status) {

        CoreTextPlayer player = this.corePlayer;
        Locale locale = this.locale;
        boolean isInit = false;

        Intrinsics.checkNotNullParameter(player, "this$0");
        Intrinsics.checkNotNullParameter(locale, "$locale");
        // Status 0 is TextToSpeech.SUCCESS; any other status leaves isInit false, so ttsReady
        // becomes false.
        if (status == 0) {
            TextToSpeech tts = player.tts;
            // tts must already be assigned on the player when this callback fires, or checkNotNull
            // throws.
            Intrinsics.checkNotNull(tts);

            int setLanguage = tts.setLanguage(locale);
            // -1 and -2: language data missing or language not supported
            isInit = setLanguage != -1 && setLanguage != -2;
            if (isInit) {
                TextToSpeech tts2 = player.tts;
                Intrinsics.checkNotNull(tts2);
                // 0.7 is below the normal rate of 1.0, so speech is slower than the default.
                tts2.setSpeechRate(0.7F);
                TextToSpeech tts3 = player.tts;

                Intrinsics.checkNotNull(tts3);
                tts3.setOnUtteranceProgressListener(new PlayerUtteranceListener(player));
            }
        }

        player.ttsReady = isInit;
    }

    public CoreTtsInitListener(CoreTextPlayer corePlayer) {
        super();
        // The locale is fixed to Locale.US here, and no constructor accepts another.
        Locale locale = Locale.US;
        this.corePlayer = corePlayer;
        this.locale = locale;
    }
}
