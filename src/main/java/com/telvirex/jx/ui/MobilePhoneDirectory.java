/*
 * Lists the device's contacts with their mobile numbers so one can be picked as a travel
 * companion. onCreate shows the loading dialog and starts ContactLoader, whose background step
 * fills contacts by querying the contacts provider. onPostExecute, back on the UI thread, removes
 * the dialog and attaches the adapter and the item listener. A picked contact goes to the
 * add-friend screen together with the already added friendList. A PhoneBook returned from there is
 * passed back to this activity's caller with result 2.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.telvirex.jx.R;
import com.telvirex.jx.adapter.SmsAdapter;
import com.telvirex.jx.entity.PhoneBook;
import com.telvirex.jx.entity.SmsContent;

import java.util.ArrayList;

/**
 * 读取手机通讯录
 */
public class MobilePhoneDirectory extends MyActivity {

	private ListView contactList;
	private ContentResolver resolver;
	private ArrayList<SmsContent> contacts;
	private SmsAdapter contactAdapter;
	private String countryCode = "+86";//国家代码
	/**
	 * Replaced in startLoadingContacts by the intent's list, which may be null; it is only
	 * forwarded to the add-friend screen.
	 */
	private ArrayList<PhoneBook> friendList = new ArrayList<PhoneBook>();
	private AnimationDrawable loadingAnim;

	private void startLoadingContacts() {
		//已经添加的旅友列表
		friendList = this.getIntent().getParcelableArrayListExtra("friendList");
		resolver = this.getContentResolver();
		contacts = new ArrayList<SmsContent>();
		showDialog(2);
		ContactLoader loader = new ContactLoader();
		loader.execute();

	}

	private void readContacts() {
		// Runs on the ContactLoader background thread and makes one phone query per contact.
		Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
		while (cursor.moveToNext()) {
			String contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
			String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
			// Only numbers of mobile type are requested. When a contact has several, the loop
			// keeps the last one, and a contact with none keeps an empty number.
			Cursor phones = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
					ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId + " AND "
							+ ContactsContract.CommonDataKinds.Phone.TYPE + "=" + ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, null, null);
			String phoneNumber = "";
			while (phones.moveToNext()) {
				phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
			}
			if (phones != null)
				phones.close();
			// Spaces are removed first, then every "+86" occurrence, so "+86 123 4567" becomes
			// "1234567".
			String phone = phoneNumber.replace(" ","");
			phoneNumber = phone.replace(countryCode,"");
			// Contacts without a display name are skipped; the display name is stored with
			// setPhone and the number with setBody.
			if (TextUtils.isEmpty(contactName) == false) {
				SmsContent contact = new SmsContent();
				contact.setPhone(contactName);
				contact.setBody(phoneNumber);
				contacts.add(contact);
			}
		}
		cursor.close();
	}

	private void findViews() {
		contactList = (ListView) findViewById(R.id.mobile);
	}

	private void setContactAdapter() {
		//初始化adapter
		contactAdapter = new SmsAdapter(MobilePhoneDirectory.this, contacts);
		contactList.setAdapter(contactAdapter);
	}

	private void setupItemClick() {
		contactList.setOnItemClickListener(new ListView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				/* 获取用户点击 */
				SmsContent contact = contacts.get(position);
				/* 跳转到联系人可选择列表 */
				Intent intent = new Intent("telvirex.jx.intent.action.ADD_FRIEND_BOOK_ACTIVITY");
				Bundle bundle = new Bundle();
				bundle.putParcelable("smscontent", contact);
				bundle.putBoolean("mobile", true);
				//已经添加的旅友传过去
				bundle.putParcelableArrayList("friendList", friendList);
				intent.putExtras(bundle);
				startActivityForResult(intent, 1);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 0 with data is handled: the returned PhoneBook is relayed with result 2
		// and this screen closes. Other results leave it open.
		if (data != null) {
			switch (resultCode) {
			case 0:
				PhoneBook phoneBook = data.getParcelableExtra("phoneBook");
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putParcelable("phoneBook", phoneBook);
				intent.putExtras(bundle);
				setResult(2, intent);
				finish();
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.mobile_phone);
		// findViews runs right after the loader starts but still inside onCreate, so contactList
		// is assigned before onPostExecute, which runs later on the UI thread.
		startLoadingContacts();
		findViews();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dlg = null;
		switch (id) {
		case 2:// loading
			LayoutInflater inflater = LayoutInflater.from(this);
			View loadingView = inflater.inflate(R.layout.loding_wait, null);
			// 拿到布局文件中的ImageView控件
			ImageView imageView = (ImageView) loadingView.findViewById(R.id.animImg);
			loadingAnim = (AnimationDrawable) imageView.getBackground();
			imageView.post(new Runnable() {
				@Override
				public void run() {
					loadingAnim.start();
				}
			});
			dlg = new Dialog(this, R.style.dialog);
			dlg.setContentView(loadingView);
			dlg.setCancelable(false);
			break;

		default:
			dlg = super.onCreateDialog(id);
			break;
		}
		return dlg;
	}

	public class ContactLoader extends AsyncTask<Object, Object, Object>
	{
		@Override
		protected Object doInBackground(Object... params)
		{
			readContacts();
			return null;
		}

		@Override
		protected void onPostExecute(Object result)
		{
			// UI work is skipped if the user has already left; dialog id 2 is the non-cancelable
			// loading dialog.
			if (MobilePhoneDirectory.this.isFinishing() == false)
			{
				MobilePhoneDirectory.this.removeDialog(2);
				setContactAdapter();
				setupItemClick();
			}
			super.onPostExecute(result);
		}
	}

}
