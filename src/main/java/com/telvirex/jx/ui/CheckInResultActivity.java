/*
 * Shows the result of a completed check-in from intent extras and, when the user confirms or
 * presses back, appends it as a record to the stored check-in list. onCreate reads the screen
 * density, loads the extras, fills the text views and loads a saved boarding-pass image from the
 * DCIM folder, scaled to a fixed square. The add button and the back key build the same record
 * from the text now shown in the views, plus ectCode and two tourInfo fields, save the grown list
 * through FileStore and close the screen through AppManager.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.entity.CheckResultInfo;
import com.telvirex.jx.entity.SeatTicketBean;
import com.telvirex.jx.entity.TourInfo;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.utils.AppManager;
import com.telvirex.jx.widgets.CustomDialog;

import java.io.File;
import java.util.ArrayList;

public class CheckInResultActivity extends MyActivity {

    /**
     * 是不是取消值机界面
     */
    private boolean cancelMode;

    /**
     * 乘机人姓名
     */
    private TextView nameView;

    /**
     * 航班日期
     */
    private TextView dateView;

    /**
     * 航班号
     */
    private TextView numView;

    /**
     * 座位号
     */
    private TextView seatView;

    /**
     * 时间
     */
    private TextView timeView;

    /**
     * 登机口
     */
    private TextView portView;

    /**
     * 名称
     */
    private TextView snameView;

    /**
     * 添加值机
     */
    private Button addButton;

    /**
     * 二维码
     */
    private ImageView codeImage;

    /**
     * 登机牌图片编号
     */
    private String ectCode;

    /**
     * 登机口
     */
    private String bnum;

    /**
     * 时间
     */
    private String btime;

    /**
     * 航段信息
     */
    private TourInfo tourInfo;

    /**
     * 通知消息
     */
    private String noticeMessage;

    /**
     * 完成消息
     */
    private String finishMessage;

    /**
     * 座位信息
     */
    private SeatTicketBean seatTicket;

    /**
     * 查询任务类
     */
    private ServiceRequestTask queryTask;

    /**
     * 加载动画
     */
    private AnimationDrawable loadingAnimation;

    /**
     * 值机列表
     */
    private ArrayList<CheckResultInfo> results;

    /**
     * 值机详情
     */
    private CheckResultInfo resultInfo;

    /**
     * 添加控件监听
     */
    private void bindListeners() {
        addButton.setOnClickListener(this);
    }

    /**
     * 屏幕密度
     */
    private float density = 1;

    /**
     * 图片显示
     */
    private void showCodeImage() {
        // 创建根目录
        File dir = new File(FileStore.getExternalStoragePath() + "/DCIM");
        // mkdir creates only the last folder and its result is not checked; if the folder is
        // missing, the later exists test finds no image and nothing is shown.
        if (!dir.exists()) {
            dir.mkdir();
        }
        // The image is looked up under the name the seat chart saved it with: ectCode plus the
        // flight number plus ".jpg". If the file is absent, the image view is left unchanged.
        File file = new File(dir, ectCode + seatTicket.getFuel() + ".jpg");
        if (file.exists()) {
            String saveDir = ectCode + seatTicket.getFuel() + ".jpg";
            // loadImage is given only the file name, not the path of the file checked above.
            Bitmap bitmap = FileStore.loadImage(CheckInResultActivity.this, saveDir);

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            // The target is a 350 by 350 square in density-independent units; at density 2.0 that
            // is 700 px. Width and height scale separately, so a 400 by 200 source at density 1
            // gets factors 0.875 and 1.75 and is stretched to a square.
            int newWidth = (int) (350 * density);
            int newHeight = (int) (350 * density);

            // 计算缩放比例
            float scaleWidth = ((float) newWidth / width);
            float scaleHeight = ((float) newHeight / height);

            // 取得想要缩放的matrix参数
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);

            // 得到新的图片
            Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            BitmapDrawable bd = new BitmapDrawable(newbm);
            codeImage.setImageDrawable(bd);

        }
    }

    /**
     * 读取传入数据
     */
    public void loadIntentData() {
        // These extras must be read before showCheckInResult, which uses seatTicket, bnum, btime,
        // ectCode and, later, tourInfo.
        seatTicket = getIntent().getParcelableExtra("seat");
        // bnum must be non-null because showCheckInResult calls startsWith on it.
        bnum = getIntent().getStringExtra("bnum");
        btime = getIntent().getStringExtra("btime");
        ectCode = getIntent().getStringExtra("ectCode");
        tourInfo = getIntent().getParcelableExtra("ftb");
    }

    /**
     * 查找控件
     */
    public void findViews() {
        leftMenuButton.setVisibility(View.GONE);
        nameView = (TextView) this.findViewById(R.id.psr_result_name);
        dateView = (TextView) this.findViewById(R.id.psr_result_date);
        numView = (TextView) this.findViewById(R.id.psr_result_num);
        seatView = (TextView) this.findViewById(R.id.psr_result_seat);
        timeView = (TextView) this.findViewById(R.id.psr_result_time);
        portView = (TextView) this.findViewById(R.id.psr_result_port);
        snameView = (TextView) this.findViewById(R.id.psr_result_sname);
        codeImage = (ImageView) this.findViewById(R.id.code_image);
        addButton = (Button) this.findViewById(R.id.add_checkin);

    }

    /**
     * 显示值机结果
     */
    public void showCheckInResult() {
        nameView.setText(seatTicket.getOrderId());
        // The source value must have at least eight characters in yyyyMMdd form; slicing 0-4, 4-6
        // and 6-8 shows it as yyyy-MM-dd, and a shorter value throws.
        dateView.setText(seatTicket.getInsurance().substring(0, 4) + "-" + seatTicket.getInsurance().substring(4, 6) + "-" + seatTicket.getInsurance().substring(6, 8));
        numView.setText(seatTicket.getFuel());
        seatView.setText(seatTicket.getPassengerType());
        timeView.setText(btime);
        // A gate value starting with "?" is not yet assigned and is shown as 待定.
        if (bnum.startsWith("?")) {
            portView.setText("待定");
        } else {
            portView.setText(bnum);
        }
        snameView.setText(seatTicket.getSellerName());
        // cancelMode only changes the button label; the click handler saves a record either way.
        if (cancelMode) {
            addButton.setText("取消值机");
        } else {
            addButton.setText("完成");
        }
        // 展示登机牌
        showCodeImage();
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, then the add button saves and closes.
        super.onClick(v);

        if (v == addButton) {

            // The stored list is reloaded on each press, so the new record is appended to whatever
            // is saved now and the whole list is written back.
            results = FileStore.loadCheckResults(this.getApplicationContext());
            resultInfo = new CheckResultInfo();

            // Record fields are copied from the view texts in a fixed view order, so any change to
            // what showCheckInResult puts in a view changes what is stored.
            resultInfo.setOrderNo(nameView.getText().toString());
            resultInfo.setFlightNo(dateView.getText() + "");
            resultInfo.setTravelDate(numView.getText().toString());
            resultInfo.setDepartTime(seatView.getText().toString());
            resultInfo.setArriveTime(timeView.getText().toString());
            resultInfo.setDepartAirport(portView.getText().toString());
            resultInfo.setArriveAirport(snameView.getText().toString());
            resultInfo.setGate(ectCode);
            // tourInfo comes from the "ftb" extra and is dereferenced here, so that extra must be
            // present.
            resultInfo.setStatus(tourInfo.getDepartCity());
            resultInfo.setTerminal(tourInfo.getTerminal());

            results.add(resultInfo);

            FileStore.saveCheckResults(this.getApplicationContext(), results);
            AppManager.getInstance().finishActivity(this);
            return;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.psr_info_result);
        setTitleText("办理成功");
        // Density must be known before showCheckInResult, since showCodeImage scales the image with
        // it.
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        loadIntentData();
        findViews();
        showCheckInResult();
        bindListeners();
    }

    /**
     * 生成对话框
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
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
                        if (!queryTask.isCancelled()) {
                            queryTask.cancel(true);
                            loadingAnimation.stop();
                            removeDialog(2);
                            return;
                        }
                    }
                });
                break;
            case 3:
                dialog =
                        new CustomDialog.Builder(this).setTitle(R.string.software_notice)
                            .setMessage(finishMessage)
                            .setPositiveButton(
                                    R.string.software_enter,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int witch) {
                                            // Id 3 shows finishMessage, and confirming it also
                                            // closes the screen.
                                            removeDialog(3);
                                            finish();
                                        }

                                    }).create();
                break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键时保存值机记录
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // The back key saves the same record as the add button and closes the screen, then
            // super.onKeyDown still runs with the same event.
            results = FileStore.loadCheckResults(this.getApplicationContext());

            resultInfo = new CheckResultInfo();
            resultInfo.setOrderNo(nameView.getText().toString());
            resultInfo.setFlightNo(dateView.getText() + "");
            resultInfo.setTravelDate(numView.getText().toString());
            resultInfo.setDepartTime(seatView.getText().toString());
            resultInfo.setArriveTime(this.timeView.getText().toString());
            resultInfo.setDepartAirport(portView.getText().toString());
            resultInfo.setArriveAirport(snameView.getText().toString());
            resultInfo.setGate(ectCode);
            resultInfo.setStatus(tourInfo.getDepartCity());
            resultInfo.setTerminal(tourInfo.getTerminal());

            results.add(resultInfo);

            FileStore.saveCheckResults(this.getApplicationContext(), results);
            AppManager.getInstance().finishActivity(this);

        }

        // Other keys go straight to the base handler.
        return super.onKeyDown(keyCode, event);
    }
}
