// Stand-in for the Baidu TTS SDK (a local jar with native engines, not served); the code names its internals.
// The engine's context: the running application.
package core;

import android.content.Context;

public class EngineContext {
    private static final EngineContext instance = new EngineContext();

    public static EngineContext getInstance() {
        return instance;
    }

    public Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
