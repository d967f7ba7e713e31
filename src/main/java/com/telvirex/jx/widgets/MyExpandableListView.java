/*
 * Expandable list that stops intercepting a touch gesture once it has travelled further
 * horizontally than vertically, leaving those moves to its children. Distances are summed from the
 * down event, so the decision follows the whole gesture so far rather than only the last step.
 */
package com.telvirex.jx.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

public class MyExpandableListView extends ExpandableListView{
    /**
     * Absolute distance moved on each axis since the last down event, plus the previous position
     * used to measure each step.
     */
    private float totalDx, totalDy, lastX, lastY;
    
    public MyExpandableListView(Context context) {
        super(context);
    }
    public MyExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public MyExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch( ev.getAction() )
        {
            case MotionEvent.ACTION_MOVE : {
                float x = ev.getX();
                float y = ev.getY();
                totalDx += Math.abs(x - lastX);
                totalDy += Math.abs(y - lastY);
                lastX = x;
                lastY = y;
                // Moves of (+10, +3) then (-8, +4) give totals 18 and 7, so interception is
                // declined. Ties and mostly vertical gestures fall through to the list's own
                // handling.
                if(totalDx > totalDy) {
                    return false;
                }
                break;
            }
            // Starts a fresh gesture, so totals never carry over from an earlier touch.
            case MotionEvent.ACTION_DOWN : {
                totalDy = 0;
                totalDx = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            }
            default : 
                break;
        }
        return super.onInterceptTouchEvent( ev );
    }
}
