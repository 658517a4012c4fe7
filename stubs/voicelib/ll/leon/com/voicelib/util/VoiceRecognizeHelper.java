/*
 * Stand-in for the maker's voicelib (not served), written from the app's callers: speech
 * recognition is a device service and there is no microphone here, so a session answers
 * "ready" (3) when it starts and "not recognised" (2) when it stops, having heard nothing.
 * Messages go to the Handler given to init: what 2 = not recognised, 3 = ready, 4 = speaking,
 * 5 = recognising (obj = partial text), 6 = finished (arg2 1 = success, obj = the text).
 */
package ll.leon.com.voicelib.util;

import android.content.Context;
import android.os.Handler;

public final class VoiceRecognizeHelper {

    private static final VoiceRecognizeHelper INSTANCE = new VoiceRecognizeHelper();

    private Handler handler;
    private boolean listening;

    private VoiceRecognizeHelper() {
    }

    public static void init(Context context, Handler handler) {
        INSTANCE.listening = false;
        INSTANCE.handler = handler;
    }

    public static VoiceRecognizeHelper getInstance() {
        return INSTANCE;
    }

    /** Starts a session when {@code start}, else ends the current one and reports its result. */
    public void voice(boolean start) {
        if (start) {
            listening = true;
            send(3);
        } else if (listening) {
            listening = false;
            send(2);
        }
    }

    /** Ends the current session without a report. */
    public void cancel() {
        listening = false;
    }

    public void onDestroy() {
        listening = false;
        handler = null;
    }

    private void send(int what) {
        Handler h = handler;
        if (h != null) {
            h.obtainMessage(what).sendToTarget();
        }
    }
}
