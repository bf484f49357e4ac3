// Stand-in for AndroidX's SavedStateRegistryOwner.
package q1;

public interface f_2 {
    d_2 j();
}
