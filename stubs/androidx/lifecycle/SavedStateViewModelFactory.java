// Stand-in for AndroidX SavedStateViewModelFactory: creates view models; keeps the lifecycle and registry a reused model is re-attached to.
package androidx.lifecycle;

import app.extras.ExtrasBase;
import app.factory.InstanceFactory;

public class SavedStateViewModelFactory implements ViewModelFactory {
    public final Lifecycle lifecycle;
    public final q1.SavedStateRegistry savedStateRegistry;

    public SavedStateViewModelFactory(Lifecycle lifecycle, q1.SavedStateRegistry registry) {
        this.lifecycle = lifecycle;
        savedStateRegistry = registry;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, ExtrasBase extras) {
        return create(modelClass);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return InstanceFactory.getInstance().create(modelClass);
    }
}
