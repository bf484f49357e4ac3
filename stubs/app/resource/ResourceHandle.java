// Stand-in for Glide's Resource: a handle on a loaded resource.
package app.resource;

public interface ResourceHandle<T> {
    T get();
}
