// Stand-in for AndroidX's Pools.SimplePool/SynchronizedPool: a bounded stack of reusable objects.
package solver;

import pools.ReleasePool;

public class ObjectPool implements ReleasePool {
    private final Object[] items;
    private int size;

    public ObjectPool(int maxSize, int kind) {
        items = new Object[maxSize];
    }

    @Override
    public synchronized Object acquire() {
        if (size == 0) return null;
        Object item = items[--size];
        items[size] = null;
        return item;
    }

    @Override
    public synchronized boolean release(Object instance) {
        // Accepts duplicates; AndroidX throws when releasing an already pooled object.
        if (size == items.length) return false;
        items[size++] = instance;
        return true;
    }
}
