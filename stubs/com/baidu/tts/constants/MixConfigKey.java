// Stand-in for the Baidu TTS SDK (a local jar with native engines, not served); the code names its internals.
// The online request timeouts (ms) of the mixed engine.
package com.baidu.tts.constants;

public enum MixConfigKey {
    FAST_SWITCH(1200), MIX_ONLINE_REQUEST_TIMEOUT(2000);

    private final int value;

    MixConfigKey(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
