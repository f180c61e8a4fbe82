// Stands in for yatoooon's ScreenAdaptation library: scales a view tree from a 1080 px wide design
// (360 dp at xxhdpi, the layouts here being in dp) to the screen's width.
package com.yatoooon.screenadaptation;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class ScreenAdapterTools {
    private static final float DESIGN_WIDTH_DP = 360;
    private static ScreenAdapterTools instance;
    private final float scale;
    // Views already scaled, so a view is scaled once however often loadView meets it.
    private final Set<View> done = Collections.newSetFromMap(new WeakHashMap<>());

    private ScreenAdapterTools(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        scale = dm.widthPixels / dm.density / DESIGN_WIDTH_DP;
    }

    public static void init(Context context) {
        instance = new ScreenAdapterTools(context);
    }

    public static ScreenAdapterTools getInstance() {
        return instance;
    }

    public void loadView(View view) {
        if (done.add(view)) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp != null) {
                lp.width = px(lp.width);
                lp.height = px(lp.height);
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) lp;
                    mp.setMargins(px(mp.leftMargin), px(mp.topMargin), px(mp.rightMargin), px(mp.bottomMargin));
                }
                view.setLayoutParams(lp);
            }
            view.setPadding(px(view.getPaddingLeft()), px(view.getPaddingTop()), px(view.getPaddingRight()), px(view.getPaddingBottom()));
            if (view instanceof TextView) {
                TextView tv = (TextView) view;
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * scale);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                loadView(group.getChildAt(i));
            }
        }
    }

    // Only positive sizes are scaled: match_parent and wrap_content stay as they are.
    private int px(int value) {
        return value > 0 ? Math.max(1, Math.round(value * scale)) : value;
    }
}
