/*
 * Keeps locally cached reference data in step with the server. Each start sends a sync request
 * that carries the stored per-category version string. A successful reply goes to a background
 * SyncTask, which writes each non-empty category through FileStore or PrefUtil, rebuilds the
 * '|'-separated version string from new and old values, saves it, and stops the service. A network
 * error on the sync request leads to a second request, whose reply stores a server URL beside the
 * stored IMEI. A static flag guarded by a static lock lets only one SyncTask run at a time across
 * service instances.
 */
package com.telvirex.jx.ui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.telvirex.jx.entity.AirCityInfo;
import com.telvirex.jx.entity.AirCraft;
import com.telvirex.jx.entity.BankInfo;
import com.telvirex.jx.entity.BookingInfo;
import com.telvirex.jx.entity.ContactInfo;
import com.telvirex.jx.entity.FieldInfo;
import com.telvirex.jx.entity.FlightSearchRequest;
import com.telvirex.jx.entity.InsuranceInfo;
import com.telvirex.jx.entity.KeyedValue;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.OptionInfo;
import com.telvirex.jx.entity.OptionItem;
import com.telvirex.jx.entity.PassengerRecord;
import com.telvirex.jx.entity.PayProduct;
import com.telvirex.jx.entity.PhoneBook;
import com.telvirex.jx.entity.RouteInfo;
import com.telvirex.jx.entity.SingleValue;
import com.telvirex.jx.entity.TableInfo;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.utils.PrefUtil;

import java.util.ArrayList;

public class UpdateService extends Service {

	/**
	 * Latest sync reply. It is written under syncLock in syncCallback and read by the SyncTask
	 * thread started right after.
	 */
	private BookingInfo syncResponse;
	/**
	 * Reply handled by softwareUpdateCallback, kept so its description and URL can be put on the
	 * broadcast.
	 */
	private BookingInfo updateResponse;
	private static Object syncLock = new Object();
	/**
	 * Static, so every instance of the service shares it. It is true from the moment a sync reply
	 * is accepted until SyncTask's finally block clears it, and it is only read or written while
	 * holding syncLock.
	 */
	private static boolean syncing = false;

	/**
	 * Handles the reply to the request sent by requestSync under task id 45.
	 */
	DataCallback syncCallback = new DataCallback() {

		@Override
		public void onNetworkError(int taskid) {
			// When the sync request cannot reach the network, the service sends the second request
			// instead of stopping; that request's own callbacks stop the service on network error
			// or failure.
			requestSoftwareUpdate();
		}

		@Override
		public void onSuccess(Object data) {
			// The check and the set happen together under the lock, so two replies arriving close
			// together cannot both start a SyncTask; a reply that arrives while a sync is running
			// is dropped.
			synchronized (syncLock) {
				if (syncing) {
					return;
				}
				syncing = true;
				syncResponse = (BookingInfo) data;
			}
			// Saving the lists runs on a plain thread rather than inside the callback, and that
			// thread stops the service when it finishes.
			new Thread(new SyncTask()).start();
		}

		@Override
		public void onFailure(String txt) {
			UpdateService.this.stopSelf();
		}
	};

	/**
	 * Handles the reply to the request sent by requestSoftwareUpdate under task id 0.
	 */
	DataCallback versionCallback = new DataCallback() {

		@Override
		public void onNetworkError(int taskid) {
			UpdateService.this.stopSelf();
		}

		@Override
		public void onSuccess(Object data) {
			SingleValue value = (SingleValue) data;
			// Rewrites the stored IMEI with its current value and stores the returned single value
			// as the server URL beside it.
			PrefUtil.saveImeiAndServerUrl(UpdateService.this, PrefUtil
					.getImei(UpdateService.this), value.getValue());
		}

		@Override
		public void onFailure(String txt) {
			UpdateService.this.stopSelf();
		}
	};

