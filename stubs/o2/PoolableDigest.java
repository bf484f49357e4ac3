// Stand-in for Glide's poolable digest container.
package o2;

import java.security.MessageDigest;

public class PoolableDigest {
    public final MessageDigest messageDigest;

    public PoolableDigest(MessageDigest digest) {
        messageDigest = digest;
    }
}
