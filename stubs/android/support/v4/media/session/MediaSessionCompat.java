// Stand-in for AndroidX MediaSessionCompat: its Token wraps the platform session token.
package android.support.v4.media.session;

public class MediaSessionCompat {
    public static final class Token {
        public final Object inner;

        public Token(Object token) {
            inner = token;
        }
    }
}
