/*
 * Drives an expandable flight list in which each FlightInfo is a group row showing times,
 * duration, stop type and ticket availability. Each group expands into exactly one child holding a
 * ViewPager with one page per SeatInfo. Seat-page clicks post Messages to the constructor's
 * Handler: arg1 3 carries the fare text, and arg1 0 carries the FlightInfo with its chosen seat,
 * with arg2 set to the constructor's requestCode. Booking writes the chosen seat into the shared
 * FlightInfo, which getGroupView later reads for its price text. The seats and pageViews fields
 * are overwritten on every getChildView call.
 */
package com.telvirex.jx.adapter;

import android.app.Activity;
import android.database.DataSetObserver;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.entity.FlightInfo;
import com.telvirex.jx.entity.SeatInfo;
import com.telvirex.jx.widgets.PageIndicator;

import java.util.ArrayList;

public class FlightAdapter extends BaseExpandableListAdapter {
    private Activity activity;
    private boolean enabled = false;
    private ArrayList<FlightInfo> flights;
    /**
     * Registered observers are kept here as well as passed to the superclass, and adding and
     * removing lock on this list.
     */
    private ArrayList<DataSetObserver> observers;
    private ArrayList<View> pageViews;
    private int selectedPosition;
    private Handler handler;
    int requestCode = 1;

