// Stand-in for Glide's pass-through loader factory (the model is the data).
package q2;

public class j0_2 {
    public static final j0_2 a = new j0_2();
}
