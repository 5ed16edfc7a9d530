package com.lorvario.homedzj;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galdalix.expert.host.Host;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The texts a person sees on a screen, lists scrolled through: a list binds only the rows its own
 * box shows, so each list whose rows pass its box is scrolled from its start to its end (as a person
 * would), each row read once, and put back where it was. A list keeps the size its layout gives it.
 */
public final class Screen {

    private Screen() {
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        visit(root, t -> {
            out.add(t.getText().toString());
            return false;
        });
        return out;
    }

    /** The seen text view with exactly this text, or null; a list holding it stays scrolled to it. */
    public static TextView find(View root, String text) {
        return visit(root, t -> text.contentEquals(t.getText()));
    }

    private static TextView visit(View v, Predicate<TextView> stop) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof RecyclerView && v.isLayoutRequested() && v.getHeight() > 0) {
            // items changed since the last layout pass: bind them now, as the next frame would
            relayout(v);
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 && Host.seen(v) && stop.test((TextView) v)) {
            return (TextView) v;
        }
        // a pager's pages are turned by its tabs, not read by scrolling through them
        if (v instanceof RecyclerView && ((RecyclerView) v).getLayoutManager() != null && !(v.getParent() instanceof ViewPager2)
                && (scrolls((RecyclerView) v, -1) || scrolls((RecyclerView) v, 1))) {
            return scrollThrough((RecyclerView) v, stop);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = visit(((ViewGroup) v).getChildAt(i), stop);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    private static TextView scrollThrough(RecyclerView list, Predicate<TextView> stop) {
        boolean across = list.getLayoutManager().canScrollHorizontally();
        int page = Math.max(1, across ? list.getWidth() : list.getHeight());
        View firstRow = list.getChildAt(0);
        int first = firstRow == null ? 0 : list.getChildAdapterPosition(firstRow);
        int offset = firstRow == null ? 0 : across ? firstRow.getLeft() : firstRow.getTop();
        for (int i = 0; i < 500 && scrolls(list, -1); i++) {
            scroll(list, -page);
        }
        Set<Integer> read = new HashSet<>();
        for (int step = 0; step < 500; step++) {
            List<View> rows = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                rows.add(list.getChildAt(i));
            }
            for (View row : rows) {
                // a row that reading an earlier one scrolled out is read at the next step
                if (row.getParent() == list && read.add(list.getChildAdapterPosition(row))) {
                    TextView t = visit(row, stop);
                    if (t != null) {
                        return t;
                    }
                }
            }
            if (!scrolls(list, 1)) {
                break;
            }
            scroll(list, page);
        }
        if (list.getLayoutManager() instanceof LinearLayoutManager && first != RecyclerView.NO_POSITION) {
            ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(first, offset);
            relayout(list);
        }
        return null;
    }

    private static boolean scrolls(RecyclerView list, int direction) {
        return list.getLayoutManager().canScrollHorizontally() ? list.canScrollHorizontally(direction) : list.canScrollVertically(direction);
    }

    private static void scroll(RecyclerView list, int by) {
        if (list.getLayoutManager().canScrollHorizontally()) {
            list.scrollBy(by, 0);
        } else {
            list.scrollBy(0, by);
        }
    }

    private static void relayout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }
}
