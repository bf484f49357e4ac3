// Stand-in for Glide's MultiClassKey: a map key made of three classes.
package app.key;

import java.util.Objects;

public class ClassTripleKey {
    private final Class first, second, third;

    public ClassTripleKey(Class first, Class second, Class third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ClassTripleKey)) return false;
        ClassTripleKey k = (ClassTripleKey) o;
        // Null first or second class works here; Glide's MultiClassKey throws.
        return first == k.first && second == k.second && third == k.third;
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second, third);
    }
}
