// Stand-in for Glide's BitmapPool (type only).
package app.cache;

public class BitmapStore {
}
