/*
 * Forwards playback queries and commands to its own PlayerEngine, and holds a danmaku view and the
 * current subtitle for callers.
 */
package player;

import com.fongmi.android.tv.bean.Sub;

import master.flame.danmaku.ui.widget.DanmakuView;
import media.PlayerEngine;

public class PlayerController {
    public DanmakuView danmakuView;
    /**
     * Created with the controller and never replaced.
     */
    private final PlayerEngine engine = new PlayerEngine();
    public Sub sub;

    public boolean isPlaying() {
        return engine.isPlaying();
    }

    public long getPosition() {
        return engine.getPosition();
    }

    public void seekTo(long positionMs) {
        engine.seekTo(positionMs);
    }

    public void play() {
        engine.play();
    }

    public void setSub(Sub sub) {
        this.sub = sub;
    }
}
