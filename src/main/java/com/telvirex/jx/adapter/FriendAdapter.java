/*
 * Lists PhoneBook entries as contact rows and reuses inflated rows through a holder in each row's
 * tag. The getter names do not match the views they fill. The mobile value goes into the name
 * view, the telephone value into the mobile view, the address into the id number view, and the
 * email value picks one of three fixed id-type labels.
 */
package com.telvirex.jx.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.PhoneBook;

import java.util.ArrayList;

public class FriendAdapter extends BaseAdapter
{
	/**
	 * Created once from the activity in the constructor and reused for every inflation.
	 */
	private LayoutInflater inflater;
	private ArrayList<PhoneBook> phoneBooks;
	private MemberInfo member;


	public FriendAdapter(Activity act,
			ArrayList<PhoneBook> phoneBooks,MemberInfo member)
	{
		this.phoneBooks = phoneBooks;
		this.inflater = LayoutInflater.from(act);
		this.member = member;
	}

	@Override
	public int getCount()
	{
		return phoneBooks.size();
	}

	@Override
	public Object getItem(int paramInt)
	{
		return phoneBooks.get(paramInt);
	}

	@Override
	public long getItemId(int paramInt)
	{
		return paramInt;
	}

	@Override
	public View getView(int paramInt, View convertView, ViewGroup parent)
	{

		// Only a freshly inflated row gets a new holder. The single getTag call after the branch
		// then serves both new and recycled rows.
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.book_listview_item, null);
			FriendViewHolder mHolder = new FriendViewHolder();
			// 初始化界面控件
			mHolder.friendName = (TextView) convertView
					.findViewById(R.id.friendName);
			mHolder.friendMobile = (TextView) convertView
					.findViewById(R.id.friendMobile);
			mHolder.idType = (TextView) convertView.findViewById(R.id.idtype);
			mHolder.idNum = (TextView) convertView.findViewById(R.id.idNum);
			mHolder.bookLayout = (LinearLayout) convertView.findViewById(
					R.id.bookLayout);
			convertView.setTag(mHolder);

		}
		FriendViewHolder holder = (FriendViewHolder) convertView.getTag();
		// Each field is read again through phoneBooks.get on each line, so every view reflects the
		// list's current entry at this position.
		holder.friendName.setText(phoneBooks.get(paramInt).getMobile());
		holder.friendMobile.setText(phoneBooks.get(paramInt).getTelephone());
		// The email value is treated as a code. "0" and "4" each pick their own label, and
		// anything else, null included, picks the third. Calling equals on the literal means a
		// null value takes the fallback branch instead of throwing.
		if("0".equals(phoneBooks.get(paramInt).getEmail()))
		{
			holder.idType.setText("\u5c45\u6c11\u8eab\u4efd\u8bc1");
		}else if("4".equals(phoneBooks.get(paramInt).getEmail()))
		{
			holder.idType.setText("\u6709\u6548\u62a4\u7167");
		}else
		{
			holder.idType.setText("\u5176\u4ed6");
		}
		holder.idNum.setText(phoneBooks.get(paramInt).getAddress());

		return convertView;
	}

	/**
	 * Holds the row views found once when the row was inflated.
	 */
	class FriendViewHolder
	{
		TextView friendName;
		TextView friendMobile;
		TextView idType;
		TextView idNum;
		LinearLayout bookLayout;
	}
}
