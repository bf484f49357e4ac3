// Stand-in for the main-thread manager's pending-work runner: runs a Runnable or each Runnable of a collection.
package pending;

import java.util.ArrayList;
import java.util.Collection;

public final class Tasks {
    public static void runAll(Object pending) {
        if (pending instanceof Runnable) {
            ((Runnable) pending).run();
        } else if (pending instanceof Collection) {
            Collection<?> tasks = (Collection<?>) pending;
            ArrayList<Object> copy = new ArrayList<>(tasks);
            tasks.clear();
            for (Object task : copy) runAll(task);
        }
    }
}
