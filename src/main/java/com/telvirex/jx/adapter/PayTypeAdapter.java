/*
 * Renders PayProduct choices as rows with a label, a logo and a check mark. The constructor loads
 * every icon once, and binds share those instances across rows. The label comes from the product
 * code, the logo is picked by matching the product name against fixed codes, and the check mark is
 * read from the quantity field, where 1 means checked. Nothing here changes the selection. A row's
 * mark only changes when the row is bound again after its quantity changes.
 */
package com.telvirex.jx.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.entity.PayProduct;

import java.util.ArrayList;

/**
 * 选择支付类型的Adapter
 */
public class PayTypeAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<PayProduct> payProducts;

	/**
	 * Loaded once in the constructor so binding a row never reloads a resource.
	 */
	private Drawable checkedIcon;
	private Drawable uncheckedIcon;
	private Drawable creditIcon;
	private Drawable unionPayIcon;
	private Drawable alipayIcon;
	private Drawable wechatIcon;
    private Drawable cmbIcon;

	public PayTypeAdapter(Context context, ArrayList<PayProduct> payProducts) {
		this.context = context;
		this.payProducts = payProducts;

		Resources res = context.getResources();
		checkedIcon = res.getDrawable(R.drawable.pay_type_check);
		uncheckedIcon = res.getDrawable(R.drawable.pay_type_uncheck);
		creditIcon = res.getDrawable(R.drawable.pay_credit);
		unionPayIcon = res.getDrawable(R.drawable.pay_yinlian);
		alipayIcon = res.getDrawable(R.drawable.pay_zhifubao);
		wechatIcon = res.getDrawable(R.drawable.pay_weixin);
        cmbIcon = res.getDrawable(R.drawable.pay_zhaohang);
	}

	@Override
	public int getCount() {
		return payProducts.size();
	}

	@Override
	public Object getItem(int i) {
		return payProducts.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PayTypeViewHolder holder;
		if (convertView == null) {
			holder = new PayTypeViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.select_pay_type_item, null);
			holder.typeName = (TextView) convertView.findViewById(R.id.type_name);
			holder.typeLogo = (ImageView) convertView.findViewById(R.id.type_logo);
			holder.typeCheck = (ImageView) convertView.findViewById(R.id.type_check);
			convertView.setTag(holder);
		} else {
			holder = (PayTypeViewHolder) convertView.getTag();
		}

		// The label comes from the product code, while the logo below is chosen from the product
		// name.
		holder.typeName.setText(payProducts.get(position).getProductCode());
		// Each code is compared by calling equals on the literal, so a null name reaches the else
		// branch. Both "P1" and any unmatched name, null included, show the credit icon.
		if ("P7".equals(payProducts.get(position).getProductName())) {//阿里支付
			holder.typeLogo.setImageDrawable(alipayIcon);
		} else if ("P1".equals(payProducts.get(position)
				.getProductName())) {//信用卡支付
			holder.typeLogo.setImageDrawable(creditIcon);
		} else if ("P10".equals(payProducts.get(position).getProductName())) {//招行
			holder.typeLogo.setImageDrawable(cmbIcon);
		} else if ("P11".equals(payProducts.get(position).getProductName())) {//微信支付
			holder.typeLogo.setImageDrawable(wechatIcon);
		} else if ("P13".equals(payProducts.get(position).getProductName())) {
			holder.typeLogo.setImageDrawable(unionPayIcon);
		} else {
			holder.typeLogo.setImageDrawable(creditIcon);
		}

		// Only a quantity of exactly 1 shows the checked icon; 0, 2 or any other value shows
		// unchecked.
		if (payProducts.get(position).getQuantity() == 1) {
			holder.typeCheck.setImageDrawable(checkedIcon);
		} else {
			holder.typeCheck.setImageDrawable(uncheckedIcon);
		}

		return convertView;
	}

	/**
	 * Holds the label and the two image views found once per inflated row.
	 */
	class PayTypeViewHolder {
		TextView typeName;
		ImageView typeLogo;
		ImageView typeCheck;
	}
}
