/*
 * Binds a list of SeatInfo into cabin rows and reuses inflated rows through a holder stored in
 * each row's tag. Each row shows the seat number with the flight number, puts the departure time
 * in the view held as lowestPrice, and builds a remaining-ticket label from the seat class string.
 * Clicks on the rule and book views are not handled here. They post Messages to the Handler given
 * at construction, and arg1 tells them apart: 1 carries the fare string and 0 carries the row
 * position. Whoever owns the Handler must follow this arg1/obj contract.
 */
package com.telvirex.jx.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.entity.SeatInfo;

import java.util.ArrayList;

/**
 * 舱位的Adapter
 */
public class CabinAdapter extends BaseAdapter {

	/**
	 * Used only to get a LayoutInflater when a row has to be inflated.
	 */
	private Context context;
	private ArrayList<SeatInfo> seats;
	/**
	 * Receives every click in every row; the adapter does no work on a click besides posting to
	 * it.
	 */
	private Handler handler;

	public CabinAdapter(Context context, ArrayList<SeatInfo> seats, Handler handler) {
		this.context = context;
		this.seats = seats;
		this.handler = handler;
	}

	@Override
	public int getCount() {
		return seats.size();
	}

	@Override
	public Object getItem(int position) {
		return seats.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CabinViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.flight_cabin_list_item, null);
			holder = new CabinViewHolder();
			holder.cabinType = (TextView) convertView.findViewById(R.id.cabin_type);
			holder.leftTicketNum = (TextView) convertView.findViewById(R.id.left_ticket_num);
			holder.lowestPrice = (TextView) convertView.findViewById(R.id.lowest_price);
			holder.bookTicket = (TextView) convertView.findViewById(R.id.book_ticket);
			holder.ticketRule = (TextView) convertView.findViewById(R.id.ticket_rule);
			convertView.setTag(holder);
		} else {
			holder = (CabinViewHolder) convertView.getTag();
		}
		// Declared final so both click listeners below capture the seat of this bind.
		final SeatInfo seat = seats.get(position);
		holder.cabinType.setText(seat.getSeatNo() + "(" + seat.getFlightNo() + ")");
		holder.lowestPrice.setText(seat.getDepartureTime());
		// The seat class string is parsed as an integer. 10 or more shows one fixed label, and
		// below 10 the count is inserted into the other label, so "3" puts 3 into it. Null falls
		// back to the 10-or-more label, and a non-numeric string throws NumberFormatException.
		String num = seat.getSeatClass();
		if (num != null) {
			if (Integer.parseInt(num) >= 10) {
				holder.leftTicketNum.setText("\u4f59\u7968\u5145\u8db3");
			} else {
				holder.leftTicketNum.setText("\u5269\u4f59" + num + "\u5f20");
			}
		} else {
			holder.leftTicketNum.setText("\u4f59\u7968\u5145\u8db3");
		}
		// Listeners are replaced on every bind, so a recycled row posts for the seat it shows now
		// and not the one it showed before.
		holder.ticketRule.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String fare = seat.getFare();
				// arg1 = 1 marks this message as a rule request, with the fare string as obj.
				Message message = new Message();
				message.arg1 = 1;
				message.obj = fare;
				handler.sendMessage(message);
			}

		});

		holder.bookTicket.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Message message = new Message();
				message.arg1 = 0;
				// The position is boxed to an Integer, and the receiver reads it as an index into
				// the list as it stood when the row was bound.
				message.obj = position;
				handler.sendMessage(message);
			}
		});
		return convertView;
	}

	/**
	 * Caches the five views found once per inflated row, so recycled rows skip findViewById.
	 */
	class CabinViewHolder {
		public TextView cabinType;
		public TextView leftTicketNum;
		public TextView lowestPrice;
		public TextView bookTicket;
		public TextView ticketRule;
	}
}
