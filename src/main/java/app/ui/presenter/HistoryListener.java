/*
 * Marker type taken by HistoryPresenter; it declares no methods.
 */
package app.ui.presenter;

public interface HistoryListener {
}
