/*
 * A multi-role holder whose two untyped slots, head and tail, are read differently depending on
 * which constructor filled them. Static helpers work on a shared UiHelperHolder instance and
 * replace any previous progress dialog in head and any previous toast in tail before showing new
 * ones. Other roles cover bottom-sheet inset handling, a servlet config backed by a ServletHolder,
 * a synchronized singly linked QueueItem queue, an HTML visitor writing into a StringBuilder,
 * timing setup, permission request building, a ChainTask chain and a table-driven 16-byte block
 * multiply. Each method assumes head and tail came from the matching constructor, and a mismatched
 * role fails with ClassCastException.
 */
package app.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RelativePadding;

import com.android.aiptv.R;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.custom.CustomTypeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import binding.ViewBinding;
import bounds.Bound;
import builder.DialogBuilder;
import bytes.ByteWriter;
import kotlin.jvm.internal.Intrinsics;
import compat.AlertPopup;
import graphics.InsetValues;
import holder.UiHelperHolder;
import insets.WindowInsetsImpl;
import insets.WindowInsetsListener;
import insets.WindowInsetsWrapper;
import nodes.HtmlNode;
import markup.OutputSettings;
import permission.ChainTask;
import permission.PermissionRequest;
import permissionlist.SpecialPermissions;
import queue.QueueItem;
import server.BaseHolder;
import server.ServletHolder;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import sheet.SheetInsetsHandler;
import timing.TimingController;
import timing.TimingTask;
import traversal.NodeVisitor;
import util.ResUtil;
import app.media.TypedDelegate;

import java.io.IOException;
import java.nio.charset.CharsetEncoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

public final class UiHelper implements ViewBinding, WindowInsetsListener, ServletConfig, NodeVisitor {
    public final int kind;
    public Object head;
    public Object tail;
    public UiHelper() {
        this.kind = 15;
    }

