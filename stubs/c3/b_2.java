// Stand-in for Glide's ObjectKey: a cache signature equal by its key.
package c3;

public class b_2 {
    private final String key;

    public b_2(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && key.equals(((b_2) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
