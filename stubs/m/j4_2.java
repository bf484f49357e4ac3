// Stand-in for Glide's engine-job factory arguments (executors, listeners, pool).
package m;

import pools.ReleasePool;

public class j4_2 {
    public p2.e_2 b, c, d, e;
    public m2.v_2 f;
    public m2.x_2 g;
    public ReleasePool h;
}
