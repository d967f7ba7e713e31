/*
 * Shows a flight order's summary with a list of payment products, lets the user pick one, and runs
 * the matching payment channel. onCreate calls initData, findViews, showOrderInfo and setListeners
 * in that order, since showOrderInfo needs both orderInfo/payProducts and the views. For P10, P7,
 * P11 and P13, onClick sends payBean through ServiceRequestTask with request code 44; the
 * channel's DataCallback swaps in the server's order (keeping local extra services and promotions)
 * and then starts an SDK or web page with the first ticket's payInfo. Results come back by Handler
 * message, broadcast or onActivityResult. Success opens the result page and finishes; failure
 * resends payBean with request code 46.
 */
package com.telvirex.jx.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.telvirex.jx.R;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.adapter.PayTypeAdapter;
import com.telvirex.jx.entity.FlightOrderInfo;
import com.telvirex.jx.entity.FlightOrderPayBean;
import com.telvirex.jx.entity.FlightOrderQueryBean;
import com.telvirex.jx.entity.FlightOrderQueryRetBean;
import com.telvirex.jx.entity.FlightTicketInfo;
import com.telvirex.jx.entity.PayProduct;
import com.telvirex.jx.entity.SalePromotion;
import com.telvirex.jx.entity.SaveCardInfo;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.AppLog;
import com.telvirex.jx.utils.AppManager;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.utils.PayResult;
import com.telvirex.jx.widgets.CustomDialog;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.util.ArrayList;
import java.util.Map;

/**
 * Clicks on okButton and on the inherited leftMenuButton and rightMenuButton all go to onClick,
 * which tells them apart by identity.
 */
public class PayForTicket extends MyActivity implements View.OnClickListener {
	/**
	 * Replaced by the server's copy after each successful pay request and each status query, so
	 * goToResultPage always passes the latest version.
	 */
	private FlightOrderInfo orderInfo;
	/**
	 * Set when a list row is tapped; it is only read when the bank or card page is opened.
	 */
	private PayProduct selectedProduct;
	private ArrayList<SaveCardInfo> saveCards;

	/**
	 * Either every stored product or only those matching the order's promotions; row positions in
	 * the list index straight into it.
	 */
	private ArrayList<PayProduct> payProducts;
	private AnimationDrawable loadingAnimation;
	/**
	 * Holds the latest request; each payBy method cancels the previous task before it starts a new
	 * one.
	 */
	private ServiceRequestTask requestTask;
	/**
	 * Built by the payBy methods and kept so that onPayFailed can send the same bean again; it
	 * stays null until one of them runs.
	 */
	private FlightOrderPayBean payBean;
	private View okButton;
	private ListView payTypeList;
	private ScrollView scrollView;
	private TextView flightInfoView, orderIdView, orderTimeView,
			orderStatusView, payTimeView, endPayTimeView;
	private View endPayTimeLayout;
	private PayTypeAdapter payTypeAdapter;
	private ApplicationData appData;
	/**
	 * Read from the "flag" boolean in the "bundle" extra; it changes where Back and the left menu
	 * button go.
	 */
	private boolean isFromOrderQuery = false;
	/**
	 * "-1" means nothing has been picked yet, and onClick answers it with a prompt toast instead
	 * of paying.
	 */
	private String payCode = "-1";

	/**
	 * Passed as the last argument of UPPayAssistEx.startPay.
	 */
	private final String unionPayMode = "00";

	private IWXAPI wxApi;
	private WxResultReceiver wxReceiver;

	/**
	 * The intent must carry "flightOrderInfo", either inside a "bundle" extra or directly in its
	 * extras; without it orderInfo stays null and later calls throw.
	 */
	private void initData() {
		appData = (ApplicationData) PayForTicket.this
				.getApplicationContext();
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		wxApi.registerApp("YOUR_WECHAT_APP_ID");

		Bundle extra = getIntent().getBundleExtra("bundle");
		if (extra != null) {
			orderInfo = extra.getParcelable("flightOrderInfo");
			isFromOrderQuery = extra.getBoolean("flag");
		} else {
			orderInfo = (FlightOrderInfo) getIntent().getExtras().getParcelable(
					"flightOrderInfo");
		}

		// A non-empty promotion list narrows the products to the promotions' pay codes, in
		// promotion order. Example: promotions P7 and P11 with stored products P1, P7, P11, P13
		// give [P7, P11]. A code with no match adds nothing, and a promotion repeated twice adds
		// its product twice.
		ArrayList<SalePromotion> array = orderInfo.getPromotionList();
		if (array.size() > 0) {
			payProducts = FileStore.loadPayProducts(this);
			ArrayList<PayProduct> arrayProducts = new ArrayList<PayProduct>();
			for (int i = 0; i < array.size(); i++) {
				String code = array.get(i).getPayCode();
				for (int j = 0; j < payProducts.size(); j++) {
					PayProduct product = payProducts.get(j);
					if (product.getPayCode().equals(code)) {
						arrayProducts.add(product);
					}
				}
			}
			payProducts = arrayProducts;
		} else {
			// An empty promotion list keeps every stored product.
			payProducts = FileStore.loadPayProducts(this);
		}

	}

