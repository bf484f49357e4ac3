// Stand-in for AndroidX CreationExtras.Key; VIEW_MODEL_KEY is the view-model key key.
package androidx.lifecycle;

public class CreationExtrasKey {
    public static final CreationExtrasKey VIEW_MODEL_KEY = new CreationExtrasKey();
}
