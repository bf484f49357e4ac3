// Stand-in for Glide's poolable digest container.
package o2;

import java.security.MessageDigest;

public class PoolableDigest {
    public final MessageDigest a;

    public PoolableDigest(MessageDigest digest) {
        a = digest;
    }
}
