/*
 * Application singleton that publishes itself and the current foreground Activity for code without
 * a Context. It offers a shared background pool and posting to the main thread. onCreate sets the
 * static instance, the context holder and the locale switcher, so anything reading them relies on
 * it having run; Android calls it before any activity is created.
 */
package com.fongmi.android.tv;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lingo.LocaleSwitcher;
import localestore.LocaleStore;

public class App extends Application implements Application.ActivityLifecycleCallbacks {

    public static App instance;
    /**
     * The cached pool reuses idle threads and starts new ones on demand. Its daemon threads never
     * keep the process from exiting.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        return thread;
    });
    public final Gson gson = new Gson();
    /**
     * Tracks the last resumed activity and is null before the first resume.
     */
    public Activity activity;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        e4.ContextHolder.instance.contextRef = new WeakReference<>(this);
        registerActivityLifecycleCallbacks(this);
        LocaleSwitcher.instance = new LocaleSwitcher(this, new LocaleStore(getSharedPreferences("lingver", MODE_PRIVATE)));
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public static void post(Runnable runnable) {
        // Each call builds a new Handler, but all share the main looper, so runnables run in post
        // order.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void post(Runnable runnable, long delayMs) {
        // The delay is in milliseconds, counted on the main looper's clock.
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMs);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only if the destroyed activity is still the current one, so a newer resumed
        // activity is kept.
        if (this.activity == activity) this.activity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }
}
