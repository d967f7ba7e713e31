/*
 * Replaces the process-wide default uncaught-exception handler with a singleton that shows a
 * toast, logs the throwable, waits three seconds and kills the process. init must run with a
 * Context before any crash, because the toast uses that context. The previous default handler is
 * kept but only reached when the throwable is null.
 */
package com.telvirex.jx.utils;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    //系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler defaultHandler;
    //应用的Context对象
    private Context context;
    private static CrashHandler instance = new CrashHandler();

    private CrashHandler() {
    }

    /**
     * 获取CrashHandler实例 ,单例模式
     */
    public static CrashHandler getInstance() {

        return instance;

    }

    /**
     * 显示提示信息
     */
    private boolean showCrashToast(final Throwable ex) {

        if (ex == null) {
            return false;
        }

        // Toast needs a thread with a Looper, so a fresh thread prepares one and loops; the loop
        // blocks that thread until the process is killed.
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                Toast.makeText(context, "很抱歉，程序出现异常，即将退出。", Toast.LENGTH_LONG).show();
                Looper.loop();
            }
        }.start();

        return true;
    }

    /**
     * 初始化注册
     */
    public void init(Context context) {

        this.context = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);

    }

    /**
     * 当系统发生未被捕获异常的时候，由JVM来调用
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {

        // showCrashToast returns false only for a null throwable, so a real exception always takes
        // the else branch and never reaches the previous default handler.
        if (!showCrashToast(ex) && defaultHandler != null) {
            //如果用户没有处理异常，那么由系统默认异常处理类处理
            AppLog.logError("CrashHandler", "catch exception", ex);
            defaultHandler.uncaughtException(thread, ex);
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                AppLog.logError("CrashHandler", "error : ", e);
            }
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);

        } else {
            AppLog.logError("CrashHandler", "catch exception", ex);
            try {
                // The pause gives the toast thread time to show its message before the process is
                // killed.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                AppLog.logError("CrashHandler", "error : ", e);
            }
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }

    }

}
