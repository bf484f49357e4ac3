// Stand-in for AndroidX CreationExtras.Key; b is the view-model key key.
package androidx.lifecycle;

public class u0_2 {
    public static final u0_2 b = new u0_2();
}
