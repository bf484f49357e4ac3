// Stand-in for Glide's ParcelFileDescriptor type reader: the rewound descriptor read with pooled arrays.
package app.load;

import com.bumptech.glide.load.data.DataRewinder;

import app.cache.ArrayStore;

public class DescriptorTypeReader {
    public final DataRewinder rewinder;
    public final ArrayStore pool;

    public DescriptorTypeReader(DataRewinder rewinder, ArrayStore pool) {
        this.rewinder = rewinder;
        this.pool = pool;
    }
}
