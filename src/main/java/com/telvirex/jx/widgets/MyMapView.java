/*
 * Map view that reports a single tap to a listener, giving the pixel position of the touch-down
 * and the map coordinate that the map's projection converts from it. A gesture counts as a tap
 * only if no move strayed more than 10 pixels on either axis from the down point. Every event is
 * still passed on to the map's own touch handling.
 */
package com.telvirex.jx.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapView;

public class MyMapView extends MapView{
    private int downX, downY;
    private TapListener tapListener;
    /**
     * Set by any move beyond the threshold and reset on each down, so one drag rules out a tap for
     * the rest of that gesture.
     */
    private boolean moved = false;
    
    public MyMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public MyMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public MyMapView(Context context) {
        super(context);
    }
    
    @Override
    public boolean onTouchEvent( MotionEvent event )
    {
        switch( event.getAction() )
        {
            case MotionEvent.ACTION_DOWN:
            {
                moved = false;
                downX = (int)event.getX();
                downY = (int)event.getY();
                break;
            }
            case MotionEvent.ACTION_UP:
            {
                // The down position is reported rather than the up position, so the point is where
                // the finger first touched.
                if(!moved)
                    if(tapListener != null)
                    {
                        GeoPoint geoPoint = getProjection().fromPixels(downX, downY);
                        tapListener.onTap(downX, downY, geoPoint);
                    }
                break;
            }   
            case MotionEvent.ACTION_MOVE:
            {
                int x = (int)event.getX();
                int y = (int)event.getY();
                // From a down at (100, 100), a move to (108, 95) keeps the tap, while (111, 100)
                // marks it as moved because 11 > 10.
                if(Math.abs(downX - x) > 10 || Math.abs(downY - y) > 10)
                {
                    moved = true;
                }
                
                break;
            }
        }
        return super.onTouchEvent( event );
    }
        
    public void setOnTapListener(TapListener listener)
    {
        tapListener = listener;
    }

    /**
     * Receives the down point in view pixels and its converted map coordinate.
     */
    public interface TapListener {
        public void onTap(int x, int y, GeoPoint geoPoint);
    }
}
