// Stand-in for AndroidX SavedStateHandle: the saved key/value state of one view model.
package androidx.lifecycle;

public class l0_2 {
}
