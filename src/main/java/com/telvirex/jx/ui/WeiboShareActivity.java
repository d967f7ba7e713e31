/*
 * Shares a text-and-image message through the Weibo SDK and reports the outcome. onCreate loads
 * the member from the application object and an optional text extra, then creates and registers
 * the share API. On a fresh start it sends the share at once; when the activity is being
 * recreated, it hands the starting intent to the SDK instead. Weibo's reply reaches onResponse
 * through onNewIntent or that recreate path, and onResponse shows a toast and closes the activity.
 */
package com.telvirex.jx.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.telvirex.jx.R;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.utils.ApplicationData;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.constant.WBConstants;

public class WeiboShareActivity extends MyActivity implements
		IWeiboHandler.Response {

	private IWeiboShareAPI weiboApi;
	private ApplicationData appData;
	private MemberInfo memberInfo;
	/**
	 * Null or empty means buildTextObject falls back to the default invite message.
	 */
	private String shareText = "";

	private void sendWeiboShare() {
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

		weiboMessage.textObject = buildTextObject();
		weiboMessage.imageObject = buildImageObject();

		// 2. 初始化从第三方到微博的消息请求
		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		// 用transaction唯一标识一个请求
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = weiboMessage;

		// 3. 发送请求消息到微博，唤起微博分享界面
		weiboApi.sendRequest(this, request);
	}

	// 分享文字
	private TextObject buildTextObject() {
		TextObject textObject = new TextObject();
		// The default text embeds the member's invite code twice: once in the sentence and once as
		// the shareCode query value. memberInfo must be non-null here.
		String dataStr = "欢迎下载并注册云途出行，输入邀请码" + memberInfo.getInviteCode()
				+ "。地址http://share.example/html5/jsp/share/index.jsp?shareCode="
				+ memberInfo.getInviteCode();
		if (TextUtils.isEmpty(shareText)) {
			textObject.text = dataStr;
		} else {
			textObject.text = shareText;
		}
		return textObject;
	}

	private ImageObject buildImageObject() {
		// The logo bitmap is decoded again on every share.
		Bitmap bmp = BitmapFactory.decodeResource(getResources(),
				R.drawable.jxairlogo);
		ImageObject imagObj = new ImageObject();
		imagObj.setImageObject(bmp);
		return imagObj;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setTitleText("微博分享");
		inflateLayout(R.layout.activity_weibo_share);
		appData = (ApplicationData) getApplicationContext();
		// memberInfo must be set before sendWeiboShare builds the text from it.
		memberInfo = appData.getMemberInfo();
		Intent intent = getIntent();
		shareText = intent.getStringExtra("shareTxt");
		// 1. 初始化微博的分享SDK
		weiboApi = WeiboShareSDK.createWeiboAPI(this,
				"YOUR_WEIBO_APP_KEY");
		weiboApi.registerApp(); // 将应用注册到微博客户端
		// weiboApi must be created and registered first, because sendWeiboShare sends through it.
		if (savedInstanceState != null) {
			weiboApi.handleWeiboResponse(getIntent(), this);
		} else {
			sendWeiboShare();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		weiboApi.handleWeiboResponse(intent, this); // 当前应用唤起微博分享后，返回当前应用
	}

	@Override
	public void onResponse(BaseResponse baseResp) {
		// Any other error code shows nothing and leaves the activity open.
		switch (baseResp.errCode) {
		case WBConstants.ErrorCode.ERR_OK:
			Toast.makeText(this, "分享成功", 3000).show();
			WeiboShareActivity.this.finish();
			break;
		case WBConstants.ErrorCode.ERR_CANCEL:
			Toast.makeText(this, "分享取消", 3000).show();
			WeiboShareActivity.this.finish();
			break;
		case WBConstants.ErrorCode.ERR_FAIL:
			Toast.makeText(this, "分享失败", 3000).show();
			WeiboShareActivity.this.finish();
			break;
		}
	}

}
