/*
 * Runs the home screen: cached and fetched weather, a scrolling notice built from route
 * categories, five entry tiles that slide in, and app update prompts. onCreate registers the
 * update and network receivers, starts the update service, binds the views, requests notices and
 * then starts location. A location fix stores the city and starts the weather query. That query's
 * callback writes the "weather" preferences, which initViews reads back on the next start.
 * queryTask is shared by the notice and weather requests, and update broadcasts reach onUpdate or
 * onForcedUpdate, which show bundle dialogs 4355 or 4356.
 */
package com.telvirex.jx.ui;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.telvirex.jx.R;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.entity.CityWhetherResult;
import com.telvirex.jx.entity.FlightCateGoryResult;
import com.telvirex.jx.entity.StringListHolder;
import com.telvirex.jx.entity.BannerItem;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.BitmapUtils;
import com.telvirex.jx.utils.AppLog;
import com.telvirex.jx.utils.AppManager;
import com.telvirex.jx.widgets.CustomDialog;
import com.telvirex.jx.widgets.HorizontalScorllTextView;
import com.telvirex.jx.widgets.RecyclerImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@TargetApi(Build.VERSION_CODES.FROYO)
public class WelcomeMain extends MyActivity implements
        View.OnClickListener, UpdateBroadcastReceiver.UpdateListener {
    /**
     * Top-bar buttons: the left one calls toggleMenu and the right one opens the info screen.
     */
    private ImageView leftMenu;

    private ImageView rightMenu;

    private TextView tempText;

    private TextView weatherText;

    private HorizontalScorllTextView noticeView;

    private View flightLayout;

    private View checkinLayout;

    private View dynamicLayout;

    private View orderLayout;

    private View moreLayout;

    private RecyclerImageView backgroundImage;

    /**
     * Frame animation taken from the loading dialog's image background; started through post and
     * stopped when that dialog is cancelled.
     */
    private AnimationDrawable loadingAnimation;

    /**
     * Holds the animation most recently created by animateIn; each call overwrites it, and each
     * animation's end listener sets it back to null.
     */
    private Animation slideAnimation;

    /**
     * Static, so it is shared by every instance; set on the first back press and cleared by a
     * timer 2000 ms later.
     */
    private static Boolean exitPending = false;

    /**
     * Message text shown by dialog 1.
     */
    private String noticeText;

    private ApplicationData appData;

    /**
     * The "weather" preferences file, holding the keys temp, weather and loc_city.
     */
    private SharedPreferences prefs;

    private UpdateBroadcastReceiver updater;// app更新广播接收器

    private NetworkBroadcastReceiver networkReceiver;// 网络状态广播接收器

    /**
     * The single in-flight request reference, used for both notices and weather; dialog 0's cancel
     * listener cancels whatever it currently points to.
     */
    private ServiceRequestTask queryTask;

    private BannerItem request;

    /**
     * Created in onCreate, stopped by the listener after its first non-null callback, and stopped
     * again in onDestroy.
     */
    private LocationClient mLocClient;
    public MyLocationListenner myListener;

    /**
     * Last list delivered to noticeCallback; element 0 is skipped when the notice text is built.
     */
    private List<FlightCateGoryResult> flightCategories;// 航线分类

    /**
     * Handles the weather query result; only the Object form acts, and the other two forms do
     * nothing.
     */
    DataCallback weatherCallback = new DataCallback() {

        @Override
        public void accept(int count) {
            if (!WelcomeMain.this.isFinishing()) {
            }
        }

        @Override
        public void accept(Object obj) {
            if (!WelcomeMain.this.isFinishing()) {
                try {
                    // A null or differently typed result throws here and the empty catch swallows
                    // it, so the cached text on screen stays as it was.
                    ArrayList<CityWhetherResult> list = (ArrayList<CityWhetherResult>) obj;
                    if (list.size() > 0) {
                        // Only the first entry is used; it is saved before display so initViews
                        // can show it on the next start before any new fix arrives.
                        SharedPreferences.Editor ed = prefs.edit();
                        ed.putString("temp", list.get(0).getTemp());
                        ed.putString("weather", list.get(0).getWeather());
                        ed.commit();
                        String temp = list.get(0).getTemp();
                        tempText.setText("" + temp);
                        weatherText.setText("" + list.get(0).getWeather());
                    }
                } catch (Exception e) {
                }

            }
        }

        @Override
        public void accept(String text) {
            if (!WelcomeMain.this.isFinishing()) {

            }
        }
    };

    /**
     * Handles the banner request: the count and String forms clear the notice, and the Object form
     * builds it from the route category list.
     */
    DataCallback noticeCallback = new DataCallback() {

        @Override
        public void accept(int count) {
            if (!WelcomeMain.this.isFinishing()) {
                noticeView.setText("");
            }
        }

        @Override
        public void accept(Object obj) {
            flightCategories = (ArrayList<FlightCateGoryResult>) obj;
            if (flightCategories != null && flightCategories.size() > 1) {
                String tx = "";
                // Starts at index 1, so the first category never appears; for categories A, B and
                // C the text is "B" plus four tabs, then "C" plus four tabs. A null list or a list
                // of one gives empty text.
                for (int i = 1; i < flightCategories.size(); i++) {
                    tx += flightCategories.get(i).getName() + "\t\t\t\t";
                }
                noticeView.setText(tx);
            } else {
                noticeView.setText("");
            }
        }

        @Override
        public void accept(String text) {
            if (!WelcomeMain.this.isFinishing()) {
                noticeView.setText("");
            }
        }
    };

    /**
     * 设置动画
     * 
     * @param view
     *            视图
     * @param startOffset
     *            动画执行延时
     */
    private void animateIn(final View view, long startOffset) {
        // A fresh animation is loaded on each call, so every view keeps its own start offset;
        // fillAfter keeps each view at the final position.
        slideAnimation = AnimationUtils.loadAnimation(this,
                R.anim.welcome_main_right_in);
        slideAnimation.setFillAfter(true);
        slideAnimation.setStartOffset(startOffset);
        slideAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                // Visibility is set both at start and at end, so the view shows while sliding
                // whatever its layout visibility was.
                view.setVisibility(View.VISIBLE);
                // Whichever animation ends first nulls the shared field, even while later tiles
                // are still sliding.
                WelcomeMain.this.slideAnimation = null;
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }
        });
        view.startAnimation(slideAnimation);
    }

    /**
     * 再按一次退出系统
     */
    private void exitOnSecondBackPress() {
        // The first press only arms the flag and shows a toast; a press while the flag is still
        // armed exits.
        if (!exitPending) {
            exitPending = true;
            Toast.makeText(this, getString(R.string.system_out),
                    Toast.LENGTH_SHORT).show();
            // 设置2秒钟之内要再按一次才退出
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own thread about 2000 ms later; any press before then
                    // takes the exit branch.
                    exitPending = false;
                }
            }, 2000L);
        } else {
            // Finishes the activities AppManager tracks, then kills this process; System.exit is
            // only reached if the kill has not ended it.
            AppManager.getInstance().finishAllActivities();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    /**
     * 设置定位参数并开始定位
     */
    private void startLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setPoiExtraInfo(true);
        option.setAddrType("all");
        // A scan span of 3000 ms asks for repeated fixes, but the listener stops the client after
        // its first non-null callback, so each start yields in effect one fix.
        option.setScanSpan(3000);
        option.setPriority(1);
        option.setPoiNumber(10);
        option.disableCache(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
     * 启动更新服务
     */
    private void startUpdateService() {
        Intent intent = new Intent();
        intent.setAction("telvirex.jx.intent.action.UPDATE_SERVICE");
        // Setting the package limits the implicit action intent to a service inside this app.
        intent.setPackage(this.getPackageName());
        startService(intent);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // 初始化背景图
        backgroundImage = (RecyclerImageView) findViewById(R.id.bg_img);
        // The weak reference is read straight back; if the bitmap is null, or was collected in
        // between, the layout's default background is left.
        WeakReference<Bitmap> weak = new WeakReference<Bitmap>(
                BitmapUtils.readBitmap(this,
                        R.drawable.main_welcome_bg, 1));
        Bitmap bm = weak.get();
        if (bm != null) {
            backgroundImage.setImageBitmap(bm);
        }

        leftMenu = (ImageView) findViewById(R.id.left_menu);
        rightMenu = (ImageView) findViewById(R.id.right_menu);

        tempText = (TextView) findViewById(R.id.temp_str);
        weatherText = (TextView) findViewById(R.id.weather_str);
        noticeView = (HorizontalScorllTextView) findViewById(R.id.notice_info);

        // Any touch event, not only a click, opens the promotion screen; returning true consumes
        // it, so the view keeps receiving the rest of the gesture.
        noticeView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Intent i = new Intent(
                        "telvirex.jx.intent.action.PROMOTION_VIEW_ACTIVITY");
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                return true;
            }
        });

        flightLayout = findViewById(R.id.main_flight_layout);
        checkinLayout = findViewById(R.id.main_checkin_layout);
        dynamicLayout = findViewById(R.id.main_dynamic_layout);
        orderLayout = findViewById(R.id.main_order_layout);
        moreLayout = findViewById(R.id.main_more_layout);

        // Shows the values saved by the last weather callback; on a first run both keys are
        // missing and the fields get "".
        String oldTemp = prefs.getString("temp", "");
        String oldWea = prefs.getString("weather", "");
        tempText.setText(oldTemp);
        weatherText.setText(oldWea);
    }

    /**
     * 绑定监听器
     */
    private void bindClickListeners() {
        leftMenu.setOnClickListener(this);
        rightMenu.setOnClickListener(this);
        flightLayout.setOnClickListener(this);
        orderLayout.setOnClickListener(this);
        dynamicLayout.setOnClickListener(this);
        checkinLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
    }

    /**
     * Sends the located city as a one-item list to the service, and weatherCallback receives the
     * result.
     */
    private void queryCityWeather() {
        StringListHolder req = new StringListHolder();
        req.setText("");
        ArrayList<String> strings = new ArrayList<String>();
        strings.add(appData.getLocCity());
        req.setItems(strings);
        req.setSortOrder(0x38);
        // The array packs context, request body, callback and an integer selector in that order;
        // requestNotices uses the same layout with 32.
        this.queryTask = new ServiceRequestTask();
        // queryTask is replaced without being cancelled, so an earlier notice request keeps
        // running but can no longer be reached through the field.
        this.queryTask.execute(new Object[] { this, req, weatherCallback,
                25 });
    }

    /**
     * 注册接收跟新的广播
     */
    private void registerReceivers() {
        // 注册接收广播
        this.updater = new UpdateBroadcastReceiver(this);
        IntentFilter appUpdateFilter = new IntentFilter();
        appUpdateFilter.addAction("telvirex.jx.intent.action.UPDATE_SOFTWARE");// 更新app
        appUpdateFilter
                .addAction("telvirex.jx.intent.action.UPDATE_SOFTWARE_STRONGLY");// 更新app
        // Registered with BROADCAST_PERMISSION, so only senders holding that permission can
        // trigger the update prompts.
        this.registerReceiver(updater, appUpdateFilter, ApplicationData.BROADCAST_PERMISSION, null);
        // 网络状态广播接收器
        networkReceiver = new NetworkBroadcastReceiver();
        IntentFilter networkStatusFilter = new IntentFilter();
        networkStatusFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Registered without a permission; onDestroy unregisters both receivers.
        this.registerReceiver(networkReceiver, networkStatusFilter);
    }

    @Override
    public void onUpdate(String url, String des) {
        // The URL and description travel in the Bundle, which showDialog passes to
        // onCreateDialog(int, Bundle) as case 4355.
        Bundle bundle = new Bundle();
        bundle.putString("updateUrl", url);
        bundle.putString("updateDes", des);
        this.showDialog(4355, bundle);
    }

    // 广告条
    public void requestNotices() {
        // Cancels whatever request is running, whether notice or weather, before the field is
        // reused.
        if (this.queryTask != null) {
            this.queryTask.cancel(true);
        }
        request = new BannerItem();
        // getMemberInfo() must be non-null here. Member id and session id are sent with the banner
        // request.
        request.setTitle(appData.getMemberInfo().getMemberId());
        request.setSubtitle(appData.getMemberInfo().getSessionId());
        request.setUrl("7498");
        request.setImageUrl("3");
        this.queryTask = new ServiceRequestTask();
        this.queryTask.execute(new Object[] { this, request, noticeCallback,
                32 });
    }

    @Override
    public void onForcedUpdate(String url, String des) {
        Bundle bundle = new Bundle();
        bundle.putString("updateUrl", url);
        bundle.putString("updateDes", des);
        this.showDialog(4356, bundle);
    }

    @Override
    public void onClick(View v) {
        // The base class's onClick runs first; this method then compares v by identity against the
        // fields set in initViews.
        super.onClick(v);
        if (v == flightLayout) {
            Intent i = new Intent("telvirex.jx.intent.action.QUERY_FLIGHT_ACTIVITY");
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        } else if (v == orderLayout) {
            // 没有绑定常旅客会话
            if (appData.getMemberInfo().getSessionId().equals("")) {
                Intent i = new Intent(
                        "telvirex.jx.intent.action.OUTSIDER_ORDER_QUERY_ACTIVITY");
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            } else {
                Intent i = new Intent(
                        "telvirex.jx.intent.action.ORDER_QUERY_ACTIVITY");
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }

        } else if (v == dynamicLayout) {
            Intent i = new Intent(
                    "telvirex.jx.intent.action.QUERY_FLIGHT_DYNAMIC_ACTIVITY");
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        } else if (v == checkinLayout) {
            // 选座值机入口
            Intent i = new Intent("telvirex.jx.intent.action.QUERY_SEAT_TICKET");
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        } else if (v == moreLayout) {
            // Explicit intent with no CLEAR_TOP flag, unlike the other entries.
            startActivity(new Intent(this, MoreActivity.class));
        } else if (v == leftMenu) {
            toggleMenu();
        } else if (v == rightMenu) {
            Intent i = new Intent("telvirex.jx.intent.action.INFO_VIEW_ACTIVITY");
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: appData and prefs must be set before initViews reads the cached weather
        // and before requestNotices reads member info.
        setContentView(R.layout.welcome_main);
        // 获取全局应用对象
        appData = (ApplicationData) getApplicationContext();

        prefs = getSharedPreferences("weather", MODE_PRIVATE);
        // 注册接收广播
        registerReceivers();
        startUpdateService();
        initViews();
        bindClickListeners();
        requestNotices();

        // 百度定位
        mLocClient = new LocationClient(this);
        myListener = new MyLocationListenner();
        // The listener is registered before startLocation so the first fix is delivered to it.
        mLocClient.registerLocationListener(myListener);

        startLocation();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Id 0 builds the loading dialog and id 1 builds the notice dialog; every other id goes to
        // the base class.
        Dialog dialog = null;
        switch (id) {
        case 0:
            View loadingView = LayoutInflater.from(this).inflate(
                    R.layout.loding_wait, null);
            ImageView animImg = (ImageView) loadingView
                    .findViewById(R.id.animImg);
            loadingAnimation = (AnimationDrawable) animImg.getBackground();
            // Posting defers start until the view is attached, because an AnimationDrawable
            // started before then may not run.
            animImg.post(new Runnable() {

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
                public void onCancel(DialogInterface dialog) {
                    // Only acts if the request is not already cancelled; removeDialog drops the
                    // cached dialog so the next showDialog(0) builds it again.
                    if (!queryTask.isCancelled()) {
                        queryTask.cancel(true);
                        loadingAnimation.stop();
                        removeDialog(0);
                    }
                }
            });

            break;
        case 1:
            dialog = new CustomDialog.Builder(this)
                    .setTitle(R.string.software_notice)
                    .setMessage(noticeText)
                    .setPositiveButton(R.string.software_enter,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    removeDialog(1);
                                    // Confirming the notice closes the dialog and finishes this
                                    // screen.
                                    finish();
                                }
                            }).create();
            break;
        default:
            dialog = super.onCreateDialog(id);
        }
        return dialog;
    }

    // 升级对话框
    @Override
    protected Dialog onCreateDialog(int id, final Bundle bundle) {
        // A null bundle skips both update cases and falls through to the base class.
        if (bundle != null) {
            final String updateUrl = bundle.getString("updateUrl");
            String updateDes = bundle.getString("updateDes");
            switch (id) {
            case 4355:
                return new CustomDialog.Builder(this)
                        .setTitle(R.string.update_notice)
                        .setMessage(updateDes)
                        .setPositiveButton(R.string.software_update,
                                new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                            int which) {
                                        // Confirming the optional update only stores updateUrl in
                                        // appData through setFlightNo and closes the dialog.
                                        appData.setFlightNo(updateUrl);
                                        removeDialog(4355);
                                    }
                                })
                        .setNegativeButton(R.string.software_cancel,
                                new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                            int which) {
                                        removeDialog(4355);
                                    }
                                }).create();

            // The forced update has only a positive button, which opens updateUrl in a viewer and
            // finishes the screen.
            case 4356:
                return new CustomDialog.Builder(this)
                        .setTitle(R.string.update_notice)
                        .setMessage(updateDes)
                        .setPositiveButton(R.string.software_update,
                                new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                            int which) {
                                        Intent uriIntent = new Intent(
                                                Intent.ACTION_VIEW, Uri
                                                        .parse(updateUrl));
                                        startActivity(uriIntent);
                                        finish();
                                        removeDialog(4356);
                                    }
                                }).create();
            }
        }
        return super.onCreateDialog(id, bundle);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the two receivers registered in registerReceivers.
        if (this.updater != null) {// 注销广播
            this.unregisterReceiver(updater);
        }
        if (networkReceiver != null) {// 注销网络状态变化广播
            this.unregisterReceiver(networkReceiver);
        }
        if (slideAnimation != null) {// 动画
            slideAnimation = null;
        }
        // Unregisters the listener and stops the client in case no fix ever arrived to stop it.
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(myListener);
            mLocClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Every key returns false and super.onKeyDown is never called, so no key gets the base
        // activity's handling here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitOnSecondBackPress();
            return false;
        }
        return false;
    }

    @Override
    protected void onResume() {
        // The animation flag is cleared after one run, so the slide-in plays only while appData
        // says to show it. Start offsets are 600 ms apart.
        if (appData.isShowAnimation()) {
            animateIn(flightLayout, 100L);
            animateIn(checkinLayout, 700L);
            animateIn(dynamicLayout, 1300L);
            animateIn(orderLayout, 1900L);
            animateIn(moreLayout, 2500L);
            appData.setShowAnimation(false);
        }
        super.onResume();
    }

    // 百度定位
    private class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null location returns before mLocClient.stop, so the client keeps scanning and the
            // next callback is handled.
            if (location == null)
                return;
            // Type 61 is accepted but does nothing; only type 161 stores coordinates and city, and
            // the client is stopped either way.
            if (location.getLocType() == 61) {

            } else if (location.getLocType() == 161) {
                String LocResult = location.getCity();
                AppLog.logDebug("Location", "LocResult = " + LocResult);
                Double latitude = location.getLatitude();
                Double loa = location.getLongitude();
                appData.setLatitude(latitude);
                appData.setLongitude(loa);
                if (LocResult != null) {
                    // Removes every "市" from the city name, so "南京市" is stored as "南京", the form
                    // later sent in the weather request.
                    appData.setLocCity(LocResult.replace("市", ""));
                    Log.e("dev", "定位结果：" + appData.getLocCity());
                    SharedPreferences.Editor ed = prefs.edit();
                    ed.putString("loc_city", appData.getLocCity());
                    ed.commit();
                    // Each accepted fix with a city starts a weather query for that city.
                    queryCityWeather();
                }
            }
            mLocClient.stop();
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }
}
