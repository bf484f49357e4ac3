/*
 * Adapts the platform InputContentInfo to ContentInfo by delegating every getter and
 * requestPermission to one held instance. The Object constructor casts, so passing anything else
 * throws ClassCastException. The three-argument constructor builds a new platform instance. unwrap
 * hands back that same instance, which handleCommitContent stores in the extras bundle as a
 * Parcelable.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements ContentInfo {

    public final InputContentInfo info;

    public InputContentInfoWrapper(Object object) {
        this.info = (InputContentInfo) object;
    }

    public InputContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }

    @Override
    public final Uri getContentUri() {
        return info.getContentUri();
    }

    @Override
    public final void requestPermission() {
        info.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        return this.info.getLinkUri();
    }

    @Override
    public final Object unwrap() {
        return this.info;
    }

    @Override
    public final ClipDescription getDescription() {
        return this.info.getDescription();
    }
}
