// Stand-in for AndroidX fragment animation info.
package androidx.fragment.app;

public class AnimationInfo {
}
