// Stand-in for AndroidX LongSparseArray: a long-keyed sparse map.
package collection;

import android.util.LongSparseArray;

public class LongStore extends LongSparseArray<Object> {
}
