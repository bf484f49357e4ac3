/*
 * Click and long-click callbacks that VodPresenter fires for each card.
 */
package app.ui.presenter;

import com.fongmi.android.tv.bean.Vod;

public interface VodListener {
    void onVodClick(Vod item);

    boolean onVodLongClick(Vod item);
}
