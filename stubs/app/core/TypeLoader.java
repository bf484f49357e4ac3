// Stand-in for Glide's Encoder: writes data to a file.
package app.core;

import java.io.File;

import app.load.LoadOptions;

public interface TypeLoader {
    boolean encode(Object data, File file, LoadOptions options);
}
