/*
 * Initializes the current site config and loads it with a HomeTask that has no listener. A success
 * therefore posts nothing, and only an error reaches the main thread.
 */
package config;

import app.config.ConfigHolder;
import app.config.SiteConfig;
import home.HomeTask;
import task.ActivityCallback;

public final class ConfigTask implements Runnable {
    public final ActivityCallback callback;
    public final int kind;

    public ConfigTask(ActivityCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        SiteConfig config = ConfigHolder.current;
        config.init();
        config.load(new HomeTask(null, kind));
    }
}
