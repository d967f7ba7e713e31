/*
 * Collects bank card details for paying a flight order and looks up the card's issuing bank once
 * the number is complete. It then encrypts the card fields, submits the payment and may keep an
 * encrypted copy of the card on the device. onCreate runs initData (intent extras and stored
 * lists) before initViews (form wiring and an optional prefill from a saved card). Both network
 * calls go through ServiceRequestTask with a DataCallback: LOADING_DIALOG is shown when the call
 * starts, and the callback removes it and then shows ERROR_DIALOG with errorMessage or moves on.
 * After a successful payment, members paying with a card not yet stored see ASK_SAVING, and every
 * success path ends in gotoResult.
 */
package com.telvirex.jx.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvirex.jx.R;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.entity.BankInfo;
import com.telvirex.jx.entity.CheckCardBinResult;
import com.telvirex.jx.entity.CityPair;
import com.telvirex.jx.entity.ContactInfo;
import com.telvirex.jx.entity.FieldInfo;
import com.telvirex.jx.entity.FlightOrderInfo;
import com.telvirex.jx.entity.FlightOrderPayBean;
import com.telvirex.jx.entity.OptionItem;
import com.telvirex.jx.entity.PayProduct;
import com.telvirex.jx.entity.SaveCardInfo;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.CardCipher;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.utils.IdCardValidator;
import com.telvirex.jx.utils.InputValidator;
import com.telvirex.jx.widgets.CardTimeEditText;
import com.telvirex.jx.widgets.CreditCardEditText;
import com.telvirex.jx.widgets.CustomDialog;
import com.telvirex.jx.widgets.MyEditText;
import com.telvirex.jx.widgets.PhoneEditText;

import java.util.ArrayList;
import java.util.Random;

/**
 * 银行卡支付界面
 * 
 */
public class PayForTicketByBank extends MyActivity implements View.OnClickListener {

	private PayProduct payProduct;
	private ArrayList<BankInfo> bankInfos;
	private ArrayList<FieldInfo> fieldInfos;
	/**
	 * Pay channel links; the first entry whose channel code ends with the current bankCode becomes
	 * selectedBin, whose card type id is sent with the payment.
	 */
	private ArrayList<ContactInfo> binInfos;
	private String bankName;
	private String bankCode;
	/**
	 * Stays null when no link matches, in which case submitPayment sends an empty card type id.
	 */
	private ContactInfo selectedBin = null;

	private CreditCardEditText cardNumberEdit;
	private CardTimeEditText validityEdit;
	private MyEditText cvvEdit;
	private MyEditText cardNameEdit;
	private TextView idTypeText;
	private MyEditText idNumberEdit;
	private PhoneEditText phoneEdit;
	private TextView bankNameText;
	private MyEditText validCodeEdit;

	/**
	 * Built on the first tap of idTypeText by createIdTypeDialog and reused on later taps.
	 */
	private Dialog idTypeDialog;
	private TextView dialogTitleText;
	private TextView idTypeOption1;
	private TextView idTypeOption2;
	private TextView idTypeOption3;
	private TextView idTypeOption4;
	private TextView idTypeOption5;

	/**
	 * Filled from the comma-separated options of the form field named "证件", so "身份证,护照" gives two
	 * entries; the picker dialog can show at most the first five.
	 */
	private String[] idTypes;

	private TextView okText, flightInfoText, getCodeText;
	private View formView;

	private FlightOrderInfo flightOrderInfo;
	private FlightOrderPayBean payBean;

	private ApplicationData appData;

	/**
	 * Built by submitPayment just before the payment request and read after the reply by
	 * paymentCallback and by the ASK_SAVING buttons.
	 */
	private SaveCardInfo newCardInfo;

	private static final int LOADING_DIALOG = 2130968678;
	private static final int ERROR_DIALOG = 4132;
	// 询问是否保存卡信息
	private static final int ASK_SAVING = 4134;
	/**
	 * Set just before showDialog(ERROR_DIALOG); the dialog is removed when dismissed, so
	 * onCreateDialog rebuilds it with the current message each time.
	 */
	private String errorMessage;

	private AnimationDrawable loadingAnimation; // 加载动画

	private ServiceRequestTask task;

