/*
 * Collects a passenger's certificate type, certificate number and mobile number for check-in,
 * prefills them from saved preferences or the logged-in member, and sends them as a query.
 * onCreate sets everything up in a fixed order, and one shared onClick handler drives three paths:
 * the certificate-type bottom dialog, a verification-code request with a 60-second resend lockout,
 * and the check-in query. Both network requests show loading dialog 2 and report failures through
 * notice dialog 1 by way of noticeMessage. A successful query flattens every ticket's tour
 * segments into one list and passes the tickets, the segments and the submitted identity to the
 * seat-list screen through an implicit intent.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvirex.jx.R;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.QueryFlightTicketBean;
import com.telvirex.jx.entity.TourInfo;
import com.telvirex.jx.entity.FlightOrderForm;
import com.telvirex.jx.entity.FlightTicketResult;
import com.telvirex.jx.entity.OptionItem2;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.PrefUtil;
import com.telvirex.jx.widgets.MyEditText;
import com.telvirex.jx.widgets.PhoneEditText;
import com.telvirex.jx.widgets.CustomDialog;

import java.util.ArrayList;

/**
 * Certificate type codes sent in the query are "1" for the resident ID card, "3" for the passport
 * and "2" for the other option. certType holds the current code and certTypeNames the labels,
 * whose index order (ID card, passport, other) is not the code order.
 */
public class CheckInQueryActivity extends MyActivity {

    /**
     * 隐私声明
     */
    private TextView noticeView;

    /**
     * 证件类型
     */
    private TextView certTypeView;

    /**
     * 证件号
     */
    private MyEditText certIdEdit;

    /**
     * 手机号
     */
    private PhoneEditText phoneEdit;

    /**
     * 知悉确认
     */
    private CheckBox checkBox;

    /**
     * 验证码输入框
     */
    private EditText validEdit;

    /**
     * 获取验证码按钮
     */
    private TextView getCheckCodeView;

    /**
     * 下一步按钮
     */
    private TextView nextButton;

    /**
     * 对话框标题
     */
    private TextView dialogTitleView;

    /**
     * 第一个选项
     */
    private TextView seat1View;

    /**
     * 第二个选项
     */
    private TextView seat2View;

    /**
     * 第三个选项
     */
    private TextView seat3View;

    /**
     * 所有证件类型
     */
    private String[] certTypeNames;

    /**
     * 收取验证码的信息请求
     */
    private FlightOrderForm ticketRequest;

    /**
     * 查询任务类
     */
    private ServiceRequestTask queryTask;

    /**
     * 加载动画
     */
    private AnimationDrawable loadingAnimation;

    /**
     * 应用数据
     */
    private ApplicationData appData;

    /**
     * 用户信息
     */
    private MemberInfo memberInfo;

    /**
     * 会员证件类型
     */
    private String memberCertType = "0";

    /**
     * 通知消息
     */
    private String noticeMessage;

    /**
     * 查询返回的信息
     */
    private ArrayList<QueryFlightTicketBean> flightTickets;

    /**
     * 航段信息
     */
    private ArrayList<TourInfo> tourInfos;

    /**
     * 证件类型对话框
     */
    private Dialog seatTypeDialog;

    /**
     * 证件类型
     */
    private String certType = "1";

    /**
     * 证件号
     */
    private String certId = "";

    /**
     * 手机号
     */
    private String mobile = "";

    /**
     * 初始化数据
     */
    private void loadMemberInfo() {
        // This must run before findViewsAndFillForm, which reads memberInfo and memberCertType to
        // prefill the form.
        appData = (ApplicationData) this.getApplicationContext();
        // The returned member is used without a null check here and in findViewsAndFillForm, which
        // treats an empty member id as no logged-in member.
        memberInfo = appData.getMemberInfo();
        this.memberCertType = memberInfo.getCertType();
    }

