/*
 * Runs queued tasks one at a time in submission order. Submit attaches this runner to each task,
 * queues it, and starts it only if no task is current. Current is cleared only in onTaskDone, so
 * the next task starts only after that call.
 */
package app.tasks;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SerialTaskRunner {
    public final ArrayDeque pending = new ArrayDeque();
    public QueuedTask current = null;
    public final BlockingQueue queue = new LinkedBlockingQueue();
    /**
     * The pool has one core thread and one maximum thread, so the executor itself also runs only
     * one task at a time.
     */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, this.queue);

    public final void onTaskDone(QueuedTask task) {
        this.current = null;
        this.runNext();
    }

    public final void submit(QueuedTask task) {
        task.setRunner(this);
        this.pending.add(task);
        if (this.current == null) {
            this.runNext();
        }
    }

    // Starts the next pending task, so that only one runs at a time.
    public final void runNext() {
        QueuedTask task = (QueuedTask) this.pending.poll();
        this.current = task;
        // An empty queue leaves current null, so the next submit starts its task at once.
        if (task != null) {
            task.executeOnExecutor(executor);
        }
    }
}