	private void findViews() {
		payTypeList = (ListView) this.findViewById(R.id.pay_type_list);
		flightInfoView = (TextView) this.findViewById(R.id.flight_info);
		okButton = findViewById(R.id.okText);

		scrollView = (ScrollView) findViewById(R.id.scroll_view);
		orderIdView = (TextView) findViewById(R.id.flight_order_id);
		orderTimeView = (TextView) findViewById(R.id.flight_order_time);
		orderStatusView = (TextView) findViewById(R.id.flight_order_status);
		payTimeView = (TextView) findViewById(R.id.flight_order_pay_time);
		endPayTimeView = (TextView) findViewById(R.id.flight_order_end_paytime);
		endPayTimeLayout = findViewById(R.id.flight_order_end_paytime_layout);
		// Forced visible so the pay deadline text set in showOrderInfo can be seen.
		endPayTimeLayout.setVisibility(View.VISIBLE);
	}

	private void setListeners() {
		okButton.setOnClickListener(this);
		payTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The position indexes payProducts directly, because the adapter is built from
				// that same list.
				selectedProduct = payProducts.get(position);
				payCode = payProducts.get(position).getPayCode();

				// Clears every flag first so exactly one product carries selected = 1.
				for (int i = 0; i < payProducts.size(); i++) {
					payProducts.get(i).setSelected(0);
				}
				payProducts.get(position).setSelected(1);

				// Building a new adapter makes every row redraw its selection flag from
				// payProducts.
				payTypeAdapter = new PayTypeAdapter(PayForTicket.this,
						payProducts);
				payTypeList.setAdapter(payTypeAdapter);

				payTypeAdapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * Sizes a ListView that sits inside a ScrollView to the full height of its rows, so the list
	 * never scrolls by itself. Each row is measured with unspecified size, and one divider is
	 * added between each pair of rows. Example: 3 rows of 60 px with a 2 px divider give 180 + 2×2
	 * = 184 px.
	 */
	public static void setListViewHeight(ListView listView) {
		if (listView == null)
			return;
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null)
			return;

		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			// Passing null as convertView makes the adapter inflate a fresh row each time, so the
			// measurement never reuses a shown view.
			View listItem = adapter.getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight
				+ (listView.getDividerHeight() * (adapter.getCount() - 1));
		listView.setLayoutParams(params);
	}

	/**
	 * Guests (empty member id) and members with no saved cards go to PayForTicketByBank. Members
	 * who have saved cards go to the card-management action instead. Every path passes the
	 * selected product and the order under the same keys.
	 */
	private void openBankOrCardPage() {
		if (TextUtils.isEmpty(appData.getMemberInfo().getMemberId())) {
			Intent intent = new Intent(this, PayForTicketByBank.class);
			Bundle bundle = new Bundle();
			bundle.putParcelable("payProduct", selectedProduct);
			bundle.putParcelable("mFlightOrderInfo", orderInfo);
			intent.putExtras(bundle);
			this.startActivity(intent);
		} else {
			saveCards = FileStore.loadSaveCards(this, appData.getMemberInfo()
					.getMemberId());
			if (saveCards == null || saveCards.size() == 0) {
				Intent intent = new Intent(this, PayForTicketByBank.class);
				Bundle bundle = new Bundle();
				bundle.putParcelable("payProduct", selectedProduct);
				bundle.putParcelable("mFlightOrderInfo", orderInfo);
				intent.putExtras(bundle);
				this.startActivity(intent);
			} else {
				Intent intent = new Intent(
						"telvirex.jx.intent.action.CARD_MANAGEMENT");
				Bundle bundle = new Bundle();
				bundle.putParcelable("payProduct", selectedProduct);
				bundle.putParcelable("mFlightOrderInfo", orderInfo);
				intent.putExtras(bundle);
				this.startActivity(intent);
			}
		}
	}

	/**
	 * Every DataCallback here has three outcomes: accept(int) shows the generic connection error,
	 * accept(Object) delivers the server's order, and accept(String) shows the server's message.
	 * Each one does nothing once the activity is finishing.
	 */
	DataCallback wxCallback = new DataCallback() {
		@Override
		public void accept(int val) {
			if (PayForTicket.this.isFinishing()) {
				return;
			}
			// dismissDialog only hides the loading dialog; it stays cached for the next
			// showDialog.
			PayForTicket.this.dismissDialog(2130968678);
			dialogMessage = PayForTicket.this
					.getString(R.string.connect_abnormal_all);
			showDialog(4131);
		}

		@Override
		public void accept(Object object) {
			if (PayForTicket.this.isFinishing()) {
				return;
			}
			PayForTicket.this.dismissDialog(2130968678);

			// The response replaces orderInfo but takes over the local extra services and
			// promotion list, so those survive the swap.
			FlightOrderInfo orderInfo = (FlightOrderInfo) object;
			orderInfo.setExtraServices(PayForTicket.this.orderInfo
					.getExtraServices());
			orderInfo.setPromotionList(PayForTicket.this.orderInfo
					.getPromotionList());
			PayForTicket.this.orderInfo = orderInfo;

			sendWxPayRequest();
		}

		@Override
		public void accept(String message) {
			if (PayForTicket.this.isFinishing()) {
				return;
			}
			PayForTicket.this.dismissDialog(2130968678);
			dialogMessage = message;
			showDialog(4131);
		}
	};

