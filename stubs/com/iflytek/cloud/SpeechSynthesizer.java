// Stand-in for iFlytek's speech synthesizer (not served): it speaks nothing, so pausing, resuming and stopping have nothing to act on.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechSynthesizer {

    public SpeechSynthesizer(Context context) {
    }

    public void pauseSpeaking() {
    }

    public void resumeSpeaking() {
    }

    public void stopSpeaking() {
    }
}
