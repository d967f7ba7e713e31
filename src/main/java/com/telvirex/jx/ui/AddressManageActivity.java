/*
 * Lists the signed-in member's saved addresses, taken from the member info held by the application
 * object, and lets the user add, edit or delete them. When started with isAddToPass set to 1, it
 * instead lets the user pick one address and returns it as a PaymentAddress result. onCreate runs
 * loadIntentData, findViews, setupAddressList and bindListeners in that order, because each step
 * reads fields the earlier ones fill. Swiping a row reveals delete and cancel items; delete sends
 * a request through ServiceRequestTask, and resultCallback then updates the stored data, the
 * shared member info and the list. Adding and editing both open AddressInsertActivity with request
 * code 0, and onActivityResult reloads the list from the shared member info.
 */
package com.telvirex.jx.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telvirex.jx.R;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.adapter.AddressAdapter;
import com.telvirex.jx.entity.AddressInfoBean;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.PaymentAddress;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.PrefUtil;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.widgets.CustomDialog;
import com.telvirex.jx.widgets.swipemenulistview.SwipeMenu;
import com.telvirex.jx.widgets.swipemenulistview.SwipeMenuItem;
import com.telvirex.jx.widgets.swipemenulistview.SwipeMenuListView;
import com.telvirex.jx.widgets.swipemenulistview.SwipeMenuCreator;

import java.util.ArrayList;

// 地址管理
public class AddressManageActivity extends MyActivity implements View.OnClickListener {

    //地址列表
    private SwipeMenuListView addressList;
    /**
     * Shown in place of the list whenever there are no addresses.
     */
    private TextView noticeText;
    /**
     * The list object taken from the member info; position lookups, the adapter and the delete
     * callback all work on this one list.
     */
    private ArrayList<AddressInfoBean> addresses;
    private AddressAdapter adapter;

    private MemberInfo memberInfo;
    private ApplicationData appData;
    private ServiceRequestTask deleteTask;
    private AnimationDrawable loadingAnimation;
    /**
     * Text for dialog 2; it must be set before showDialog(2) because onCreateDialog reads it when
     * the dialog is built.
     */
    private String message;
    /**
     * Address whose delete request is in flight; the success callback removes exactly this object
     * from the list.
     */
    private AddressInfoBean selectedAddress;
    //为1时点击地址返回所选地址
    private int addToPass = 0;

    /**
     * Reads the pick-mode flag from the starting intent, defaulting to 0 (manage mode), and takes
     * the address list from the member info held by the application object.
     */
    private void loadIntentData() {
        appData = (ApplicationData) getApplicationContext();
        Intent intent = getIntent();
        addToPass = intent.getIntExtra("isAddToPass", 0);
        memberInfo = appData.getMemberInfo();
        addresses = memberInfo.getAddressList();
    }

    private void findViews() {
        addressList = (SwipeMenuListView) findViewById(R.id.address_list);
        noticeText = (TextView) findViewById(R.id.addr_notice);
        // The title bar's right button becomes the add button; onClick opens an empty
        // AddressInsertActivity for it.
        rightMenuButton.setImageDrawable(getResources().getDrawable(R.drawable.app_title_add));
    }

