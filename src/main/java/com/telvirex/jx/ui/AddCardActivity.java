package com.telvirex.jx.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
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
import com.telvirex.jx.entity.OptionItem;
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

public class AddCardActivity extends MyActivity {
	private ApplicationData appData;
	private SaveCardInfo savedCardInfo; // 修改的这一条
	private TextView bankNameView;
	private CreditCardEditText cardNumberEdit;
	private MyEditText cardHolderEdit;
	private CardTimeEditText validDateEdit;
	private MyEditText cvvEdit, idNumberEdit;
	private TextView idTypeView;
	private PhoneEditText phoneEdit;
	private View formView; // 输入表单界面

	private Dialog idTypeDialog; // 证件类型选择框
	private TextView dialogTitleView, seat1View, seat2View, seat3View, seat4View, seat5View;

	private ServiceRequestTask cardBinTask;// 卡bin 请求任务
	private String bankCode;// 选择的银行卡
	private String bankName;// 银行卡户名
	private String[] idTypes; // 证件类型
	private ContactInfo selectedBin; // 银行卡bin
	private ArrayList<FieldInfo> fieldInfos;// 证件类型列表
	private ArrayList<ContactInfo> bankBins;// 银行卡bin列表
	private ArrayList<BankInfo> bankInfos;// 发卡行列表
	private boolean binVerified = false;// 银行卡bin是否验证通过
	private String noticeMessage; // 提示信息
	private AnimationDrawable loadingAnimation;// 等待动画

	/* 验证卡bin回调 */
	DataCallback queryCallback = new DataCallback() {

		@Override
		public void accept(int state) {
			if (isFinishing()) {
				return;
			}
			removeDialog(2130968678);
			binVerified = false;
			/* 提示窗 */
			noticeMessage = getString(R.string.connect_abnormal_all);
			showDialog(4132);
		}

		@Override
		public void accept(Object result) {
			if (isFinishing()) {
				return;
			}
			removeDialog(2130968678);
			CheckCardBinResult cardBinResult = (CheckCardBinResult) result;
			if (cardBinResult != null) {
				formView.setVisibility(View.VISIBLE);
				binVerified = true;
				bankNameView.setText(cardBinResult.getBankName());
				bankCode = cardBinResult.getBankCode();
				bankName = cardBinResult.getBankName();
				for (int i = 0; i < bankBins.size(); i++) {
					ContactInfo tempInfo = bankBins.get(i);
					if (tempInfo.getAddress().endsWith(bankCode)) {
						selectedBin = tempInfo;
						break;
					}
				}

			}
		}

		@Override
		public void accept(String message) {
			if (isFinishing()) {
				return;
			}
			removeDialog(2130968678);
			binVerified = false;
			/* 提示窗 */
			noticeMessage = message;
			showDialog(4132);
		}
	};

	/* 保存信息 */
	private void prependCardInfo(SaveCardInfo saveCardInfo) {
		ArrayList<SaveCardInfo> saveCardInfos = FileStore.loadSaveCards(this, "");
		/* 增加到最顶部 */
		saveCardInfos.add(0, saveCardInfo);
		FileStore.saveSaveCards(this, saveCardInfos);
	}

	private void loadIntentAndBankData() {
		appData = (ApplicationData) getApplicationContext();
		savedCardInfo = getIntent().getParcelableExtra("saveCardInfo"); // 修改保存信息
		/* 银行列表，用于存储发卡行信息 */
		bankInfos = FileStore.loadBanks(this, "P1-信用卡");
		for (int i = 0; i < bankInfos.size(); i++) {
			Log.e("dev", bankInfos.get(i).getBankName());
		}
		fieldInfos = FileStore.loadFormFields(this, "P1");
		bankBins = FileStore.loadPayChannelLinks(this);
		bankCode = bankInfos.get(0).getBankCode();
		bankName = bankInfos.get(0).getBankName();
		for (int i = 0; i < bankBins.size(); i++) {
			ContactInfo tempInfo = bankBins.get(i);
			if (tempInfo.getAddress().endsWith(bankCode)) {
				selectedBin = tempInfo;
				break;
			}
		}

	}
	
