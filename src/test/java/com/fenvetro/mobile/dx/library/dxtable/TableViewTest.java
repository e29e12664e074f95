/*
 * Tests the table library on its own under Robolectric. A TableView gets a TableAdapter whose rows
 * are built in code, a separate header Holder is joined to it through TableController, and a
 * TableScrollHolder keeps the horizontal scroll of the header and the rows in step. setUp builds
 * and binds three rows and the header at four columns, then measures and lays out the table at
 * 500x400 and the header at 500x40; until that is done the table holds no row views. A
 * HeavyUIManager records each start and end of heavy work in events, with false for horizontal
 * work and true for row scrolling, so the tests can check their order.
 */
package com.fenvetro.mobile.dx.library.dxtable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
// The table is a library of its own: a plain Application hosts it.
@Config(application = android.app.Application.class)
public class TableViewTest {

    /**
     * These ids are set on the views that rowLayout builds and are returned by Holder, so the base
     * holder finds its containers in a row not inflated from XML.
     */
    private static final int PINNED_ID = 1001;
    private static final int SCROLL_ID = 1002;
    private static final int END_ID = 1003;

    private Context context;
    /**
     * Filled by the heavy-UI callbacks in call order, as "lock x" and "unlock x".
     */
    private final List<String> events = new ArrayList<>();
    private final HeavyUIManager heavyUI = new HeavyUIManager() {
        @Override
        public void onHeavyWorkEnded(boolean rows) {
            events.add("unlock " + rows);
        }

        @Override
        public void onHeavyWorkStarted(boolean rows) {
            events.add("lock " + rows);
        }
    };

    private TableScrollHolder scrollHolder;
    private TableView<Adapter> table;
    private Adapter adapter;
    private Holder header;
    private TableController<Row, Holder, Adapter> controller;

    static class Row implements RowData {
        final String name;

        Row(String name) {
            this.name = name;
        }

        @Override
        public void bindCell(View cell, int row, int column) {
            ((TextView) cell).setText(name + ":" + row + ":" + column);
        }
    }

    /**
     * Names the pinned container, scrolling container and end view, and makes each cell 200x40.
     * With a 500 row, a 50 end view and one 200 pinned cell, the scroll area is 250 wide and three
     * 200 cells (600) overflow it, so horizontal scrolling has room.
     */
    static class Holder extends AttachingViewHolder<Row> {
        Holder(ViewGroup row, HeavyUIManager heavyUIManager) {
            super(row, heavyUIManager);
        }

        @Override
        protected int getPinnedContainerId() {
            return PINNED_ID;
        }

        @Override
        protected int getScrollContainerId() {
            return SCROLL_ID;
        }

        @Override
        protected View findEndView(View itemView) {
            return itemView.findViewById(END_ID);
        }

        @Override
        protected View createCellView(Context context, ViewGroup root, int column) {
            TextView cell = new TextView(context);
            cell.setLayoutParams(new LinearLayout.LayoutParams(200, 40));
            return cell;
        }
    }

    class Adapter extends TableAdapter<Row, Holder> {
        Adapter() {
            super(context, scrollHolder, heavyUI);
        }

        @Override
        public int getLayoutId() {
            return 0;
        }

        @Override
        protected TableViewHolder createHolder(ViewGroup rowView, HeavyUIManager heavyUIManager) {
            return new Holder(rowView, heavyUIManager);
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row layout is built in code instead of inflated from getLayoutId.
            Holder holder = (Holder) createHolder(rowLayout(), heavyUI);
            prepareViewHolder(holder);
            return holder;
        }
    }

