/*
 * Moves and fades a LinearLayout as an AppBarLayout scrolls inside a CoordinatorLayout. The
 * coordinator calls layoutDependsOn to pick the app bar as the dependency, then calls
 * onDependentViewChanged each time the bar moves. That computes a progress fraction, keeps it in a
 * static field that other code reads through getProgress, and shifts and fades the child from it.
 */
package org.garratra.dict.behavior;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import org.garratra.utils.DimenUtil;

public class PronounceBehavior extends CoordinatorLayout.Behavior {

    private float statusBarHeight;
    private float expandedHeight;
    private float collapsedHeight;
    private float translationRange;
    private float startOffset;
    private float endOffset;
    private float maxAlpha;
    private Context context;

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependsOnAppBar(parent, (LinearLayout) child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return applyScrollOffset(parent, (LinearLayout) child, dependency);
    }

    public PronounceBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are converted to pixels once here; later scroll updates only do arithmetic on
        // these fields.
        initDimensions(context);
    }

    private void initDimensions(Context context) {
        this.context = context;
        statusBarHeight = DimenUtil.getStatusBarHeight(context);
        expandedHeight = DimenUtil.dpToPx(context, 256);
        collapsedHeight = statusBarHeight + DimenUtil.dpToPx(context, 56);
        translationRange = DimenUtil.dpToPx(context, -144);
        startOffset = 0;
        endOffset = 0;
        maxAlpha = 1.0f;
    }

    public boolean dependsOnAppBar( CoordinatorLayout parent, LinearLayout child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    /**
     * Static, so all instances share it and it holds the value from the most recent scroll update,
     * starting at 1 before any update.
     */
    private static float progress = 1;
    public boolean applyScrollOffset(CoordinatorLayout parent, LinearLayout child , View dependency) {
        float expandRange = expandedHeight - collapsedHeight;
        float expanded = collapsedHeight;
        // 1 while the app bar is fully expanded, 0 once it is collapsed
        progress = (dependency.getY() + expandRange) / (expandRange);

        // The shift is the 144dp range converted to pixels plus a fixed 200px, scaled by 1 -
        // progress: at progress 0.5 the child moves up by half of both, and at 0 by all of both.
        child.setTranslationY(translationRange * (1 - progress) - 200f * (1 - progress));
        child.setAlpha(progress);


        // Returning true tells the coordinator that the child's position changed.
        return true;
    }

    public static float getProgress(){
        return progress;
    }

}
