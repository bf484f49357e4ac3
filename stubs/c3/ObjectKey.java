// Stand-in for Glide's ObjectKey: a cache signature equal by its key.
package c3;

public class ObjectKey {
    private final String key;

    public ObjectKey(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ObjectKey && key.equals(((ObjectKey) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