    /** A row: [pinned container][scroll view > scroll container][end view]. */
    private ViewGroup rowLayout() {
        // Each row is 40 tall, and with weight 1 the scroll view takes whatever width the pinned
        // cells and the 50-pixel end view leave.
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
        LinearLayout pinned = new LinearLayout(context);
        pinned.setId(PINNED_ID);
        row.addView(pinned, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 40));
        TableScrollView scroll = new TableScrollView(context, null);
        LinearLayout cells = new LinearLayout(context);
        cells.setId(SCROLL_ID);
        scroll.addView(cells);
        row.addView(scroll, new LinearLayout.LayoutParams(0, 40, 1f));
        View end = new View(context);
        end.setId(END_ID);
        row.addView(end, new LinearLayout.LayoutParams(50, 40));
        return row;
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The scroll holder must exist before the Adapter, because the Adapter's constructor
        // passes it to its super constructor.
        scrollHolder = new TableScrollHolder(context, heavyUI);
        table = new TableView<>(context, null, 0);
        adapter = new Adapter();
        table.setupTable(adapter);
        // The header is a holder outside the adapter's rows, yet the second test counts it among
        // the scroll holder's four views.
        header = new Holder(rowLayout(), heavyUI);
        controller = TableController.<Row, Holder, Adapter>builder(header).setTable(table).build();
        // With four columns, the first is pinned and the other three go in the scrolling
        // container.
        adapter.setRows(Arrays.asList(new Row("a"), new Row("b"), new Row("c")), 4);
        controller.updateHeader(new Row("h"), 4);
        table.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        table.layout(0, 0, 500, 400);
        // The header is not a child of the table, so it needs a layout pass of its own before its
        // cells are clicked.
        layOut(header.itemView);
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 500, 40);
    }

    /**
     * Down at fromX, then four moves in quarter steps, then up 50 ms later, all at y 20, the row's
     * middle. From 300 to 180 the moves go through 270, 240, 210 and 180.
     */
    private static void drag(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 20, 0));
        for (int i = 1; i <= 4; i++) {
            float x = fromX + (toX - fromX) * i / 4;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 20, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, 20, 0));
    }

    private Holder rowHolder(int position) {
        // Returns null for a position that has no laid-out row.
        return (Holder) table.findViewHolderForAdapterPosition(position);
    }

    private static String text(View cell) {
        return ((TextView) cell).getText().toString();
    }

    @Test
    public void bindsCellsAndDeliversClicks() {
        final List<String> clicks = new ArrayList<>();
        adapter.setOnCellClickListener(new TableView.OnCellClickListener() {
            @Override
            public void onClick(int position, TableView.Area area) {
                clicks.add("cell " + position + " " + area);
            }
        });
        adapter.setOnRowClickListener(new TableView.OnRowClickListener() {
            @Override
            public void onClick(int position, TableView.RowHolder row) {
                // Records whether the holder passed to the listener is the one the table shows at
                // that position.
                clicks.add("row " + position + " " + (row == rowHolder(position)));
            }
        });
        adapter.setOnColumnClickListener(new TableView.OnColumnClickListener() {
            @Override
            public void onColumnClick(int column) {
                clicks.add("column " + column);
            }
        });

        // Three 40-pixel rows take 120 of the 400 pixels, so every row is laid out.
        assertEquals(3, table.getChildCount());
        Holder second = rowHolder(1);
        // The first column is pinned, the other three scroll.
        assertEquals(1, ((ViewGroup) second.itemView.findViewById(PINNED_ID)).getChildCount());
        assertEquals(3, second.getCommonContainer().getChildCount());
        assertEquals("b:1:0", text(second.getCell(0, 4)));
        assertEquals("b:1:3", text(second.getCell(3, 4)));
        assertEquals("h:-1:2", text(header.getCell(2, 4)));

        // A scroll cell gives a SCROLLABLE cell event and then a row event, and the end view gives
        // FIXED_END and a row event; a header cell gives only a column event.
        second.getCell(2, 4).performClick();
        second.itemView.findViewById(END_ID).performClick();
        header.getCell(2, 4).performClick();

        assertEquals(Arrays.asList("cell 1 SCROLLABLE", "row 1 true", "cell 1 FIXED_END", "row 1 true",
                "column 2"), clicks);
    }

    @Test
    public void keepsRowsAndHeaderScrolledTogetherAndReportsHeavyUi() {
        // Header plus three rows are in step: a drag of one row moves them all.
        assertEquals(4, scrollHolder.getScrollViews().size());
        // Dragging left by 120 pixels moves the content, so scrollX becomes positive.
        drag(rowHolder(0).getScrollView(), 300, 180);
        int offset = rowHolder(0).getScrollView().getScrollX();
        assertTrue(offset > 0);
        // The shared offset and every row's and the header's scrollX must match the dragged row.
        assertEquals(offset, scrollHolder.getScrollOffset());
        for (TableScrollView view : scrollHolder.getScrollViews()) {
            assertEquals(offset, view.getScrollX());
        }
        // The drag is horizontal heavy UI work.
        assertEquals(Arrays.asList("lock false", "unlock false"), events);
        events.clear();

        // A row bound later starts at the shared offset.
        adapter.setRows(Arrays.asList(new Row("a"), new Row("b"), new Row("c"), new Row("d")), 4);
        table.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        table.layout(0, 0, 500, 400);
        // The fourth row was created after the drag, yet it starts at the shared offset, not at 0.
        assertEquals(offset, rowHolder(3).getScrollView().getScrollX());

        scrollHolder.animateScroll(offset, 0, 300L, table);
        // 500 ms of looper time covers the 300 ms animation, so every view has to finish at 0.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        for (TableScrollView view : scrollHolder.getScrollViews()) {
            assertEquals(0, view.getScrollX());
        }
        // The animation is horizontal heavy UI work: locked while it runs, unlocked after.
        assertEquals(Arrays.asList("lock false", "unlock false"), events);

        // Scrolling the rows is row heavy UI work.
        List<Row> many = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            many.add(new Row("r" + i));
        }
        // Thirty rows of 40 pixels (1200) exceed the 400-pixel table, so a vertical scroll has
        // room to move.
        adapter.setRows(many, 4);
        table.layout(0, 0, 500, 400);
        events.clear();
        table.smoothScrollBy(0, 300);
        // Stopping the scroll at once, without idling, must still pair the row lock with its
        // unlock.
        table.stopScroll();
        assertEquals(Arrays.asList("lock true", "unlock true"), events);
    }
}
