/*
 * Bare activity screen; start opens it from another activity with a plain explicit intent.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public class PushActivity extends FragmentActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PushActivity.class));
    }
}