	/**
	 * Same flow as wxCallback, except that success hands the fresh order to startAlipaySdk.
	 */
	DataCallback alipayCallback = new DataCallback() {
		@Override
		public void accept(int val) {
			if (PayForTicket.this.isFinishing()) {
				return;
			}
			PayForTicket.this.dismissDialog(2130968678);
			dialogMessage = PayForTicket.this
					.getString(R.string.connect_abnormal_all);
			showDialog(4131);
		}

		@Override
		public void accept(Object object) {
			if (PayForTicket.this.isFinishing()) {
				return;
			}
			PayForTicket.this.dismissDialog(2130968678);

			FlightOrderInfo orderInfo = (FlightOrderInfo) object;
			orderInfo.setExtraServices(PayForTicket.this.orderInfo
					.getExtraServices());
			orderInfo.setPromotionList(PayForTicket.this.orderInfo
					.getPromotionList());
			PayForTicket.this.orderInfo = orderInfo;

			startAlipaySdk();
		}

		@Override
		public void accept(String message) {
			if (PayForTicket.this.isFinishing()) {
				return;
			}
			PayForTicket.this.dismissDialog(2130968678);
			dialogMessage = message;
			showDialog(4131);
		}
	};
	
	/**
	 * Unlike the WeChat and Alipay callbacks, this uses removeDialog and message dialog 4132, so
	 * the loading dialog is rebuilt the next time it is shown.
	 */
	DataCallback unionPayCallback = new DataCallback() {

		@Override
		public void accept(int val) {
			if (isFinishing()) {
				return;
			}
			removeDialog(2130968678);
			dialogMessage = getString(R.string.connect_abnormal_all);
			showDialog(4132);
		}

		@Override
		public void accept(Object object) {
			if (isFinishing()) {
				return;
			}
			removeDialog(2130968678);
			FlightOrderInfo orderInfobean = (FlightOrderInfo) object;
			orderInfobean.setExtraServices(orderInfo.getExtraServices());
			orderInfobean.setPromotionList(orderInfo.getPromotionList());
			orderInfo = orderInfobean;
			
			startUnionPaySdk();
		}

		@Override
		public void accept(String message) {
			if (isFinishing()) {
				return;
			}
			removeDialog(2130968678);
			dialogMessage = message;
			showDialog(4132);
		}
		
	};
	/**
	 * Same flow as unionPayCallback, except that success opens the web payment page.
	 */
	DataCallback cmbCallback = new DataCallback() {

		@Override
		public void accept(int val) {
			if (isFinishing()) {
				return;
			}
			removeDialog(2130968678);
			dialogMessage = getString(R.string.connect_abnormal_all);
			showDialog(4132);
		}

		@Override
		public void accept(Object object) {
			if (isFinishing()) {
				return;
			}
			removeDialog(2130968678);
			FlightOrderInfo orderInfobean = (FlightOrderInfo) object;
			orderInfobean.setExtraServices(orderInfo.getExtraServices());
			orderInfobean.setPromotionList(orderInfo.getPromotionList());
			orderInfo = orderInfobean;
			
			openCmbWebView();
		}

		@Override
		public void accept(String message) {
			if (isFinishing()) {
				return;
			}
			removeDialog(2130968678);
			dialogMessage = message;
			showDialog(4132);
		}
		
	};

