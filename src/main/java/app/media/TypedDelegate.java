/*
 * Bundles many unrelated roles into one class: the `kind` field picks the role and `target` holds
 * the object that role works on. The roles include pooled object creation, copying a stream to a
 * file, wrapping decoded resources, supplying a binding root, removing overlay drawables, a
 * swipe-dismiss accessibility action, a bottom-sheet insets listener and list-item listener
 * dispatch. Each instance method casts `target` to the type its role needs, so a constructor must
 * pair a kind with a matching target before that method runs. Static helpers decode base64 image
 * data URLs and turn content or file URIs into filesystem paths, copying the content into a local
 * file when no path can be found.
 */
package app.media;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOverlay;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.emoji2.text.w_2;

import com.fongmi.android.tv.App;
import com.github.catvod.utils.FileUtil;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;

import e7.AdapterItemListener;


import insets.WindowInsetsWrapper;
import insets.WindowInsetsListener;
import j0.OffsetHelper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import k0.AccessibilityViewCommand;

import app.core.TypeLoader;
import app.load.LoadOptions;

import m.EngineJobFactory;

import app.resource.ResourceHandle;
import m2.DecodeJob;
import m2.EngineJob;

import app.cache.ArrayStore;

import o2.FactoryPool;
import o2.PoolableDigest;

import q2.e_2;

import x3.y_2;

