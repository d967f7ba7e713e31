/*
 * Shows the flights passed in by the query screen as a list and, when one is tapped, sends a new
 * dynamic query for that flight on the list's date. The tapped entry is kept in selectedFlight.
 * querySelectedFlight fills the shared queryBean and starts a ServiceRequestTask, and callback
 * matches the returned entries against selectedFlight before opening the detail screen. The
 * loading dialog is shown while a request runs, and cancelling it cancels queryTask. Failures
 * appear in the notice dialog, whose text comes from noticeMessage.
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
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.adapter.FlightDynamicAdapter;
import com.telvirex.jx.entity.AirCityInfo;
import com.telvirex.jx.entity.FlightDynamicInfo;
import com.telvirex.jx.entity.FlightDynamicQueryBean;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.utils.PrefUtil;
import com.telvirex.jx.widgets.CustomDialog;

import java.util.ArrayList;

public class DynamicListActivity extends MyActivity {
	private ArrayList<FlightDynamicInfo> flights;
	/**
	 * These dialog ids are handled in onCreateDialog. Both dialogs are removed rather than
	 * dismissed, so each showDialog builds a fresh instance.
	 */
	private final int noticeDialogId = 1;
	private final int loadingDialogId = 2;
	private FlightDynamicAdapter adapter;
	private ListView listView;
	private String dateText = "";
	private TextView dateView;
	private FlightDynamicQueryBean queryBean;
	private ArrayList<AirCityInfo> cities;
	private ApplicationData appData;
	private String flightNumber = "";
	/**
	 * This is read only when the notice dialog is built, so it must be assigned before
	 * showDialog(noticeDialogId).
	 */
	private String noticeMessage;
	private FlightDynamicInfo selectedFlight;

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case noticeDialogId:
			dialog = new CustomDialog.Builder(this).setTitle(R.string.software_notice)
					.setMessage(noticeMessage)
					.setPositiveButton(R.string.software_enter, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Removing the dialog discards the cached instance, so the next notice
							// shows the current noticeMessage instead of the first one.
							removeDialog(noticeDialogId);
						}
					}).create();
			break;
		case loadingDialogId:
			LayoutInflater inflater = LayoutInflater.from(this);
			View imgView = inflater.inflate(R.layout.loding_wait, null);
			ImageView img = (ImageView) imgView.findViewById(R.id.animImg);
			loadingAnim = (AnimationDrawable) img.getBackground();

			// Starting is deferred until the view is attached, since an AnimationDrawable started
			// earlier may stay on its first frame.
			img.post(new Runnable() {
				@Override
				public void run() {
					loadingAnim.start();
				}
			});
			dialog = new Dialog(this, R.style.dialog);
			dialog.setContentView(imgView);
			dialog.setCancelable(true);
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					// The check avoids cancelling twice. The field holds the task started by the
					// latest querySelectedFlight.
					if (!queryTask.isCancelled()) {
						queryTask.cancel(true);
						loadingAnim.stop();
						removeDialog(loadingDialogId);
					}

				}
			});
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	// 读取传入的航班列表和查询参数
	@SuppressWarnings("unchecked")
	private void loadIntentData() {
		appData = (ApplicationData) getApplicationContext();
		flights = getIntent()
				.getParcelableArrayListExtra("flight");
		dateText = getIntent().getStringExtra("date");
		flightNumber = getIntent().getStringExtra("mFlightNum");
		if (flightNumber == null) {
			flightNumber = "";
		}
		queryBean = new FlightDynamicQueryBean();

		cities = FileStore.loadAirCities(DynamicListActivity.this);
		// The title is built from the first entry only, as the depart city name, a hyphen and the
		// arrive city name.
		if (flights != null && flights.size() > 0)
			setTitleText(getAirCityName(flights.get(0).getDepartCityCode()) + "-"
					+ getAirCityName(flights.get(0).getArriveCityCode()));
	}

	private void setupFlightList() {
		adapter = new FlightDynamicAdapter(this, flights);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position indexes flights directly because the adapter was built over the
				// same list.
				selectedFlight = flights.get(position);
				querySelectedFlight();
			}
		});
	}

	private void findViews() {
		dateView = (TextView) findViewById(R.id.flight_date);
		listView = (ListView) findViewById(R.id.airway_list);
		dateView.setText(dateText);
	}

	private AnimationDrawable loadingAnim;
	private ServiceRequestTask queryTask;
	DataCallback callback = new DataCallback() {

		@SuppressWarnings("unchecked")
		@Override
		public void accept(Object result) {
			if (!isFinishing()) {
				removeDialog(loadingDialogId);
				ArrayList<FlightDynamicInfo> flights = (ArrayList<FlightDynamicInfo>) result;
				// Each entry that matches the tapped flight on depart city, arrive city and flight
				// number opens its own detail screen. When none match, nothing opens and no
				// message is shown.
				for (FlightDynamicInfo info : flights) {
					if (info.getDepartCityCode().equals(selectedFlight.getDepartCityCode())
							&& info.getArriveCityCode().equals(selectedFlight.getArriveCityCode())
							&& info.getFlightNo().equals(selectedFlight.getFlightNo())) {
						Intent intent = new Intent(
								"telvirex.jx.intent.action.DYNAMIC_ALL_ACTIVITY");
						Bundle bundle = new Bundle();
						// The entry is stamped with the list's date before it is parcelled, and
						// the same date also goes along as mTime.
						info.setFlightDate(dateText);
						bundle.putParcelable("info", info);
						bundle.putString("mTime", dateText);
						intent.putExtras(bundle);
						startActivity(intent);
					}
				}
			}
		}

		@Override
		public void accept(int error_code) {
			if (!isFinishing()) {
				removeDialog(loadingDialogId);
				// A numeric error gets the generic connection message, while the String variant
				// below shows the returned text itself.
				noticeMessage = getString(R.string.connect_abnormal_all);
				showDialog(noticeDialogId);
			}
		}

		@Override
		public void accept(String error_code) {
			if (!isFinishing()) {
				removeDialog(loadingDialogId);
				noticeMessage = error_code;
				showDialog(noticeDialogId);
			}
		}

	};

	private void querySelectedFlight() {
		if (queryBean == null) {
			queryBean = new FlightDynamicQueryBean();
		}
		// The bean is reused across taps, so each field is set again here. The date is sent
		// without dashes, so yyyy-MM-dd text becomes eight digits.
		queryBean.setDepartCity(selectedFlight.getFlightNo());
		queryBean.setArriveCity(selectedFlight.getDepartCityCode());
		queryBean.setAirlineCode(selectedFlight.getArriveCityCode());
		queryBean.setFlightNo(dateText.replace("-", ""));
		queryBean.setQueryDate("");
		queryBean.setQueryType(PrefUtil.getClientId(this));
		// An earlier request still in flight is cancelled, so queryTask refers only to the newest
		// one.
		if (queryTask != null) {
			queryTask.cancel(true);
		}
		queryTask = new ServiceRequestTask();
		queryTask.execute(this, queryBean, callback, 35);
		showDialog(loadingDialogId);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters here. loadIntentData reads dateText before findViews shows it, and
		// findViews finds listView before setupFlightList sets its adapter.
		inflateLayout(R.layout.dynamic_result_list);
		// loadIntentData replaces this fixed title when at least one flight was passed in.
		setTitleText("航班动态");
		loadIntentData();
		findViews();
		setupFlightList();
	}

}
