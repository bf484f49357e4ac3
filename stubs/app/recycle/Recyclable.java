// Stand-in for Glide's FactoryPools.Poolable: an object whose verifier tracks whether it sits in the pool.
package app.recycle;

public interface Recyclable {
    Verifier getVerifier();

    class Verifier {
        public boolean recycled;
    }
}
