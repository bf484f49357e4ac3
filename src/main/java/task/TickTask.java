/*
 * Reads the holder's fields by role: extra must be a Date, root a DateFormat and items a list of
 * TextViews. Any other type fails with a ClassCastException on the main thread.
 */
package task;

import android.widget.TextView;

import com.fongmi.android.tv.App;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimerTask;

import app.ui.widget.PlayerInfoHolder;

// Each tick writes the current time into the holder's clock views on the main thread.
public final class TickTask extends TimerTask {
    private final PlayerInfoHolder holder;

    public TickTask(int kind, PlayerInfoHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // TimerTask runs on the timer thread, so the view work is posted.
        App.post(() -> {
            Date date = (Date) holder.extra;
            // One Date is updated in place on every tick instead of allocating a new one.
            date.setTime(System.currentTimeMillis());
            String time = ((DateFormat) holder.root).format(date);
            // Every view in the list gets the same formatted text.
            for (Object view : (List<?>) holder.items) ((TextView) view).setText(time);
        });
    }
}
