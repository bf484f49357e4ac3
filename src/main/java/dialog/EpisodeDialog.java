/*
 * A dialog bound to a VideoActivity, which it keeps as host.
 */
package dialog;

import com.fongmi.android.tv.ui.activity.VideoActivity;

import base.BaseDialog;

public final class EpisodeDialog extends BaseDialog {
    public final VideoActivity host;

    public EpisodeDialog(VideoActivity host) {
        super(host);
        this.host = host;
    }
}
