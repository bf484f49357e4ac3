// Stand-in for PermissionX's special-permission list: permissions granted outside the normal request.
package permissionlist;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class SpecialPermissions {
    public static final Set<String> names = new HashSet<>(Arrays.asList(
            "android.permission.ACCESS_BACKGROUND_LOCATION",
            "android.permission.POST_NOTIFICATIONS",
            "android.permission.SYSTEM_ALERT_WINDOW",
            "android.permission.WRITE_SETTINGS",
            "android.permission.MANAGE_EXTERNAL_STORAGE",
            "android.permission.REQUEST_INSTALL_PACKAGES"));
}
