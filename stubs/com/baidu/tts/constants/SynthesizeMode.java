// Stand-in for the Baidu TTS SDK (a local jar with native engines, not served); the code names its internals.
// When the mixed (online and offline) engine may go online.
package com.baidu.tts.constants;

public enum SynthesizeMode {
    DEFAULT, HIGH_SPEED_NETWORK, HIGH_SPEED_SYNTHESIZE, HIGH_SPEED_SYNTHESIZE_WIFI
}
