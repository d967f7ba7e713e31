/*
 * Shows one row per FlightOrderInfo order, taking route, date, times and flight number from the
 * order's first ticket and adding a status button. getView first derives a refund state from the
 * refund status of every ticket. Only when no refund is in progress or complete do the contact
 * phone and flight number fields choose the button text and click. The unpaid case is the only one
 * that starts the payment screen, through startPayActivity. refundState is an instance field, so
 * it only holds the state of the row bound last.
 */
package com.telvirex.jx.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.entity.FlightOrderInfo;
import com.telvirex.jx.entity.FlightTicketInfo;

import java.util.ArrayList;

public class OrderAdapter extends BaseAdapter
{
	private ArrayList<FlightOrderInfo> orders;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Takes 0 for no refund, 1 or 2 as set in getView. It is reset at the start of each bind.
	 */
	private int refundState = 0;

	public OrderAdapter(Context context, ArrayList<FlightOrderInfo> orders)
	{
		this.orders = orders;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}
	/**
	 * Starts an activity by implicit action string, passing the order as a Parcelable under the
	 * key "flightOrderInfo". The receiving screen must read that same key.
	 */
	void startPayActivity(FlightOrderInfo flightOrderInfo)
	{
		Intent intent = new Intent(
				"telvirex.jx.intent.action.PAY_FOR_TICKET_ACTIVITY");
		Bundle bundle = new Bundle();
		bundle.putParcelable("flightOrderInfo", flightOrderInfo);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * Holds the row views found once per inflation, including the status button that getView
	 * relabels on each bind.
	 */
	class OrderViewHolder
	{
		TextView refundGo;// 退票的列表中的起飞城市
		TextView refundCome;// 退票的列表中降落的城市
		TextView fromTime;
		TextView toTime;
		TextView flightNumber;
		TextView refundRowNumber;
		TextView flightTime;// 航班日期
		Button payButton;
	}

	@Override
	public int getCount()
	{
		return orders.size();
	}

	@Override
	public Object getItem(int position)
	{
		return orders.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		OrderViewHolder holder ;
		if(convertView==null)
		{
			holder = new OrderViewHolder();
			convertView = inflater.inflate(R.layout.flight_order_list_row, null);
			holder.refundGo=(TextView)convertView.findViewById(R.id.flight_refund_go);
			holder.refundCome=(TextView)convertView.findViewById(R.id.flight_refund_come);
			holder.fromTime=(TextView)convertView.findViewById(R.id.from_time);
			holder.toTime=(TextView)convertView.findViewById(R.id.to_time);
			holder.flightNumber=(TextView)convertView.findViewById(R.id.flight_number);
			holder.refundRowNumber=(TextView)convertView.findViewById(R.id.flight_refund_list_row_number);
			holder.flightTime=(TextView)convertView.findViewById(R.id.flight_ftime);
			holder.payButton = (Button) convertView.findViewById(R.id.pay_btn);
			convertView.setTag(holder);
			
		}else
		{
			holder = (OrderViewHolder)convertView.getTag();
		}
		// The reset is required because the field outlives a single row. The loop can only set 1
		// and the check after it can only set 2, so without this a previous row's state would
		// carry over.
		refundState = 0;
		// Declared final so the unpaid listener can pass this order to startPayActivity.
		final FlightOrderInfo order = orders.get(position);
		ArrayList<FlightTicketInfo> tickets = order.getTicketList();
		int count = 0;
		// Status "4" is counted, "0" and "5" change nothing, and any other value sets state 1 and
		// stops the loop. A null status throws NullPointerException.
		for (int i = 0; i < tickets.size(); i++) {
			String refund = tickets.get(i).getRefundStatus();
			if (refund.equals("4")) {
				count++;
			} else if (refund.equals("0") || refund.equals("5")) {

			} else {
				refundState = 1;// 正在退票
				break;
			}
		}
		// For example, statuses "4","4" give count 2 equal to size 2, so the state is 2. "4","0"
		// give 1 against 2, so it stays 0. A break leaves count below size, so state 1 is never
		// overwritten. The count != 0 test keeps an empty list, where 0 equals 0, at state 0.
		if (count != 0 && count == tickets.size()) {
			refundState = 2;// 退票完成
		}
		Log.i("order_isRefund", refundState + "");
		// In states 1 and 2 the button only logs when clicked.
		if (refundState == 1) {
			holder.payButton.setText("\u9000\u7968\u4e2d");
			holder.payButton.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View view)
				{
					Log.e("Order", "\u9000\u7968\u4e2d");
				}
			});
		} else if (refundState == 2) {
			holder.payButton.setText("\u5df2\u9000\u7968");
			holder.payButton.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View view)
				{
					Log.e("Order", "\u9000\u7968\u5b8c\u6210");
				}
			});
		} else {
			// The payment state comes from the contact phone field ("1" to "3"), and under "1"
			// from the flight number field ("0" to "3"). Any other value leaves the button with
			// no text and no listener.
			holder.payButton.setText("");
			holder.payButton.setOnClickListener(null);
			// A null contact phone or flight number throws NullPointerException here.
			if (order.getContactPhone().equals("1")) {

				if (order.getFlightNo().equals("0")) {
					holder.payButton.setText("\u672a\u652f\u4ed8");
					holder.payButton.setOnClickListener(new View.OnClickListener()
					{

						@Override
						public void onClick(View view)
						{
							Log.e("Order", "\u652f\u4ed8");
							// The only click in this adapter that leaves the list, opening the
							// payment screen for the captured order.
							startPayActivity(order);
						}
					});
				} else if (order.getFlightNo().equals("1")) {
					holder.payButton.setText("\u652f\u4ed8\u4e2d");
					holder.payButton.setOnClickListener(new View.OnClickListener()
					{

						@Override
						public void onClick(View view)
						{
							Log.e("Order", "\u652f\u4ed8\u4e2d");
						}
					});
				} else if (order.getFlightNo().equals("2")) {
					holder.payButton.setText("\u51fa\u7968\u4e2d");
					holder.payButton.setOnClickListener(new View.OnClickListener()
					{

						@Override
						public void onClick(View view)
						{
							Log.e("Order", "\u7b49\u5f85\u51fa\u7968");
						}
					});
				} else if (order.getFlightNo().equals("3")) {
					holder.payButton.setText("\u652f\u4ed8\u5931\u8d25");
					holder.payButton.setOnClickListener(new View.OnClickListener()
					{

						@Override
						public void onClick(View view)
						{
							Log.e("Order", "\u652f\u4ed8\u5931\u8d25");
						}
					});
				}
			} else if (order.getContactPhone().equals("2")) {
				holder.payButton.setText("\u5df2\u51fa\u7968");
				holder.payButton.setOnClickListener(new View.OnClickListener()
				{

					@Override
					public void onClick(View view)
					{
						Log.e("Order", "\u5df2\u652f\u4ed8,\u51fa\u7968\u6210\u529f");
					}
				});
			} else if (order.getContactPhone().equals("3")) {
				holder.payButton.setText("\u672a\u51fa\u7968");
				holder.payButton.setOnClickListener(new View.OnClickListener()
				{

					@Override
					public void onClick(View view)
					{
						Log.e("Order", "\u5df2\u652f\u4ed8,\u51fa\u7968\u5931\u8d25");
					}
				});
			}
		}
		// The row's route, date, times and flight number come from ticket 0 only. Other tickets
		// only affect the refund state.
		holder.refundGo.setText(tickets.get(0).getFromCity());
		holder.refundCome.setText(tickets.get(0).getToCity());
		// The first four characters, the next two and the next two are joined with hyphens, so
		// "abcdefgh" becomes "abcd-ef-gh". A string shorter than eight characters throws
		// StringIndexOutOfBoundsException.
		String tem = tickets.get(0).getFlightDate();
		holder.flightTime.setText(tem.substring(0, 4) + "-"
				+ tem.substring(4, 6) + "-" + tem.substring(6, 8));
		order.getPayStatus();
		// The pay status text is shown in the row-number view.
		holder.refundRowNumber.setText(order.getPayStatus());
		holder.fromTime.setText(tickets.get(0).getDepartureTime());
		holder.toTime.setText(tickets.get(0).getArrivalTime());
		holder.flightNumber.setText(tickets.get(0).getFlightNumber());
		
		return convertView;
	}

}
