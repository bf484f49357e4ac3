// Stand-in for AndroidX ViewModelProvider.Factory.
package androidx.lifecycle;

import app.extras.ExtrasBase;

/**
 * Both methods are abstract here; AndroidX gives them defaults.
 */
public interface ViewModelFactory {
    <T extends ViewModel> T create(Class<T> modelClass, ExtrasBase extras);

    <T extends ViewModel> T create(Class<T> modelClass);
}
