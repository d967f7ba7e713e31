package com.telvirex.jx.ui;

import static com.telvirex.jx.JobSupport.await;
import static com.telvirex.jx.JobSupport.backend;
import static com.telvirex.jx.JobSupport.follow;
import static com.telvirex.jx.JobSupport.reachHome;
import static com.telvirex.jx.JobSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.backend.Members;
import com.telvirex.jx.backend.SmsCodes;
import com.telvirex.jx.backend.Store;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.PasswordEncoder;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/** The member account from the home screen's account button, against the stand-in's members. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {

	private static final String ID_NUMBER = "11010519491231002X";

	private WelcomeMain home;

	/** Starts the app with a member the stand-in keeps: the member's number. */
	private String startWithMember(String mobile, String password) {
		home = startApp();
		return Members.add(store(), mobile, PasswordEncoder.encode(password)).get("memberNo");
	}

	private static Store store() {
		return backend().store;
	}

	/** The home screen's account button: the account screen. */
	private Activity account() {
		home.findViewById(R.id.right_menu).performClick();
		return follow(home);
	}

	/** A guest's account screen asks to log in: the login screen. */
	private Activity loginScreen() {
		Activity account = account();
		assertEquals("登录/注册享丰富礼券", text(account, R.id.person_name));
		account.findViewById(R.id.person_name).performClick();
		return follow(account);
	}

	/** Logs in with mobile and password: the account screen. */
	private static Activity logIn(Activity login, String mobile, String password) {
		type(login, R.id.phone_login, mobile);
		type(login, R.id.password_login, password);
		login.findViewById(R.id.login_btn).performClick();
		return follow(login);
	}

	private static Activity profile(Activity account) {
		account.findViewById(R.id.person_head).performClick();
		return follow(account);
	}

	/** Logs out from the profile and confirms: the login screen. */
	private static Activity logOut(Activity profile) {
		profile.findViewById(R.id.exit_login).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
		return follow(profile);
	}

	/** Taps the button that asks for an SMS code: the code the stand-in sent to the mobile. */
	private static String smsCode(View button, String mobile) {
		ShadowToast.reset();
		button.performClick();
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		return SmsCodes.last(store(), mobile);
	}

	/** Waits for the notice dialog: its message. */
	private static String message() {
		await(() -> {
			Dialog dialog = ShadowDialog.getLatestDialog();
			return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.body) != null;
		});
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.body)).getText().toString();
	}

	private static void type(Activity screen, int id, String value) {
		((TextView) screen.findViewById(id)).setText(value);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static String memberId(Activity screen) {
		return ((ApplicationData) screen.getApplication()).getMemberInfo().getMemberId();
	}

	@Test
	public void registerWithAnSmsCodeThenLogOutAndLogInWithThatPassword() throws Exception {
		home = startApp();
		Activity login = loginScreen();
		login.findViewById(R.id.register).performClick();
		Activity form = follow(login);
		form.findViewById(R.id.regist_rule).performClick();
		assertTrue(InfoTest.get(InfoTest.loaded(follow(form))).contains("<h1>会员注册条款</h1>"));
		type(form, R.id.phone_login, "13700000001");
		String code = smsCode(form.findViewById(R.id.get_valid), "13700000001");
		Activity account = null;
		for (String typed : new String[] { code.equals("000000") ? "111111" : "000000", code }) {
			type(form, R.id.validnum_com, typed);
			form.findViewById(R.id.login_btn).performClick();
			Activity next = follow(form);
			type(next, R.id.password_login, "secret1");
			type(next, R.id.password_login_again, "secret1");
			ShadowDialog.reset();
			next.findViewById(R.id.registe_btn).performClick();
			if (typed.equals(code)) {
				account = follow(next);
			} else {
				assertEquals("验证码错误", message());
			}
		}
		assertEquals("未设置姓名", text(account, R.id.person_name));
		String memberNo = memberId(account);

		login = logOut(profile(account));
		type(login, R.id.phone_login, "13700000001");
		type(login, R.id.password_login, "secret2");
		ShadowDialog.reset();
		login.findViewById(R.id.login_btn).performClick();
		assertEquals("用户名或密码错误", message());
		assertEquals(memberNo, memberId(logIn(login, "13700000001", "secret1")));

		// a fresh start signs the member kept on the device in again
		((ApplicationData) login.getApplication()).setMemberInfo(new MemberInfo());
		assertEquals(memberNo, memberId(reachHome()));
	}

	@Test
	public void smsLoginAndWeChatLoginOfferingToBindAnExistingMember() {
		String memberNo = startWithMember("13700000002", "secret2");
		Activity login = loginScreen();
		login.findViewById(R.id.fast_login).performClick();
		Dialog fast = ShadowDialog.getLatestDialog();
		((TextView) fast.findViewById(R.id.inputPhoneNumTxt)).setText("13700000002");
		String code = smsCode(fast.findViewById(R.id.takeCodeButton), "13700000002");
		((TextView) fast.findViewById(R.id.inputCodeTxt)).setText(code);
		fast.findViewById(R.id.commit_btn).performClick();
		Activity account = follow(login);
		assertEquals(memberNo, memberId(account));

		WXAPIFactory.setAuthAnswer("wx-13700000002", "微信用户");
		login = logOut(profile(account));
		ShadowDialog.reset();
		login.findViewById(R.id.weixin_login).performClick();
		follow(login); // WeChat answers through the app's entry screen
		assertEquals("该三方帐号暂未绑定会员帐号", message());
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick(); // 绑定现有手机
		Activity bind = follow(login);
		type(bind, R.id.mobile, "13700000002");
		type(bind, R.id.password, "secret2");
		bind.findViewById(R.id.save_click).performClick();
		account = follow(bind);
		assertEquals(memberNo, memberId(account));

		// bound: the next WeChat login goes straight through
		login = logOut(profile(account));
		login.findViewById(R.id.weixin_login).performClick();
		follow(login);
		assertEquals(memberNo, memberId(follow(login)));
	}

	@Test
	public void recoverAForgottenPasswordBySmsThenChangeItFromTheProfile() {
		startWithMember("13700000003", "first3");
		Activity login = loginScreen();
		login.findViewById(R.id.get_pwd).performClick();
		Activity recovery = follow(login);
		type(recovery, R.id.inputPhoneNumTxt, "13700000003");
		type(recovery, R.id.inputCodeTxt, smsCode(recovery.findViewById(R.id.takeCodeButton), "13700000003"));
		recovery.findViewById(R.id.okBtn).performClick();
		Activity reset = follow(recovery);
		type(reset, R.id.newPassswordTxt, "second3");
		type(reset, R.id.confirmPasswordTxt, "second4");
		reset.findViewById(R.id.okBtn).performClick();
		assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
		type(reset, R.id.confirmPasswordTxt, "second3");
		reset.findViewById(R.id.okBtn).performClick();
		assertEquals(reset.getString(R.string.recovery_success), message());

		Activity profile = profile(logIn(login, "13700000003", "second3"));
		profile.findViewById(R.id.password).performClick();
		Activity change = follow(profile);
		type(change, R.id.old_password, "second3");
		type(change, R.id.new_password, "third3");
		type(change, R.id.confirm_password, "third3");
		change.findViewById(R.id.okBtn).performClick();
		assertEquals(change.getString(R.string.passsword_success), message());
		assertEquals(PasswordEncoder.encode("third3"), Members.find(store(), "13700000003").get("password"));
	}

	@Test
	public void profileEditsShowOnTheAccountScreenAndAfterAFreshLogin() {
		startWithMember("13700000004", "secret4");
		Activity account = logIn(loginScreen(), "13700000004", "secret4");
		Activity profile = profile(account);

		profile.findViewById(R.id.idcard_setting).performClick();
		Activity idCard = follow(profile);
		type(idCard, R.id.edit_box, ID_NUMBER);
		idCard.findViewById(R.id.save_click).performClick();
		await(idCard::isFinishing);

		profile.findViewById(R.id.appellation).performClick();
		Activity title = follow(profile);
		type(title, R.id.edit_box, "王芳");
		((RadioGroup) title.findViewById(R.id.rg)).check(R.id.rb2);
		title.findViewById(R.id.save_click).performClick();
		await(title::isFinishing);

		profile.findViewById(R.id.email).performClick();
		Activity email = follow(profile);
		type(email, R.id.edit_box, "wangfang@example.com");
		email.findViewById(R.id.save_click).performClick();
		await(email::isFinishing);

		assertEquals("王芳", text(account(), R.id.person_name));
		for (Activity shown : new Activity[] { profile(account()),
				profile(logIn(logOut(profile(account())), "13700000004", "secret4")) }) {
			assertEquals("已设置", text(shown, R.id.idcard_setting));
			assertEquals("王女士", text(shown, R.id.appellation));
			assertEquals("wangfang@example.com", text(shown, R.id.email));
		}
	}

	@Test
	public void avatarPickedFromTheGalleryReachesTheStandIn() throws Exception {
		startWithMember("13700000005", "secret5");
		Activity profile = profile(logIn(loginScreen(), "13700000005", "secret5"));
		profile.findViewById(R.id.head_icon).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 相册选择图片
		Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());

		Bitmap image = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
		image.eraseColor(Color.rgb(200, 30, 30));
		File file = new File(profile.getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			image.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		// the crop screen hands back the picked image
		Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
		Bitmap cropped = BitmapFactory.decodeStream(profile.getContentResolver().openInputStream(crop.getData()));
		shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		await(() -> "头像设置成功".equals(ShadowToast.getTextOfLatestToast()));

		byte[] kept = Base64.getDecoder().decode(Members.find(store(), "13700000005").get("avatar"));
		Bitmap received = BitmapFactory.decodeByteArray(kept, 0, kept.length);
		assertEquals(120, received.getWidth());
		assertEquals(80, received.getHeight());
		assertTrue(Color.red(received.getPixel(60, 40)) > 180 && Color.green(received.getPixel(60, 40)) < 60);

		// the camera: its photo goes out and comes back to the crop screen as the platform asks of an app
		// that targets API 24 and up, which may not hand a file URI to another app
		StrictMode.VmPolicy policy = StrictMode.getVmPolicy();
		try {
			StrictMode.class.getMethod("enableDeathOnFileUriExposure").invoke(null);
			profile.findViewById(R.id.head_icon).performClick();
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 拍照
			Intent camera = shadowOf(profile).getNextStartedActivityForResult().intent;
			try (OutputStream out = profile.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
				image.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
			crop = shadowOf(profile).getNextStartedActivityForResult().intent;
			assertEquals(120, BitmapFactory.decodeStream(profile.getContentResolver().openInputStream(crop.getData())).getWidth());
		} finally {
			StrictMode.setVmPolicy(policy);
		}
	}

	@Test
	public void bindAMobileThenLogOutAndTheAccountScreenAsksToLogIn() {
		String memberNo = startWithMember("13700000006", "secret6");
		Map<String, String> coupon = new LinkedHashMap<String, String>();
		coupon.put("memberNo", memberNo);
		coupon.put("status", "0");
		store().table("coupon").put("CP13700000006", coupon);
		Activity account = logIn(loginScreen(), "13700000006", "secret6");
		await(() -> "1张优惠券".equals(text(account, R.id.coupon_num)));

		Activity profile = profile(account);
		profile.findViewById(R.id.phone_number).performClick();
		Activity bind = follow(profile);
		type(bind, R.id.mobile, "13700000016");
		type(bind, R.id.name, "李雷");
		type(bind, R.id.id_num, ID_NUMBER);
		type(bind, R.id.check_code, smsCode(bind.findViewById(R.id.get_check_code), "13700000016"));
		bind.findViewById(R.id.save_click).performClick();
		await(bind::isFinishing);

		profile = profile(account());
		assertEquals("13700000016", text(profile, R.id.phone_number));
		profile.findViewById(R.id.phone_number).performClick();
		assertEquals("手机号已认证绑定，无法修改", ShadowToast.getTextOfLatestToast());

		logOut(profile);
		Activity guest = account();
		assertEquals("登录/注册享丰富礼券", text(guest, R.id.person_name));
		guest.findViewById(R.id.person_name).performClick();
		assertTrue(follow(guest) instanceof MemberLoginActivity);
	}
}
