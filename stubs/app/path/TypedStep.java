// Stand-in for Glide's DecodePath: one decode step of a load path.
package app.path;

import java.util.List;

import app.core.TypeConverter;
import pools.ReleasePool;

/**
 * Only stores its arguments and cannot decode, unlike Glide's DecodePath.
 */
public class TypedStep {
    public final Class data, resource, transcode;
    public final List decoders;
    public final TypeConverter transcoder;
    public final ReleasePool pool;

    public TypedStep(Class data, Class resource, Class transcode, List decoders, TypeConverter transcoder, ReleasePool pool) {
        this.data = data;
        this.resource = resource;
        this.transcode = transcode;
        this.decoders = decoders;
        this.transcoder = transcoder;
        this.pool = pool;
    }
}
