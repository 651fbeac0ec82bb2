/*
 * A timer task that, when it fires, closes the given alert dialog and cancels the timer that ran
 * it, so no other task on that timer runs afterwards.
 */
package app.tasks;

import android.app.AlertDialog;

import callbacks.Callback;

import java.util.Timer;
import java.util.TimerTask;

public final class DialogDismissTask extends TimerTask {
    public final AlertDialog dialog;
    public final Timer timer;
    public final Callback callback;

    public DialogDismissTask(DialogOwner owner, AlertDialog alertDialog, Timer timer, Callback callback) {
        this.dialog = alertDialog;
        this.timer = timer;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.dialog.dismiss();
        this.timer.cancel();
        // The callback is optional; when it is null, no one is told of the dismissal.
        if (this.callback != null) {
            this.callback.onDismissed();
        }
    }
}
