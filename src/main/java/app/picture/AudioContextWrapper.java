/*
 * Wraps a Context so audio-service lookups go to the application context, optionally applying
 * PictureLanguageUtils settings first.
 */
package app.picture;

import android.content.Context;
import android.content.ContextWrapper;

import com.luck.picture.lib.language.PictureLanguageUtils;

public class AudioContextWrapper extends ContextWrapper {
    public AudioContextWrapper(Context base) {
        super(base);
    }

    /**
     * -2 表示不做额外配置
     */
    public static ContextWrapper wrapWithAudioSettings(Context context, int streamType, int focusGain) {
        // A streamType of -2 skips the PictureLanguageUtils call; any other value is passed on
        // with focusGain, and the wrapper is returned either way.
        if (streamType != -2) {
            PictureLanguageUtils.setAppLanguage(context, streamType, focusGain);
        }
        return new AudioContextWrapper(context);
    }

    @Override
    public Object getSystemService(String name) {
        if (Context.AUDIO_SERVICE.equals(name)) {
            return getApplicationContext().getSystemService(name);
        }
        return super.getSystemService(name);
    }
}
