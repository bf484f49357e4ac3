// Stand-in for an unchecked wrapper of an I/O failure.
package androidx.fragment.app;

public class r_2 extends RuntimeException {
    public r_2(Throwable cause) {
        super(cause);
    }
}
