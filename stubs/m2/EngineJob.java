// Stand-in for Glide's EngineJob: keeps its executors, listeners and pool.
package m2;

import pools.ReleasePool;

/**
 * Only stores its arguments; Glide's EngineJob also runs decode jobs.
 */
public class EngineJob {
    public final p2.GlideExecutor[] executors;
    public final EngineJobListener listener;
    public final ResourceListener resourceListener;
    public final ReleasePool pool;

    public EngineJob(p2.GlideExecutor disk, p2.GlideExecutor source, p2.GlideExecutor unlimited, p2.GlideExecutor animation, EngineJobListener listener, ResourceListener resourceListener, ReleasePool pool) {
        executors = new p2.GlideExecutor[]{disk, source, unlimited, animation};
        this.listener = listener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}
