// Stand-in for AndroidX FragmentActivity: the host activity of the fragment stand-ins.
package androidx.fragment.app;

import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
}