	/* 修改保存信息 */
	private void updateCardInfo(SaveCardInfo saveCardInfo) { // saveCardInfo此时已经包含了待更新的信息
		ArrayList<SaveCardInfo> saveCardInfos = FileStore.loadSaveCards(this, "");
		int length = saveCardInfos.size();
		for (int i = 0; i < length; i++) {
			if (saveCardInfos.get(i).getPhone().equals(saveCardInfo.getPhone())
					&& saveCardInfos.get(i).getBankName().equals(saveCardInfo.getBankName())
					&& saveCardInfos.get(i).getAddress().equals(saveCardInfo.getAddress())) {
				saveCardInfos.remove(i);
				break;
			}
		}
		if (savedCardInfo != null) {
			for (int i = 0; i < saveCardInfos.size(); i++) {
				if (saveCardInfos.get(i).getPhone().equals(savedCardInfo.getPhone())
						&& saveCardInfos.get(i).getBankName().equals(savedCardInfo.getBankName())
						&& saveCardInfos.get(i).getAddress().equals(savedCardInfo.getAddress())) {
					saveCardInfos.remove(i);
					break;
				}
			}
		}
		saveCardInfos.add(0, saveCardInfo); // 添加到最顶部
		FileStore.saveSaveCards(this, saveCardInfos);

	}


	/* 请求校验卡bin */
	private void requestCardBinCheck(String cardNumber) {
		CityPair cityPair = new CityPair();

		cityPair.setFromCity(cardNumber);
		cityPair.setToCity("P1");
		cardBinTask = new ServiceRequestTask();
		cardBinTask.execute(this, cityPair, queryCallback, 232);
		showDialog(2130968678);
	}
	
	/* 根据手机，银行名，拼接商户号查找是否已保存该卡 */
	private SaveCardInfo findSavedCard(String phone, String bankName, String memID){
		ArrayList<SaveCardInfo> saveCardInfos = FileStore.loadSaveCards(this, "");
		int length = saveCardInfos.size();
		for(int i = 0; i < length; i++){
			if(saveCardInfos.get(i).getPhone().equals(phone)
					&& saveCardInfos.get(i).getBankName().equals(bankName)
					&& saveCardInfos.get(i).getAddress().equals(memID)){
				return saveCardInfos.get(i);
			}
		}
		return null;
	}