	/**
	 * Hidden until a payment reply asks for an SMS code; once visible, submitPayment refuses to
	 * send without one.
	 */
	private View validCodeLayout;

	// 传入的已保存卡信息
	private SaveCardInfo savedCardInfo;

	/**
	 * Handles the reply to requestCardBin; the card form stays hidden until a non-null result
	 * arrives.
	 */
	DataCallback cardBinCallback = new DataCallback() {

		@Override
		public void accept(int code) {
			if (!isFinishing()) {
				removeDialog(LOADING_DIALOG);
				errorMessage = getString(R.string.connect_abnormal_all);
				showDialog(ERROR_DIALOG);
			}
		}

		@Override
		public void accept(Object object) {
			if (!isFinishing()) {
				removeDialog(LOADING_DIALOG);
				CheckCardBinResult checkCardBinResult = (CheckCardBinResult) object;
				if (checkCardBinResult != null) {
					formView.setVisibility(View.VISIBLE);
					bankName = checkCardBinResult.getBankName();
					bankNameText.setText(bankName);
					bankCode = checkCardBinResult.getBankCode();
					// Picks the first link whose channel code ends with the bank code just
					// returned, the same rule initData uses.
					for (int i = 0; i < binInfos.size(); i++) {
						ContactInfo info = binInfos.get(i);
						// If no link matches, selectedBin keeps the value chosen earlier in
						// initData or by a previous lookup.
						if (info.getChannelCode().endsWith(bankCode)) {
							selectedBin = info;
							break;
						}
					}
				}
			}
		}

		@Override
		public void accept(String result) {
			if (!isFinishing()) {
				removeDialog(LOADING_DIALOG);
				errorMessage = result;
				showDialog(ERROR_DIALOG);
			}
		}
	};

	// 上传支付信息
	DataCallback paymentCallback = new DataCallback() {

		// Unlike the card lookup callback, the failure paths here do not check isFinishing before
		// touching dialogs.
		@Override
		public void accept(int code) {

			removeDialog(LOADING_DIALOG);
			errorMessage = getString(R.string.connect_abnormal_all);
			showDialog(ERROR_DIALOG);

		}

		@Override
		public void accept(Object object) {
			// 支付完成，显示结果
			if (!isFinishing()) {
				removeDialog(LOADING_DIALOG);
				flightOrderInfo = (FlightOrderInfo) object;
				// An empty member id marks a guest, whose card is never stored and who goes
				// straight to the result page.
				if (!TextUtils.isEmpty(appData.getMemberInfo().getMemberId())) {
					// 1.非会员，不保存信息，直接支付查看 2.会员，是否已有该卡信息
					if (findSavedCard(newCardInfo.getPhone(),
							newCardInfo.getBankName(),
							newCardInfo.getAddress()) == null) {
						// The card counts as new when no stored entry has the same last four
						// digits, bank code and member id.
						showDialog(ASK_SAVING);// 保存信息，出现提示框
					} else {
						// 向最前面添加该卡信息
						saveCardToFront(newCardInfo);
						gotoResult();
					}
				} else {
					gotoResult();
				}
			}
		}

		@Override
		public void accept(String result) {
			removeDialog(LOADING_DIALOG);
			errorMessage = result;
			// A reply containing this text means the server sent an SMS code; showing the code row
			// makes the next submit require it and send it. The message is still shown in the
			// error dialog.
			if (errorMessage.contains("短信验证码已发送至手机，请进行校验")) { // 弹出短信验证码框
				validCodeLayout.setVisibility(View.VISIBLE);
			}
			showDialog(ERROR_DIALOG);
		}
	};

	/**
	 * Prepends without a duplicate check; it is reached only through ASK_SAVING, which is shown
	 * only after findSavedCard found no match.
	 */
	private void saveCard(SaveCardInfo info) {
		ArrayList<SaveCardInfo> saveCardInfos = FileStore.loadSaveCards(this,
				"");
		saveCardInfos.add(0, info);
		FileStore.saveSaveCards(this, saveCardInfos);
	}

