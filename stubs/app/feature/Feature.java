// Stand-in for a library marker interface (no members).
package app.feature;

public interface Feature {
}
