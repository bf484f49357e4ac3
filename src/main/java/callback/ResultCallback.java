/*
 * Reports whether an operation succeeded, as a single boolean.
 */
package callback;

public interface ResultCallback {
    void onResult(boolean success);
}
