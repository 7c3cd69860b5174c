/*
 * Linear layout manager for snapping lists: it predicts how far a fling would travel with a
 * spline-style deceleration model and turns that distance into an item position.
 * SnappyRecyclerView calls getPositionForVelocity on a fling and getFixScrollPosition when a touch
 * ends idle. Both results go to smoothScrollToPosition, which aligns the target item's start edge.
 * The physics coefficient depends on screen density and is set in the constructor, before any of
 * these calls.
 */
package com.galdelin.apps.learn.widget;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import snap.SnapLayoutManager;

public class SnappyLinearLayoutManager extends LinearLayoutManager implements SnapLayoutManager {
    public SnappyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        initPhysicalCoeff(context);
    }


    /**
     * Adds the signed fling distance plus the first child's offset, measured in whole item sizes,
     * to that child's position; the int cast truncates. Example: position 3, margin -100, item
     * size 200, predicted distance 300. A positive velocity gives 3 + 200/200 + 1 = 5, and a
     * negative one gives max(3 - 400/200, 0) = 1. Only the backward case is floored at 0, and a
     * zero velocity takes the forward branch.
     */
    private int calculateSnapPosition(final int velocity, final int margin, final int dimen, final int position) {
        double distance = getSplineFlingDistance(Math.sqrt(velocity * velocity));
        distance = sgn(velocity) * distance + margin;

        return (int) (velocity < 0
                ? Math.max(position + distance / dimen,
                0) : position + distance / dimen + 1);
    }

    /**
     * Exponent base for the distance curve; getSplineFlingDistance uses it only through its ratio
     * to itself minus one.
     */
    static private float decelerationRate = (float) (Math.log(0.78) / Math.log(0.9));
    static private double scrollScale = 0.84;
    private double physicalCoeff;

    /**
     * Multiplies screen density by fixed constants and the 0.84 scale, so predicted fling
     * distances differ between screen densities.
     */
    private void initPhysicalCoeff(Context context) {
        final double earthGrav = (9.80665 * 39.3700787);
        final float inchesPerMeter = 160.0f;
        physicalCoeff = context.getResources().getDisplayMetrics().density * earthGrav * inchesPerMeter * scrollScale;
    }

    /**
     * Returns the log of 0.35 times the speed over friction times physicalCoeff; a zero speed
     * gives negative infinity.
     */
    private double getSplineDeceleration(final double velocity) {
        final float inflexion = 0.35f; // Tension lines cross at (inflexion, 1)
        return Math.log(inflexion * Math.abs(velocity) / (ViewConfiguration.getScrollFriction() * physicalCoeff));
    }

    /**
     * Equals friction*physicalCoeff*(0.35*|v|/(friction*physicalCoeff))^(r/(r-1)), with r the
     * decelerationRate, because exp of a multiple of a log is a power; a zero speed yields
     * exp(-infinity) = 0.
     */
    private double getSplineFlingDistance(final double velocity) {
        final double l = getSplineDeceleration(velocity);
        final double decelMinusOne = decelerationRate - 1.0;
        return ViewConfiguration.getScrollFriction() * physicalCoeff * Math.exp(decelerationRate / decelMinusOne * l);
    }

    private int sgn(final int x) {
        return (x > 0) ? 1 : ((x < 0) ? -1 : 0);
    }

    /**
     * Replaces the default scroller so the target item's start edge lines up with the list start
     * on either axis, while the scroll direction still comes from LinearLayoutManager's vector.
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return SnappyLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    // Settles on the first visible child, or on the next one once more than half of it has scrolled out.
    @Override
    public int getFixScrollPosition() {
        // An empty layout returns 0. The offset is compared by absolute value against half the
        // child's size with integer division, so a 101-pixel child advances once its offset
        // exceeds 50.
        if (getChildCount() == 0)
            return 0;
        final View firstChild = getChildAt(0);
        int position = getPosition(firstChild);
        if (getOrientation() == LinearLayoutManager.HORIZONTAL) {
            if (Math.abs(firstChild.getLeft()) > firstChild.getMeasuredWidth() / 2) {
                position++;
            }
        } else if (getOrientation() == LinearLayoutManager.VERTICAL) {
            if (Math.abs(firstChild.getTop()) > firstChild.getMeasuredHeight() / 2) {
                position++;
            }
        }
        return position;
    }

    @Override
    public int getPositionForVelocity(int velocityX, int velocityY) {


        // Only the velocity along the layout axis counts; an empty layout, or an orientation other
        // than the two handled, yields position 0.
        if (getChildCount() == 0)
            return 0;
        if (getOrientation() == LinearLayoutManager.HORIZONTAL) {
            // The first attached child's left edge serves as the margin, and its width as the item
            // size for every item.
            return calculateSnapPosition(velocityX, getChildAt(0).getLeft(),
                    getChildAt(0).getWidth(), getPosition(getChildAt(0)));

        } else if (getOrientation() == LinearLayoutManager.VERTICAL) {
            return calculateSnapPosition(velocityY, getChildAt(0).getTop(),
                    getChildAt(0).getHeight(), getPosition(getChildAt(0)));
        }

        return 0;
    }
}
