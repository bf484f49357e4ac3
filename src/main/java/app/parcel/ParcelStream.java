package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import collection.IndexedMap;
import app.core.Helpers;

/**
 * Keyed field stream over a range of a parcel.
 */
public final class ParcelStream extends AbstractParcelStream {

    public final Parcel parcel;

    /**
     * Dataposition in the underlying parcel marking the beginning of the stream.
     */
    public final int startPosition;

    /**
     * Dataposition in the underlying parcel marking the end of the stream.
     */
    public final int endPosition;

    /**
     * Dataposition of the next field header to read.
     */
    public int readPosition;

    /**
     * Start position of each written field, by key.
     */
    public final SparseIntArray offsets = new SparseIntArray();

    /**
     * Key of the field whose header was written last. It stays -1 until the first writeKey, so
     * there is no earlier length to complete.
     */
    public int currentKey = -1;

    /**
     * Key from the last header read by seek; -1 before any header has been read.
     */
    public int pendingKey = -1;

    public final String prefix;

    public ParcelStream(Parcel parcel) {
        // Covers the current position up to the end of the data, with an empty prefix and fresh
        // caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new IndexedMap(), new IndexedMap(), new IndexedMap());
    }

    public ParcelStream(Parcel parcel, int startPosition, int endPosition, String prefix, IndexedMap primaryCache, IndexedMap secondaryCache, IndexedMap tertiaryCache) {
        super(primaryCache, secondaryCache, tertiaryCache);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.readPosition = this.startPosition;
        this.prefix = prefix;
    }

    /**
     * Returns a new stream starting at the current position in the parcel.
     */
    @Override
    public final ParcelStream copy() {
        // The copy ends at endPosition if nothing has been sought yet, otherwise at readPosition.
        // The prefix grows by two spaces per nesting level, and the caches are shared.
        return new ParcelStream(parcel, parcel.dataPosition(), readPosition == startPosition ? endPosition : readPosition, Helpers.join(new StringBuilder(), prefix, "  "), primaryCache, secondaryCache, tertiaryCache);
    }

    /**
     * Skips fields until the given key is reached; returns whether it was found.
     */
    @Override
    public final boolean seek(int key) {
        while (readPosition < endPosition) {
            if (pendingKey == key) {
                return true;
            }
            // Keys are compared as decimal strings, so 10 sorts before 9. Seeking assumes fields
            // lie in that order and stops once the pending key sorts after the target.
            if (String.valueOf(pendingKey).compareTo(String.valueOf(key)) > 0) {
                return false;
            }
            parcel.setDataPosition(readPosition);
            int len = parcel.readInt();
            pendingKey = parcel.readInt();
            // The stored length includes the 8-byte header, so this lands on the next header.
            readPosition += len;
        }
        // The last header read inside the range may still match.
        return this.pendingKey == key;
    }

    /**
     * Completes the length of the previous field and writes the header of a new field with the given key.
     */
    @Override
    public final void writeKey(int key) {
        if (currentKey >= 0) {
            int previous = offsets.get(currentKey);
            int backup = parcel.dataPosition();
            parcel.setDataPosition(previous);
            // Back-fills the previous field's length, header included. A header at 100 with the
            // data now at 124 gives 24.
            parcel.writeInt(backup - previous);
            parcel.setDataPosition(backup);
        }
        currentKey = key;
        offsets.put(key, parcel.dataPosition());
        // Zero placeholder, replaced when the next key is written.
        parcel.writeInt(0);
        parcel.writeInt(key);
    }

}
