/*
 * Shows the details of one flight passed in through the Intent and lets the user follow or
 * unfollow it and share a text summary of it. onCreate reads the extras, binds the views, fills
 * them from the FlightDynamicInfo and sets the follow button label; taps then go through onClick.
 * Follow and unfollow requests run on a ServiceRequestTask behind the managed loading dialog 100,
 * and flightInfoCallback removes that dialog. On success it updates the locally stored list of
 * followed flights and the button, then reports through message dialog 1, whose text comes from
 * dialogMessage.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvirex.jx.R;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.entity.AirCityInfo;
import com.telvirex.jx.entity.CityWhetherResult;
import com.telvirex.jx.entity.FlightDynamicInfo;
import com.telvirex.jx.entity.FlightNewsInfo;
import com.telvirex.jx.entity.FlightSearchRequest;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.PrefUtil;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.utils.WeatherIconUtils;
import com.telvirex.jx.widgets.CustomDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class DynamicDetailActivity extends MyActivity {

    /**
     * The flight from the "info" extra; it is filled in further and sent as the request body, and
     * its attend state drives the follow button.
     */
    private FlightDynamicInfo flightInfo;
    /**
     * Date from the "mTime" extra; buildShareText expects the month at characters 5-7 and the day
     * at 8-10.
     */
    private String flightDate;
    /**
     * The only follow or unfollow request kept; it is replaced per request and cancelled from the
     * loading dialog.
     */
    private ServiceRequestTask queryTask;
    /**
     * Lookup table for getAirCityName, loaded once in initIntentData.
     */
    private ArrayList<AirCityInfo> airCities;

    private TextView flightNumberView;
    private TextView flightDateView;
    private TextView stateIconView;
    private TextView fromCityView;
    private TextView toCityView;
    private TextView userTimeView;
    private TextView averageTimeView;
    private TextView fromAirportView;
    private TextView toAirportView;
    private TextView planGoTimeView;
    private TextView realGoTimeView;
    private TextView planLandTimeView;
    private TextView realLandTimeView;
    private TextView tremView;
    private TextView luggageNumView;
    private TextView attendButton;
    private TextView shareButton;
    private ImageView fromWeatherView;
    private ImageView toWeatherView;
    private Dialog attendDialog;
    private TextView seatDialogTitle;
    private TextView seat1Button;
    private TextView seat2Button;
    private TextView seat3View;
    private TextView shareDialogTitle;
    private View share1View;
    private View share2View;
    private View share3View;
    private View share4View;
    private View share5View;
    private Dialog shareDialog;

    private int defaultLimit = 150;
    /**
     * Read when dialog 1 is built, so it must be set before each showDialog(1).
     */
    private String dialogMessage = "";
    private int screenHeight;
    /**
     * Set when dialog 100 is built and stopped when that dialog is cancelled.
     */
    private AnimationDrawable loadingAnimation;

    private ApplicationData appData;
    private TranslateAnimation slideAnimation;

    // Flight duration from "HH:mm" times; an arrival earlier than the departure wraps past midnight.
    private String formatDuration(String departure, String arrival) {
        // Example, 08:50 to 10:20: the hour gap is 2, but 20 < 50 borrows an hour, giving 1 hour
        // and 10 + 20 = 30 minutes. The unit suffixes come from string resources.
        String elapsed = "";
        String[] departureParts = departure.split("\\:");
        String[] arrivalParts = arrival.split("\\:");

        int departureHour = Integer.parseInt(departureParts[0]);
        int arrivalHour = Integer.parseInt(arrivalParts[0]);
        int departureMinute = Integer.parseInt(departureParts[1]);
        int arrivalMinute = Integer.parseInt(arrivalParts[1]);

        int hourDifference = arrivalHour - departureHour;

        if (hourDifference > 0 || (hourDifference == 0 && arrivalMinute > departureMinute)) {
            int minuteDiff;
            if (arrivalMinute < departureMinute) {
                hourDifference--;
                minuteDiff = (60 - departureMinute) + arrivalMinute;
            } else {
                minuteDiff = arrivalMinute - departureMinute;
            }

            if (hourDifference == 0) {
                elapsed = minuteDiff + getString(R.string.dynamic_time_info_four);
            } else if (minuteDiff == 0) {
                elapsed = hourDifference + getString(R.string.dynamic_time_info_thrid);
            } else {
                elapsed = hourDifference + getString(R.string.dynamic_time_info_thrid) + minuteDiff + getString(R.string.dynamic_time_info_four);
            }
        } else {
            // The arrival hour is earlier, or it is the same hour with no later minute, so 24
            // hours are added. Example, 22:30 to 01:15: 24 - 22 + 1 = 3 hours; 30 > 15 borrows
            // one, giving 2 hours and 30 + 15 = 45 minutes. Equal times such as 08:00 and 08:00
            // land here and give 24 hours.
            int hours = 24 - departureHour + arrivalHour;
            int minutes;
            if (departureMinute < arrivalMinute) {
                minutes = arrivalMinute - departureMinute;
            } else if (departureMinute == arrivalMinute) {
                return hours + getString(R.string.dynamic_time_info_thrid);
            } else {
                hours--;
                minutes = (60 - departureMinute) + arrivalMinute;
            }
            elapsed = hours + getString(R.string.dynamic_time_info_thrid) + minutes + getString(R.string.dynamic_time_info_four);
        }
        return elapsed;
    }

    // Sorts by save time and drops the oldest entry.
    private ArrayList<FlightNewsInfo> sortAndDropFirst(ArrayList<FlightNewsInfo> entries) {
        // Ascending order, so index 0 holds the smallest save time. remove(0) needs a non-empty
        // list; the only caller passes five or more entries.
        Collections.sort(entries, new FlightNewsTimeComparator());
        entries.remove(0);
        return entries;
    }

    /**
     * Removes every entry with this flight number and date, editing the passed list in place and
     * returning it.
     */
    private ArrayList<FlightNewsInfo> removeMatching(ArrayList<FlightNewsInfo> entries, String flightNo, String flightDate) {
        for (int i = 0; i < entries.size(); ++i) {
            if (flightNo.equals(entries.get(i).getFlightNo()) && flightDate.equals(entries.get(i).getFlightDate())) {
                // Stepping i back after a removal re-checks the element that has just shifted into
                // slot i.
                entries.remove(i--);
            }
        }
        return entries;
    }

    private String dashIfEmpty(String id) {
        // TextUtils.isEmpty treats both null and "" as empty, and both show as "--".
        return TextUtils.isEmpty(id) ? "--" : id;
    }

    /**
     * Sends a follow (90) or unfollow (92) request for flightInfo and shows the loading dialog.
     * The reply comes back through flightInfoCallback.
     */
    private void requestFlightDetail(int action) {
        flightInfo.setRequestType(action);
        // The request takes the date without hyphens, so only the digits remain.
        String normalizedDate = flightDate.replace("-", "");
        flightInfo.setQueryDate(normalizedDate);
        flightInfo.setClientId(PrefUtil.getClientId(this));

        if (queryTask != null) {
            // Cancelling any older task leaves at most one request whose reply reaches
            // flightInfoCallback.
            queryTask.cancel(true);
        }

        queryTask = new ServiceRequestTask();
        queryTask.execute(this, flightInfo, flightInfoCallback, 108);
        showDialog(100);
    }

    /**
     * Sends request type 99 with the client id stored in the time field. emptyCallback ignores
     * every outcome, so the reply is not used.
     */
    private void submitDeviceInfo(String deviceId) {
        FlightSearchRequest request = new FlightSearchRequest();
        request.setRequestType(99);
        request.setTime(deviceId);
        ServiceRequestTask task = new ServiceRequestTask();
        task.execute(this, request, emptyCallback, 117);
    }

    /**
     * Builds the text shared through every channel. It also writes the resolved city names back
     * onto flightInfo.
     */
    private String buildShareText(String channel) {
        flightInfo.setFromCityName(getAirCityName(flightInfo.getFromCityCode()));
        flightInfo.setToCityName(getAirCityName(flightInfo.getToCityCode()));

        String date = flightDate;
        String monthPart = date.substring(5, 7);
        String dayPart = date.substring(8, 10);
        // parseInt drops leading zeros, so a month part of "03" and a day part of "07" become
        // 3月7日.
        String dateLabel = Integer.parseInt(monthPart) + "月" + Integer.parseInt(dayPart) + "日";

        String result = dateLabel + "#" + flightInfo.getFlightNo() + "#航班";

        // The state is compared with the string resources quxiao, jihua and daoda. The first two
        // give departure and arrival at the scheduled HH:mm times (characters 11-16). The third
        // adds the route and the scheduled arrival time with the state. Any other state gives the
        // route and the state only.
        if (flightInfo.getFlightState().equals(getString(R.string.quxiao))) {
            result += ",已于" + flightInfo.getScheduledDepartTime().substring(11, 16) + "从" +
                    flightInfo.getFromCityName() + "起飞，" + flightInfo.getScheduledArriveTime().substring(11, 16) + "抵达" +
                    flightInfo.getToCityName() + "。";
        } else if (flightInfo.getFlightState().equals(getString(R.string.jihua))) {
            result += ",计划于" + flightInfo.getScheduledDepartTime().substring(11, 16) + "从" +
                    flightInfo.getFromCityName() + "起飞，" + flightInfo.getScheduledArriveTime().substring(11, 16) + "抵达" +
                    flightInfo.getToCityName() + "。";
        } else if (flightInfo.getFlightState().equals(getString(R.string.daoda))) {
            result += "(" + flightInfo.getFromCityName() + "至" + flightInfo.getToCityName() + ")," +
                    flightInfo.getScheduledArriveTime().substring(11, 16) + flightInfo.getFlightState() + "。";
        } else {
            result += "(" + flightInfo.getFromCityName() + "至" + flightInfo.getToCityName() + ")," +
                    flightInfo.getFlightState() + "。";
        }
        return result;
    }

    private void initIntentData() {
        // Cast of the application context; it needs the app's Application class to be
        // ApplicationData.
        appData = (ApplicationData) getApplicationContext();
        airCities = FileStore.loadAirCities(this);
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();

        flightInfo = (FlightDynamicInfo) getIntent().getParcelableExtra("info");
        flightDate = getIntent().getStringExtra("mTime");

        // The title is set only when the extra held a flight.
        if (flightInfo != null) {
            setTitleText(getAirCityName(flightInfo.getFromCityCode()) + "-" +
                    getAirCityName(flightInfo.getToCityCode()));
        }
    }

    private void bindViews() {
        flightNumberView = (TextView) findViewById(R.id.fnumber);
        flightDateView = (TextView) findViewById(R.id.flight_date);
        stateIconView = (TextView) findViewById(R.id.state_icon);
        fromCityView = (TextView) findViewById(R.id.fromCity);
        toCityView = (TextView) findViewById(R.id.toCity);
        userTimeView = (TextView) findViewById(R.id.user_time);
        averageTimeView = (TextView) findViewById(R.id.average_time);
        fromAirportView = (TextView) findViewById(R.id.fromAirStation);
        toAirportView = (TextView) findViewById(R.id.toAirStation);
        planGoTimeView = (TextView) findViewById(R.id.plan_gotime);
        realGoTimeView = (TextView) findViewById(R.id.real_gotime);
        planLandTimeView = (TextView) findViewById(R.id.plan_landtime);
        realLandTimeView = (TextView) findViewById(R.id.real_landtime);
        tremView = (TextView) findViewById(R.id.trem);
        luggageNumView = (TextView) findViewById(R.id.luaage_num);
        attendButton = (TextView) findViewById(R.id.attend_plan);
        shareButton = (TextView) findViewById(R.id.share_btn);
        fromWeatherView = (ImageView) findViewById(R.id.fromWeather);
        toWeatherView = (ImageView) findViewById(R.id.toWeather);

        // Slides along X from 0 to the full parent width, with Y unchanged.
        slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F,
                Animation.RELATIVE_TO_PARENT, 1.0F, Animation.RELATIVE_TO_PARENT, 0.0F,
                Animation.RELATIVE_TO_PARENT, 0.0F);
    }

    /**
     * Built the first time the user follows a flight, then reused. It reuses the seat-selection
     * layout with two options and hides the third.
     */
    private void createAttendDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout dialogLayout = (LinearLayout) inflater.inflate(R.layout.seat_select_dialog, null);

        seatDialogTitle = (TextView) dialogLayout.findViewById(R.id.dialog_title);
        seat1Button = (TextView) dialogLayout.findViewById(R.id.seat_1);
        seat2Button = (TextView) dialogLayout.findViewById(R.id.seat_2);
        seat3View = (TextView) dialogLayout.findViewById(R.id.seat_3);

        seatDialogTitle.setText("请选择关注类型");
        seat1Button.setText("乘机人关注");
        seat2Button.setText("接机人关注");
        seat3View.setVisibility(View.GONE);

        seat1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Attend type "0" is sent for the first option and "1" for the second. Both send
                // request 90 and close the dialog.
                flightInfo.setAttendType("0");
                requestFlightDetail(90);
                attendDialog.dismiss();
            }
        });

        seat2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flightInfo.setAttendType("1");
                requestFlightDetail(90);
                attendDialog.dismiss();
            }
        });

        attendDialog = new Dialog(this, R.style.custom_dialog);
        Window window = attendDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.x = -1;
        params.y = -2;
        attendDialog.onWindowAttributesChanged(params);
        attendDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The later setCanceledOnTouchOutside(true) is the one that holds, so a touch outside or
        // Back closes the dialog.
        attendDialog.setCanceledOnTouchOutside(false);
        attendDialog.setCancelable(true);
        attendDialog.setCanceledOnTouchOutside(true);
        attendDialog.setContentView(dialogLayout);
    }

    /**
     * Built on the first share tap and reused. Each of the five entries closes the dialog before
     * it starts its channel.
     */
    private void createShareDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout dialogLayout = (LinearLayout) inflater.inflate(R.layout.share_select_dialog, null);

        shareDialogTitle = (TextView) dialogLayout.findViewById(R.id.dialog_title);
        share1View = dialogLayout.findViewById(R.id.share_1);
        share2View = dialogLayout.findViewById(R.id.share_2);
        share3View = dialogLayout.findViewById(R.id.share_3);
        share4View = dialogLayout.findViewById(R.id.share_4);
        share5View = dialogLayout.findViewById(R.id.share_5);

        share1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
                shareByWeibo();
            }
        });

        share2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
                shareToWeChatSession();
            }
        });

        share3View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
                shareToWeChatTimeline();
            }
        });

        share4View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
                shareBySms();
            }
        });

        share5View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
                shareByMail();
            }
        });

        shareDialog = new Dialog(this, R.style.custom_dialog);
        Window window = shareDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.x = -1;
        params.y = -2;
        shareDialog.onWindowAttributesChanged(params);
        shareDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        shareDialog.setCanceledOnTouchOutside(false);
        shareDialog.setCancelable(true);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.setContentView(dialogLayout);
    }

    private void fillViews() {
        flightNumberView.setText(flightInfo.getFlightNo());
        flightDateView.setText(flightDate);
        fromCityView.setText(getAirCityName(flightInfo.getFromCityCode()));
        toCityView.setText(getAirCityName(flightInfo.getToCityCode()));

        averageTimeView.setText("--");
        luggageNumView.setText("--");

        try {
            // If only one planned time is present, substring on the empty one throws and the catch
            // shows "--". A parse error in formatDuration is caught the same way. If both are
            // empty, the view is left unchanged.
            if (!flightInfo.getPlanDepartTime().equals("") || !flightInfo.getPlanArriveTime().equals("")) {
                String startTime = flightInfo.getPlanDepartTime().substring(11, 16);
                String endTime = flightInfo.getPlanArriveTime().substring(11, 16);
                String duration = formatDuration(startTime, endTime);
                userTimeView.setText("飞行时间：" + duration);
            }
        } catch (Exception e) {
            userTimeView.setText("飞行时间：--");
        }

        fromAirportView.setText(getAirCityName(flightInfo.getFromCityCode()));
        toAirportView.setText(getAirCityName(flightInfo.getToCityCode()));

        // Planned times take precedence; the scheduled time is used when the planned one is empty;
        // "--" is shown otherwise. Non-empty values must reach at least 16 characters for the
        // HH:mm substring.
        if (!"".equals(flightInfo.getPlanDepartTime())) {
            planGoTimeView.setText(dashIfEmpty(flightInfo.getPlanDepartTime().substring(11, 16)));
        } else if (!"".equals(flightInfo.getScheduledDepartTime())) {
            planGoTimeView.setText(dashIfEmpty(flightInfo.getScheduledDepartTime().substring(11, 16)));
        } else {
            planGoTimeView.setText("--");
        }

        if (!"".equals(flightInfo.getActualDepartTime())) {
            realGoTimeView.setText(dashIfEmpty(flightInfo.getActualDepartTime().substring(11, 16)));
        } else {
            realGoTimeView.setText("--");
        }

        if (!"".equals(flightInfo.getPlanArriveTime())) {
            planLandTimeView.setText(dashIfEmpty(flightInfo.getPlanArriveTime().substring(11, 16)));
        } else if (!"".equals(flightInfo.getScheduledArriveTime())) {
            planLandTimeView.setText(dashIfEmpty(flightInfo.getScheduledArriveTime().substring(11, 16)));
        } else {
            planLandTimeView.setText("--");
        }

        if (!"".equals(flightInfo.getActualArriveTime())) {
            realLandTimeView.setText(dashIfEmpty(flightInfo.getActualArriveTime().substring(11, 16)));
        } else {
            realLandTimeView.setText("--");
        }

        tremView.setText(dashIfEmpty(flightInfo.getTerminal()));
        stateIconView.setText(dashIfEmpty(flightInfo.getFlightState()));

        // This activity handles these clicks in onClick; leftMenuButton is inherited from the base
        // activity.
        attendButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        leftMenuButton.setOnClickListener(this);
    }

    private void refreshAttendButton() {
        // Attend state "1" means the flight is followed, so the button offers to cancel.
        if (flightInfo.getAttendState().equals("1")) {
            attendButton.setText("取消关注");
        } else {
            attendButton.setText("关注航班");
        }
    }

    private void shareByWeibo() {
        Intent intent = new Intent(this, WeiboShareActivity.class);
        String content = buildShareText("");
        intent.putExtra("shareTxt", content);
        startActivity(intent);
    }

    @Override
    public String getAirCityName(String cityCode) {
        // Linear search for the entry whose getCityName equals the argument. It returns that
        // entry's getCityCode, or "" when none matches.
        for (int idx = 0; idx < airCities.size(); ++idx) {
            if (airCities.get(idx).getCityName().equals(cityCode)) {
                return airCities.get(idx).getCityCode();
            }
        }
        return "";
    }

    /**
     * Passes the share text and a fixed title to the inherited shareToSession;
     * shareToWeChatTimeline does the same with shareToTimeline.
     */
    public void shareToWeChatSession() {
        String content = buildShareText("");
        shareToSession(content, "航班动态分享", "");
    }

    public void shareToWeChatTimeline() {
        String content = buildShareText("");
        shareToTimeline(content, "航班动态分享", "");
    }

    public void shareBySms() {
        String shareText = buildShareText("");
        // An smsto: URI with no number opens a message composer with only the body filled in. A
        // device without one throws ActivityNotFoundException, which shows a toast.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", shareText);
        try {
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            Toast.makeText(this, "对不起，您的设备不支持短信分享", Toast.LENGTH_SHORT).show();
        }
    }

    public void shareByMail() {
        String content = buildShareText("");

        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // The mailto: data limits the chooser to mail apps. Any exception from startActivity
            // ends in a toast.
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_SUBJECT, "航班动态分享");
            intent.putExtra(Intent.EXTRA_TEXT, content);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "对不起，您的设备不支持邮箱分享", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        // The base activity handles the click first, then this method checks its own buttons.
        super.onClick(v);

        if (v == attendButton) {
            // A followed flight is unfollowed at once with request 92. Otherwise the type dialog
            // is shown, and its options send request 90.
            if (flightInfo.getAttendState().equals("1")) {
                requestFlightDetail(92);
            } else {
                if (attendDialog != null) {
                    attendDialog.show();
                } else {
                    createAttendDialog();
                    attendDialog.show();
                }
            }
        } else if (v == leftMenuButton) {
            finish();
        } else if (v == shareButton) {
            if (shareDialog != null) {
                shareDialog.show();
            } else {
                createShareDialog();
                shareDialog.show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before bindViews looks up the views. initIntentData must
        // come before fillViews, which reads flightInfo, flightDate and airCities.
        inflateLayout(R.layout.dynamic_adpater_child_allinfo);
        initIntentData();
        bindViews();
        fillViews();
        refreshAttendButton();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch (id) {
            // Message dialog. removeDialog rather than dismiss makes the next showDialog(1) build
            // it again with the current dialogMessage.
            case 1:
                dialog = new CustomDialog.Builder(this)
                        .setTitle(R.string.enroll_info)
                        .setMessage(dialogMessage)
                        .setPositiveButton(R.string.software_enter, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                removeDialog(1);
                            }
                        }).create();
                break;
            // Loading dialog shown by requestFlightDetail and removed by the callbacks.
            case 100:
                LayoutInflater inflater = LayoutInflater.from(this);
                View loadingView = inflater.inflate(R.layout.loding_wait, null);
                ImageView spinnerView = (ImageView) loadingView.findViewById(R.id.animImg);
                loadingAnimation = (AnimationDrawable) spinnerView.getBackground();
                // Posting delays start() until the view is attached, because an AnimationDrawable
                // started before then does not run.
                spinnerView.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingAnimation.start();
                    }
                });
                dialog = new Dialog(this, R.style.dialog);
                dialog.setContentView(loadingView);
                dialog.setCancelable(true);
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        // queryTask is set in requestFlightDetail before this dialog is first
                        // shown. Cancelling stops the request, and removing the dialog makes the
                        // next show build a fresh one.
                        if (!queryTask.isCancelled()) {
                            queryTask.cancel(true);
                            loadingAnimation.stop();
                            removeDialog(100);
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity, and the key is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles replies to requestFlightDetail. The int overload reports a connection failure, the
     * Object overload a parsed reply and the String overload an error text. Each one first returns
     * if the activity is finishing, so no dialog is shown on a closing screen.
     */
    DataCallback flightInfoCallback = new DataCallback() {
        @Override
        public void accept(int code) {
            if (isFinishing()) return;
            removeDialog(100);
            dialogMessage = getString(R.string.connect_abnormal_all);
            showDialog(1);
        }

        @Override
        public void accept(Object result) {
            if (isFinishing()) return;
            removeDialog(100);
            FlightDynamicInfo responseInfo = (FlightDynamicInfo) result;

            // A reply with attend state "1" is treated as a successful unfollow. Entries for this
            // flight number and date are removed from the stored list, which is then saved.
            if (responseInfo.getAttendState().equals("1")) {
                dialogMessage = "取消成功";
                flightInfo.setAttendState("0");
                ArrayList<FlightNewsInfo> news = FileStore.loadFlightNews(getApplicationContext());
                ArrayList<FlightNewsInfo> filtered = removeMatching(news, flightInfo.getFlightNo(), flightInfo.getFlightDate());
                FileStore.saveFlightNews(DynamicDetailActivity.this, filtered);
                refreshAttendButton();
            } else {
                dialogMessage = responseInfo.getResultMessage();
                // Result code "0" means the follow succeeded. Any other code leaves the state
                // alone and only shows the server's message.
                if ("0".equals(responseInfo.getResultCode())) {
                    flightInfo.setAttendState("1");
                    ArrayList<FlightNewsInfo> existing = FileStore.loadFlightNews(getApplicationContext());
                    // Keeps the stored list from growing. With 5 entries, the oldest is dropped,
                    // leaving 4, and adding the new one brings it back to 5.
                    if (existing.size() >= 5) {
                        ArrayList<FlightNewsInfo> trimmed = sortAndDropFirst(existing);
                        FileStore.saveFlightNews(DynamicDetailActivity.this, trimmed);
                    }
                    ArrayList<FlightNewsInfo> current = FileStore.loadFlightNews(getApplicationContext());
                    // The new entry goes first and the reloaded entries follow in their stored
                    // order.
                    ArrayList<FlightNewsInfo> updated = new ArrayList<FlightNewsInfo>();
                    FlightNewsInfo newEntry = new FlightNewsInfo();
                    newEntry.setFlightNo(flightInfo.getFlightNo());
                    newEntry.setFromCityCode(flightInfo.getFromCityCode());
                    newEntry.setToCityCode(flightInfo.getToCityCode());
                    newEntry.setFlightDate(flightInfo.getFlightDate());
                    System.currentTimeMillis();
                    // Stored as epoch milliseconds in text form, which FlightNewsTimeComparator
                    // parses back with Long.parseLong.
                    newEntry.setSaveTime(System.currentTimeMillis() + "");
                    updated.add(newEntry);
                    for (FlightNewsInfo existing2 : current) {
                        updated.add(existing2);
                    }
                    FileStore.saveFlightNews(DynamicDetailActivity.this, updated);
                    refreshAttendButton();
                }
            }
            // The result dialog is shown for all three cases: unfollow, successful follow and
            // rejected follow.
            showDialog(1);
        }

        @Override
        public void accept(String error) {
            if (isFinishing()) return;
            removeDialog(100);
            dialogMessage = error;
            // An error containing 用户设备 also sends the client id through submitDeviceInfo, and the
            // dialog still shows the error.
            if (dialogMessage.contains("用户设备")) {
                submitDeviceInfo(PrefUtil.getClientId(DynamicDetailActivity.this));
            }
            showDialog(1);
        }
    };

    /**
     * Only removes the loading dialog on failure. On success it expects the origin city first and
     * the destination second.
     */
    DataCallback weatherCallback = new DataCallback() {
        @Override
        public void accept(int code) {
            if (isFinishing()) return;
            removeDialog(100);
        }

        @Override
        public void accept(Object result) {
            if (isFinishing()) return;
            removeDialog(100);
            ArrayList<CityWhetherResult> weatherList = (ArrayList<CityWhetherResult>) result;
            int count = weatherList.size();
            CityWhetherResult firstCity = weatherList.get(0);
            // Icons change only when the list has at least two cities; the first icon resource
            // from each returned array is used.
            if (count > 1) {
                int[] fromIcons = WeatherIconUtils.getWeatherIcons(firstCity.getWeather(), true);
                fromWeatherView.setImageResource(fromIcons[0]);
                CityWhetherResult secondCity = weatherList.get(1);
                int[] toIcons = WeatherIconUtils.getWeatherIcons(secondCity.getWeather(), true);
                toWeatherView.setImageResource(toIcons[0]);
            }
        }

        @Override
        public void accept(String msg) {
            if (isFinishing()) return;
            removeDialog(100);
        }
    };

    /**
     * Discards every outcome, for requests whose reply is not needed, such as submitDeviceInfo.
     */
    DataCallback emptyCallback = new DataCallback() {
        @Override
        public void accept(int code) {
        }

        @Override
        public void accept(Object result) {
        }

        @Override
        public void accept(String msg) {
        }
    };

    /**
     * Raw Comparator that orders FlightNewsInfo by numeric save time, oldest first. Save times
     * that are not numbers make Long.parseLong throw.
     */
    public class FlightNewsTimeComparator implements Comparator {
        public int compareTimes(FlightNewsInfo first, FlightNewsInfo second) {
            // Comparing explicitly, rather than returning a subtraction cast to int, avoids
            // overflow on millisecond values.
            if (Long.parseLong(first.getSaveTime()) > Long.parseLong(second.getSaveTime())) {
                return 1;
            } else if (Long.parseLong(first.getSaveTime()) < Long.parseLong(second.getSaveTime())) {
                return -1;
            } else {
                return 0;
            }
        }

        @Override
        public int compare(Object a, Object b) {
            return compareTimes((FlightNewsInfo) a, (FlightNewsInfo) b);
        }
    }
}
