/*
 * Shows the member's notices in a list, taken from the intent or, failing that, from FileStore,
 * and handed to TripMessageAdapter. showMessages then shows either the list or an empty view.
 * Showing a non-empty list also rewrites each notice's end time to "1" and saves the list back to
 * FileStore.
 */
package com.telvirex.jx.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.adapter.TripMessageAdapter;
import com.telvirex.jx.entity.NoticeInfo;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.FileStore;

import java.util.ArrayList;

public class MessageListActivity extends MyActivity {

    private ListView messageList;
    private TextView emptyView;
    private ArrayList<NoticeInfo> messages;
    private TripMessageAdapter messageAdapter;
    private ApplicationData appData;

    private void findViewsAndSetAdapter() {
        messageList = (ListView) findViewById(R.id.message_list);
        emptyView = (TextView) findViewById(R.id.empty_view);
        // The adapter gets the same list object that showMessages later changes, so messages must
        // already be loaded here.
        messageAdapter = new TripMessageAdapter(getApplicationContext(), messages);
        messageList.setAdapter(messageAdapter);
    }

    /**
     * Must run before findViewsAndSetAdapter, which hands messages to the adapter. A list passed in the intent
     * takes precedence; otherwise the stored notices are loaded.
     */
    private void loadMessages(){
        appData = (ApplicationData)getApplicationContext();
        messages = getIntent().getParcelableArrayListExtra("messageList");
        if(messages == null){
            messages = FileStore.loadNotices(getApplicationContext());
        }
    }

    private void showMessages(){
        // A null or empty list shows only the empty view and saves nothing.
        if(messages!=null && messages.size()>0){
            emptyView.setVisibility(View.GONE);
            messageList.setVisibility(View.VISIBLE);
            for(int i=0;i<messages.size();i++){
                // Every notice's end time becomes "1" before the whole list is written back.
                messages.get(i).setEndTime("1");
            }
            FileStore.saveNotices(MessageListActivity.this, messages);
        }else{
            emptyView.setVisibility(View.VISIBLE);
            messageList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.activity_message);
        this.setTitleText("我的消息");
        loadMessages();
        findViewsAndSetAdapter();
        showMessages();
    }
}
