/*
 * Shows the logged-in member's account settings, fills them from the member held in
 * ApplicationData, and sends each tapped row to its edit screen, to a third-party binding flow, to
 * avatar replacement or to logout. Binding Weibo, WeChat or elucard accounts
 * (bindThirdPartyAccount) and uploading an avatar (uploadAvatar) both send a ServiceRequestTask
 * and show loading dialog 0. Their DataCallback removes that dialog, then either stores and shows
 * the new member data or shows dialog 1 with the text placed in dialogMessage. The avatar runs
 * through chained activity results: camera (101) or gallery (102), then crop (103), then upload.
 * WeChat results arrive through a broadcast receiver registered in onCreate and unregistered in
 * onDestroy.
 */
package com.telvirex.jx.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.telvirex.jx.R;
import com.telvirex.jx.entity.AddressInfoBean;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.MemberLoginBean;
import com.telvirex.jx.entity.PaymentAddress;
import com.telvirex.jx.entity.PhoneBook;
import com.telvirex.jx.entity.UploadImgInfo;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.BitmapHelper;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.utils.PrefUtil;
import com.telvirex.jx.widgets.CustomDialog;
import com.telvirex.jx.widgets.ImageTransform;
import com.telvirex.jx.widgets.SinaLoginButton;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.sina.weibo.sdk.openapi.models.User;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;

/**
 * The activity is its own click listener: the twelve views registered in setClickListeners all
 * arrive in onClick, while the Weibo button handles its own clicks.
 */
public class MemberInfoViewActivity extends MyActivity implements View.OnClickListener {

    /**
     * Working copy of the member. onResume reloads it from appData, profileCallback replaces it
     * with the server's member, and avatarCallback changes its avatar URL in place before storing
     * it.
     */
    private MemberInfo memberInfo;
    private TextView emailView;
    private TextView realNameView;
    private TextView idCardView;
    
    private TextView appellationView;
    private TextView addressManageView;
    private ImageView qrCodeView;
    private TextView phoneNumberView;
    private TextView passwordView;
    /**
     * Starts Weibo authorization by itself once showMemberInfo gives it authInfo and a
     * WeiboAuthCallback.
     */
    private SinaLoginButton weiboLoginButton;
    /**
     * Shown in place of the Weibo button once a Weibo name is bound.
     */
    private TextView weiboSettedView;
    private TextView weixinNameView;
    private TextView elucardNameView;
    private TextView exitLoginView;
    private ImageView headIcon;

    private ApplicationData appData;
	/**
	 * A new task is made for each request, so this field holds only the latest one.
	 */
	private ServiceRequestTask apiTask;
	private BitmapHelper bitmapHelper;
	private WxLoginReceiver loginReceiver;
	private IWXAPI wxApi3;
	/**
	 * Read by dialog 1 only when that dialog is built. It must be set before showDialog(1), and
	 * dialog 1 is removed on confirm so the next call builds it again with the new text.
	 */
	private String dialogMessage;
	
