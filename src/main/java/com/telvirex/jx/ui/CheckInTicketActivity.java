/*
 * Lists the tickets passed in by the caller and starts a check-in query for the row the user taps.
 * loadIntentData reads two parallel lists, queryFlightTickets and tourInfos, and both are read at
 * the same selectedIndex: the tapped tourInfos row takes its ticket number from
 * queryFlightTickets. The query runs in a ServiceRequestTask while dialog 2 shows a loading
 * animation. resultListener then either toasts a message or fills the returned SeatTicketBean from
 * the selected TourInfo and the intent extras and opens the passenger info screen. Errors show in
 * alert dialog 1, whose text comes from dialogMessage.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.telvirex.jx.R;
import com.telvirex.jx.adapter.TicketAdapter;
import com.telvirex.jx.entity.QueryFlightTicketBean;
import com.telvirex.jx.entity.SeatTicketBean;
import com.telvirex.jx.entity.TourInfo;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.widgets.CustomDialog;

import java.util.ArrayList;

public class CheckInTicketActivity extends MyActivity {

  // 查询请求任务
  private ServiceRequestTask queryTask;

  private TicketAdapter tourAdapter;
  /**
   * Parallel to tourInfos: the entry at a tapped row's index supplies that row's ticket number, so
   * both lists need the same order and this one must be at least as long.
   */
  private ArrayList<QueryFlightTicketBean> queryFlightTickets;
  private ArrayList<TourInfo> tourInfos;
  private ListView airwayListView;
  private AnimationDrawable loadingAnimation;
  private String dialogMessage;
  /**
   * Row of tourInfos last tapped; set by the click handler before startCheckIn and read again in
   * resultListener to pick the TourInfo that fills the reply.
   */
  private int selectedIndex;
  private SeatTicketBean seatTicket;
  private String certId;
  private String certType;
  private String mobile;

  /**
   * Copies the ticket number into info, which is the TourInfo object held in tourInfos, so the
   * list entry itself changes; then sends it through a fresh task and shows the waiting overlay.
   */
  private void startCheckIn(TourInfo info) {
    queryTask = new ServiceRequestTask();
    info.setTicketNo(queryFlightTickets.get(selectedIndex).getTicketNo());
    queryTask.execute(this, info, resultListener, 78);
    showDialog(2);
  }

  /**
   * 值机查询的回调
   */
  DataCallback resultListener = new DataCallback() {
    // Does nothing once the activity is finishing, so no dialog or screen is opened from a closing
    // activity.
    public void onSuccess(Object t) {
      if (!isFinishing()) {
        removeDialog(2);
        seatTicket = (SeatTicketBean) t;
        // When contact equals "1", only the channel text is toasted and no screen opens; otherwise
        // the reply is filled out and passed on.
        if (seatTicket.getContact().equals("1")) {
          Toast.makeText(CheckInTicketActivity.this,
              seatTicket.getChannel(), Toast.LENGTH_SHORT).show();
        } else {
          seatTicket.setInsurance(tourInfos.get(selectedIndex).getInsurance());
          seatTicket.setFuel(tourInfos.get(selectedIndex).getFuelPrefix()
              + tourInfos.get(selectedIndex).getFuelSuffix());
          seatTicket.setFareBasis(tourInfos.get(selectedIndex).getFareBasis());

          seatTicket.setRefundFlag(tourInfos.get(selectedIndex).getRefundFlag());
          // certId and certType from the starting intent are stored in the printUrl and cabinCode
          // fields of the bean.
          seatTicket.setPrintUrl(certId);
          seatTicket.setCabinCode(certType);
          // This ticket number is the one startCheckIn copied in from queryFlightTickets.
          seatTicket.setPnr(tourInfos.get(selectedIndex).getTicketNo());
          Intent i = new Intent(
              "telvirex.jx.intent.action.PSR_PASSENGER_INFO_ACTIVITY");
          i.putExtra("stb", seatTicket);
          // The row's status is passed as "type"; the click handler has already kept out rows
          // whose status is "CLOSE".
          i.putExtra("type",tourInfos.get(selectedIndex).getStatus());
          i.putExtra("ftb",tourInfos.get(selectedIndex));
          startActivity(i);
        }
      }
    }

    public void onConnectError(int progress) {
      if (!isFinishing()) {
        removeDialog(2);
        dialogMessage = getString(R.string.connect_abnormal_all);
        // removeDialog(1) drops any cached alert, so showDialog(1) has onCreateDialog build a new
        // one with the current dialogMessage instead of showing old text.
        removeDialog(1);
        showDialog(1);
      }
    }

    public void onFailure(String error) {
      if (!isFinishing()) {
        removeDialog(2);
        dialogMessage = error;
        removeDialog(1);
        showDialog(1);
      }
    }
  };

  /**
   * 
   * loadIntentData:(读取传入的参数). <br/>
   */
  private void loadIntentData() {

    // Both lists come from the caller and must be present: tourInfos backs the adapter and the
    // click handler, and queryFlightTickets is indexed the same way.
    queryFlightTickets = getIntent().getParcelableArrayListExtra("stbs");
    tourInfos = getIntent().getParcelableArrayListExtra("tourInfos");
    certId = getIntent().getStringExtra("certId");
    certType = getIntent().getStringExtra("certType");
    mobile = getIntent().getStringExtra("mobile");

  }

  // 注册控件
  private void setupTicketList() {
    // 设置适配器
    tourAdapter = new TicketAdapter(this, tourInfos);
    airwayListView = (ListView) findViewById(R.id.airway);
    airwayListView.setAdapter(tourAdapter);
    airwayListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
          long arg3) {
        // Status must be non-null. A "CLOSE" row only shows a toast; any other row records its
        // position and starts the query.
        if (tourInfos.get(arg2).getStatus().equals("CLOSE")) {
          Toast.makeText(CheckInTicketActivity.this, "该机票不可办理值机",
              Toast.LENGTH_SHORT).show();
        } else {
          selectedIndex = arg2;
          startCheckIn(tourInfos.get(arg2));
        }
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    inflateLayout(R.layout.query_ticket_list);
    setTitleText("办理乘机");
    // This must run before setupTicketList, which hands tourInfos to the adapter.
    loadIntentData();
    setupTicketList();
  }

  /**
   * Runs on the first showDialog for an id and again after removeDialog discards it: 2 is the
   * cancelable loading overlay, 1 the alert.
   */
  protected Dialog onCreateDialog(int id) {
    Dialog dialog;
    switch (id) {
      // 表示等待查询层
        case 2:
          LayoutInflater factory = LayoutInflater.from(this);
          View view = factory.inflate(R.layout.loding_wait, null);
          ImageView animImage = (ImageView) view.findViewById(R.id.animImg);
          loadingAnimation = (AnimationDrawable) animImage.getBackground();
          // Starting is posted to the view's queue so the animation begins after the dialog's view
          // is set up rather than during inflation.
          animImage.post(new Runnable() {
            @Override
            public void run() {
              loadingAnimation.start();
            }
          });
          dialog = new Dialog(this, R.style.dialog);
          dialog.setContentView(view);
          dialog.setCancelable(true);
          dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
              // Back press cancels the running query, stops the animation and discards the dialog
              // so the next query builds a new one.
              if (!queryTask.isCancelled()) {
                queryTask.cancel(true);
                loadingAnimation.stop();
                removeDialog(2);
              }
            }
          });
          break;
        // 表示警告窗口
        case 1:
          // The message is fixed at build time; the button removes the dialog so the next
          // showDialog(1) rebuilds it with new text.
          dialog = (new CustomDialog.Builder(this))
              .setTitle(R.string.software_notice).setMessage(dialogMessage)
              .setPositiveButton(R.string.software_enter,
                  new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                      removeDialog(1);
                    }
                  })
                  .create();
          break;
        default:
          dialog = super.onCreateDialog(id);
          break;
    }
    return dialog;
  }

}
