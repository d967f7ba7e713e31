/*
 * Lists coupons from a TicketCouponInfo list. Each row shows name, price and expiry text, and an
 * expired icon when the status is "0". Views are recycled through a holder stored in the row tag.
 */
package com.telvirex.jx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.entity.TicketCouponInfo;

import java.util.ArrayList;

/**
 * 我的优惠券Adapter
 */
public class TicketCouponAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<TicketCouponInfo>	coupons;
	public TicketCouponAdapter(Context context, ArrayList<TicketCouponInfo> couponInfos) {
		this.context = context;
		this.coupons = couponInfos;
	}
	@Override
	public int getCount() {
		return coupons.size();
	}
	@Override
	public Object getItem(int position) {
		// Returns the position, not the coupon; callers index the list themselves.
		return position;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CouponHolder	holder;
		if (convertView == null) {
			holder = new CouponHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_ticket_coupon, null);
			holder.couponName = (TextView) convertView.findViewById(R.id.coupon_name);//优惠券名称
			holder.samplePrice = (TextView) convertView.findViewById(R.id.coupon_price_sample);//优惠券单位
			holder.price = (TextView) convertView.findViewById(R.id.coupon_price);				//优惠券的  价格
			holder.validTime = (TextView) convertView.findViewById(R.id.coupon_time);			//优惠券的有效期
			holder.timeOverIcon = (ImageView) convertView.findViewById(R.id.time_over);
			convertView.setTag(holder);
		}else{
			holder = (CouponHolder) convertView.getTag();
		}
		// The expiry text is a fixed prefix followed by the stored valid-time string.
		holder.validTime.setText("有效期至 " + coupons.get(position).getValidTime());
		holder.couponName.setText(coupons.get(position).getCouponName());
		holder.price.setText(coupons.get(position).getPrice());
		
		// 判断优惠券是否已经过期
		if ("0".equals(coupons.get(position).getStatus())) {
			holder.timeOverIcon.setVisibility(View.VISIBLE);
		}else{
			holder.timeOverIcon.setVisibility(View.GONE);
		}
		return convertView;
	}
	class CouponHolder{
		TextView couponName;//名称
		TextView samplePrice;//单位
		TextView price;	//价格
		TextView validTime;	//有效期
		ImageView timeOverIcon;//是否过期
	}
	
}