	/**
	 * Handles the status query made after the web payment page returns. It removes the loading
	 * dialog even when finishing, then finds the order whose getPassengerName matches the current
	 * order's. It adopts that order and maps its payment state: "2" opens the result page, "3" and
	 * "1" show toasts, and anything else reports the order as unpaid. If no order matches, nothing
	 * is shown.
	 */
	DataCallback orderQueryCallback = new DataCallback() {
		@Override
		public void accept(int val) {
			PayForTicket.this.removeDialog(2130968678);
			if (isFinishing()) {
				return;
			}
			dialogMessage = PayForTicket.this
					.getString(R.string.connect_abnormal_all);
			showDialog(4131);
		}

		@Override
		public void accept(Object object) {
			PayForTicket.this.removeDialog(2130968678);
			if (isFinishing()) {
				return;
			}
			FlightOrderQueryRetBean queryOrderBean = (FlightOrderQueryRetBean) object;
			if (queryOrderBean != null
					&& queryOrderBean.getOrderList() != null) {
				AppLog.logError("CMB", "orderSize = " + queryOrderBean.getOrderList().size()
						+ "");
				for (int i = 0; i < queryOrderBean
						.getOrderList().size(); i++) {
					String cmborderId = queryOrderBean.getOrderList().get(i).getPassengerName();
					AppLog.logError("CMB",i + "orderID = " + cmborderId);
					if (orderInfo.getPassengerName().equals(cmborderId)) {
						AppLog.logError("CMB", i + "state = " + queryOrderBean.getOrderList().get(i).getOrderState());
						AppLog.logError("CMB", i + "paystate = " + queryOrderBean.getOrderList().get(i).getPaymentState());
						orderInfo = queryOrderBean.getOrderList().get(i);
						
						if ("2".equals(queryOrderBean.getOrderList().get(i).getPaymentState())) {
							// 支付成功
							Toast.makeText(PayForTicket.this, "支付成功", Toast.LENGTH_SHORT)
									.show();
							goToResultPage();
						} else if ("3".equals(queryOrderBean.getOrderList().get(i).getPaymentState())) {
							// 支付失败
							Toast.makeText(PayForTicket.this, "支付失败", Toast.LENGTH_SHORT)
									.show();
						} else if ("1".equals(queryOrderBean.getOrderList().get(i).getPaymentState())) {
							// 支付中
							Toast.makeText(PayForTicket.this, "支付中", Toast.LENGTH_SHORT)
									.show();
						} else {
							Toast.makeText(PayForTicket.this, "订单未支付",
									Toast.LENGTH_SHORT).show();
						}
					}
				}
			} else {
				AppLog.logError("CMB", "null");
			}
		}

		@Override
		public void accept(String message) {
			PayForTicket.this.removeDialog(2130968678);
			if (isFinishing()) {
				return;
			}
			dialogMessage = message;
			showDialog(4131);
		}
	};
	
	/**
	 * Completion handler for the failure report in onPayFailed; every outcome is ignored, so the
	 * user never sees the reply.
	 */
	DataCallback failCallback = new DataCallback() {
		@Override
		public void accept(int val) {
			if (PayForTicket.this.isFinishing()) {
				return;
			}
		}
		
		@Override
		public void accept(Object object) {
			if (PayForTicket.this.isFinishing()) {
				return;
			}
		}
		
		@Override
		public void accept(String message) {
			if (PayForTicket.this.isFinishing()) {
				return;
			}
		}
	};	

	/**
	 * Fills a pay bean for the "weixin" channel with empty card fields. The amount comes from
	 * getTripType() and the order id from getPassengerName().
	 */
	private void payByWeixin() {
		payBean = new FlightOrderPayBean();
		payBean.setAccount(appData.getMemberInfo().getAccount());
		payBean.setMemberId(appData.getMemberInfo().getMemberId());
		payBean.setSessionKey(appData.getMemberInfo().getSessionKey());
		payBean.setPayAmount(orderInfo.getTripType());
		payBean.setPayCode(payCode);
		payBean.setBankCode("");
		payBean.setCardNo("");
		payBean.setPayChannel("weixin");
		payBean.setCardHolder("");
		payBean.setIdNo("");
		payBean.setOrderId(orderInfo.getPassengerName());
		payBean.setTicketType(orderInfo.getTicketType());

		// The loading dialog is shown before the request, and wxCallback dismisses it on every
		// outcome.
		showDialog(2130968678);
		if (requestTask != null) {
			requestTask.cancel(true);
		}
		requestTask = new ServiceRequestTask();
		Object params[] = { PayForTicket.this, payBean, wxCallback, 44 };
		requestTask.execute(params);
	}

	/**
	 * Reads the first ticket's payInfo as &-separated key=value pairs and turns them into a WeChat
	 * PayReq. Each value is the last '='-separated piece. Example: "package=Sign=WXPay" splits
	 * into ["package","Sign","WXPay"], so the value is "WXPay" and "Sign=" is put back in front.
	 * Keys that are missing stay empty. With no tickets, no request is sent and no message
	 * appears.
	 */
	private void sendWxPayRequest() {
		String appId = "";
		String partnerId = "";
		String prepayId = "";
		String configPackage = "";
		String nonceStr = "";
		String timeStamp = "";
		String sign = "";

		if (orderInfo.getTicketList() != null
				&& orderInfo.getTicketList().size() > 0) {
			FlightTicketInfo ticketInfoBean = orderInfo.getTicketList().get(0);
			String weiXinTN = ticketInfoBean.getPayInfo();
			if (!TextUtils.isEmpty(weiXinTN)) {
				String params[] = weiXinTN.split("&");
				for (int i = 0; i < params.length; i++) {
					String item[] = params[i].split("=");
					if (item.length > 0) {
						if ("appid".equals(item[0])) {
							appId = item[item.length - 1];
						} else if ("noncestr".equals(item[0])) {
							nonceStr = item[item.length - 1];
						} else if ("package".equals(item[0])) {							
							configPackage = "Sign="+item[item.length - 1];
						} else if ("partnerid".equals(item[0])) {
							partnerId = item[item.length - 1];
						} else if ("prepayid".equals(item[0])) {
							prepayId = item[item.length - 1];
						} else if ("sign".equals(item[0])) {
							sign = item[item.length - 1];
						} else if ("timestamp".equals(item[0])) {
							timeStamp = item[item.length - 1];
						}
					}
				}
			}

			AppLog.logDebug("PayForTicket", appId + "," + partnerId + ","
					+ prepayId + "," + configPackage + "," + nonceStr + ","
					+ timeStamp + "," + sign + ".");
			PayReq req = new PayReq();
			req.appId = appId;
			req.partnerId = partnerId;
			req.prepayId = prepayId;
			req.packageValue = configPackage;
			req.nonceStr = nonceStr;
			req.timeStamp = timeStamp;
			req.sign = sign;

			wxApi.sendReq(req);
		}
	}

