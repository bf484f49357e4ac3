// Stand-in for ConstraintLayout's SolverVariable (array element type only).
package solver;

public class Variable {
}
