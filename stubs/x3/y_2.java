// Stand-in for a TypedDelegate kind-15 target (type only).
package x3;

public class y_2 {
}
