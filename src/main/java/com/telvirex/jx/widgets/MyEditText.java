package com.telvirex.jx.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 输入框：每次输入变化都把当前文字交给 setChangeInter 设置的监听器。
 */
public class MyEditText extends EditText {

	private OnPasswordChangeListener changeListener;

	public MyEditText(Context context) {
		this(context, null);
	}

	public MyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (changeListener != null) {
					changeListener.onPasswordChanged(s.toString());
				}
			}
		});
	}

	public void setChangeInter(OnPasswordChangeListener changeInter) {
		this.changeListener = changeInter;
	}

	public interface OnPasswordChangeListener {
		public void onPasswordChanged(String value);
	}
}
