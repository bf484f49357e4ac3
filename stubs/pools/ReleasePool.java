// Stand-in for AndroidX's Pools.Pool: an object pool.
package pools;

public interface ReleasePool {
    Object acquire();

    boolean release(Object instance);
}
