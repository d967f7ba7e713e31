/*
 * Binds TourInfo check-in flights into rows and reuses inflated rows through a holder in the tag.
 * Each bind joins the airline code to the flight number and turns the first four characters of the
 * departure time into a clock string. It also maps the city names to codes through a city list
 * loaded from FileStore, writes the flight date with dots and picks a status label. Every string
 * field is read with substring or equals, so a null or too-short value throws during the bind.
 */
package com.telvirex.jx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.entity.AirCityInfo;
import com.telvirex.jx.entity.TourInfo;
import com.telvirex.jx.utils.FileStore;

import java.util.ArrayList;

/**
 * 值机航班的Adapter
 */
public class TicketAdapter extends BaseAdapter {
    private ArrayList<TourInfo> tours;
    private Context context;

    public TicketAdapter(Context context, ArrayList<TourInfo> tours) {
        this.context = context;
        this.tours = tours;
    }

    @Override
    public int getCount() {
        return tours.size();
    }

    @Override
    public Object getItem(int i) {
        return tours.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        TicketViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.query_seat_ticket_item, null);
            holder = new TicketViewHolder();
            holder.flightNum = (TextView) view.findViewById(R.id.psr_flight_num);
            holder.flightSeat = (TextView) view.findViewById(R.id.psr_flight_seat);
            holder.fromCity = (TextView) view.findViewById(R.id.psr_flight_fCity);
            holder.toCity = (TextView) view.findViewById(R.id.psr_flight_tCity);
            holder.flightDate = (TextView) view.findViewById(R.id.psr_flight_date);
            holder.status = (TextView) view.findViewById(R.id.status);
            holder.container = view.findViewById(R.id.llt);
            holder.flightModel = (TextView) view.findViewById(R.id.flight_model);
            holder.fromTime = (TextView) view.findViewById(R.id.from_time);
            holder.toTime = (TextView) view.findViewById(R.id.to_time);
            holder.status = (TextView) view.findViewById(R.id.status);
            view.setTag(holder);
        } else {
            holder = (TicketViewHolder) view.getTag();
        }
        TourInfo tour = tours.get(i);
        // The two parts are joined with no separator, so code "AB" and number "123" show "AB123".
        holder.flightNum.setText(tour.getAirlineCode() + tour.getFlightNumber());
        holder.flightSeat.setText(tour.getCabin() + "\u8231");
        // The first four characters are read as hhmm, so "0930" shows "09:30". Fewer than four
        // characters throws StringIndexOutOfBoundsException.
        holder.fromTime.setText(tour.getDepartureTime().substring(0, 2)
                + ":" + tour.getDepartureTime().substring(2, 4));
        // The city list is loaded from FileStore on every bind. Each entry whose name equals the
        // from or to city sets the code, and a later match overwrites an earlier one. If nothing
        // matches, the views are left empty.
        ArrayList<AirCityInfo> airCityLists = FileStore
                .loadAirCities(context);
        // Clearing first matters for recycled rows, which would otherwise keep the previous
        // flight's codes.
        holder.fromCity.setText("");
        holder.toCity.setText("");
        // The loop never stops early and compares every entry against both names. An entry with a
        // null city name throws NullPointerException.
        for (int j = 0; j < airCityLists.size(); j++) {
            if (airCityLists.get(j).getCityName().equals(tour.getFromCity())) {
                holder.fromCity.setText(airCityLists.get(j).getCityCode());
            }
            if (airCityLists.get(j).getCityName().equals(tour.getToCity())) {
                holder.toCity.setText(airCityLists.get(j).getCityCode());
            }
        }
        // The date is read as characters 0–4, 4–6 and 6–8, so "abcdefgh" shows "abcd.ef.gh". A
        // shorter string throws StringIndexOutOfBoundsException.
        String tem = tour.getFlightDate();
        holder.flightDate.setText(tem.substring(0, 4) + "."
                + tem.substring(4, 6) + "." + tem.substring(6, 8));
        // Only these three exact status strings set a label and colour. Any other status clears
        // the label, and a null status throws NullPointerException.
        if (tour.getStatus().equals("OPEN FOR USE")) {
            holder.status.setText("\u53ef\u529e\u7406");
            holder.status.setTextColor(context.getResources().getColor(R.color.text_orange));
        } else if (tour.getStatus().equals("CLOSE")) {
            holder.status.setText("\u4e0d\u53ef\u529e\u7406");
            holder.status.setTextColor(context.getResources().getColor(R.color.text_orange));
        } else if (tour.getStatus().equals("CHECKED IN")) {
            holder.status.setText("\u5df2\u529e\u7406");
            holder.status.setTextColor(context.getResources().getColor(R.color.text_orange));
        } else {
            // This branch sets no colour, so a recycled row keeps the colour it last had.
            holder.status.setText("");
        }

        return view;
    }

    /**
     * Holds the row views found once per inflated row.
     */
    class TicketViewHolder {
        TextView flightNum;
        TextView flightSeat;
        TextView fromCity;
        TextView toCity;
        TextView flightDate;
        TextView status;
        View    container;
        TextView flightModel;
        TextView fromTime;
        TextView toTime;

    }
}
