/*
 * Keeps a table from request code to pending Request, so a permission answer can be matched to the
 * actions that asked for it. Both request methods first check every permission; when all are
 * granted, the granted action runs at once and nothing is stored. Otherwise the request is
 * registered under a fresh code and handed to the fragment or activity, and the result callback
 * later looks that code up, drops it and runs one of the two actions.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Asks for runtime permissions and runs the request's granted or denied action with the answer.
 * The screen must pass its onRequestPermissionsResult on to this helper.
 */
public class PermissionHelper {

    /**
     * Permissions to ask for, with what to do when all are granted and when any is refused.
     */
    public static class Request {
        private final String[] permissions;
        private final Runnable onGranted;
        private final Runnable onDenied;

        public Request(String[] permissions, Runnable onGranted, Runnable onDenied) {
            this.permissions = permissions;
            this.onGranted = onGranted;
            this.onDenied = onDenied;
        }
    }

    /**
     * Holds codes that were handed out and not yet answered; an entry leaves only when its answer
     * comes back.
     */
    private final SparseArray<Request> pending = new SparseArray<>();
    private int nextRequestCode = 1;

    /**
     * Already granted permissions run the granted action at once, without asking.
     */
    public void request(Fragment fragment, Request request) {
        if (isGranted(fragment.requireContext(), request)) {
            request.onGranted.run();
            return;
        }
        fragment.requestPermissions(request.permissions, register(request));
    }

    public void requestPermissions(Activity activity, Request request) {
        if (isGranted(activity, request)) {
            request.onGranted.run();
            return;
        }
        ActivityCompat.requestPermissions(activity, request.permissions, register(request));
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Request request = pending.get(requestCode);
        // A code this helper never issued, or one already answered, is ignored.
        if (request == null) {
            return;
        }
        pending.remove(requestCode);
        // An empty result array counts as denied; with results [GRANTED, DENIED], the loop turns
        // granted false as well.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        (granted ? request.onGranted : request.onDenied).run();
    }

    private int register(Request request) {
        // Request codes must fit in the lower 16 bits.
        int code = nextRequestCode;
        // Codes run from 1 to 65535: after 65535 the next is 65535 % 65535 + 1 = 1, and 0 is never
        // used.
        nextRequestCode = nextRequestCode % 0xFFFF + 1;
        pending.put(code, request);
        return code;
    }

    private static boolean isGranted(android.content.Context context, Request request) {
        for (String permission : request.permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
