/*
 * Collects a feedback title, text and contact mobile number and sends them to the service. The
 * send view checks the inputs, shows loading dialog 2 and starts a ServiceRequestTask. It passes
 * an ItemDetail built from those inputs and the stored MemberInfo. The callbacks replace dialog 2
 * with dialog 0 on success, whose button closes the screen. On failure they show dialog 1, which
 * displays errorMessage. Cancelling the loading dialog cancels the task.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.telvirex.jx.R;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.entity.ItemDetail;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.InputValidator;
import com.telvirex.jx.widgets.CustomDialog;
import com.telvirex.jx.widgets.MyEditText;
import com.telvirex.jx.widgets.PhoneEditText;

/**
 * 意见反馈
 */
public class FeedbackActivity extends MyActivity implements View.OnClickListener {

    private ApplicationData app;

    private MemberInfo memberInfo;

    private MyEditText titleEdit;

    private MyEditText contentEdit;

    private PhoneEditText contactEdit;

    private ServiceRequestTask submitTask;

    /**
     * Set each time dialog 2 is built; its start is posted from onCreateDialog and it is stopped
     * on cancel.
     */
    private AnimationDrawable loadingAnim;

    /**
     * Must be set before showDialog(1), because dialog 1 takes its message when it is created.
     */
    private String errorMessage;

    private void loadMemberInfo() {
        app = (ApplicationData) getApplicationContext();
        memberInfo = app.getMemberInfo();
    }

    private void findViews() {
        // The header's right menu is hidden and the save view is relabelled as the send button.
        rightMenuButton.setVisibility(View.GONE);
        saveClickView.setVisibility(View.VISIBLE);
        saveClickView.setText("发送");
        titleEdit = (MyEditText) findViewById(R.id.title_et);
        contentEdit = (MyEditText) findViewById(R.id.info_et);
        contactEdit = (PhoneEditText) findViewById(R.id.contact_et);
    }

    private void bindListeners() {
        saveClickView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == saveClickView) {
            String title = titleEdit.getText().toString();
            String content = contentEdit.getText().toString();
            // Dashes are removed before the mobile check; title and content are not trimmed, so
            // text made only of spaces passes the empty checks.
            String contact = contactEdit.getText().toString().replaceAll("-", "");
            if (title.equals("")) {
                Toast.makeText(this, "请您输入标题", Toast.LENGTH_SHORT).show();
            } else if (content.equals("")) {
                Toast.makeText(this, "请您输入反馈内容", Toast.LENGTH_SHORT).show();
            } else if (!InputValidator.isMobileNumber(contact)) {
                Toast.makeText(this, getString(R.string.please_input_mobile), Toast.LENGTH_SHORT).show();
            } else {
                // Dialog 2 is shown before the task starts, so every callback has a dialog to
                // remove.
                showDialog(2);
                submitFeedback(title, content, contact);
            }
        }
        super.onClick(v);
    }

    private void submitFeedback(String title, String content, String contact) {
        ItemDetail reqData = new ItemDetail();
        // The feedback goes in as value = contact, remark = title and memo = content; name, code,
        // type and unit come from the member.
        reqData.setIndex(52);
        reqData.setName(memberInfo.getName());
        reqData.setCode(memberInfo.getCode());
        reqData.setType(memberInfo.getType());
        reqData.setValue(contact);
        reqData.setUnit(memberInfo.getUnit());
        reqData.setRemark(title);
        reqData.setMemo(content);
        submitTask = new ServiceRequestTask();
        Object[] param = { this, reqData, submitListener, 23 };
        submitTask.execute(param);
    }

    DataCallback submitListener = new DataCallback() {
        @Override
        public void onSuccess(Object result) {
            if (!isFinishing()) {
                // removeDialog drops the cached dialog, so dialog 2 is rebuilt with a fresh
                // animation on the next send.
                removeDialog(2);
                showDialog(0);
            }
        }

        @Override
        public void onFailure(String errorInfo) {
            if (!isFinishing()) {
                removeDialog(2);
                errorMessage = errorInfo;
                showDialog(1);
            }
        }

        @Override
        public void onNetworkError(int code) {
            if (!isFinishing()) {
                removeDialog(2);
                errorMessage = getString(R.string.connect_abnormal_all);
                showDialog(1);
            }
        }
    };

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
        case 1:
            dialog = new CustomDialog.Builder(this).setTitle(R.string.software_notice).setMessage(errorMessage)
                    .setPositiveButton(R.string.software_enter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Removing rather than dismissing means the next error rebuilds dialog
                            // 1 with the new errorMessage.
                            removeDialog(1);
                        }
                    }).create();
            break;
        case 0:
            dialog = new CustomDialog.Builder(this).setTitle(R.string.software_notice)
                    .setMessage(R.string.complaints_sess).setPositiveButton(R.string.software_enter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            finish();
                        }

                    }).create();
            break;
        case 2:
            View loadView = LayoutInflater.from(this).inflate(R.layout.loding_wait, null);
            ImageView img = (ImageView) loadView.findViewById(R.id.animImg);
            loadingAnim = (AnimationDrawable) img.getBackground();
            // AnimationDrawable.start needs the view attached to a window, so the start is posted
            // to run after layout.
            img.post(new Runnable() {
                @Override
                public void run() {
                    loadingAnim.start();
                }
            });
            dialog = new Dialog(this, R.style.dialog);
            dialog.setContentView(loadView);
            dialog.setCancelable(true);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface arg0) {
                    // Only a task that is not yet cancelled is cancelled, its animation stopped
                    // and the dialog discarded; a later callback then finds no dialog to remove.
                    if (!submitTask.isCancelled()) {
                        submitTask.cancel(true);
                        loadingAnim.stop();
                        removeDialog(2);
                    }
                }
            });
            break;
        default:
            dialog = super.onCreateDialog(id);
            break;
        }
        return dialog;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadMemberInfo runs before any click can reach submitFeedback, which reads memberInfo.
        inflateLayout(R.layout.complaints_proposal);
        setTitleText("意见反馈");
        loadMemberInfo();
        findViews();
        bindListeners();
    }
}
