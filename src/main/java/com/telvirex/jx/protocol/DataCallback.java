package com.telvirex.jx.protocol;

/*******************************************************************************
 *  后台传递界面接口定义
 *  识别方式，通过参数类型来识别
 ********************************************************************************/
public interface DataCallback {
    default void accept(int data) {
        onNetworkError(data);
    }

    default void accept(String data) {
        onFailure(data);
    }

    /**
     * The overload is picked by the argument's compile-time type; an int or String still selects
     * the narrower method, and everything else reaches this one.
     */
    default void accept(Object data) {
        onSuccess(data);
    }

    /*
     * Some screens name the three results onNetworkError, onConnectError or onConnectFailed,
     * onFailure and onSuccess. Each accept passes its value on to those names, so a callback may
     * override either form.
     */
    default void onNetworkError(int data) {
        onConnectError(data);
    }

    default void onConnectError(int data) {
        onConnectFailed(data);
    }

    default void onConnectFailed(int data) {
    }

    default void onFailure(String data) {
    }

    default void onSuccess(Object data) {
    }

}
