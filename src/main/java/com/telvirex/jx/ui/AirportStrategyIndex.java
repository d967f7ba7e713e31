/*
 * Airport guide screen that lists the aircraft stored by FileStore. Tapping the traffic text opens
 * the airport transport page through an intent action, with the page address as the "url" extra.
 * onCreate loads the data and finds the views before setting the adapter and listener, since both
 * read those fields.
 */
package com.telvirex.jx.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.adapter.AirCraftAdapter;
import com.telvirex.jx.entity.AirCraft;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.FileStore;

import java.util.ArrayList;

//机场攻略
public class AirportStrategyIndex extends MyActivity implements
        View.OnClickListener {
    private TextView trafficText;
    private ListView planeListView;
    private ArrayList<AirCraft> airCrafts;
    private String url = "";
    private ApplicationData appData;
    private AirCraftAdapter adapter;

    public void loadAirCraftsAndUrl() {
        appData = (ApplicationData) getApplicationContext();
        airCrafts = FileStore
                .loadAirCrafts(AirportStrategyIndex.this);

        String[] serverUrl = appData.getServerUrl().split("\\/");
        int count = serverUrl.length;
        String tempUrl = "";
        count--;
        for (int i = 0; i < count; i++) {
            tempUrl += serverUrl[i] + "/";
        }

        url += tempUrl + "webview/airporttransportation/list.jsp";
    }

    public void findViews() {
        trafficText = (TextView) findViewById(R.id.trafficText);
        planeListView = (ListView) findViewById(R.id.airPlane_ListView);
    }

    public void setupPlaneList() {

        adapter = new AirCraftAdapter(
                AirportStrategyIndex.this, airCrafts);
        planeListView.setAdapter(adapter);

    }

    public void bindListeners() {
        trafficText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Starts the activity registered for this action string; AirportTransportWebView loads
        // whatever it receives under the "url" key.
        if (v == trafficText) {
            Intent airport = new Intent(
                    "telvirex.jx.intent.action.AIRPORT_TRAFFIC_ACTIVITY");
            airport.putExtra("url", url);
            startActivity(airport);
        }
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.airport_strategy);
        setTitleText("机场攻略");
        loadAirCraftsAndUrl();
        findViews();
        setupPlaneList();
        bindListeners();
    }

}
