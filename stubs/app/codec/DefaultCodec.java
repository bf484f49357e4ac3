// Stand-in for Glide's UnitTranscoder: returns its input unchanged.
package app.codec;

import app.core.TypeConverter;
import app.load.LoadOptions;
import app.resource.ResourceHandle;

public class DefaultCodec implements TypeConverter {
    @Override
    public ResourceHandle<?> transcode(ResourceHandle<?> resource, LoadOptions options) {
        return resource;
    }
}
