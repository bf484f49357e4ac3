// Stand-in for Glide's Options (type only).
package app.load;

public class LoadOptions {
}
