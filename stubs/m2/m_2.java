// Stand-in for Glide's DecodeJob: keeps its disk-cache provider and pool.
package m2;

import pools.ReleasePool;

public class m_2 {
    public final d.a_2 diskCache;
    public final ReleasePool pool;

    public m_2(d.a_2 diskCache, ReleasePool pool) {
        this.diskCache = diskCache;
        this.pool = pool;
    }
}
