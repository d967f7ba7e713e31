/*
 * Lets the user pick how the itinerary is delivered and returns the choice to the calling screen.
 * onCreate reads the delivery type, any earlier PaymentAddress and the member's saved addresses.
 * It fills the address, postcode and phone fields, then starts a request whose result replaces the
 * two explanatory texts. Tapping chooseEms opens AddressManageActivity, and the address it returns
 * fills the fields and forces type "1". The confirm button packs a PaymentAddress under "payment",
 * sets result code 3 and finishes. The shared deliveryType decides which text is shown, which
 * layout is visible and whether the fields are checked.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telvirex.jx.R;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.entity.AddressInfoBean;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.PaymentAddress;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.ChineseLengthFilter;
import com.telvirex.jx.utils.InputValidator;
import com.telvirex.jx.widgets.AutoHeightEditText;
import com.telvirex.jx.widgets.MyEditText;
import com.telvirex.jx.widgets.PhoneEditText;

import java.util.ArrayList;

public class EmsPassportActivity extends MyActivity{
    /**
     * Loaded from R.array.deliverymethod; index 0 is shown for type "0" and index 1 for any other
     * type.
     */
    private String[] deliveryMethods;

    private Button deliveryButton;

    private TextView deliveryTypeText;

    private ImageView chooseEms;

    private MyEditText addressEdit;

    private AutoHeightEditText postcodeEdit;

    private PhoneEditText phoneEdit;

    private String deliveryType; // 支付时配送类型：0：自取，1：快递送票

    private PaymentAddress payment;

    private View editLayout;

    private View spannerLayout;

    private TextView deliveryText;

    /**
     * Holds whichever of selfPickupText or expressText matches deliveryType; it is set in
     * loadIntentData and set again when the text request succeeds.
     */
    private String displayText = "";

    private ArrayList<AddressInfoBean> addressList;

    private MemberInfo memberInfo;

    private ApplicationData app;

    private ServiceRequestTask loadTask;

    /**
     * Default texts shown until the request returns at least two strings that replace them.
     */
    private String selfPickupText = "1、行程单自取地址:\t示例机场T1航站楼一楼示例航空售票柜台";

    private String expressText = "快递现行价格为23元，可能会发生变化";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the startActivityForResult call made when chooseEms is tapped.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                PaymentAddress address = (PaymentAddress) data.getParcelableExtra("chooseAddress");
                if (address != null) {
                    // Picking an address switches to express delivery; the phone comes from the
                    // member profile, not from the chosen address.
                    deliveryTypeText.setText(deliveryMethods[1]);
                    deliveryTypeText.setTextColor(getResources().getColor(R.color.red));
                        deliveryType = "1";
                        // Concatenating with "" turns a null value into the text "null" instead of
                        // throwing.
                        addressEdit.setText(address.getAddress() + "");
                        postcodeEdit.setText(address.getPostcode() + "");
                        phoneEdit.setText(memberInfo.getMobile() + "");
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    DataCallback loadListener = new DataCallback() {
        @Override
        public void onSuccess(Object result) {
            // Callbacks can arrive after the activity is closing, so the dialog and views are left
            // alone then. Dialog 4133 is the loading dialog shown by requestDeliveryTexts.
            if (!isFinishing()){
                removeDialog(4133);
                ArrayList<String> listValue = (ArrayList<String>) result;
                // A list needs at least two entries, self-pickup text first and express text
                // second; a shorter list or null keeps the current texts.
                if(listValue != null && listValue.size() > 1){
                    selfPickupText = listValue.get(0);
                    expressText = listValue.get(1);
                    // Reads deliveryType at callback time, so a type changed by onActivityResult
                    // while the request ran is respected.
                    if("0".equals(deliveryType)){
                        displayText = selfPickupText;
                    }else{
                        displayText = expressText;
                    }
                    deliveryText.setText(displayText);
                }
            }
        }

        @Override
        public void onNetworkError(int code) {
            if (!isFinishing()){
                removeDialog(4133);
            }
        }

        @Override
        public void onFailure(String errorInfo) {
            if (!isFinishing()){
                removeDialog(4133);
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v == deliveryTypeText) {

        } else if (v == chooseEms) {
            Intent intent = new Intent(this, AddressManageActivity.class);
            intent.putExtra("isAddToPass", 1);
            startActivityForResult(intent, 1);
        } else if (v == deliveryButton) {
            String postcode = postcodeEdit.getText().toString().trim();
            String address = addressEdit.getText().toString().trim();
            payment = new PaymentAddress();
            payment.setDeliveryType(deliveryType);
            // Any type other than "0", including null, requires both postcode and address to be
            // non-blank after trimming.
            if (!"0".equals(deliveryType)) {
                if (postcode.length() == 0 || address.length() == 0) {
                    Toast.makeText(this, "请完善收件人信息", Toast.LENGTH_SHORT).show();
                } else {
                    // A digit anywhere in the address field stops submission with a toast and
                    // keeps the screen open.
                    if (InputValidator.containsDigit(address)) {
                        Toast.makeText(this, "姓名中不可包含数字", Toast.LENGTH_SHORT).show();
                    } else {
                        payment.setPostcode(postcodeEdit.getText().toString().trim());
                        payment.setAddress(addressEdit.getText().toString().trim());
                        // Dashes inserted by PhoneEditText are stripped, so only the digits are
                        // returned.
                        payment.setPhone(phoneEdit.getText().toString().trim().replaceAll("-", ""));
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("payment", payment);
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        // The caller receives result code 3 with the PaymentAddress in the
                        // "payment" extra.
                        setResult(3, intent);
                        finish();
                    }
                }
            } else {
                // Self-pickup returns empty strings rather than null for the address fields.
                payment.setPostcode("");
                payment.setAddress("");
                payment.setPhone("");
                Bundle bundle = new Bundle();
                bundle.putParcelable("payment", payment);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(3, intent);
                finish();
            }
        }
        // Runs for every click, including right after finish() has been called.
        super.onClick(v);
    }

    private void bindListeners() {
        chooseEms.setOnClickListener(this);
        deliveryTypeText.setOnClickListener(this);
        deliveryButton.setOnClickListener(this);
    }

    private void requestDeliveryTexts() {
        loadTask = new ServiceRequestTask();
        // Same four-slot array FeedbackActivity passes: this activity, request data (none here),
        // the callback and a request number.
        Object[] params = { this, null, loadListener, 251 };
        loadTask.execute(params);
        // Each of the three callbacks removes this dialog, as long as the activity is not
        // finishing.
        showDialog(4133);
    }

    private void fillDeliveryInfo() {
        // Type "0" hides the address fields; every other value, null included, shows them.
        if ("0".equals(deliveryType)) {
            spannerLayout.setVisibility(View.VISIBLE);
            editLayout.setVisibility(View.GONE);
            deliveryTypeText.setText(deliveryMethods[0]);
        } else {
            spannerLayout.setVisibility(View.GONE);
            editLayout.setVisibility(View.VISIBLE);
            deliveryTypeText.setText(deliveryMethods[1]);
            deliveryTypeText.setTextColor(getResources().getColor(R.color.red));
            // A non-empty address passed in through the intent wins over the saved address list.
            if (payment != null && !TextUtils.isEmpty(payment.getAddress())) {
                addressEdit.setText(payment.getAddress());
                postcodeEdit.setText(payment.getPostcode());
                phoneEdit.setText(payment.getPhone());
            } else {
                if (addressList == null || addressList.size() <= 0) {
                    return;
                }
                // The first entry whose remark is "1" fills the fields; if none matches, the
                // fields stay empty.
                for (int i = 0; i < addressList.size(); i++) {
                    // 判断默认地址逻辑
                    if ("1".equals(addressList.get(i).getRemark())) {
                        AddressInfoBean addressBean = addressList.get(i);
                        addressEdit.setText(addressBean.getDistrict());
                        postcodeEdit.setText(addressBean.getEmail());
                        phoneEdit.setText(addressBean.getStreet());
                        return;
                    }
                }
            }
        }
    }

    private void findViews() {
        editLayout = this.findViewById(R.id.edit_layout);
        spannerLayout = this.findViewById(R.id.spanner_layout);
        addressEdit = (MyEditText) this.findViewById(R.id.flight_order_delivery_address_edittext);
        postcodeEdit = (AutoHeightEditText) this.findViewById(R.id.flight_order_delivery_postcode_edittext);
        phoneEdit = (PhoneEditText) this.findViewById(R.id.p_edt);
        chooseEms = (ImageView) this.findViewById(R.id.choose_ems);
        deliveryTypeText = (TextView) this.findViewById(R.id.flight_order_delivery_type_spinner);
        deliveryButton = (Button) this.findViewById(R.id.flight_order_delivery_button);
        deliveryText = (TextView) this.findViewById(R.id.delivery_txt);
        // displayText is already set by loadIntentData at this point, so the matching default text
        // appears at once.
        deliveryText.setText(displayText);
        // Length caps: address 24 and postcode 120 through ChineseLengthFilter; phone 13 raw
        // characters, since dashes are only stripped on submit.
        addressEdit.setFilters(new InputFilter[] { new ChineseLengthFilter(24, this)
        });
        postcodeEdit.setFilters(new InputFilter[] { new ChineseLengthFilter(120, this)
        });
        phoneEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(13) });
    }

    /**
     * Must run before findViews and fillDeliveryInfo, which read displayText, deliveryType,
     * payment, addressList and deliveryMethods.
     */
    private void loadIntentData() {
        app = (ApplicationData) getApplicationContext();
        memberInfo = app.getMemberInfo();
        // ApplicationData must already hold a MemberInfo, because it is dereferenced here and in
        // onActivityResult without a check.
        addressList = memberInfo.getAddressList();
        payment = (PaymentAddress) getIntent().getParcelableExtra("payment");
        deliveryType = getIntent().getStringExtra("deliveryType");
        deliveryMethods = getResources().getStringArray(R.array.deliverymethod);
        // Null or any value other than "0" selects the express text.
        if("0".equals(deliveryType)){
            displayText = selfPickupText;
        }else{
            displayText = expressText;
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // 4133: the loading dialog that requestDeliveryTexts shows while request 251 runs
        if (id == 4133) {
            Dialog loading = new Dialog(this, R.style.dialog);
            loading.setContentView(R.layout.loding_wait);
            return loading;
        }
        return super.onCreateDialog(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestDeliveryTexts runs last, so deliveryText and deliveryType are ready when its
        // callback fires.
        inflateLayout(R.layout.payment_item_child);
        setTitleText("行程单");
        loadIntentData();
        findViews();
        fillDeliveryInfo();
        bindListeners();
        requestDeliveryTexts();
    }
}
