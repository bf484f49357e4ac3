// Stand-in for ConstraintLayout's BasicMeasure.Measure: one measure request and its answer.
package app.measure;

public class MeasureResult {
    public int horizontalBehavior, verticalBehavior, horizontalDimension, verticalDimension;
    public int measuredWidth, measuredHeight, measuredBaseline;
    public boolean needsSolverPass, optimized, measuredHasBaseline;
}