	/**
	 * The three actions match the branches in WxResultReceiver. Senders must hold
	 * ApplicationData.BROADCAST_PERMISSION, and onDestroy unregisters the receiver.
	 */
	private void registerWxReceiver() {
		wxReceiver = new WxResultReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.telvirex.jx.wxresp_success");
		filter.addAction("com.telvirex.jx.wxresp_fail");
		filter.addAction("com.telvirex.jx.wxresp_cancel");
		registerReceiver(wxReceiver, filter, ApplicationData.BROADCAST_PERMISSION, null);
	}

	/**
	 * Same bean as for WeChat but for the "alipay" channel, with extra params set to empty.
	 */
	private void payByAlipay() {
		payBean = new FlightOrderPayBean();
		payBean.setAccount(appData.getMemberInfo().getAccount());
		payBean.setMemberId(appData.getMemberInfo().getMemberId());
		payBean.setSessionKey(appData.getMemberInfo().getSessionKey());
		payBean.setPayAmount(orderInfo.getTripType());
		payBean.setPayCode(payCode);
		payBean.setBankCode("");
		payBean.setCardNo("");
		payBean.setPayChannel("alipay");
		payBean.setCardHolder("");
		payBean.setIdNo("");
		payBean.setOrderId(orderInfo.getPassengerName());
		payBean.setTicketType(orderInfo.getTicketType());
		payBean.setExtraParams("");

		showDialog(2130968678);
		if (requestTask != null) {
			requestTask.cancel(true);
		}
		requestTask = new ServiceRequestTask();
		Object params[] = { PayForTicket.this, payBean, alipayCallback, 44 };
		requestTask.execute(params);

	}
	
	/**
	 * Bean for the "unionpay" channel; the loading dialog here is shown after the request has been
	 * started.
	 */
	private void payByUnionPay() {
		payBean = new FlightOrderPayBean();
		payBean.setAccount(appData.getMemberInfo().getAccount());
		payBean.setMemberId(appData.getMemberInfo().getMemberId());
		payBean.setSessionKey(appData.getMemberInfo().getSessionKey());
		payBean.setPayAmount(orderInfo.getTripType());
		payBean.setPayCode(payCode);
		payBean.setBankCode("");
		payBean.setCardNo("");
		payBean.setPayChannel("unionpay");
		payBean.setCardHolder("");
		payBean.setIdNo("");
		payBean.setOrderId(orderInfo.getPassengerName());
		payBean.setTicketType(orderInfo.getTicketType());
		
		if (requestTask != null) {
			requestTask.cancel(true);
		}
		
		requestTask = new ServiceRequestTask();
		Object params[] = {this, payBean, unionPayCallback, 44};
		requestTask.execute(params);
		showDialog(2130968678);
	}
	/**
	 * Uses the first ticket's payInfo as the UnionPay transaction number. onActivityResult handles
	 * the SDK's result under request code 10, and an empty value shows message dialog 4132
	 * instead.
	 */
	private void startUnionPaySdk() {
			FlightTicketInfo ticketInfoBean = orderInfo.getTicketList().get(0);
			String unionTN = ticketInfoBean.getPayInfo();
			AppLog.logDebug("unionPay", "unionTN = " + unionTN);
			if (!TextUtils.isEmpty(unionTN)) {
				UPPayAssistEx.startPay(this, null, null, unionTN, unionPayMode);
			} else {
				dialogMessage = "获取银联支付参数TN为空";
				showDialog(4132);
			}
	}

