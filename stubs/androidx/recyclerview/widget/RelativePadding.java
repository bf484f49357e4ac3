// Stand-in for Material's ViewUtils.RelativePadding: start, top, end, bottom padding.
package androidx.recyclerview.widget;

public class RelativePadding {
    public int start;
    public int top;
    public int end;
    public int bottom;
}
