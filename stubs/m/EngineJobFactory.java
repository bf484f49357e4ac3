// Stand-in for Glide's engine-job factory arguments (executors, listeners, pool).
package m;

import pools.ReleasePool;

public class EngineJobFactory {
    public p2.GlideExecutor diskCacheExecutor, sourceExecutor, sourceUnlimitedExecutor, animationExecutor;
    public m2.EngineJobListener engineJobListener;
    public m2.ResourceListener resourceListener;
    public ReleasePool pool;
}
