/*
 * Displays the banks passed in the "banks" extra and returns the tapped row to the caller. The
 * result carries only the row position, under "selectPos" with RESULT_OK, so the caller must map
 * it back onto its own list in the same order. BankListAdapter reuses rows through ViewHolder. For
 * each bank it shows a logo drawable found by reflection, or falls back to the bank's name.
 */
package com.telvirex.jx.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.ResourceIds;
import com.telvirex.jx.entity.BankInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class SelectBankListActivity extends MyActivity
{
	private ListView					bankList;

	private ArrayList<BankInfo>			banks;

	private BankListAdapter				bankAdapter;

	private void initData()
	{
		Intent intent = getIntent();
		// If the extra is absent this is null, and the adapter's getCount throws when the list
		// first asks for its size.
		banks = intent.getParcelableArrayListExtra("banks");
		bankAdapter = new BankListAdapter(banks);
	}

	private void initViews()
	{
		bankList = (ListView) findViewById(R.id.airway_list);
		bankList.setAdapter(bankAdapter);
		bankList.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
			{
				Intent intent = new Intent();
				intent.putExtra("selectPos", arg2);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.select_all);
		setTitleText("银行列表");
		initData();
		initViews();
	}

	class BankListAdapter extends BaseAdapter
	{

		private ArrayList<BankInfo>	banks;

		public BankListAdapter(ArrayList<BankInfo> banksList)
		{
			this.banks = banksList;
		}

		public int getCount()
		{
			return banks.size();
		}

		public Object getItem(int position)
		{
			return banks.get(position);
		}

		public long getItemId(int position)
		{
			return position;
		}

		/**
		 * A new row is inflated only when no recycled view is offered; otherwise the holder stored
		 * in the view's tag is reused.
		 */
		public View getView(int position, View convertView, ViewGroup parent)
		{
			View view;
			ViewHolder holder;
			if (convertView == null)
			{
				holder = new ViewHolder();
				view = LayoutInflater.from(SelectBankListActivity.this).inflate(R.layout.bank_list_item, null);
				holder.nameView = (TextView) view.findViewById(R.id.bank_name);
				holder.logoView = (ImageView) view.findViewById(R.id.bank_logo);
				view.setTag(holder);
			}
			else
			{
				view = convertView;
				holder = (ViewHolder) convertView.getTag();
			}

			// Show the bank's logo if a drawable "logo_<code>" exists, otherwise its name
			try
			{
				// Example: a bank with code "ABC" looks up the static field logo_ABC on
				// ResourceIds.Drawable2 and reads its int value as the drawable id.
				Field field = ResourceIds.Drawable2.class.getDeclaredField("logo_"+banks.get(position).getCode());
				int img = field.getInt(null);
				// Both visibilities are set on every bind because rows are recycled, and a row
				// last used for a logo must hide its name text, and the reverse.
				holder.logoView.setVisibility(View.VISIBLE);
				holder.nameView.setVisibility(View.GONE);
				holder.logoView.setBackgroundResource(img);
			}
			catch (Exception ex)
			{
				// Any failure, such as a missing field, falls back to showing the bank name and
				// hiding the logo.
				Log.e("BankList", banks.get(position).getCode() + " : No image");
				holder.logoView.setVisibility(View.GONE);
				holder.nameView.setVisibility(View.VISIBLE);
				holder.nameView.setText(banks.get(position).getName());
			}

			return view;
		}

		class ViewHolder
		{
			TextView	nameView;

			ImageView	logoView;
		}

	}
}
