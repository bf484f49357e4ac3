package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Result;

public class VodActivity extends FragmentActivity {

    public static int marker;
    public boolean busy;

    public static void start(Activity activity, String key, Result result) {
        activity.startActivity(new Intent(activity, VodActivity.class).putExtra("key", key).putExtra("result", App.instance.gson.toJson(result)));
    }
}
