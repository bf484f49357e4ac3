// Stand-in for AndroidX HasDefaultViewModelProviderFactory: an owner's default factory and creation extras.
package androidx.lifecycle;

import app.extras.ExtrasBase;

public interface HasDefaultViewModelProviderFactory {
    ViewModelFactory getDefaultViewModelProviderFactory();

    ExtrasBase getDefaultViewModelCreationExtras();
}
