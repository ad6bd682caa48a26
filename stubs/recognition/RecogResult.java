// Stand-in for the Baidu speech recognition SDK and its demo wrappers (native, with the microphone; not
// served). One recognition result: the recognised texts.
package recognition;

public class RecogResult {
    private final String[] results;

    public RecogResult(String[] results) {
        this.results = results;
    }
}
