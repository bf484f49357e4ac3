// Stand-in for the pool's resetter: kind 23 keeps a released object, any other kind clears it as a List.
package app.engine;

public class TypedReset {
    public int kind;
}
