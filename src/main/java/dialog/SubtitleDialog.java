/*
 * A base dialog built on a plain context, with no state of its own.
 */
package dialog;

import android.content.Context;

import base.BaseDialog;

public final class SubtitleDialog extends BaseDialog {
    public SubtitleDialog(Context context) {
        super(context);
    }
}