    public static void dismissProgress()
    {
        UiHelper holder = UiHelperHolder.instance;
        // Exceptions from dismiss are swallowed, so callers can call this whether or not a dialog
        // is showing, and a null head is simply skipped.
        try {
            if ((AlertPopup) holder.head != null) ((AlertPopup) holder.head).dismiss();
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Returns the resource string alone when the throwable has no message; otherwise it returns
     * the string and the message on separate lines, such as "Load failed\nTimeout". The throwable
     * must not be null.
     */
    public static String errorMessage(int res, Throwable th) { if (TextUtils.isEmpty(th.getMessage())) return ResUtil.getString(res); else return ResUtil.getString(res) + "\n" + th.getMessage(); }
    public static void showProgress(Context context)
    {
        // Dismissing first keeps only one progress dialog referenced in head; otherwise the
        // earlier one would stay on screen with no reference left for dismissProgress.
        dismissProgress();
        UiHelper holder = UiHelperHolder.instance;
        View view = LayoutInflater.from(context).inflate(R.layout.view_progress, null, false);
        if (view == null) throw new NullPointerException("rootView");
        // The layout's root must itself be a ProgressBar, because it is cast directly and used as
        // the whole dialog content.
        TypedDelegate binding = new TypedDelegate(13, (ProgressBar) view);
        Dialog dialog = new DialogBuilder(context).setView((ProgressBar) binding.target).create();
        holder.head = dialog;
        // The transparent window background leaves only the progress bar drawn, without the usual
        // dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ((AlertPopup) holder.head).show();
    }

    public static void showToastRes(int res)
    {
        // A zero resource ID is treated as no message, and nothing is shown.
        if (res != 0) showToast(ResUtil.getString(res));
    }

    public static void showToast(String msg)
    {
        UiHelper holder = UiHelperHolder.instance;
        // The previous toast is cancelled first so that new messages replace old ones instead of
        // queueing. An empty or null message only cancels.
        Toast current = (Toast) holder.tail;
        if (current != null) current.cancel();
        if (!TextUtils.isEmpty(msg)) {
            // Uses the application context, so this works for callers that have no activity.
            Toast toast = Toast.makeText(App.instance, msg, Toast.LENGTH_LONG);
            holder.tail = toast;
            toast.show();
        }
    }

    public UiHelper(int typ) { this.kind = typ; }

    public UiHelper(FragmentActivity activity) {
        kind = 7;
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.head = activity;
    }

    public UiHelper(TimingController animationController, TimingTask state) {
        kind = 9;
        tail = animationController;
        head = state;
    }

    public UiHelper(Object head, Object tail, int typ) {
        this.kind = typ;
        this.head = head;
        this.tail = tail;
    }

    /**
     * Creates a fresh encoder for the configured charset and stores it in the settings before any
     * node is written through head or tail.
     */
    public UiHelper(StringBuilder sb, OutputSettings outputSettings) {
        kind = 13;
        head = sb;
        tail = outputSettings;
        CharsetEncoder encoder = outputSettings.charset.newEncoder();
        outputSettings.encoder.set(encoder);
    }

    public UiHelper(Bound first, Bound second) {
        kind = 4;
        // constant range check, always passes
        if (!(0.0F <= 0.0F)) {
            throw new IllegalArgumentException();
        }
        head = first;
        tail = second;
    }

    /**
     * The same holder fills both slots: head is read as a BaseHolder for init parameters and the
     * context, and tail is read as a ServletHolder for the name.
     */
    public UiHelper(ServletHolder servletHolder) {
        kind = 11;
        tail = servletHolder;
        head = servletHolder;
    }

    @Override
    public final WindowInsetsWrapper applyWindowInsets(View view, WindowInsetsWrapper windowInsets) {
        SheetInsetsHandler handler = (SheetInsetsHandler) head;
        RelativePadding initialPadding = ((RelativePadding) tail);

        // Works from a copy of the padding captured in tail rather than the view's current
        // padding, so repeated inset dispatches do not stack. For example, an initial bottom of 16
        // with a 48 inset gives 64 every time, not 112.
        RelativePadding padding = new RelativePadding();
        padding.start = initialPadding.start;
        padding.top = initialPadding.top;
        padding.end = initialPadding.end;
        padding.bottom = initialPadding.bottom;

        WindowInsetsImpl impl = windowInsets.impl;
        InsetValues systemBars = impl.getInsets(7);
        InsetValues gestures = impl.getInsets(32);
        ((BottomSheetBehavior) handler.behavior).insetTop = systemBars.top;

        // In RTL, the captured `end` side maps to the left edge and `start` to the right. For example,
        // start=16, end=8, left inset 24 gives left padding 40 in LTR and 32 in RTL.
        boolean rtl = Lifecycle.isRtl(view);
        // Sides whose flag is off keep the view's current padding, and top padding is never
        // changed here.
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        // The bottom side uses getSystemWindowInsetBottom rather than the mask-7 insets, and it
        // stores that value on the behavior before adding it to the captured bottom padding.
        if (((BottomSheetBehavior) handler.behavior).paddingBottomSystemWindowInsets) {
            ((BottomSheetBehavior) handler.behavior).insetBottom = windowInsets.getSystemWindowInsetBottom();
            paddingBottom = padding.bottom + ((BottomSheetBehavior) handler.behavior).insetBottom;
        }

        if (((BottomSheetBehavior) handler.behavior).paddingLeftSystemWindowInsets) {
            paddingLeft = (rtl ? padding.end : padding.start) + systemBars.left;
        }

        if (((BottomSheetBehavior) handler.behavior).paddingRightSystemWindowInsets) {
            paddingRight = (rtl ? padding.start : padding.end) + systemBars.right;
        }

        // The cast assumes the parent supplies margin-capable layout params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean marginChanged = false;
        if (((BottomSheetBehavior) handler.behavior).marginLeftSystemWindowInsets && layoutParams.leftMargin != systemBars.left) {
            layoutParams.leftMargin = systemBars.left;
            marginChanged = true;
        }

        if (((BottomSheetBehavior) handler.behavior).marginRightSystemWindowInsets && layoutParams.rightMargin != systemBars.right) {
            layoutParams.rightMargin = systemBars.right;
            marginChanged = true;
        }

        // A top-margin change calls setLayoutParams directly; otherwise it is called only if a
        // left or right margin changed, so unchanged margins trigger no new layout request.
        if (((BottomSheetBehavior) handler.behavior).marginTopSystemWindowInsets && layoutParams.topMargin != systemBars.top) {
            layoutParams.topMargin = systemBars.top;
            view.setLayoutParams(layoutParams);
        } else if (marginChanged) {
            view.setLayoutParams(layoutParams);
        }

        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        boolean handleGestureInsets = handler.handleGestureInsets;
        if (handleGestureInsets) {
            ((BottomSheetBehavior) handler.behavior).gestureInsetBottom = gestures.bottom;
        }

        // The peek height is refreshed only when bottom system insets or gesture insets were taken
        // into account above.
        if (((BottomSheetBehavior) handler.behavior).paddingBottomSystemWindowInsets || handleGestureInsets) {
            ((BottomSheetBehavior) handler.behavior).updatePeekHeight();
        }

        return windowInsets;
    }

    /**
     * Returns null when there is no parameter map or when the name is absent from it.
     */
    @Override
    public final String getInitParameter(String name) { return (((BaseHolder) this.head).initParameters == null) ? null : ((BaseHolder) this.head).initParameters.get(name); }

    @Override
    public final ServletContext getServletContext() {
        return ((BaseHolder) this.head).servletHandler.servletContext;
    }

    @Override
    public final Enumeration getInitParameterNames() {
        HashMap map = ((BaseHolder) this.head).initParameters;
        // A missing map yields an empty enumeration rather than null.
        return Collections.enumeration(map == null ? Collections.emptyList() : map.keySet());
    }

    @Override
    public final String getServletName() {
        return ((ServletHolder) tail).name;
    }

    public final synchronized QueueItem take() throws InterruptedException {
        // Waits at most one second, once, and then polls. It can return null on timeout, on a
        // wakeup with nothing queued, or when another consumer took the item first.
        if (head == null) wait(1000);
        return poll();
    }

    public final synchronized void enqueue(QueueItem row)  {
        // The queue keeps head and tail either both null or both set, and a head without a tail is
        // rejected. notifyAll wakes every waiting take.
        if ((QueueItem) tail != null) {
            ((QueueItem) tail).next = row;
            tail = row;
        } else {
            if ((QueueItem) head != null)
                throw new IllegalStateException("Head present, but no tail");
            tail = row;
            head = row;
        }
        this.notifyAll();
    }

    public final synchronized QueueItem poll()
    {
        QueueItem item;
        if (head != null) {
            item = (QueueItem) head;
            head = item.next;
            // Clearing tail when the last item leaves restores the both-null state that enqueue
            // relies on.
            if (head == null) tail = null;
        } else item = null;
        return item;
    }

    @Override
    public final void tail(HtmlNode node, int depth) {
        // Text nodes write no closing part, and every other node appends its tail output to head
        // using the settings in tail. An IOException is rethrown unchecked because this method
        // declares no checked exceptions.
        if (!node.nodeName().equals("#text")) {
            try {
                node.outerHtmlTail((Appendable) head, depth, (OutputSettings) tail);
            } catch (IOException io) {
                throw new androidx.fragment.app.UncheckedIOFailure(io);
            }
        }
    }

    @Override
    public final void head(HtmlNode node, int depth)
    {
        try {
            node.outerHtmlHead((Appendable) head, depth, (OutputSettings) tail);
        } catch (IOException io) {
            throw new androidx.fragment.app.UncheckedIOFailure(io);
        }
    }

    public final void applyTimingAndRun() {
        TimingController controller = (TimingController) tail;

        // Worked through: 16 × 2.5 = 40, so interval is max(33, 40) = 40 ms, extendedInterval is
        // 40 × 2.5 = 100 ms, and minInterval is max(16, 15) = 16 ms. The runnable in head then
        // runs with these values in place.
        controller.interval = Math.max(33L, (long) (16L * 2.5F));
        controller.extendedInterval = (long) (controller.interval * 2.5F);
        controller.minInterval = Math.max(16L, 15L);
        ((Runnable) head).run();
    }

    public final PermissionRequest requestPermissions(String ... arrayOfStrings) {
        List<String> valueList = com.bumptech.glide.Util.immutableListOf(Arrays.copyOf(arrayOfStrings, arrayOfStrings.length));
        LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>();
        LinkedHashSet<String> linkedHashSet2 = new LinkedHashSet<>();
        int deviceSDKVersion = Build.VERSION.SDK_INT;

        Context context;
        // Either head (an activity) or tail (a fragment) must be set. The context comes from the
        // activity when present, and requireContext throws if the fragment is not attached.
        if ((FragmentActivity) head == null) {
            Fragment hostFragment = (Fragment) tail;
            Intrinsics.checkNotNull(hostFragment);
            context = hostFragment.requireContext();
        } else {
            context = (FragmentActivity) head;
        }

        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;

        // Special permissions are requested separately from the normal ones
        for (String permissionName : valueList) {
            if (SpecialPermissions.names.contains(permissionName)) {
                linkedHashSet2.add(permissionName);
                continue;
            }
            linkedHashSet.add(permissionName);
        }

        // Background location moves to the normal set only on API 29, or on API 30 when the app
        // targets below 30, because && binds tighter than ||. For example, device 30 with target
        // 33 keeps it special.
        if (linkedHashSet2.contains("android.permission.ACCESS_BACKGROUND_LOCATION")
                && (deviceSDKVersion == 29
                        || deviceSDKVersion == 30
                        && targetSdkVersion < 30)) {
            linkedHashSet2.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
            linkedHashSet.add("android.permission.ACCESS_BACKGROUND_LOCATION");
        }

        // Notifications become a normal request only when both the device and the target SDK are
        // at least 33, so device 34 with target 32 keeps it special.
        if (linkedHashSet2.contains("android.permission.POST_NOTIFICATIONS")
                && deviceSDKVersion >= 33
                && targetSdkVersion >= 33) {
            linkedHashSet2.remove("android.permission.POST_NOTIFICATIONS");
            linkedHashSet.add("android.permission.POST_NOTIFICATIONS");
        }

        FragmentActivity activity = (FragmentActivity) head;
        Fragment fragment = (Fragment) tail;
        PermissionRequest request = new PermissionRequest();
        request.orientation = -1;
        request.grantedPermissions = new LinkedHashSet<>();
        request.deniedPermissions = new LinkedHashSet<>();
        request.permanentDeniedPermissions = new LinkedHashSet<>();
        request.tempPermanentDeniedPermissions = new LinkedHashSet<>();
        new LinkedHashSet<>();
        request.forwardPermissions = new LinkedHashSet<>();

        if (activity != null) {
            request.activity = activity;
        }

        // The activity from head takes precedence, and the fragment's host activity is used only
        // when head is null; requireActivity throws if the fragment is detached.
        if (activity == null && fragment != null) {
            request.activity = fragment.requireActivity();
        }

        request.fragment = fragment;
        request.normalPermissions = linkedHashSet;
        request.specialPermissions = linkedHashSet2;
        return request;
    }

    @Override
    public final View getRoot() {
        // Kind 0 reads head as a CustomTypeView and every other kind reads it as a
        // NestedScrollView, so head must hold that type.
        switch (kind) {
            case 0:
                return (CustomTypeView) head;
            default:
                return (NestedScrollView) head;
        }
    }

    // Links the task after the current tail; the first one also becomes the head.
    public final void append(ChainTask append) {
        if ((ChainTask) head == null) head = append;
        if (((ChainTask) tail != null)) ((ChainTask) tail).next = append;
        tail = append;
    }

    // Multiplies the 16-byte block in place using the 256-entry lookup table.
    public final void ghashMultiply(byte[] block) {
        // Starts from the table row for the last byte, then walks bytes 14 down to 0. Each step
        // shifts the 128-bit value held in high and low right by 8 bits, XORs in the row for that
        // byte, and folds the 8 bits shifted out of low back into high at offsets 0, 1, 2 and 7.
        long[] entry = ((long[][])tail)[block[15] & 255];
        long high = entry[0];
        long low = entry[1];

        for (int i = 14; i >= 0; i--) {
            long[] row = ((long[][])tail)[block[i] & 255];
            long carry = low << 56;
            low = ((low >>> 8) | (high << 56)) ^ row[1];
            high = ((high >>> 8) ^ row[0]) ^ carry;
            high ^= carry >>> 1;
            high ^= carry >>> 2;
            high ^= carry >>> 7;
        }

        // The result overwrites the input, with high in bytes 0 to 7 and low in bytes 8 to 15.
        ByteWriter.putLong(block, 0, high);
        ByteWriter.putLong(block, 8, low);
    }
}
