/*
 * Receives one chosen live entry, typed only as Object.
 */
package callback;

public interface LiveCallback {
    void setLive(Object live);
}
