// Stand-in for Glide's ResourceTranscoder: turns a resource into another type.
package app.core;

import app.load.LoadOptions;
import app.resource.ResourceHandle;

public interface TypeConverter {
    ResourceHandle<?> transcode(ResourceHandle<?> resource, LoadOptions options);
}