	// 新浪微博部分
	private String screenName;
    /**
     * Set by WeiboAuthCallback.onComplete, then read by fetchWeiboUser and by its request listener
     * for the uid.
     */
    private Oauth2AccessToken accessToken;
    private AuthInfo authInfo;
    private UsersAPI usersApi;
    
    
    /**
     * Handles what == 0 by putting the String in msg.obj on the Weibo button.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.member_info_view);
        setTitleText("账户设置");

        // The order of these four calls matters: the first sets appData, memberInfo, authInfo
        // and handler, the second looks up the views, and the third reads both to fill the views.
        // Swapping any of them leads to a NullPointerException.
        initData();
        findViews();
        showMemberInfo();
        setClickListeners();
        
        // Registered here so a WeChat login broadcast received while this screen lives leads to a
        // bind with type "1".
        registerWxReceiver();
    }
    
    private void initData(){
        // The cast holds only if the manifest's application class is ApplicationData.
        appData = (ApplicationData) getApplicationContext();
        bitmapHelper = new BitmapHelper(this);
    	memberInfo = appData.getMemberInfo();
    	// The API object is registered here and used later only by sendWxAuthRequest.
    	wxApi3 = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    	wxApi3.registerApp("YOUR_WECHAT_APP_ID");
    	
    	// Held until showMemberInfo finds no Weibo name, then given to the Weibo button.
    	authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://www.redirect.example/cn/cn/", "all");
    	// A Handler built with no arguments binds to the looper of the thread that makes it, here
    	// the main thread, so handleMessage may change the button.
    	handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				if(msg.what == 0){
					String tempString =(String) msg.obj;
					weiboLoginButton.setText(tempString);
				} 
			}
        };
    }
    
    
    private void findViews(){
        headIcon = (ImageView) findViewById(R.id.head_icon);
        emailView = (TextView) findViewById(R.id.email);
        realNameView = (TextView) findViewById(R.id.realname);
        idCardView = (TextView) findViewById(R.id.idcard_setting);
        
        appellationView = (TextView) findViewById(R.id.appellation);
        addressManageView = (TextView) findViewById(R.id.address_manage);
        qrCodeView = (ImageView) findViewById(R.id.my_qrcode);
        phoneNumberView = (TextView) findViewById(R.id.phone_number);
        passwordView = (TextView)findViewById(R.id.password);
        
        weiboLoginButton = (SinaLoginButton) findViewById(R.id.weibo_name);
        weiboSettedView = (TextView) findViewById(R.id.weibo_setted);
        weixinNameView = (TextView) findViewById(R.id.weixin_name);
        elucardNameView = (TextView) findViewById(R.id.elucard_name);
        exitLoginView = (TextView) findViewById(R.id.exit_login);
    }
    
    /**
     * Binds an outside account to the current member. Callers pass type "1" for WeChat (the
     * receiver), "2" for Weibo (fetchWeiboUser) and "3" for elucard (request 104). Token and
     * member id come from appData rather than the memberInfo field, and profileCallback handles
     * the reply.
     */
    private void bindThirdPartyAccount(String type, String externalId, String externalName){
    	MemberLoginBean loginBean = new MemberLoginBean();
		loginBean.setThirdPartyId(externalId);
		loginBean.setThirdPartyName(externalName);
		loginBean.setLoginType(type);
		loginBean.setLoginToken(appData.getMemberInfo().getLoginToken());
		loginBean.setMemberId(appData.getMemberInfo().getMemberId());
		apiTask = new ServiceRequestTask();
		apiTask.execute(MemberInfoViewActivity.this, loginBean, profileCallback, 47);
		// Loading dialog 0 cannot be cancelled, so it stays until one of profileCallback's three
		// accept methods removes it.
		showDialog(0);
    }
    
    /**
     * Runs from onCreate, from each onResume and after a successful bind, so every step must allow
     * being repeated on views that are already filled.
     */
    private void showMemberInfo() {
        // Gender 2 appends 女士, and any other value, including the field's default 1, appends 先生.
        // Surname 王 with gender 2 gives 王女士.
        gender = memberInfo.getGender();
        emailView.setText(memberInfo.getEmail());
        realNameView.setText(memberInfo.getRealName());
        if(gender == 2)
            appellationView.setText(memberInfo.getSurname() + "女士");
        else
            appellationView.setText(memberInfo.getSurname() + "先生");
        phoneNumberView.setText(memberInfo.getMobile());
        // Shows the first six characters of the stored password, or nothing when it is empty.
        if (!TextUtils.isEmpty(memberInfo.getPassword())) {
            passwordView.setText(memberInfo.getPassword().substring(0, 6));
        } else {
            passwordView.setText("");
        }
        // The address count is written only when non-zero. Zero clears the view's text.
        int addressNumber = memberInfo.getAddressList().size();
        if(addressNumber != 0)
        	addressManageView.setText(addressNumber + "个地址");
        else
        	addressManageView.setText("");
        
        // Written only when an ID card exists, so otherwise the view keeps its layout text.
        if(!TextUtils.isEmpty(memberInfo.getIdCard()))
            idCardView.setText("已设置");
        
        if(!TextUtils.isEmpty(memberInfo.getWeiboName())){
           	weiboLoginButton.setText(memberInfo.getWeiboName());
        }
        
        // Once a WeChat name exists, the view's compound drawables are cleared. Nothing here puts
        // them back if the name later becomes empty.
        if(!TextUtils.isEmpty(memberInfo.getWeixinName())){
           	weixinNameView.setText(memberInfo.getWeixinName());
           	weixinNameView.setCompoundDrawables(null, null, null, null);
        }
        
        if(!TextUtils.isEmpty(memberInfo.getElucardName())){
           	elucardNameView.setText(memberInfo.getElucardName());
           	elucardNameView.setCompoundDrawables(null, null, null, null);
        }
        
        // 设置头像
        if(!TextUtils.isEmpty(appData.getMemberInfo().getAvatarUrl()))
            Picasso.with(this).load(appData.getMemberInfo().getAvatarUrl()).transform(new ImageTransform()).into(headIcon);
        
        // Bound Weibo: the button is hidden and the name shown as plain text. Unbound: the button
        // receives auth info and a callback so that a tap starts authorization.
        if(!TextUtils.isEmpty(memberInfo.getWeiboName())){
    		weiboLoginButton.setVisibility(View.GONE);
    		weiboSettedView.setText(memberInfo.getWeiboName());
    		weiboSettedView.setVisibility(View.VISIBLE);
    		weiboSettedView.setCompoundDrawables(null, null, null, null);
    	}else{
    		weiboLoginButton.setAuthInfo(authInfo, new WeiboAuthCallback());
    		weiboLoginButton.setVisibility(View.VISIBLE);
    		weiboSettedView.setVisibility(View.GONE);
    	}
    }
    
