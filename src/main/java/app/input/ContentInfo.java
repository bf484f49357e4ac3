/*
 * Abstracts committed input content: content URI, link URI, description, read permission, and the
 * wrapped platform object.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfo {
    Uri getContentUri();
    void requestPermission();
    Uri getLinkUri();
    Object unwrap();
    ClipDescription getDescription();
}
