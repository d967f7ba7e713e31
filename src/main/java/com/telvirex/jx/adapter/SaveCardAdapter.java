/*
 * Lists saved cards from a SaveCardInfo list. Each row shows the holder name, a masked card line
 * and a logo looked up by that name through BankDrawables. The view holder is cached in the row
 * tag, so inflating and findViewById happen once per recycled view.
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
import com.telvirex.jx.entity.SaveCardInfo;
import com.telvirex.jx.utils.BankDrawables;

import java.util.ArrayList;

/**选择类银行卡的适配器*/
public class SaveCardAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<SaveCardInfo> cards;// 银行卡的信息

	public SaveCardAdapter(Context context,ArrayList<SaveCardInfo> cards){
		this.context = context;
		this.cards  =  cards;
	}
	@Override
	public int getCount() {
		return cards.size();
	}
	@Override
	public Object getItem(int position) {
		return cards.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CardHolder holder;
		if (convertView == null) {
			holder = new CardHolder(); 
			convertView = LayoutInflater.from(context).inflate(R.layout.card_list_item, null);  
			holder.container = convertView.findViewById(R.id.llt_view); //整个条目 
			holder.bankLogo = (ImageView) convertView.findViewById(R.id.bank_logo); //信用卡图标
			holder.nameView = (TextView) convertView.findViewById(R.id.name);  //姓名  
			holder.cardNumView = (TextView) convertView.findViewById(R.id.card_num);//卡号
			convertView.setTag(holder);
		}else{
			holder = (CardHolder) convertView.getTag();  
		}
		holder.nameView.setText(cards.get(position).getHolderName());
		// The three masked groups are fixed text, and the last group shows the entry's getPhone
		// value.
		holder.cardNumView.setText("****\t\t****\t\t****\t\t" + cards.get(position).getPhone());
		// The logo is looked up from the holder name, not from a card number.
		holder.bankLogo.setImageDrawable(BankDrawables.getBankDrawable(context, cards.get(position).getHolderName()));
		return convertView;
	}
	class CardHolder{
		View container;//整个条目 
		ImageView bankLogo; //信用卡图标
		TextView nameView; //姓名
		TextView cardNumView; //卡号
	}
}
