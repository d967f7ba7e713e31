/*
 * Shows the seat chart for one check-in ticket, lets the user pick a seat and submits that pick.
 * onCreate reads the ticket from the launching intent and sends it as request 76. seatCallback
 * stores the returned columns, row names and seat map, then posts to refreshHandler, which builds
 * one view row per row name and wires the next button. Seat clicks set selectedRow and
 * selectedColumn and keep selectedViews down to one highlighted view; the next button joins them
 * and sends request 77 through submitSeat. ticketCallback saves the returned barcode image and
 * opens the result screen, and every error path fills dialogMessage and shows the shared notice
 * dialog.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvirex.jx.R;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.entity.FlightSeatBean;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.SeatTicketBean;
import com.telvirex.jx.entity.TourInfo;
import com.telvirex.jx.entity.SelectionState;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.PrefUtil;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.widgets.CustomDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

public class CheckInSeatChartActivity extends MyActivity {
	private ApplicationData appData;
	private ServiceRequestTask seatTask;
	private AnimationDrawable loadingAnimation;
	private TourInfo tourInfo;
	private MemberInfo memberInfo;
	private SeatTicketBean seatTicket;
	/**
	 * Column headers, starting with an empty first cell from loadIntentData; seatCallback appends
	 * the server's columns and inserts an empty aisle cell.
	 */
	private ArrayList<String> headerItems;
	private ArrayList<String> rowNames;
	private SelectionState seatChart;
	/**
	 * Seat entries per row, keyed by row index so that key i belongs to rowNames.get(i);
	 * buildSeatChart needs a key for every index from 0 to rowNames.size() - 1.
	 */
	private Map<Integer, ArrayList<String>> seatMap;
	private ViewGroup contentLayout;
	private TextView nextButton;
	private HashSet<String> seenSeats;
	private TextView navHint;
	private String dialogMessage;
	/**
	 * Both ids are final and set from constants, so they are compile-time constants and can serve
	 * as case labels in onCreateDialog.
	 */
	private final int loadingDialogId = 0;
	private final int noticeDialogId = 1;
	private FlightSeatBean flightSeat;
	/**
	 * Image views currently drawn as the user's seat; clearSelectedSeats repaints them and empties
	 * the list before the next pick is added.
	 */
	private ArrayList<View> selectedViews;
	/**
	 * An empty string means nothing picked yet, and bindNextButton refuses to submit while either
	 * value is empty.
	 */
	private String selectedRow="", selectedColumn="";
	private String selectedSeat;
	/**
	 * Set true when the seat taken from selectedSeat is re-picked and false when any other seat is
	 * picked.
	 */
	private boolean ownSeatSelected = true;
	private ImageView currentSeatView;
	private LinearLayout horLayout;
	private View scrollView;
	/**
	 * Builds the seat chart and wires the next button when the seat callback posts a message.
	 * buildSeatChart must run before bindNextButton, and both need findViews to have found the
	 * views.
	 */
	Handler refreshHandler = new Handler() {
		// The message's what value and contents are ignored, so any message triggers a full build.
		@Override
		public void dispatchMessage(Message msg) {
			buildSeatChart();
			bindNextButton();
			super.dispatchMessage(msg);
		}
	};
	
	DataCallback seatCallback=new DataCallback(){
		@Override
		public void accept(String errorMessage) {
			// Replies that arrive once the activity is finishing are dropped, so no dialog is
			// shown on a closing screen.
			if (!isFinishing()) {
				removeDialog(loadingDialogId);
				// onCreateDialog reads dialogMessage when it builds the notice dialog, so it must
				// be set before showDialog.
				dialogMessage = errorMessage;
				showDialog(noticeDialogId);
			}
		}

		@Override
		public void accept(Object result) {
			if (!isFinishing()) {
				removeDialog(loadingDialogId);
				seatChart = (SelectionState) result;
				seatMap = seatChart.getSeatMap();
				// Worked example: with columns A, B, C, J, K, L the list is ["", A, B, C, J, K,
				// L], length 7, and 7 / 2 + 1 = 4, so the aisle cell goes in at index 4, between C
				// and J.
				headerItems.addAll(seatChart.getColumns());
				int length = headerItems.size();
				headerItems.add(length / 2 + 1, ""); // 添加过道
				rowNames = seatChart.getRowNames();
				// The build goes through refreshHandler, which runs on the thread that created
				// this activity, rather than being called here directly.
				refreshHandler.sendEmptyMessage(0);
			}
		}

		@Override
		public void accept(int errorResourceId) {
			if(!isFinishing())
			{
				removeDialog(loadingDialogId);
				// The resource id passed in is not used; every failure of this kind shows the same
				// generic connection message.
				dialogMessage = getString(R.string.connect_abnormal_all);
				showDialog(noticeDialogId);
			}
		}
	};
	
	DataCallback ticketCallback=new DataCallback(){
		@Override
		public void accept(String errorMessage) {
			if (!isFinishing()) {
				removeDialog(loadingDialogId);
				dialogMessage = errorMessage;
				showDialog(noticeDialogId);
			}
		}

		@Override
		public void accept(Object result) {
			if (!isFinishing()) {
				removeDialog(loadingDialogId);
				SeatTicketBean seatTicketb = (SeatTicketBean) result;
				// A null result counts as a failed check-in and only shows a failure toast; no
				// image is saved and no screen is opened.
				if (seatTicketb == null) {
					Toast.makeText(CheckInSeatChartActivity.this, "值机失败",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(CheckInSeatChartActivity.this,
							"值机成功，二维码已保存在本地相册目录。",
							Toast.LENGTH_SHORT).show();

					// The image file name joins the PNR with the fuel value, for example PNR
					// "AB12" and fuel "5" give "AB125.jpg".
					FileStore.saveImage(CheckInSeatChartActivity.this,
							seatTicketb.getBarcode(),
							seatTicketb.getQuantity(), seatTicket.getPnr()
									+ seatTicketb.getFuel() + ".jpg");

					Intent i = new Intent(
							"telvirex.jx.intent.action.CHECK_REDULT");
					i.putExtra("seat", seatTicketb);
					i.putExtra("bnum", seatTicket.getTicketStatus());
					// Worked example: a seat class of "0930" becomes "09:30"; a value shorter than
					// four characters throws StringIndexOutOfBoundsException here.
					i.putExtra(
							"btime",
							seatTicket.getSeatClass().substring(0, 2) + ":"
									+ seatTicket.getSeatClass().substring(2, 4));
					i.putExtra("ectCode", seatTicket.getPnr());
					i.putExtra("ftb", tourInfo);
					startActivity(i);
				}
			}
		}

		@Override
		public void accept(int errorResourceId) {
			if(!isFinishing())
			{
				removeDialog(loadingDialogId);
				dialogMessage = getString(R.string.connect_abnormal_all);
				showDialog(noticeDialogId);
			}
		}
	};
	/**
	 * Repaints every highlighted view as selectable, including the user's own seat, so at most the
	 * view added next stays highlighted. selectedViews is created in buildSeatChart, so this only
	 * works after the chart is built.
	 */
	private void clearSelectedSeats() {
		for (int i = 0; i < selectedViews.size(); i++) {
			((ImageView) selectedViews.get(i))
					.setImageResource(R.drawable.seat_selectable);
		}
		selectedViews.clear();
	}
	/**
	 * Copies the ticket's fields from seatTicket into flightSeat, puts chooseSeat in as the
	 * selected seat, and sends it as request 77 with ticketCallback. seatTask is replaced here, so
	 * cancelling the loading dialog now cancels this submission rather than the chart request.
	 */
	public void submitSeat(String chooseSeat) {
		flightSeat.setInsurance(seatTicket.getInsurance());
		flightSeat.setFuel(seatTicket.getFuel());
		flightSeat.setPrintUrl(seatTicket.getPrintUrl());
		flightSeat.setSeatType("2");
		flightSeat.setFareBasis(seatTicket.getFareBasis());
		flightSeat.setRefundFlag(seatTicket.getRefundFlag());
		flightSeat.setPnr(seatTicket.getPnr());
		flightSeat.setRemark("");
		flightSeat.setSelectedSeat(chooseSeat);
		flightSeat.setArriveTime(seatTicket.getArriveTime());
		flightSeat.setPassengerName(seatTicket.getPassengerName());
		flightSeat.setTax(seatTicket.getTax());
		flightSeat.setCheckStatus("0");
		flightSeat.setSeatNo(seatTicket.getSeatNo());
		flightSeat.setBaggage(seatTicket.getBaggage());
		flightSeat.setMeal(seatTicket.getMeal());
		// The phone number comes from PrefUtil, not from the ticket.
		flightSeat.setPhoneNum(PrefUtil.getPhoneNum(this));
		flightSeat.setTicketStatus(seatTicket.getTicketStatus());
		seatTask = new ServiceRequestTask();
		seatTask.execute(this, flightSeat, ticketCallback, 77);
		this.showDialog(loadingDialogId);
	}

	/**
	 * Must run before requestSeatChart, which sends seatTicket.
	 */
	public void loadIntentData() {
		appData = (ApplicationData) getApplicationContext();
		memberInfo = appData.getMemberInfo();
		// The launching intent must carry "stb"; without it seatTicket is null and the next lines
		// fail.
		seatTicket = getIntent().getParcelableExtra("stb");
		tourInfo = (TourInfo) getIntent().getParcelableExtra("ftb");
		// The own-seat click handlers read the first two characters of this value as the row and
		// the third as the column, so it must be at least three characters long.
		selectedSeat=seatTicket.getArriveCity();
		seenSeats=new HashSet<String>();
		headerItems=new ArrayList<String>();
		// The empty first header cell is counted by the aisle index computed in seatCallback.
		headerItems.add("");
		flightSeat = new FlightSeatBean();
	}

	public void requestSeatChart() {
		seatTask = new ServiceRequestTask();
		seatTask.execute(this, seatTicket, seatCallback, 76);
		this.showDialog(loadingDialogId);
	}

	/**
	 * Finds the views used later by buildSeatChart and bindNextButton, so it must run before the seat
	 * reply arrives.
	 */
	public void findViews() {
		contentLayout = (ViewGroup) findViewById(R.id.content_layout);
		nextButton = (TextView) findViewById(R.id.next_way_btn);
		navHint = (TextView) findViewById(R.id.nav_hint);
		horLayout = (LinearLayout) findViewById(R.id.hor_layout);
		scrollView = findViewById(R.id.scrollview);
	}

	/**
	 * Builds one inflated row per row name, with the row name in the middle text view and six
	 * image slots around it. Each "seat:status" entry goes to a slot by the seat's last letter: A,
	 * B and C on one side, J, K and L on the other. A slot matching the current pick is drawn as
	 * the user's seat, "*" becomes a clickable free seat, "." becomes a blocked seat, and any
	 * other status leaves the slot as inflated. Rows are appended to contentLayout in rowNames
	 * order.
	 */
	public void buildSeatChart() {
		scrollView.setVisibility(View.VISIBLE);
		horLayout.setVisibility(View.VISIBLE);
		selectedViews = new ArrayList<View>();
		ArrayList<ArrayList<String>> data = new ArrayList<ArrayList<String>>();
		for (int i = 0; i < rowNames.size(); i++) {
			LinearLayout item = (LinearLayout) getLayoutInflater().inflate(
					R.layout.select_seat_row_item, null);

			final ImageView chartOne = (ImageView) item
					.findViewById(R.id.chart_one);
			final ImageView chartSecond = (ImageView) item
					.findViewById(R.id.chart_second);
			final ImageView chartThird = (ImageView) item
					.findViewById(R.id.chart_third);
			final TextView chartFour = (TextView) item
					.findViewById(R.id.chart_four);
			final ImageView chartFive = (ImageView) item
					.findViewById(R.id.chart_five);
			final ImageView chartSix = (ImageView) item
					.findViewById(R.id.chart_six);
			final ImageView chartSeven = (ImageView) item
					.findViewById(R.id.chart_seven);
			chartFour.setText(rowNames.get(i));
			// A row index with no map entry gives null here, and the loop below then throws
			// NullPointerException.
			ArrayList<String> rowItem = seatMap.get(i);

			for (int j = 1; j < headerItems.size(); j++) {
				for (int k = 0; k < rowItem.size(); k++) {
					// 每项格式为 座位号:状态，"*" 可选，"." 不可选
					final String currentSeat = rowItem.get(k).substring(0,
							rowItem.get(k).indexOf(":"));
					String currentStatus=rowItem.get(k)
					.substring(rowItem.get(k).indexOf(":") + 1,
							rowItem.get(k).length());
					// The seat's last character chooses the slot; letters other than A, B, C, J, K
					// and L fall to default and are not drawn.
					switch (currentSeat.charAt(currentSeat.length() - 1)) {
					case 'A':
						currentSeatView = chartOne;
						// selectedColumn starts empty and never equals "A", so this branch is not
						// taken on the first build; it only applies when the chart is built again
						// after a pick.
						if(selectedRow.equals(rowNames.get(i))&&selectedColumn.equals("A")){
							chartOne.setImageResource(R.drawable.seat_yours);
							navHint.setText("您已选择" + selectedSeat);
							selectedViews.add(chartOne);
							chartOne.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// Example: a selectedSeat of "12A" gives row "12" here and
									// column "A" below. The row is taken from selectedSeat, not
									// from this slot's seat id.
									selectedRow=selectedSeat.substring(0,2);
									clearSelectedSeats();
									chartOne
											.setImageResource(R.drawable.seat_yours);
									selectedViews.add(chartOne);
									selectedColumn=selectedSeat.substring(2,3);
									navHint.setText("您已选择" + selectedSeat);
									ownSeatSelected=true;
								}
							});
						}else if(currentStatus.equals("*")){
							// A free seat is drawn as selectable and gets a listener that makes it
							// the only pick.
							chartOne
									.setImageResource(R.drawable.seat_selectable);
							chartOne.setClickable(true);
							chartOne.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									selectedColumn="A";
									// The row is the seat id without its last letter, so "23A"
									// gives "23" and "105A" gives "105".
									selectedRow=(String) currentSeat.subSequence(0, currentSeat.length()-1);
									// Clearing before adding keeps selectedViews down to this one
									// view, and the previously picked view goes back to the
									// selectable image.
									clearSelectedSeats();
									chartOne
											.setImageResource(R.drawable.seat_yours);
									selectedViews.add(chartOne);
									navHint.setText("您已选择" + selectedRow+"A");
									ownSeatSelected=false;
								}
							});
						}else if(currentStatus.equals(".")){
							chartOne
							.setImageResource(R.drawable.seat_unselectable);
							chartOne.setClickable(false);
						}
						break;
					// The B, C, J, K and L cases repeat case A, each with its own slot and column
					// letter.
					case 'B':
						currentSeatView = chartSecond;
						if(selectedRow.equals(rowNames.get(i))&&selectedColumn.equals("B")){
							chartSecond
									.setImageResource(R.drawable.seat_yours);
							navHint.setText("您已选择" + selectedSeat);
							selectedViews.add(chartSecond);
							chartSecond.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									selectedRow=selectedSeat.substring(0,2);
									clearSelectedSeats();
									chartSecond
											.setImageResource(R.drawable.seat_yours);
									selectedViews.add(chartSecond);
									selectedColumn=selectedSeat.substring(2,3);
									navHint.setText("您已选择" + selectedSeat);
									ownSeatSelected=true;
								}
							});
						}else if(currentStatus.equals("*")){
							chartSecond
									.setImageResource(R.drawable.seat_selectable);
							chartSecond.setClickable(true);
							chartSecond.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									selectedColumn="B";
									selectedRow=(String) currentSeat.subSequence(0, currentSeat.length()-1);
									clearSelectedSeats();
									chartSecond
											.setImageResource(R.drawable.seat_yours);
									selectedViews.add(chartSecond);
									navHint.setText("您已选择" + selectedRow+"B");
									ownSeatSelected=false;
								}
							});
						}else if(currentStatus.equals(".")){
							chartSecond
							.setImageResource(R.drawable.seat_unselectable);
							chartSecond.setClickable(false);
						}
						break;
					case 'C':
						currentSeatView = chartThird;
						if(selectedRow.equals(rowNames.get(i))&&selectedColumn.equals("C")){
							chartThird
									.setImageResource(R.drawable.seat_yours);
							navHint.setText("您已选择" + selectedSeat);
							selectedViews.add(chartThird);
							chartThird.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									selectedRow=selectedSeat.substring(0,2);
									clearSelectedSeats();
									chartThird
											.setImageResource(R.drawable.seat_yours);
									selectedViews.add(chartThird);
									selectedColumn=selectedSeat.substring(2,3);
									navHint.setText("您已选择" + selectedSeat);
									ownSeatSelected=true;
								}
							});
						}else if(currentStatus.equals("*")){
							chartThird
									.setImageResource(R.drawable.seat_selectable);
							chartThird.setClickable(true);
							chartThird.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									selectedColumn="C";	
									selectedRow=(String) currentSeat.subSequence(0, currentSeat.length()-1);
									clearSelectedSeats();
									chartThird
											.setImageResource(R.drawable.seat_yours);
									selectedViews.add(chartThird);
									navHint.setText("您已选择" + selectedRow+"C");
									ownSeatSelected=false;
								}
							});
						}else if(currentStatus.equals(".")){
							chartThird
							.setImageResource(R.drawable.seat_unselectable);
							chartThird.setClickable(false);
						}
						break;
					case 'J':
						currentSeatView = chartFive;
						if(selectedRow.equals(rowNames.get(i))&&selectedColumn.equals("J")){
							chartFive
									.setImageResource(R.drawable.seat_yours);
							navHint.setText("您已选择" + selectedSeat);
							selectedViews.add(chartFive);
							chartFive.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									selectedRow=selectedSeat.substring(0,2);
									clearSelectedSeats();
									chartFive
											.setImageResource(R.drawable.seat_yours);
									selectedViews.add(chartFive);
									selectedColumn=selectedSeat.substring(2,3);
									navHint.setText("您已选择" + selectedSeat);
									ownSeatSelected=true;
								}
							});
						}else if(currentStatus.equals("*")){
							chartFive
									.setImageResource(R.drawable.seat_selectable);
							chartFive.setClickable(true);
							chartFive.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									selectedColumn="J";
									selectedRow=(String) currentSeat.subSequence(0, currentSeat.length()-1);
									clearSelectedSeats();
									chartFive
											.setImageResource(R.drawable.seat_yours);
									selectedViews.add(chartFive);
									navHint.setText("您已选择" + selectedRow+"J");
									ownSeatSelected=false;
								}
							});
						}else if(currentStatus.equals(".")){
							chartFive
							.setImageResource(R.drawable.seat_unselectable);
							chartFive.setClickable(false);
						}
						break;
					case 'K':
						currentSeatView = chartSix;
						if(selectedRow.equals(rowNames.get(i))&&selectedColumn.equals("K")){
							chartSix
									.setImageResource(R.drawable.seat_yours);
							navHint.setText("您已选择" + selectedSeat);
							selectedViews.add(chartSix);
							chartSix.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									selectedRow=selectedSeat.substring(0,2);
									clearSelectedSeats();
									chartSix
											.setImageResource(R.drawable.seat_yours);
									selectedViews.add(chartSix);
									selectedColumn=selectedSeat.substring(2,3);
									navHint.setText("您已选择" + selectedSeat);
									ownSeatSelected=true;
								}
							});
						}else if(currentStatus.equals("*")){
							chartSix
									.setImageResource(R.drawable.seat_selectable);
							chartSix.setClickable(true);
							chartSix.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									selectedColumn="K";
									selectedRow=(String) currentSeat.subSequence(0, currentSeat.length()-1);
									clearSelectedSeats();
									chartSix
											.setImageResource(R.drawable.seat_yours);
									selectedViews.add(chartSix);
									navHint.setText("您已选择" + selectedRow+"K");
									ownSeatSelected=false;
								}
							});
						}else if(currentStatus.equals(".")){
							chartSix
							.setImageResource(R.drawable.seat_unselectable);
							chartSix.setClickable(false);
						}
						break;
					case 'L':
						currentSeatView = chartSeven;
						if(selectedRow.equals(rowNames.get(i))&&selectedColumn.equals("L")){
							chartSeven
									.setImageResource(R.drawable.seat_yours);
							navHint.setText("您已选择" + selectedSeat);
							selectedViews.add(chartSeven);
							// currentSeatView was just set to chartSeven, so this listener goes on
							// the same view as in the other cases.
							currentSeatView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									selectedRow=selectedSeat.substring(0,2);
									clearSelectedSeats();
									chartSeven
											.setImageResource(R.drawable.seat_yours);
									selectedViews.add(chartSeven);
									selectedColumn=selectedSeat.substring(2,3);
									navHint.setText("您已选择" + selectedSeat);
									ownSeatSelected=true;
								}
							});
						}else if(currentStatus.equals("*")){
							chartSeven
									.setImageResource(R.drawable.seat_selectable);
							chartSeven.setClickable(true);
							chartSeven.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									selectedColumn="L";
									clearSelectedSeats();
									chartSeven
											.setImageResource(R.drawable.seat_yours);
									// The row is set after clearing here, unlike the other cases;
									// the order does not matter because clearSelectedSeats does
									// not read selectedRow.
									selectedRow=(String) currentSeat.subSequence(0, currentSeat.length()-1);
									selectedViews.add(chartSeven);
									navHint.setText("您已选择" + selectedRow+"L");
									ownSeatSelected=false;
								}
							});
						}else if(currentStatus.equals(".")){
							chartSeven
							.setImageResource(R.drawable.seat_unselectable);
							chartSeven.setClickable(false);
						}
						break;
					// Entries whose letter has no slot are skipped without error.
					default:
						break;
					}
				}
			}
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Every row gets a top margin of 30 pixels, and only the last row also gets a bottom
			// margin, so it does not sit flush against the end of the list.
			lp.topMargin = 30;
			if (i == rowNames.size() - 1) {
				lp.bottomMargin = 30;
			}
			contentLayout.addView(item, lp);
		}
	}

	public void bindNextButton() {
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A seat is submitted only when both row and column are non-empty; otherwise
				// either branch shows the same toast asking the user to choose a seat.
				if (!"".equals(selectedRow) ) {
					if (!"".equals(selectedColumn) ) {
						final String chooseSeat = selectedRow
								+ selectedColumn;
						// The joined value is trimmed before it is sent, so surrounding spaces in
						// the row or column are not submitted.
						submitSeat(chooseSeat.trim());
					} else {
						Toast.makeText(CheckInSeatChartActivity.this, "请选择座位",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(CheckInSeatChartActivity.this, "请选择座位",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.oneway_seat);
		setTitleText("在线选座");
		loadIntentData();
		findViews();
		// The request is sent last, after loadIntentData has set seatTicket and findViews has
		// found the views the reply will fill.
		requestSeatChart();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Unknown ids fall to the base class below, so null is only returned if the base class
		// returns it.
		Dialog dialog = null;
		switch (id) {

		case loadingDialogId:
			View view = LayoutInflater.from(this).inflate(R.layout.loding_wait,
					null);
			ImageView animImage = (ImageView) view.findViewById(R.id.animImg);
			loadingAnimation = (AnimationDrawable) animImage.getBackground();
			// Starting the animation is posted so it runs once the view is attached; started
			// earlier, an AnimationDrawable may not run.
			animImage.post(new Runnable() {
				@Override
				public void run() {
					loadingAnimation.start();
				}
			});
			dialog = new Dialog(this, R.style.dialog);
			dialog.setContentView(view);
			dialog.setCancelable(true);
			// Back or an outside tap cancels whichever request last set seatTask, either the chart
			// request or the seat submission. The isCancelled check makes a second cancel do
			// nothing.
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					if (!seatTask.isCancelled()) {
						seatTask.cancel(true);
						loadingAnimation.stop();
						removeDialog(loadingDialogId);
					}
				}
			});
			break;
		case noticeDialogId:
			dialog = new CustomDialog.Builder(CheckInSeatChartActivity.this)
					.setTitle(R.string.software_notice)
					.setMessage(dialogMessage)
					.setPositiveButton(R.string.software_enter,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// Dialogs shown by id are cached, so removing this one makes
									// the next showDialog rebuild it with the current
									// dialogMessage instead of the first message.
									removeDialog(noticeDialogId);
									dialogMessage = "";
								}
							}).create();
			break;
		default:
			// Any other id is left to the base activity.
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}
}
