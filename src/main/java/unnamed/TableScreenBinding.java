/*
 * Binds a screen whose FrameLayout root holds a header, two lists, a table view, an empty-state
 * area and a footer, and exposes each as a typed public field. bind is the only way to build one:
 * it looks up fourteen child views by id in a fixed order and throws on the first one missing, so
 * every field of a returned binding is non-null. getRoot gives the typed root, and getRootView
 * gives the same object to code that only knows BindingRoot.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.client.ui.components.SegmentedControl;
import com.fenvetro.dxmarket.client.view.tableview.TableView;

public final class TableScreenBinding implements BindingRoot {

    /**
     * The view given to bind, kept as a FrameLayout after the cast there.
     */
    private final FrameLayout root;

    /**
     * Looked up under action_button_primary, the same id that TwoButtonBarBinding uses for its
     * positive button.
     */
    public final Button backButton;
    public final FrameLayout contentFrame;
    public final Button actionButton;
    public final AppCompatTextView titleView;
    public final TextView subtitleView;
    public final SegmentedControl segmentedControl;
    public final ImageView iconView;
    public final ConstraintLayout headerLayout;
    public final RecyclerView listView;
    public final RelativeLayout emptyStateLayout;
    public final RecyclerView secondaryList;
    public final TableView tableView;
    public final TextView footerText;
    public final RelativeLayout footerLayout;

    /**
     * Private, so instances come only from bind; every field is assigned once here and never
     * changes.
     */
    private TableScreenBinding(
            FrameLayout root,
            Button backButton,
            FrameLayout contentFrame,
            Button actionButton,
            AppCompatTextView titleView,
            TextView subtitleView,
            SegmentedControl segmentedControl,
            ImageView iconView,
            ConstraintLayout headerLayout,
            RecyclerView listView,
            RelativeLayout emptyStateLayout,
            RecyclerView secondaryList,
            TableView tableView,
            TextView footerText,
            RelativeLayout footerLayout) {
        this.root = root;
        this.backButton = backButton;
        this.contentFrame = contentFrame;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.segmentedControl = segmentedControl;
        this.iconView = iconView;
        this.headerLayout = headerLayout;
        this.listView = listView;
        this.emptyStateLayout = emptyStateLayout;
        this.secondaryList = secondaryList;
        this.tableView = tableView;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
    }

    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Returns the same object as getRoot, typed as View for callers that work through BindingRoot.
     */
    @Override
    public View getRootView() {
        return getRoot();
    }

    /**
     * findViewById searches the whole subtree under rootView, so these views need not be direct
     * children. The order of the checks decides which id is reported when several views are
     * missing.
     */
    public static TableScreenBinding bind(View rootView) {
        // id always holds the last id looked up, so when a check fails, the exception after the
        // nested ifs names that view's resource.
        int id = AppResources.id.action_button_primary;
        Button backButton = rootView.findViewById(id);
        if (backButton != null) {
            id = AppResources.id.content_frame;
            FrameLayout contentFrame = rootView.findViewById(id);
            if (contentFrame != null) {
                id = AppResources.id.action_button;
                Button actionButton = rootView.findViewById(id);
                if (actionButton != null) {
                    id = AppResources.id.title_text;
                    AppCompatTextView titleView = rootView.findViewById(id);
                    if (titleView != null) {
                        id = AppResources.id.subtitle_text;
                        TextView subtitleView = rootView.findViewById(id);
                        if (subtitleView != null) {
                            id = AppResources.id.segmented_control;
                            // SegmentedControl is a custom view class; a view with this id but
                            // another class fails with ClassCastException at the assignment, not
                            // with the missing-view exception.
                            SegmentedControl segmentedControl = rootView.findViewById(id);
                            if (segmentedControl != null) {
                                id = AppResources.id.icon;
                                ImageView iconView = rootView.findViewById(id);
                                if (iconView != null) {
                                    id = AppResources.id.header_layout;
                                    ConstraintLayout headerLayout = rootView.findViewById(id);
                                    if (headerLayout != null) {
                                        id = AppResources.id.list;
                                        RecyclerView listView = rootView.findViewById(id);
                                        if (listView != null) {
                                            id = AppResources.id.empty_state_layout;
                                            RelativeLayout emptyStateLayout = rootView.findViewById(id);
                                            if (emptyStateLayout != null) {
                                                id = AppResources.id.secondary_list;
                                                RecyclerView secondaryList = rootView.findViewById(id);
                                                if (secondaryList != null) {
                                                    id = AppResources.id.table_view;
                                                    // The same applies to TableView: a view of another
                                                    // class under this id throws ClassCastException
                                                    // here.
                                                    TableView tableView = rootView.findViewById(id);
                                                    if (tableView != null) {
                                                        id = AppResources.id.footer_text;
                                                        TextView footerText = rootView.findViewById(id);
                                                        if (footerText != null) {
                                                            id = AppResources.id.footer_layout;
                                                            RelativeLayout footerLayout = rootView.findViewById(id);
                                                            if (footerLayout != null) {
                                                                // Arguments must follow the constructor's order. The
                                                                // two Buttons, the two RecyclerViews, the two
                                                                // RelativeLayouts and the two TextView parameters
                                                                // share types, so a swap would still compile but
                                                                // bind the wrong views. The root cast throws if the
                                                                // root is not a FrameLayout.
                                                                return new TableScreenBinding((FrameLayout) rootView, backButton, contentFrame,
                                                                        actionButton, titleView, subtitleView, segmentedControl, iconView, headerLayout,
                                                                        listView, emptyStateLayout, secondaryList, tableView, footerText, footerLayout);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failing id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
