// Stand-in for Glide's factory pool: hands out released objects, or new ones from the factory.
package o2;

import app.recycle.ObjectFactory;

import java.util.ArrayDeque;

import pools.ReleasePool;

public class FactoryPool implements ReleasePool {
    private final ObjectFactory factory;
    private final ArrayDeque<Object> free = new ArrayDeque<>();

    public FactoryPool(ObjectFactory factory) {
        this.factory = factory;
    }

    @Override
    public synchronized Object acquire() {
        Object o = free.poll();
        return o != null ? o : factory.create();
    }

    @Override
    public synchronized boolean release(Object o) {
        if (free.size() >= 20 || free.stream().anyMatch(x -> x == o)) return false;
        return free.add(o);
    }
}
