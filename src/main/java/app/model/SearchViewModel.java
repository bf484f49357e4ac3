/*
 * Runs SearchTasks on the app executor and passes each Result to the observers of a Live.
 */
package app.model;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;

import com.fongmi.android.tv.App;

import java.util.ArrayList;
import java.util.List;

public class SearchViewModel extends ViewModel {
    public final Live result = new Live();

    public void execute(Live target, SearchTask task) {
        // The Result goes to the target that was passed in, which need not be this model's result
        // field.
        App.execute(() -> target.post(task.call()));
    }

    public static class Live {
        private final List<Observer> observers = new ArrayList<>();

        public void observe(LifecycleOwner owner, Observer observer) {
            // The owner is not stored, and the observer stays in the list.
            observers.add(observer);
        }

        // Hands the value to every observer on the main thread.
        public void post(Object value) {
            App.post(() -> {
                // Iterating over a copy lets an observer add observers during delivery.
                for (Observer observer : new ArrayList<>(observers)) observer.onChanged(value);
            });
        }
    }
}
