// Stand-in for AndroidX InitializerViewModelFactory: builds only the view-model classes its initializers name.
package app.extras;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelFactory;

public class InitializerFactory implements ViewModelFactory {
    private final e1.ViewModelInitializer[] initializers;

    public InitializerFactory(e1.ViewModelInitializer... initializers) {
        this.initializers = initializers;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, ExtrasBase extras) {
        for (e1.ViewModelInitializer initializer : initializers) {
            // Builds by no-arg constructor and ignores the extras, where AndroidX runs the
            // matching initializer with the extras.
            if (initializer.clazz == modelClass) return app.factory.InstanceFactory.getInstance().create(modelClass);
        }
        throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return create(modelClass, EmptyExtras.instance);
    }
}