    /**
     * 提交查询
     */
    private void submitQuery(String certType, String certId, String mobile) {
        // The values come from onClick already trimmed, with dashes stripped from the mobile; the
        // result arrives in queryCallback.
        OptionItem2 request = new OptionItem2();
        request.setCertType(certType);
        request.setCertId(certId);
        request.setMobile(mobile);
        queryTask = new ServiceRequestTask();
        queryTask.execute(this, request, queryCallback, 75);
        // Dialog 2 is the cancellable loading spinner; every queryCallback path removes it again
        // while the activity is not finishing.
        showDialog(2);
    }

    /**
     * 请求验证码任务结果类
     */
    DataCallback sendCodeCallback = new DataCallback() {
        // The int overload is the communication-failure path: the spinner is closed and notice
        // dialog 1 shows a generic network error, but only while the activity is still alive.
        @Override
        public void accept(int code) {
            removeDialog(2);
            if (!isFinishing()) {
                // 显示网络通讯错误的对话框
                noticeMessage = getString(R.string.connect_abnormal_all);
                showDialog(1);
            }
        }

        @Override
        public void accept(Object data) {
            // Success carries no data that is used; the user is only told the code was sent.
            removeDialog(2);
            if (!isFinishing()) {
                Toast.makeText(getApplicationContext(), "验证码已发送到您的手机，请注意查收！", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void accept(String errMsg) {
            removeDialog(2);
            if (!isFinishing()) {
                // noticeMessage must be set before showDialog(1) because onCreateDialog reads it
                // when it builds the dialog.
                noticeMessage = errMsg;
                showDialog(1);
            }
        }
    };

    /**
     * 查询任务结果类
     */
    DataCallback queryCallback = new DataCallback() {
        @Override
        public void accept(int code) {
            if (!isFinishing()) {
                removeDialog(2);
                // 显示网络通讯错误的对话框
                noticeMessage = getString(R.string.connect_abnormal_all);
                showDialog(1);
            }
        }

        @Override
        public void accept(Object data) {
            if (!isFinishing()) {
                removeDialog(2);
                FlightTicketResult ftr = (FlightTicketResult) data;
                // Result code "1" is a message-only reply: its text is toasted and the user stays
                // here. Any other code is read as success with tickets.
                if (ftr.getResultCode().equals("1")) {
                    Toast.makeText(CheckInQueryActivity.this, ftr.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    flightTickets = ftr.getFlightTickets();
                    tourInfos = new ArrayList<TourInfo>();
                    // Copies the segments of each ticket, in ticket order, into one list; for
                    // example, tickets with 2 and 1 segments give three entries, the first two
                    // from the first ticket.
                    for (int i = 0; i < flightTickets.size(); i++) {
                        for (int j = 0; j < flightTickets.get(i).getTourInfos().size(); j++) {
                            tourInfos.add(flightTickets.get(i).getTourInfos().get(j));
                        }
                    }
                    // The seat-list screen is reached by an action string plus a custom-scheme
                    // data URI, so startActivity only resolves if an activity declares a matching
                    // intent filter.
                    Intent intent =
                            new Intent("telvirex.jx.intent.action.QUERY_SEAT_LIST")
                                    .setData(Uri
                                            .parse("telvirex://"
                                                    + "telvirex.sc.intent.action.QUERY_SEAT_LIST"
                                                    + "/"));
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("stbs", flightTickets);
                    bundle.putParcelableArrayList("tourInfos", tourInfos);
                    // certId and mobile are the fields copied in onClick just before submitQuery,
                    // not reread from the edit boxes, so later typing doesn't change what is
                    // passed on; certType is the live field.
                    bundle.putString("certId", certId);
                    bundle.putString("mobile", mobile);
                    bundle.putString("certType", certType);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        }

        @Override
        public void accept(String errMsg) {
            if (!isFinishing()) {
                removeDialog(2);
                noticeMessage = errMsg;
                showDialog(1);
            }
        }
    };

    /**
     * 查询控件
     */
    private void findViewsAndFillForm() {
        // 证件类型
        certTypeView = (TextView) this.findViewById(R.id.idtype_checkin);
        // 证件号编辑框
        certIdEdit = (MyEditText) this.findViewById(R.id.edt);
        // 下一步按钮
        nextButton = (TextView) this.findViewById(R.id.query_next_btn);
        // 手机号编辑框
        phoneEdit = (PhoneEditText) this.findViewById(R.id.phone);
        // 确认单选框
        checkBox = (CheckBox) this.findViewById(R.id.check_box);
        // 隐私声明
        noticeView = (TextView) this.findViewById(R.id.notice);
        // 验证码编辑框
        validEdit = (EditText) this.findViewById(R.id.valid);
        // 获取验证码
        getCheckCodeView = (TextView) this.findViewById(R.id.get_check_code);
        // Must be set before any label below is written and before createCertTypeDialog reads it.
        certTypeNames = new String[] {"居民身份证", "有效护照", "其他(票号、军官证等)"};
        // 初始化证件号、手机号、证件类型
        if (!"".equals(PrefUtil.getIdNum(CheckInQueryActivity.this))) {
            // Saved preferences take priority over member data; member values are used only when
            // nothing is saved and the member id is non-empty, and otherwise the box keeps its
            // layout default.
            certIdEdit.setText(PrefUtil.getIdNum(CheckInQueryActivity.this));
        } else if (!"".equals(memberInfo.getMemberId())) {
            certIdEdit.setText(memberInfo.getCertId());
        }
        if (!"".equals(PrefUtil.getPhoneNum(CheckInQueryActivity.this))) {
            phoneEdit.setText(PrefUtil.getPhoneNum(CheckInQueryActivity.this));
        } else if (!"".equals(memberInfo.getMemberId())) {
            phoneEdit.setText(memberInfo.getMobile());
        }
        // A saved code picks the matching label; an unrecognised saved code is kept in certType
        // but leaves the label as the layout sets it.
        if (!"".equals(PrefUtil.getCheckIdType(CheckInQueryActivity.this))) {
            certType = PrefUtil.getCheckIdType(CheckInQueryActivity.this);
            if ("1".equals(certType)) {
                // 居民身份证
                certTypeView.setText(certTypeNames[0]);
            } else if ("2".equals(certType)) {
                // 其他
                certTypeView.setText(certTypeNames[2]);
            } else if ("3".equals(certType)) {
                // 有效护照
                certTypeView.setText(certTypeNames[1]);
            }
        } else {
            if (!"".equals(memberInfo.getMemberId())) {
                // Member certificate codes differ from query codes: member "4" becomes query "3"
                // (passport), "5" becomes "2" (other), and anything else becomes "1".
                // getCertType() and memberCertType hold the same value, copied in loadMemberInfo.
                if ("4".equals(memberInfo.getCertType())) {
                    certType = "3";
                    // 护照
                    certTypeView.setText(certTypeNames[1]);
                } else if ("5".equals(memberCertType)) {
                    certType = "2";
                    // 其他
                    certTypeView.setText(certTypeNames[2]);
                } else {
                    certType = "1";
                    // 居民身份证
                    certTypeView.setText(certTypeNames[0]);
                }
            } else {
                // With no saved type and no logged-in member, the form defaults to the ID card.
                certType = "1";
                certTypeView.setText(certTypeNames[0]);
            }
        }
    }

    /**
     * 构建证件类型选择对话框
     */
    private void createCertTypeDialog() {
        // This needs certTypeNames, so it must run after findViewsAndFillForm.
        LayoutInflater inflate = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        // 以下是定义一个view
        LinearLayout layouyt = (LinearLayout) inflate.inflate(R.layout.seat_select_dialog, null);
        // 查找控件
        dialogTitleView = (TextView) layouyt.findViewById(R.id.dialog_title);
        // The rows come from a layout with seat ids and are relabelled here as the three
        // certificate types, in label index order.
        seat1View = (TextView) layouyt.findViewById(R.id.seat_1);
        seat2View = (TextView) layouyt.findViewById(R.id.seat_2);
        seat3View = (TextView) layouyt.findViewById(R.id.seat_3);
        // 选择证件类型
        dialogTitleView.setText("请选择身份类型");
        seat1View.setText(certTypeNames[0]);
        seat2View.setText(certTypeNames[1]);
        seat3View.setText(certTypeNames[2]);
        // 监听证件类型选中事件
        seat1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row writes its query code and label, then closes the dialog; the second row
                // is the passport, code "3", and the third is other, code "2".
                certType = "1";
                certTypeView.setText(certTypeNames[0]);
                seatTypeDialog.dismiss();

            }

        });
        // 监听证件类型选中事件
        seat2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                certType = "3";
                certTypeView.setText(certTypeNames[1]);
                seatTypeDialog.dismiss();

            }

        });
        // 监听证件类型选中事件
        seat3View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                certType = "2";
                certTypeView.setText(certTypeNames[2]);
                seatTypeDialog.dismiss();

            }

        });
        // 以下是定义一个dialog
        // 构建Dialog
        seatTypeDialog = new Dialog(this, R.style.custom_dialog);

        // The dialog window is pinned to the bottom of the screen at full width and content
        // height.
        android.view.WindowManager.LayoutParams params = seatTypeDialog.getWindow().getAttributes();
        // 设置显示在对话框位置
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        seatTypeDialog.onWindowAttributesChanged(params);
        seatTypeDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置点击Dialog外部任意区域关闭Dialog
        seatTypeDialog.setCanceledOnTouchOutside(false);
        // The later setCanceledOnTouchOutside(true) replaces the earlier false, so a tap outside
        // or the back key closes the dialog without changing certType.
        seatTypeDialog.setCancelable(true);
        seatTypeDialog.setCanceledOnTouchOutside(true);
        seatTypeDialog.setContentView(layouyt);
    }

    /**
     * 判断电话号码是否符合格式
     */
    private static boolean isMobileNumber(String phone) {
        // matches() must fit the whole string, so only 11-digit numbers pass, with prefixes 13x,
        // 145 or 147, 15x, 170, 176, 177 or 178, and 18x; a number starting 146, or one of 10
        // digits, fails.
        boolean isMobile =
                phone.matches("^[1][3][\\d]{9}") || phone.matches("^[1][4][57][\\d]{8}")
                        || phone.matches("^[1][5][\\d]{9}") || phone.matches("^[1][7][0678][\\d]{8}")
                        || phone.matches("^[1][8][\\d]{9}");
        return isMobile;
    }

    /**
     * 获取验证码
     */
    private void requestVerifyCode() {
        // The code request fills only the mobile number, with dashes removed, and sends the other
        // text fields empty.
        ticketRequest = new FlightOrderForm();
        ticketRequest.setOrderId("");
        ticketRequest.setContactName("");
        ticketRequest.setFlag(0);
        ticketRequest.setRequestType(9);
        ticketRequest.setMobile(phoneEdit.getText().toString().replaceAll("-", ""));
        ticketRequest.setEmail("");
        ticketRequest.setPassengerName("");
        queryTask = new ServiceRequestTask();
        // This request and the query share queryTask, so cancelling the loading dialog acts on
        // whichever request started last.
        queryTask.execute(this, ticketRequest, sendCodeCallback, 12);
        showDialog(2);
    }

    /**
     * 添加控件监听事件
     */
    public void bindClicks() {
        // The activity itself listens to all four views, and onClick tells them apart by identity.
        noticeView.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        getCheckCodeView.setOnClickListener(this);
        certTypeView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v == nextButton) {
            // The notice checkbox must be ticked before anything is validated or sent.
            if (!checkBox.isChecked()) {
                Toast.makeText(CheckInQueryActivity.this, "请确认旅客须知", Toast.LENGTH_SHORT).show();
                return;
            }

            String certId = certIdEdit.getText().toString().trim();
            // The phone box may show dashes, so they are removed before checking and sending; the
            // certificate number is only trimmed.
            String mobile = phoneEdit.getText().toString().trim().replaceAll("-", "");

            if ("".equals(certId)) {
                Toast.makeText(CheckInQueryActivity.this, "请输入证件号码", Toast.LENGTH_SHORT).show();
                return;
            }
            if ("".equals(mobile)) {
                Toast.makeText(CheckInQueryActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                return;
            }
            // Values are saved only after both empty checks pass, so the next visit prefills them;
            // the mobile format is not checked on this path.
            PrefUtil.savePhoneNum(CheckInQueryActivity.this, mobile);
            PrefUtil.saveIdNum(CheckInQueryActivity.this, certId);
            PrefUtil.saveCheckIdType(CheckInQueryActivity.this, certType);
            this.certId = certId;
            this.mobile = mobile;
            submitQuery(certType, certId, mobile);

        } else if (v == noticeView) {
            // 隐私声明
            startActivity(new Intent(this, CheckInRuleView.class));

        } else if (v == certTypeView) {
            // Guards against the certificate dialog not having been built yet.
            if (seatTypeDialog != null) {
                seatTypeDialog.show();
            }
        } else if (v == getCheckCodeView) {
            String mobile = phoneEdit.getText().toString().replaceAll("-", "");

            if (mobile.equals("")) {
                Toast.makeText(CheckInQueryActivity.this, "请先输入手机号！", Toast.LENGTH_SHORT).show();
            } else {
                // Only numbers that pass isMobileNumber start a request; the text checked is the
                // same dash-free value as mobile.
                Boolean flag = isMobileNumber(phoneEdit.getText().toString().replaceAll("-", ""));
                if (!flag) {
                    Toast.makeText(CheckInQueryActivity.this, "对不起，您输入的手机号格式有误，请检查！", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    requestVerifyCode();

                    // The button stays disabled for 60 seconds, ticking once a second, whatever
                    // the request's outcome; integer division drops the fraction, so 45300 ms left
                    // shows "45s后重新获取". onFinish restores the label and re-enables it.
                    getCheckCodeView.setEnabled(false);
                    new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            getCheckCodeView.setText(millisUntilFinished / 1000 + "s后重新获取");
                        }

                        @Override
                        public void onFinish() {
                            getCheckCodeView.setEnabled(true);
                            getCheckCodeView.setText("获取验证码");
                        }
                    }.start();
                }
            }

        }
        // Runs after every branch except the early returns for an unticked checkbox, empty fields
        // or a badly formatted mobile, which skip the base handler.
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: loadMemberInfo fills memberInfo for findViewsAndFillForm, which fills
        // certTypeNames for createCertTypeDialog.
        inflateLayout(R.layout.query_seat_ticket);
        setTitleText("办理值机");
        loadMemberInfo();
        findViewsAndFillForm();
        bindClicks();
        createCertTypeDialog();
    }

    /**
     * 生成对话框
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        // Id 1 is the notice dialog; its button removes it, so the next showDialog(1) builds a
        // fresh one with the current noticeMessage.
        switch (id) {
            case 1:
                dialog =
                        new CustomDialog.Builder(this).setTitle(R.string.software_notice)
                            .setMessage(noticeMessage)
                            .setPositiveButton(
                                    R.string.software_enter,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int witch) {
                                            removeDialog(1);
                                        }

                                    }).create();
                break;
            case 2:
                View loadingDialogView =
                        LayoutInflater.from(this).inflate(R.layout.loding_wait, null);
                ImageView loadingImageView =
                        (ImageView) loadingDialogView.findViewById(R.id.animImg);
                loadingAnimation = (AnimationDrawable) loadingImageView.getBackground();
                // Starting the animation is posted to the image view, so it runs after the view is
                // attached rather than during dialog creation.
                loadingImageView.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingAnimation.start();
                    }
                });
                dialog = new Dialog(this, R.style.dialog);
                dialog.setContentView(loadingDialogView);
                dialog.setCancelable(true);
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface arg0) {
                        // Cancelling the spinner cancels the running request with interruption,
                        // stops the animation and discards the dialog; if the task is already
                        // cancelled, nothing more is done.
                        if (!queryTask.isCancelled()) {
                            queryTask.cancel(true);
                            loadingAnimation.stop();
                            removeDialog(2);
                            return;
                        }
                    }
                });
                break;
            default:
                // Other ids fall through to the base activity.
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }

}
