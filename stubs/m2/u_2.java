// Stand-in for Glide's EngineJob: keeps its executors, listeners and pool.
package m2;

import pools.ReleasePool;

public class u_2 {
    public final p2.e_2[] executors;
    public final v_2 listener;
    public final x_2 resourceListener;
    public final ReleasePool pool;

    public u_2(p2.e_2 disk, p2.e_2 source, p2.e_2 unlimited, p2.e_2 animation, v_2 listener, x_2 resourceListener, ReleasePool pool) {
        executors = new p2.e_2[]{disk, source, unlimited, animation};
        this.listener = listener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}
