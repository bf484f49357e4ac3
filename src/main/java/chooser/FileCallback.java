/*
 * Receives the File a user picked, as FileChooser delivers it.
 */
package chooser;

import java.io.File;

public interface FileCallback {
    void onChoose(File file);
}
