// Stand-in for Glide's LoadPath: the decode steps from one data class.
package app.path;

import java.util.List;

import pools.ReleasePool;

public class TypedPath {
    public final Class data, resource, transcode;
    public final List<TypedStep> steps;
    public final ReleasePool pool;

    public TypedPath(Class data, Class resource, Class transcode, List<TypedStep> steps, ReleasePool pool) {
        this.data = data;
        this.resource = resource;
        this.transcode = transcode;
        this.steps = steps;
        this.pool = pool;
    }
}
