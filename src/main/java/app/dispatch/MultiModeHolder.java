/*
 * Runs one of several unrelated jobs chosen by the integer mode passed at construction, with the
 * four Object slots holding different things per mode and each method casting them to what that
 * mode stores. Mode 0 adapts compat action modes and menus to a platform ActionMode.Callback,
 * caching wrappers. Mode 2 orders a dependency graph, mode 4 cancels a view animation, mode 6
 * loads spider jars into class loaders, mode 24 keeps running statistics, and modes 15 to 18 build
 * and show list dialogs. Calling a method meant for another mode fails with a ClassCastException
 * on the first cast.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.emoji2.text.MetadataNode;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.aiptv.R;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.HistoryActivity;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.fongmi.android.tv.ui.activity.KeepActivity;
import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.fongmi.android.tv.ui.activity.PushActivity;
import com.fongmi.android.tv.ui.activity.SearchActivity;
import com.fongmi.android.tv.ui.activity.SettingActivity;
import com.fongmi.android.tv.ui.activity.SettingCustomActivity;
import com.fongmi.android.tv.ui.adapter.ChannelAdapter;
import com.fongmi.android.tv.ui.adapter.DohAdapter;
import com.fongmi.android.tv.ui.adapter.GroupAdapter;
import com.fongmi.android.tv.ui.adapter.LiveAdapter;
import com.fongmi.android.tv.ui.adapter.OnSelectListener;
import com.fongmi.android.tv.ui.adapter.TextAdapter;
import com.fongmi.android.tv.ui.custom.CustomLeftRightLayout;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;
import com.github.catvod.crawler.Spider;

import dalvik.system.DexClassLoader;

import binding.ViewBinding;
import callback.DohCallback;
import callback.LanguageCallback;
import callback.LiveCallback;
import collection.IndexedMap;
import collection.LongStore;
import util.ResUtil;
import compat.AlertPopup;
import app.ui.widget.MenuDialogBinding;
import databinding.RecyclerDialogBinding;
import decoration.GridSpacingDecoration;
import emojidata.MetadataTable;
import handler.MessageCallback;
import lingo.LocaleSwitcher;
import live.LiveConfig;
import localestore.LocaleStore;
import builder.DialogBuilder;
import menu.CompatMenu;
import menu.MenuItemWrapper;
import menu.MenuWrapper;
import network.HttpClient;
import pending.Tasks;
import pools.ReleasePool;
import server.ServerDialog;
import settings.Setting;
import signal.CancelListener;
import solver.ObjectPool;
import solver.Variable;
import support.CompatMenuItem;
import tips.HomeTips;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class MultiModeHolder implements ActionModeCallback, CancelListener, ViewBinding, OnSelectListener, GroupAdapter, ChannelAdapter {
    public static MultiModeHolder instance;
    // Selects which role this instance plays; the fields below are interpreted per mode.
    public final int mode;
    /**
     * Per-mode slot: the wrapped callback in mode 0, the animated view in mode 4, the class-loader
     * map in mode 6, the running maximum in mode 24, the dialog binding in modes 15 to 18, and the
     * root view for the view-binding modes.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * The only non-final slot; it holds the menu-wrapper map in mode 0, the adjacency map in mode
     * 2, the DohAdapter in mode 15, the dialog in modes 16 and 17, and the host activity in mode
     * 18.
     */
    public Object fourth;

    /**
     * Builds the storage for modes that need no outside objects: 2 gets a graph store, 19 a lock
     * and main-thread Handler, 24 four counters, 5 indexed maps and stores, 6 three concurrent
     * maps; any other value falls through to three ObjectPools of 256 and a 32-slot Variable
     * array.
     */
    public MultiModeHolder(int mode) {
        this.mode = mode;
        if (mode != 2) {
            if (mode != 19) {
                if (mode != 24) {
                    if (mode != 5) {
                        if (mode != 6) {
                            first = new ObjectPool(256, 0);
                            second = new ObjectPool(256, 0);
                            third = new ObjectPool(256, 0);
                            fourth = new Variable[32];
                            return;
                        }
                        first = new ConcurrentHashMap<>();
                        second = new ConcurrentHashMap<>();
                        third = new ConcurrentHashMap<>();
                        return;
                    }
                    first = new IndexedMap();
                    second = new SparseArray<>();
                    third = new LongStore();
                    fourth = new IndexedMap();
                    return;
                }
                first = new AtomicLong();
                second = new AtomicLong();
                third = new AtomicLong();
                fourth = new AtomicLong();
                return;
            }
            first = new Object();
            // Messages sent to this Handler are handled on the main thread by a MessageCallback
            // that is given this holder.
            second = new Handler(Looper.getMainLooper(), new MessageCallback(1, this));
            third = null;
            return;
        }
        // Mode 2 keeps a pool of ten reusable edge lists, which clear() refills, plus an ArrayList
        // and HashSet of the same kinds that visit takes as its result and visiting arguments.
        first = new ObjectPool(10, 1);
        fourth = new IndexedMap();
        third = new ArrayList<>();
        second = new HashSet<>();
    }

    /**
     * Mode 0: the compat action mode is mapped to its cached platform wrapper, while the item gets
     * a new MenuItemWrapper on each click rather than a cached one; the click is then passed to
     * the callback in first.
     */
    @Override
    public final boolean onActionItemClicked(CompatActionMode actionMode, MenuItem item) {
        return ((ActionMode.Callback) first).onActionItemClicked(getActionModeWrapper(actionMode), new MenuItemWrapper((Context) second, (CompatMenuItem) item));
    }

    /**
     * Shares the menu-wrapper cache with onCreateActionMode, so the callback sees the same Menu
     * object for a given CompatMenu in both calls.
     */
    @Override
    public final boolean onPrepareActionMode(CompatActionMode actionMode, CompatMenu menu) {
        return ((ActionMode.Callback) first).onPrepareActionMode(getActionModeWrapper(actionMode), getMenuWrapper(menu));
    }

    @Override
    public final boolean onCreateActionMode(CompatActionMode actionMode, CompatMenu menu) {
        return ((ActionMode.Callback) first).onCreateActionMode(getActionModeWrapper(actionMode), getMenuWrapper(menu));
    }

    /**
     * Mode 4: stops the animation on the view, ends the container's pending transition for that
     * view, then marks the cancellation signal complete, in that order.
     */
    @Override
    public final void onCancel() {
        ((View) first).clearAnimation();
        ((ViewGroup) second).endViewTransition((View) first);
        ((androidx.fragment.app.CancellationSignal) third).complete();
    }

    /**
     * Mode 16 handles a pick in the language dialog; every other mode is treated as the home menu
     * dialog of mode 18, whose dialog is in third and whose host activity is in fourth.
     */
    @Override
    public final void onItemClick(int position) {
        switch (mode) {
            case 16:
                {
                    // In mode 16 the dialog lives in fourth; it is closed before the language
                    // change restarts the activity.
                    AlertPopup dialog = (AlertPopup) fourth;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    SettingCustomActivity activity = (SettingCustomActivity) (LanguageCallback) second;
                    // The position is stored as the language index and read back, so position 1
                    // gives Simplified Chinese, 2 Traditional Chinese, and 0 or any other value
                    // English.
                    com.github.catvod.utils.Prefs.put(position, "language");
                    int language = Setting.getLanguage();
                    Locale locale;
                    if (language == 1) {
                        locale = Locale.SIMPLIFIED_CHINESE;
                    } else if (language == 2) {
                        locale = Locale.TRADITIONAL_CHINESE;
                    } else {
                        locale = Locale.ENGLISH;
                    }
                    // The switcher must have been set up before this dialog is used; otherwise the
                    // pick throws IllegalStateException after the preference is already saved.
                    LocaleSwitcher switcher = LocaleSwitcher.instance;
                    if (switcher == null) {
                        throw new IllegalStateException("Lingver should be initialized first");
                    }
                    App app = App.instance;
                    ((LocaleStore) switcher.store).prefs.edit().putBoolean("follow_system_locale_key", false).apply();
                    switcher.setLocale(app, locale);
                    // The label shows the entry of the select_language array at the stored index,
                    // e.g. index 2 shows the third entry.
                    activity.binding.languageText.setText(ResUtil.getStringArray(R.array.select_language)[Setting.getLanguage()]);
                    // Restart the app so the new locale applies everywhere
                    Intent launchIntentForPackage = activity.getBaseContext().getPackageManager()
                            .getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
                    launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(launchIntentForPackage);
                    return;
                }
            default:
                {
                    // Because the constructor drops the first key of select_home_menu_key,
                    // position p here matches array entry p+1.
                    AlertPopup dialog = (AlertPopup) third;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Positions 0 and 1 act only when the host is a HomeActivity; from any other
                    // activity they fall past every check below and do nothing.
                    if (position == 0) {
                        Activity activity = (Activity) fourth;
                        if (activity instanceof HomeActivity) {
                            (HomeTips.current = new HomeTips(activity)).show();
                            return;
                        }
                    }
                    if (position == 1) {
                        Activity activity = (Activity) fourth;
                        if (activity instanceof HomeActivity) {
                            ServerDialog server = new ServerDialog(activity);
                            server.type = 0;
                            server.show();
                            return;
                        }
                    }
                    // Positions 2 to 7 open the live, history, search, push, keep and settings
                    // screens; any larger position does nothing.
                    if (position == 2) {
                        LiveActivity.start((Activity) fourth);
                    } else if (position == 3) {
                        Activity activity = (Activity) fourth;
                        activity.startActivity(new Intent(activity, HistoryActivity.class));
                    } else if (position == 4) {
                        Activity activity = (Activity) fourth;
                        activity.startActivity(new Intent(activity, SearchActivity.class));
                    } else if (position == 5) {
                        PushActivity.start((Activity) fourth);
                    } else if (position == 6) {
                        Activity activity = (Activity) fourth;
                        activity.startActivity(new Intent(activity, KeepActivity.class));
                    } else if (position == 7) {
                        Activity activity = (Activity) fourth;
                        activity.startActivity(new Intent(activity, SettingActivity.class));
                    }
                    return;
                }
        }
    }

    /**
     * The wrapper stays in the list in third after the mode is destroyed, so a later call with the
     * same compat mode reuses it.
     */
    @Override
    public final void onDestroyActionMode(CompatActionMode actionMode) {
        ((ActionMode.Callback) first).onDestroyActionMode(getActionModeWrapper(actionMode));
    }

    /**
     * Mode 2 empties every adjacency list and returns it to the pool before dropping the map;
     * every other mode is treated as mode 6, destroying each Spider held in third before all three
     * maps are cleared.
     */
    public final void clear() {
        switch (mode) {
            case 2:
                {
                    // The size is read once and entries are fetched by index, so the loop walks
                    // the map as it was when clear began.
                    int size = ((IndexedMap) fourth).size;
                    for (int i = 0; i < size; i++) {
                        ArrayList list = (ArrayList) ((IndexedMap) fourth).valueAt(i);
                        if (list != null) {
                            list.clear();
                            ((ReleasePool) first).release(list);
                        }
                    }
                    ((IndexedMap) fourth).clear();
                    return;
                }
            default:
                for (Spider spider : (Collection<Spider>) ((ConcurrentHashMap) third).values()) {
                    spider.destroy();
                }
                ((ConcurrentHashMap) first).clear();
                ((ConcurrentHashMap) second).clear();
                ((ConcurrentHashMap) third).clear();
                return;
        }
    }

    /**
     * Modes 7, 8, 10, 11 and 12 have a LinearLayout root, 9 a CustomLeftRightLayout, 13 a
     * FrameLayout, and every other mode is cast to RelativeLayout.
     */
    @Override
    public final View getRoot() {
        switch (mode) {
            case 7:
                return linearRoot();
            case 8:
                return linearRoot();
            case 9:
                return (CustomLeftRightLayout) first;
            case 10:
                return linearRoot();
            case 11:
                return linearRoot();
            case 12:
                return linearRoot();
            case 13:
                return (FrameLayout) first;
            default:
                return (RelativeLayout) first;
        }
    }

    // Depth-first visit that appends nodes after their dependencies
    public final void visit(Object node, ArrayList result, HashSet visiting) {
        // A node already in result is finished, so shared dependencies are emitted once; the
        // contains check is a linear scan of the list.
        if (result.contains(node)) {
            return;
        }
        // visiting holds the nodes on the current path; meeting one again means a cycle, e.g. A to
        // B to A throws on the second visit to A.
        if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting.add(node);
        // Nodes with no entry in the adjacency map are leaves; for A to B and B to C, visiting A
        // appends C, then B, then A.
        ArrayList edges = (ArrayList) ((IndexedMap) fourth).getOrDefault(node, null);
        if (edges != null) {
            int size = edges.size();
            for (int i = 0; i < size; i++) {
                visit(edges.get(i), result, visiting);
            }
        }
        visiting.remove(node);
        result.add(node);
    }

    /**
     * Looks up the wrapper by identity in a linear scan, skipping null slots, and creates and
     * appends one only on a miss, so each compat action mode gets one wrapper for the life of this
     * holder.
     */
    public final ActionModeWrapper getActionModeWrapper(CompatActionMode actionMode) {
        int size = ((ArrayList) third).size();
        for (int i = 0; i < size; i++) {
            ActionModeWrapper wrapper = (ActionModeWrapper) ((ArrayList) third).get(i);
            if (wrapper != null && wrapper.actionMode == actionMode) {
                return wrapper;
            }
        }
        ActionModeWrapper wrapper = new ActionModeWrapper((Context) second, actionMode);
        ((ArrayList) third).add(wrapper);
        return wrapper;
    }

    /**
     * Menus are cached in the IndexedMap keyed by the compat menu, so repeated calls for one menu
     * return the same MenuWrapper.
     */
    public final Menu getMenuWrapper(CompatMenu menu) {
        Menu wrapped = (Menu) ((IndexedMap) fourth).getOrDefault(menu, null);
        if (wrapped == null) {
            wrapped = new MenuWrapper((Context) second, menu);
            ((IndexedMap) fourth).put(menu, wrapped);
        }
        return wrapped;
    }

    public final LinearLayout linearRoot() {
        return (LinearLayout) first;
    }

    /**
     * Runs after the adapter is set, as it is posted from setRecyclerView: mode 15 scrolls to the
     * selected DoH entry, 16 to the stored language index, 17 to the current live's index in the
     * list, and the home menu to the top.
     */
    public final void scrollToCurrent() {
        switch (mode) {
            case 15:
                ((RecyclerDialogBinding) first).recycler.scrollToPosition(((DohAdapter) fourth).selected);
                return;
            case 16:
                ((MenuDialogBinding) first).recycler.scrollToPosition(Setting.getLanguage());
                return;
            case 17:
                ((RecyclerDialogBinding) first).recycler.scrollToPosition(LiveConfig.instance.getLives().indexOf(LiveConfig.instance.getCurrent()));
                return;
            default:
                ((MenuDialogBinding) first).recycler.scrollToPosition(0);
                return;
        }
    }

    /**
     * Mode 6: the new loader, parented to the app's class loader, replaces any earlier one under
     * the same key. Failures in the init call are only printed, so the proxy lookup still runs,
     * and the loader stays in the map even when neither class exists.
     */
    public final void load(String key, File file) {
        ((ConcurrentHashMap) first)
                .put(key,
                new DexClassLoader(file.getAbsolutePath(), com.github.catvod.utils.FileUtil.getDexDir().getAbsolutePath(), null,
                App.instance.getClassLoader()));
        try {
            Class init = ((DexClassLoader) ((ConcurrentHashMap) first).get(key)).loadClass("com.github.catvod.spider.Init");
            // init is static, so the Class object passed as receiver is ignored by invoke; the app
            // instance is the only argument.
            init.getMethod("init", Context.class).invoke(init, App.instance);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            // The proxy(Map) method is kept under the same key as the loader, so both maps share
            // keys.
            Method method = ((DexClassLoader) ((ConcurrentHashMap) first).get(key))
                    .loadClass("com.github.catvod.spider.Proxy").getMethod("proxy", Map.class);
            ((ConcurrentHashMap) second).put(key, method);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns at once when a loader for the key exists, so each key is loaded at most once until
     * clear() runs.
     */
    public final void loadJar(String key, String jar) {
        if (((ConcurrentHashMap) first).containsKey(key)) {
            return;
        }
        // An optional checksum follows the address after ";md5;"
        String[] parts = jar.split(";md5;");
        String md5;
        if (parts.length > 1) {
            md5 = parts[1].trim();
        } else {
            md5 = "";
        }
        String url = parts[0];
        File file;
        // The cached jar is used without fetching only when a checksum is given and matches the
        // cached file, ignoring case; an empty checksum always refetches.
        if (md5.length() <= 0 || !Lifecycle.md5File(com.github.catvod.utils.FileUtil.getJarFile(url)).equalsIgnoreCase(md5)) {
            File downloaded;
            // For an "img+" address the rest of the address is fetched, a Base64 payload is pulled
            // out of the response and decoded into the jar file; an empty payload or a failure
            // leaves the cached file as it is, and that file is loaded anyway.
            if (url.startsWith("img+")) {
                try {
                    downloaded = com.github.catvod.utils.FileUtil.getJarFile(url);
                    String data = HttpClient.extractBase64(HttpClient.fetch(url.substring(4)));
                    if (!data.isEmpty()) {
                        com.github.catvod.utils.FileUtil.write(downloaded, Base64.decode(data, Base64.DEFAULT));
                    }
                } catch (Exception e) {
                    downloaded = com.github.catvod.utils.FileUtil.getJarFile(url);
                }
                load(key, downloaded);
                return;
            }
            // Downloads the whole body into the jar file; on any exception the cached file for the
            // address is loaded instead.
            if (url.startsWith("http")) {
                try {
                    downloaded = com.github.catvod.utils.FileUtil.getJarFile(url);
                    com.github.catvod.utils.FileUtil.write(downloaded, HttpClient.newCall(url).execute().body().bytes());
                } catch (Exception e) {
                    downloaded = com.github.catvod.utils.FileUtil.getJarFile(url);
                }
                load(key, downloaded);
                return;
            }
            // Other schemes are rewritten and tried again only if normalizing changes the address;
            // if it does not, nothing is loaded for the key.
            if (!url.startsWith("file")) {
                if (!url.equals(Lifecycle.normalizeScheme(url))) {
                    loadJar(key, Lifecycle.normalizeScheme(url));
                }
                return;
            }
            file = com.github.catvod.utils.FileUtil.getLocalFile(url);
        } else {
            file = com.github.catvod.utils.FileUtil.getJarFile(url);
        }
        load(key, file);
    }

    /**
     * Mode 19: runs the pending work in third while holding the lock object in first, so flushes
     * never overlap.
     */
    public final void flush() {
        synchronized (first) {
            Tasks.runAll(third);
            return;
        }
    }

    /**
     * Mode 24: second is the running total, third the count, fourth a sum of squared deviations
     * scaled by ten, first the maximum. E.g. recording 5 then 15: total 20, count 2, deviation 150
     * - 200/2 = 50, adding 2500.
     */
    public final void record(long value) {
        long total = ((AtomicLong) second).addAndGet(value);
        long count = ((AtomicLong) third).incrementAndGet();
        // The first sample has no mean to differ from, so it adds no deviation.
        if (count > 1L) {
            long deviation = 10L * value - total * 10L / count;
            ((AtomicLong) fourth).addAndGet(deviation * deviation);
        }
        AtomicLong max = (AtomicLong) first;
        long current;
        do {
            // Retries only while the value beats the stored maximum and another thread changed it
            // in between; it stops once the value is not larger.
            current = max.get();
        } while (value > current && !max.compareAndSet(current, value));
    }

    // One column for the language list, two for the home menu
    private int spanCount() {
        return mode == 16 ? 1 : 2;
    }

    /**
     * Shows the dialog without dimming the screen behind it. Modes 15 and 17 stay hidden when
     * their list is empty and use 40 percent of the screen width.
     */
    public final void showDialog() {
        switch (mode) {
            case 15:
                if (((DohAdapter) fourth).getItemCount() != 0) {
                    WindowManager.LayoutParams attributes = ((AlertPopup) third).getWindow().getAttributes();
                    attributes.width = (int) (ResUtil.getDisplayMetrics().widthPixels * 0.4F);
                    ((AlertPopup) third).getWindow().setAttributes(attributes);
                    ((AlertPopup) third).getWindow().setDimAmount(0.0F);
                    ((AlertPopup) third).show();
                }
                return;
            case 16:
                {
                    WindowManager.LayoutParams attributes = ((AlertPopup) fourth).getWindow().getAttributes();
                    float width = ResUtil.getDisplayMetrics().widthPixels;
                    // With one column the width is 0.4 of the screen; with two it is 0.6, e.g. 648
                    // px on a 1080 px screen.
                    attributes.width = (int) (((spanCount() - 1) * 0.2F + 0.4F) * width);
                    ((AlertPopup) fourth).getWindow().setAttributes(attributes);
                    ((AlertPopup) fourth).getWindow().setDimAmount(0.0F);
                    ((AlertPopup) fourth).show();
                    return;
                }
            case 17:
                if (((LiveAdapter) third).items.size() != 0) {
                    WindowManager.LayoutParams attributes = ((AlertPopup) fourth).getWindow().getAttributes();
                    attributes.width = (int) (ResUtil.getDisplayMetrics().widthPixels * 0.4F);
                    ((AlertPopup) fourth).getWindow().setAttributes(attributes);
                    ((AlertPopup) fourth).getWindow().setDimAmount(0.0F);
                    ((AlertPopup) fourth).show();
                }
                return;
            default:
                {
                    WindowManager.LayoutParams attributes = ((AlertPopup) third).getWindow().getAttributes();
                    float width = ResUtil.getDisplayMetrics().widthPixels;
                    attributes.width = (int) (((spanCount() - 1) * 0.2F + 0.4F) * width);
                    ((AlertPopup) third).getWindow().setAttributes(attributes);
                    ((AlertPopup) third).getWindow().setDimAmount(0.0F);
                    ((AlertPopup) third).show();
                    return;
                }
        }
    }

    /**
     * Wires the adapter, spacing of 16 and the posted scroll for each dialog; only modes 16 and
     * the home menu set a grid layout manager here, and mode 15 keeps its item animator. Each call
     * adds another item decoration.
     */
    public final void setRecyclerView() {
        switch (mode) {
            case 15:
                {
                    ((RecyclerDialogBinding) first).recycler.setAdapter((DohAdapter) fourth);
                    ((RecyclerDialogBinding) first).recycler.setHasFixedSize(true);
                    ((RecyclerDialogBinding) first).recycler.addItemDecoration(new GridSpacingDecoration(1, 16));
                    ((RecyclerDialogBinding) first).recycler.post(this::scrollToCurrent);
                    return;
                }
            case 16:
                {
                    ((MenuDialogBinding) first).recycler.setAdapter((TextAdapter) third);
                    ((MenuDialogBinding) first).recycler.setHasFixedSize(true);
                    ((MenuDialogBinding) first).recycler.setItemAnimator(null);
                    RecyclerView recycler = ((MenuDialogBinding) first).recycler;
                    recycler.addItemDecoration(new GridSpacingDecoration(spanCount(), 16));
                    RecyclerView grid = ((MenuDialogBinding) first).recycler;
                    grid.setLayoutManager(new GridLayoutManager(((AlertPopup) fourth).getContext(), spanCount()));
                    ((MenuDialogBinding) first).recycler.post(this::scrollToCurrent);
                    return;
                }
            case 17:
                {
                    ((RecyclerDialogBinding) first).recycler.setAdapter((LiveAdapter) third);
                    ((RecyclerDialogBinding) first).recycler.setHasFixedSize(true);
                    ((RecyclerDialogBinding) first).recycler.setItemAnimator(null);
                    ((RecyclerDialogBinding) first).recycler.addItemDecoration(new GridSpacingDecoration(1, 16));
                    ((RecyclerDialogBinding) first).recycler.post(this::scrollToCurrent);
                    return;
                }
            default:
                {
                    ((MenuDialogBinding) first).recycler.setAdapter((TextAdapter) second);
                    ((MenuDialogBinding) first).recycler.setHasFixedSize(true);
                    ((MenuDialogBinding) first).recycler.setItemAnimator(null);
                    RecyclerView recycler = ((MenuDialogBinding) first).recycler;
                    recycler.addItemDecoration(new GridSpacingDecoration(spanCount(), 16));
                    RecyclerView grid = ((MenuDialogBinding) first).recycler;
                    grid.setLayoutManager(new GridLayoutManager(((AlertPopup) third).getContext(), spanCount()));
                    ((MenuDialogBinding) first).recycler.post(this::scrollToCurrent);
                    return;
                }
        }
    }

    /**
     * Always sets up the list before showing the dialog; the home menu also moves focus to the
     * list.
     */
    public final void show() {
        switch (mode) {
            case 15:
                setRecyclerView();
                showDialog();
                return;
            case 16:
                setRecyclerView();
                showDialog();
                return;
            case 17:
                setRecyclerView();
                showDialog();
                return;
            default:
                setRecyclerView();
                showDialog();
                ((MenuDialogBinding) first).recycler.requestFocus();
                return;
        }
    }

    /**
     * Builds the dialog modes from a host activity, which must implement the callback each mode
     * casts it to: LanguageCallback for 16, LiveCallback for 17, DohCallback for any other value
     * but 18.
     */
    public MultiModeHolder(Activity activity, int mode) {
        this.mode = mode;
        switch (mode) {
            case 16:
                {
                    // The language choices keep the array's order, so a list position is also the
                    // stored language index.
                    String[] languages = ResUtil.getStringArray(R.array.select_language);
                    ArrayList list = new ArrayList<>(Arrays.asList(languages));
                    second = (LanguageCallback) activity;
                    third = new TextAdapter(this, list, 2);
                    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_language, null, false);
                    CustomRecyclerView recycler = (CustomRecyclerView) ResUtil.findChildViewById(R.id.recycler, view);
                    // The layout must contain the recycler id; otherwise construction fails with a
                    // NullPointerException naming that id.
                    if (recycler == null) {
                        String resourceName = view.getResources().getResourceName(R.id.recycler);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    first = new MenuDialogBinding((LinearLayout) view, recycler, 3);
                    fourth = new DialogBuilder(activity).setView(((MenuDialogBinding) first).root).create();
                    return;
                }
            case 17:
                {
                    third = new LiveAdapter(this);
                    second = (LiveCallback) activity;
                    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_live, null, false);
                    if (view == null) {
                        throw new NullPointerException("rootView");
                    }
                    // In the live and DoH layouts the inflated root is itself the recycler, so it
                    // fills both roles in the binding.
                    CustomRecyclerView recycler = (CustomRecyclerView) view;
                    first = new RecyclerDialogBinding(recycler, recycler, 2);
                    fourth = new DialogBuilder(activity).setView(((RecyclerDialogBinding) first).root).create();
                    return;
                }
            case 18:
                {
                    String[] keys = ResUtil.getStringArray(R.array.select_home_menu_key);
                    ArrayList list = new ArrayList<>(Arrays.asList(keys));
                    // The first key of the home menu array is not shown, which shifts every
                    // position by one against the array.
                    list.remove(0);
                    second = new TextAdapter(this, list, 3);
                    fourth = activity;
                    first = MenuDialogBinding.inflate(LayoutInflater.from(activity));
                    third = new DialogBuilder(activity).setView(((MenuDialogBinding) first).root).create();
                    return;
                }
            default:
                {
                    second = (DohCallback) activity;
                    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_doh, null, false);
                    if (view == null) {
                        throw new NullPointerException("rootView");
                    }
                    CustomRecyclerView recycler = (CustomRecyclerView) view;
                    first = new RecyclerDialogBinding(recycler, recycler, 0);
                    third = new DialogBuilder(activity).setView(((RecyclerDialogBinding) first).root).create();
                    fourth = new DohAdapter(this);
                    return;
                }
        }
    }

    /**
     * Mode 0: the context in second is used to build every action mode, item and menu wrapper for
     * the callback in first.
     */
    public MultiModeHolder(Context context, ActionMode.Callback callback) {
        mode = 0;
        second = context;
        first = callback;
        third = new ArrayList<>();
        fourth = new IndexedMap();
    }

    /**
     * Mode 3: first must be set before the loop, since each rasterizer is built from this holder
     * and the char array size comes from the table count.
     */
    public MultiModeHolder(Typeface typeface, MetadataTable table) {
        mode = 3;
        fourth = typeface;
        first = table;
        third = new MetadataNode(1024);
        second = new char[((MetadataTable) first).count() * 2];
        int count = ((MetadataTable) first).count();
        for (int i = 0; i < count; i++) {
            androidx.emoji2.text.TypefaceEmojiRasterizer metadata = new androidx.emoji2.text.TypefaceEmojiRasterizer(this, i);
            // Two chars are reserved per entry, so entry i's id is written at offset i*2 as one or
            // two UTF-16 chars.
            Character.toChars(metadata.getId(), (char[]) second, i * 2);
            com.bumptech.glide.Util.checkArgument(metadata.getCodepointsLength() > 0, "invalid metadata codepoint length");
            ((MetadataNode) third).put(metadata, 0, metadata.getCodepointsLength() - 1);
        }
    }

    /**
     * Mode 4: holds the view, its container and the cancellation signal that onCancel uses, plus
     * the animation info in fourth.
     */
    public MultiModeHolder(View view, ViewGroup container, androidx.fragment.app.CancellationSignal signal, androidx.fragment.app.AnimationInfo info) {
        mode = 4;
        fourth = info;
        first = view;
        second = container;
        third = signal;
    }

    /**
     * The mode picks the type getRoot casts the root to, so it must match the root view passed in.
     */
    public MultiModeHolder(ViewGroup root, View secondView, View thirdView, View fourthView, int mode) {
        this.mode = mode;
        first = root;
        second = secondView;
        third = thirdView;
        fourth = fourthView;
    }
}
