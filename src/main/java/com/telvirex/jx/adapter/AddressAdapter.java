/*
 * Adapts a list of AddressInfoBean entries into list rows, one row per element, with the count and
 * item lookups read straight from that list. getView inflates address_list_item only when no
 * recycled row is passed in. It caches the row's four text views in a ViewHolder stored as the
 * row's tag, so later calls only refill them.
 */
package com.telvirex.jx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.entity.AddressInfoBean;

import java.util.ArrayList;

public class AddressAdapter extends BaseAdapter{
	private Context context;
	private ArrayList<AddressInfoBean> addresses;
	
	public AddressAdapter(Context context, ArrayList<AddressInfoBean> addresses) {
		this.context = context;
		this.addresses = addresses;
	}
	
	@Override
	public int getCount() {
		return addresses.size();
	}

	@Override
	public Object getItem(int position) {
		return addresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView==null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.address_list_item, null);
			holder.nameText = (TextView)convertView.findViewById(R.id.name);
			holder.mobileText = (TextView)convertView.findViewById(R.id.mobile);
			holder.addressText = (TextView)convertView.findViewById(R.id.address);
			holder.defaultText = (TextView)convertView.findViewById(R.id.isdefault);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder)convertView.getTag();
		}
		// Joins contact, phone, mobile and address with hyphens, e.g. "A-B-C-D"; string
		// concatenation turns a null field into the text "null".
		String address = addresses.get(position).getContact()+"-"+addresses.get(position).getPhone()+"-"+addresses.get(position).getMobile()+"-"+addresses.get(position).getAddress();
		holder.nameText.setText(addresses.get(position).getName());
		holder.mobileText.setText(addresses.get(position).getStreet());
		holder.addressText.setText(address);
		// Only the exact string "1" shows the default marker. GONE frees the marker's space, and
		// both branches set visibility because a recycled row may still carry the other state.
		if("1".equals(addresses.get(position).getIsDefault())){
			holder.defaultText.setVisibility(View.VISIBLE);
		}else{
			holder.defaultText.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	class ViewHolder {
		TextView nameText;
		TextView mobileText;
		TextView addressText;
		TextView defaultText;
	}

}