    public FlightAdapter(Activity ctx, ArrayList<FlightInfo> list, Handler handler, int requestCode) {
        this.activity = ctx;
        this.flights = list;
        this.handler = handler;
        observers = new ArrayList();
        selectedPosition = -1;
        this.requestCode = requestCode;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the flight's whole seat list whatever childPosition is, since each group has a
        // single child.
        return flights.get(groupPosition).getSeatList();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A fresh pager layout is inflated on every call and convertView is ignored, so each
        // expansion rebuilds all seat pages and their listeners.
        pageViews = new ArrayList();
        final RelativeLayout layout = (RelativeLayout) LayoutInflater.from(activity).inflate(
                R.layout.flight_viewpager_item, null);
        ViewPager mPager = (ViewPager) layout.findViewById(R.id.cabin_Pager);
        final PageIndicator indicator = (PageIndicator) layout.findViewById(R.id.cabin_indicator);
        seats = flights.get(groupPosition).getSeatList();
        for (int i = 0; i < seats.size(); i++) {
            final SeatInfo seat = seats.get(i);
            View view = activity.getLayoutInflater().inflate(R.layout.flight_list_item_viewpager, null);
            TextView cabin_type = (TextView) view.findViewById(R.id.cabin_type);
            TextView left_ticket_num = (TextView) view.findViewById(R.id.left_ticket_num);
            TextView lowestPrice = (TextView) view.findViewById(R.id.lowest_price);
            TextView bookTicket = (TextView) view.findViewById(R.id.book_ticket);
            TextView ticketRule = (TextView) view.findViewById(R.id.ticket_rule);
            // Shows the seat number followed by the flight number in parentheses.
            cabin_type.setText(seat.getSeatNo() + "(" + seat.getFlightNo() + ")");
            lowestPrice.setText(seat.getDepartureTime());
            String leftWords = seat.getSeatClass();
            if (leftWords != null) {
                // The seat class value must be null or a decimal integer, because Integer.parseInt
                // throws NumberFormatException otherwise. A value of 10 or more reads as plenty of
                // tickets, e.g. "3" gives 剩余3张, and null is also treated as plenty.
                if (Integer.parseInt(leftWords) >= 10)
                    left_ticket_num.setText("余票充足");
                else
                    left_ticket_num.setText("剩余" + leftWords + "张");
            } else {
                left_ticket_num.setText("余票充足");
            }
            // The seat rides on the book button's tag, and the click handler reads it back from
            // the clicked view.
            bookTicket.setTag(seat);
            ticketRule.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    String rule = seat.getFare();
                    Message msg = new Message();
                    msg.arg1 = 3;
                    msg.obj = rule;
                    // The fare text goes out with arg1 3, and the Handler's owner decides how to
                    // show it.
                    handler.sendMessage(msg);
                }
            });
            final FlightInfo flightInfo = flights.get(groupPosition);
            bookTicket.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    SeatInfo seatInfo = (SeatInfo) v.getTag();
                    // This mutates the FlightInfo shared with getGroupView, so after the list
                    // redraws, the group's price text comes from this seat.
                    flightInfo.setSelectedSeat(seatInfo);
                    Message msg = new Message();
                    msg.arg1 = 0;
                    msg.arg2 = requestCode;
                    msg.obj = flightInfo;
                    handler.sendMessage(msg);
                }
            });
            pageViews.add(view);
        }
        OrderPagerAdapter viewPagerAdapter = new OrderPagerAdapter(activity, pageViews);
        mPager.setAdapter(viewPagerAdapter);
        // Captured as a final local so the page listener below can use it for the modulo.
        final int pageCount = pageViews.size();
        mPager.setClipChildren(false);
        mPager.setCurrentItem(0);
        // Keeps up to three pages on each side of the current one attached. setClipChildren(false)
        // stops the pager clipping its pages to their own bounds, and setPageMargin leaves 5
        // pixels between pages.
        mPager.setOffscreenPageLimit(3);
        mPager.setPageMargin(5);
        mPager.setOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                int cur_page = 0;
                // A position above 2 is reduced modulo the page count, e.g. position 4 of 5 pages
                // gives 4, while positions 0 to 2 are used as they are. The result selects the
                // indicator dot.
                if (position > 2)
                    cur_page = position % pageCount;
                else
                    cur_page = position;
                indicator.setActiveDot(cur_page);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Redraws the whole item layout on each scroll step, not only the pager.
                if (layout != null) {
                    layout.invalidate();
                }
            }
        });
        // One indicator dot per seat, matching the number of pages built above.
        indicator.setDotCount(seats.size());
        return layout;
    }

    ArrayList<SeatInfo> seats;

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each flight has exactly one child, the seat pager.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return flights.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return flights.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.flight_list_item, null);
            holder = new GroupViewHolder();
            holder.priceText = (TextView) convertView.findViewById(R.id.price);
            holder.lineLayout = (LinearLayout) convertView.findViewById(R.id.drawLinear);
            holder.flightNumberText = (TextView) convertView.findViewById(R.id.flight_number);
            holder.planeTypeText = (TextView) convertView.findViewById(R.id.plane_type);
            holder.fromTimeText = (TextView) convertView.findViewById(R.id.from_time);
            holder.toTimeText = (TextView) convertView.findViewById(R.id.to_time);
            holder.leftTicketText = (TextView) convertView.findViewById(R.id.left_ticket);
            holder.lineRightImage = (ImageView) convertView.findViewById(R.id.line_right);
            holder.transferText = (TextView) convertView.findViewById(R.id.icon_zhuan);
            holder.flightTypeText = (TextView) convertView.findViewById(R.id.flight_type);
            holder.durationText = (TextView) convertView.findViewById(R.id.plane_duration);
            holder.nextDayText = (TextView) convertView.findViewById(R.id.tplus1);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        FlightInfo flightInfo = flights.get(groupPosition);
        //按"HH:MM"计算飞行时长，小时为负时视为次日到达
        int hourFrom = Integer.parseInt(flightInfo.getDepartCity().substring(0, 2));
        int hourTo = Integer.parseInt(flightInfo.getArriveDate().substring(0, 2));
        int minFrom = Integer.parseInt(flightInfo.getDepartCity().substring(3, 5));
        int minTo = Integer.parseInt(flightInfo.getArriveDate().substring(3, 5));
        // Example: depart "22:30", arrive "01:15" gives hour 1-22 = -21 and min 15-30 = -15.
        // Borrowing makes 45 min and -22 h, and adding 24 gives 2, so the text reads 约2h45m and
        // the next-day marker shows. Both strings need two-digit hours at index 0-1 and minutes at
        // 3-4.
        int hour = hourTo - hourFrom;
        int min = minTo - minFrom;
        if (min < 0) {
            min += 60;
            hour -= 1;
        }
        if (hour < 0) {
            hour += 24;
            holder.nextDayText.setVisibility(View.VISIBLE);
        } else
            holder.nextDayText.setVisibility(View.GONE);
        // setFlags replaces every paint flag with anti-aliasing alone, so flags such as
        // strike-through left on a recycled view are cleared.
        holder.priceText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        // Every FlightInfo needs a selected seat before its group is drawn, because
        // getSelectedSeat() is dereferenced here.
        holder.priceText.setText(flightInfo.getSelectedSeat().getArrivalTime());
        holder.flightNumberText.setText(flightInfo.getFlightNo());
        holder.planeTypeText.setText(activity.getString(R.string.flight_model) + flightInfo.getDepartDate());
        holder.fromTimeText.setText(flightInfo.getDepartCity());
        holder.toTimeText.setText(flightInfo.getArriveDate());
        holder.durationText.setText("约" + hour + "h" + min + "m");
        // Only "0" means a direct flight, which hides the transfer icons and shows 直飞. Any other
        // value, including null, shows 转 and the stopover label 经停.
        if ("0".equals(flightInfo.getArriveTerminal())) {
            holder.lineRightImage.setVisibility(View.GONE);
            holder.transferText.setVisibility(View.GONE);
            holder.flightTypeText.setText("直飞");
        } else {
            holder.lineRightImage.setVisibility(View.VISIBLE);
            holder.transferText.setVisibility(View.VISIBLE);
            holder.transferText.setText("转");
            holder.flightTypeText.setText("经停");
        }
        // Availability comes from the first seat only, so the seat list must be non-empty; the
        // thresholds match those on the child pages.
        String leftWords = flightInfo.getSeatList().get(0).getSeatClass();
        if (leftWords != null) {
            if (Integer.parseInt(leftWords) >= 10)
                holder.leftTicketText.setText("余票充足");
            else
                holder.leftTicketText.setText("剩余" + leftWords + "张");
        } else {
            holder.leftTicketText.setText("余票充足");
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // This lock guards only the local copy, since the superclass keeps its own registration
        // list.
        synchronized (observers) {
            observers.add(observer);
        }
        super.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        synchronized (observers) {
            observers.remove(observer);
        }
        super.unregisterDataSetObserver(observer);
    }

    class GroupViewHolder {
        TextView priceText;
        TextView flightNumberText;
        TextView planeTypeText;
        TextView fromTimeText;
        TextView toTimeText;
        TextView leftTicketText;
        LinearLayout lineLayout;
        ImageView lineRightImage;
        TextView flightTypeText;
        TextView transferText;
        TextView durationText;
        TextView nextDayText;
    }
}
