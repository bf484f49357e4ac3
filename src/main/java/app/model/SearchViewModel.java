package app.model;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.j_2;

import com.fongmi.android.tv.App;

import java.util.ArrayList;
import java.util.List;

public class SearchViewModel extends ViewModel {
    public final Live result = new Live();

    public void execute(Live target, SearchTask task) {
        App.execute(() -> target.post(task.call()));
    }

    public static class Live {
        private final List<a0_2> observers = new ArrayList<>();

        public void d(j_2 owner, a0_2 observer) {
            observers.add(observer);
        }

        // Hands the value to every observer on the main thread.
        public void post(Object value) {
            App.post(() -> {
                for (a0_2 observer : new ArrayList<>(observers)) observer.g(value);
            });
        }
    }
}
