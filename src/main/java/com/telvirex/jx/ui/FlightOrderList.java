/*
 * Shows the user's flight orders split into an unpaid tab and a paid tab, and opens an order's
 * detail screen when a row is tapped. loadOrders reads the query result from the intent extras and
 * sorts each order by its contact phone value: "1" is unpaid, "2" or "3" is paid, and any other
 * value appears in neither tab. switchTab and onClick change the tab highlight, the adapter and
 * the item click handler together. The detail screen can send back an updated order list, which is
 * sorted again. The back key returns originalOrderResult to the caller.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.adapter.OrderAdapter;
import com.telvirex.jx.entity.FlightOrderInfo;
import com.telvirex.jx.entity.FlightOrderQueryBean;
import com.telvirex.jx.entity.FlightOrderQueryRetBean;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.widgets.CustomDialog;

import java.util.ArrayList;

public class FlightOrderList extends MyActivity
{	
	/** 应用程序初始化数据 */
	private ApplicationData appData;
	/** 所有订单 */
	private ArrayList<FlightOrderInfo> allOrders;
	/** 未支付订单 */
	private ArrayList<FlightOrderInfo> unpaidOrders;
	/** 已支付订单 */
	private ArrayList<FlightOrderInfo> paidOrders;
	/**
	 * Order count at load time; a returned list of the same size is taken as the new full list.
	 */
	private int totalOrders;
	private ArrayList<FlightOrderInfo> currentOrders;
	private FlightOrderQueryBean orderQueryBean;
	private FlightOrderQueryRetBean orderQueryResult;
	/**
	 * Result handed back to the caller on back; it starts as the same object as orderQueryResult.
	 */
	private FlightOrderQueryRetBean originalOrderResult;
	/** 未完成的订单 */
	private TextView unPayMent;
	/** 已完成的订单 */
	private TextView havePayMent;
	private OrderAdapter orderAdapter;
	/** 订单列表 */
	private ListView mFlightOrderList;
	private String dialogMessage;
	private AnimationDrawable loadingAnimation;
	
	/**
	 * Finds the order's index in allOrders by equals, with the last match winning. It sends the
	 * order, the other orders and that index to the detail screen under request code 0. For
	 * allOrders [A, B, C] and info B, position is 1 and otherOrders is [A, C]. info must be in
	 * allOrders, because remove needs a valid index.
	 */
	private void openOrderDetail(FlightOrderInfo info, int pageFlag)
	{
		int position=-1;
		int orderCount = allOrders.size();
		for(int i=0;i<orderCount;i++)
		{
			if(info.equals(allOrders.get(i)))
				position = i;
		}
		Intent intent = new Intent("telvirex.jx.intent.action.FLIGHT_ORDER_INFO_VIEW");
		Bundle bundle = new Bundle();
		ArrayList<FlightOrderInfo> otherOrders = new ArrayList<FlightOrderInfo>(allOrders);
		// remove(int) drops by index here, not by object.
		otherOrders.remove(position);
		bundle.putParcelable("flightOrderInfo", info);
		bundle.putParcelableArrayList("mFlightOrderInfos", otherOrders);
		bundle.putInt("position", position);
        bundle.putInt("pageFlag", pageFlag);
		intent.putExtras(bundle);
		startActivityForResult(intent, 0);
	}
	
	private void loadOrders(){ 
		Intent intent = getIntent();
		// The extras must hold flightOrderQueryRetBean, because its orders are read without a null
		// check.
		Bundle bundle = intent.getExtras();
		orderQueryResult = (FlightOrderQueryRetBean)bundle.getParcelable("flightOrderQueryRetBean");
		originalOrderResult = orderQueryResult;
		allOrders = orderQueryResult.getOrders();
		currentOrders = orderQueryResult.getOrders();
		totalOrders = currentOrders.size();
		orderQueryBean = (FlightOrderQueryBean)bundle.getParcelable("flightOrderQueryBean");
		paidOrders = new ArrayList<FlightOrderInfo>();
		unpaidOrders = new ArrayList<FlightOrderInfo>();
		for(int i = 0; i < allOrders.size(); i++)
		{
			FlightOrderInfo info = allOrders.get(i);
			if (info.getContactPhone().equals("1"))
				unpaidOrders.add(info);
			else if (info.getContactPhone().equals("2") || info.getContactPhone().equals("3"))
				paidOrders.add(info);
		}
	}
	
	/**
	 * @param tab  0未支付 1已支付 
	 */
	private void switchTab(int tab)
	{
		// Any tab other than 0 shows the paid list. The item listener reads from the same list the
		// adapter shows, so a row position is an index into that list.
		if (tab == 0)
		{
			havePayMent.setBackground(null);
			havePayMent.setTextColor(getResources().getColor(R.color.white));
			unPayMent.setBackgroundResource(R.drawable.query_round_way);
			unPayMent.setTextColor(getResources().getColor(R.color.app_title_color));
			orderAdapter = new OrderAdapter(FlightOrderList.this,unpaidOrders);
			mFlightOrderList.setAdapter(orderAdapter);
			mFlightOrderList.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,int position, long arg3)
				{
					FlightOrderInfo info = unpaidOrders.get(position);
					openOrderDetail(info, 0);
				}
			});
		} else 
		{
			havePayMent.setBackgroundResource(R.drawable.query_one_way);
			havePayMent.setTextColor(getResources().getColor(R.color.app_title_color));
			unPayMent.setBackground(null);
			unPayMent.setTextColor(getResources().getColor(R.color.white));
			orderAdapter = new OrderAdapter(FlightOrderList.this, paidOrders);
			mFlightOrderList.setAdapter(orderAdapter);
			mFlightOrderList.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,int position, long arg3)
				{
					FlightOrderInfo info = paidOrders.get(position);
					openOrderDetail(info, 1);
				}
			});
		}
	}
	
	private void findViewsAndBindClicks(){	
		havePayMent = (TextView)findViewById(R.id.have_payed);
		unPayMent = (TextView)findViewById(R.id.not_pay);
		mFlightOrderList = (ListView)findViewById(R.id.flight_order_list_listview);
		// The activity itself is the click listener; onClick compares the view against these two
		// tabs.
		havePayMent.setOnClickListener(this);
		unPayMent.setOnClickListener(this);
	}
	
	
	private void showCallDialog() {
		// Dialog 3 shows the service hotline with a call button.
		showDialog(3);
	}
	

	
	private boolean orderListChanged = false;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (data!=null)
		{
			switch (requestCode)
			{
				case 0:
					// 0 is the value of Activity.RESULT_CANCELED. The list returned by the detail
					// screen replaces allOrders, and both tab lists are rebuilt from it with the
					// same rule as loadOrders.
					if (resultCode == 0)
					{
						int pageFlag = data.getIntExtra("pageFlag", 0);
						allOrders = data.getParcelableArrayListExtra("mFlightOrderInfos");
						int orderCount = allOrders.size();
						// The list is written into originalOrderResult only when its count matches
						// the count at load. With 5 orders at load and 5 returned, it is written
						// back; with 4 returned, the tabs refresh but the back key still returns
						// the old list.
						if (totalOrders == orderCount)
						{
							currentOrders = allOrders;
							originalOrderResult.setOrders(currentOrders);
						}
						unpaidOrders.clear();
						paidOrders.clear();
						for(int i = 0; i < allOrders.size(); i++)
						{
							FlightOrderInfo info = allOrders.get(i);
							if (info.getContactPhone().equals("1"))
								unpaidOrders.add(info);
							else if (info.getContactPhone().equals("2") || info.getContactPhone().equals("3"))
								paidOrders.add(info);
						}
						// pageFlag reopens the tab the order was tapped from and defaults to 0
						// when the result omits it.
						switchTab(pageFlag);
					}
					break;
				}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v)
	{
		if (v == havePayMent)
		{
			// Same effect as switchTab(1).
			havePayMent.setBackgroundResource(R.drawable.query_one_way);
			havePayMent.setTextColor(getResources().getColor(R.color.app_title_color));
			unPayMent.setBackground(null);
			unPayMent.setTextColor(getResources().getColor(R.color.white));
			orderAdapter = new OrderAdapter(FlightOrderList.this, paidOrders);
			mFlightOrderList.setAdapter(orderAdapter);
			mFlightOrderList.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,int position, long arg3)
				{
					FlightOrderInfo info = paidOrders.get(position);
					openOrderDetail(info, 1);
				}
			});
			
		} else if (v== unPayMent)
		{
			// Same effect as switchTab(0).
			havePayMent.setBackground(null);
			havePayMent.setTextColor(getResources().getColor(R.color.white));
			unPayMent.setBackgroundResource(R.drawable.query_round_way);
			unPayMent.setTextColor(getResources().getColor(R.color.app_title_color));
			orderAdapter = new OrderAdapter(FlightOrderList.this,unpaidOrders);
			mFlightOrderList.setAdapter(orderAdapter);
			mFlightOrderList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long arg3)
				{
					FlightOrderInfo info = unpaidOrders.get(position);
					openOrderDetail(info, 0);
				}
			});
		}
		// Every click, the tabs included, is passed on to the superclass handler.
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.flight_order_list);
		appData = (ApplicationData) getApplicationContext();
		setTitleText("我的订单");
		loadOrders();
		findViewsAndBindClicks();
		// Opens the unpaid tab when it has orders, else the paid tab when that has orders, else
		// the empty unpaid tab.
		if(unpaidOrders != null && unpaidOrders.size() > 0)
			switchTab(0);
		else if (paidOrders != null && paidOrders.size() > 0)
			switchTab(1);
		else
			switchTab(0);
	}

	@Override 
	protected Dialog onCreateDialog(int id)
	{
		Dialog dialog = null;
		switch (id) {
		case 0: // 等待框 
			LayoutInflater loinflater = LayoutInflater.from(this);
			View loview = loinflater.inflate(R.layout.loding_wait, null);
			ImageView ivIBtn1 = (ImageView) loview.findViewById(R.id.animImg);
			loadingAnimation = (AnimationDrawable) ivIBtn1.getBackground();
			ivIBtn1.post(new Runnable() {
			    @Override
			    public void run() {
			    	loadingAnimation.start();
			    }
			});
			dialog = new Dialog(this, R.style.dialog);
			dialog.setContentView(loview);
			// The wait dialog cannot be dismissed with back.
			dialog.setCancelable(false);
			break;
		case 1 :
			CustomDialog.Builder error = new CustomDialog.Builder(this);
			error
					.setTitle(R.string.flight_error_message)
					.setMessage(dialogMessage)
					.setPositiveButton(R.string.software_enter,
						new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							removeDialog(1);
						}
					})
					.setNegativeButton(R.string.flight_hotline,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,int which) {
									// The hotline button closes the error and opens hotline dialog
									// 3.
									removeDialog(1);
									showCallDialog();
								}
							});
					dialog = error.create();
			break;
		case 2://没有查询到订单
			CustomDialog.Builder builder = new CustomDialog.Builder(this);
		    builder.setTitle(getString(R.string.software_notice)).
		            setMessage(getString(R.string.order_is_invalid)).
		            setPositiveButton(getString(R.string.software_enter), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Dismissed rather than removed, so a later showDialog(2) reuses the
							// same dialog.
							dialog.dismiss();
						}
		    });
			dialog=builder.create();
			break;
		case 3:
			CustomDialog.Builder dia = new CustomDialog.Builder(this);
			dia.setTitle(R.string.software_notice)
					.setMessage(appData.getServiceHotline())
					.setPositiveButton("拨打",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which)
								{
									removeDialog(3);
									// ACTION_CALL dials the hotline number directly, which Android
									// allows only with the call-phone permission.
									Intent i = new Intent(Intent.ACTION_CALL, Uri
											.parse("tel:"+appData.getServiceHotline()));
									startActivity(i);
								}
							}).setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which)
								{
									removeDialog(3);
								}
							});
			dialog = dia.create();
			break;
		
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns originalOrderResult under "mOrdFlightOrderQueryRetBean" with result code
		// -1, the value of RESULT_OK, and closes the screen.
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			int orderCount = originalOrderResult.getOrders().size();
			bundle.putParcelable("mOrdFlightOrderQueryRetBean",originalOrderResult);
			intent.putExtras(bundle);
			setResult(-1,intent);
			finish();
		}
		// false is returned for every key, so keys other than back are not consumed here.
		return false;
	}
	
}
