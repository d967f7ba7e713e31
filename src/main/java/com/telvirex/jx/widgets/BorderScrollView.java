/*
 * Scroll view that tells a listener, on every scroll change, whether the position is at the
 * bottom, at the top or in between. The content measured is the first child, captured once when a
 * non-null listener is set, so that child must already be added at that point.
 */
package com.telvirex.jx.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class BorderScrollView extends ScrollView{

    private View contentView;
    private BorderListener listener;
    
    public BorderScrollView( Context context ) {
        super( context );
    }

    public BorderScrollView( Context context, AttributeSet attrs )
    {
        super( context, attrs );
    }

    public BorderScrollView( Context context, AttributeSet attrs, int defStyle )
    {
        super( context, attrs, defStyle );
    }

    /**
     * Bottom is tested first, so content no taller than the view reports onBottom even at scrollY
     * 0. Content 1000 high in a 400-high view at scrollY 600 gives 1000 <= 1000, so onBottom
     * fires. Without a captured content view, only top or scrolling is reported.
     */
    private void checkBorder() {
        if (contentView != null && contentView.getMeasuredHeight() <= getScrollY() + getHeight()) {
            if(listener != null)    listener.onBottom();
        } else if (getScrollY() == 0) {
            if(listener != null)    listener.onTop();
        }else{
            if(listener != null)    listener.onScrolling();
        }
    }
    
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        super.onScrollChanged(l, t, oldl, oldt);
        checkBorder();
    }
    
    public void setOnBorderListener(BorderListener l) {
        listener = l;
        if (listener != null && null == contentView) {
            contentView = getChildAt(0);
        }
    }
    
    public interface BorderListener{
        public void onTop();
        public void onScrolling();
        public void onBottom();
    }
    
    
}
