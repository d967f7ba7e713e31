/*
 * Shows one text row per flight category name, caching the TextView in each row's tag. count
 * starts at the list size but can be changed with setCount. getView indexes the list directly, so
 * count must not exceed the list's size.
 */
package com.telvirex.jx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.entity.FlightCateGoryResult;

import java.util.List;

/**
 * 加载航班属性适配器
 */
public class CategoryAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<FlightCateGoryResult> categories;
	private int count;

	public CategoryAdapter(Context context,
			List<FlightCateGoryResult> categories) {
		this.context = context;
		this.categories = categories;
		this.inflater = LayoutInflater.from(context);
		this.count = categories.size();
	}

	/**
	 * Sets how many rows the view asks for, up to the size of the list.
	 */
	public void setCount(int count) {
		this.count = count;
	}

	@Override
	public int getCount() {

		return count;
	}

	@Override
	public Object getItem(int position) {

		// Rows carry no item or id; callers must read the category list themselves.
		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.category_listview_item,
					null);
			holder = new CategoryHolder();
			holder.categoryText = (TextView) convertView
					.findViewById(R.id.cateTxt);

			convertView.setTag(holder);
		} else {
			holder = (CategoryHolder) convertView.getTag();
		}
		// Shows the category name of the entry at this position.
		holder.categoryText.setText(categories.get(position).getCategoryName());

		return convertView;
	}

	class CategoryHolder {
		TextView categoryText;
	}
}
