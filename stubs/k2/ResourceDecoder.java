// Stand-in for Glide's ResourceDecoder (type only).
package k2;

public interface ResourceDecoder {
}
