// Stand-in for AndroidX ComponentActivity's fully-drawn executor: the pending report runnable.
package androidx.activity;

public class k_2 {
    public Runnable b;
}
