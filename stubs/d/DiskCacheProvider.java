// Stand-in for Glide's disk-cache provider (type only).
package d;

public class DiskCacheProvider {
}