	/**
	 * Bean for the "cmb" channel; cmbCallback opens the web page on success.
	 */
	private void payByCmb() {
		payBean = new FlightOrderPayBean();
		payBean.setAccount(appData.getMemberInfo().getAccount());
		payBean.setMemberId(appData.getMemberInfo().getMemberId());
		payBean.setSessionKey(appData.getMemberInfo().getSessionKey());
		payBean.setPayAmount(orderInfo.getTripType());
		payBean.setPayCode(payCode);
		payBean.setBankCode("");
		payBean.setCardNo("");
		payBean.setPayChannel("cmb");
		payBean.setCardHolder("");
		payBean.setIdNo("");
		payBean.setOrderId(orderInfo.getPassengerName());
		payBean.setTicketType(orderInfo.getTicketType());

		if (requestTask != null) {
			requestTask.cancel(true);
		}
		requestTask = new ServiceRequestTask();
		Object params[] = { PayForTicket.this, payBean, cmbCallback, 44 };
		requestTask.execute(params);
		showDialog(2130968678);
	}

	/**
	 * Opens the web payment activity with the first ticket's payInfo as "referUrl". Request code 4
	 * makes onActivityResult query the order status on return, whatever result code comes back.
	 */
	private void openCmbWebView() {
		//招行网页版
		FlightTicketInfo ticketInfoBean = orderInfo.getTicketList().get(0);
		String urlString = ticketInfoBean.getPayInfo();
		AppLog.logDebug("CMB", "urlString = " + urlString);
		Intent intent = new Intent("telvirex.jx.intent.action.PAY_BY_WEBVIEW_ACTIVITY");
		intent.putExtra("referUrl", urlString);
		intent.putExtra("payCode", payCode);
		startActivityForResult(intent, 4);
	}

	/**
	 * Marks Alipay result messages posted from the payment thread to handler.
	 */
	private static final int SDK_PAY_FLAG = 1;

