/*
 * Lets a signed-in member add a frequent passenger or edit one, then saves it through a background
 * request. onCreate fills the form: in edit mode it takes a PhoneBook passed in the Intent, and
 * the ID type is picked from a dialog that slides up from the bottom. The add button checks the
 * input and calls submit. submit copies the form into a FriendBookBean and runs a
 * ServiceRequestTask with saveCallback. On success the callback updates the shared MemberInfo,
 * stores it, returns result 1 and finishes. The saving flag and the two ID-type fields
 * (selectedIdType, idTypeIndex) are shared between the click handlers, submit and the callback.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvirex.jx.R;
import com.telvirex.jx.entity.FriendBookBean;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.PhoneBook;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.utils.IdCardValidator;
import com.telvirex.jx.utils.InputValidator;
import com.telvirex.jx.widgets.CustomDialog;
import com.telvirex.jx.widgets.MyEditText;
import com.telvirex.jx.widgets.PhoneEditText;

/**
 *常乘人添加界面
 */

public class AddCommonFriend extends MyActivity implements View.OnClickListener{
	private TextView addButton;
	private TextView dialogTitleView;
	private TextView idCardView;
	private TextView passportView;
	private TextView otherIdView;
	private TextView cancelButton;
	private PhoneEditText  mobileEdit;
	private MyEditText realNameEdit,idNumberEdit;
	private Dialog seatDialog;
	private TextView idTypeView;
	/**
	 * Comes from the "modify" Intent extra and is false if the extra is missing; when true,
	 * initPage fills the form from a PhoneBook.
	 */
	private boolean modifyMode;
	private FriendBookBean friendBook;
	private MemberInfo memberInfo; 
	// 正在保存联系人
	private boolean saving = false;
	private ApplicationData appData;
	/**
	 * Holds the text for dialog 1; it must be set before showDialog(1) because onCreateDialog
	 * reads it when it builds the dialog.
	 */
	private String dialogMessage;
	// 请求任务
	private ServiceRequestTask saveTask;
	private PhoneBook phoneBook;
	/**
	 * An index into both idTypeNames and idTypeCodes (0, 1, 2); it starts at 0 and only setIdType
	 * changes it.
	 */
	private int idTypeIndex;
	// loading动画
	private AnimationDrawable loadingAnimation;

	private String[] idTypeNames = null;

	/**
	 * Stays -1 until the user taps an option in the ID-type dialog, then holds the type code 0, 4
	 * or 5 (not an index).
	 */
	private int selectedIdType = -1;

	private String[] idTypeCodes = new String[] { "0", "4", "5" }; // 0：身份证，4：护照，5：其他

	/**
	 * Must run before initPage, which uses idTypeNames, friendBook and modifyMode.
	 */
	public void initDefault() {
		appData = (ApplicationData) getApplicationContext();
		memberInfo = appData.getMemberInfo();
		idTypeNames = getResources().getStringArray(R.array.idType_array);
		friendBook = new FriendBookBean();
		modifyMode = getIntent().getBooleanExtra("modify", false);
	}

	/**
	 * Turns a type code into an index, for example code 4 gives index 1, which is idTypeNames[1]
	 * and idTypeCodes[1] ("4"). Any other code leaves idTypeIndex as it was.
	 */
	public void setIdType( int type ) {
		switch ( type ) {
		case 0:
			idTypeIndex = 0;
			break;
		case 4:
			idTypeIndex = 1;
			break;
		case 5:
			idTypeIndex = 2;
			break;
		}
	}

	/**
	 * The casts assume the layout friend_book_save is already inflated and uses these widget
	 * classes.
	 */
	public void initWidgets() {
		realNameEdit = (MyEditText) findViewById(R.id.friend_realName);
		idNumberEdit = (MyEditText) findViewById(R.id.friend_idnumber);
		mobileEdit = (PhoneEditText) findViewById(R.id.friendMobile);
		idTypeView = (TextView) findViewById(R.id.friend_Idtype);
		addButton = (TextView) findViewById(R.id.friend_addBut);
		cancelButton = (TextView) findViewById(R.id.cancel_btn);
	}

