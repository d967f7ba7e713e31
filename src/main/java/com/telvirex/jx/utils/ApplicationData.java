/*
 * Holds process-wide session state: static device handles that PrefUtil reads, the server address,
 * and instance fields for login, trip search and member data. Several getters fall back to
 * persisted values when the in-memory field is unset: getToken and getAppType read PrefUtil
 * preferences, and getMemberInfo reads FileStore. onCreate installs the crash handler and starts
 * the push SDK when the process starts.
 */
package com.telvirex.jx.utils;

import android.app.Application;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.telvirex.jx.entity.MemberInfo;

import java.util.Calendar;

/**
 * applcation 数据
 *
 */
public class ApplicationData extends Application {

    /**
     * Must be set before PrefUtil.getImei() or PrefUtil.getUuid() run, since both call methods on
     * it without a null check.
     */
    private static TelephonyManager telephonyManager = null;
    /**
     * Read by PrefUtil.getDeviceId() and hashed into PrefUtil.getUuid(), which throws while it is
     * still null.
     */
    private static String deviceSeed;
    /** The back end's scheme, host and port: the setting telvirex.server (a system property), else the given address. */
    public static final String serverHost = System.getProperty("telvirex.server", "http://203.0.113.10:8080");
    /**
     * Public and not final, so it can be reassigned at run time; getServerUrl returns it whenever
     * no custom address is set.
     */
    public static String serverUrl = serverHost + "/airticket_jx3.0/mainsrv";
    /** The permission (signature level, in the manifest) that a sender needs to reach the receivers of the app's own broadcasts. */
    public static final String BROADCAST_PERMISSION = "com.telvirex.jx.permission.BROADCAST";

    private boolean loggedIn = false;

    private String userId;

    private boolean enabled = true;
    private int retryCount = 0;
    private String travelDate;
    private String departCity;
    private String arriveCity;
    private String today;
    private Double latitude;
    private Double longitude;
    private int state;
    private String flightNo;
    private boolean initialized = true;
    private boolean pendingSync = false;
    private String customServerUrl; // 用户自定义的服务器地址
    private String appType;
    private MemberInfo memberInfo;
    private String token;
    private String locCity;
    private boolean showAnimation = true;
    private String version;
    private String hotPhone;

    public static void setTelephonyManager(TelephonyManager telephonyManager) {
        ApplicationData.telephonyManager = telephonyManager;
    }

    public static TelephonyManager getTelephonyManager() {
        return telephonyManager;
    }

    public static String getDeviceSeed() {
        return deviceSeed;
    }

    public static void setDeviceSeed(String deviceSeed) {
        ApplicationData.deviceSeed = deviceSeed;
    }

    // not getUserId(): Context has a hidden int getUserId() that this would override
    public String getMemberUserId() {
        return userId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setMemberInfo(MemberInfo memberInfo) {
        this.memberInfo = memberInfo;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public String getTravelDate() {
        // Never returns null: an unset date comes back as an empty string.
        return travelDate == null ? "" : travelDate;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }

    // 获取当前日期
    public String getToday() {
        // Rebuilt on every call, so the field only keeps the last result; Calendar.MONTH counts
        // from 0, hence the +1, so a month index of 2 becomes "03".
        Calendar now = Calendar.getInstance();
        today = now.get(Calendar.YEAR) + "-"
                + DateUtil.padTwoDigits(now.get(Calendar.MONTH) + 1) + "-"
                + DateUtil.padTwoDigits(now.get(Calendar.DAY_OF_MONTH));
        return today;
    }

    public void setCustomServerUrl(String serverUrl) {
        this.customServerUrl = serverUrl;
    }

    public String getServerUrl() {
        // An empty custom address counts as unset, the same as null.
        if (customServerUrl == null || customServerUrl.equals("")) {
            return serverUrl;
        } else {
            return customServerUrl;
        }
    }

    public void setDepartCity(String departCity) {
        this.departCity = departCity;
    }

    public String getDepartCity() {
        return departCity;
    }

    public void setArriveCity(String arriveCity) {
        this.arriveCity = arriveCity;
    }

    public String getServiceHotline() {
        return "000-0000000";
    }

    public void setToken(String token) {
        this.token = token;
    }

    public MemberInfo getMemberInfo() {
        // The loaded value is not stored in the field, so while memberInfo is null every call
        // reads FileStore again.
        return memberInfo == null ? FileStore.loadMemberInfo(this) : memberInfo;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getToken() {
        // Only null triggers the fallback; an empty token set here is returned as is, and the
        // stored value is itself empty when none was saved.
        return token == null ? PrefUtil.getTokenId(this) : token;
    }

    public String getAppType() {
        // Unlike getToken, an empty string here also falls back to the stored app type.
        if (TextUtils.isEmpty(appType)) {
            return PrefUtil.getAppType(this);
        } else {
            return appType;
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getLocCity() {
        return locCity;
    }

    public void setLocCity(String locCity) {
        this.locCity = locCity;
    }

    public boolean isShowAnimation() {
        return showAnimation;
    }

    public void setShowAnimation(boolean showAnimation) {
        this.showAnimation = showAnimation;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getHotPhone() {
        return hotPhone;
    }

    public void setHotPhone(String hotPhone) {
        this.hotPhone = hotPhone;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, so the crash handler is in place before
        // push setup and the rest of the app start.
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(getApplicationContext());
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

}
