/*
 * Builds a centered, full-width dialog from an inflated layout holding a title, a body and up to
 * two buttons. Callers chain the Builder setters and then call create(), which reads the stored
 * fields at that moment to set up the window, fill the layout and wire the buttons, so setters
 * called after create() do not change the returned dialog. Each button handler calls the caller's
 * listener with the dialog and the matching DialogInterface button constant, then dismisses the
 * dialog.
 */
package com.telvirex.jx.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.telvirex.jx.R;

public class CustomDialog extends Dialog {
	
	private Context context;
	
	public CustomDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public void show() {
		super.show();
	}
	
	@SuppressWarnings("deprecation")
	public static class Builder {
		private Context context;
		private Activity activity;
		private String title;
		private String message;
		private OnCancelListener cancelListener;
		private String positiveButtonText;
		private String negativeButtonText;
		private OnClickListener positiveListener;
		private OnClickListener negativeListener;
		private boolean cancelable = true;

		public Builder(Context context) {
			this.context = context;
			// The cast throws ClassCastException unless the context passed in is an Activity.
			this.activity = (Activity)context;
		}

		public Builder setMessage(int message) {
			this.message = (String) context.getText(message);
			return this;
		}

		public Builder setPositiveButton(int positiveButtonText,
				final OnClickListener listener) {
			this.positiveButtonText = (String) context.getText(positiveButtonText);
			this.positiveListener = listener;
			return this;
		}
		
		public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
			this.cancelListener = listener;
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setPositiveButton(String positiveButtonText,
				OnClickListener listener) {
			this.positiveButtonText = positiveButtonText;
			this.positiveListener = listener;
			return this;
		}

		public Builder setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		public CustomDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			final CustomDialog dialog = new CustomDialog(context, R.style.custom_dialog);
			// Touches outside the window never cancel the dialog; whether the back key cancels it
			// comes from the cancelable field set below.
			dialog.setCanceledOnTouchOutside(false);
			
			WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
			lp.gravity = Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL;
			lp.width = ViewGroup.LayoutParams.FILL_PARENT;
			lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

			// Applies the changed attributes so the window spans the full width, wraps its height
			// and sits in the center.
			dialog.onWindowAttributesChanged(lp);
			// Keeps the keyboard hidden when the dialog opens and resizes the window when the
			// keyboard does appear.
			dialog.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
							| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

			dialog.setCancelable(cancelable);
			if(cancelListener!=null){
				dialog.setOnCancelListener(cancelListener);
			}
			// inflate the dialog layout and set the title
			View layout = inflater.inflate(R.layout.custom_alertdialog, null);
			((TextView) layout.findViewById(R.id.title)).setText(title);
			
			// if positiveButton is null, do not show it.
			if(positiveButtonText!=null){
				((TextView) layout.findViewById(R.id.ok_btn)).setText(positiveButtonText);
				// With text but no listener, no click handler is set here, so tapping the button
				// does not dismiss the dialog through this code.
				if (positiveListener != null) {
					((TextView) layout.findViewById(R.id.ok_btn))
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									positiveListener.onClick(dialog,
											DialogInterface.BUTTON_POSITIVE);
									dialog.dismiss();
								}
							});
				}
			}
			else{
				// With no positive text, the OK button and the divider are removed, but the
				// negative branch below can show the divider again.
				layout.findViewById(R.id.ok_btn).setVisibility(View.GONE);
				layout.findViewById(R.id.gap_line).setVisibility(View.GONE);
			}
			
			// The divider's final visibility depends only on the negative text, because this
			// branch always sets it: visible when the text is set and gone when it is not.
			if (negativeButtonText != null) {
				((TextView) layout.findViewById(R.id.cancel_btn)).setText(negativeButtonText);
				layout.findViewById(R.id.gap_line).setVisibility(View.VISIBLE);
				if(negativeListener!=null){
					((TextView) layout.findViewById(R.id.cancel_btn))
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									negativeListener.onClick(dialog,
											DialogInterface.BUTTON_NEGATIVE);
									dialog.dismiss();
								}
							});
				}
			}
			else{
				layout.findViewById(R.id.cancel_btn).setVisibility(View.GONE);
				layout.findViewById(R.id.gap_line).setVisibility(View.GONE);
			}

			// Without a message, the body keeps whatever text the layout gives it.
			if (message != null) {
				((TextView) layout.findViewById(R.id.body)).setText(message);
			} 

			dialog.setContentView(layout);
			return dialog;
		}

		public Builder setTitle(int title) {
			this.title = (String) context.getText(title);
			return this;
		}

		public Builder setNegativeButton(int negativeButtonText,
				final OnClickListener listener) {
			this.negativeButtonText = (String) context.getText(negativeButtonText);
			this.negativeListener = listener;
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setNegativeButton(String negativeText,OnClickListener listener) {
			this.negativeButtonText = negativeText;
			this.negativeListener = listener;

			return this;
		}
	}
}