	public void initListeners() {
		idTypeView.setOnClickListener(this);
		addButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	/**
	 * Add mode only shows idTypeNames[0] and leaves idTypeIndex at 0, so an untouched form submits
	 * type code "0".
	 */
	public void initPage() {
		// 如果是编辑常乘人
		if ( modifyMode ) {
			// Edit mode needs a "phonebook" extra; the next lines call methods on it directly.
			phoneBook = this.getIntent().getParcelableExtra("phonebook");
			// PhoneBook fields carry passenger data here: mobile holds the real name, address the
			// ID number, telephone the phone, email the type code and name the friend id.
			realNameEdit.setText(phoneBook.getMobile());
			idNumberEdit.setText(phoneBook.getAddress());
			mobileEdit.setText(phoneBook.getTelephone());
			// email must be a numeric string, or parseInt throws NumberFormatException.
			setIdType(Integer.parseInt(phoneBook.getEmail()));
			idTypeView.setText(idTypeNames[idTypeIndex]);
			// Only edit mode sets a friend id on the bean that submit sends.
			friendBook.setFriendId(phoneBook.getName());
		} else {
			// 如果是添加常乘人
			idTypeView.setText(idTypeNames[0]);
		}
	}
	
	/**
	 * Builds the ID-type dialog once; onClick then recolours its options and shows it again each
	 * time.
	 */
	private void initSeatDialog() {		
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate( R.layout.seat_select_dialog, null );
		dialogTitleView = (TextView)layout.findViewById( R.id.dialog_title );
		idCardView = (TextView)layout.findViewById( R.id.seat_1 );
		passportView = (TextView)layout.findViewById( R.id.seat_2 );
		otherIdView = (TextView)layout.findViewById( R.id.seat_3 );
		dialogTitleView.setText( "请选择身份类型" );
		idCardView.setText( "身份证" );
		passportView.setText( "护照" );
		otherIdView.setText( "其他" );
		
		idCardView.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Each option stores the type code and shows the matching idTypeNames entry, so
				// code 0, 4 or 5 pairs with index 0, 1 or 2.
				selectedIdType = 0;
				idTypeView.setText( idTypeNames[0] );
				seatDialog.dismiss();
			}
		} );
		
		passportView.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				selectedIdType = 4;
				idTypeView.setText( idTypeNames[1] );
				seatDialog.dismiss();
			}
		} );
		
		otherIdView.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				selectedIdType = 5;
				idTypeView.setText( idTypeNames[2] );
				seatDialog.dismiss();
			}
		} );
		
		if ( "4".equals( selectedIdType ) ) {
			idCardView.setTextColor( getResources().getColor( R.color.app_text_grey ) );
			passportView.setTextColor( getResources().getColor( R.color.app_text_dark_grey ) );
			otherIdView.setTextColor( getResources().getColor( R.color.app_text_grey ) );
		} else if ( "5".equals( selectedIdType ) ) {
			idCardView.setTextColor( getResources().getColor( R.color.app_text_grey ) );
			passportView.setTextColor( getResources().getColor( R.color.app_text_grey ) );
			otherIdView.setTextColor( getResources().getColor( R.color.app_text_dark_grey ) );
		} else {
			idCardView.setTextColor( getResources().getColor( R.color.app_text_dark_grey ) );
			passportView.setTextColor( getResources().getColor( R.color.app_text_grey ) );
			otherIdView.setTextColor( getResources().getColor( R.color.app_text_grey ) );
		}
		
		seatDialog = new Dialog( this, R.style.custom_dialog );
		WindowManager.LayoutParams params  = seatDialog.getWindow().getAttributes();
		// Places the dialog at the bottom of the screen and stretches it to full width.
		params.gravity = Gravity.BOTTOM;
		params.width = WindowManager.LayoutParams.FILL_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		seatDialog.onWindowAttributesChanged( params );
		seatDialog.getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
				| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE );
		seatDialog.setCanceledOnTouchOutside( false );
		seatDialog.setCancelable( true );
		// The later call wins, so both the back key and a touch outside close the dialog.
		seatDialog.setCanceledOnTouchOutside( true );
		seatDialog.setContentView( layout );
	}

	/**
	 * 
	 * 保存常乘人
	 */
	public void submit() {
		// Stops a second request while one is running; every callback path sets saving back to
		// false.
		if ( !saving ) {
			saving = true;
			if ( saveTask != null ) {
				saveTask.cancel( true );
			}
			friendBook.setMemberId( memberInfo.getMemberId() );
			friendBook.setMemberPassword( memberInfo.getMemberPassword() );
			friendBook.setRealName( realNameEdit.getText().toString() );
			// When nothing was picked, the type code comes from the loaded index, for example an
			// edited passport entry has idTypeIndex 1, so it sends "4".
			if ( selectedIdType == -1 ) {
				// 未重新选择时，按当前下标取证件类型代码
				friendBook.setIdType( idTypeCodes[idTypeIndex] );
			} else {
				friendBook.setIdType( selectedIdType + "" );
			}
			friendBook.setIdNumber( idNumberEdit.getText().toString() );
			String mobile = mobileEdit.getText().toString();
			// Removes the dashes the phone field may show, for example "138-1234-5678" becomes
			// "13812345678".
			mobile = mobile.replaceAll( "-", "" );
			friendBook.setMobile( mobile );

			saveTask = new ServiceRequestTask();
			// The array order is the activity, the bean, the callback, then request code 31.
			Object[] params = { this, friendBook, saveCallback, 31 };
			saveTask.execute( params );
			// Shows the loading dialog (id 0), which cannot be cancelled; every callback removes
			// it.
			showDialog( 0 );
		}
	}

	// 添加常旅人回调
	DataCallback saveCallback = new DataCallback() {

		@Override
		public void accept( int requestCode ) {
			removeDialog( 0 );
			if ( !isFinishing() ) {
				saving = false;
				dialogMessage = getString( R.string.connect_abnormal_all );
				showDialog( 1 );
			}
		}

		@Override
		public void accept( Object responseBody ) {
			removeDialog( 0 );
			if ( !isFinishing() ) {
				dialogMessage = null;
				saving = false;
				// The response must be a MemberInfo; the fields are copied into the instance held
				// by ApplicationData, so other screens see the update.
				MemberInfo mi = (MemberInfo) responseBody;
				memberInfo.setFriendCount( mi.getFriendCount() );
				memberInfo.setFriends( mi.getFriends() );
				// This second setFriends call replaces the list set just above, so the phone books
				// are what remain.
				memberInfo.setFriends( mi.getPhoneBooks() );
				FileStore.saveMemberInfo( AddCommonFriend.this, memberInfo );
				Toast.makeText( AddCommonFriend.this, R.string.save_sess,
						Toast.LENGTH_SHORT ).show();
				Intent intent = new Intent();
				// Result code 1 tells the calling screen that the list changed.
				setResult( 1, intent );
				finish();
			}
		}

		@Override
		public void accept( String errorMessage ) {
			removeDialog( 0 );
			if ( !isFinishing() ) {
				dialogMessage = errorMessage;
				saving = false;
				showDialog( 1 );
			}
		}

	};

	@Override
	public void onClick( View view ) {
		// The highlight below follows selectedIdType, or idTypeIndex if nothing has been picked
		// yet.
		if ( view == idTypeView ) {
			if ( seatDialog != null ) {
				// The current choice is shown in dark grey and the others in grey. -1 follows
				// idTypeIndex, and 0 highlights the ID card.
				if ( selectedIdType == 4 || ( selectedIdType == -1 && idTypeIndex == 1 ) ) {
					idCardView.setTextColor( getResources().getColor( R.color.app_text_grey ) );
					passportView.setTextColor( getResources().getColor( R.color.app_text_dark_grey ) );
					otherIdView.setTextColor( getResources().getColor( R.color.app_text_grey ) );
				} else if ( selectedIdType == 5 || ( selectedIdType == -1 && idTypeIndex == 2 ) ) {
					idCardView.setTextColor( getResources().getColor( R.color.app_text_grey ) );
					passportView.setTextColor( getResources().getColor( R.color.app_text_grey ) );
					otherIdView.setTextColor( getResources().getColor( R.color.app_text_dark_grey ) );
				} else {
					idCardView.setTextColor( getResources().getColor( R.color.app_text_dark_grey ) );
					passportView.setTextColor( getResources().getColor( R.color.app_text_grey ) );
					otherIdView.setTextColor( getResources().getColor( R.color.app_text_grey ) );
				}
				seatDialog.show();
			}
		} else if ( view == addButton ) {
			String realName = realNameEdit.getText().toString().trim();
			String mobile = mobileEdit.getText().toString().trim().replaceAll("-", "");
			String idNumber = idNumberEdit.getText().toString().trim();
			// A non-empty result is used as the error text to show; an empty one means the number
			// passed.
			String idCardNo = IdCardValidator.validate(idNumber);		
			// The checks run in order and only the first failure shows a toast: name, ID number,
			// ID-card format, mobile number, a digit in the ID number, no digit in the name.
			if (realName.equals("")) {
				Toast.makeText(this, getString(R.string.add_name), Toast.LENGTH_SHORT).show();
			} 
			else if (idNumber.equals("")) {
				Toast.makeText(this, getString(R.string.add_idnum), Toast.LENGTH_SHORT).show();
			}
			else if( idTypeView.getText().toString().contains("身份证") && !"".equals(idCardNo) ) {
					Toast.makeText(this, idCardNo, Toast.LENGTH_SHORT).show();
			}
			else if(!InputValidator.isMobileNumber(mobile)) {
				Toast.makeText(this,
						getString(R.string.please_input_mobile), Toast.LENGTH_SHORT).show();
			} else if(!InputValidator.containsDigit(idNumber)){
				 Toast.makeText(this, "证件号需包含数字", Toast.LENGTH_SHORT).show();
			} else if(InputValidator.containsDigit(realName)){
				 Toast.makeText(this, "姓名中不可包含数字", Toast.LENGTH_SHORT).show();
			}
			else {
				submit();
			}
		} else if ( view == cancelButton ) {
			finish();
		}
		// Every click, including ones already handled above, is also passed to MyActivity.
		super.onClick( view );
	}

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		// The order matters: the layout is inflated, then defaults are set, then widgets are
		// found, then initPage fills them and the listeners are added.
		super.onCreate( savedInstanceState );
		inflateLayout( R.layout.friend_book_save );
		this.setTitleText( "编辑乘机人" );
		initDefault();
		initWidgets();
		initPage();
		initListeners();
		// 初始化证件类型选择对话框
		initSeatDialog();
	}
	
	@Override
	protected Dialog onCreateDialog( int id) {
		Dialog dialog = null;
		switch (id) {
		case 0:
			LayoutInflater inflater = LayoutInflater.from(this);
			final View loding_wait = inflater.inflate( R.layout.loding_wait,
					null );
			ImageView im = (ImageView) loding_wait.findViewById( R.id.animImg );
			loadingAnimation = (AnimationDrawable) im.getBackground();
			// Starts the animation from a posted runnable, after the view is attached; starting it
			// straight away may leave it on the first frame.
			im.post( new Runnable() {
				public void run() {
					loadingAnimation.start();
				}
			} );
			dialog = new Dialog( this, R.style.dialog );
			dialog.setContentView( loding_wait );
			dialog.setCancelable( false );
			break;
		case 1:
			dialog = new CustomDialog.Builder( this )
					.setTitle( R.string.software_notice )
					.setMessage( dialogMessage )
					.setPositiveButton( R.string.software_enter, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Removing the dialog instead of only dismissing it makes the next
							// showDialog(1) build it again with the current dialogMessage.
							removeDialog( 1 );
						}
					} ).create();
			break;
		case 2:
			
			dialog = new CustomDialog.Builder( this )
					.setTitle( R.string.software_notice )
					.setMessage( getString( R.string.save_sess ) )
					.setPositiveButton( R.string.software_enter, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Ends the same way as a successful save: result 1, then finish.
							removeDialog( 2 );
							Intent intent = new Intent();
							setResult( 1, intent );
							finish();
						}
					} ).create();
			break;
		default:
			dialog = super.onCreateDialog( id );
		}
		return dialog;
	}
}
