// Stand-in for Glide's decode-job factory arguments (disk-cache provider and pool).
package b0;

import pools.ReleasePool;

public class DecodeJobFactory {
    public d.DiskCacheProvider diskCacheProvider;
    public ReleasePool pool;
}
