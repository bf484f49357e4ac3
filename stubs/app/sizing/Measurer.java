// Stand-in for ConstraintLayout's BasicMeasure.Measurer: fills in a widget's measured size.
package app.sizing;

import app.layout.LayoutWidget;
import app.measure.MeasureResult;

public interface Measurer {
    void measure(LayoutWidget widget, MeasureResult result);
}
