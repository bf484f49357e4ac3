// Stand-in for a list adapter's item listener.
package e7;

public interface i_2 {
    boolean b(f7.a_2 item, int position, androidx.emoji2.text.w_2 payload, boolean pressed, g7.d_2 adapter);
}
