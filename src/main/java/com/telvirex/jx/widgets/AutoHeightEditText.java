/*
 * Grows an EditText's line count to fit its text and shows a right-side drawable only while the
 * field holds text. Each text change re-runs updateDrawables, which hides or restores the drawable
 * remembered by the setCompoundDrawables override. Each key release re-measures the text and sets
 * the line count.
 */
package com.telvirex.jx.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class AutoHeightEditText extends EditText {

	private final String tag = "AutoHeightEditText";

    private Drawable rightDrawable;
    private Rect drawableBounds;
    
	public AutoHeightEditText(Context context) {
		super(context);
		init();
	}
	
	public AutoHeightEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	public AutoHeightEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

    /**
     * Called from each constructor, so the drawable state and the text listener are set up
     * whichever constructor builds the view.
     */
    private void init() 
    {
        updateDrawables();
        
        addTextChangedListener( new TextWatcher()
        {
        
            public void beforeTextChanged( CharSequence s, int start, int count, int after )
            {
            }

            public void onTextChanged( CharSequence s, int start, int before, int count )
            {
                updateDrawables();
            }

            public void afterTextChanged( Editable s )
            {
            }
            
        } );
    }
	
    /**
     * Passing null on the right does not clear rightDrawable, because the override stores only
     * non-null values, so the drawable can be shown again once text returns.
     */
    private void updateDrawables()
    {
        if(this.getText().toString().length() == 0) 
        {
            setCompoundDrawables( null, null, null, null );
        }
        else 
        {
            setCompoundDrawables( null,null, rightDrawable, null );        
        }
    }
    
    protected void finalize() throws Throwable 
    {
        super.finalize();
        rightDrawable = null;
        drawableBounds = null;
    }
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		TextPaint paint = this.getPaint();
		Editable text = this.getText();
		String string = text.toString();
		// The float width is truncated before the integer division, so 450.7 pixels of text in a
		// 200-pixel view gives 450/200 + 1 = 3 lines.
		float texts = paint.measureText(string);
		// one line per full view width of text
		int height = (int) texts / this.getWidth() + 1;
		this.getEllipsize();
		this.setLines(height);
		// Returning false reports the key as not handled.
		return false;
	}

    /**
     * Keeps the last non-null right drawable before passing all four to the superclass, so
     * updateDrawables can hide it with null and later restore it.
     */
    public void setCompoundDrawables( Drawable left, Drawable top, Drawable right, Drawable bottom )
    {
        if(right != null) 
        {
            rightDrawable = right;
        }
          
        super.setCompoundDrawables( left, top, right, bottom );
    }
}
