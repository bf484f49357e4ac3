/*
 * Declares an empty activity screen with one shared static int marker.
 */
package com.fongmi.android.tv.ui.activity;

import androidx.fragment.app.FragmentActivity;

public class KeepActivity extends FragmentActivity {

    public static int marker;
}