	/**
	 * Reads the server's update reply and announces either a forced or an optional update by
	 * broadcast.
	 */
	DataCallback softwareUpdateCallback = new DataCallback() {

		@Override
		public void onNetworkError(int taskid) {
			UpdateService.this.stopSelf();
		}

		@Override
		public void onSuccess(Object data) {
			updateResponse = (BookingInfo) data;
			// Only an update flag of 1 leads to a broadcast; any other value returns without
			// broadcasting or stopping the service.
			if (updateResponse.getUpdateFlag() == 1) {
				// A forceUpdate of "1" blanks the stored IMEI and server URL in preferences and
				// clears the custom server URL on the application object, then broadcasts the
				// strong-update action.
				if (updateResponse.getForceUpdate().equals("1")) {
					PrefUtil.saveImeiAndServerUrl(UpdateService.this, "", "");
					((ApplicationData) getApplicationContext())
							.setCustomServerUrl("");
					Intent intent = new Intent(
							"telvirex.jx.intent.action.UPDATE_SOFTWARE_STRONGLY");
					intent.putExtra("updateDes", updateResponse.getUpdateDescription());
					intent.putExtra("updateUrl", updateResponse.getUpdateUrl());
					sendBroadcast(intent);
					stopSelf();
				} else {
					// An optional update keeps the stored server settings and only broadcasts the
					// plain update action, with the same two extras.
					Intent intent = new Intent(
							"telvirex.jx.intent.action.UPDATE_SOFTWARE");
					intent.putExtra("updateDes", updateResponse.getUpdateDescription());
					intent.putExtra("updateUrl", updateResponse.getUpdateUrl());
					sendBroadcast(intent);
					stopSelf();
				}
			}

		}

		@Override
		public void onFailure(String txt) {
			UpdateService.this.stopSelf();
		}
	};

