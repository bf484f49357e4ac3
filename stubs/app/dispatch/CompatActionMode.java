// Stand-in for AppCompat's ActionMode (type only).
package app.dispatch;

public abstract class CompatActionMode {
}
