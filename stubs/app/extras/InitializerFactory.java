// Stand-in for AndroidX InitializerViewModelFactory: builds only the view-model classes its initializers name.
package app.extras;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.w0_2;

public class InitializerFactory implements w0_2 {
    private final e1.f_2[] initializers;

    public InitializerFactory(e1.f_2... initializers) {
        this.initializers = initializers;
    }

    @Override
    public <T extends ViewModel> T c(Class<T> modelClass, ExtrasBase extras) {
        for (e1.f_2 initializer : initializers) {
            if (initializer.a == modelClass) return app.factory.InstanceFactory.getInstance().a(modelClass);
        }
        throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
    }

    @Override
    public <T extends ViewModel> T a(Class<T> modelClass) {
        return c(modelClass, EmptyExtras.instance);
    }
}
