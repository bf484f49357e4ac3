// Stand-in for the Media3 player: keeps only position and playing state.
package media;

public class PlayerEngine {
    private long position;
    private boolean playing;

    public long getPosition() {
        return position;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long positionMs) {
        position = Math.max(0, positionMs);
    }

    public void play() {
        playing = true;
    }

    public void release() {
        playing = false;
        position = 0;
    }
}
