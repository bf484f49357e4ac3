package com.github.catvod.spider;

import android.content.Context;

// A test plug-in (Init, Proxy, Echo): on the JVM a jar's loader finds these through its parent.
public class Init {
    public static int calls;

    public static void init(Context context) {
        calls++;
    }
}
