package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.widgets.CustomDialog;

import java.util.ArrayList;

public class ShareMobListActivity extends MyActivity implements View.OnClickListener {
	private ApplicationData applicationData;

	private MemberInfo memberInfo;

	private ListView mobileListView;

	private float screenDensity;
	private int screenHeight;

	private TextView shareCountView;

	private ArrayList<String> mobileList;
	private MobileListAdapter mobileAdapter;

	private String dialogMessage;
	private AnimationDrawable loadingAnimation;

	private void initData() {
		applicationData = (ApplicationData) getApplicationContext();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;
		screenDensity = dm.density;
		mobileList = getIntent().getStringArrayListExtra("mobileList");
		if (mobileList == null) {
			mobileList = new ArrayList<String>();
		}
		memberInfo = applicationData.getMemberInfo();
	}

	private void findViews() {
		shareCountView = (TextView) findViewById(R.id.share_count);
		mobileListView = (ListView) findViewById(R.id.mob_list);
	}

	private void showMobileList() {
		shareCountView.setText(mobileList.size() + "");
		mobileAdapter = new MobileListAdapter();
		mobileListView.setAdapter(mobileAdapter);
		mobileAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		inflateLayout(R.layout.share_result_list);
		setTitleText("邀请记录");

		initData();
		findViews();
		showMobileList();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case 1:
			LayoutInflater inflater = LayoutInflater.from(this);
			View innerView = inflater.inflate(R.layout.loding_wait, null);
			ImageView logoView = (ImageView) innerView
					.findViewById(R.id.animImg);
			loadingAnimation = (AnimationDrawable) logoView.getBackground();

			logoView.post(new Runnable() {

				@Override
				public void run() {
					loadingAnimation.start();
				}
			});
			dialog = new Dialog(this, R.style.dialog);
			dialog.setContentView(innerView);
			dialog.setCancelable(false);
			break;
		case 2:
			dialog = new CustomDialog.Builder(ShareMobListActivity.this)
					.setTitle(R.string.software_notice)
					.setMessage(dialogMessage)
					.setPositiveButton(R.string.software_enter,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									removeDialog(2);
								}
							}).create();
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	class MobileListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mobileList.size();
		}

		@Override
		public Object getItem(int position) {
			return mobileList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;

			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(ShareMobListActivity.this)
						.inflate(R.layout.moblie_list_adapter, null);

				viewHolder.mobileText = (TextView) convertView
						.findViewById(R.id.mobile_list);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			viewHolder.mobileText.setText(mobileList.get(position));
			return convertView;
		}

		class ViewHolder {
			TextView mobileText;
		}

	}
}
