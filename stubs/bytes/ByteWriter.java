// Stand-in for a byte-array writer: big-endian longs into a buffer.
package bytes;

public final class ByteWriter {
    public static void putLong(byte[] buf, int off, long v) {
        for (int i = 7; i >= 0; i--, v >>>= 8) buf[off + i] = (byte) v;
    }
}
