/*
 * Pauses an EvraNorBlockView's automatic scrolling for the length of a touch gesture. It acts on
 * the block view given to the constructor, not on the view the event arrives on.
 */
package app.ui.callbacks;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import org.garratra.mvvm.view.block.home.EvraNorBlockView;

public final class EvraNorTouchListener implements View.OnTouchListener {

    public final EvraNorBlockView blockView;

    public EvraNorTouchListener(EvraNorBlockView blockView) {
        this.blockView = blockView;
    }

    // Stops auto-scroll while the view is pressed and restarts it on release or cancel.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {

        EvraNorBlockView view2 = this.blockView;
        int i10 = EvraNorBlockView.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(view2, "this$0");
        int action = motionEvent.getAction();
        // Action codes 0, 1 and 3 are MotionEvent's down, up and cancel; any other action changes
        // nothing.
        if (action != 0) {
            if (action == 1) {
                view2.startAutoScroll();
            } else if (action == 3) {
                view2.startAutoScroll();
            }

        } else {
            view2.stopAutoScroll();
        }
        // Returning false leaves the event unconsumed, so the touched view's own touch handling
        // still runs.
        return false;
    }
}
