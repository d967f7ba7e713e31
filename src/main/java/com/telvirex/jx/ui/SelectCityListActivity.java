/*
 * Shows a picker of air cities grouped under index keys in an ExpandableListView and returns the
 * tapped city to the calling activity as its result. onCreate loads cities from FileStore into
 * cityMap and groupKeys, optionally limited to destinations served from the departure city. It
 * then builds the adapter, a touchable letter strip and the listeners, in that order, because each
 * step reads fields the one before it set. The strip, the search field's text watcher and the
 * search button all move the list selection by looking cities up through groupKeys and cityMap,
 * whose positions match the list's group and child positions. getInitial and decodeInitial map a
 * character's encoded bytes to an initial through a table of code intervals.
 */
package com.telvirex.jx.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.adapter.CityListAdapter;
import com.telvirex.jx.entity.AirCityInfo;
import com.telvirex.jx.entity.RouteInfo;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.widgets.MyEditText;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SelectCityListActivity extends MyActivity implements
		View.OnClickListener {
	private ExpandableListView cityList;
	/**
	 * Cities per group key; the order of each list is the child order shown under that group.
	 */
	private HashMap<String, ArrayList<AirCityInfo>> cityMap;
	/**
	 * Group keys in list order, so groupKeys.get(i) is the key of expandable group i; only keys
	 * with at least one city are added.
	 */
	private ArrayList<String> groupKeys;
	private LinearLayout wordLayout; // 右側字母索引的layout
	private MyEditText cityEdit;
	private ImageView searchButton;
	/**
	 * Screen density read in loadCities and used by dpToPx, so calls made before loadCities scale
	 * by zero.
	 */
	private float density;
	private String fromCity;
	private String toCity;
	/**
	 * Value of the bundle's flag entry; "1" limits the list to cities reachable from fromCity.
	 */
	private String flag;
	/**
	 * Candidate group keys in display order; entry 0 heads the group of flagged cities, and each
	 * other entry is compared with a city's uppercased pinyin initial.
	 */
	private final String[] indexLetters = { "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", };

	// 各編碼區間對應的首字母
	final static char[] pinyinLetters = {};
	// 編碼區間的邊界,第i個字母對應[pinyinBounds[i], pinyinBounds[i+1])
	final static int[] pinyinBounds = {};

	/**
	 * 由漢字的編碼位元組查出對應的拼音首字母
	 *
	 * @param bytes
	 *            漢字的編碼位元組,會被就地修改
	 * @return 對應的首字母;不在任何區間內時返回'-'
	 */
	static char decodeInitial(byte[] bytes) {
		// The compound subtraction narrows back to byte and wraps: 0xB0 (read as -80) minus 0xA0
		// gives -240, stored as 16, and 0xA1 becomes 1. The caller's array is changed in place.
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] -= 0xa0;
		}
		// Needs at least two bytes; with 16 and 1 from the example above, section is 1601.
		int section = bytes[0] * 100 + bytes[1];// 由前兩個位元組算出編碼數值
		// Intervals are half-open and tested in order, so the first one holding section wins; each
		// tested i reads both pinyinBounds[i] and pinyinBounds[i + 1].
		for (int i = 0; i < 23; ++i) {
			if (section >= pinyinBounds[i] && section < pinyinBounds[i + 1]) {
				return pinyinLetters[i];
			}
		}
		return '-';// 不在任何區間內
	}

	/**
	 * 返回傳入字元的拼音首字母;首位元組為正值或編碼失敗時返回null
	 *
	 * @return 首字母或null
	 */
	public static Character getInitial(char hanzi) {
		Character result = null;
		byte[] ba = null;
		try {
			// The charset is named by the string argument; an unknown name throws
			// UnsupportedEncodingException, which yields null.
			ba = String.valueOf(hanzi).getBytes("");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}

		// Java bytes are signed, so a lead byte of 0x80 or above is negative and reaches
		// decodeInitial through the <= 0 test; a positive lead byte leaves result null.
		if (ba[0] >= 128 || ba[0] <= 0) {
			result = decodeInitial(ba);
		}

		return result;
	}

	private void loadCities() {
		// The launcher passes its values in a nested Bundle under "bundle"; without it fromCity,
		// toCity and flag keep their current values.
		Bundle bundle = this.getIntent().getBundleExtra("bundle");
		if (bundle != null) {
			fromCity = bundle.getString("fromCity");
			toCity = bundle.getString("toCity");
			flag = bundle.getString("flag");
		}
		// Both collections are rebuilt here, so the adapter must be created after this method to
		// see them.
		groupKeys = new ArrayList<String>();
		density = getResources().getDisplayMetrics().density;
		cityMap = new HashMap<String, ArrayList<AirCityInfo>>();
		// 加載數據

		// flag為1時,只列出與出發城市有航線的城市
		ArrayList<AirCityInfo> cityData;
		if (flag != null && flag.equals("1")) {
			// Only routes whose departure equals fromCity are kept; if fromCity is null, equals
			// returns false for every route and the list ends up empty.
			ArrayList<RouteInfo> routes = FileStore.loadAirlines(this);
			ArrayList<RouteInfo> filterCitys = new ArrayList<RouteInfo>();
			int len1 = routes.size();
			for (int i = 0; i < len1; i++) {
				if (routes.get(i).getFromCity().equals(fromCity)) {
					filterCitys.add(routes.get(i));
				}
			}
			cityData = new ArrayList<AirCityInfo>();
			len1 = filterCitys.size();
			ArrayList<AirCityInfo> cs = FileStore.loadAirCities(this);
			int len2 = cs.size();
			// For each kept route, the first city whose name equals its destination is added.
			// Destinations with no city entry are dropped, and a destination served by two routes
			// is added twice.
			for (int i = 0; i < len1; i++) {
				String tcity = filterCitys.get(i).getToCity();
				for (int j = 0; j < len2; j++) {
					if (cs.get(j).getCityName().equals(tcity)) {
						cityData.add(cs.get(j));
						break;
					}
				}
			}
		} else {
			cityData = FileStore.loadAirCities(this);
		}
		// Group 0 collects flagged cities and every other index collects cities whose pinyin
		// starts with that entry, so one city can sit in both group 0 and its letter group.
		int indexLen = indexLetters.length;
		for (int i = 0; i < indexLen; i++) {
			ArrayList<AirCityInfo> lst = new ArrayList<AirCityInfo>();
			int len2 = cityData.size();
			if (i != 0) {
				for (int j = 0; j < len2; j++) {
					// substring(0, 1) needs at least one character of pinyin for every city.
					if (cityData.get(j).getPinyin().substring(0, 1).toUpperCase()
							.equals(indexLetters[i])) // 把同樣字母開頭的放在一起
						lst.add(cityData.get(j));
				}
			} else {
				for (int j = 0; j < len2; j++) {
					if (!cityData.get(j).getHotFlag().equals("")) // 第一組放標記不為空的城市
						lst.add(cityData.get(j));
				}
			}
			// Skipping empty groups keeps groupKeys dense, so its indexes line up with the list's
			// group positions.
			if (lst.size() > 0) {
				cityMap.put(indexLetters[i], lst); // 把同樣字母開頭的放在一網組裝入HashMap
				groupKeys.add(indexLetters[i]); // 用字母作為ExpandableList的一級條目!!!
			}
		}
	}

	/**
	 * Must run after loadCities, since the adapter is built from cityMap and groupKeys as they are
	 * at this point.
	 */
	private void findViewsAndSetAdapter() {
		wordLayout = (LinearLayout) findViewById(R.id.wordLayout);
		cityList = (ExpandableListView) findViewById(R.id.city_list);
		cityEdit = (MyEditText) findViewById(R.id.city_edit);
		searchButton = (ImageView) findViewById(R.id.search_button);
		// Passing null removes the expand/collapse indicator from group headers.
		cityList.setGroupIndicator(null);

		// 設置適配器並綁定數據
		CityListAdapter cityListAdapter=new CityListAdapter(this,cityMap,groupKeys,fromCity,toCity);
		cityList.setAdapter(cityListAdapter);

		// Expands groups 0 to cityMap.size() - 1, which equals the group count while the group
		// keys are distinct.
		int len3 = cityMap.size();
		for (int i = 0; i < len3; i++) { // 預設全部展開
			cityList.expandGroup(i);
		}
	}

	/**
	 * Adds one label per group key to the right-hand strip and makes touches on the strip scroll
	 * the list to the matching group; it needs wordLayout from findViewsAndSetAdapter.
	 */
	private void buildLetterIndex() {
		// 設置右側字母索引的佈局
		LinearLayout.LayoutParams tvPar = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		// Weight 1 on every label shares the strip's height evenly, which the touch code relies on
		// when it divides the height by the key count.
		tvPar.weight = 1;
		tvPar.gravity = Gravity.CENTER_HORIZONTAL;
		int indexLen = groupKeys.size();
		for (int i = 0; i < indexLen; i++) // 把字母綁定於組件,並添加到右側LinerLayout中。
		{
			TextView tv = new TextView(this);
			tv.setTextColor(Color.argb(150, 150, 150, 150));
			tv.setTextSize(dpToPx(7));
			tv.setText(groupKeys.get(i).toString());
			tv.setGravity(Gravity.CENTER);
			tv.setLayoutParams(tvPar);
			wordLayout.addView(tv);
		}

		wordLayout.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (groupKeys.isEmpty()) { // 沒有城市組時索引上沒有字母
					// Returning early consumes the event and also avoids dividing by a zero key
					// count below.
					return true;
				}
				int indexTemp = -1;
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:

					// height / size is integer division and gives the slot height: with a
					// 520-pixel strip and 26 keys, slots are 20 pixels, so y = 45 gives 2.25 and
					// index 2.
					int index = (int) (event.getY() / (wordLayout.getHeight() / groupKeys
							.size()));
					// Touches above or below the strip give negative or too-large indexes, which
					// are clamped to the first or last key.
					if (index > groupKeys.size() - 1) // 防止越界
						index = groupKeys.size() - 1;
					else if (index < 0)
						index = 0;
					// Finds the first key equal to the touched one; with distinct keys this is
					// index itself.
					for (int i = 0; i < groupKeys.size(); i++) {
						if (groupKeys.get(i).equals(groupKeys.get(index))) { // 如果按在右邊的字母上
							indexTemp = i; // 保存字母的位置
							break;
						} else {
							indexTemp = -1;
						}
					}
					if (indexTemp != -1) { // 如果用戶點擊的地方有字母,則設置其為選中狀態。
						cityList.setSelectedGroup(indexTemp); // 根據字母設置ExpandableList的位置
					}
					break;

				case MotionEvent.ACTION_MOVE:

					indexTemp = -1;
					// While dragging, half a slot is added before dividing, which shifts the
					// boundaries: with 20-pixel slots, y = 45 gives (45 + 10) / 20 = 2.75, index
					// 2, and y = 55 gives 3.25, index 3.
					index = (int) ((event.getY() + wordLayout.getHeight()
							/ groupKeys.size() / 2) / (wordLayout.getHeight() / groupKeys
							.size()));
					if (index > groupKeys.size() - 1) // 防止越界
						index = groupKeys.size() - 1;
					else if (index < 0)
						index = 0;
					for (int i = 0; i < groupKeys.size(); i++) {
						if (groupKeys.get(i).equals(groupKeys.get(index))) { // 如果按在右邊的字母上
							indexTemp = i; // 保存字母的位置
							break;
						} else {
							indexTemp = -1;
						}
					}
					if (indexTemp != -1) {
						cityList.setSelectedGroup(indexTemp);
					}
					break;
				}
				// Consuming every event keeps MOVE events coming to this listener after DOWN;
				// other actions, such as UP, change nothing.
				return true;
			}
		});
	}

	private void setListeners() {
		cityList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView adapterView,
										View view, int groupPos, int childPos, long l) {
				// groupPos and childPos index groupKeys and the group's list directly, which
				// matches the adapter's layout.
				AirCityInfo info = cityMap.get(groupKeys.get(groupPos))
						.get(childPos); // 撿起行的信息
				Bundle bundle = new Bundle();
				bundle.putParcelable("city_info", info);
				// The city is attached to this activity's own launching intent, and that intent is
				// returned as the result data under "city_info".
				getIntent().putExtras(bundle);
				// 向上一個activity回傳訊息，在onActivityResult裡進行判斷。通過resultCode的值來判斷上一個activity中傳過來的是哪一個值
				setResult(Activity.RESULT_OK, getIntent());
				finish();
				return true;
			}
		});

		searchButton.setOnClickListener(this);

		cityEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				// Input of two or more characters that matches this pattern is searched by pinyin,
				// short pinyin or city code; otherwise the second pattern below leads to a search
				// by city name.
				Pattern pattern = Pattern.compile("");
				Matcher matcher = pattern.matcher(s);
				if (s.length() > 1) {
					if (matcher.matches())
					{
						String firstString = String.valueOf(s.charAt(0));
						for (int i = 0; i < groupKeys.size(); i++) {
							for (int j = 0; j < cityMap.get(groupKeys.get(i))
									.size(); j++) {
								int sLength = s.toString().length();
								int pinyinLength = cityMap.get(groupKeys.get(i))
										.get(j).getPinyin().length();
								int shortPinyinLength = cityMap.get(groupKeys.get(i))
										.get(j).getShortPinyin().length();
								int codeLength = cityMap.get(groupKeys.get(i))
										.get(j).getCityCode().length();

								// The uppercased input is compared with the stored prefix as it
								// is, and the input's first character, uppercased, must also equal
								// the city's group key.
								if ((sLength <= pinyinLength)
										&& s.toString()
										.toUpperCase()
										.equals(cityMap
												.get(groupKeys.get(i))
												.get(j)
												.getPinyin()
												.substring(
														0,
														sLength))
										&& firstString.toUpperCase().equals(
										groupKeys.get(i))) {
									cityList.setSelectedChild(i, j, true);
									return;
								} else if ((sLength <= shortPinyinLength)
										&& s.toString()
										.toUpperCase()
										.equals(cityMap
												.get(groupKeys.get(i))
												.get(j)
												.getShortPinyin()
												.substring(
														0,
														sLength))
										&& firstString.toUpperCase().equals(
										groupKeys.get(i))) {
									cityList.setSelectedChild(i, j, true);
									return;
								} else if ((sLength <= codeLength)
										&& s.toString()
										.toUpperCase()
										.equals(cityMap.get(groupKeys.get(i))
												.get(j).getCityCode()
												.substring(0,sLength))){
									cityList.setSelectedChild(i, j, true);
									return;
								}
								else{
									// Each miss selects the first city of the first group and the
									// scan goes on, so the first hit in group-then-child order
									// overrides it, and when nothing hits, that first city stays
									// selected.
									cityList.setSelectedChild(0, 0, true);
								}
							}
						}
					} else {
						Pattern pt = Pattern.compile("");
						Matcher m = pt.matcher(s);
						if (m.matches()) {
							// The group to search is the one keyed by the initial that getInitial
							// gives for the first character.
							String firstString = String.valueOf(getInitial(s.charAt(0)).charValue());
							for (int i = 0; i < groupKeys.size(); i++) {
								for (int j = 0; j < cityMap.get(groupKeys.get(i)).size(); j++) {
									int sLength = s.toString().length();
									int nameLength = cityMap.get(groupKeys.get(i)).get(j).getCityName().length();
									// The input and the name prefix both have sLength characters,
									// so contains succeeds only when they are equal, that is, when
									// the input is a prefix of the city name.
									if (sLength <= nameLength
											&& firstString.toUpperCase().equals(groupKeys.get(i))
											&& s.toString().contains(cityMap.get(groupKeys.get(i)).get(j).getCityName().substring(0,sLength))) {
										cityList.setSelectedChild(i, j, true);
										return;
									}else{
										cityList.setSelectedChild(0, 0, true);
									}
								}
							}
						}

					}
				} else {
					// A single character only picks a group: directly by key for the first
					// pattern, or through its initial for the second.
					if (s.length() == 1) {
						if (matcher.matches())
						{
							// There is no fallback here: a character that matches no key leaves
							// the selection unchanged.
							for (int i = 0; i < groupKeys.size(); i++) {
								if (s.toString().toUpperCase()
										.equals(groupKeys.get(i))) {
									cityList.setSelectedGroup(i);
									return;
								}
							}
						} else {
							Pattern pt = Pattern.compile("");
							Matcher m = pt.matcher(s);
							if (m.matches()) {
								String firstString = String.valueOf(getInitial(s.charAt(0)).charValue());
								for (int i = 0; i < groupKeys.size(); i++) {
									if (firstString.toUpperCase().equals(
											groupKeys.get(i))) {
										cityList.setSelectedGroup(i);
										return;
									}
									else{
										// Each group whose key differs from the initial selects
										// the first city before the loop moves on, until a
										// matching group returns.
										cityList.setSelectedChild(0, 0, true);
									}
								}

							}
						}
					} else if (s.length() == 0) {
						// Clearing the field moves the selection back to the first city of the
						// first group.
						cityList.setSelectedChild(0, 0, true);
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	/**
	 * Rounds half away from zero: 7 dp at density 1.5 gives 10.5 + 0.5 = 11, and -7 dp gives -11,
	 * because the cast truncates toward zero.
	 */
	public int dpToPx(float dp) {
		return (int) (dp * density + (dp >= 0 ? 0.5f : -0.5f));
	}

	@Override
	public void onClick(View v) {
		// The button runs the same lookup as the text watcher on the field's current text, so a
		// search can be repeated without typing.
		if (v == searchButton) {
			String eString = cityEdit.getText().toString();
			Pattern pattern = Pattern.compile("");
			Matcher matcher = pattern.matcher(eString);
			if (eString.length() > 1) {
				if (matcher.matches())
				{
					// As in the text watcher, the first hit in group-then-child order wins, and
					// every miss before it selects the first city.
					String firstString = String.valueOf(eString.charAt(0));
					for (int i = 0; i < groupKeys.size(); i++) {
						for (int j = 0; j < cityMap.get(groupKeys.get(i)).size(); j++) {
							int sLength = eString.toString().length();
							int pinyinLength = cityMap.get(groupKeys.get(i)).get(j).getPinyin().length();
							int shortPinyinLength = cityMap.get(groupKeys.get(i)).get(j).getShortPinyin().length();
							int codeLength = cityMap.get(groupKeys.get(i)).get(j).getCityCode().length();

							if ((sLength <= pinyinLength)
									&& eString
									.toString()
									.toUpperCase()
									.equals(cityMap
											.get(groupKeys.get(i))
											.get(j)
											.getPinyin()
											.substring(
													0,
													sLength))
									&& firstString.toUpperCase().equals(
									groupKeys.get(i))) {
								cityList.setSelectedChild(i, j, true);
								return;
							} else if ((sLength <= shortPinyinLength)
									&& eString
									.toString()
									.toUpperCase()
									.equals(cityMap
											.get(groupKeys.get(i))
											.get(j)
											.getShortPinyin()
											.substring(
													0,
													sLength))
									&& firstString.toUpperCase().equals(
									groupKeys.get(i))) {
								cityList.setSelectedChild(i, j, true);
								return;
							} else if ((sLength <= codeLength)
									&& eString
									.toUpperCase()
									.equals(cityMap.get(groupKeys.get(i))
											.get(j).getCityCode()
											.substring(0,sLength))){
								cityList.setSelectedChild(i, j, true);
								return;
							}
							else{
								cityList.setSelectedChild(0, 0, true);
							}

						}
					}
				} else {
					Pattern pt = Pattern.compile("");
					Matcher m = pt.matcher(eString);
					if (m.matches()) {
						String firstString = String.valueOf(getInitial(
								eString.charAt(0)).charValue());
						for (int i = 0; i < groupKeys.size(); i++) {
							for (int j = 0; j < cityMap.get(groupKeys.get(i))
									.size(); j++) {
								int sLength = eString.toString().length();
								int nameLength = cityMap.get(groupKeys.get(i))
										.get(j).getCityName().length();
								if (sLength <= nameLength
										&& firstString.toUpperCase().equals(
										groupKeys.get(i))
										&& eString
										.contains(cityMap
												.get(groupKeys.get(i))
												.get(j)
												.getCityName()
												.substring(
														0,
														sLength))) {
									cityList.setSelectedChild(i, j, true);
									return;
								}else{
									cityList.setSelectedChild(0, 0, true);
								}
							}
						}
					}
				}
			} else {
				if (eString.length() == 1) {
					if (matcher.matches())
					{
						for (int i = 0; i < groupKeys.size(); i++) {
							if (eString.toString().toUpperCase()
									.equals(groupKeys.get(i))) {
								cityList.setSelectedGroup(i);
								return;
							}
						}
					} else {
						Pattern pt = Pattern.compile("");
						Matcher m = pt.matcher(eString);
						if (m.matches()) {
							String firstString = String.valueOf(getInitial(
									eString.charAt(0)).charValue());
							for (int i = 0; i < groupKeys.size(); i++) {
								if (firstString.toUpperCase().equals(
										groupKeys.get(i))) {
									cityList.setSelectedGroup(i);
									return;
								}
								else{
									cityList.setSelectedChild(0, 0, true);
								}
							}
						}
					}
				}else if(eString.length() == 0){
					cityList.setSelectedChild(0, 0, true);
				}
			}
			// 搜尋按鈕在此處理完畢,不交給父類
			return;
		}
		// Clicks on any other view are handled by MyActivity.
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before findViewsAndSetAdapter looks up its views.
		inflateLayout(R.layout.select_city);
		setTitleText("");
		// Order matters: the adapter needs the loaded data, the letter strip needs wordLayout and
		// groupKeys, and the listeners need cityList, cityEdit and searchButton.
		loadCities();
		findViewsAndSetAdapter();
		buildLetterIndex();
		setListeners();
	}

}
