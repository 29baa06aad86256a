/*
 * A lazily created singleton that holds no state. Each requestPermission call casts its listener
 * to the Activity it acts for, so the listener must be one. Answers from a request made to the
 * system never pass through this class. showRationale opens a dialog and sends the same system
 * request again when the reader confirms it.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torberio.eperpuswl.id.penabur.smpk.R;

import java.util.ArrayList;

/**
 * Asks for a runtime permission on behalf of an activity that is its Listener. A permission that is
 * held, or one the reader refused before (the rationale comes first then), is reported to the
 * listener at once; otherwise the system asks with request code 0 and the answer reaches the
 * activity's onRequestPermissionsResult.
 */
public final class PermissionManager {
    public static PermissionManager instance;

    public static synchronized PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    public final void requestPermission(String permission, Listener listener) {
        // A listener that is not an Activity throws ClassCastException here.
        Activity activity = (Activity) listener;
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        // The lists hold at most this one permission, so the listener gets either the permission
        // as granted or the permission as denied, never both.
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            granted.add(permission);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            denied.add(permission);
        } else {
            // Request code 0 is also used by showRationale, so the activity can't tell the two
            // requests apart by their code.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 0);
            return;
        }
        listener.onPermissionsResult(granted, denied);
    }

    /**
     * Tells why the permission is needed; OK asks the system again.
     */
    public final void showRationale(final Activity activity, final String permission) {
        // The dialog shows the storage-permission message, whatever permission is passed.
        new MaterialDialog.Builder(activity)
                .content(R.string.profile_message_storage_permission)
                .positiveText(R.string.eperpus_btn_ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        ActivityCompat.requestPermissions(activity, new String[]{permission}, 0);
                    }
                })
                .show();
    }

    public interface Listener {
        void onPermissionsResult(ArrayList<String> grantedPermissions, ArrayList<String> deniedPermissions);
    }
}
