package com.dranetia.kotdisplay.common.listeners;

public interface IOnCallBack {
    /**
     * The meaning of result is set by whoever calls this.
     */
    void onCallBack(int result);
}
