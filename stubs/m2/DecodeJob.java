// Stand-in for Glide's DecodeJob: keeps its disk-cache provider and pool.
package m2;

import pools.ReleasePool;

public class DecodeJob {
    public final d.DiskCacheProvider diskCache;
    public final ReleasePool pool;

    public DecodeJob(d.DiskCacheProvider diskCache, ReleasePool pool) {
        this.diskCache = diskCache;
        this.pool = pool;
    }
}
