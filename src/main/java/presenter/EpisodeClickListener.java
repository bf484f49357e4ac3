/*
 * Callback that receives the Episode the user picked.
 */
package presenter;

import com.fongmi.android.tv.bean.Episode;

public interface EpisodeClickListener {
    void onItemClick(Episode episode);
}
