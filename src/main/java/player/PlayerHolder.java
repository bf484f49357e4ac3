/*
 * Holds an engine reference; reset sets it to null.
 */
package player;

import media.PlayerEngine;

public class PlayerHolder {
    public PlayerEngine engine;

    public void reset() {
        engine = null;
    }
}
