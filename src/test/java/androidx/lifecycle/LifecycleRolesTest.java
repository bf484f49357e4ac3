/*
 * Checks Lifecycle helpers under Robolectric. It re-attaches a saved-state controller to a reused
 * view model, finds and wraps the content root, and computes scrollbar range, total and offset
 * from two laid-out children. It also checks an RTL test, dp-to-px conversion, a PorterDuff mode
 * lookup and easing resolution.
 */
package androidx.lifecycle;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerViewState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import app.extras.MutableExtras;
import app.extras.EmptyExtras;

@RunWith(RobolectricTestRunner.class)
public class LifecycleRolesTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void reusedModelReattachesAndAddsTheRecreatorOnStart() {
        // Putting the controller under the saved-state tag makes the model look reused, so the
        // attach path is taken.
        ViewModel vm = new ViewModel() { };
        SavedStateHandleController controller = new SavedStateHandleController();
        vm.bagOfTags.put("androidx.lifecycle.savedstate.vm.tag", controller);
        q1.SavedStateRegistry registry = new q1.SavedStateRegistry();
        LifecycleRegistry lifecycle = new LifecycleRegistry(ProcessLifecycleOwner.instance);
        // The lifecycle is only created, so adding the recreator must wait for start.
        lifecycle.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
        Lifecycle.attachSavedStateHandleController(vm, registry, lifecycle);
        assertTrue(controller.isAttached);
        assertFalse(registry.recreate);
        lifecycle.handleLifecycleEvent(LifecycleEvent.ON_START);
        assertTrue(registry.recreate);
        // Creation extras without a saved-state registry owner are rejected with this exact
        // message.
        assertEquals("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`", assertThrows(IllegalArgumentException.class,
                () -> Lifecycle.createSavedStateHandle(new MutableExtras(EmptyExtras.instance))).getMessage());
    }

    @Test
    public void contentRootIsFoundAndWrappedAsAnOverlay() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(act);
        act.setContentView(view);
        assertSame(act.findViewById(android.R.id.content), Lifecycle.findContentRoot(view));
        // Wrapping the content root gives a holder of kind 23.
        assertEquals(23, Lifecycle.wrapContentRoot(view).kind);
    }

    @Test
    public void scrollBarRangeOffsetAndTotalFromTwoChildren() {
        RecyclerView rv = new RecyclerView(ctx);
        GridLayoutManager lm = new GridLayoutManager(1);
        rv.setLayoutManager(lm);
        View a = new View(ctx), b = new View(ctx);
        rv.addView(a);
        rv.addView(b);
        rv.layout(0, 0, 100, 300);
        a.layout(0, 0, 100, 50);
        // a spans 0 to 50 and b spans 50 to 100, with 10 items in the state.
        b.layout(0, 50, 100, 100);
        RecyclerViewState state = new RecyclerViewState();
        state.itemCount = 10;
        OrientationHelper helper = new OrientationHelper(lm);
        // 100 is the span from a's top, 0, to b's bottom, 100.
        assertEquals(100, Lifecycle.computeItemRange(state, helper, a, b, lm, true));
        // 500 is ten items at the 50 px average of the two laid-out children.
        assertEquals(500, Lifecycle.computeItemTotal(state, helper, a, b, lm, true));
        assertEquals(8, Lifecycle.computeItemOffset(state, helper, a, b, lm, false, true));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void viewAndThemeHelpers() {
        // Without FLAG_SUPPORTS_RTL the platform resolves layout direction as LTR, so the flag is
        // set first.
        ctx.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        View view = new View(ctx);
        view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        assertTrue(Lifecycle.isRtl(view));
        assertEquals(20f, Lifecycle.dpToPx(ctx, 10), 0f);
        // The value 5 gives SRC_IN, not the ADD passed as the second argument.
        assertEquals(PorterDuff.Mode.SRC_IN, Lifecycle.toPorterDuffMode(5, PorterDuff.Mode.ADD));
        // disabledAlpha is not a usable easing attribute, so resolution throws.
        assertThrows(IllegalArgumentException.class, () -> Lifecycle.resolveMotionEasing(ctx, android.R.attr.disabledAlpha, new LinearInterpolator()));
    }
}
