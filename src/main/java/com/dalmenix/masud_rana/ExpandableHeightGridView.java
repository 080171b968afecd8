/*
 * When expanded, measures the grid at its full content height so it lays out every row at once.
 * The flag is read on each measure pass, and setExpanded does not request a layout, so set it
 * before the grid is first laid out.
 */
package com.dalmenix.masud_rana;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that, once expanded, measures its full height so that it scrolls with the page.
 */
public class ExpandableHeightGridView extends GridView {
    public boolean expanded = false;

    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (expanded) {
            // MEASURED_SIZE_MASK is the largest size a spec can hold. With AT_MOST, GridView adds
            // up its rows' heights up to that bound, so it never clips to a scrolled window.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
