/*
 * Renders NoticeInfo notices as timeline rows and reuses inflated rows through a holder in the
 * tag. The left strip gets an end drawable on the last row and the regular drawable on every other
 * row. The date column shows the year above the month-day taken from the start time, and the body
 * shows the publisher. getItem returns the position rather than the notice, so callers that read
 * items get indices.
 */
package com.telvirex.jx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.entity.NoticeInfo;

import java.util.ArrayList;

/**
 * 行程通知的Adapter
 */
public class TripMessageAdapter extends BaseAdapter {

    private ArrayList<NoticeInfo> notices;
    private Context context;

    public TripMessageAdapter(Context context, ArrayList<NoticeInfo> notices) {
        this.context = context;
        this.notices = notices;
    }

    @Override
    public int getCount() {
        return notices.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the index boxed as an Integer; the notice itself is reached only through
        // getView.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        TripMessageViewHolder holder;
        if (convertView == null) {
            holder = new TripMessageViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.trip_message_item, null);
            holder.leftLayout = convertView.findViewById(R.id.left_layout);
            holder.date = (TextView) convertView.findViewById(R.id.date);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.body = (TextView) convertView.findViewById(R.id.body);
            convertView.setTag(holder);
        } else {
            holder = (TripMessageViewHolder) convertView.getTag();
        }

        // The last-row test uses the count at bind time. If an entry is appended, the former last
        // row keeps the end drawable until it is bound again.
        if (i == (getCount() - 1)) {
            holder.leftLayout.setBackgroundDrawable(
                    context.getResources().getDrawable(R.drawable.message_item_left_end));
        } else {
            holder.leftLayout.setBackgroundDrawable(
                    context.getResources().getDrawable(R.drawable.message_item_left));
        }
        // Characters 0–4 form the year and characters 5–10 the month-day, skipping the separator
        // at index 4, so "abcd-ef-gh" gives "abcd" and "ef-gh". A start time shorter than ten
        // characters throws StringIndexOutOfBoundsException.
        String year = notices.get(i).getStartTime().substring(0, 4);
        String monthDay = notices.get(i).getStartTime().substring(5, 10);
        holder.date.setText(year + "\n" + monthDay);
        holder.body.setText(notices.get(i).getPublisher());
        return convertView;
    }

    /**
     * Holds the strip and the text views found once per inflated row.
     */
    class TripMessageViewHolder {
        View leftLayout;
        TextView date;
        TextView title;
        TextView body;
    }
}
