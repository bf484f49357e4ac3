/*
 * Stores the config passed to setConfig; nothing here reads it.
 */
package loader;

import com.fongmi.android.tv.bean.Config;

public class WallLoader {
    private Config config;

    public void setConfig(Config config) {
        this.config = config;
    }
}
