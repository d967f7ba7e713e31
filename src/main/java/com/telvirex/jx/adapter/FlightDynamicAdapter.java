/*
 * Lists flight status rows: flight number, fixed company text, departure and arrival city names,
 * departure and arrival times, and the state text. City names come from a list loaded once through
 * FileStore. The time fields used depend on the flight state, which is compared against string
 * resources; any other state leaves both times blank. A state must be non-null, because equals is
 * called on it.
 */
package com.telvirex.jx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.entity.AirCityInfo;
import com.telvirex.jx.entity.FlightDynamicInfo;
import com.telvirex.jx.utils.FileStore;

import java.util.ArrayList;

/**
 * 航班动态适配器
 */
public class FlightDynamicAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<FlightDynamicInfo> flights;
	private ArrayList<AirCityInfo> cities;

	public FlightDynamicAdapter(Context context,
			ArrayList<FlightDynamicInfo> flightDynamicInfos) {
		this.context = context;
		this.flights = flightDynamicInfos;
		// The city list is loaded once here and searched on every row bind.
		cities = FileStore.loadAirCities(context);
	}

	/***
	 * 查找城市的显示名称
	 * @return：String 未找到时返回空字符串
	 */
	public String getCityName(String s) {
		String str = "";
		for (int i = 0; i < cities.size(); i++) {
			if (cities.get(i).getCityName().equals(s)) {
				str = cities.get(i).getCityCode();
				return str;
			}
		}
		return str;
	}

	@Override
	public int getCount() {
		return flights.size();
	}

	@Override
	public Object getItem(int position) {
		return flights.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FlightHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.dynamic_adapter_father, null);
			holder = new FlightHolder();
			holder.flightNum = (TextView) convertView.findViewById(R.id.flight_num);
			holder.company = (TextView) convertView.findViewById(R.id.company);
			holder.fromCity = (TextView) convertView.findViewById(R.id.fromCity);
			holder.toCity = (TextView) convertView.findViewById(R.id.toCity);
			holder.fromTime = (TextView) convertView.findViewById(R.id.fromTime);
			holder.toTime = (TextView) convertView.findViewById(R.id.toTime);
			holder.stateText = (TextView) convertView.findViewById(R.id.state_icon);
			convertView.setTag(holder);
		} else {
			holder = (FlightHolder) convertView.getTag();
		}
		FlightDynamicInfo flight = flights.get(position);
		holder.flightNum.setText(flight.getFlightNum());
		holder.company.setText("示例公司");
		holder.fromCity.setText(getCityName(flight.getFromCityCode()));
		holder.toCity.setText(getCityName(flight.getToCityCode()));
		// Times are cleared first so a recycled row shows no stale values when a state sets only
		// one time or matches no case.
		holder.fromTime.setText("");
		holder.toTime.setText("");
		//到达
		if (flight.getState().equals(context.getString(R.string.daoda))) {
			// Characters 11 to 15 are the HH:mm part of a timestamp laid out as "yyyy-MM-dd
			// HH:mm". The length check of at least 16 keeps substring from throwing on shorter
			// strings.
			if (flight.getActualFromTime() != null && flight.getActualFromTime().length() >= 16) {
				holder.fromTime.setText(flight.getActualFromTime().substring(11, 16));
			}
			if (flight.getActualToTime() != null && flight.getActualToTime().length() >= 16) {
				holder.toTime.setText(flight.getActualToTime().substring(11, 16));
			}
		} else if (flight.getState().equals(context.getString(R.string.quxiao))) { //取消
			if (flight.getPlanFromTime() != null && flight.getPlanFromTime().length() >= 16) {
				holder.fromTime.setText(flight.getPlanFromTime().substring(11, 16));
			}
			if (flight.getPlanToTime() != null && flight.getPlanToTime().length() >= 16) {
				holder.toTime.setText(flight.getPlanToTime().substring(11, 16));
			}
		} else if (flight.getState().equals(context.getString(R.string.qifei))) { //起飞
			if (flight.getActualFromTime() != null && flight.getActualFromTime().length() >= 16) {
				holder.fromTime.setText(flight.getActualFromTime().substring(11, 16));
			}
			if (flight.getEstToTime() != null && flight.getEstToTime().length() >= 16) {
				holder.toTime.setText(flight.getEstToTime().substring(11, 16));
			}
		} else if (flight.getState().equals(context.getString(R.string.yanwu))) { //延误
			if (flight.getEstFromTime() != null && flight.getEstFromTime().length() >= 16) {
				holder.fromTime.setText(flight.getEstFromTime().substring(11, 16));
			}
			if (flight.getEstToTime() != null && flight.getEstToTime().length() >= 16) {
				holder.toTime.setText(flight.getEstToTime().substring(11, 16));
			}
		} else if (flight.getState().equals(context.getString(R.string.jihua))) { //计划
			if (flight.getPlanFromTime() != null && flight.getPlanFromTime().length() >= 16) {
				holder.fromTime.setText(flight.getPlanFromTime().substring(11, 16));
			}
			if (flight.getPlanToTime() != null && flight.getPlanToTime().length() >= 16) {
				holder.toTime.setText(flight.getPlanToTime().substring(11, 16));
			}
		} else if (flight.getState().equals(context.getString(R.string.beijiang))) { //备降
			if (flight.getActualFromTime() != null && flight.getActualFromTime().length() >= 16) {
				holder.fromTime.setText(flight.getActualFromTime().substring(11, 16));
			}
		}
		holder.stateText.setText(flight.getState());
		return convertView;
	}

	class FlightHolder {
		TextView flightNum; // 航班编号
		TextView company; //飞机公司
		TextView fromCity; //出发城市
		TextView toCity; //到达城市 
		TextView fromTime; //出发时间	
		TextView toTime; //到达时间
		TextView stateText; //当前状况
	}
}