	/* 节点渲染 */
	private void findViews() {
		rightMenuButton.setVisibility(View.GONE);
		saveClickView.setVisibility(View.VISIBLE);
		bankNameView = (TextView) findViewById(R.id.pay_bank);
		cardNumberEdit = (CreditCardEditText) findViewById(R.id.card_number);
		cardHolderEdit = (MyEditText) findViewById(R.id.card_name);
		validDateEdit = (CardTimeEditText) findViewById(R.id.validEdt);
		cvvEdit = (MyEditText) findViewById(R.id.threeNumber);
		phoneEdit = (PhoneEditText) findViewById(R.id.name_phone);
		idNumberEdit = (MyEditText) findViewById(R.id.id_number);
		idTypeView = (TextView) findViewById(R.id.Id_type);
		formView = findViewById(R.id.form_view);
		formView.setVisibility(View.GONE);
		validDateEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(5) });
		cardNumberEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(19) });
		phoneEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(13) });
	}

	/* 提示框 */
	private void showToast(String msg) {
		Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
		toast.show();
	}

	/* 渲染银行卡信息 */
	private void setupCardForm() {
		bankNameView.setText(bankInfos.get(0).getBankName());
		/* 初始化证件类型 */
		for (int i = 0; i < fieldInfos.size(); i++) {
			if (fieldInfos.get(i).getName().equals("证件")) {
				idTypes = fieldInfos.get(i).getOptions().split(",");
			}
		}
		if (idTypes.length > 0) {
			idTypeView.setText(idTypes[0]);
			idTypeView.setOnClickListener(this);
		} else {
			idTypeView.setOnClickListener(null);
		}
		/* 输入银行卡bin */
		cardNumberEdit.setCheckInter(new CreditCardEditText.CheckInter() {

			@Override
			public void onCardNumberComplete(String cardNumber) {
				requestCardBinCheck(cardNumber);
			}
		});
		if (savedCardInfo != null) {
			fillSavedCardInfo();
		}

	}

	/* 修改银行卡 */
	private void fillSavedCardInfo() {
		String iss = CardCipher.decrypt(savedCardInfo.getEmail(), CardCipher.DECRYPT_KEY, CardCipher.KEY_PARAM);
		if(!TextUtils.isEmpty(iss)){
			String[] cardInfo = iss.split("\\|");
			if(cardInfo == null || cardInfo.length <= 6){
				return;
			}
			cardNumberEdit.setText(cardInfo[0]);
			requestCardBinCheck(cardInfo[0]);
			validDateEdit.setText(cardInfo[1]);
			cvvEdit.setText(cardInfo[2]);
			phoneEdit.setText(cardInfo[3]);
			cardHolderEdit.setText(cardInfo[4]);
			idTypeView.setText(cardInfo[5]);
			idNumberEdit.setText(cardInfo[6]);
		}
	}

	/* 证件类型选择Dialog */
	private void showIdTypeDialog() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.id_select_dialog, null);
		/* 控件定义 */
		dialogTitleView = (TextView) layout.findViewById(R.id.dialog_title);
		seat1View = (TextView) layout.findViewById(R.id.seat_1);
		seat2View = (TextView) layout.findViewById(R.id.seat_2);
		seat3View = (TextView) layout.findViewById(R.id.seat_3);
		seat4View = (TextView) layout.findViewById(R.id.seat_4);
		seat5View = (TextView) layout.findViewById(R.id.seat_5);
		/* 先置为不可见 */
		seat1View.setVisibility(View.GONE);
		seat2View.setVisibility(View.GONE);
		seat3View.setVisibility(View.GONE);
		seat4View.setVisibility(View.GONE);
		seat5View.setVisibility(View.GONE);
		
		dialogTitleView.setText("请选择证件类型");
		/* 循环赋值证件类型，最多5个 */
		if (idTypes.length > 0) {
			seat1View.setVisibility(View.VISIBLE);
			seat1View.setText(idTypes[0]);
		}
		if (idTypes.length > 1) {
			seat2View.setVisibility(View.VISIBLE);
			seat2View.setText(idTypes[1]);
		}
		if (idTypes.length > 2) {
			seat3View.setVisibility(View.VISIBLE);
			seat3View.setText(idTypes[2]);
		}
		if (idTypes.length > 3) {
			seat4View.setVisibility(View.VISIBLE);
			seat4View.setText(idTypes[3]);
		}
		if (idTypes.length > 4) {
			seat5View.setVisibility(View.VISIBLE);
			seat5View.setText(idTypes[4]);
		}
		seat1View.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				idTypeView.setText(idTypes[0]);
				idTypeDialog.dismiss();

			}
		});
		seat2View.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				idTypeView.setText(idTypes[1]);
				idTypeDialog.dismiss();
			}
		});
		seat3View.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				idTypeView.setText(idTypes[2]);
				idTypeDialog.dismiss();

			}
		});
		seat4View.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				idTypeView.setText(idTypes[3]);
				idTypeDialog.dismiss();
			}
		});
		seat5View.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				idTypeView.setText(idTypes[4]);
				idTypeDialog.dismiss();
			}
		});
		idTypeDialog = new Dialog(this, R.style.custom_dialog);
		WindowManager.LayoutParams wl = idTypeDialog.getWindow().getAttributes();
		wl.gravity = Gravity.BOTTOM;
		wl.width = WindowManager.LayoutParams.MATCH_PARENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		idTypeDialog.onWindowAttributesChanged(wl);
		idTypeDialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// 设置点击外围不消失
		idTypeDialog.setCanceledOnTouchOutside(false);
		idTypeDialog.setCancelable(true);
		idTypeDialog.setCanceledOnTouchOutside(true);
		idTypeDialog.setContentView(layout);
	}

	private void bindListeners() {
		saveClickView.setOnClickListener(this);
		idTypeView.setOnClickListener(this);
	}

	/* 提交绑卡请求 */
	private void submitCard() {
		if (cardNumberEdit.getText().toString().replaceAll(" ", "").length() < 16) {
			showToast(getString(R.string.please_input_card_number));
		} else {
			String cardNumber = cardNumberEdit.getText().toString().replace(" ", "");
			String cardInfo = cardNumber + "|";
			String isSave = "";
			String issStr = cardNumber + "|";
			String expiraDate = "";
			String phoneNumber = "";
			String cardFlag = isSave + "1";
			String cardAndIdNumber = "";
			String dateStr = validDateEdit.getText().toString().trim();
			String cvvStr = cvvEdit.getText().toString().trim();
			String idTypeStr = idTypeView.getText().toString().trim();
			String idNumberStr = idNumberEdit.getText().toString().trim();
			String phone = phoneEdit.getText().toString().trim().replaceAll("-", "");
			String cardHolderStr = cardHolderEdit.getText().toString();
			String idNumberError = IdCardValidator.validate(idNumberStr);

			if (!dateStr.equals("") && !cvvStr.equals("")) {
				/* 如果选择的是2代身份证 */
				if (idTypeStr.contains("身份证") && !"".equals(idNumberError)) {
					showToast(idNumberError);
				} else if (InputValidator.containsDigit(cardHolderStr)) {
					showToast("姓名中不可包含数字");
				} else if (!InputValidator.isMobileNumber(phone)) {
					showToast("手机号格式有误");
				} else {
					String[] dateParts = dateStr.split("/");
					if (dateParts.length < 2 || !dateParts[0].matches("\\d+") || !dateParts[1].matches("\\d+")) {
						showToast(getString(R.string.card_info_error));
						return;
					}
					int month = Integer.parseInt(dateStr.split("/")[0]);
					int year = Integer.parseInt(dateStr.split("/")[1]);
					String monthStr = dateStr.split("/")[0];
					String yearStr = dateStr.split("/")[1];
					if (month > 12) {
						showToast("月份不能大于12");
						return;
					}
					if (month < 10) {
						monthStr = "0" + month;
					}
					if (year < 10) {
						yearStr = "0" + year;
					}

					cardInfo = cardInfo + monthStr + yearStr + "|";
					cardFlag = cardFlag + "2";
					expiraDate = monthStr + yearStr;
					issStr = issStr + expiraDate + "|";
					issStr = issStr + cvvEdit.getText().toString().trim() + "|";
					cardInfo = cardInfo + cvvEdit.getText().toString().trim() + "|";
					cardFlag = cardFlag + "3";
					cardInfo = cardInfo + phoneEdit.getText().toString().trim().replaceAll("-", "") + "|";
					issStr = issStr + phoneEdit.getText().toString().trim().replaceAll("-", "") + "|";
					phoneNumber = cardInfo;
					cardFlag = cardFlag + "4";
					phoneNumber = phoneNumber + cardHolderEdit.getText().toString().trim() + "|";
					issStr = issStr + cardHolderEdit.getText().toString().trim() + "|";
					cardFlag = cardFlag + "5";
					phoneNumber = phoneNumber + idTypeView.getText().toString().trim() + "|";
					issStr = issStr + idTypeView.getText().toString().trim() + "|";
					cardFlag = cardFlag + "6";
					phoneNumber = phoneNumber + idNumberEdit.getText().toString().trim() + "|";
					cardFlag = cardFlag + "7";
					cardAndIdNumber = issStr + idNumberEdit.getText().toString().trim();

					cardInfo = cardFlag + "|" + phoneNumber;
					Random random  = new Random();
					ArrayList<OptionItem> items = FileStore.loadRsaKeys(this);
					int index = random.nextInt(items.size());
					
					OptionItem keyItem = items.get(index);
					issStr = CardCipher.encrypt(cardInfo, keyItem.getLabel(), keyItem.getValue());
					SaveCardInfo saveCardInfo = new SaveCardInfo();
					saveCardInfo.setBankName(bankCode);
					saveCardInfo.setHolderName(bankName);
					saveCardInfo.setIssuer(issStr);
					saveCardInfo.setCardType("");
					saveCardInfo.setCardNumber("P1");
					saveCardInfo.setExpiryDate(items.get(index).getCode());
					saveCardInfo.setPhone(cardNumber.substring(cardNumber.length() - 4, cardNumber.length()));
					saveCardInfo.setEmail(CardCipher.encrypt(cardAndIdNumber, CardCipher.ENCRYPT_KEY, CardCipher.KEY_PARAM));
					saveCardInfo.setAddress(appData.getMemberInfo().getMemberId());
					if (savedCardInfo == null && findSavedCard(saveCardInfo.getPhone(), saveCardInfo.getBankName(), saveCardInfo.getAddress()) == null) { // 修改储存前，先判断是否是已保存过，要修改的这张
						prependCardInfo(saveCardInfo);
						showToast(this.getString(R.string.save_card_info_success));
						finish();
					} else { // 保存过的
						updateCardInfo(saveCardInfo);
						showToast(this.getString(R.string.update_card_info_success));
						finish();
					}

				}
			} else {
				Toast.makeText(this, this.getString(R.string.card_info_error), Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onClick(View v) {
		if (v == saveClickView) {
			if (binVerified) {
				submitCard();
			} else {
				Toast.makeText(AddCardActivity.this, "请输入正确的银行卡号", Toast.LENGTH_SHORT).show();
			}
		} else if (v == idTypeView) {
			if (idTypeDialog == null) {
				showIdTypeDialog();
				idTypeDialog.show();
			} else {
				idTypeDialog.show();
			}
		}
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.add_card);
		setTitleText("添加银行卡");
		loadIntentAndBankData();
		/* 注册控件 */
		findViews();
		setupCardForm();
		/* 绑定监控器 */
		bindListeners();

	}

	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		Dialog dialog;
		switch (id) {
		case 4132:
			dialog = new CustomDialog.Builder(this).setTitle(R.string.software_notice).setMessage(noticeMessage)
					.setPositiveButton(R.string.software_enter, new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							removeDialog(4132);
						}
					}).create();
			break;

		case 4134:
			dialog = new AlertDialog.Builder(AddCardActivity.this)
					.setTitle(AddCardActivity.this.getResources().getString(R.string.member_id_type))
					.setItems(idTypes, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							idTypeView.setText(idTypes[which]);
							removeDialog(4134);
						}
					}).setOnCancelListener(new DialogInterface.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {
							removeDialog(4134);
						}
					}).create();
			break;
		case 2130968678:
			LayoutInflater inflater = LayoutInflater.from(this);
			View WaitingView = inflater.inflate(R.layout.loding_wait, null);
			final ImageView animImg = (ImageView) WaitingView.findViewById(R.id.animImg);
			loadingAnimation = (AnimationDrawable) animImg.getBackground();
			animImg.post(new Runnable() {

				@Override
				public void run() {
					loadingAnimation.start();
				}
			});
			dialog = new Dialog(this, R.style.dialog);
			dialog.setContentView(WaitingView);
			dialog.setCancelable(false);
			break;
		default:
			dialog = super.onCreateDialog(id, args);
			break;

		}
		return dialog;
	}

}
