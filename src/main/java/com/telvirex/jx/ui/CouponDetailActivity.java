/*
 * Shows the details of one coupon from two objects passed by the caller: deliveryDetail supplies
 * name, value, route, flight, seat class and minimum price, while couponInfo supplies the remark,
 * flight time window and passenger limit. Each shown condition starts as "不限" and is replaced only
 * when its source is non-empty, so a blank condition reads as unlimited. City names are turned
 * into codes using the list FileStore.loadAirCities returns.
 */
package com.telvirex.jx.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.entity.AirCityInfo;
import com.telvirex.jx.entity.CouponDeliveryDetailInfo;
import com.telvirex.jx.entity.TicketCouponInfo;
import com.telvirex.jx.utils.FileStore;

import java.util.ArrayList;

public class CouponDetailActivity extends MyActivity {

	private CouponDeliveryDetailInfo deliveryDetail;

	private TextView couponName;

	private TextView couponValue;

	private TextView flyWay;

	private TextView flyNumber;

	private TextView flySeat;

	private TextView ticketPrice;

	private TextView flyTime;

	private TextView passengerName;

	private TextView idNumber;

	private LinearLayout limitLayout;

	private LinearLayout limitLayout1;
	
	private TextView psText;
	
	private LinearLayout psLayout;

	private ArrayList<AirCityInfo> airCities;
	
	private TicketCouponInfo couponInfo;

	private void loadIntentData() {
		deliveryDetail = getIntent().getParcelableExtra("couponDetail");
		couponInfo = getIntent().getParcelableExtra("mTicketCouponInfo");
		// The city list is only used to map city names to codes in showCouponDetail.
		airCities = FileStore.loadAirCities(this);
	}

	private void findViews() {
		couponName = (TextView) findViewById(R.id.coupon_name);
		couponValue = (TextView) findViewById(R.id.coupon_value);
		flyWay = (TextView) findViewById(R.id.fit_flyway);
		flyNumber = (TextView) findViewById(R.id.fit_flynumber);
		flySeat = (TextView) findViewById(R.id.fit_flySeat);
		ticketPrice = (TextView) findViewById(R.id.fit_ticketprice);
		flyTime = (TextView) findViewById(R.id.fit_flytime);
		passengerName = (TextView) findViewById(R.id.fit_name);
		idNumber = (TextView) findViewById(R.id.fit_idnum);
		limitLayout = (LinearLayout) findViewById(R.id.ll_coupon_limit);
		limitLayout1 = (LinearLayout) findViewById(R.id.ll_coupon_limit1);
		psText =  (TextView) findViewById(R.id.tv_ps);
		psLayout = (LinearLayout) findViewById(R.id.ll_coupon_ps);
	}

	/**
	 * showCouponDetail:(填充优惠券详情). <br/>
	 *
	 */
	private void showCouponDetail() {
		String departCity = "不限";
		String arriveCity = "不限";
		String flightNumber = "不限";
		String seat = "不限";
		String ticketPriceText = "不限";
		String flyTimeText = "不限";
		
		// 起飞城市
		if (!TextUtils.isEmpty(deliveryDetail.getDepartCity())) {
			 departCity = deliveryDetail.getDepartCity();
			// Looks the name up in airCities and shows the first matching code; with no match the
			// name itself stays.
			for (int i = 0; i < airCities.size(); i++) {
				if (airCities.get(i).getCityName()
						.equals(deliveryDetail.getDepartCity())) {
					departCity = airCities.get(i).getCityCode();
					
					break;
				}
			}
		}
		
		// 降落城市
		if (!TextUtils.isEmpty(deliveryDetail.getArriveCity())) {
			arriveCity = deliveryDetail.getArriveCity();
			for (int i = 0; i < airCities.size(); i++) {
				if (airCities.get(i).getCityName()
						.equals(deliveryDetail.getArriveCity())) {
					arriveCity = airCities.get(i).getCityCode();
					
					break;
				}
			}
		}
		
		// 航班号
		 if (!TextUtils.isEmpty(deliveryDetail.getFlightNo())
						&& !TextUtils.isEmpty(deliveryDetail.getFlightCarrier())) {
			 // Needs both carrier and number: carrier "AB" with number "1234" gives "AB 1234", and
			 // either blank leaves "不限".
			 flightNumber = deliveryDetail.getFlightCarrier() + " "
						+ deliveryDetail.getFlightNo();
		}
		 
		 // 舱位
		 if (!TextUtils.isEmpty(deliveryDetail.getSeatClass())) {
			 seat = deliveryDetail.getSeatClass();
		}
		 
		 // 备注
		 if (!TextUtils.isEmpty(couponInfo.getRemark())) {
			 // The remark row is hidden entirely when there is no remark.
			 psLayout.setVisibility(View.VISIBLE);
			 psText.setText(couponInfo.getRemark());
		 } else {
			 psLayout.setVisibility(View.GONE);			
		 }
		
		// 飞行时段
		if (!TextUtils.isEmpty(couponInfo.getFlyEndTime())
						&& !TextUtils.isEmpty(couponInfo.getFlyStartTime())) {
			// Needs both ends; a start of "08:00" and end of "12:00" give "08:00至12:00", otherwise
			// "不限" stays.
			flyTimeText = couponInfo.getFlyStartTime()
							+ "至" + couponInfo.getFlyEndTime();
		}

		// 票价下限
		if (!TextUtils.isEmpty(deliveryDetail.getMinPrice())) {
			ticketPriceText  = deliveryDetail.getMinPrice();
		}

		// 填充数据
		couponName.setText(deliveryDetail.getCouponName());
		couponValue.setText(deliveryDetail.getCouponValue() + "元");
		// The route reads "不限" only when both ends are unlimited; with only the departure set it
		// shows, for example, "CODE - 不限".
		if ("不限".equals(departCity) && "不限".equals(arriveCity)) {
			flyWay.setText("不限");
		} else {
			flyWay.setText(departCity + " - " + arriveCity);
		}
		flyNumber.setText("" + flightNumber);
		flySeat.setText("" + seat);
		flyTime.setText("" + flyTimeText);
		
		// The "元以上" suffix is added only when a minimum price was given.
		if ("不限".equals(ticketPriceText)) {
			ticketPrice.setText("不限");
		} else {
			ticketPrice.setText(ticketPriceText + "元以上");
		}
		
		// 有乘机人限制
		if (!TextUtils.isEmpty(couponInfo.getPassengerName())
						&& !TextUtils.isEmpty(couponInfo.getIdNumber())) {
			limitLayout.setVisibility(View.VISIBLE);
			limitLayout1.setVisibility(View.GONE);
			passengerName.setText(couponInfo.getPassengerName());
			idNumber.setText(couponInfo.getIdNumber());
		} else {
			limitLayout.setVisibility(View.GONE);
			limitLayout1.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.coupon_detail);
		setTitleText("优惠劵详情");
		// loadIntentData and findViews must run first, because showCouponDetail reads the extras and
		// fills the found views.
		loadIntentData();
		findViews();
		showCouponDetail();

	}
}
