// Stand-in for Glide's decode-job factory arguments (disk-cache provider and pool).
package b0;

import pools.ReleasePool;

public class d_2 {
    public d.a_2 c;
    public ReleasePool d;
}
