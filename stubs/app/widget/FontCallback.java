// Stand-in for AndroidX ResourcesCompat.FontCallback (type only).
package app.widget;

public class FontCallback {
}
