/*
 * Lists AirCraft entries as single text rows showing each plane type, reusing rows through a
 * ViewHolder tag. Tapping a row's text starts whatever activity answers the
 * AIRPORT_CRAFT_INFO_ACTIVITY action, passing the tapped AirCraft as a Parcelable inside a bundle.
 * getItem and getItemId return null and 0 for every position, so callers must read entries from
 * the list itself.
 */
package com.telvirex.jx.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.entity.AirCraft;

import java.util.ArrayList;

public class AirCraftAdapter extends BaseAdapter{

    private LayoutInflater inflater;
    private ArrayList<AirCraft> aircrafts;
    private Context context;

    public AirCraftAdapter(Context context, ArrayList<AirCraft> aircrafts){
        this.context = context;
        this.aircrafts = aircrafts;
        inflater = LayoutInflater.from(context);
    }

    class ViewHolder{
        TextView typeText;
    }

    @Override
    public int getCount() {
        return aircrafts.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
    	ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.airplane_type_listview_item, null);
            holder = new ViewHolder();
            holder.typeText = (TextView)view.findViewById(R.id.planetypeText);
            view.setTag(holder);
        }else {
			holder = (ViewHolder)view.getTag();
		}
        holder.typeText.setText(aircrafts.get(i).getPlaneType());
        // The position is stored on the text view, so the click handler reads the row's current
        // index at tap time, which stays correct after the row is recycled for another position.
        holder.typeText.setTag(i);
        holder.typeText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				int index = (Integer) view.getTag();
				Intent intent = new Intent("telvirex.jx.intent.action.AIRPORT_CRAFT_INFO_ACTIVITY");
    			Bundle bundle = new Bundle();
    			// The receiving activity must read the Bundle extra "bundle", then the Parcelable
    			// "aircraft" from it.
    			bundle.putParcelable("aircraft",aircrafts.get(index));
    			intent.putExtra("bundle", bundle);
    			context.startActivity(intent);
			}
		});

        return view;
    }
}
