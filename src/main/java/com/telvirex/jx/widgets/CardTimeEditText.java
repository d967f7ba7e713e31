/*
 * Expiry-date style field that reformats its text as the user types, putting a separator after the
 * first two characters. A right drawable clears the text when tapped. The text watcher strips and
 * re-adds the separator, writes the result back with setText, and uses ignoreChange to skip the
 * change event that its own setText fires. The setCompoundDrawables override remembers the right
 * drawable so updateDrawables can hide and restore it.
 */
package com.telvirex.jx.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class CardTimeEditText extends EditText{
    
    private Drawable rightDrawable;
    private Rect drawableBounds;
    /**
     * Public so callers can turn formatting off; the drawable still follows the text when it is
     * off.
     */
    public boolean autoFormat = true;
    private String separator = "/";
    /**
     * Set just before the watcher's own setText, so the nested onTextChanged that setText fires
     * clears it and returns instead of reformatting again.
     */
    private boolean ignoreChange = false;
    
    public CardTimeEditText(Context context) {
        this(context, null);
    }
    
    public CardTimeEditText(Context context, AttributeSet attrs){
        super(context, attrs);
        init();
    }
    
    private void init(){
        updateDrawables();
        
        addTextChangedListener( new TextWatcher()
        {
        
            public void beforeTextChanged( CharSequence s, int start, int count, int after )
            {
            }

            public void onTextChanged( CharSequence s, int start, int before, int count )
            {
                if (ignoreChange) {
                    ignoreChange = false;
                    return;
                }
                
                if(autoFormat){
                    ignoreChange = true;
                    String string = s.toString();
                    string = string.replace(separator, "");
                    // Typing "1225" becomes "12/25". With two or fewer characters, such as "12",
                    // no separator is added and the text is kept as it is.
                    string = (2<string.length()? string.substring(0,2)+separator : "")+string.substring(2<string.length()? 2 : 0, string.length());
                    setText(string);
                    // Keeps the cursor at the end of the rewritten text.
                    setSelection(string.length());
                }
                
                updateDrawables();
            }

            public void afterTextChanged( Editable s )
            {
            }
            
        } );
    }
    
    private void updateDrawables()
    {
        if(this.getText().toString().length() == 0){
            setCompoundDrawables(null,null,null,null);
        }else{
            setCompoundDrawables( null, null, rightDrawable, null );
        }
    }
    
    protected void finalize() throws Throwable {
        super.finalize();
        rightDrawable = null;
        drawableBounds = null;
    }
    
    
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Acts only on the finger-up. If it lands within one drawable width of the right edge
        // while text is present, the text is cleared and the event becomes a cancel before the
        // superclass sees it. With a 300-pixel view and a 40-pixel drawable, an up at x 270 clears
        // the text and one at x 250 does not.
        if (rightDrawable!=null && event.getAction() == MotionEvent.ACTION_UP) 
        {
            drawableBounds = rightDrawable.getBounds();
            int rightX = (int)event.getX();
            if (rightX > this.getWidth() - 1 * drawableBounds.width()
                    && this.getText().toString().length() > 0 ) 
            {
                setText("");
                event.setAction(MotionEvent.ACTION_CANCEL);
            }
        }
        return super.onTouchEvent(event);
    }
    
    /**
     * Keeps the last non-null right drawable so updateDrawables can pass null to hide it and
     * restore it later.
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
