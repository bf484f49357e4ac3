// Stand-in for an unchecked wrapper of an I/O failure.
package androidx.fragment.app;

public class UncheckedIOFailure extends RuntimeException {
    public UncheckedIOFailure(Throwable cause) {
        super(cause);
    }
}
