/*
 * Card number field that regroups its characters into blocks of four separated by spaces on every
 * change. A right drawable clears the field when tapped, and a CheckInter is told once the number
 * without separators reaches 16 characters. The text watcher strips the separators, rebuilds the
 * grouped string, writes it back with setText and moves the cursor to the end. It uses
 * ignoreChange to skip the change event that its own setText causes. The setCompoundDrawables
 * override keeps the right drawable so updateDrawables can hide and show it.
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

public class CreditCardEditText extends EditText{

    private CheckInter            checkInter;
    private Drawable              rightDrawable;
    private Rect                  drawableBounds;
    private String                separator = " ";
    /**
     * True only between the watcher setting it and the nested onTextChanged fired by its own
     * setText, which clears it and returns.
     */
    private boolean ignoreChange = false;
    
    public CreditCardEditText(Context context) {
        this(context, null);
    }

    public CreditCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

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
                if (ignoreChange) {
                    ignoreChange = false;
                    return;
                }
                ignoreChange = true;

                String spcSring = "";
                String string = s.toString().replace( separator, "" );
                int i = 0;
                // A separator is added only when more characters follow the block, so no trailing
                // space appears. "123456789" gives "1234 5678 9", while "12345678" gives "1234
                // 5678".
                while ( i+4 < string.length() ) 
                {
                    spcSring += string.substring( i, i+4 ) + separator;
                    i+=4;
                }
                spcSring += string.substring( i, string.length() );
                setText( spcSring );
                setSelection( spcSring.length() );
                
                // Reads the already rewritten text, so clearing the field hides the drawable.
                updateDrawables();

                // The length is taken from the stripped string, so "1234 5678 9012 3456" reports
                // "1234567890123456". The callback fires again on any later change that still
                // leaves exactly 16 characters.
                if( checkInter != null && string.length()==16 ) {
                    checkInter.onCardNumberComplete(string);
                }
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
    
    public CheckInter getCheckInter()
    {
        return checkInter;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Only a finger-up within one drawable width of the right edge, with text present, clears
        // the field and turns the event into a cancel before the superclass handles it. Clearing
        // fires the watcher, which then hides the drawable.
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

    public void setCheckInter(CheckInter checkInter)
    {
        this.checkInter = checkInter;
    }

    /**
     * Remembers the last non-null right drawable so updateDrawables can hide it with null and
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

    /**
     * Receives the complete 16-character number without separators.
     */
    public interface CheckInter {
        public void onCardNumberComplete(String cardNumber);
        
    }
  
}
