// Stand-in for the Baidu TTS SDK (a local jar with native engines, not served); the code names its internals.
// The options of the mixed engine.
package com.baidu.tts.mix;

public class MixEngine {
    public static class Options {
        private int requestTimeout;

        public void setRequestTimeout(int requestTimeout) {
            this.requestTimeout = requestTimeout;
        }
    }
}
