// Stand-in for Glide's executor (type only).
package p2;

public class GlideExecutor {
}
