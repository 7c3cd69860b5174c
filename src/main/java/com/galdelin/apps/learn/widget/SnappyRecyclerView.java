/*
 * RecyclerView that changes scrolling only when its layout manager implements SnapLayoutManager.
 * It then swaps free flings for smooth scrolls to a computed item, and after a drag that ends
 * without a fling it snaps to the manager's fix position. With any other layout manager it behaves
 * as its base class.
 */
package com.galdelin.apps.learn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import snap.SnapLayoutManager;
import view.BaseRecyclerView;

public class SnappyRecyclerView extends BaseRecyclerView {

    public SnappyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Returns true once the snap scroll is started, so the fling counts as consumed even
        // though the base fling never runs.
        if (getLayoutManager() instanceof SnapLayoutManager)
            super.smoothScrollToPosition(((SnapLayoutManager) getLayoutManager()).getPositionForVelocity(velocityX, velocityY));
        else
            return super.fling(velocityX, velocityY);

        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = super.onTouchEvent(event);
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof SnapLayoutManager) {
            // Being idle at UP or CANCEL means no fling began, so only then does this snap; a
            // fling would already have been redirected by fling().
            if ((event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL)
                    && getScrollState() == SCROLL_STATE_IDLE)
                smoothScrollToPosition(((SnapLayoutManager) layoutManager).getFixScrollPosition());
        }
        return result;
    }
}
