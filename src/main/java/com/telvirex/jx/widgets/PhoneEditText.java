/*
 * A text field that regroups typed digits with a dash, shows a right-hand clear icon while it
 * holds text, and clears itself when that icon is tapped. On each change the text watcher rewrites
 * the text, then refreshes the icon and notifies the listener. setCompoundDrawables remembers the
 * last non-null right drawable, so the icon can be hidden and later shown again.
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

public class PhoneEditText extends EditText{

	private Drawable clearIcon;
	private String separator = "-";
	/**
	 * Set just before the watcher's own setText, so the change that call triggers is skipped
	 * instead of being reformatted again.
	 */
	private boolean ignoreNextChange = false;

	private OnPhoneNumberChangeListener changeListener;
	private Rect clearIconBounds;



	public PhoneEditText(Context context) {
		this(context, null);
	}

	public PhoneEditText(Context context, AttributeSet attrs) {
		super(context, attrs);

		initialize();
	}

	/**
	 * Initialize the view
	 */
	private void initialize() {
		updateClearIcon();
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				int separatorIndex;

				// The change caused by our own setText below is skipped
				if (ignoreNextChange) {
					ignoreNextChange = false;
					return;
				}

				ignoreNextChange = true;
				// Strips the existing dashes first, so grouping always starts from the bare
				// digits.
				String phone = s.toString().replace(separator, "");
				String formatted;

				// The first group takes 3 characters, later groups take 4, and the tail is added
				// without a trailing dash. For example, 13812345678 gives 138-, then 1234- (since
				// 3+4 < 11), then 5678, for 138-1234-5678; 1381 gives 138-1, and three or fewer
				// characters stay as they are.
				if (3 < phone.length()) {
					formatted = phone.substring(0, 3) + separator;
					separatorIndex = 3;
				}
				else {
					separatorIndex = 0;
					formatted = "";
				}

				// Add a separator every 4 digits
				while (separatorIndex + 4 < phone.length()) {
					formatted += phone.substring(separatorIndex, separatorIndex + 4) + separator;
					separatorIndex += 4;
				}

				formatted += phone.substring(separatorIndex, phone.length());

				setText(formatted);

				setSelection(formatted.length()); // Set the cursor position to the end.

				updateClearIcon();

				if (changeListener != null) {
					changeListener.onPhoneNumberChanged(phone);
				}
			}
		});

	}

	private void updateClearIcon(){
		// Reset the drawable according to the current state
		if(getText().toString().length()==0)
			setCompoundDrawables(null, null, null, null);

		else
			setCompoundDrawables(null, null, clearIcon, null);
	}
	@Override
	protected void finalize() throws Throwable {
		super.finalize();

		clearIcon = null;
		clearIconBounds = null;
	}

	public OnPhoneNumberChangeListener getChangeInter() {
		return changeListener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(clearIcon!=null
				&&event.getAction()==MotionEvent.ACTION_UP){
			clearIconBounds = clearIcon.getBounds();
			int x = (int)event.getX();
			// A release inside a right-hand strip as wide as the icon clears the text; with width
			// 600 and icon width 48, any x above 552 clears it. The action becomes CANCEL so the
			// superclass does not treat the release as a tap.
			if (x > this.getWidth() - 1.0 * clearIconBounds.width()) {
				if(getText().toString().length()>0){
					setText("");
					event.setAction(MotionEvent.ACTION_CANCEL);
				}
			}
		}
		return super.onTouchEvent(event);
	}

	public void setChangeInter(OnPhoneNumberChangeListener changeInter) {
		this.changeListener = changeInter;
	}

	@Override
	public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
		//keep the right icon
		if (right != null) {
			clearIcon = right;
		}

		super.setCompoundDrawables(left, top, right, bottom);
	}

	public interface OnPhoneNumberChangeListener {
		public void onPhoneNumberChanged(String value);
	}
}
