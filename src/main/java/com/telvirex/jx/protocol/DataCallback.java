package com.telvirex.jx.protocol;

/*******************************************************************************
 *  后台传递界面接口定义
 *  识别方式，通过参数类型来识别
 ********************************************************************************/
public interface DataCallback {
    void accept(int data);

    void accept(String data);

    /**
     * The overload is picked by the argument's compile-time type; an int or String still selects
     * the narrower method, and everything else reaches this one.
     */
    void accept(Object data);

}
