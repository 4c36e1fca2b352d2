/*
 * A thin Handler subclass that adds nothing of its own. Both constructors pass through, so
 * messages run on the given looper's thread. With cb, a message goes to the callback first, and
 * handleMessage runs only if the callback returns false.
 */
package ui.handler;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {
    /**
     * Creates a new LooperHandler associated with
     * <code>Looper</code>.
     *
     * @param looper Looper, can't be null.
     */
    public LooperHandler(Looper looper) {
        super(looper);
    }

    /**
     * Creates a new LooperHandler associated with
     * <code>Looper</code>, you can receive messages from this
     * Handler with <code>cb</code>.
     *
     * @param looper Looper, can't be null.
     * @param cb     Callback for the messages.
     */
    public LooperHandler(Looper looper, Handler.Callback cb) {
        super(looper, cb);
    }
}
