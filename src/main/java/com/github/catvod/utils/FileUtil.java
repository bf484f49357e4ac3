/*
 * Builds paths under the app's private files and cache directories. Its two writers create the
 * parent directory first.
 */
package com.github.catvod.utils;

import com.fongmi.android.tv.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public final class FileUtil {

    private static File dir(File parent, String name) {
        File dir = new File(parent, name);
        // Creates any missing parents as well, so callers get a directory they can write into.
        dir.mkdirs();
        return dir;
    }

    public static File getFile(String name) {
        return new File(App.instance.getFilesDir(), name);
    }

    public static void copy(File dest, InputStream in) throws IOException {
        dest.getParentFile().mkdirs();
        // Both the caller's stream and the file stream are closed, even when the transfer throws.
        try (InputStream input = in; OutputStream out = new FileOutputStream(dest)) {
            input.transferTo(out);
        }
    }

    public static File getDexDir() {
        return dir(App.instance.getCacheDir(), "dex");
    }

    public static File getJarFile(String url) {
        // The name-based UUID is derived from the URL bytes, so the same URL always maps to the
        // same cached jar file.
        return new File(dir(App.instance.getCacheDir(), "jar"), UUID.nameUUIDFromBytes(url.getBytes()) + ".jar");
    }

    public static File getLocalFile(String url) {
        return new File(url.replace("file://", ""));
    }

    public static void write(File file, byte[] data) throws IOException {
        file.getParentFile().mkdirs();
        // FileOutputStream truncates an existing file, so the data replaces any old content.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }
}