	/**
	 * Needs at least one stored bank for the product, because the first bank's code seeds bankCode
	 * here and its name is the label initViews shows.
	 */
	private void initData() {
		appData = (ApplicationData) getApplicationContext();

		payProduct = getIntent().getParcelableExtra("payProduct");
		flightOrderInfo = getIntent().getParcelableExtra("mFlightOrderInfo");
		savedCardInfo = getIntent().getParcelableExtra("saveCardInfo");
		bankInfos = FileStore.loadBanks(this, payProduct.getProductName()
				+ "-");
		fieldInfos = FileStore.loadFormFields(this, payProduct.getProductName());
		binInfos = FileStore.loadPayChannelLinks(this);

		bankCode = bankInfos.get(0).getBankCode();
		for (int i = 0; i < binInfos.size(); i++) {
			ContactInfo info = binInfos.get(i);
			if (info.getChannelCode().endsWith(bankCode)) {
				selectedBin = info;
				break;
			}
		}
	}

	/**
	 * Removes the first stored entry matching the same three fields, then inserts the new one at
	 * index 0, so a reused card moves to the top and the list does not grow. The break right after
	 * remove keeps the loop from reading past the shortened list.
	 */
	private void saveCardToFront(SaveCardInfo info) {
		ArrayList<SaveCardInfo> saveCardInfos = FileStore.loadSaveCards(this,
				"");
		int length = saveCardInfos.size();
		for (int j = 0; j < length; j++) { // 先删除该卡信息
			if (saveCardInfos.get(j).getPhone().equals(info.getPhone())
					&& saveCardInfos.get(j).getBankName()
							.equals(info.getBankName())
					&& saveCardInfos.get(j).getAddress()
							.equals(info.getAddress())) {
				saveCardInfos.remove(j); // 已存有此卡信息，删除
				break;
			}
		}
		saveCardInfos.add(0, info);
		FileStore.saveSaveCards(this, saveCardInfos);
	}

	/**
	 * Sends the card number in the from-city slot with "P1" as the to-city; the reply arrives in
	 * cardBinCallback, which also removes the loading dialog shown here.
	 */
	private void requestCardBin(final String cardNumber) {
		CityPair checkCardBin = new CityPair();
		checkCardBin.setFromCity(cardNumber); // 卡号
		checkCardBin.setToCity("P1");

		task = new ServiceRequestTask();
		Object[] taskParams = { this, checkCardBin, cardBinCallback, 232 };
		task.execute(taskParams);
		showDialog(LOADING_DIALOG);
	}

	/**
	 * 找不到返回null
	 * 
	 * @param phone
	 *            卡号后四位
	 * @param bankName
	 *            银行代码
	 * @param address
	 *            会员号
	 * @return 该卡信息
	 */
	private SaveCardInfo findSavedCard(String phone, String bankName,
			String address) {
		// Reloads the stored list on every call and returns the first entry matching all three
		// values exactly.
		ArrayList<SaveCardInfo> saveCardInfos = FileStore.loadSaveCards(this,
				"");
		int length = saveCardInfos.size();
		for (int j = 0; j < length; j++) {
			if (saveCardInfos.get(j).getPhone().equals(phone)
					&& saveCardInfos.get(j).getBankName().equals(bankName)
					&& saveCardInfos.get(j).getAddress().equals(address)) {
				return saveCardInfos.get(j);
			}
		}
		return null;
	}

