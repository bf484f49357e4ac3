// Stand-in for AndroidX ViewModelProvider.Factory.
package androidx.lifecycle;

import app.extras.ExtrasBase;

public interface w0_2 {
    <T extends ViewModel> T c(Class<T> modelClass, ExtrasBase extras);

    <T extends ViewModel> T a(Class<T> modelClass);
}
