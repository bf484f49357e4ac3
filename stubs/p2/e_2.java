// Stand-in for Glide's executor (type only).
package p2;

public class e_2 {
}