	/**
	 * The form stays hidden until the card lookup succeeds, and the SMS code row until the server
	 * asks for a code.
	 */
	private void initViews() {
		bankNameText = (TextView) findViewById(R.id.pay_bank);
		cardNumberEdit = (CreditCardEditText) findViewById(R.id.card_number);
		validityEdit = (CardTimeEditText) findViewById(R.id.validEdt);
		cvvEdit = (MyEditText) findViewById(R.id.threeNumber);
		cardNameEdit = (MyEditText) findViewById(R.id.card_name);
		idTypeText = (TextView) findViewById(R.id.Id_type);
		idNumberEdit = (MyEditText) findViewById(R.id.id_number);
		phoneEdit = (PhoneEditText) findViewById(R.id.name_phone);
		formView = findViewById(R.id.form_view);
		validCodeLayout = findViewById(R.id.valid_layout);
		validCodeEdit = (MyEditText) findViewById(R.id.valid_code_input);
		getCodeText = (TextView) findViewById(R.id.get_check);
		flightInfoText = (TextView) findViewById(R.id.flight_info);
		okText = (TextView) findViewById(R.id.okText);

		formView.setVisibility(View.GONE);
		validCodeLayout.setVisibility(View.GONE);

		// Five characters fit the "MM/YY" text that submitPayment splits on "/".
		validityEdit.setFilters(new InputFilter[] { // 限制5位数
				new InputFilter.LengthFilter(5) });

		// submitPayment strips spaces from the card number and dashes from the phone, so these
		// limits count any spaces or dashes the fields hold.
		cardNumberEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				19) });
		phoneEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				13) });

		bankNameText.setText(bankInfos.get(0).getBankName());
		flightInfoText.setText(flightOrderInfo.getTripType());

		// If several fields are named "证件", the options of the last one win.
		for (int i = 0; i < fieldInfos.size(); i++) {
			if (fieldInfos.get(i).getName().equals("证件")) {

				idTypes = fieldInfos.get(i).getOptions().split(","); // 证件类型

			}
		}

		// The first option becomes the default; without options the picker is not opened.
		if (idTypes.length > 0) {
			idTypeText.setText(idTypes[0]);
			idTypeText.setOnClickListener(this);
		} else {
			idTypeText.setOnClickListener(null);
		}

		okText.setOnClickListener(this);
		getCodeText.setOnClickListener(this);
		// The prefill runs before the completion listener is attached, so fillSavedCard starts the
		// bank lookup itself.
		if (savedCardInfo != null) {
			fillSavedCard();
		}
		cardNumberEdit.setCheckInter(new CreditCardEditText.CheckInter() {
			@Override
			public void onCardNumberComplete(String num) {
				requestCardBin(num);
			}
		});
	}

	/**
	 * 解密已保存的卡信息并填入表单：卡号|有效期|卡权|手机号|姓名|证件类型|证件号
	 * 
	 */
	private void fillSavedCard() {
		// Decrypts the form copy that submitPayment stored in the email field and fills the form
		// by position. Java's split drops trailing empty strings, so when the stored ID number is
		// empty fewer than seven parts remain and nothing is filled. The CVV slot was stored
		// empty, so the CVV field ends up empty.
		String decrypt = CardCipher.decrypt(savedCardInfo.getEmail(),
				CardCipher.DECRYPT_KEY, CardCipher.SHARED_KEY);
		if (!TextUtils.isEmpty(decrypt)) {
			String[] arrs = decrypt.split("\\|");
			if (arrs != null && arrs.length > 6) {
				cardNumberEdit.setText(arrs[0]);
				// The lookup reply, not this method, reveals the form and sets the bank name.
				requestCardBin(arrs[0]);
				validityEdit.setText(arrs[1]);
				cvvEdit.setText(arrs[2]);
				phoneEdit.setText(arrs[3]);
				cardNameEdit.setText(arrs[4]);
				idTypeText.setText(arrs[5]);
				idNumberEdit.setText(arrs[6]);
			}
		}
	}

	/**
	 * The layout has five fixed rows; each is shown only when idTypes has that index, and tapping
	 * one copies its text into idTypeText and dismisses the dialog.
	 */
	private void createIdTypeDialog() {
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(
				R.layout.id_select_dialog, null);

		dialogTitleText = (TextView) layout.findViewById(R.id.dialog_title);
		idTypeOption1 = (TextView) layout.findViewById(R.id.seat_1);
		idTypeOption2 = (TextView) layout.findViewById(R.id.seat_2);
		idTypeOption3 = (TextView) layout.findViewById(R.id.seat_3);
		idTypeOption4 = (TextView) layout.findViewById(R.id.seat_4);
		idTypeOption5 = (TextView) layout.findViewById(R.id.seat_5);

		idTypeOption1.setVisibility(View.GONE);
		idTypeOption2.setVisibility(View.GONE);
		idTypeOption3.setVisibility(View.GONE);
		idTypeOption4.setVisibility(View.GONE);
		idTypeOption5.setVisibility(View.GONE);
		dialogTitleText.setText("请选择证件类型");
		if (idTypes.length > 0) {
			idTypeOption1.setVisibility(View.VISIBLE);
			idTypeOption1.setText(idTypes[0]);
		}
		if (idTypes.length > 1) {
			idTypeOption2.setVisibility(View.VISIBLE);
			idTypeOption2.setText(idTypes[1]);
		}
		if (idTypes.length > 2) {
			idTypeOption3.setVisibility(View.VISIBLE);
			idTypeOption3.setText(idTypes[2]);
		}
		if (idTypes.length > 3) {
			idTypeOption4.setVisibility(View.VISIBLE);
			idTypeOption4.setText(idTypes[3]);
		}
		if (idTypes.length > 4) {
			idTypeOption5.setVisibility(View.VISIBLE);
			idTypeOption5.setText(idTypes[4]);
		}

		idTypeOption1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				idTypeText.setText(idTypes[0]); // idTypes
				idTypeDialog.dismiss();
			}
		});
		idTypeOption2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				idTypeText.setText(idTypes[1]); // idTypes
				idTypeDialog.dismiss();
			}
		});
		idTypeOption3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				idTypeText.setText(idTypes[2]); // idTypes
				idTypeDialog.dismiss();
			}
		});
		idTypeOption4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				idTypeText.setText(idTypes[3]); // idTypes
				idTypeDialog.dismiss();
			}
		});
		idTypeOption5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				idTypeText.setText(idTypes[4]); // idTypes
				idTypeDialog.dismiss();
			}
		});

		// Shown at the bottom of the screen at full width with the soft keyboard hidden.
		idTypeDialog = new Dialog(this, R.style.custom_dialog);
		// getWindow() 定义dialog出现的位置，这里是出现在底部
		WindowManager.LayoutParams layoutParams = idTypeDialog.getWindow().getAttributes();
		layoutParams.gravity = Gravity.BOTTOM;
		layoutParams.width = WindowManager.LayoutParams.FILL_PARENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		idTypeDialog.onWindowAttributesChanged(layoutParams);
		idTypeDialog
				.getWindow()
				.setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
								| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		idTypeDialog.setCanceledOnTouchOutside(false);
		idTypeDialog.setCancelable(true);
		// This later call wins, so touching outside the dialog does dismiss it.
		idTypeDialog.setCanceledOnTouchOutside(true);
		idTypeDialog.setContentView(layout);

	}

	private void submitPayment() {
		payBean = new FlightOrderPayBean();

		payBean.setOrderId(flightOrderInfo.getPassengerName());
		payBean.setLoginName(appData.getMemberInfo().getLoginName());
		payBean.setMemberId(appData.getMemberInfo().getMemberId());
		payBean.setSessionKey(appData.getMemberInfo().getSessionKey());
		payBean.setTripType(flightOrderInfo.getTripType());
		payBean.setPayProduct(payProduct.getProductName());
		payBean.setBankCode(bankCode);
		payBean.setPayMode("0");

		String bankCardTypeId = "";
		if (selectedBin != null) {
			bankCardTypeId = selectedBin.getCardTypeId();
		}
		payBean.setCardTypeId(bankCardTypeId);
		String realCardNumber = cardNumberEdit.getText().toString()
				.replaceAll(" ", ""); // 去除空格的卡号
		payBean.setCardNumber(realCardNumber);
		// 连接字符串作为一个整体加密
		String realCardNumberPrivate = cardNumberEdit.getText().toString()
				.replaceAll(" ", "");
		String uploadData = realCardNumberPrivate + "|";
		// Collects the one-digit index of each field added to uploadData; after all seven fields
		// it reads "1234567" and is put in front of the data as
		// "1234567|card|MMYY|cvv|phone|name|idtype|idno|".
		String times = "1"; // 字段序号标记
		// localData has the same layout as uploadData except for an empty CVV slot.
		// fillSavedCard reads it back by position.
		String localData = realCardNumberPrivate + "|";
		String realValidity = validityEdit.getText().toString().trim();
		String cvv2 = cvvEdit.getText().toString().trim();
		String IdType = idTypeText.getText().toString().trim();
		String idNmuber = idNumberEdit.getText().toString().trim();
		String phone = phoneEdit.getText().toString().trim().replaceAll("-", "");
		String name = cardNameEdit.getText().toString();
		String code = IdCardValidator.validate(idNmuber);

		// Checks run in this order: expiry and CVV present, ID number valid only when the type
		// contains "身份证", no digit in the name, mobile number format, then month at most 12. The
		// first failure shows a toast and nothing is sent.
		if (!realValidity.equals("") && !cvv2.equals("")) {
			if (IdType.contains("身份证") && !"".equals(code)) {
				Toast.makeText(this, code, Toast.LENGTH_LONG).show();
			} else if (InputValidator.containsDigit(name)) {
				Toast.makeText(this, "姓名中不可包含数字", Toast.LENGTH_LONG).show();
			} else if (!InputValidator.isMobileNumber(phone)) {
				Toast.makeText(this, "手机号格式有误", Toast.LENGTH_LONG).show();
			} else {
				// Expects "/" in the expiry text; for example "3/7" gives month 3 and year 7,
				// padded below to "0307".
				String realMonth = realValidity.split("/")[0];
				String realYear = realValidity.split("/")[1];
				int month = Integer.parseInt(realMonth);
				int year = Integer.parseInt(realYear);

				if (month > 12) {
					Toast.makeText(this, "月份不能大于12", Toast.LENGTH_SHORT).show();
				} else {
					
					// Pads only values below 10, so "03" parses to 3 and becomes "03" again, while
					// "12" stays "12".
					if (month < 10) {
						realMonth = "0" + month;
					}
					if (year < 10) {
						realYear = "0" + year;
					}

					// 有效期
					uploadData = uploadData + realMonth + realYear + "|";
					times = times + "2";
					localData = localData + realMonth + realYear + "|";
					// 卡权
					uploadData = uploadData
							+ cvvEdit.getText().toString().trim() + "|";
					times = times + "3";
					localData = localData + "|";
					// 手机号
					uploadData = uploadData
							+ phoneEdit.getText().toString().trim()
									.replaceAll("-", "") + "|";
					times = times + "4";
					localData = localData
							+ phoneEdit.getText().toString().trim()
									.replaceAll("-", "") + "|";
					// 银行卡姓名
					uploadData = uploadData
							+ cardNameEdit.getText().toString().trim() + "|";
					times = times + "5";
					localData = localData
							+ cardNameEdit.getText().toString().trim() + "|";
					// 证件类型
					uploadData = uploadData
							+ idTypeText.getText().toString().trim() + "|";
					times = times + "6";
					localData = localData
							+ idTypeText.getText().toString().trim() + "|";
					// 证件号
					uploadData = uploadData
							+ idNumberEdit.getText().toString().trim() + "|";
					times = times + "7";
					localData = localData
							+ idNumberEdit.getText().toString().trim() + "|";

					String data = times + "|" + uploadData;

					// 随机选取一组密钥加密
					Random random = new Random();
					ArrayList<OptionItem> rsaKeys = FileStore.loadRsaKeys(this);
					int selected = random.nextInt(rsaKeys.size());
					OptionItem optionItem = rsaKeys.get(selected);
					String encryptedData = CardCipher.encrypt(data,
							optionItem.getLabel(), optionItem.getValue());

					payBean.setKeyCode(rsaKeys.get(selected).getCode());

					payBean.setEncryptedData(encryptedData);

					payBean.setPayCurrency(flightOrderInfo.getCurrency());
					payBean.setTicketType(flightOrderInfo.getTicketType());

					// Returning here leaves newCardInfo unchanged and sends no request.
					if (validCodeLayout.getVisibility() == View.VISIBLE) {
						if (TextUtils.isEmpty(validCodeEdit.getText()
								.toString())) {
							Toast.makeText(this, "请输入短信验证码!",
									Toast.LENGTH_SHORT).show();
							return;
						} else {
							payBean.setValidCode(validCodeEdit.getText().toString());
						}
					} else {
						payBean.setValidCode("");
					}
					// 保存银行卡信息在本地
					newCardInfo = new SaveCardInfo();
					newCardInfo.setBankName(bankCode);
					newCardInfo.setHolderName(bankName);
					newCardInfo.setIssuer(encryptedData);
					newCardInfo.setCardType("");
					newCardInfo.setCardNumber("P1");
					newCardInfo.setExpiryDate(rsaKeys.get(selected).getCode());
					newCardInfo.setPhone(realCardNumberPrivate.substring(realCardNumberPrivate.length() - 4, realCardNumberPrivate.length()));
					// The email field holds the local form copy used by fillSavedCard. The
					// issuer field holds the uploaded cipher text.
					newCardInfo.setEmail(CardCipher.encrypt(localData,
							CardCipher.ENCRYPT_KEY, CardCipher.SHARED_KEY));
					newCardInfo.setAddress(appData.getMemberInfo().getMemberId());
					// The loading dialog is shown before the task starts, and paymentCallback
					// removes it on every reply.
					showDialog(LOADING_DIALOG);
					task = new ServiceRequestTask();
					Object[] taskParams = { this, payBean, paymentCallback, 44 };
					task.execute(taskParams);
				}
			}
		} else {
			Toast.makeText(this, this.getString(R.string.card_info_error),
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Passes the order info from the payment reply to the result page. Finishing here means Back
	 * from the result page does not return to this form.
	 */
	private void gotoResult() {
		// 支付成功，进行结果页
		Intent intent = new Intent(
				"telvirex.jx.intent.action.PAY_FOR_TICKET_RESULT_ACTIVITY");
		Bundle bundle = new Bundle();
		bundle.putParcelable("flightOrderInfo", flightOrderInfo);
		intent.putExtras(bundle);
		startActivity(intent);
		finish();
	}

	// 获取返回的数据并显示
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			// Request code 2 returns the chosen ID type in the "idType" extra.
			if (requestCode == 2) {
				if (data != null) {
					String idType = data.getStringExtra("idType");
					idTypeText.setText(idType);
				}
			}

		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {

		// Both product names submit the same way; for any other product the OK button does
		// nothing.
		if (v == okText) {
			if ("P1".equals(payProduct.getProductName())) {
				submitPayment();
			} else if ("P8".equals(payProduct.getProductName())) {
				submitPayment();
			}
		} else if (v == getCodeText) { // 获取验证码
		} else if (v == idTypeText) {
			if (idTypeDialog != null) {
				idTypeDialog.show();
			} else {
				createIdTypeDialog();
				idTypeDialog.show();
			}
		}
		// Every click is also passed to MyActivity's handler.
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setTitleText("银行卡支付");
		this.inflateLayout(R.layout.card_info_item);
		// Must run before initViews, which reads bankInfos, fieldInfos, flightOrderInfo and
		// savedCardInfo.
		initData();
		initViews();

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dia = null;
		switch (id) {
		case ERROR_DIALOG:
			dia = new CustomDialog.Builder(this)
					.setTitle(R.string.software_notice)
					.setMessage(errorMessage)
					.setPositiveButton(R.string.software_enter,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {

									PayForTicketByBank.this
											.removeDialog(ERROR_DIALOG);
								}
							}).create();
			break;
		case LOADING_DIALOG:

			LayoutInflater inflater = LayoutInflater.from(this);
			View layout = inflater.inflate(R.layout.loding_wait, null);
			ImageView img = (ImageView) layout.findViewById(R.id.animImg);
			loadingAnimation = (AnimationDrawable) img.getBackground();
			// Starting is posted to the image's message queue so it runs after the dialog view is
			// attached.
			img.post(new Runnable() {
				@Override
				public void run() {
					loadingAnimation.start();
				}
			});

			android.app.Dialog dialog = new android.app.Dialog(this,
					R.style.dialog);

			dialog.setContentView(layout);
			// The user cannot dismiss it; only the request callbacks remove it.
			dialog.setCancelable(false);
			dia = dialog;
			break;
		case ASK_SAVING:
			// Both answers end in gotoResult; only "是" stores newCardInfo.
			dia = new CustomDialog.Builder(this)
					.setTitle(R.string.software_notice)
					.setMessage("是否保存本次支付卡为常用信用卡?")
					.setCancelable(false)
					.setPositiveButton("是",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									saveCard(newCardInfo);
									PayForTicketByBank.this
											.removeDialog(ASK_SAVING);
									gotoResult();
								}
							})
					.setNegativeButton("否",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {

									PayForTicketByBank.this
											.removeDialog(ASK_SAVING);
									gotoResult();
								}
							}).setCancelable(false).create();
			break;
		default:
			dia = super.onCreateDialog(id);
			break;
		}
		return dia;
	}
}
