package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;
import java.util.Locale;

import app.model.PhraseItem;

/**
 * Spoken playback: speaks the phrases one after another from a position, scrolling the list to
 * the phrase being spoken, and stops after the last one. One for the app.
 */
public class PremiumManager extends UtteranceProgressListener implements TextToSpeech.OnInitListener {

    /**
     * One for the app; replaced only when a different application context arrives.
     */
    private static PremiumManager instance;

    private final Context context;
    private final TextToSpeech textToSpeech;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<PhraseItem> phrases;
    private LinearLayoutManager layoutManager;
    private Runnable onFinished;
    private int position;

    private PremiumManager(Context context) {
        this.context = context;
        textToSpeech = new TextToSpeech(context, this);
        textToSpeech.setOnUtteranceProgressListener(this);
    }

    public static PremiumManager getInstance(Context context) {
        // Keyed on the application context, so every screen shares the same player and its state.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PremiumManager(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isActive() {
        // phrases doubles as the running flag; stop clears it.
        return phrases != null;
    }

    // Speaks from position on; onFinished runs when the last phrase has been spoken.
    public void start(int position, List<PhraseItem> phrases, LinearLayoutManager layoutManager, Runnable onFinished) {
        this.phrases = phrases;
        this.layoutManager = layoutManager;
        this.onFinished = onFinished;
        // A negative position, such as -1 when no row is fully visible, starts at 0.
        speak(Math.max(position, 0));
    }

    public void stop() {
        phrases = null;
        textToSpeech.stop();
    }

    private void speak(int index) {
        // After stop, late callbacks do nothing.
        if (phrases == null) return;
        if (index >= phrases.size()) {
            stop();
            // stop runs first, so isActive is already false inside onFinished.
            onFinished.run();
            return;
        }
        position = index;
        layoutManager.scrollToPosition(index);
        // QUEUE_FLUSH drops anything still being spoken. The utterance id is the index, which
        // onDone compares.
        textToSpeech.speak(phrases.get(index).getBody(), TextToSpeech.QUEUE_FLUSH, null, String.valueOf(index));
    }

    @Override
    public void onInit(int status) {
        // A phrase asked for before the engine was ready is spoken now.
        if (status == TextToSpeech.SUCCESS) {
            textToSpeech.setLanguage(new Locale("hi", "IN"));
            // With no playback started, phrases is null and speak returns at once.
            speak(position);
        }
    }

    @Override
    public void onStart(String utteranceId) {
    }

    @Override
    public void onDone(String utteranceId) {
        // Progress callbacks arrive off the main thread; posting keeps list and scroll work on the
        // main looper.
        handler.post(() -> {
            // Only the phrase asked for last advances; a stale id from a flushed utterance is
            // ignored.
            if (String.valueOf(position).equals(utteranceId)) speak(position + 1);
        });
    }

    @Override
    public void onError(String utteranceId) {
        // A phrase that fails is skipped the same way as one that finished.
        onDone(utteranceId);
    }
}