	/**
	 * Created on the main thread along with the activity, so handleMessage runs on the UI thread,
	 * where toasts and startActivity are allowed. Any exception while reading the result is
	 * printed and dropped.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				switch (msg.what) {
				case SDK_PAY_FLAG: {
					@SuppressWarnings("unchecked")
					PayResult payResult = new PayResult(
							(Map<String, String>) msg.obj);
					String resultInfo = payResult.getResult();
					String resultStatus = payResult.getResultStatus();

					// resultStatus 为“9000”代表支付成功
					if (TextUtils.equals(resultStatus, "9000")) {
						Toast.makeText(PayForTicket.this, "支付成功",
								Toast.LENGTH_SHORT).show();
						goToResultPage();
					} else {
						Toast.makeText(PayForTicket.this, "支付失败",
								Toast.LENGTH_SHORT).show();
						// Any status other than "9000", including cancel, counts as failure and is
						// reported to the server.
						onPayFailed();
					}
					break;
				}
				default:
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		};
	};

	/**
	 * launch the alipay SDK. 启动支付宝sdk
	 * 
	 */
	private void startAlipaySdk() {
		// payV2 blocks until the Alipay flow ends, so it runs on a new thread and its result map
		// is handed to handler.
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				FlightTicketInfo ticketInfoBean = orderInfo.getTicketList().get(0);
				String alipayTN = ticketInfoBean.getPayInfo();
				PayTask alipay = new PayTask(PayForTicket.this);
				// 调用支付接口，获取支付结果
				Map<String, String> result = alipay.payV2(alipayTN, true);
				Log.i("msp", result.toString());

				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				handler.sendMessage(msg);
			}
		};

		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * Request code 100 clears loading dialog 2130968677; result code 10 means success, and every
	 * other code is treated as failure. Request code 4 comes back from the web page and triggers a
	 * status query. Request code 10 reads "pay_result": "success" opens the result page, while
	 * "fail" and "cancel" report failure. Any other string does nothing, and null data returns
	 * early without calling super.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
    	case 100:
			removeDialog(2130968677);
			if(resultCode == 10) {
				//支付成功
				goToResultPage();
	        } else if(resultCode == 11) {
	        	//支付失败
	        	onPayFailed();
	        } else {
				//其他结果按支付失败处理
				onPayFailed();
			}
    	break;
		case 4:
			AppLog.logError("CMBPay", "Back From Webview!");
			queryOrderStatus();
			break;
		case 10:
			AppLog.logError("UnionPay", "Back From APK!");
			if (data != null) {
				 String str=data.getExtras().getString("pay_result");
				 if(str.equalsIgnoreCase("success")){
					 Toast.makeText(this, "支付成功！",Toast.LENGTH_LONG).show();
					 goToResultPage();
				 }else if(str.equalsIgnoreCase("fail")){
					 Toast.makeText(this, "支付失败！",Toast.LENGTH_LONG).show();
					 onPayFailed();
				 }else if(str.equalsIgnoreCase("cancel")){
					 Toast.makeText(this, "用户取消了支付！",Toast.LENGTH_LONG).show();
					 onPayFailed();
					 }
			} else {
				return;
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Finishes after launching the result page, so Back cannot return to this payment screen.
	 */
	private void goToResultPage() {
		Intent intent = new Intent("telvirex.jx.intent.action.PAY_FOR_TICKET_RESULT_ACTIVITY");
		Bundle bundle = new Bundle();
		bundle.putParcelable("flightOrderInfo", orderInfo);
		intent.putExtras(bundle);
		this.startActivity(intent);

		this.finish();
	}

	// 招行网页支付返回后查询订单状态
	private void queryOrderStatus() {
		FlightOrderQueryBean orderQueryBean = new FlightOrderQueryBean();
		orderQueryBean.setAccount(appData.getMemberInfo().getAccount());
		orderQueryBean.setMemberId(appData.getMemberInfo().getMemberId());
		orderQueryBean.setStartDate("");
		orderQueryBean.setEndDate("");
		orderQueryBean.setOrderId(orderInfo.getPassengerName());
		orderQueryBean.setPassengerName("");
		orderQueryBean.setTicketNo("");
		orderQueryBean.setDepartureCity("&&");
		orderQueryBean.setArrivalCity("&&");
		orderQueryBean.setOrderStatus("");
		orderQueryBean.setPageIndex(1);
		orderQueryBean.setPageSize(10);
		orderQueryBean.setSortType(0);
		orderQueryBean.setSortOrder(0);
		requestTask = new ServiceRequestTask();
		Object params[] = { PayForTicket.this, orderQueryBean,
				orderQueryCallback, 60 };
		requestTask.execute(params);
		// Cleared so that no stale message stays behind with the loading dialog.
		dialogMessage = "";
		showDialog(2130968678);
	}

	/**
	 * Sends the last payBean again with request code 46 and lets failCallback ignore the reply.
	 */
	private void onPayFailed() {
		if (requestTask != null) {
			requestTask.cancel(true);
		}

		requestTask = new ServiceRequestTask();
		Object params[] = { PayForTicket.this, payBean, failCallback, 46 };
		requestTask.execute(params);
	}

	/**
	 * Fills the views from orderInfo, which must already be loaded. getPayStatus() needs at least
	 * 16 characters and getPassengerId() at least 8, otherwise substring throws.
	 */
	public void showOrderInfo() {
		payTypeAdapter = new PayTypeAdapter(this, payProducts);
		payTypeList.setAdapter(payTypeAdapter);
		setListViewHeight(payTypeList);

		payTypeAdapter.notifyDataSetChanged();
		flightInfoView.setText(this.getString(R.string.total_ticket_price)
				+ this.getString(R.string.yuan) + orderInfo.getTripType());

		// Splits the value 7-6-3 with dashes, e.g. "ABCDEFG123456XYZ" becomes
		// "ABCDEFG-123456-XYZ".
		orderIdView.setText(orderInfo.getPayStatus().substring(0, 7) + "-"
				+ orderInfo.getPayStatus().substring(7, 13) + "-"
				+ orderInfo.getPayStatus().substring(13, 16));
		// Splits the first eight characters 4-2-2 and adds two spaces and getBaggage(), e.g.
		// "12345678" becomes "1234-56-78  " plus the baggage text.
		orderTimeView.setText(orderInfo.getPassengerId()
				.substring(0, 4)
				+ "-"
				+ orderInfo.getPassengerId().substring(4, 6)
				+ "-"
				+ orderInfo.getPassengerId().substring(6, 8)
				+ "  "
				+ orderInfo.getBaggage());
		orderStatusView.setText(orderInfo.getDepartureAirport());
		payTimeView.setText(this.getString(R.string.yuan) + orderInfo.getTripType());
		endPayTimeView.setText(orderInfo.getCurrency());

		// Resizing the list can leave the scroll view part-way down; this puts the order summary
		// back on screen.
		scrollView.fullScroll(ScrollView.FOCUS_UP);
	}
	

	/**
	 * P10 goes to the web page, P7 to Alipay, P11 to WeChat and P13 to UnionPay. P1 and every
	 * unknown code open the bank or card page.
	 */
	@Override
	public void onClick(View v) {
		if (v == okButton) {
			if (payCode.equals("-1")) {
				Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
			} else if (payCode.equals("P10")) {
				payByCmb();
			} else if (payCode.equals("P7")) {
				payByAlipay();
			} else if (payCode.equals("P11")) {
				payByWeixin();
			} else if (payCode.equals("P1")) {
				openBankOrCardPage();
			} else if (payCode.equals("P13")) {
				payByUnionPay();
			} else {
				openBankOrCardPage();
			}

		} else if (v == leftMenuButton) {
			if (isFromOrderQuery) {
				AppManager.getInstance().backToMain(this);
				if (TextUtils.isEmpty(appData.getMemberInfo().getMemberId())) {
					Intent intent = new Intent(
							"telvirex.jx.intent.action.OUTSIDER_ORDER_QUERY_ACTIVITY");
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					this.startActivity(intent);
				} else {
					Intent intent = new Intent("telvirex.jx.intent.action.ORDER_QUERY_ACTIVITY");
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					this.startActivity(intent);
				}
			} else {
				this.finish();
			}
		} else if (v == rightMenuButton) {
			// getCurrentFocus() may be null, and the resulting exception is swallowed so that
			// backToMain still runs.
			try {
				InputMethodManager imm = (InputMethodManager) this
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(this.getCurrentFocus()
						.getApplicationWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			} catch (Exception ex) {

			}
			AppManager.getInstance().backToMain(this);
		}
	}

	/**
	 * The WeChat receiver is registered last, after the views and data are ready for
	 * goToResultPage.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.pay_for_ticket);

		this.setTitleText("订单支付");// 设置标题

		initData();
		findViews();
		showOrderInfo();
		setListeners();
		registerWxReceiver();

	}

	/**
	 * Ids 2130968678 and 2130968677 build the same non-cancelable loading dialog. The animation
	 * starts through post so that it begins once the view is attached. Ids 4131 and 4132 build
	 * message dialogs that read dialogMessage only when they are created.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case 2130968678:
			View view = LayoutInflater.from(PayForTicket.this).inflate(
					R.layout.loding_wait, null);
			ImageView animImg = (ImageView) view.findViewById(R.id.animImg);
			loadingAnimation = (AnimationDrawable) animImg.getBackground();
			animImg.post(new Runnable() {
				public void run() {
					loadingAnimation.start();
				}
			});
			dialog = new Dialog(PayForTicket.this, R.style.dialog);
			dialog.setContentView(view);
			dialog.setCancelable(false);
			return dialog;
		case 4131:
			CustomDialog.Builder builder = new CustomDialog.Builder(this);
			builder.setTitle(R.string.software_notice);
			builder.setMessage(dialogMessage).setPositiveButton(
					R.string.software_enter, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Removing rather than dismissing forces a rebuild, so the next
							// showDialog(4131) picks up the new dialogMessage.
							removeDialog(4131);
						}
					});
			dialog = builder.create();
			return dialog;
			case 4132:
				CustomDialog.Builder builder1 = new CustomDialog.Builder(this);
				builder1.setTitle(R.string.software_notice);
				builder1.setMessage(dialogMessage).setPositiveButton(
						R.string.software_enter, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								removeDialog(4132);
							}
						});
				dialog = builder1.create();
				return dialog;
		case 2130968677:
			view = LayoutInflater.from(PayForTicket.this).inflate(
					R.layout.loding_wait, null);
			animImg = (ImageView) view.findViewById(R.id.animImg);
			loadingAnimation = (AnimationDrawable) animImg.getBackground();
			animImg.post(new Runnable() {
				public void run() {
					loadingAnimation.start();
				}
			});
			dialog = new Dialog(PayForTicket.this, R.style.dialog);
			dialog.setContentView(view);
			dialog.setCancelable(false);
			return dialog;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	/**
	 * Written just before showDialog(4131) or showDialog(4132), because onCreateDialog reads it at
	 * creation time.
	 */
	private String dialogMessage;

	/**
	 * Pairs with registerWxReceiver.
	 */
	@Override
	protected void onDestroy() {
		if (null != wxReceiver) {
			unregisterReceiver(wxReceiver);
		}
		super.onDestroy();
	}

	/**
	 * When coming from an order query, Back first opens the matching query page, then still passes
	 * to super, which handles the key as usual.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && isFromOrderQuery) {
			AppManager.getInstance().backToMain(this);
			if (TextUtils.isEmpty(appData.getMemberInfo().getMemberId())) {
				Intent intent = new Intent(
						"telvirex.jx.intent.action.OUTSIDER_ORDER_QUERY_ACTIVITY");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				this.startActivity(intent);
			} else {
				Intent intent = new Intent("telvirex.jx.intent.action.ORDER_QUERY_ACTIVITY");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				this.startActivity(intent);
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Maps the three WeChat result broadcasts: success opens the result page, while failure and
	 * cancel both report failure through onPayFailed.
	 */
	class WxResultReceiver extends BroadcastReceiver {
		public WxResultReceiver() {

		}

		@Override
		public void onReceive(Context context, Intent paramIntent) {
			AppLog.logDebug("PayForTicket", "Receive broadcast, ACTION = "
					+ paramIntent.getAction());
			if ("com.telvirex.jx.wxresp_success".equals(paramIntent.getAction())) {
				Toast.makeText(PayForTicket.this, "支付成功", Toast.LENGTH_LONG).show();
				goToResultPage();
			} else if ("com.telvirex.jx.wxresp_fail".equals(paramIntent
					.getAction())) {
				Toast.makeText(PayForTicket.this, "支付失败", Toast.LENGTH_LONG).show();
				
				onPayFailed();
			} else if ("com.telvirex.jx.wxresp_cancel".equals(paramIntent
					.getAction())) {
				Toast.makeText(PayForTicket.this, "支付取消", Toast.LENGTH_LONG).show();
				
				onPayFailed();
			}
		}
	}
}
