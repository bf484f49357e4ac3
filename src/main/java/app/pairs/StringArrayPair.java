/*
 * Holds a string array and a string and prints them as "[a, b]=>x"; null keys print as "[]", and a
 * null value prints as "null".
 */
package app.pairs;

import java.util.Arrays;

public final class StringArrayPair {

    public String[] keys;
    public String value;

    @Override
    public final String toString() {
        return new StringBuilder()
                .append(keys == null ? "[]" : Arrays.asList(keys).toString())
                .append("=>")
                .append(value)
                .toString();
    }
}
