// Stand-in for Glide's FactoryPools.Factory: makes a new pooled object.
package app.recycle;

public interface ObjectFactory {
    Object create();
}
