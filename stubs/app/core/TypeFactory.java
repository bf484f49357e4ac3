// Stand-in for Glide's ResourceEncoder (type only).
package app.core;

public interface TypeFactory {
}
