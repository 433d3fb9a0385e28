/*
 * Hands out one process-wide holder of executors, created when the class loads, so getInstance
 * needs no locking; its supplier carries a pool for network work.
 */
package executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's shared executors.
 */
public class AppExecutors {
    private static final AppExecutors instance = new AppExecutors();

    private final ExecutorSupplier executorSupplier = new ExecutorSupplier();

    public static AppExecutors getInstance() {
        return instance;
    }

    public ExecutorSupplier getExecutorSupplier() {
        return executorSupplier;
    }

    public static class ExecutorSupplier {
        /**
         * Three fixed threads: at most three tasks run at once, and the rest wait in the pool's
         * queue.
         */
        private final Executor networkIO = Executors.newFixedThreadPool(3);

        /** Runs network work, and the callbacks that follow it, off the main thread. */
        public Executor networkIO() {
            return networkIO;
        }
    }
}
