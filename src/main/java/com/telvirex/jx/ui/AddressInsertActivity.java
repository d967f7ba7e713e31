/*
 * Lets the user add a new delivery address or edit one passed in the intent, then sends it to the
 * server and stores the returned member info. onCreate loads province, city, district and zipcode
 * tables from an XML asset, binds the form, fills it from any passed address and builds a bottom
 * wheel picker whose three wheels cascade through onChanged. Confirming the picker copies the
 * wheel selection into the saved* fields and splits the zipcode into a four-character prefix and a
 * two-character editable tail. Saving validates the form, packs it into the member's address bean
 * and runs a ServiceRequestTask whose callback closes the loading dialog and either shows an error
 * dialog or records the new data version and finishes.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvirex.jx.R;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.entity.AddressInfoBean;
import com.telvirex.jx.entity.CityModel;
import com.telvirex.jx.entity.DistrictModel;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.ProvinceModel;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.ChineseLengthFilter;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.utils.InputValidator;
import com.telvirex.jx.utils.PrefUtil;
import com.telvirex.jx.utils.ProvinceXmlHandler;
import com.telvirex.jx.widgets.AutoHeightEditText;
import com.telvirex.jx.widgets.CustomDialog;
import com.telvirex.jx.widgets.MyEditText;
import com.telvirex.jx.widgets.PhoneEditText;
import com.telvirex.jx.widgets.wheelWidgets.OnWheelChangedListener;
import com.telvirex.jx.widgets.wheelWidgets.WheelView;
import com.telvirex.jx.widgets.wheelWidgets.adapters.ArrayWheelAdapter;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class AddressInsertActivity extends MyActivity implements View.OnClickListener, OnWheelChangedListener {

    /**
     * Started from a Runnable posted in onCreateDialog once the loading view exists; kept as a
     * field so that Runnable can reach it.
     */
    private AnimationDrawable loadingAnimation;
    private MyEditText nameEdit, postalCodeEdit;
    private PhoneEditText phoneEdit;
    private TextView saveButton, dialogTitle, confirmButton, provinceCityView, addCodePrefixView;
    private AutoHeightEditText addressEdit;
    private CheckBox defaultCheck;
    private MemberInfo memberInfo;
    private ApplicationData appData;
    private AddressInfoBean addressInfo;
    private Dialog pickerDialog;
    private WheelView provinceWheel, cityWheel, districtWheel;
    /**
     * Filled once by loadProvinceData: provinces lists province names, cityMap maps a province
     * name to its city names, districtMap maps a city name to its district names, and codeMap maps
     * city name plus district name to a zipcode.
     */
    protected String[] provinces;
    protected Map<String, String[]> cityMap = new HashMap<String, String[]>();
    protected Map<String, String[]> districtMap = new HashMap<String, String[]>();
    protected Map<String, String> codeMap = new HashMap<String, String>();
    /**
     * province, city, district and postalCode follow the wheels as they turn; the saved* fields
     * change only when the picker is confirmed or an address is loaded for editing, and only the
     * saved* fields are validated and submitted.
     */
    protected String province, city, district = "", postalCode = "";
    /**
     * Action id sent with the address: "0" when adding and "1" when editing, chosen by
     * fillAddressForEdit.
     */
    private String editMode = "0";
    protected String savedProvince = "", savedCity = "", savedDistrict = "";
    private ServiceRequestTask saveTask;
    /**
     * Message shown by dialog 2; each callback path sets it just before showDialog(2).
     */
    private String errorMessage;

    /**
     * 自定义DataCallback内部类
     */
    DataCallback callback = new DataCallback() {
        @Override
        public void onConnectError(int taskId) {
            // Dialog 1 is the loading dialog shown by submitAddress, so it is removed before the
            // error dialog appears.
            if (!isFinishing()) {
                removeDialog(1);
                errorMessage = getString(R.string.connect_abnormal_all);
                showDialog(2);
            }
        }

        @Override
        public void onFailure(String error) {
            if (!isFinishing()) {
                removeDialog(1);
                errorMessage = error;// 获取错误信息
                showDialog(2);
            }
        }

        @Override
        public void onSuccess(Object result) {
            removeDialog(1);
            if (!isFinishing()) {
                MemberInfo memberInfo = (MemberInfo) result;

                // The stored version is a list of cells separated by "|" and closed by "end".
                // Every cell is copied except "end", the cell at index 11 is replaced with the
                // version of the activity's memberInfo field, and one "end|" is appended. With 13
                // cells, indexes 0 to 10 are copied, 11 is replaced and 12 ("end") is dropped
                // before the new "end|"; with fewer than 12 cells no version cell is written.
                String sourceVersion = PrefUtil.getDataVersion(AddressInsertActivity.this);
                String targetVersion = "";
                String[] data = sourceVersion.split("\\|");
                for (int i = 0, len = data.length; i < len; i++) {
                    String cell = data[i];
                    if (i == 11) {
                        targetVersion += AddressInsertActivity.this.memberInfo.getVersion() + "|";
                    } else if (!"end".equals(cell)) {
                        targetVersion += cell + "|";
                    }
                }
                targetVersion = targetVersion + "end|";
                PrefUtil.saveDataVersion(AddressInsertActivity.this, targetVersion);
                Toast.makeText(AddressInsertActivity.this, R.string.modify_success, Toast.LENGTH_SHORT).show();

                // The returned member info replaces both the file copy and the application's
                // in-memory copy; result code 0 tells the caller the save went through.
                FileStore.saveMemberInfo(AddressInsertActivity.this, memberInfo);
                appData.setMemberInfo(memberInfo);
                setResult(0);
                finish();
            }
        }
    };

    /**
     * Runs the checks in order and stops at the first failure with a toast; an action id of "2"
     * skips every check. The name must be non-empty and digit-free, the phone must be a mobile
     * number once dashes are removed, prefix plus typed postcode must be exactly six characters,
     * and all three saved region names and the detailed address must be non-empty.
     */
    private void submitAddress(String actionId) {
        if (!"2".equals(actionId)) {
            if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
                return;
            }
            if (InputValidator.containsDigit(nameEdit.getText().toString())) {
                Toast.makeText(this, "姓名中不可包含数字", Toast.LENGTH_SHORT).show();
                return;
            }

            if (!InputValidator.isMobileNumber(phoneEdit.getText().toString().replaceAll("-", ""))) {
                Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            // The prefix comes from the picker or the edited address and the field holds the rest,
            // so prefix "1000" plus "10" passes while "1000" plus "1" fails.
            if ((addCodePrefixView.getText().toString() + postalCodeEdit.getText().toString()).length() != 6) {
                Toast.makeText(this, "请输入正确的邮编", Toast.LENGTH_SHORT).show();
                return;
            }

            if ("".equals(savedProvince) || "".equals(savedCity) || "".equals(savedDistrict)) {
                Toast.makeText(this, "请选择省市区", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(addressEdit.getText().toString())) {
                Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // info is the activity's memberInfo field itself, not a copy, so the operate type and
        // address set below stay on that object.
        MemberInfo info = memberInfo;
        info.setOperateType("5");

        AddressInfoBean bean;
        // When adding, a new bean is built with city set to an empty string; when editing, the
        // bean from the intent is updated in place and keeps any field not set below.
        if (addressInfo == null) {
            bean = new AddressInfoBean();
            bean.setCity("");
        } else {
            bean = addressInfo;
        }

        // The bean's fields carry this form's data under other names: district holds the name,
        // street the phone, contact/phone/mobile the province/city/district, email the detailed
        // address and remark the default flag. fillAddressForEdit reads them back with the same mapping, so
        // the two must change together.
        bean.setIdNumber(actionId);
        bean.setDistrict(nameEdit.getText().toString());// name
        bean.setStreet(phoneEdit.getText().toString().replaceAll("-", ""));
        bean.setPostcode(addCodePrefixView.getText().toString() + postalCodeEdit.getText().toString());
        bean.setContact(savedProvince);
        bean.setPhone(savedCity);
        bean.setMobile(savedDistrict);
        bean.setEmail(addressEdit.getText().toString());
        if (defaultCheck.isChecked()) {
            bean.setRemark("1");
        } else {
            bean.setRemark("0");
        }

        info.setAddressInfo(bean);

        // The task gets the context, the member info, the callback and request type 22; the
        // loading dialog is shown after the task starts and is removed by whichever callback
        // method runs.
        this.saveTask = new ServiceRequestTask();
        Object[] arrayOfObject = new Object[4];
        arrayOfObject[0] = this;
        arrayOfObject[1] = info;
        arrayOfObject[2] = this.callback;
        arrayOfObject[3] = Integer.valueOf(22);
        this.saveTask.execute(arrayOfObject);
        showDialog(1);
    }

    /**
     * 功能描述:通过意图获取传递过来的值
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        // The address extra is present only when editing; fillAddressForEdit uses its presence to
        // choose edit mode and the title.
        addressInfo = (AddressInfoBean) intent.getParcelableExtra("address");// 获取地址信息

        appData = (ApplicationData) getApplicationContext();
        memberInfo = appData.getMemberInfo();// 获取用户个人信息

        // Province data is loaded here so it is ready before fillAddressForEdit and
        // createPickerDialog run in onCreate.
        loadProvinceData();
    }

    /**
     * 功能描述:控件
     */
    private void findViews() {
        nameEdit = (MyEditText) findViewById(R.id.new_name);
        phoneEdit = (PhoneEditText) findViewById(R.id.new_mobile);
        provinceCityView = (TextView) findViewById(R.id.province_city);
        postalCodeEdit = (MyEditText) findViewById(R.id.new_addcode);
        addCodePrefixView = (TextView) findViewById(R.id.new_addcode_start);
        addressEdit = (AutoHeightEditText) findViewById(R.id.new_address);
        defaultCheck = (CheckBox) findViewById(R.id.new_default);
        saveButton = (TextView) findViewById(R.id.save_btn);

        nameEdit.setFilters(new InputFilter[]{new ChineseLengthFilter(24, this)});// 限制名字长度
        addressEdit.setFilters(new InputFilter[]{new ChineseLengthFilter(120, this)});// 限制地址长度
        // The postcode field first accepts six characters; once a zipcode is split into prefix and
        // tail its limit drops to two.
        postalCodeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});// 设置邮编输入六位为限
        phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});// 设置手机号中输入11和2位横杠为限
    }

    /**
     * 给控件赋值
     */
    private void fillAddressForEdit() {
        if (addressInfo != null) {
            setTitleText("编辑地址");
            // Name and phone are read back from the district and street fields, the same mapping
            // submitAddress writes; the "" + turns a null value into the text "null".
            nameEdit.setText("" + addressInfo.getDistrict());
            phoneEdit.setText("" + addressInfo.getStreet());

            // The stored postcode is split at index 4, so "100010" puts "1000" in the prefix view
            // and "10" in the field, whose limit becomes two; a postcode shorter than four
            // characters is not handled here.
            if (!TextUtils.isEmpty(addressInfo.getPostcode())) {
                addCodePrefixView.setText(addressInfo.getPostcode().subSequence(0, 4));
                postalCodeEdit.setText(addressInfo.getPostcode().substring(4));
                postalCodeEdit.setHint("");
                postalCodeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            }

            String email = addressInfo.getEmail();

            // Setting the saved region names here, before createPickerDialog runs, lets the wheels
            // open on the stored province, city and district.
            savedProvince = addressInfo.getContact();
            savedCity = addressInfo.getPhone();
            savedDistrict = addressInfo.getMobile();
            // The "- " separator before the district matches the text applyPickerSelection writes.
            provinceCityView.setText(savedProvince + "-" + savedCity + "- " + savedDistrict);

            addressEdit.setText("" + email);

            if ("1".equals(addressInfo.getRemark())) {// 是否为默认地址
                defaultCheck.setChecked(true);
            } else {
                defaultCheck.setChecked(false);
            }
            // editMode is passed to submitAddress as the action id and stored in the bean's id
            // number.
            this.editMode = "1";
        } else {
            this.editMode = "0";
        }
    }

    /**
     * 功能描述:批量绑定事件
     */
    private void bindListeners() {
        // The picker's confirm button is bound separately, in createPickerDialog.
        provinceCityView.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    // 省市区选择器
    private void createPickerDialog() {
        // Inflates the picker layout, wires all three wheels to onChanged and the confirm button
        // to onClick, and preselects the saved region when there is one.
        LinearLayout contentView = (LinearLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.province_city_dialog, null);// 获取布局视图资源
        dialogTitle = (TextView) contentView.findViewById(R.id.dialog_title);
        provinceWheel = (WheelView) contentView.findViewById(R.id.id_province);
        cityWheel = (WheelView) contentView.findViewById(R.id.id_city);
        districtWheel = (WheelView) contentView.findViewById(R.id.id_district);
        confirmButton = (TextView) contentView.findViewById(R.id.confirm_btn);

        provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
        districtWheel.addChangingListener(this);
        confirmButton.setOnClickListener(this);

        // provinces is filled by loadProvinceData, which onCreate runs before this method.
        provinceWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, provinces));
        provinceWheel.setVisibleItems(7);
        cityWheel.setVisibleItems(7);
        districtWheel.setVisibleItems(7);

        // With no saved province the first province is chosen and the city and district wheels are
        // filled directly. With a saved province, only a match at index 0 fills them here; any
        // other match only calls setCurrentItem, and onChanged is the path that refills wheels on
        // a change. A saved name not in the list fills neither wheel here.
        if (TextUtils.isEmpty(savedProvince)) {
            provinceWheel.setCurrentItem(0);
            updateCityWheel();
            updateDistrictWheel();
        } else {
            for (int i = 0; i < provinces.length; i++) {
                if (savedProvince.equals(provinces[i])) {
                    provinceWheel.setCurrentItem(i);
                    if (i == 0) {
                        updateCityWheel();
                        updateDistrictWheel();
                    }
                }
            }
        }

        // The dialog sits at the bottom at full width; of the two setCanceledOnTouchOutside calls
        // the later one, true, takes effect, and back also cancels it.
        pickerDialog = new Dialog(this, R.style.custom_dialog);
        LayoutParams pickerDialogLayoutParams = pickerDialog.getWindow().getAttributes();
        pickerDialogLayoutParams.gravity = Gravity.BOTTOM;
        pickerDialogLayoutParams.width = LayoutParams.FILL_PARENT;
        pickerDialogLayoutParams.height = LayoutParams.WRAP_CONTENT;
        pickerDialog.onWindowAttributesChanged(pickerDialogLayoutParams);
        pickerDialog.getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_HIDDEN | LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pickerDialog.setCanceledOnTouchOutside(false);
        pickerDialog.setCancelable(true);
        pickerDialog.setCanceledOnTouchOutside(true);
        pickerDialog.setContentView(contentView);
    }

    /**
     * The current city is read from the city wheel, so the city wheel must already hold the
     * adapter for the current province. district and postalCode are not updated here; they are read
     * from the district wheel when it reports a change and when the selection is confirmed.
     */
    private void updateDistrictWheel() {
        // Example: if the current province's cities are {A, B} and the city wheel is at 1, city
        // becomes B and the district wheel shows B's districts, positioned on savedDistrict if
        // listed, else on the first.
        int wheelCurrentItem = cityWheel.getCurrentItem();
        city = cityMap.get(province)[wheelCurrentItem];
        String[] districts = districtMap.get(city);
        // A city with no district entry gets a single empty item so the wheel is never given a
        // null array.
        if (districts == null) {
            districts = new String[]{""};
        }

        districtWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, districts));
        for (int i = 0; i < districts.length; i++) {
            if (savedDistrict.equals(districts[i])) {
                districtWheel.setCurrentItem(i);
                return;
            }
        }
        districtWheel.setCurrentItem(0);
    }

    /**
     * Sets province from the province wheel, loads its cities and positions the wheel on savedCity
     * when listed, else on the first city. The district wheel is refilled directly when the match
     * is at index 0 and in the fallback; other matches only call setCurrentItem.
     */
    private void updateCityWheel() {
        int wheelCurrentItem = provinceWheel.getCurrentItem();
        province = provinces[wheelCurrentItem];
        String[] cities = cityMap.get(province);
        if (cities == null) {
            cities = new String[]{""};
        }

        cityWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, cities));
        for (int i = 0; i < cities.length; i++) {
            if (savedCity.equals(cities[i])) {
                cityWheel.setCurrentItem(i);
                if (i == 0) {
                    updateDistrictWheel();
                }
                return;
            }
        }
        cityWheel.setCurrentItem(0);
        updateDistrictWheel();
    }

    /**
     * Dismisses the picker and copies the wheel state into the saved fields. The district is
     * re-read from the district wheel only when its index fits the current city's list; otherwise
     * district and postalCode keep their last values, which start as the first entries from
     * loadProvinceData.
     */
    private void applyPickerSelection() {
        if (pickerDialog != null && pickerDialog.isShowing()) {
            pickerDialog.dismiss();
        }
        String[] districts = districtMap.get(city);
        if (districts != null && districtWheel.getCurrentItem() < districts.length) {
            selectDistrict(districtWheel.getCurrentItem());
        }
        savedProvince = province;
        savedCity = city;
        savedDistrict = district;
        provinceCityView.setText(province + "-" + city + "- " + district);

        // postalCode is split 4 + 2 in the same way as in fillAddressForEdit, and the edit field is then
        // limited to the two remaining characters.
        addCodePrefixView.setText("" + postalCode.subSequence(0, 4));
        postalCodeEdit.setText("" + postalCode.substring(4));
        postalCodeEdit.setSelection(postalCodeEdit.getText().length());
        postalCodeEdit.setHint("");
        postalCodeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Turning a wheel cascades downward: a province change refills cities, which refills
        // districts; a city change refills districts; a district change updates district and
        // postalCode.
        if (wheel == provinceWheel) {
            updateCityWheel();
        } else if (wheel == cityWheel) {
            updateDistrictWheel();
        } else if (wheel == districtWheel) {
            // The district is looked up by index in the current city's list, and its postcode by
            // city and district name.
            selectDistrict(newValue);
        }
    }

    /**
     * Reads the district name at index in the current city's list and its zipcode from codeMap
     * under city name plus district name, so city "A" with district "B" looks up "AB"; a missing
     * key leaves postalCode null.
     */
    private void selectDistrict(int index) {
        district = districtMap.get(city)[index];
        postalCode = codeMap.get(city + district);
    }

    /**
     * 功能描述:解析省市区xml数据
     */
    protected void loadProvinceData() {
        // Parses the province_data.xml asset with ProvinceXmlHandler into province, city and
        // district models, then flattens them into the lookup maps. The first province, its first
        // city and that city's first district and zipcode become the starting wheel values.
        AssetManager assetManager = getAssets();
        try {
            InputStream input = assetManager.open("province_data.xml");// 获取xml文件
            // 创建一个解析xml的工厂对象
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser parser = spf.newSAXParser();// 创建一个解析xml的对象
            ProvinceXmlHandler pxh = new ProvinceXmlHandler();
            parser.parse(input, pxh);
            input.close();
            // 获取解析出来的数据
            List<ProvinceModel> proList = pxh.getDataList();
            if (proList != null && !proList.isEmpty()) {
                province = proList.get(0).getName();
                List<CityModel> cityList = proList.get(0).getCityList();
                if (cityList != null && !cityList.isEmpty()) {
                    city = cityList.get(0).getName();
                    List<DistrictModel> districtList = cityList.get(0).getDistrictList();
                    district = districtList.get(0).getName();
                    postalCode = districtList.get(0).getZipcode();
                }
            }
            // cityMap and districtMap are keyed by name, so two cities with the same name end up
            // sharing the district list put last for that name.
            provinces = new String[proList.size()];
            for (int i = 0; i < proList.size(); i++) {
                provinces[i] = proList.get(i).getName();
                List<CityModel> cityList = proList.get(i).getCityList();
                String cityNames[] = new String[cityList.size()];
                for (int j = 0; j < cityList.size(); j++) {
                    cityNames[j] = cityList.get(j).getName();
                    List<DistrictModel> districtList = cityList.get(j).getDistrictList();
                    String distrinctNameArray[] = new String[districtList.size()];
                    DistrictModel distrinctArray[] = new DistrictModel[districtList.size()];
                    for (int k = 0; k < districtList.size(); k++) {
                        // 遍历所有区/县对象
                        DistrictModel districtModel = new DistrictModel(districtList.get(k).getName(), districtList.get(k).getZipcode());
                        // codeMap is keyed by city and district name, so a district name that
                        // repeats in another city keeps its own zipcode.
                        codeMap.put(cityNames[j] + districtList.get(k).getName(), districtList.get(k).getZipcode());
                        // 区/县对象
                        distrinctArray[k] = districtModel;
                        distrinctNameArray[k] = districtModel.getName();
                    }
                    // 市-区/县的数据，保存到districtMap
                    districtMap.put(cityNames[j], distrinctNameArray);
                }
                // 省-市的数据，保存到cityMap
                cityMap.put(proList.get(i).getName(), cityNames);
            }
        } catch (Throwable e) {
            // A parse or read failure is only printed; the maps keep whatever was put before it.
            e.printStackTrace();
        }
    }

    /**
     * 功能描述:点击事件处理
     */
    @Override
    public void onClick(View v) {
        // super.onClick runs first for the base activity's own views. The picker is created on
        // demand if it does not exist yet, and after show its width is reset to the display width.
        super.onClick(v);
        if (v == saveButton) {
            submitAddress(editMode);
        } else if (v == confirmButton) {
            applyPickerSelection();
        } else if (v == provinceCityView) {
            if (pickerDialog != null) {
                pickerDialog.show();
                Display display = getWindowManager().getDefaultDisplay();
                LayoutParams lp = pickerDialog.getWindow().getAttributes();
                lp.width = display.getWidth();
                pickerDialog.getWindow().setAttributes(lp);
            } else {
                createPickerDialog();
                pickerDialog.show();
                Display display = getWindowManager().getDefaultDisplay();
                LayoutParams lp = pickerDialog.getWindow().getAttributes();
                lp.width = display.getWidth();
                pickerDialog.getWindow().setAttributes(lp);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: data and intent are loaded before views are found, and the form is filled
        // before the picker is built so the saved region names can preselect the wheels.
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.address_insert);
        setTitleText("添加地址");
        loadIntentData();
        findViews();
        fillAddressForEdit();
        bindListeners();
        createPickerDialog();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 1:
                // A non-cancelable loading view whose frame animation is started from a posted
                // Runnable, so it starts only after the view has been attached.
                View loadingView = LayoutInflater.from(this).inflate(R.layout.loding_wait, null);
                ImageView loadingImageView = (ImageView) loadingView.findViewById(R.id.animImg);
                loadingAnimation = (AnimationDrawable) loadingImageView.getBackground();
                loadingImageView.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingAnimation.start();
                    }
                });
                Dialog loadingDialog = new Dialog(this, R.style.dialog);
                loadingDialog.setContentView(loadingView);
                loadingDialog.setCancelable(false);
                return loadingDialog;

            case 2:
                // Shows errorMessage; the button removes the dialog instead of only dismissing it,
                // so the next showDialog(2) builds it again with the current message.
                return new CustomDialog.Builder(this).setTitle(R.string.software_notice).setMessage(errorMessage).setPositiveButton(R.string.software_enter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        removeDialog(2);
                    }
                }).create();
            default:
                break;
        }
        return super.onCreateDialog(id);
    }
}
