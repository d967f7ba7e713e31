/*
 * Collects a passenger's name, ID type, ID number and mobile number, checks them, and either
 * returns the entry to the calling screen or first saves it to the member's account through a
 * background request. onCreate reads the intent extras, finds the views, fills the form, binds
 * listeners and builds the ID-type picker, in that order. Tapping add validates the fields and
 * rejects duplicates against the passed-in friendList. It then copies the values into both
 * friendBook and phoneBook, and saveAndFinish picks a path from the checked flag. dialogMessage
 * carries text from the click handler and from requestCallback into dialog 1.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvirex.jx.R;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.entity.FriendBookBean;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.PhoneBook;
import com.telvirex.jx.entity.SmsContent;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.utils.IdCardValidator;
import com.telvirex.jx.utils.InputValidator;
import com.telvirex.jx.widgets.CustomDialog;
import com.telvirex.jx.widgets.MyEditText;
import com.telvirex.jx.widgets.PhoneEditText;

import java.util.ArrayList;

public class AddFriendToBook extends MyActivity implements View.OnClickListener {

	/**
	 * Shared member record from ApplicationData. An empty member id hides the save-to-account
	 * option, and on success its friend fields are updated in place and persisted.
	 */
	private MemberInfo memberInfo;
	/**
	 * Request payload sent by submitRequest; it is filled only after every validation rule passes.
	 */
	private FriendBookBean friendBook;
	/**
	 * Entry handed back to the caller. It is replaced by the intent's newbook extra when newInfo
	 * is set without fromMobile; otherwise it stays a fresh instance.
	 */
	private PhoneBook phoneBook;
	/**
	 * Only one task is kept, and submitRequest cancels any earlier one before starting a new one.
	 */
	private ServiceRequestTask requestTask;
	private ApplicationData appData;
	private RelativeLayout friendLayout;
	private CheckBox friendCheckBox;
	private MyEditText realNameInput, idNumberInput;
	private PhoneEditText mobileInput;
	private TextView addButton, cancelButton, idTypeText,explanationText;
	private TextView dialogTitle, seatOneText, seatTwoText, seatThreeText;
	
	// 是否同时保存到会员常用乘机人
	private boolean checked = true;
	/**
	 * Guards submitRequest against double taps. It is reset in each callback branch and when the
	 * loading dialog is cancelled.
	 */
	private boolean submitting = false;
	/**
	 * fromMobile fills the form from an SmsContent extra. newInfo edits an existing PhoneBook and
	 * also hides the save-to-account option.
	 */
	private boolean fromMobile,newInfo;

	private String[] idTypeNames = null;// 窗口显示的名称
	/**
	 * Parallel by index to idTypeNames. The picker's first, second and third options set positions
	 * 0, 1 and 2.
	 */
	private String[] idTypeCodes = { "0", "4", "5" };// 证件的CODE
	/**
	 * Only code "0" applies the IdCardValidator result on submit, and the duplicate check compares
	 * this value against each friend's id type.
	 */
	private String idTypeCode = "0";// 默认0
	private Dialog idTypeDialog;
	private AnimationDrawable loadingAnimation;
	// Smscontent里存放相关短信的信息
	private SmsContent smsContent;
	/**
	 * Replaced by the intent's friendList extra. The add handler calls size() on it, so it must be
	 * non-null by then.
	 */
	private ArrayList<PhoneBook> friendList = new ArrayList<PhoneBook>();
	/**
	 * Read by onCreateDialog when dialog 1 is built. Each showDialog(1) is preceded by setting it,
	 * and removeDialog(1) forces a rebuild that picks up the new text.
	 */
	private String dialogMessage;
	

	/**
	 * Callback for the save request. Every branch first checks isFinishing, so a closing screen is
	 * left alone.
	 */
	DataCallback requestCallback = new DataCallback() {

		@Override
		public void onSuccess(Object data) {
			if (!isFinishing()) {
				dialogMessage = null;
				// Discards the loading dialog 0 so it is rebuilt fresh on the next submit.
				removeDialog(0);
				submitting = false;
				MemberInfo memberInfo1 = null;
				memberInfo1 = (MemberInfo) data;
				// Only the friend-related fields are copied from the response, so the rest of the
				// cached member is kept; the result is then written out with FileStore.
				memberInfo.setFriendCount(memberInfo1.getFriendCount());
				memberInfo.setFriendIds(memberInfo1.getFriendIds());
				memberInfo.setFriendBooks(memberInfo1.getFriendBooks());
				FileStore.saveMemberInfo(AddFriendToBook.this, memberInfo);
				Toast.makeText(AddFriendToBook.this, getString(R.string.save_sess), Toast.LENGTH_SHORT)
						.show();
				Intent mIntent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putParcelable("phoneBook", phoneBook);
				mIntent.putExtras(bundle);
				// Result code 0 with the phoneBook extra, the same result the non-saving new-entry
				// path returns.
				AddFriendToBook.this.setResult(0, mIntent);
				finish();

			}
		}

		@Override
		public void onNetworkError(int errorCode) {
			if (!isFinishing()) {
				removeDialog(0);
				submitting = false;
				dialogMessage = getString(R.string.connect_abnormal_all);
				showDialog(1);
			}

		}

		@Override
		public void onFailure(String errorMessage) {
			if (!isFinishing()) {
				removeDialog(0);
				// The failure text from the request is shown as-is in dialog 1.
				dialogMessage = errorMessage;
				submitting = false;
				showDialog(1);
			}

		}
	};

	public void bindListeners() {
		idTypeText.setOnClickListener(this);
		addButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		// Keeps checked in step with the box. findViews may already have forced checked to false
		// and hidden the box's layout.
		friendCheckBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							checked = true;
						} else {
							checked = false;
						}
					}
				});

	}

	/*
	 * 界面数据填充
	 */
	public void loadIntentData() {
		// The cast requires the application object to be ApplicationData. memberInfo is read here
		// because findViews uses it.
		appData = (ApplicationData) getApplicationContext();
		phoneBook = new PhoneBook();
		memberInfo = appData.getMemberInfo();
		idTypeNames = getResources().getStringArray(R.array.idType_array);
		friendBook = new FriendBookBean();
		newInfo=this.getIntent().getBooleanExtra("newInfo", false);
		fromMobile = getIntent().getBooleanExtra("mobile", false);
		friendList = getIntent().getParcelableArrayListExtra("friendList");
		
		// The modes are exclusive here: with fromMobile set, the newbook extra is not read even if
		// newInfo is true.
		if(fromMobile){
			smsContent = (SmsContent) this.getIntent().getParcelableExtra(
					"smscontent");
		}else{
			if(newInfo){
				phoneBook=(PhoneBook) this.getIntent().getParcelableExtra("newbook");
				// Seeds idTypeCode from the edited entry, so the picker highlight and the
				// duplicate check start from its type.
				idTypeCode=phoneBook.getIdType();
			}
		}
		
	}

	/*
	 * 组件加载
	 */
	public void findViews() {
		friendLayout = (RelativeLayout) findViewById(R.id.aLinear);
		friendCheckBox = (CheckBox) findViewById(R.id.friend_btn);
		// An empty member id hides the save option and turns saving off, so saveAndFinish returns
		// the entry without a request.
		if (memberInfo.getMemberId().equals("")) {
			friendLayout.setVisibility(View.GONE);
			checked = false;
		}
		if(newInfo){
			friendLayout.setVisibility(View.GONE);
			checked = false;
		}
		realNameInput = (MyEditText) findViewById(R.id.friend_realName);
		idNumberInput = (MyEditText) findViewById(R.id.friend_idnumber);
		idTypeText = (TextView) findViewById(R.id.friend_Idtype);
		mobileInput = (PhoneEditText) findViewById(R.id.friendMobile);
		addButton = (TextView) findViewById(R.id.friend_addBut);
		cancelButton = (TextView) findViewById(R.id.friend_cancelBut);
		explanationText=(TextView) findViewById(R.id.explanation);
		// The limit counts the dashes that onClick strips before validation, for example 11 digits
		// plus 2 dashes make 13.
		mobileInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(13) });
	}

	/*
	 * 数据加载
	 */
	public void fillForm() {
		if (fromMobile) {
			realNameInput.setText(smsContent.getName());
			mobileInput.setText(smsContent.getPhoneNumber());
			idTypeText.setText(idTypeNames[0]);
		}else{
			if(newInfo){
				realNameInput.setText(phoneBook.getMobile());
				mobileInput.setText(phoneBook.getTelephone());
				idNumberInput.setText(phoneBook.getIdNumber());
				String typeCodetest=phoneBook.getIdType();
				int length=idTypeCodes.length;
				// If no code matches, the label stays unset while idTypeCode keeps the entry's
				// value.
				for(int j=0;j<length;j++){//根据从添加界面传来的值，初始证件标识
					if(idTypeCodes[j].equals(typeCodetest)){
						idTypeText.setText(idTypeNames[j]);
					}
				}
			}else{
				idTypeText.setText(idTypeNames[0]);//默认身份类型为身份证
			}
		}

	}

	/*
	 * 证件类型选择弹窗
	 */
	private void showIdTypeDialog() {
		// 选择框布局
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(
				R.layout.seat_select_dialog, null);
		// Kept in fields because onClick recolours these views each time before showing the
		// picker.
		dialogTitle = (TextView) layout.findViewById(R.id.dialog_title);
		seatOneText = (TextView) layout.findViewById(R.id.seat_1);
		seatTwoText = (TextView) layout.findViewById(R.id.seat_2);
		seatThreeText = (TextView) layout.findViewById(R.id.seat_3);
		dialogTitle.setText("请选择身份类型");
		seatOneText.setText("身份证");
		seatTwoText.setText("护照");
		seatThreeText.setText("其他");
		seatOneText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				idTypeCode = idTypeCodes[0];
				idTypeText.setText(idTypeNames[0]);
				idTypeDialog.dismiss();
			}
		});
		seatTwoText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				idTypeCode = idTypeCodes[1];
				idTypeText.setText(idTypeNames[1]);
				idTypeDialog.dismiss();
			}
		});
		seatThreeText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				idTypeCode = idTypeCodes[2];
				idTypeText.setText(idTypeNames[2]);
				idTypeDialog.dismiss();
			}
		});
		// The option matching idTypeCode is shown in dark grey and the others in light grey; any
		// other code, including "0", highlights the first option.
		if ("4".equals(idTypeCode)) {
			seatOneText.setTextColor(getResources().getColor(R.color.app_text_grey));
			seatTwoText.setTextColor(getResources().getColor(R.color.app_text_dark_grey));
			seatThreeText.setTextColor(getResources().getColor(R.color.app_text_grey));
		} else if ("5".equals(idTypeCode)) {
			seatOneText.setTextColor(getResources().getColor(R.color.app_text_grey));
			seatTwoText.setTextColor(getResources().getColor(R.color.app_text_grey));
			seatThreeText.setTextColor(getResources().getColor(R.color.app_text_dark_grey));
		} else {
			seatOneText.setTextColor(getResources().getColor(R.color.app_text_dark_grey));
			seatTwoText.setTextColor(getResources().getColor(R.color.app_text_grey));
			seatThreeText.setTextColor(getResources().getColor(R.color.app_text_grey));
		}

		// The picker is built once here and reused; onClick only recolours and shows it, and each
		// option dismisses it after updating idTypeCode and the label.
		idTypeDialog = new Dialog(this, R.style.custom_dialog);
		WindowManager.LayoutParams lay = idTypeDialog.getWindow()
				.getAttributes();
		// Anchors the picker to the bottom of the screen; onWindowAttributesChanged applies the
		// changed parameters.
		lay.gravity = Gravity.BOTTOM;
		lay.x = -1;
		lay.y = -2;
		idTypeDialog.onWindowAttributesChanged(lay);
		idTypeDialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		idTypeDialog.setCanceledOnTouchOutside(false);
		idTypeDialog.setCancelable(true);
		idTypeDialog.setCanceledOnTouchOutside(true);

		idTypeDialog.setContentView(layout);

	}

	public void submitRequest() {
		if (!submitting) {
			submitting = true;
			if (requestTask != null) {
				requestTask.cancel(true);
			}
			requestTask = new ServiceRequestTask();
			// The task receives this context, the payload, the callback and an integer passed
			// through to ServiceRequestTask.
			Object[] params = { this, friendBook, requestCallback,31};
			requestTask.execute(params);
			// Dialog 0 is the cancelable loading view, and cancelling it stops the task.
			showDialog(0);
		}
	}
	//保存数据并跳转页面
	private void saveAndFinish()
	{
		// When checked, the result is sent later from requestCallback.onSuccess after the account
		// is updated; otherwise the entry returns at once.
		if (checked) {
			submitRequest();
		} else {
			if(newInfo){
				Intent mIntent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putParcelable("Book", phoneBook);
				mIntent.putExtras(bundle);
				// Edited entries return under result code 4 and extra key "Book", while new ones
				// use code 0 and "phoneBook".
				AddFriendToBook.this.setResult(4, mIntent);
				finish();
			}else{
				Intent mIntent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putParcelable("phoneBook", phoneBook);
				mIntent.putExtras(bundle);
				AddFriendToBook.this.setResult(0, mIntent);
				finish();
			}
		}
	}
	@Override
	public void onClick(View v) {
		if (v == idTypeText) {
			// Null until showIdTypeDialog has run in onCreate.
			if (idTypeDialog != null) {
				if ("4".equals(idTypeCode)) {
					seatOneText.setTextColor(getResources().getColor(R.color.app_text_grey));
					seatTwoText.setTextColor(getResources().getColor(R.color.app_text_dark_grey));
					seatThreeText.setTextColor(getResources().getColor(R.color.app_text_grey));
				} else if ("5".equals(idTypeCode)) {
					seatOneText.setTextColor(getResources().getColor(R.color.app_text_grey));
					seatTwoText.setTextColor(getResources().getColor(R.color.app_text_grey));
					seatThreeText.setTextColor(getResources().getColor(R.color.app_text_dark_grey));
				} else {
					seatOneText.setTextColor(getResources().getColor(R.color.app_text_dark_grey));
					seatTwoText.setTextColor(getResources().getColor(R.color.app_text_grey));
					seatThreeText.setTextColor(getResources().getColor(R.color.app_text_grey));
				}
				idTypeDialog.show(); // 显示弹窗
			}

		} else if (v == addButton) {
			String realName = realNameInput.getText().toString().trim();
			String idNumber = idNumberInput.getText().toString().trim();
			String mobile = mobileInput.getText().toString().trim();
			String check="";
			String from="乘机人信息重复，如下：\n";//拼接乘机人的字符串
			boolean repeat=false;
			// A duplicate needs the same id number and the same type code. For example, "123" with
			// code "4" matches a friend holding "123"/"4" but not "123"/"0".
			for (int i = 0; i < friendList.size(); i++) {
				String friendidnumber=friendList.get(i).getIdNumber();
				String friendIdType=friendList.get(i).getIdType();
				if(idNumber.equals(friendidnumber)&&idTypeCode.equals(friendIdType)){
					repeat=true;
					from=from+realName+"："+idNumber+"\n";
				}
			}
			// A non-empty result is the validator's error text, and it is shown only when
			// idTypeCode is "0".
			check = IdCardValidator.validate(idNumber);// 身份证的验证
			// Dashes are removed before the empty and format checks, so a field holding only
			// dashes counts as empty.
			mobile = mobile.replaceAll("-", "");
			// Checks run in a fixed order and only the first failure is reported. The duplicate
			// message appears only after every field rule passes.
			if (realName.equals("")) {
				Toast.makeText(this, getString(R.string.please_add_info),
						Toast.LENGTH_SHORT).show();
			} else if (idNumber.equals("")) {
				Toast.makeText(AddFriendToBook.this, getString(R.string.please_add_info),
						Toast.LENGTH_SHORT).show();
			} else if (mobile.equals("")) {
				Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
			} else if (!InputValidator.isMobileNumber(mobile)) {
				Toast.makeText(this, getString(R.string.please_input_mobile),
						Toast.LENGTH_SHORT).show();
			} else if ("0".equals(idTypeCode) && !"".equals(check)) {
				Toast.makeText(this, "" + check, Toast.LENGTH_SHORT)
						.show();
			} else if (!InputValidator.containsDigit(idNumber)) {
				Toast.makeText(this, "证件号需包含数字", Toast.LENGTH_SHORT)
				.show();
			}else if(InputValidator.containsDigit(realName)){
				Toast.makeText(this, "姓名中不可包含数字", Toast.LENGTH_SHORT)
				.show();
			}else if(repeat){
				dialogMessage=from;
				showDialog(1);
			}else{
				// Both objects receive the same values: friendBook is the request payload and
				// phoneBook is what returns to the caller.
				friendBook.setMobile(mobile);
				friendBook.setRealName(realName);
				friendBook.setIdType(idTypeCode);
				friendBook.setIdNumber(idNumber);
				friendBook.setLoginName(memberInfo.getLoginName());
				friendBook.setMemberId(memberInfo.getMemberId());
				phoneBook.setIdType(idTypeCode);
				phoneBook.setIdNumber(idNumber);
				phoneBook.setPassengerName(realName);
				phoneBook.setPhone(mobile);
				saveAndFinish();
			}
		} else if (v == cancelButton) {
			finish();
		}
		// MyActivity's onClick runs for every view after the local handling, including after
		// finish().
		super.onClick(v);
	}

	/**
	 * Order matters: loadIntentData reads the intent and memberInfo that findViews and
	 * fillForm use, views must be found before bindListeners attaches listeners, and
	 * showIdTypeDialog must run so idTypeDialog is non-null when the id type is tapped.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.add_friend_book);
		setTitleText("添加乘机人");
		loadIntentData();
		findViews();
		fillForm();
		bindListeners();
		showIdTypeDialog();
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		// Loading dialog with a frame animation; cancelling it stops the task and frees
		// submitting.
		case 0:
			LayoutInflater inflater = LayoutInflater.from(this);
			View loadView = inflater.inflate(R.layout.loding_wait, null);
			ImageView animImage = (ImageView) loadView
					.findViewById(R.id.animImg);
			loadingAnimation = (AnimationDrawable) animImage.getBackground();
			// Starting is posted so it runs once the view is attached, because an
			// AnimationDrawable started during creation may not animate.
			animImage.post(new Runnable() {
				@Override
				public void run() {
					loadingAnimation.start();
				}
			});
			dialog = new Dialog(this, R.style.dialog);
			dialog.setContentView(loadView);

			dialog.setCancelable(true);
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface arg0) {
					if (!requestTask.isCancelled()) {
						requestTask.cancel(true);
						submitting = false;
						loadingAnimation.stop();
						removeDialog(0);
					}
				}
			});

			break;
		case 1:
			dialog = new CustomDialog.Builder(this)
					.setTitle(R.string.software_notice)
					.setMessage(dialogMessage)
					.setPositiveButton(R.string.software_retry,
							new android.content.DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									// Both buttons only remove the dialog; neither resubmits, so
									// the user taps add again to retry.
									removeDialog(1);
								}
							})
					.setNegativeButton(R.string.software_cancel,
							new android.content.DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									removeDialog(1);
								}
							}).create();
			break;
		default:
			// Any other id falls through to the base class.
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

}
