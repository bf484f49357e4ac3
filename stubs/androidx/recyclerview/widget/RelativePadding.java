// Stand-in for Material's ViewUtils.RelativePadding: start, top, end, bottom padding.
package androidx.recyclerview.widget;

public class RelativePadding {
    public int a;
    public int b;
    public int c;
    public int d;
}
