// Stand-in for Glide's EXIF header parser; type sniffing as the default parser does.
package t2;

public class v_2 extends m_2 {
}
