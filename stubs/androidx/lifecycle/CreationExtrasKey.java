// Stand-in for AndroidX CreationExtras.Key; b is the view-model key key.
package androidx.lifecycle;

public class CreationExtrasKey {
    public static final CreationExtrasKey b = new CreationExtrasKey();
}
