// Stand-in for a marker interface with no members.
package q2;

public interface e_2 {
}
