/*
 * Intercepts content that an input method commits and offers it to an ObjectDispatcher before the
 * wrapped connection sees it. On API 25 and above, a non-null platform InputContentInfo is wrapped
 * in an InputContentInfoWrapper inside an InputContentInfoCompat and passed to
 * handleCommitContent. The wrapped connection's commitContent runs only when the dispatcher
 * reports it did not consume the content.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.InputContentInfoCompat;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentInputConnection extends InputConnectionWrapper {

    public final ObjectDispatcher handler;

    public ContentInputConnection(InputConnection target, ObjectDispatcher handler) {
        super(target, false);
        this.handler = handler;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        // This local named handler shadows the field; this.handler below is the dispatcher, not
        // this variable.
        InputContentInfoCompat handler = null;
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            handler = new InputContentInfoCompat(18, new InputContentInfoWrapper(inputContentInfo));
        }
        boolean handled = this.handler.handleCommitContent(handler, flags, opts);
        // A false result from the dispatcher, such as a failed permission request, hands the
        // original arguments to the wrapped connection.
        return handled ? true : super.commitContent(inputContentInfo, flags, opts);
    }
}
