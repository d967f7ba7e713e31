/*
 * Shows the current member's promotion bulletins in a list and opens the tapped one in a web view.
 * onCreate creates an empty list and a CategoryAdapter over it, then loadBulletins sends a
 * BannerItem request carrying the member's credentials through ServiceRequestTask. On success the
 * callback appends the returned entries to the list the adapter reads and refreshes it. The
 * loading flag keeps a second load from starting while one is pending. Dialog 0 is a cancelable
 * spinner whose cancel also cancels the task, and dialog 1 shows errorMessage and closes the
 * screen when confirmed.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.telvirex.jx.R;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.adapter.CategoryAdapter;
import com.telvirex.jx.entity.FlightCateGoryResult;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.BannerItem;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.widgets.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class SalesPromotionActivity extends MyActivity
{
	private ListView					bulletinList;
	private ApplicationData				appData;
	private AnimationDrawable			loadingAnimation;
	/**
	 * The same list object is handed to the adapter, so the callback adds entries to it rather
	 * than replacing it.
	 */
	private List<FlightCateGoryResult>	bulletins;
	private CategoryAdapter				bulletinAdapter;
	private MemberInfo					memberInfo;
	private BannerItem					request;
	private ServiceRequestTask			loadTask;
	private String						errorMessage;
	/**
	 * True from the start of a load until one of the callback overloads resets it while the
	 * activity is still running.
	 */
	private boolean						loading					= false;

	public void initData()
	{
		appData = (ApplicationData) getApplicationContext();
		// Must not be null, because loadBulletins calls getMemberId and getPassword on it.
		memberInfo = appData.getMemberInfo();
		request = new BannerItem();
		bulletins = new ArrayList<FlightCateGoryResult>();
	}

	public void initViews()
	{
		bulletinList = (ListView) findViewById(R.id.bulletin_listview);
		bulletinAdapter = new CategoryAdapter(this, bulletins);
		bulletinList.setAdapter(bulletinAdapter);

	}

	public void initListeners()
	{
		bulletinList.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				Intent intent = new Intent("telvirex.jx.intent.action.BULLET_INFO_WEBVIEW");
				Bundle bundle = new Bundle();
				// The item is cast to Parcelable, so it must implement Parcelable at runtime or a
				// ClassCastException is thrown.
				bundle.putParcelable("info", (Parcelable) bulletins.get(position));
				intent.putExtra("bundle", bundle);
				startActivity(intent);
			}
		});
	}

	public void loadBulletins()
	{
		if (!loading)
		{
			loading = true;
			if (loadTask != null)
			{
				loadTask.cancel(true);
			}
			request.setMemberId(memberInfo.getMemberId());
			request.setPassword(memberInfo.getPassword());
			// The channel code and bulletin type are fixed values sent with every load.
			request.setChannelCode("7498");
			request.setBulletinType("3");

			loadTask = new ServiceRequestTask();
			Object[] queryParams1 = { SalesPromotionActivity.this, request, callback, 32 };
			loadTask.execute(queryParams1);
			showDialog(0);
		}
	}

	DataCallback	callback	= new DataCallback()
								{

									@Override
									public void accept(int ststus)
									{
										// All three overloads first remove spinner 0; they clear
										// loading only when the activity is not finishing.
										removeDialog(0);
										if (!SalesPromotionActivity.this.isFinishing())
										{
											loading = false;
											errorMessage = getString(R.string.connect_abnormal_all);
											showDialog(1);
										}
									}

									@Override
									public void accept(Object result)
									{
										removeDialog(0);
										if (!SalesPromotionActivity.this.isFinishing())
										{
											errorMessage = null;
											loading = false;
											// The first entry is skipped, so a result of four
											// entries adds three rows, and a result of zero or one
											// entry adds none; entries are appended, so a repeated
											// load adds to the rows already present.
											ArrayList<FlightCateGoryResult> bulletinList = (ArrayList<FlightCateGoryResult>) result;
											// The first entry of the result is skipped
											for (int index = 1; index < bulletinList.size(); index++)
											{
												bulletins.add(bulletinList.get(index));
											}
											// The adapter's count is set before
											// notifyDataSetChanged so the refresh sees the new
											// size.
											bulletinAdapter.setCount(bulletins.size());
											bulletinAdapter.notifyDataSetChanged();

										}
									}

									@Override
									public void accept(String status)
									{
										removeDialog(0);
										if (!SalesPromotionActivity.this.isFinishing())
										{
											errorMessage = status;
											loading = false;
											showDialog(1);
										}
									}
								};

	@Override
	public void onClick(View v)
	{
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.flight_bulletin);
		setTitleText("优惠信息");
		initData();
		// initViews must run before loadBulletins, because the callback uses bulletinAdapter.
		initViews();
		loadBulletins();
		initListeners();

	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog dialog = null;
		switch (id)
		{
		case 0:
		{
			View loadingView = LayoutInflater.from(this).inflate(R.layout.loding_wait, null);
			ImageView animationImg = (ImageView) loadingView.findViewById(R.id.animImg);
			loadingAnimation = (AnimationDrawable) animationImg.getBackground();
			animationImg.post(new Runnable()
			{
				@Override
				public void run()
				{
					loadingAnimation.start();
				}
			});
			dialog = new Dialog(this, R.style.dialog);
			dialog.setContentView(loadingView);
			// Unlike the error dialog, Back can close this spinner, and the cancel listener then
			// stops the pending task.
			dialog.setCancelable(true);
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
			{

				@Override
				public void onCancel(DialogInterface dialog)
				{
					// This runs only if the task is not already cancelled, which avoids a second
					// cancel and a second removeDialog.
					if (!loadTask.isCancelled())
					{
						loadTask.cancel(true);
						loadingAnimation.stop();
						removeDialog(0);
					}
				}
			});
		}
			break;
		case 1:
			dialog = new CustomDialog.Builder(this)
					.setTitle(R.string.software_notice)
					.setMessage(errorMessage)
					.setPositiveButton(R.string.software_enter, new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface arg0, int arg1)
						{
							removeDialog(1);
							// Confirming the message closes the whole screen, so any failed load
							// ends it.
							finish();
						}
					}).create();
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

}
