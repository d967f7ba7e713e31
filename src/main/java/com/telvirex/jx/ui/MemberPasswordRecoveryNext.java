/*
 * Lets a member set a new password once the account has been verified. The account and
 * verification code arrive as intent extras, and the two password fields are checked against each
 * other. A single reset request is then sent through ServiceRequestTask, with responseListener as
 * its callback. The listener closes the loading dialog (id 0) and opens either the error dialog
 * (id 1) showing dialogMessage or the success dialog (id 2), whose button ends the activity.
 * isRequesting is set in submitReset and cleared by the callbacks when the activity is not
 * finishing, which blocks a second submission while one is outstanding.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.telvirex.jx.R;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.FlightOrderForm;
import com.telvirex.jx.entity.ListQuery;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.utils.PasswordEncoder;
import com.telvirex.jx.widgets.MyEditText;
import com.telvirex.jx.widgets.CustomDialog;

public class MemberPasswordRecoveryNext extends MyActivity
{
    private MyEditText newPasswordEdit, confirmPasswordEdit;
    private Button okButton;
    private MemberInfo memberInfo;
    private ServiceRequestTask resetTask;
    private ApplicationData appData;
    private CheckBox showPasswordBox;
    private AnimationDrawable loadingAnim;
    private ListQuery resetRequest;
    private String account, validCode;
    private FlightOrderForm pendingRequest;
    /**
     * Guards submitReset against double taps: true from the moment a request is sent until a
     * listener callback runs on a non-finishing activity.
     */
    private boolean isRequesting = false;
    /**
     * Text for the error dialog, read by onCreateDialog when it builds dialog 1, so it must be set
     * before showDialog(1); dialog 1 is removed rather than dismissed on OK, so the next error
     * rebuilds it with the new text.
     */
    private String dialogMessage;

    /**
     * Receives the result of the reset request; each of the three accept overloads first removes
     * the loading dialog, then does nothing more if the activity is finishing.
     */
    DataCallback responseListener = new DataCallback()
    {
        @Override
        public void accept(final int Flag)
        {
            MemberPasswordRecoveryNext.this.removeDialog(0);

            if (MemberPasswordRecoveryNext.this.isFinishing())
            {
                return;
            }
            dialogMessage = getString(R.string.connect_abnormal_all);
            isRequesting = false;
            showDialog(1);
        }

        @Override
        public void accept(Object response)
        {
            MemberPasswordRecoveryNext.this.removeDialog(0);

            if (MemberPasswordRecoveryNext.this.isFinishing())
            {
                return;
            }

            isRequesting = false;
            MemberInfo memberInfo2 = (MemberInfo) response;
            memberInfo.setMemberState(memberInfo2.getMemberState());

            FileStore.saveMemberInfo(MemberPasswordRecoveryNext.this, memberInfo);
            showDialog(2);
        }

        @Override
        public void accept(String response)
        {
            MemberPasswordRecoveryNext.this.removeDialog(0);

            if (MemberPasswordRecoveryNext.this.isFinishing())
            {
                return;
            }

            dialogMessage = response;
            isRequesting = false;
            showDialog(1);

        }
    };

    /**
     * Sends the reset request once; the caller must run checkInput first, because the password is
     * read from the field here without any check.
     */
    private void submitReset()
    {
        if (isRequesting)
            return;
        isRequesting = true;
        // An earlier task is cancelled so that only one request's callbacks stay pending.
        if (resetTask != null)
            resetTask.cancel(true);

        // Mapping onto ListQuery: name holds the login name, code the member id, type the account
        // extra, status the verification code, and remark the encoded new password; the password
        // is trimmed before encoding, so " abc " and "abc" send the same value.
        resetRequest.setName(memberInfo.getLoginName());
        resetRequest.setCode(memberInfo.getMemberId());
        resetRequest.setCount(0);
        resetRequest.setType(this.account);
        resetRequest.setStatus(this.validCode);
        resetRequest.setRemark(PasswordEncoder.encode(newPasswordEdit.getText().toString().trim()));

        resetTask = new ServiceRequestTask();
        // Argument order read by ServiceRequestTask: context, request, callback, then a fixed
        // number as the last parameter.
        Object params[] =
                { this, resetRequest, responseListener, 11 };
        resetTask.execute(params);
        // The loading dialog (id 0) stays until a callback removes it or the user cancels it.
        showDialog(0);
    }

    /**
     * 业务逻辑初始化
     */
    public void initData()
    {
        // The application object holds the logged-in member, whose login name and member id the
        // reset reuses.
        appData = (ApplicationData) getApplicationContext();
        memberInfo = appData.getMemberInfo();
        Intent intent = getIntent();
        // When an extra is absent, getStringExtra returns null, and that null is placed in the
        // request as type or status.
        this.account = intent.getStringExtra("account");
        this.validCode = intent.getStringExtra("validcode");

        resetRequest = new ListQuery();
        pendingRequest = new FlightOrderForm();
    }

    /**
     * ui初始化
     */
    public void findViews()
    {
        okButton = (Button) findViewById(R.id.okBtn);
        newPasswordEdit = (MyEditText) findViewById(R.id.newPassswordTxt);
        confirmPasswordEdit = (MyEditText) findViewById(R.id.confirmPasswordTxt);
        showPasswordBox = (CheckBox) findViewById(R.id.is_shown);
    }

    /**
     * 监听初始化
     */
    public void setListeners()
    {
        okButton.setOnClickListener(this);
        // Switches both fields together: plain text while checked, masked otherwise.
        showPasswordBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton comp, boolean checked)
            {
                if (checked)
                {
                    newPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    confirmPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                }
                else
                {
                    newPasswordEdit.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    confirmPasswordEdit.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }
            }
        });
    }

    /**
     * Returns true only when the trimmed new password is not empty and equals the trimmed
     * confirmation; otherwise a toast names the first failed check. Example: "" fails the empty
     * check, while "abc" with "abd" fails the mismatch check.
     */
    public boolean checkInput()
    {
        boolean isNext = false;
        String newPassword = newPasswordEdit.getText().toString().trim();
        String confirmPassword = confirmPasswordEdit.getText().toString().trim();
        if (newPassword.equals(""))
        {
            Toast.makeText(this, getString(R.string.input_password_confirm), Toast.LENGTH_SHORT)
                    .show();
        }
        else if (!confirmPassword.equals(newPassword))
        {
            Toast.makeText(this, getString(R.string.password_error_one), Toast.LENGTH_SHORT).show();
        }
        else
        {
            isNext = true;
        }

        return isNext;
    }

    @Override
    public void onClick(View view)
    {
        // Input is validated before submitReset, and super.onClick still runs for every view, the
        // OK button included.
        if (view == okButton)
        {
            if (checkInput())
                submitReset();
        }
        super.onClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Order matters: the layout is inflated before findViews, and findViews runs before
        // setListeners, which uses the views it finds.
        inflateLayout(R.layout.member_password_recovery_next);
        this.setTitleText("重置密码");
        initData();
        findViews();
        setListeners();
    }

    @Override
    protected Dialog onCreateDialog(int id)
    {
        Dialog dlg = null;
        // Dialog ids: 0 is loading, 1 is the error dialog with dialogMessage, 2 is success.
        switch (id)
        {
        case 1: // 错误提示
            dlg = new CustomDialog.Builder(this).setTitle(R.string.software_notice)
                    .setMessage(dialogMessage)
                    .setPositiveButton(R.string.software_enter, new Dialog.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            MemberPasswordRecoveryNext.this.removeDialog(1);
                        }
                    }).create();
            break;
        case 0:
            LayoutInflater inflater = LayoutInflater.from(this);
            View loadingView = inflater.inflate(R.layout.loding_wait, null);
            // 拿到布局文件中的ImageView控件
            ImageView imageView = (ImageView) loadingView.findViewById(R.id.animImg);
            loadingAnim = (AnimationDrawable) imageView.getBackground();
            // The animation start is posted to the image view's queue instead of being called
            // here, so it runs after the dialog has been built.
            imageView.post(new Runnable()
            {

                @Override
                public void run()
                {
                    loadingAnim.start();
                }
            });
            dlg = new Dialog(this, R.style.dialog);
            dlg.setContentView(loadingView);
            // Back cancels the loading dialog. The listener then cancels the task if it is not
            // already cancelled, stops the animation and removes the dialog so it is rebuilt next
            // time.
            dlg.setCancelable(true);
            dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    if(!resetTask.isCancelled()){
                        resetTask.cancel(true);
                        loadingAnim.stop();
                        removeDialog(0);
                    }

                }
            });
            break;
        case 2:
            dlg = new CustomDialog.Builder(this).setTitle(R.string.software_notice)
                    .setMessage(R.string.recovery_success)
                    .setPositiveButton(R.string.software_enter, new Dialog.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // Confirming the success dialog ends the activity.
                            finish();
                        }
                    }).create();
            break;
        default:
            dlg = super.onCreateDialog(id);
            break;
        }
        return dlg;

    }
}
