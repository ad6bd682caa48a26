// Stand-in for the Baidu TTS SDK (a local jar with native engines, not served); the code names its internals
// by their obfuscated names. The error codes of engine authorisation.
package com.baidu.tts.f;

public enum n_2 {
    ONLINE_ENGINE_AUTH_FAILURE, OFFLINE_ENGINE_AUTH_FAILURE, MIX_ENGINE_AUTH_FAILURE
}
