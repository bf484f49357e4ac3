package text;

/**
 * Returns a builder that already holds a then b; a null a throws, and a null b appends "null".
 */
public final class StringHelper {
    public static StringBuilder builderOf(String a, String b) {
        return new StringBuilder(a).append(b);
    }
}