    /**
     * The Weibo button is left out because it handles its own clicks after setAuthInfo.
     */
    private void setClickListeners() {
        headIcon.setOnClickListener(this);
        emailView.setOnClickListener(this);
        realNameView.setOnClickListener(this);
        idCardView.setOnClickListener(this);
        appellationView.setOnClickListener(this);
        addressManageView.setOnClickListener(this);
        qrCodeView.setOnClickListener(this);
        phoneNumberView.setOnClickListener(this);
        passwordView.setOnClickListener(this);
        weixinNameView.setOnClickListener(this);
        elucardNameView.setOnClickListener(this);
        exitLoginView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
       
        // The base class sees every click first, then the chain below matches the view by
        // reference against the fields.
        super.onClick(view);

        if (view == idCardView) {
            Intent personalInfoSetting = new Intent(
                    "telvirex.jx.intent.action.MEMBER_ID_CARD_CHANGE");
            // With CLEAR_TOP, an instance of the target already in the task is brought forward and
            // the activities above it close, instead of a second copy being stacked.
            personalInfoSetting.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(personalInfoSetting);

        } else if (view == appellationView) {
        	Intent personalInfoSetting = new Intent(
        			"telvirex.jx.intent.action.MEMBER_APPELATION_CHANGE");
        	personalInfoSetting.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        	startActivity(personalInfoSetting);
        	
        } else if (view == addressManageView){
            Intent intent = new Intent(MemberInfoViewActivity.this, AddressManageActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            
        } else if (view == qrCodeView){
        	Intent intent = new Intent(MemberInfoViewActivity.this, QRCodeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            
        } else if (view == passwordView){
        	Intent personalInfoSetting = new Intent(
        			"telvirex.jx.intent.action.MEMBER_PASSWORD_CHANGE");
        	personalInfoSetting.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        	startActivity(personalInfoSetting);
        	
        } else if(view == weixinNameView){
        	// WeChat authorization starts only while no WeChat name is bound, so tapping a bound
        	// name does nothing.
        	if(TextUtils.isEmpty(memberInfo.getWeixinName())){
        		sendWxAuthRequest();
        	}
        } else if(view == elucardNameView){
        	if(TextUtils.isEmpty(memberInfo.getElucardName())){
        		startElucardLogin();
        	}
        } else if (view == exitLoginView){
        	showDialog(6);
        } else if(view == emailView){
        	// Email and nickname open the same action and are told apart only by the
        	// "activityName" extra.
        	Intent personalInfoSetting = new Intent(
        			"telvirex.jx.intent.action.MEMBER_INFO_CHANGE");
        	personalInfoSetting.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        	personalInfoSetting.putExtra("activityName", "设置邮箱");
        	startActivity(personalInfoSetting);
        	
        } else if(view == realNameView){
        	Intent personalInfoSetting = new Intent(
        			"telvirex.jx.intent.action.MEMBER_INFO_CHANGE");
        	personalInfoSetting.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        	personalInfoSetting.putExtra("activityName", "设置昵称");
        	startActivity(personalInfoSetting);
        	
        } else if(view == headIcon){	// 响应更换头像
        	showDialog(5);
        	
        } else if(view == phoneNumberView){	// 判断手机号是否认证过
           // Status 2 blocks changing the mobile number with a toast. Any other status opens
           // MobileBindActivity.
           if(memberInfo.getMobileVerifyStatus() == 2){
        	   Toast.makeText(this, "手机号已认证绑定，无法修改", Toast.LENGTH_SHORT).show();	
           }else{
        	   Intent mobileBind = new Intent(this, MobileBindActivity.class);
        	   mobileBind.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        	   startActivity(mobileBind);
           }
        }
    }
    
    /**
     * 微博登陆
     */
    class WeiboAuthCallback implements WeiboAuthListener{
		/**
		 * Builds the token from the returned bundle. A valid session goes on to fetch the user,
		 * otherwise the bundle's "code" (empty if missing) is shown in a toast.
		 */
		@Override
		public void onComplete(Bundle values) {
			accessToken = Oauth2AccessToken.parseAccessToken(values);
			if (accessToken.isSessionValid()) {
				fetchWeiboUser();
			} else {
				String code = values.getString("code", "");
				Toast.makeText(MemberInfoViewActivity.this, "Auth Fail, code = " + code, Toast.LENGTH_SHORT).show();
			}
		}
		
		@Override
		public void onWeiboException(WeiboException exception) {
			Toast.makeText(MemberInfoViewActivity.this, "Auth Error, error = " + exception.toString(), Toast.LENGTH_SHORT).show();
		}
		
		@Override
		public void onCancel() {
			Toast.makeText(MemberInfoViewActivity.this, "Auth Cancel", Toast.LENGTH_SHORT).show();
		}
	}
    
    /**
     * 获取新浪微博用户信息，并绑定到当前会员
     */
    private void fetchWeiboUser() {
        usersApi = new UsersAPI(getApplicationContext(), "YOUR_WEIBO_APP_KEY", accessToken);
		// The token's uid is a String, and Long.parseLong throws NumberFormatException if it is
		// not a decimal number.
		long uid = Long.parseLong(accessToken.getUid());
		// show() replies asynchronously. A parsed user leads to a bind with type "2", the uid
		// string and the screen name, while an unparseable reply is shown raw in a toast.
		usersApi.show(uid, new RequestListener() {
			@Override
			public void onComplete(String response) {
				// 调用 User#parse 将JSON串解析成User对象
				User user = User.parse(response);
				if (user != null) {
					screenName = user.screen_name;
					bindThirdPartyAccount("2", accessToken.getUid(), screenName);
				} else {
					Toast.makeText(MemberInfoViewActivity.this, response, Toast.LENGTH_LONG).show();
				}
			}
			
			@Override
			public void onWeiboException(WeiboException exception) {
				Toast.makeText(MemberInfoViewActivity.this, "Auth Error, error = " + exception.toString(), Toast.LENGTH_SHORT).show();
			}
		});
	}

    @Override
    protected android.app.Dialog onCreateDialog(int id) {
    	android.app.Dialog dialog;
        switch (id) {
			case 5:
				AlertDialog.Builder builder = new AlertDialog.Builder(MemberInfoViewActivity.this);
	            builder.setTitle("选择头像来源");
	            // The item index passed to onClick as which follows this array: 0 opens the
	            // camera, 1 the gallery.
	            String[] items = { "拍照", "相册选择图片" };
	            builder.setItems(items, new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int which) {
	                    switch (which) {
	                        case 0:
	                            // The camera writes the full image to head_file in the external
	                            // storage root, and request 101 in onActivityResult reads the same
	                            // path, so both places must name the same file.
	                            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
	                            // A content URI of the app's file provider: a file URI may not leave the app.
	                            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
	                                            MemberInfoViewActivity.this, getPackageName() + ".fileprovider",
	                                            new File(Environment.getExternalStorageDirectory(),
	                                                    "head_file")));
	                            // Lets the camera app write to this app's content URI.
	                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
	                            startActivityForResult(intent, 101);
	                            break;
	                        case 1:
	                            Intent intentFromGallery = new Intent(
	                                    "android.intent.action.PICK", null);
	                            intentFromGallery.setDataAndType(
	                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
	                                    "image/*");
	                            startActivityForResult(intentFromGallery, 102);
	                            break;
	                    }
	                }
	            });
	            dialog = builder.create();
	        break;
	        case 6:
	        	dialog = new CustomDialog.Builder(this)
	            .setTitle(R.string.software_notice)
	            .setMessage(R.string.are_you_sure_to_exit)
	            .setPositiveButton(R.string.software_enter,
	                    new DialogInterface.OnClickListener() {
	                        @Override
	                        public void onClick(DialogInterface dialog, int which) {
	                            // used for logout
                        		try{
                        			// Dropping the cached dialog first means a later showDialog(6)
                        			// builds it fresh.
                        			removeDialog(6);
                        			// Logout stores an empty member with empty phone book and
                        			// address lists rather than null. showMemberInfo calls
                        			// getAddressList().size(), so later reads need non-null lists.
                        			MemberInfo memberNull = new MemberInfo();
                        			memberNull.setPhoneBooks(new ArrayList<PhoneBook>());
                        			memberNull.setAddressList(new ArrayList<AddressInfoBean>());
                                    FileStore.saveMemberInfo(MemberInfoViewActivity.this, memberNull);
                                    // Saved payment addresses are cleared too, and the empty
                                    // member goes both to FileStore and to appData.
                                    FileStore.saveAddresses(MemberInfoViewActivity.this, new ArrayList<PaymentAddress>());
                                    appData.setMemberInfo(memberNull);	//set Member on logout
                                    // Opens the login screen with CLEAR_TOP and closes this one.
                                    Intent logoutForceIntent = new Intent("telvirex.jx.intent.action.MEMBER_LOGIN_ACTIVITY");
                                    logoutForceIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(logoutForceIntent);
                            		finish();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }                        		
	                        }
	                    }).setNegativeButton(R.string.software_cancel,
	                    new DialogInterface.OnClickListener() {
	                        @Override
	                        public void onClick(DialogInterface dialog, int which) {
	                        	removeDialog(6);
	                        }
	                    }).create();
	        	break;
        	// Loading dialog shown during server requests.
        	case 0:
    			LayoutInflater inflater = LayoutInflater.from(this);
    			View layout = inflater.inflate(R.layout.loding_wait, null);
    			ImageView imageView = (ImageView) layout.findViewById(R.id.animImg);
    			loadingAnimation = (AnimationDrawable) imageView.getBackground();
    			// The post defers start() until the view is attached to a window, since an
    			// AnimationDrawable started before then may not run.
    			imageView.post(new Runnable() {
    				public void run() {
    					loadingAnimation.start();
    				}
    			});
    			dialog = new Dialog(this, R.style.dialog);
    			dialog.setContentView(layout);
    			// Cannot be dismissed by back or an outside touch, so only a callback's
    			// removeDialog(0) closes it.
    			dialog.setCancelable(false);
    			break;
        	case 1:
        		// Message dialog: its text is taken from dialogMessage when it is built.
        		dialog = new CustomDialog.Builder(this).setTitle(
    					R.string.software_notice)
    					.setMessage(dialogMessage)
    					.setPositiveButton(R.string.software_enter,
    							new DialogInterface.OnClickListener() {
    								@Override
    								public void onClick(DialogInterface dialog,
    										int which) {
    									removeDialog(1);
    								}
    							}).create();
        		break;
			default:
				 dialog = super.onCreateDialog(id);
				break;
        }
        return dialog;
    }
    
    /**
     * Default 1; showMemberInfo overwrites it from the member before any use.
     */
    private int gender = 1;
    
    private AnimationDrawable loadingAnimation;
    
    /**
     * Handles the bind reply: an int error shows a generic connection message, a String shows the
     * server's message, and an Object is the updated member. Each method checks isFinishing first
     * so dialogs are not touched on a closing activity.
     */
    DataCallback profileCallback = new DataCallback() {
		@Override
		public void accept(int errorCode) {
			if (!isFinishing()) {
				removeDialog(0);
				dialogMessage = getString(R.string.connect_abnormal_all);
				showDialog(1);
			}
		}

		@Override
		public void accept(Object obj) {
			if (!isFinishing()) {
				removeDialog(0);

				MemberInfo member = (MemberInfo) obj;
				// The stored data version is a pipe-separated list. Slots 11 and 12 take the
				// member and contact data versions from the reply, other slots are copied, any
				// "end" slot is dropped and one "end" is appended. Stored "a|b|end" gives
				// "a|b|end|", because split drops trailing empty strings. With fewer than 12
				// slots, nothing is replaced.
				String[] version = PrefUtil.getDataVersion(MemberInfoViewActivity.this).split("\\|");
				String output = "";
				for(int i = 0; i < version.length; ++i){
					if(i == 11){
						output += member.getMemberDataVersion() + "|";
					} else if(i == 12){
						output += member.getContactDataVersion() + "|";
					} else if (!"end".equals(version[i])) {
						output += version[i] + "|";
					}
				}
				output += "end" + "|";
				PrefUtil.saveDataVersion(MemberInfoViewActivity.this, output);
				
				// The new member is written to FileStore, to appData and to the field before the
				// views are refilled, so the next onResume reads the same data.
				FileStore.saveMemberInfo(MemberInfoViewActivity.this, member);
				//向appData写入memberInfo
				appData.setMemberInfo(member);
				
				memberInfo = member;
				showMemberInfo();
				Toast.makeText(MemberInfoViewActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void accept(String errorMessage) {
			if (!isFinishing()) {
				removeDialog(0);
				dialogMessage = errorMessage;
				showDialog(1);
			}
		}
	};
	
	/**
	 * Sends the cropped image bytes with their length, and avatarCallback handles the reply.
	 */
	private void uploadAvatar(byte[] imageData){
		// 上传头像图片
		UploadImgInfo uploadImage = new UploadImgInfo();
		uploadImage.setMemberId(memberInfo.getMemberId());
		uploadImage.setLoginToken(memberInfo.getLoginToken());
		uploadImage.setImageLength(imageData.length);
		uploadImage.setImageData(imageData);
		apiTask = new ServiceRequestTask();
		apiTask.execute(MemberInfoViewActivity.this, uploadImage, avatarCallback, 252);
		showDialog(0);
	}
	
	DataCallback avatarCallback = new DataCallback() {
		@Override
		public void accept(int errorCode) {
			if (!isFinishing()) {
				removeDialog(0);
				dialogMessage = getString(R.string.connect_abnormal_all);
				showDialog(1);
			}
		}

		@Override
		public void accept(Object obj) {
			removeDialog(0);
			if (!isFinishing()) {
				// The reply object is the new avatar URL. memberInfo is changed in place, stored,
				// and handed to appData.
				String member = (String) obj;
				memberInfo.setAvatarUrl(member);
				
				// 更新头像
				Picasso.with(MemberInfoViewActivity.this).load(memberInfo.getAvatarUrl()).transform(new ImageTransform()).into(headIcon);
				Toast.makeText(MemberInfoViewActivity.this, "头像设置成功", Toast.LENGTH_SHORT).show();
				FileStore.saveMemberInfo(MemberInfoViewActivity.this, memberInfo);
				//向appData写入memberInfo
				appData.setMemberInfo(memberInfo);
			}
		}

		@Override
		public void accept(String errorMessage) {
			if (!isFinishing()) {
				removeDialog(0);
				dialogMessage = errorMessage;
				showDialog(1);
			}
		}
	};
	
	/**
	 * sendReq returns no user data here. The bind happens only when the receiver below gets a
	 * wxlogin_success broadcast carrying nickName and openId.
	 */
	private void sendWxAuthRequest() {
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		// The state value is sent with the request for matching against the authorization
		// response.
		req.state = "com_telvirex_jx_wxLogin";
		wxApi3.sendReq(req);
	}
	
	private void registerWxReceiver() {
		loginReceiver = new WxLoginReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.telvirex.jx.wxlogin_success");
		// From API 33 the receiver is registered as not exported, and below that under the app's own
		// permission, so only broadcasts from this app reach it. Apps targeting API 34 must pass an
		// exported flag for such receivers.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(loginReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(loginReceiver, intentFilter, ApplicationData.BROADCAST_PERMISSION, null);
		}
	}
	
	class WxLoginReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Log.d("PayForTicket", "Receive broadcast, ACTION = " + intent.getAction());
			// The filter already admits only this action, and this check keeps other actions out
			// if more are added to it.
			if ("com.telvirex.jx.wxlogin_success".equals(intent.getAction())) {
				String nickName = intent.getStringExtra("nickName");
				String openId = intent.getStringExtra("openId");
				bindThirdPartyAccount("1", openId, nickName);
			}
		}
	}
	
	private void startElucardLogin() {
		Intent intent = new Intent("telvirex.jx.intent.action.MEMBER_ELUCARD_LOGIN");
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The result comes back as request 104 in onActivityResult.
		startActivityForResult(intent, 104);
	}


    @Override
    protected void onDestroy() {
	    // Null only if registerWxReceiver never ran, so unregistering is skipped and no
	    // IllegalArgumentException is thrown for an unknown receiver.
	    if (loginReceiver != null) {
	    	unregisterReceiver(loginReceiver);
	    }
	    super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Screens opened from here edit the member held in appData, so it is reloaded and the
        // views are refilled on every resume.
        memberInfo = appData.getMemberInfo();
        showMemberInfo();
        super.onResume();
    }
    
    /**
     * Every result goes to the Weibo button first so its single sign-on step can finish, and then
     * the request code chooses the avatar or elucard branch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// 微博登陆
    	if (weiboLoginButton != null) {
    		// sso 授权，在微博登陆按钮中已经处理了
    		weiboLoginButton.handleActivityResult(requestCode, resultCode, data);
        }
    	
    	switch (requestCode) {
			case 101: // 拍照上传
                // Only RESULT_OK goes on to crop. The same head_file is wrapped in a FileProvider
                // URI so the crop app receives a content URI.
                if (resultCode == RESULT_OK) {
                    File temp = new File(Environment.getExternalStorageDirectory() + "/head_file");
                    cropImage(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", temp));
                }
        		break;
			case 102: // 相册选择上传
        		// When the picker is cancelled, data is null, so the NullPointerException is
        		// caught and printed and nothing is cropped.
        		try {
        			Uri uri = data.getData();
                    cropImage(uri);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
        		break;
			case 103: // 截取结果上传
				 // data is null when cropping is cancelled, and then nothing is uploaded.
				 if (data != null) {
		                cropResultUpload(data);
		            }
				break;	
			case 104:
				// The elucard screen returns its account with RESULT_CANCELED. Only then, and only
				// with data present, are ffpid and ffpname bound with type "3".
				if (resultCode == RESULT_CANCELED && data!= null) {
					String ffpId = data.getStringExtra("ffpid");
					String ffpName = data.getStringExtra("ffpname");
					Log.e("MemberInfoView", "ffpId = " + ffpId);
					Log.e("MemberInfoView", "ffpName = " + ffpName);
					bindThirdPartyAccount("3", ffpId, ffpName);
				}
			break;	
    	}
    	super.onActivityResult(requestCode, resultCode, data);
    }
    
    /**
     * Requests a square 300 by 300 crop, returned inline as a Bitmap under "data" because
     * return-data is true, with the result arriving as request 103. The read grant lets the crop
     * app open content URIs.
     */
    public void cropImage(Uri uri) {
        // 裁剪图片意图
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        // 开启一个带有返回值的Activity，请求码为103
        startActivityForResult(intent, 103);
    }
    
    /**
     * Takes the cropped Bitmap from the "data" extra, processes it and turns it into bytes, then
     * uploads it. Missing extras mean no upload.
     */
    private void cropResultUpload(Intent data) {
		Bundle extras = data.getExtras();
		// 判断是否有对应的信息
		if (extras != null) {
			Bitmap photo = (Bitmap) extras.getParcelable("data");
			Bitmap bitmap = bitmapHelper.processBitmap(photo);
			byte[] imageData = bitmapHelper.toByteArray(bitmap);
			uploadAvatar(imageData);
		}
	}
}
