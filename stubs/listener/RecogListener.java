// Stand-in for the Baidu speech recognition SDK and its demo wrappers (native, with the microphone; not
// served). The recogniser's events: input volume, partial text, final text.
package listener;

import recognition.RecogResult;

public interface RecogListener {
    void onAsrVolume(int volumePercent, int volume);

    void onAsrPartialResult(String[] results, RecogResult recogResult);

    void onAsrFinalResult(String[] results, RecogResult recogResult);
}
