/*
 * ScrollListener calls onSearch with the next page number as a decimal string.
 */
package app.ui.widget;

public interface PageListener {
    void onSearch(String page);
}
