/*
 * An AsyncTask that tells its SerialTaskRunner when it ends, so the runner must be set before it
 * finishes. A task cancelled while still queued is simply removed from pending.
 */
package app.tasks;

import android.os.AsyncTask;

public abstract class QueuedTask extends AsyncTask {
    public SerialTaskRunner runner;

    public final void setRunner(SerialTaskRunner runner) {
        this.runner = runner;
    }

    @Override
    protected void onPostExecute(Object result) {
        this.runner.onTaskDone(this);
    }

    @Override
    protected void onCancelled() {
        // Cancelled while queued: it just leaves the queue.
        if (!this.runner.pending.remove(this)) {
            // Not found in pending means it was already running, so the runner still hears it
            // ended.
            this.runner.onTaskDone(this);
        }
    }
}