    private void setupAddressList() {

        // With no addresses the notice text replaces the list, but the adapter is still attached
        // below so the list has one for later refreshes.
        if (addresses.size() == 0) {
            noticeText.setVisibility(View.VISIBLE);
            addressList.setVisibility(View.GONE);
        } else {
            noticeText.setVisibility(View.GONE);
            addressList.setVisibility(View.VISIBLE);
        }

        adapter = new AddressAdapter(this, addresses);
        addressList.setAdapter(adapter);

        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            // Items are added in this order, so the delete item gets menu index 0 and the cancel
            // item index 1, which is how onMenuItemClick tells them apart.
            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(getResources().getColor(
                        R.color.app_color_red)));
                // set item width
                deleteItem.setWidth(dpToPx(72));
                // set item title
                deleteItem.setTitle("删除");
                // set item title fontsize
                deleteItem.setTitleSize(16);

                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);

                SwipeMenuItem cancelItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item background
                cancelItem.setBackground(new ColorDrawable(getResources().getColor(
                        R.color.app_text_grey)));
                // set item width
                cancelItem.setWidth(dpToPx(72));
                // set item title
                cancelItem.setTitle("取消");
                // set item title fontsize
                cancelItem.setTitleSize(16);

                cancelItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(cancelItem);
            }
        };
        // set creator
        addressList.setMenuCreator(creator);
    }

    /**
     * Wires the title buttons to onClick, the swipe-menu items to delete or close, and row taps to
     * either return a pick result or open the editor.
     */
    private void bindListeners() {
        leftMenuButton.setOnClickListener(this);
        rightMenuButton.setOnClickListener(this);
        // step 2. listener item click event
        addressList
                .setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

                    @Override
                    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                        // index follows the order items were added in the creator: 0 closes the
                        // menu and starts deleting that row's address, 1 only closes the menu.
                        switch (index) {
                            case 0:
                                addressList.closeMenu(position);
                                deleteAddress(addresses.get(position));
                                break;
                            case 1:
                                addressList.closeMenu(position);
                                break;
                        }
                    }
                });
        addressList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                // In pick mode only district, email and street are copied into a PaymentAddress
                // with type "1". It is returned under "chooseAddress" with RESULT_OK, and the
                // screen closes without opening the editor.
                if (addToPass == 1) {
                    Intent intent = new Intent();
                    PaymentAddress paymentAddress = new PaymentAddress();
                    paymentAddress.setDistrict(addresses.get(arg2).getDistrict());
                    paymentAddress.setEmail(addresses.get(arg2).getEmail());
                    paymentAddress.setStreet(addresses.get(arg2).getStreet());
                    paymentAddress.setType("1");
                    intent.putExtra("chooseAddress", paymentAddress);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    return;
                }

                // Otherwise the tapped address is passed to AddressInsertActivity for editing;
                // request code 0 is shared with the add button, so both routes end in the same
                // refresh in onActivityResult.
                Intent intent = new Intent(AddressManageActivity.this,
                        AddressInsertActivity.class);
                intent.putExtra("address", (Parcelable) addresses.get(arg2));
                startActivityForResult(intent, 0);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Refreshes only for request code 0 with result code 0, rereading the list from the
        // application member info rather than reusing the old field. When the reread list is
        // empty, only the views are toggled and the previous adapter stays attached but hidden.
        if (requestCode == 0 && resultCode == 0) {
            memberInfo = appData.getMemberInfo();
            addresses = memberInfo.getAddressList();
            if (addresses.size() == 0) {
                noticeText.setVisibility(View.VISIBLE);
                addressList.setVisibility(View.GONE);
            } else {
                noticeText.setVisibility(View.GONE);
                addressList.setVisibility(View.VISIBLE);
                adapter = new AddressAdapter(AddressManageActivity.this,
                        addresses);
                addressList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (v == rightMenuButton) {
            Intent intent = new Intent(AddressManageActivity.this,
                    AddressInsertActivity.class);
            startActivityForResult(intent, 0);
        } else if (v == leftMenuButton) {
            // getCurrentFocus() returns null when no view has focus, which makes this call throw;
            // the empty catch lets finish() still run.
            try {
                ((InputMethodManager) (getSystemService(Context.INPUT_METHOD_SERVICE)))
                        .hideSoftInputFromWindow(AddressManageActivity.this
                                        .getCurrentFocus().getApplicationWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);

            } catch (Exception e) {
            }
            finish();
        }
    }

    /**
     * Sets request type "5" on the shared member info, sets the address's idNumber to "2" and
     * attaches the address. It then runs the request with resultCallback and shows the
     * non-cancelable loading dialog 1 until a callback removes it. The address is kept in
     * selectedAddress for the success path.
     */
    private void deleteAddress(AddressInfoBean addressInfoBean) {
        selectedAddress = addressInfoBean;
        memberInfo.setRequestType("5");
        addressInfoBean.setIdNumber("2");
        memberInfo.setAddressInfo(addressInfoBean);
        deleteTask = new ServiceRequestTask();
        deleteTask.execute(this, memberInfo, resultCallback, 22);
        showDialog(1);
    }

    /**
     * Receives the delete outcome through one of three overloads: an int exception code, an object
     * on success, or a String from the server. Each one removes loading dialog 1, and both
     * non-success paths show dialog 2 with a message.
     */
    DataCallback resultCallback = new DataCallback() {

        @Override
        public void accept(int exceptionCode) {
            // Returning early while the activity is finishing avoids opening a dialog on a closing
            // window.
            if (isFinishing()) {
                return;
            }
            removeDialog(1);
            message = getString(R.string.connect_abnormal_all);
            showDialog(2);
        }

        @Override
        public void accept(Object requestResult) {
            removeDialog(1);
            if (isFinishing()) {
                return;
            }
            // The response is the new member info; this local shadows the field, which still
            // refers to the earlier object.
            MemberInfo memberInfo = (MemberInfo) requestResult;
            // The stored data-version string is a "|"-separated list. Slot 11 gets the new member
            // info's version, every "end" token is dropped, and a single "end|" is appended. For
            // example, "a0|…|a10|a11|a12|end|" becomes "a0|…|a10|V|a12|end|", where V is the new
            // version. If there are 11 or fewer slots, nothing is replaced.
            String data = PrefUtil.getDataVersion(AddressManageActivity.this);
            String[] dataS = data.split("\\|");
            data = "";
            for (int i = 0, j = dataS.length; i < j; i++) {
                if (i == 11) {
                    data += memberInfo.getDataVersion() + "|";
                } else if (!"end".equals(dataS[i])) {
                    data += dataS[i] + "|";
                }
            }

            data += "end|";
            PrefUtil.saveDataVersion(AddressManageActivity.this, data);
            Toast.makeText(AddressManageActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
            FileStore.saveMemberInfo(AddressManageActivity.this, memberInfo);
            appData.setMemberInfo(memberInfo);
            // The removal acts on the list read earlier in loadIntentData or onActivityResult, not
            // on the list inside the new member info, and it matches by AddressInfoBean equality.
            addresses.remove(selectedAddress);
            if (addresses.size() == 0) {
                noticeText.setVisibility(View.VISIBLE);
                addressList.setVisibility(View.GONE);
            } else {
                noticeText.setVisibility(View.GONE);
                addressList.setVisibility(View.VISIBLE);
                adapter = new AddressAdapter(AddressManageActivity.this,
                        addresses);
                addressList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void accept(String resultCode) {
            if (isFinishing()) {
                return;
            }
            removeDialog(1);
            // The server's string is shown unchanged in dialog 2.
            message = resultCode;
            showDialog(2);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.address_info_view);

        setTitleText("地址管理");
        // Order matters: findViews needs the inflated layout, and setupAddressList needs both the
        // address list and the found views.
        loadIntentData();
        findViews();
        setupAddressList();
        bindListeners();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case 1:
                // Loading dialog: the frame animation starts from a posted Runnable, so it runs
                // after dialog creation finishes, and the dialog cannot be cancelled by the user.
                LayoutInflater inflater = LayoutInflater.from(this);
                View vLoad = inflater.inflate(R.layout.loding_wait, null); // 得到加载view
                ImageView imageView = (ImageView) vLoad.findViewById(R.id.animImg);
                loadingAnimation = (AnimationDrawable) imageView.getBackground();
                imageView.post(new Runnable() {
                    public void run() {
                        loadingAnimation.start();
                    }
                });
                dialog = new Dialog(this, R.style.dialog); // 创建自定义样式dialog
                dialog.setContentView(vLoad);
                dialog.setCancelable(false);
                return dialog;
            case 2:
                // Message dialog built from the current message field. OK removes it rather than
                // merely dismissing it, so the next showDialog(2) builds it again with the new
                // text instead of reusing the cached dialog.
                dialog = new CustomDialog.Builder(AddressManageActivity.this)
                        .setTitle(R.string.software_notice)
                        .setMessage(message)
                        .setPositiveButton(R.string.software_enter,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        removeDialog(2);
                                    }
                                }).create();

                return dialog;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }
}
