// Stand-in for Glide's ParcelFileDescriptor type reader: the rewound descriptor read with pooled arrays.
package app.load;

import com.bumptech.glide.load.data.n_2;

import app.cache.ArrayStore;

public class DescriptorTypeReader {
    public final n_2 rewinder;
    public final ArrayStore pool;

    public DescriptorTypeReader(n_2 rewinder, ArrayStore pool) {
        this.rewinder = rewinder;
        this.pool = pool;
    }
}
