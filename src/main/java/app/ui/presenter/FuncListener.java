/*
 * Callback for a clicked function button, fired by FuncPresenter.
 */
package app.ui.presenter;

import com.fongmi.android.tv.bean.Func;

public interface FuncListener {
    void onButtonClick(Func item);
}
