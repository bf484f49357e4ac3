// Stand-in for a marker interface with no members.
package m4;

public interface a_2 {
}
