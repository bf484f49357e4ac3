// Stand-in for AndroidX's ViewModelInitializer: the view-model class to create by reflection.
package e1;

public class ViewModelInitializer {
    public final Class clazz;

    public ViewModelInitializer(Class modelClass) {
        clazz = modelClass;
    }
}
