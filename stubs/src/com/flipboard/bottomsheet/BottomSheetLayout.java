/*
 * Stand-in for Flipboard's BottomSheetLayout (not served by any registry): a layout around the
 * screen's content that shows a given view as a sheet over its bottom part.
 */
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {

    private View sheet;
    private View dim;
    private boolean shouldDimContentView = true;

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShouldDimContentView(boolean shouldDimContentView) {
        this.shouldDimContentView = shouldDimContentView;
    }

    public boolean isSheetShowing() {
        return sheet != null;
    }

    /**
     * The sheet appears at once, with no slide-in animation or dragging, unlike the library, which
     * slides it up and lets the user drag it.
     */
    public void showWithSheetView(View sheetView) {
        dismissSheet();
        if (shouldDimContentView) {
            dim = new View(getContext());
            dim.setBackgroundColor(0x66000000);
            dim.setOnClickListener(v -> dismissSheet());
            addView(dim, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        sheet = sheetView;
        addView(sheet, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void dismissSheet() {
        if (sheet != null) {
            removeView(sheet);
            sheet = null;
        }
        if (dim != null) {
            removeView(dim);
            dim = null;
        }
    }
}
