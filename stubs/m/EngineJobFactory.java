// Stand-in for Glide's engine-job factory arguments (executors, listeners, pool).
package m;

import pools.ReleasePool;

public class EngineJobFactory {
    public p2.GlideExecutor b, c, d, e;
    public m2.EngineJobListener f;
    public m2.ResourceListener g;
    public ReleasePool h;
}
