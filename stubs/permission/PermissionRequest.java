// Stand-in for PermissionX's PermissionBuilder: the state of one permission request.
package permission;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import java.util.Set;

public class PermissionRequest {
    public int orientation;
    public Set<String> grantedPermissions;
    public Set<String> deniedPermissions;
    public Set<String> permanentDeniedPermissions;
    public Set<String> tempPermanentDeniedPermissions;
    public Set<String> forwardPermissions;
    public Set<String> normalPermissions;
    public Set<String> specialPermissions;
    public FragmentActivity activity;
    public Fragment fragment;
}
