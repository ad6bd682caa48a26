// Stand-in for the Baidu speech recognition SDK and its demo wrappers (native, with the microphone; not
// served). The microphone is a stand-in: the speech is the UTF-8 text file <files dir>/asr/speech.txt.
// start() reports a volume for each word, the text so far after each word, then the whole text.
package recognition;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import listener.RecogListener;

public class VoiceRecognizer {
    private final Context context;
    private final RecogListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean running;

    public VoiceRecognizer(Context context, RecogListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void start() {
        running = true;
        new Thread(() -> {
            String text;
            try {
                text = new String(Files.readAllBytes(new File(context.getFilesDir(), "asr/speech.txt").toPath()), StandardCharsets.UTF_8).trim();
            } catch (IOException e) {
                return;
            }
            StringBuilder heard = new StringBuilder();
            for (String word : text.split("\\s+")) {
                if (!running) return;
                heard.append(heard.length() == 0 ? "" : " ").append(word);
                String[] partial = {heard.toString()};
                int volume = Math.min(100, word.length() * 10);
                main.post(() -> {
                    if (!running) return;
                    listener.onAsrVolume(volume, volume);
                    listener.onAsrPartialResult(partial, new RecogResult(partial));
                });
            }
            String[] done = {text};
            main.post(() -> {
                if (running) listener.onAsrFinalResult(done, new RecogResult(done));
            });
        }, "VoiceRecognizer").start();
    }

    public void stop() {
        running = false;
    }

    public void release() {
        running = false;
    }
}