	/**
	 * Binding is not supported, so the service is only ever used in started mode.
	 */
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	/**
	 * Every start triggers a sync request, because the platform's default onStartCommand, which
	 * the override below delegates to, calls onStart.
	 */
	@Override
	public void onStart(Intent intent, int startId) {
		requestSync();
		super.onStart(intent, startId);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Builds the sync request from the stored version string and the cached member details, then
	 * sends it; the reply arrives in syncCallback.
	 */
	private void requestSync() {
		// stored data versions, separated by '|'
		String dataVersion = PrefUtil.getDataVersion(UpdateService.this);
		String[] oldVersion;
		// When nothing is stored yet, a 19-slot array of nulls is used instead. A saved string
		// splits into 19 parts: 18 values plus "end", with the trailing empty part dropped by
		// split. In the empty case, a slot concatenated with ";RY" below becomes the text
		// "null;RY".
		if (dataVersion.equals("")) {
			oldVersion = new String[19];
		} else {
			oldVersion = dataVersion.split("\\|");
		}

		PassengerRecord passenger = new PassengerRecord();
		MemberInfo memberInfo = FileStore.loadMemberInfo(this);
		// Member fields are sent blank when no member is cached or its age is null or empty;
		// otherwise age, remark and status are copied from the cached member.
		if (memberInfo == null || memberInfo.getAge() == null
				|| memberInfo.getAge().equals("")) {
			passenger.setAge("");
			passenger.setRemark("");
			passenger.setStatus("");
		} else {
			passenger.setAge(memberInfo.getAge());
			passenger.setRemark(memberInfo.getRemark());
			passenger.setStatus(memberInfo.getStatus());
		}
		// Stored slots map onto passenger fields as follows: 0 ticket number, 1 id type, 2 flag, 3
		// phone, 4 email, 5 zip code, 6 gender, 7 source, 8 channel, 9 address, 10 birthday, 11
		// create time, 12 update time. Slots 1, 3, 4 and 6 have ";RY" appended.
		passenger.setTicketNo(oldVersion[0]);
		passenger.setPassengerName("");
		passenger.setIdType(oldVersion[1] + ";RY");
		passenger.setIdNumber("");
		passenger.setPhone(oldVersion[3] + ";RY");
		passenger.setEmail(oldVersion[4] + ";RY");
		passenger.setAddress(oldVersion[9]);
		passenger.setZipCode(oldVersion[5]);
		passenger.setCountry("");
		passenger.setNationality("");
		passenger.setBirthday(oldVersion[10]);
		passenger.setGender(oldVersion[6] + ";RY");
		passenger.setCreateTime(oldVersion[11]);
		passenger.setUpdateTime(oldVersion[12]);
		passenger.setSource(oldVersion[7]);
		passenger.setChannel(oldVersion[8]);
		passenger.setExtra("");
		passenger.setFlag(oldVersion[2]);

		// The integer is the task id sent along with the request; the reply lands in syncCallback.
		new ServiceRequestTask().execute(this, passenger, this.syncCallback,
				Integer.valueOf(45));
	}

	/**
	 * The request carries the stored IMEI plus fixed strings in its other fields; the reply goes
	 * to versionCallback under task id 0.
	 */
	private void requestSoftwareUpdate() {
		FlightSearchRequest request = new FlightSearchRequest();
		request.setSeat("");
		request.setTime(PrefUtil.getImei(this));
		request.setDate("");
		request.setGate("Android SDK-10");
		request.setTo("SA1 V3.20.00");
		request.setFrom("YOUR_APP_ID");
		request.setTitle("");
		request.setOrderId("");
		new ServiceRequestTask().execute(this, request, this.versionCallback,
				Integer.valueOf(0));
	}

	/**
	 * Applies syncResponse on a background thread and rewrites the stored version string. Each
	 * category is saved when the reply has data for it, and its slot takes the reply's version;
	 * otherwise the old slot value is copied, so the next sync still reports it. The slot order
	 * here must match the indices requestSync reads.
	 */
	private class SyncTask implements Runnable {

		@Override
		public void run() {
			try {
				// A result code other than 0 saves nothing and leaves the stored version string
				// unchanged; the finally block still runs.
				if (syncResponse.getResultCode() == 0) {
					String dataVersion = PrefUtil
							.getDataVersion(UpdateService.this);
					String[] oldVersion;
					// Same fallback as in requestSync: with no stored string every old slot is
					// null, and a null appended to the buffer becomes the text "null".
					if (dataVersion.equals("")) {
						oldVersion = new String[19];
					} else {
						oldVersion = dataVersion.split("\\|");
					}
					StringBuffer sBuffer = new StringBuffer();
					{
						ArrayList<OptionInfo> optionInfos = syncResponse.getOptionInfoList();
						if (optionInfos != null && optionInfos.size() != 0) {
							saveAirSegments(optionInfos);
							// The first slot has no leading separator; every later slot starts
							// with "|".
							sBuffer.append(syncResponse.getOptionInfoVersion());
						} else {
							sBuffer.append(oldVersion[0]);
						}
					}

					{
						/* 城市更新 */
						ArrayList<AirCityInfo> cityList = syncResponse.getCityList();
						if (cityList != null && cityList.size() != 0) {
							saveAirCities(cityList);
							sBuffer.append("|" + syncResponse.getCityVersion());
						} else {
							sBuffer.append("|" + oldVersion[1]);
						}
					}

					{
						/* 机型更新 */
						ArrayList<AirCraft> airCraftList = syncResponse.getAircraftList();
						if (airCraftList != null && airCraftList.size() != 0) {
							saveAirCrafts(airCraftList);
							sBuffer.append("|" + syncResponse.getAirCraftVersion());
						} else {
							sBuffer.append("|" + oldVersion[2]);
						}
					}

					{
						ArrayList<RouteInfo> airItems = syncResponse.getRouteList();
						if (airItems != null && airItems.size() != 0) {
							saveAirports(airItems);
							sBuffer.append("|" + syncResponse.getRouteVersion());
						} else {
							sBuffer.append("|" + oldVersion[3]);
						}
					}

					{
						/* 银行更新 */
						ArrayList<BankInfo> bankItems = syncResponse.getBankList();
						if (bankItems != null && bankItems.size() != 0) {
							saveBanks(bankItems);
							sBuffer.append("|" + syncResponse.getBankVersion());
						} else {
							sBuffer.append("|" + oldVersion[4]);
						}
					}

					{
						/* 表单更新 */
						ArrayList<TableInfo> tableInfos = syncResponse.getTableList();
						if (tableInfos != null && tableInfos.size() != 0) {
							saveFieldGroups(tableInfos);
							sBuffer.append("|" + syncResponse.getTableVersion());
						} else {
							sBuffer.append("|" + oldVersion[5]);
						}
					}

					{
						// Settings are saved only when both the telephone and the synchronize path
						// are present; otherwise slot 6 keeps its old value.
						if ((syncResponse.getTelephone() != null)
								&& (syncResponse.getSynchronizePath() != null)) {
							saveSetting(syncResponse.getTelephone(), syncResponse.getSynchronizePath());
							sBuffer.append("|" + syncResponse.getSettingVersion());
						} else {
							sBuffer.append("|" + oldVersion[6]);
						}
					}

					{
						ArrayList<KeyedValue> airlines = syncResponse.getKeyValueList();
						if (airlines != null && airlines.size() != 0) {
							saveAirlines(airlines);
							sBuffer.append("|" + syncResponse.getKeyedValueVersion());
						} else {
							sBuffer.append("|" + oldVersion[7]);
						}
					}

					{
						ArrayList<ContactInfo> cabins = syncResponse.getContactList();
						if (cabins != null && cabins.size() != 0) {
							saveCabins(cabins);
							sBuffer.append("|" + syncResponse.getContactVersion());
						} else {
							sBuffer.append("|" + oldVersion[8]);
						}
					}

					{
						ArrayList<PayProduct> payItems = syncResponse.getProductList();
						if (payItems != null && payItems.size() != 0) {
							savePayProducts(payItems);
							sBuffer.append("|" + syncResponse.getPayProductVersion());
						} else {
							sBuffer.append("|" + oldVersion[9]);
						}
					}

					{
						ArrayList<OptionItem> coupons = syncResponse.getOptionItemList();
						if (coupons != null && coupons.size() != 0) {
							saveCoupons(coupons);
							sBuffer.append("|" + syncResponse.getOptionItemVersion());
						} else {
							sBuffer.append("|" + oldVersion[10]);
						}
					}

					{
						/* 会员更新 */
						if (syncResponse.getMember() != null) {
							saveMemberInfo(syncResponse.getMember());
							sBuffer.append("|" + syncResponse.getMemberVersion());
						} else {
							sBuffer.append("|" + oldVersion[11]);
						}
					}

					{
						/* 电话簿更新 */
						ArrayList<PhoneBook> phoneBooks = syncResponse.getPhoneBookList();
						if (phoneBooks != null && phoneBooks.size() != 0) {
							savePhoneBooks(phoneBooks);
							sBuffer.append("|" + syncResponse.getPhoneBookVersion());
						} else {
							sBuffer.append("|" + oldVersion[12]);
						}
					}

					{
						// Insurance data is saved when present, but it has no slot in the version
						// string.
						InsuranceInfo info = syncResponse.getInsurance();
						if (info != null) {
							FileStore.saveInsurance(UpdateService.this, info);
						}
					}

					{
						// Slot 13 holds the telephone value itself rather than a version.
						if (syncResponse.getTelephone() != null) {
							sBuffer.append("|" + syncResponse.getTelephone());
						} else {
							sBuffer.append("|" + oldVersion[13]);
						}
					}

					{
						// Slots 14 to 17 are taken from the reply when non-null and from the old
						// string otherwise; no data is saved for them.
						if (syncResponse.getFifteenthVersion() != null) {
							sBuffer.append("|" + syncResponse.getFifteenthVersion());
						} else {
							sBuffer.append("|" + oldVersion[14]);
						}
					}

					{
						if (syncResponse.getSixteenthVersion() != null) {
							sBuffer.append("|" + syncResponse.getSixteenthVersion());
						} else {
							sBuffer.append("|" + oldVersion[15]);
						}
					}

					{
						if (syncResponse.getSeventeenthVersion() != null) {
							sBuffer.append("|" + syncResponse.getSeventeenthVersion());
						} else {
							sBuffer.append("|" + oldVersion[16]);
						}
					}

					{
						if (syncResponse.getEighteenthVersion() != null) {
							sBuffer.append("|" + syncResponse.getEighteenthVersion());
						} else {
							sBuffer.append("|" + oldVersion[17]);
						}
					}

					// The trailing "end|" makes the saved string split back into 19 parts, slots 0
					// to 17 plus "end", which is the layout requestSync indexes.
					sBuffer.append("|end|");
					PrefUtil.saveDataVersion(UpdateService.this, sBuffer
							.toString());
					PrefUtil.getDataVersion(UpdateService.this);
				}
			} catch (Exception e) {
				// Any exception skips the version save, including an out-of-range index when the
				// stored string has fewer parts than the slots read; categories already written
				// stay written.
				e.printStackTrace();
			} finally {
				// Clearing the flag in finally lets the next accepted reply start a new SyncTask,
				// even after an exception.
				synchronized (syncLock) {
					syncing = false;
				}
				// The service stops after every SyncTask run, whether or not anything was saved.
				UpdateService.this.stopSelf();
			}
		}

	}

	public void saveMemberInfo(MemberInfo memberInfo) {
		FileStore.saveMemberInfo(this, memberInfo);
	}

	/**
	 * The telephone and the synchronize path are stored together through PrefUtil.saveHotLine.
	 */
	public void saveSetting(String telephone, String synchronizePath) {
		PrefUtil.saveHotLine(this, telephone, synchronizePath);
	}

	/**
	 * Like the other list savers, copies the entries into a new list that holds the same element
	 * objects, then hands that list to FileStore.
	 */
	public void saveAirCrafts(ArrayList<AirCraft> objects) {
		ArrayList<AirCraft> items = new ArrayList<AirCraft>();
		for (int i = 0, size = objects.size(); i < size; i++) {
			items.add(objects.get(i));
		}
		FileStore.saveAirCrafts(this, items);
	}

	/**
	 * Contact entries are written with FileStore.savePayChannelLinks.
	 */
	public void saveCabins(ArrayList<ContactInfo> cabins) {
		ArrayList<ContactInfo> items = new ArrayList<ContactInfo>();
		for (int i = 0, size = cabins.size(); i < size; i++) {
			items.add(cabins.get(i));
		}
		FileStore.savePayChannelLinks(this, items);
	}

	/**
	 * KeyedValue entries are written with FileStore.savePayChannels.
	 */
	public void saveAirlines(ArrayList<KeyedValue> objects) {
		ArrayList<KeyedValue> items = new ArrayList<KeyedValue>();
		for (int i = 0, size = objects.size(); i < size; i++) {
			items.add(objects.get(i));
		}
		FileStore.savePayChannels(this, items);
	}

	public void savePhoneBooks(ArrayList<PhoneBook> objects) {
		ArrayList<PhoneBook> items = new ArrayList<PhoneBook>();
		for (int i = 0, size = objects.size(); i < size; i++) {
			items.add(objects.get(i));
		}
		FileStore.savePhoneBooks(this, items);
	}

	/**
	 * OptionItem entries are written with FileStore.saveRsaKeys.
	 */
	public void saveCoupons(ArrayList<OptionItem> objects) {
		ArrayList<OptionItem> items = new ArrayList<OptionItem>();
		for (int i = 0, size = objects.size(); i < size; i++) {
			items.add(objects.get(i));
		}
		FileStore.saveRsaKeys(this, items);
	}

	/**
	 * Stamps every field of each table with that table's name, changing the FieldInfo objects in
	 * place. It then saves the table list itself, so the saved tables hold fields that carry their
	 * table's name.
	 */
	public void saveFieldGroups(ArrayList<TableInfo> objects) {
		ArrayList<FieldInfo> items = new ArrayList<FieldInfo>();
		for (int i = 0, size = objects.size(); i < size; i++) {
			TableInfo tableInfo = objects.get(i);
			for (int j = 0, s = tableInfo.getFields().size(); j < s; j++) {
				tableInfo.getFields().get(j).setTableName(tableInfo.getName());
				items.add(tableInfo.getFields().get(j));
			}
		}
		FileStore.saveFormFields(this, objects);
	}

	public void savePayProducts(ArrayList<PayProduct> objects) {
		ArrayList<PayProduct> items = new ArrayList<PayProduct>();
		for (int i = 0, size = objects.size(); i < size; i++) {
			items.add(objects.get(i));
		}
		FileStore.savePayProducts(this, items);
	}

	public void saveBanks(ArrayList<BankInfo> objects) {
		ArrayList<BankInfo> items = new ArrayList<BankInfo>();
		for (int i = 0, size = objects.size(); i < size; i++) {
			items.add(objects.get(i));
		}
		FileStore.saveBanks(this, items);
	}

	/**
	 * RouteInfo entries are written with FileStore.saveAirlines.
	 */
	public void saveAirports(ArrayList<RouteInfo> objects) {
		ArrayList<RouteInfo> items = new ArrayList<RouteInfo>();
		for (int i = 0, size = objects.size(); i < size; i++) {
			items.add(objects.get(i));
		}
		FileStore.saveAirlines(this, items);
	}

	public void saveAirCities(ArrayList<AirCityInfo> objects) {
		ArrayList<AirCityInfo> items = new ArrayList<AirCityInfo>();
		for (int i = 0, size = objects.size(); i < size; i++) {
			items.add(objects.get(i));
		}
		FileStore.saveAirCities(this, items);
	}

	/**
	 * OptionInfo entries are written with FileStore.saveAirways.
	 */
	public void saveAirSegments(ArrayList<OptionInfo> objects) {
		ArrayList<OptionInfo> items = new ArrayList<OptionInfo>();
		for (int i = 0, size = objects.size(); i < size; i++) {
			items.add(objects.get(i));
		}
		FileStore.saveAirways(this, items);
	}

}
