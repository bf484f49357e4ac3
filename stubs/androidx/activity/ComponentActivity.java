// Stand-in for AndroidX ComponentActivity.
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
}
