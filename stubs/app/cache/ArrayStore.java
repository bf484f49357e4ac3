// Stand-in for Glide's ArrayPool: a small pool of byte arrays.
package app.cache;

import java.util.ArrayList;

public class ArrayStore {
    private final ArrayList<byte[]> free = new ArrayList<>();

    public synchronized Object get(int size, Class arrayClass) {
        for (int i = 0; i < free.size(); i++) {
            if (free.get(i).length >= size) return free.remove(i);
        }
        return new byte[size];
    }

    public synchronized void put(Object array) {
        if (free.size() < 8) free.add((byte[]) array);
    }
}
