/*
 * Shows text toasts from any thread by posting to a Handler bound to the main looper, and reuses
 * one static Toast. Each call starts a thread whose only job is to post the display code to that
 * handler. So creation, text changes and show all run on the main thread, one after another.
 */
package com.tools.wifi.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Created on the first message and reused afterwards, so a new message replaces the text of
     * the current toast.
     */
    private static Toast toast = null;

    private static Handler handler = new Handler(Looper.getMainLooper());

    public static void showTextToast(Context context, String msg) {
        showMessage(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showMessage(final Context context, final String msg,
                                   final int duration) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (toast != null) {
                            toast.setText(msg);
                        } else {
                            // The application context and the first caller's duration are kept.
                            // Later calls only change the text.
                            toast = Toast.makeText(context.getApplicationContext(), msg, duration);
                            // Bottom-centred, raised 100 pixels from the bottom edge.
                            toast.setGravity(Gravity.BOTTOM, 0, 100);
                        }
                        toast.show();
                    }
                });
            }

        }).start();
    }

}
