/*
 * Shows a web page whose download links are saved through the system DownloadManager after a
 * storage permission check. The factory packs the URL, title, download key and optional analytics
 * screen id into the arguments, and onCreate reads the key and hands it to the page it creates.
 * Events reaching handle are first offered to the visitor, which for a DownloadLinkEvent asks
 * PermissionHelper for write-storage access and either enqueues the download or shows a single
 * denial dialog. Permission results must be forwarded to the same helper so the request can
 * complete.
 */
package unnamed;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.fenvetro.dxmarket.client.ui.generic.web.BaseWebFragment;
import com.fenvetro.dxmarket.client.ui.generic.web.BaseWebPage;
import com.fenvetro.dxmarket.client.ui.generic.web.DownloadLinkEvent;
import com.fenvetro.dxmarket.client.ui.web.GedikAbstractWebPageViewHolder;
import com.fenvetro.dxmarket.client.ui.web.GedikBaseWebPageViewHolder;

public class DownloadWebFragment extends BaseWebFragment {

    private final PermissionHelper permissionHelper = new PermissionHelper();
    private String downloadKey;
    private AlertDialog dialog;
    /**
     * Consumes each DownloadLinkEvent by returning true, also when the context is not an
     * AppCompatActivity and nothing is downloaded.
     */
    private Visitor actionListener = new AbstractVisitor() {
        @Override
        public boolean visit(DownloadLinkEvent page) {
            if (getContext() instanceof AppCompatActivity) {
                AppCompatActivity activity = (AppCompatActivity) getContext();
                PermissionHelper.Request permissionRequest = new PermissionHelper.Request(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        new Runnable() {
                            @Override
                            public void run() {
                                Uri uri = page.getUri();
                                DownloadManager.Request request = new DownloadManager.Request(uri);
                                // Saves into the public Downloads folder under the URI's last path
                                // segment, so a URI with path /docs/terms.pdf is saved as
                                // terms.pdf.
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());

                                // Keeps the system notification visible while downloading and
                                // after the download completes.
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

                                DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                                manager.enqueue(request);
                            }
                        },
                        new Runnable() {
                            @Override
                            public void run() {
                                showDialog();
                            }
                        });
                permissionHelper.requestPermissions(activity, permissionRequest);
            }
            return true;
        }
    };

    public static DownloadWebFragment createFromRequest(TermsLinkAction termsLinkAction) {
        DownloadWebFragment fragment = new DownloadWebFragment();
        Bundle args = createArguments(termsLinkAction.getUrl(), termsLinkAction.getTitle());
        args.putString("_DOWNLOAD_KEY_", termsLinkAction.getDownloadKey());
        // The screen is optional; without it getAnalyticsScreen falls back to the UNDEFINED id.
        if (termsLinkAction.getScreen() != null)
            args.putInt("_ANALYTICS_SCREEN_", termsLinkAction.getScreen().getId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the key is already set if the base class builds the page
        // there; a fragment not made by createFromRequest has null arguments and would throw here.
        downloadKey = getArguments().getString("_DOWNLOAD_KEY_");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ScreenIdentifier getAnalyticsScreen() {
        return AppScreen.fromId(getArguments().getInt("_ANALYTICS_SCREEN_", ScreenIdentifier.UNDEFINED.getId()));
    }

    @Override
    protected BaseController createPage(String url) {
        return new DownloadWebPage(getContext(), url, downloadKey);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes results on to the helper that issued the request in the visitor, so it can act on
        // that request.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private class DownloadWebPage extends BaseWebPage {

        /**
         * Captured per page so getDownloadKey returns the key read from the fragment arguments.
         */
        private final String downloadKey;

        private DownloadWebPage(Context context, String url, String downloadKey) {
            super(context, url);
            this.downloadKey = downloadKey;
        }

        @Override
        protected String getDownloadKey() {
            return downloadKey;
        }

        @Override
        protected GedikAbstractWebPageViewHolder createViewHolder(View view) {
            return new DownloadWebPageViewHolder(getContext(), view, this);
        }
    }

    private class DownloadWebPageViewHolder extends GedikBaseWebPageViewHolder {

        private DownloadWebPageViewHolder(Context context, View view, Listener listener) {
            super(context, view, listener);
        }
    }

    private void showDialog() {
        // Only one dialog is shown at a time; a repeated denial while it is open does nothing.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(getContext())
                    .setMessage(AppResources.string.storage_permission_denied)
                    .setPositiveButton(AppResources.string.ok, null)
                    .create();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clears the field, shadowed by the parameter and hence the qualified name, so
                    // a later denial can show the dialog again.
                    DownloadWebFragment.this.dialog = null;
                }
            });
            dialog.show();
        }
    }

    @Override
    public boolean handle(Visitable visitable) {
        // Short-circuit: the base handler only sees the event when the visitor's accept returns
        // false.
        return visitable.accept(actionListener) || super.handle(visitable);
    }
}
