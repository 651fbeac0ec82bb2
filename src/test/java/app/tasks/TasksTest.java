/*
 * Robolectric tests for DialogDismissTask closing its dialog, firing its callback and cancelling
 * its Timer; SerialTaskRunner running tasks one at a time; and ServiceFactory building a fresh
 * Service on each get.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.AlertDialog;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    /**
     * Copy-on-write list, because task bodies append from background threads while the test thread
     * reads it.
     */
    final List<String> log = new CopyOnWriteArrayList<>();

    @Test
    public void dismissTaskClosesDialogAndCancelsTimer() {
        AlertDialog dialog = new AlertDialog.Builder(RuntimeEnvironment.getApplication()).create();
        dialog.show();
        Timer timer = new Timer();
        new DialogDismissTask(null, dialog, timer, () -> log.add("dismissed")).run();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("dismissed"), log);
        // A cancelled Timer rejects scheduling, so this throw shows the task cancelled it.
        assertThrows(IllegalStateException.class, () -> timer.schedule(new DialogDismissTask(null, dialog, timer, null), 1));
        dialog.show();
        // A null callback still lets the dialog close without throwing.
        new DialogDismissTask(null, dialog, new Timer(), null).run();
        assertFalse(dialog.isShowing());
    }

    QueuedTask step(String name) {
        return new QueuedTask() {
            protected Object doInBackground(Object[] params) {
                return log.add(name);
            }
        };
    }

    @Test
    public void runnerRunsOneAtATimePastCancelledTask() throws Exception {
        SerialTaskRunner runner = new SerialTaskRunner();
        QueuedTask first = step("first"), cancelled = step("cancelled");
        for (QueuedTask task : List.of(first, step("second"), cancelled, step("fourth"))) runner.submit(task);
        assertSame(first, runner.current);
        assertEquals(3, runner.pending.size());
        // Cancelled while pending, so it leaves the queue and never runs.
        cancelled.cancel(true);
        // Polls up to 200 times, 10 ms apart, draining the main looper so each onPostExecute
        // advances the runner.
        for (int i = 0; i < 200 && runner.current != null; i++) {
            Thread.sleep(10);
            idleMainLooper();
        }
        assertEquals(List.of("first", "second", "fourth"), log);
        assertNull(runner.current);
    }

    @Test
    public void factoryBuildsNewServiceOnEachGet() {
        Cache[] cache = {new Cache()};
        Executor executor = Runnable::run;
        ServiceFactory factory = new ServiceFactory(() -> cache[0], () -> executor);
        assertSame(executor, ((Service) factory.get()).executor);
        // The changed cache shows that each get reads the supplier again.
        cache[0] = new Cache();
        assertSame(cache[0], ((Service) factory.get()).cache);
    }
}
