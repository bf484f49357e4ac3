/*
 * Checks RoleHolder in several roles under Robolectric, with one role per test: view-model lookup
 * in a store, a styled-attribute default, last-known location, writing back a measured size and
 * restoring it, unparceling a bundle, and the month and day name tables for a locale. Each test
 * builds its own holder, so the only thing the tests share is the application context.
 */
package android.support.v4.media.session;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import app.extras.EmptyExtras;
import app.factory.InstanceFactory;
import app.layout.LayoutContainer;
import app.layout.LayoutWidget;

@RunWith(RobolectricTestRunner.class)
public class RoleHolderRolesTest {

    /**
     * The Robolectric application; the attribute test and the location test read from it.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * A public static class has a canonical name, and the store key checked below is built from
     * that name.
     */
    public static class MyVm extends ViewModel {
    }

    @Test
    public void viewModelIsReusedUnderItsDefaultKey() {
        ViewModelStore store = new ViewModelStore();
        RoleHolder k = new RoleHolder(store, InstanceFactory.getInstance(), EmptyExtras.instance);
        MyVm vm = k.getViewModel(MyVm.class);
        assertSame(vm, k.getViewModel(MyVm.class));
        // The default key is the fixed prefix plus the canonical name, giving
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:android.support.v4.media.session.RoleHolderRolesTest.MyVm".
        assertSame(vm, store.map.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + MyVm.class.getCanonicalName()));
        // An anonymous class has no canonical name, so no key can be built and the lookup is
        // rejected.
        assertThrows(IllegalArgumentException.class, () -> k.getViewModel(new ViewModel() { }.getClass()));
    }

    @Test
    public void styledAttributeWithoutValueGivesTheDefault() {
        // With no attribute set and no default style, textSize has no value, so the fallback 7
        // comes back unchanged.
        assertEquals(7, RoleHolder.obtainStyled(ctx, null, new int[]{android.R.attr.textSize}, 0).getDimensionSize(0, 7));
    }

    @Test
    public void lastKnownLocationOnlyFromAnEnabledProvider() {
        LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        Location loc = new Location("gps");
        shadowOf(lm).setProviderEnabled("gps", true);
        shadowOf(lm).simulateLocation(loc);
        RoleHolder k = new RoleHolder(ctx, lm);
        // Times are compared rather than identity, so the test does not depend on whether the
        // manager hands back the same Location object.
        assertEquals(loc.getTime(), k.getLastKnownLocation("gps").getTime());
        shadowOf(lm).setProviderEnabled("gps", false);
        // Once the provider is disabled the holder returns null, even though a fix was simulated
        // earlier.
        assertNull(k.getLastKnownLocation("gps"));
        // A holder built without a manager returns null instead of throwing.
        assertNull(new RoleHolder(ctx, "no manager", null, 3, 0).getLastKnownLocation("gps"));
    }

    @Test
    public void measureWritesBackSizeAndRestoreFloorsTheMinimum() {
        LayoutContainer container = new LayoutContainer();
        RoleHolder k = new RoleHolder(container);
        LayoutWidget w = new LayoutWidget();
        // The callback fills in the measure result, and applyState reports true.
        assertTrue(k.applyState((widget, r) -> {
            r.measuredWidth = 100;
            r.measuredHeight = 50;
            r.measuredHasBaseline = true;
            r.needsSolverPass = true;
        }, w, false));
        assertArrayEquals(new int[]{100, 50}, new int[]{w.getWidth(), w.getHeight()});
        // The width and height are copied back, but the widget's baseline flag stays false even
        // though the result reported a baseline.
        assertFalse(w.hasBaseline);
        container.minWidth = -5;
        container.minHeight = 30;
        k.restoreSize(container, 10, 20);
        // Traced: the width 10 is taken as given; the height 20 is raised to the minimum 30; the
        // minimum width -5 is clamped to 0.
        assertArrayEquals(new int[]{10, 30, 0, 30}, new int[]{container.getWidth(), container.getHeight(), container.minWidth, container.minHeight});
    }

    @Test
    public void bundleCarriesTheLoaderAndNullStaysNull() {
        Bundle b = new Bundle();
        // The bundle gets RoleHolder's class loader, so parceled classes can be resolved.
        assertSame(RoleHolder.class.getClassLoader(), RoleHolder.unparcelBundle(b).getClassLoader());
        assertNull(RoleHolder.unparcelBundle(null));
    }

    @Test
    public void localeKeepsShortMonthsAndDays() {
        RoleHolder k = new RoleHolder(Locale.US);
        // secondary holds the short month names and extra holds the days of the month as
        // zero-padded strings "01" to "31".
        assertEquals("Jan", ((String[]) k.secondary)[0]);
        String[] days = (String[]) k.extra;
        assertEquals("01 31 31", days[0] + " " + days[30] + " " + days.length);
    }
}
