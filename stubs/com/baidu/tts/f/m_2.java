// Stand-in for the Baidu TTS SDK (a local jar with native engines, not served); the code names its internals
// by their obfuscated names. The engine work mode.
package com.baidu.tts.f;

public enum m_2 {
    ONLINE, OFFLINE, MIX
}
