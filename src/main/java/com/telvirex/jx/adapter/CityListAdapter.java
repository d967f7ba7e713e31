/*
 * Shows cities in an expandable list. groups gives the header order, and citiesByGroup maps each
 * header key to its cities. Child rows show the city code, plus a "from" or "to" icon when the
 * city name equals fromCode or toCode. Every key in groups must be present in the map, because
 * counts and children are looked up through it.
 */
package com.telvirex.jx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.entity.AirCityInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 城市列表ExpandableListAdapter
 */
public class CityListAdapter extends BaseExpandableListAdapter { 
	private HashMap<String, ArrayList<AirCityInfo>> citiesByGroup;
	private Context context;
	private ArrayList<String> groups;
	private String fromCode;
	private String toCode;
	
	public CityListAdapter(Context context,
			HashMap<String, ArrayList<AirCityInfo>> citiesByGroup, ArrayList<String> groups,String fromCode,String toCode) {
		this.citiesByGroup = citiesByGroup;
		this.context = context;
		this.groups = groups;
		this.fromCode = fromCode;
		this.toCode = toCode;
	}

	/**内容页*/
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Looks the group key up first, then the child at its index in that group's list.
		return citiesByGroup.get(groups.get(groupPosition)).get(childPosition);
	}
	
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}
	
	@Override
	public View getChildView(int groupPosition, int childPosition,boolean isLastChild, View convertView, ViewGroup parent) {
		CityChildHolder holder;
		if (convertView == null) {
			holder = new CityChildHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.select_city_list_item, null);
			holder.cityName = (TextView) convertView.findViewById(R.id.city_name);
			holder.fromIcon = (ImageButton) convertView.findViewById(R.id.from_icon);
			holder.toIcon = (ImageButton) convertView.findViewById(R.id.to_icon);
			convertView.setTag(holder);
		} else {
			holder = (CityChildHolder) convertView.getTag();
		}
		AirCityInfo cityInfo = citiesByGroup.get(groups.get(groupPosition)).get(childPosition);
		// The text shown is the city code, while bindIcons matches on the city name.
		holder.cityName.setText(cityInfo.getCityCode());
		bindIcons(holder,groupPosition,childPosition);
		
		return convertView;
	}

	/**判断选中要显示的图标*/
	private void bindIcons(CityChildHolder holder, int groupPosition,int childPosition) {
		// A city matching fromCode gets only the from icon, even if it also equals toCode. Every
		// branch sets both icons' visibility because row views are recycled.
		if (citiesByGroup.get(groups.get(groupPosition)).get(childPosition).getCityName().equals(fromCode)) {
			holder.fromIcon.setVisibility(View.VISIBLE);
			holder.toIcon.setVisibility(View.GONE);
			// Keeping the icon unfocusable stops it from taking focus away from the list row.
			holder.fromIcon.setFocusable(false);
			holder.fromIcon.setClickable(true);
		} else if (citiesByGroup.get(groups.get(groupPosition)).get(childPosition).getCityName().equals(toCode)) {
			holder.fromIcon.setVisibility(View.GONE);
			holder.toIcon.setVisibility(View.VISIBLE);
			holder.toIcon.setFocusable(false);
		} else {
			holder.fromIcon.setVisibility(View.GONE);
			holder.toIcon.setVisibility(View.GONE);
		}

	}

	/**相对应的标题有多少个文字*/
	@Override
	public int getChildrenCount(int groupPosition) {
		// Fails if the group key has no entry in the map.
		return citiesByGroup.get(groups.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**一个英文字母控件有父布局**/
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		CityGroupHolder holder;
		if (convertView == null) {
			holder = new CityGroupHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.select_city_list_group_item, null);
			holder.groupName = (TextView) convertView.findViewById(R.id.group_name);
			convertView.setTag(holder);
		} else {
			holder = (CityGroupHolder) convertView.getTag();
		}
		// The group header shows its key after a leading space.
		holder.groupName.setText(" " + groups.get(groupPosition));
		return convertView;
	}
	@Override
	public boolean hasStableIds() {
		return false;
	}
	
	
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	/*================================ inner class =============================*/
	class CityGroupHolder{
		TextView  groupName;
	}
	class CityChildHolder{
		TextView cityName;
		ImageButton fromIcon;
		ImageButton toIcon;
	}
}
