// Stand-in for AndroidX's ViewModelInitializer: the view-model class to create by reflection.
package e1;

public class f_2 {
    public final Class a;

    public f_2(Class modelClass) {
        a = modelClass;
    }
}
