// Stand-in for the Baidu TTS SDK (a local jar with native engines, not served); the code names its internals.
// The synthesis parameters: the mixed engine's options and the synthesize mode.
package com.baidu.tts.model;

import com.baidu.tts.constants.SynthesizeMode;
import com.baidu.tts.mix.MixEngine;

public class SynthParams {
    private final MixEngine.Options mixOptions = new MixEngine.Options();
    private SynthesizeMode synthesizeMode = SynthesizeMode.DEFAULT;

    public MixEngine.Options getMixOptions() {
        return mixOptions;
    }

    public SynthesizeMode getSynthesizeMode() {
        return synthesizeMode;
    }
}
