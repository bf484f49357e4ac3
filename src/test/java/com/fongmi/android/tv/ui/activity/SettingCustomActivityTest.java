/*
 * Robolectric tests of SettingCustomActivity's choice dialogs. open clicks a row, runs the main
 * looper and returns the newest dialog's list, whose children the tests click. A language choice
 * must be saved, shown, set as the default locale and followed by a CLEAR_TOP restart, and a fresh
 * App must apply it when created. The home menu key and home button choices must be saved, and a
 * result must open the list dialog only on success.
 */
package com.fongmi.android.tv.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.android.aiptv.R;
import com.fongmi.android.tv.App;
import com.github.catvod.utils.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Locale;

import app.input.ObjectDispatcher;
import util.ResUtil;

@RunWith(RobolectricTestRunner.class)
public class SettingCustomActivityTest {

    private SettingCustomActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(SettingCustomActivity.class).setup().get();
    }

    private RecyclerView open(int row) {
        activity.findViewById(row).performClick();
        // Runs the posted work so the dialog is showing before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
    }

    @Test
    public void languageChoiceSwitchesLocaleAndRestarts() {
        open(R.id.languageText).getChildAt(1).performClick();
        assertEquals(1, Prefs.getInt("language", 0));
        assertEquals(ResUtil.getStringArray(R.array.select_language)[1], activity.binding.languageText.getText().toString());
        assertEquals(Locale.SIMPLIFIED_CHINESE, Locale.getDefault());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Only the CLEAR_TOP bit is checked; other flags may be set as well.
        assertTrue((shadowOf(activity).getNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void pickedLanguageIsAppliedOnAColdStart() {
        open(R.id.languageText).getChildAt(1).performClick();
        // The new App gets an English context while English is also the JVM default, so Chinese
        // afterwards can only come from the saved choice being applied in onCreate.
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.setLocale(Locale.ENGLISH);
        Locale.setDefault(Locale.ENGLISH);
        App app = new App();
        // Application.attach is hidden from apps, so reflection gives the App its base context
        // before onCreate.
        ReflectionHelpers.callInstanceMethod(Application.class, app, "attach", ClassParameter.from(Context.class, activity.createConfigurationContext(config)));
        app.onCreate();
        assertEquals(Locale.SIMPLIFIED_CHINESE, app.getResources().getConfiguration().getLocales().get(0));
        assertEquals(Locale.SIMPLIFIED_CHINESE, Locale.getDefault());
    }

    @Test
    public void homeMenuKeyChoiceIsSavedAndShown() {
        open(R.id.homeMenuKeyText).getChildAt(2).performClick();
        assertEquals(2, Prefs.getInt("home_menu_key", 0));
        assertEquals(ResUtil.getStringArray(R.array.select_home_menu_key)[2], activity.binding.homeMenuKeyText.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void homeButtonsDialogTogglesButtons() {
        // Buttons 0 and 1 are saved as on, and clicking child 2 appends it to the saved list.
        Prefs.put("0,1", "home_buttons");
        RecyclerView recycler = open(R.id.homeButtons);
        assertEquals((int) (ResUtil.getDisplayMetrics().widthPixels * 0.4f), ShadowDialog.getLatestDialog().getWindow().getAttributes().width);
        recycler.getChildAt(2).performClick();
        assertEquals("0,1,2", Prefs.getString("home_buttons", ""));
    }

    @Test
    public void resultOpensTheListDialogOnSuccessOnly() {
        // With the same code 0, a false result shows no dialog, and a true one opens a list dialog
        // 70% of the screen wide.
        new ObjectDispatcher(0, activity).onResult(false);
        assertNull(ShadowDialog.getLatestDialog());
        new ObjectDispatcher(0, activity).onResult(true);
        assertEquals((int) (ResUtil.getDisplayMetrics().widthPixels * 0.7f), ShadowDialog.getLatestDialog().getWindow().getAttributes().width);
    }
}
