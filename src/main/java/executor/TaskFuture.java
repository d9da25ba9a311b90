/*
 * A raw Future that can also run a Runnable on a supplied Executor.
 */
package executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface TaskFuture extends Future {
    void execute(Runnable r, Executor executor);
}
