// Stand-in for AndroidX SavedStateViewModelFactory: creates view models; keeps the lifecycle and registry a reused model is re-attached to.
package androidx.lifecycle;

import app.extras.ExtrasBase;
import app.factory.InstanceFactory;

public class r0_2 implements w0_2 {
    public final Lifecycle d;
    public final q1.d_2 e;

    public r0_2(Lifecycle lifecycle, q1.d_2 registry) {
        d = lifecycle;
        e = registry;
    }

    @Override
    public <T extends ViewModel> T c(Class<T> modelClass, ExtrasBase extras) {
        return a(modelClass);
    }

    @Override
    public <T extends ViewModel> T a(Class<T> modelClass) {
        return InstanceFactory.getInstance().a(modelClass);
    }
}
