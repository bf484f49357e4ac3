/*
 * Reports a config load's outcome to the main thread through App.post. success posts code 14 only
 * when a listener exists. error always posts code 15 with the message in a JSON object.
 */
package home;

import androidx.activity.TaskRunnable;

import com.fongmi.android.tv.App;
import com.google.gson.JsonObject;

public final class HomeTask {
    public final ConfigListener listener;
    public final int kind;

    public HomeTask(ConfigListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    public void success() {
        if (listener != null) App.post(new TaskRunnable(14, new HomeAction(listener)));
    }

    public void error(String msg) {
        JsonObject json = new JsonObject();
        // A null message is stored as JSON null under "msg".
        json.addProperty("msg", msg);
        App.post(new TaskRunnable(15, json));
    }
}
