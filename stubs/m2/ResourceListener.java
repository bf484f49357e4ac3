// Stand-in for Glide's resource listener (type only).
package m2;

public interface ResourceListener {
}
