/*
 * Function0 callback whose invoke tells the held activity that it is fully drawn, then returns
 * null as its result.
 */
package androidx.activity;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

public final class ReportFullyDrawn implements Function0 {

    public final ComponentActivity activity;

    public ReportFullyDrawn(FragmentActivity componentActivity) {
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        activity.reportFullyDrawn();
        return null;
    }
}