/** Multi-purpose implementation whose behaviour is selected by {@link #kind}. */
public class TypedDelegate implements app.recycle.ObjectFactory, e_2, TypeLoader, app.core.TypeConverter, binding.ViewBinding,
        AccessibilityViewCommand, WindowInsetsListener, m4.a_2 {

    /**
     * Picks the role. The constructors fix it as 9 by default, 11 for Resources, 15 for the `y_2`
     * argument, 19 for a toggle group and 25 for a swipe behaviour, or pass it through as given.
     */
    public int kind;
    /**
     * Each method casts this to the type it needs, so a kind paired with the wrong object throws
     * ClassCastException only when that method is called.
     */
    public Object target;

    /**
     * Passes this instance into a FactoryPool; with kind 9, create() falls to its default branch
     * and returns SHA-256 PoolableDigest objects.
     */
    public TypedDelegate() {
        kind = 9;
        target = new FactoryPool(this);
    }

    /**
     * Leaves target null; because the field is public it can be assigned before any method that
     * reads it is called.
     */
    public TypedDelegate(int kind) {
        this.kind = kind;
    }

    public TypedDelegate(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Kind 11 with Resources, which transcode() uses to wrap each resource it is given.
     */
    public TypedDelegate(Resources resources) {
        kind = 11;
        this.target = resources;
    }

    /**
     * Kind 23 keeps the group's ViewOverlay, which removeDrawable() removes from in its default
     * branch. Any other kind wraps the group in a dialog built on the current activity, and the
     * group must also implement DialogInterface.OnDismissListener or the cast throws.
     */
    public TypedDelegate(ViewGroup group, int kind) {
        this.kind = kind;
        if (kind != 23) {
            Dialog dialog = new builder.DialogBuilder(App.instance.activity).setView(group).create();
            target = dialog;
            dialog.setOnDismissListener((DialogInterface.OnDismissListener) group);
            return;
        }
        target = group.getOverlay();
    }

    public TypedDelegate(SwipeDismissBehavior behavior) {
        kind = 25;
        // The clamps to the range 0 to 1 leave 0.1 and 0.6 unchanged; swipeDirection 0 is the
        // value perform() treats as leftward only in right-to-left layouts.
        behavior.alphaStartSwipeDistance = Math.min(Math.max(0.0F, 0.1F), 1.0F);
        behavior.alphaEndSwipeDistance = Math.min(Math.max(0.0F, 0.6F), 1.0F);
        behavior.swipeDirection = 0;
    }

    public TypedDelegate(MaterialButtonToggleGroup group) {
        this(19, group);
    }

    public TypedDelegate(y_2 obj) {
        kind = 15;
        this.target = obj;
    }

    /**
     * Reads the context through a weak reference, so the result is null once that context has been
     * garbage-collected.
     */
    public static Context getAppContext() {
        return (Context) ((WeakReference) e4.ContextHolder.instance.contextRef).get();
    }

    /**
     * Accepts only strings that start with "data:image" and whose header before the first comma
     * ends with ";base64". For "data:image/png;base64,AAAA" the header is "data:image/png;base64"
     * and "AAAA" is decoded; a malformed payload makes Base64.decode throw
     * IllegalArgumentException.
     */
    public static ByteArrayInputStream decodeBase64Stream(String imgStr) {
        if (!imgStr.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }

        int commaIdx = imgStr.indexOf(',');
        if (commaIdx == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        String header = imgStr.substring(0, commaIdx);
        if (!header.endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }

        String base64Data = imgStr.substring(commaIdx + 1);
        return new ByteArrayInputStream(Base64.decode(base64Data, Base64.DEFAULT));
    }

    /**
     * Returns the legacy "_data" column of the first row, or null when there is no cursor, no row,
     * or any exception such as a missing column; try-with-resources closes a non-null cursor on
     * every path.
     */
    public static String queryDataPath(Context context, Uri uri) {
        String[] projection = {"_data"};
        Cursor query = context.getContentResolver().query(uri, projection, null, null, null);
        try (Cursor cursor = query) {
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(projection[0]);
                return cursor.getString(columnIndex);
            }
        } catch (Exception e) {
            // unreadable column or failed close: no path
        }
        return null;
    }

    /**
     * Tries document URIs first, then plain content URIs, then file URIs; any path found is
     * URL-decoded, and otherwise the content is copied to a local file.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) return null;
        String path = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // A document id such as "primary:Movies/a.mp4" splits into "primary" and
            // "Movies/a.mp4", giving the external storage directory plus "/Movies/a.mp4".
            String[] split = docId.split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                if ("primary".equalsIgnoreCase(split[0])) {
                    String fullPath = Environment.getExternalStorageDirectory() + "/";
                    if (split.length > 1) fullPath += split[1];
                    path = fullPath;
                } else {
                    // Other volumes swap every colon for a slash, so "1234-ABCD:x/y" becomes
                    // "/storage/1234-ABCD/x/y".
                    path = "/storage/" + docId.replace(":", "/");
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                String downloadFileName = null;
                String[] nameProjection = {MediaStore.MediaColumns.DISPLAY_NAME};
                Cursor nameQuery = context.getContentResolver().query(uri, nameProjection, null, null, null);
                try (Cursor cursor = nameQuery) {
                    if (cursor != null && cursor.moveToFirst()) {
                        downloadFileName = cursor.getString(cursor.getColumnIndexOrThrow(nameProjection[0]));
                    }
                } catch (Exception e) {
                    downloadFileName = null;
                }
                // A "raw:" id already holds an absolute path. Otherwise the display name is placed
                // under Download, and failing that the id is parsed as a number for the
                // public_downloads table, where a non-numeric id makes Long.parseLong throw out of
                // this method.
                if (docId.startsWith("raw:")) path = docId.replaceFirst("raw:", "");
                else if (downloadFileName != null) {
                    path = Environment.getExternalStorageDirectory() + "/Download/" + downloadFileName;
                } else {
                    path = queryDataPath(context, ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId)));
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                Uri contentUri = null;
                // An id such as "image:42" picks the image table and row 42. From Android Q the
                // table comes from getContentUri("external"), and before that from the
                // EXTERNAL_CONTENT_URI constant; types other than image, video and audio use the
                // Files table.
                switch (split[0]) {
                    case "image":
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            contentUri = MediaStore.Images.Media.getContentUri("external");
                        } else {
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        }
                        contentUri = ContentUris.withAppendedId(contentUri, Long.parseLong(split[1]));
                        path = queryDataPath(context, contentUri);
                        break;
                    case "video":
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            contentUri = MediaStore.Video.Media.getContentUri("external");
                        } else {
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        }
                        contentUri = ContentUris.withAppendedId(contentUri, Long.parseLong(split[1]));
                        path = queryDataPath(context, contentUri);
                        break;
                    case "audio":
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            contentUri = MediaStore.Audio.Media.getContentUri("external");
                        } else {
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                        }
                        contentUri = ContentUris.withAppendedId(contentUri, Long.parseLong(split[1]));
                        path = queryDataPath(context, contentUri);
                        break;
                    default:
                        contentUri = MediaStore.Files.getContentUri("external");
                        contentUri = ContentUris.withAppendedId(contentUri, Long.parseLong(split[1]));
                        path = queryDataPath(context, contentUri);
                }
            }
        } else if ("content".equals(uri.getScheme())) path = queryDataPath(context, uri);
        else if ("file".equalsIgnoreCase(uri.getScheme())) path = uri.getPath();
        // Decoding turns escapes such as "%20" into their characters, so "a%20b.mp4" becomes "a
        // b.mp4".
        if (path != null) return URLDecoder.decode(path);
        // No direct path: copy the content into a local file named after its display name.
        String[] projection = {MediaStore.MediaColumns.DISPLAY_NAME};
        // Copying needs a usable display name and a non-null input stream, or the result is null;
        // any exception during the query or copy also gives null.
        Cursor query = context.getContentResolver().query(uri, projection, null, null, null);
        try (Cursor cursor = query) {
            if (cursor != null && cursor.moveToFirst()) {
                String fileName = localFileName(cursor.getString(cursor.getColumnIndexOrThrow(projection[0])));
                if (fileName == null) return null;
                InputStream inputStream = context.getContentResolver().openInputStream(uri);
                if (inputStream == null) return null;
                File file = FileUtil.getFile(fileName);
                FileUtil.copy(file, inputStream);
                return file.getAbsolutePath();
            }
        } catch (Exception e) {
            // copy failed: no path
        }
        return null;
    }

    /**
     * Keeps only the final name segment, so "a/b/c.mp4" gives "c.mp4". Empty, "." and ".." are
     * rejected so the copy target stays a plain file name.
     */
    private static String localFileName(String displayName) {
        if (displayName == null) return null;
        String name = new File(displayName).getName();
        if (name.isEmpty() || ".".equals(name) || "..".equals(name)) return null;
        return name;
    }

    @Override
    public final View getRoot() {
        // Only kind 12 holds a FrameLayout; every other kind is cast to ProgressBar.
        switch (kind) {
            case 12: return (FrameLayout) target;
            default: return (ProgressBar) target;
        }
    }

    @Override
    public final boolean encode(Object obj, File file, LoadOptions options) {
        InputStream stream = (InputStream) obj;
        // 64 KiB buffer borrowed from the array pool
        byte[] buffer = (byte[]) ((ArrayStore) target).get(65536, byte[].class);
        OutputStream outputStream = null;
        boolean success = false;
        try {
            outputStream = new FileOutputStream(file);
            int read;
            while ((read = stream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            // Closing inside the try makes a failed flush on close count as failure; the second
            // close in finally then has nothing left to release.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {}
            }
            ((ArrayStore) target).put(buffer);
        }
        return success;
    }

    @Override
    public final ResourceHandle transcode(ResourceHandle obj, LoadOptions options) {
        Resources resources = (Resources) target;
        return obj == null ? null : new t2.LazyBitmapDrawableResource(resources, obj);
    }

    @Override
    public final Object create() {
        switch (kind) {
            case 2: {
                b0.DecodeJobFactory factory = (b0.DecodeJobFactory) target;
                return new DecodeJob(factory.diskCacheProvider, factory.pool);
            }
            case 3: {
                EngineJobFactory factory = (EngineJobFactory) target;
                return new EngineJob(factory.diskCacheExecutor, factory.sourceExecutor, factory.sourceUnlimitedExecutor, factory.animationExecutor,
                        factory.engineJobListener, factory.resourceListener, factory.pool);
            }
            default:
                try {
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                    return new PoolableDigest(messageDigest);
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    @Override
    public final WindowInsetsWrapper applyWindowInsets(View view, WindowInsetsWrapper insetsCompat) {
        l4.BottomSheetDialog dialog = (l4.BottomSheetDialog) target;
        l4.EdgeToEdgeCallback callback = dialog.edgeToEdgeCallback;
        if (callback != null) {
            dialog.behavior.callbacks.remove(callback);
        }
        dialog.edgeToEdgeCallback = new l4.EdgeToEdgeCallback(dialog.bottomSheet, insetsCompat);
        dialog.edgeToEdgeCallback.setWindow(dialog.getWindow());
        BottomSheetBehavior behavior = dialog.behavior;
        ArrayList list = behavior.callbacks;
        if (!list.contains(dialog.edgeToEdgeCallback)) {
            list.add(dialog.edgeToEdgeCallback);
        }
        return insetsCompat;
    }

    public final void removeDrawable(Drawable drawable) {
        // Kind 22 removes the drawable from the view group's own list, and once the group has no
        // children and no drawables it marks itself disposed and detaches from a ViewGroup parent.
        // Other kinds delegate to the platform ViewOverlay.
        switch (kind) {
            case 22:
                u4.OverlayViewGroup view = (u4.OverlayViewGroup) target;
                ArrayList array = view.drawables;
                if (array == null) break;
                array.remove(drawable);
                view.invalidate(drawable.getBounds());
                // Clearing the callback after removal stops the drawable from invalidating a view
                // it no longer belongs to.
                drawable.setCallback(null);
                if (view.getChildCount() == 0) {
                    if (view.drawables == null || view.drawables.size() == 0) {
                        view.disposed = true;
                        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
                    }
                }
                break;
            default: ((ViewOverlay) target).remove(drawable);
        }
    }

    @Override
    public final boolean perform(View view) {
        if (((SwipeDismissBehavior) target).canSwipeDismissView(view)) {
            boolean isRtl = view.getLayoutDirection() == 1;
            int direction = ((SwipeDismissBehavior) target).swipeDirection;
            // A layout direction of 1 is right-to-left. Direction 0 in RTL or direction 1 in LTR
            // moves the view left: a 300-pixel view with direction 1 in LTR is offset by -300.
            boolean isLeft = (direction == 0 && isRtl) || (direction == 1 && !isRtl);
            int width = view.getWidth();
            if (isLeft) width = -width;
            OffsetHelper.offsetLeftAndRight(width, view);
            view.setAlpha(0.0F);
            return true;
        }
        return false;
    }

    /**
     * Calls the adapter's listeners in order and skips null entries. After each call the item's
     * selected flag is copied from the adapter state. The first listener returning true clears the
     * selection and ends the loop with true; the result is false when no listener handles the item
     * or the list is empty.
     */
    public final boolean notifyListeners(f7.SelectableItem item, int position,
           boolean pressed) {
        k7.ListEvent source = (k7.ListEvent) target;
        g7.ListAdapter adapter = source.adapter;
        w_2 payload = source.payload;
        for (AdapterItemListener listener : adapter.listeners.list) {
            if (listener != null) {
                boolean result = listener.b(item, position, payload, pressed, adapter);
                item.selected = adapter.state.c;
                if (result) {
                    item.setSelected(false);
                    return true;
                }
            }
        }
        return false;
    }
}
