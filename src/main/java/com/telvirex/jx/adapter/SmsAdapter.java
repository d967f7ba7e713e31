/*
 * Shows SmsContent entries as rows, putting the phone in the listText view and the body in the
 * view held as mobile, and reuses inflated rows through a holder in the tag.
 */
package com.telvirex.jx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.entity.SmsContent;

import java.util.ArrayList;

public class SmsAdapter extends BaseAdapter
{

	private ArrayList<SmsContent> smsList;
	private Context context;

	public SmsAdapter(Context context, ArrayList<SmsContent> smsList)
	{
		this.smsList = smsList;
		this.context = context;

	}

	@Override
	public int getCount()
	{
		return smsList.size();
	}

	@Override
	public Object getItem(int position)
	{
		return smsList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		SmsViewHolder holder;
		if (convertView == null)
		{
			// Inflating with a null parent means the layout_* attributes on the item layout's root
			// are not applied.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.moblie_list_item,
					null);

			holder = new SmsViewHolder();
			holder.listText = (TextView) convertView
					.findViewById(R.id.listTview);
			holder.mobile = (TextView) convertView.findViewById(R.id.mobile);

			convertView.setTag(holder);
		} else
		{
			holder = (SmsViewHolder) convertView.getTag();
		}
		// The entry is read from the list on every bind, so changes to the list only appear after
		// the adapter is asked to redraw.
		SmsContent sms = smsList.get(position);
		holder.listText.setText(sms.getPhone());
		holder.mobile.setText(sms.getBody());
		return convertView;
	}
	class SmsViewHolder
	{
		TextView listText;
		TextView mobile;
	}
}
