// Stand-in for a Material range bound: type only.
package bounds;

public class Bound {
}
