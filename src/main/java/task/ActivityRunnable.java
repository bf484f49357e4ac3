package task;

import android.view.View;

import com.fongmi.android.tv.ui.activity.HomeActivity;

// Runs once the home rows are in place: moves focus to the type row.
public final class ActivityRunnable implements Runnable {
    private final HomeActivity activity;

    public ActivityRunnable(HomeActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ((View) activity.getBinding().type).requestFocus();
    }
}
