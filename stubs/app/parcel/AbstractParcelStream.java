// Stand-in for AndroidX VersionedParcel: a keyed field stream with shared reflection caches.
package app.parcel;

import collection.IndexedMap;

public abstract class AbstractParcelStream {
    public final IndexedMap primaryCache, secondaryCache, tertiaryCache;

    public AbstractParcelStream(IndexedMap primaryCache, IndexedMap secondaryCache, IndexedMap tertiaryCache) {
        this.primaryCache = primaryCache;
        this.secondaryCache = secondaryCache;
        this.tertiaryCache = tertiaryCache;
    }

    public abstract AbstractParcelStream copy();

    public abstract boolean seek(int key);

    public abstract void writeKey(int key);
}
