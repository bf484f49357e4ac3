// Stand-in for kotlinx.coroutines' Symbol: an identity sentinel named for debugging.
package app.util;

public class ThreadMarker {
    private final String name;

    public ThreadMarker(String name, int unused) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
