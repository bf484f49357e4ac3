// Stand-in for Glide's pass-through loader factory (the model is the data).
package q2;

public class UnitLoaderFactory {
    public static final UnitLoaderFactory FACTORY = new UnitLoaderFactory();
}
