/*
 * Controls PlaybackController from broadcasts through a handler on the main thread. The handler
 * maps message codes 201, 202 and 203 to resume, pause and stop. onReceive either clears every
 * pending message or, for the other actions it matches, posts a pause to run three seconds later.
 */
package com.ixvomex.same.walk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class ConnectivityReceiver extends BroadcastReceiver {
    public final ReceiverHandler handler = new ReceiverHandler(this);

    public static class ReceiverHandler extends Handler {
        public ReceiverHandler(ConnectivityReceiver receiver) {
            // Bound to the main looper, so playback calls run on the main thread wherever the
            // messages are sent from.
            super(Looper.getMainLooper());
            StringDecoder.decode("");
            new WeakReference<>(receiver);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 201:
                    PlaybackController.instance.resume();
                    break;
                case 202:
                    PlaybackController.instance.pause();
                    break;
                case 203:
                    PlaybackController.instance.stop();
                    break;
                default:
                    break;
            }
        }
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (StringDecoder.decode("").equals(action)) {
            // Passing null removes every pending callback and message, which cancels any pause
            // still waiting.
            handler.removeCallbacksAndMessages(null);
        } else {
            boolean shouldPause = false;
            if (StringDecoder.decode("").equals(action)) {
                // Pauses only when NetworkUtils reports that the device has no connection.
                shouldPause = !NetworkUtils.isConnected(context);
            } else if (StringDecoder.decode("").equals(action)) {
                shouldPause = true;
            }
            if (shouldPause) {
                // The pause runs 3000 ms later, and a clearing broadcast inside that window
                // cancels it.
                handler.sendEmptyMessageDelayed(202, 3000);
            }
        }
    }
}
