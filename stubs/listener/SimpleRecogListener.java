// Stand-in for the Baidu speech recognition SDK and its demo wrappers (native, with the microphone; not
// served). A RecogListener that ignores every event; callers override the ones they need.
package listener;

import recognition.RecogResult;

public class SimpleRecogListener implements RecogListener {
    @Override
    public void onAsrVolume(int volumePercent, int volume) {
    }

    @Override
    public void onAsrPartialResult(String[] results, RecogResult recogResult) {
    }

    @Override
    public void onAsrFinalResult(String[] results, RecogResult recogResult) {
    }
}
