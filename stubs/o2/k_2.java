// Stand-in for Glide's poolable digest container.
package o2;

import java.security.MessageDigest;

public class k_2 {
    public final MessageDigest a;

    public k_2(MessageDigest digest) {
        a = digest;
    }
}
