// Stand-in for AndroidX HasDefaultViewModelProviderFactory: an owner's default factory and creation extras.
package androidx.lifecycle;

import app.extras.ExtrasBase;

public interface HasDefaultViewModelProviderFactory {
    w0_2 e();

    ExtrasBase f();
}
