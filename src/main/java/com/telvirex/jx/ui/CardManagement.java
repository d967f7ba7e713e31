/*
 * Lists the member's saved bank cards from FileStore in a swipe list whose rows reveal delete and
 * cancel actions. The presence of an "mFlightOrderInfo" extra selects the mode. With an order,
 * tapping a card asks for the account password and, on a match, opens PayForTicketByBank with the
 * product, order and card. Without one, tapping opens the add-card screen with that card. onResume
 * reloads from FileStore, so cards changed elsewhere appear when returning.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvirex.jx.R;
import com.telvirex.jx.adapter.SaveCardAdapter;
import com.telvirex.jx.entity.FlightOrderInfo;
import com.telvirex.jx.entity.PayProduct;
import com.telvirex.jx.entity.SaveCardInfo;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.utils.PasswordEncoder;
import com.telvirex.jx.widgets.MyEditText;
import com.telvirex.jx.widgets.swipemenulistview.SwipeMenu;
import com.telvirex.jx.widgets.swipemenulistview.SwipeMenuCreator;
import com.telvirex.jx.widgets.swipemenulistview.SwipeMenuItem;
import com.telvirex.jx.widgets.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;

public class CardManagement extends MyActivity {
	/**
	 * Replaced by a fresh list on each reload, together with a new adapter, so positions refer to
	 * the list on screen.
	 */
	private ArrayList<SaveCardInfo> savedCards;
	private TextView emptyNoticeView;
	private SwipeMenuListView cardListView;
	private ArrayList<PayProduct> payProducts;
	private SaveCardAdapter cardAdapter;
	private PayProduct payProduct;
	private FlightOrderInfo flightOrderInfo;
	private Dialog pwdEditDialog;
	private MyEditText pwdEdit;
	private TextView cancel_btn;
	private TextView ok_btn;
	private ApplicationData appData;
	/**
	 * Position of the tapped card, set before the password dialog shows so that its OK button
	 * knows which card to pay with.
	 */
	private int selectedIndex;
	/**
	 * True exactly when the intent carried an "mFlightOrderInfo" order.
	 */
	private boolean fromFlightOrder = false;

	/**
	 * The shortened list is written back to FileStore and read again, so the screen shows what was
	 * stored.
	 */
	private void removeCard(SaveCardInfo saveCardInfo) {
		savedCards.remove(saveCardInfo);
		FileStore.saveSaveCards(this, savedCards);
		reloadCards();
	}

	private void loadIntentData() {
		appData = (ApplicationData) getApplicationContext();
		payProduct = (PayProduct) getIntent().getParcelableExtra("payProduct");
		flightOrderInfo = getIntent().getParcelableExtra("mFlightOrderInfo");

		if (flightOrderInfo == null) {
			fromFlightOrder = false;
		} else {
			fromFlightOrder = true;
		}

		savedCards = FileStore.loadSaveCards(this, appData.getMemberInfo()
				.getMemberId());
		payProducts = FileStore.loadPayProducts(this);
		// Drops only the first product named "P3". Breaking right after remove keeps the cached
		// size and index from running past the shortened list. The remaining count decides in
		// onAddClick whether a card may be added.
		for (int i = 0, size = payProducts.size(); i < size; i++) {
			PayProduct payProduct = payProducts.get(i);

			if (payProduct.getProductName().equals("P3")) {
				payProducts.remove(i);
				break;
			}
		}
	}

	private void findViews() {
		cardListView = (SwipeMenuListView) findViewById(R.id.card_list);
		emptyNoticeView = (TextView) findViewById(R.id.card_notice);
		// With the empty view set, the notice takes the list's place whenever there are no cards.
		cardListView.setEmptyView(emptyNoticeView);

		rightMenuButton.setImageDrawable(getResources().getDrawable(
				R.drawable.app_title_add));
	}

	private void setupCardList() {
		cardAdapter = new SaveCardAdapter(this, savedCards);
		cardListView.setAdapter(cardAdapter);

		// create a MenuCreator
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				// create "delete" item
				SwipeMenuItem deleteItem = new SwipeMenuItem(
						getApplicationContext());
				// set item background
				deleteItem.setBackground(new ColorDrawable(getResources()
						.getColor(R.color.app_color_red)));
				// set item width
				deleteItem.setWidth(dpToPx(72));
				deleteItem.setTitle("删除");
				deleteItem.setTitleSize(16);
				deleteItem.setTitleColor(Color.WHITE);
				// add to menu
				menu.addMenuItem(deleteItem);

				SwipeMenuItem cancelItem = new SwipeMenuItem(
						getApplicationContext());
				cancelItem.setBackground(new ColorDrawable(getResources()
						.getColor(R.color.app_text_grey)));
				cancelItem.setWidth(dpToPx(72));
				cancelItem.setTitle("取消");
				cancelItem.setTitleSize(16);
				cancelItem.setTitleColor(Color.WHITE);
				// add to menu
				menu.addMenuItem(cancelItem);
			}
		};

		// set creator
		cardListView.setMenuCreator(creator);
	}

	private void bindListeners() {
		leftMenuButton.setOnClickListener(this);
		rightMenuButton.setOnClickListener(this);

		// listener item click event
		cardListView
				.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
					@Override
					public void onMenuItemClick(int position, SwipeMenu menu,
							int index) {

						// Indices follow the order the creator added items, so 0 is delete and 1
						// is cancel.
						switch (index) {
						case 0:
							// Closes the row's menu before deleting the card at that position and
							// rebuilding the adapter.
							cardListView.closeMenu(position);
							removeCard(savedCards.get(position));
							break;

						case 1:
							cardListView.closeMenu(position);
							break;
						}
					}
				});

		cardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				if (fromFlightOrder == true) {
					selectedIndex = position;

					// The password dialog is built on first use and then reused. Both of its
					// buttons clear the field before dismissing.
					if (pwdEditDialog != null) {
						pwdEditDialog.show();
					} else {
						showPasswordDialog();
						pwdEditDialog.show();
					}

				} else {
					Intent intent = new Intent(
							"telvirex.jx.intent.action.ADD_CARD_ACTIVITY");
					Bundle bundle = new Bundle();

					if (savedCards.get(position) != null) {
						bundle.putParcelable("saveCardInfo",
								savedCards.get(position));
					}

					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		});
	}

	private void showPasswordDialog() {
		// 准备Dialog窗口的内容
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout pwdEditLayout = (LinearLayout) inflater.inflate(
				R.layout.pwd_edit_dialog, null);
		pwdEdit = (MyEditText) pwdEditLayout.findViewById(R.id.pwd_edit);
		cancel_btn = (TextView) pwdEditLayout.findViewById(R.id.cancel_btn);
		ok_btn = (TextView) pwdEditLayout.findViewById(R.id.ok_btn);

		ok_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The typed password is encoded with PasswordEncoder and compared with the
				// member's stored password. A mismatch leaves the dialog open and shows a toast.
				String pwdStr = PasswordEncoder.encode(pwdEdit.getText().toString());
				if (pwdStr.equals(appData.getMemberInfo().getPassword())) {
					pwdEdit.setText("");
					pwdEditDialog.dismiss();

					Intent intent = new Intent(CardManagement.this,
							PayForTicketByBank.class);
					Bundle bundle = new Bundle();
					bundle.putParcelable("payProduct", payProduct);
					bundle.putParcelable("mFlightOrderInfo", flightOrderInfo);

					if (savedCards.get(selectedIndex) != null) {
						bundle.putParcelable("saveCardInfo",
								savedCards.get(selectedIndex));
					}

					intent.putExtras(bundle);
					startActivity(intent);
				} else {
					Toast.makeText(CardManagement.this, "您输入的密码有误",
							Toast.LENGTH_LONG).show();
				}
			}

		});

		cancel_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				pwdEdit.setText("");
				pwdEditDialog.dismiss();
			}
		});

		pwdEditDialog = new Dialog(this, R.style.custom_dialog);
		Window pwdEditdialogWindow = pwdEditDialog.getWindow();
		WindowManager.LayoutParams lp = pwdEditdialogWindow.getAttributes();
		lp.gravity = Gravity.BOTTOM;
		lp.x = -1;
		lp.y = -2;
		pwdEditDialog.onWindowAttributesChanged(lp);
		pwdEditdialogWindow
				.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		pwdEditDialog.setCanceledOnTouchOutside(false); // 点击Dialog外部区域不关闭Dialog
		// Neither an outside touch nor the back key closes it, so only the two buttons dismiss it.
		pwdEditDialog.setCancelable(false);

		pwdEditDialog.setContentView(pwdEditLayout);
	}

	private void onAddClick() {
		// In order mode, the add button goes straight to bank payment without a saved card and
		// closes this screen.
		if (fromFlightOrder == true) {
			Intent intent = new Intent(CardManagement.this,
					PayForTicketByBank.class);
			Bundle bundle = new Bundle();
			bundle.putParcelable("payProduct", payProduct);
			bundle.putParcelable("mFlightOrderInfo", flightOrderInfo);
			intent.putExtras(bundle);
			startActivity(intent);
			finish();
		} else {

			if (payProducts.size() == 0) {
				Toast.makeText(this, getString(R.string.new_card_error),
						Toast.LENGTH_LONG).show();
			} else if (savedCards.size() > 9) {
				Toast.makeText(this, "最多只能保存10张信用卡", Toast.LENGTH_LONG).show();
			} else {
				Intent intent = new Intent(
						"telvirex.jx.intent.action.ADD_CARD_ACTIVITY");
				startActivity(intent);
			}

		}
	}

	private void reloadCards() {
		savedCards = FileStore.loadSaveCards(this, appData.getMemberInfo()
				.getMemberId());
		// A new adapter is built because savedCards now refers to a different list object than the
		// old adapter held.
		cardAdapter = new SaveCardAdapter(this, savedCards);
		cardListView.setAdapter(cardAdapter);
	}

	@Override
	public void onClick(View v) {
		if (v == rightMenuButton) {
			onAddClick();
		} else if (v == leftMenuButton) {
			// getCurrentFocus can return null, so any exception while hiding the keyboard is
			// swallowed and finish still runs.
			try {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus()
						.getApplicationWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			} catch (Exception e) {
			}
			finish();
		}
	}

	/**
	 * Order matters. loadIntentData loads savedCards before setupCardList hands them to the
	 * adapter. findViews finds cardListView before bindListeners sets its listeners.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.card_management);
		setTitleText("我的银行卡");

		loadIntentData();
		findViews();
		setupCardList();
		bindListeners();
	}

	@Override
	protected void onResume() {
		// Runs on every return to this screen, including right after onCreate, so cards added or
		// edited in the add-card screen appear.
		reloadCards();
		super.onResume();
	}

}
