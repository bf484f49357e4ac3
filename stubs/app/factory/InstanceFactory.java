// Stand-in for AndroidX ViewModelProvider.NewInstanceFactory: creates a view model through its no-arg constructor.
package app.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelFactory;

import app.extras.ExtrasBase;

public class InstanceFactory implements ViewModelFactory {
    private static final InstanceFactory instance = new InstanceFactory();

    public static InstanceFactory getInstance() {
        return instance;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, ExtrasBase extras) {
        return create(modelClass);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            return modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
