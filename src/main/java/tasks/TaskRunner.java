/*
 * A stateless static helper: the private constructor blocks instances, and run just hands the task
 * to executor.execute.
 */
package tasks;

import java.util.concurrent.Executor;

/**
 * Runs a task off the UI thread on the given executor.
 */
public final class TaskRunner {

    private TaskRunner() {
    }

    public static void run(Executor executor, Runnable task) {
        executor.execute(task);
    }
}
