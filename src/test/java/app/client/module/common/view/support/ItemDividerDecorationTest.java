/*
 * Robolectric tests for ItemDividerDecoration in a three-column grid. Recorder drawables capture
 * the bounds they are drawn with, and grid builds, measures, lays out and draws a 300 by 300 list.
 * The tests then compare per-item offsets and the recorded divider bounds with exact rectangles.
 * Horizontal dividers are 2px thick and vertical ones 4px, so the offsets also shift where the
 * rows fall.
 */
package app.client.module.common.view.support;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemDividerDecorationTest {

    /** Records the bounds it is drawn with. */
    static class Recorder extends ColorDrawable {
        final List<String> drawn = new ArrayList<>();

        @Override
        public void draw(Canvas canvas) {
            // Records the bounds as text instead of painting, so a test can list every divider in
            // drawing order.
            drawn.add(getBounds().toShortString());
        }
    }

    /**
     * The fields are shared with grid, so each test reads what that one layout drew.
     */
    final Recorder horizontal = new Recorder(), vertical = new Recorder();

    /** A 300px wide grid of 20px high items, 3 columns, laid out and drawn. */
    private RecyclerView grid(int items) {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        // Three columns in 300px make each cell 100px wide; the decoration offsets are taken from
        // inside the cell.
        list.setLayoutManager(new GridLayoutManager(context, 3));
        list.addItemDecoration(ItemDividerDecoration.builder()
                .setHorizontalDivider(horizontal, 2, true)
                .setVerticalDivider(vertical, 4, true)
                .build());
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20));
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return items;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 300);
        // Drawing runs the decoration's draw pass, which fills both recorders.
        list.draw(new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
        return list;
    }

    private static String offsets(RecyclerView list, int position) {
        Rect rect = new Rect();
        // Asks the layout manager for the offsets the decoration gives the child at this index.
        list.getLayoutManager().calculateItemDecorationsForChild(list.getChildAt(position), rect);
        return rect.toShortString();
    }

    @Test
    public void gridItemsGetOffsetsAndTheDividersAreDrawnBetweenAndAroundThem() {
        // Eight items make rows of 3, 3 and 2. Row 0 spans y 0 to 20 and row 1 starts at 20 + 2
        // below + 2 above = 24. Row 2 starts at 24 + 20 + 4 = 48.
        RecyclerView list = grid(8);
        // [left,top][right,bottom]: outer sides get none, the last row none below
        assertEquals("[0,0][4,2]", offsets(list, 0));
        assertEquals("[4,2][4,2]", offsets(list, 4));
        assertEquals("[4,2][0,2]", offsets(list, 5));
        assertEquals("[0,2][4,0]", offsets(list, 6));
        assertEquals("[4,2][4,0]", offsets(list, 7));
        // Item 7's divider stops at 196 because its right offset of 4 narrows the item to
        // 104..196.
        assertEquals(List.of(
                // above every item below the first row
                "[0,22][100,24]", "[104,22][200,24]", "[204,22][300,24]", "[0,46][100,48]", "[104,46][200,48]",
                // top edge, then the bottom edge under item 5 (nothing below it) and the last row
                "[0,-2][100,0]", "[104,-2][200,0]", "[204,-2][300,0]", "[204,44][300,46]",
                "[0,68][100,70]", "[104,68][196,70]"), horizontal.drawn);
        assertEquals(List.of(
                // left of every item but the first column
                "[100,0][104,20]", "[200,0][204,20]", "[100,24][104,44]", "[200,24][204,44]", "[100,48][104,68]",
                // left and right edges
                "[-4,-2][0,20]", "[300,-2][304,20]", "[-4,22][0,44]", "[300,22][304,46]", "[-4,46][0,70]"),
                vertical.drawn);
    }

    @Test
    public void aRowShorterThanTheGridEndsItsEdgesAtItsLastItem() {
        grid(2);
        // Two items fill only one row, so the edge dividers run along items 0 and 1 only. There is
        // no right edge because the last item is in the middle column.
        assertEquals(List.of("[0,-2][100,0]", "[0,20][100,22]", "[104,-2][196,0]", "[104,20][196,22]"), horizontal.drawn);
        assertEquals(List.of("[100,0][104,20]", "[-4,-2][0,22]"), vertical.drawn);
    }
}
