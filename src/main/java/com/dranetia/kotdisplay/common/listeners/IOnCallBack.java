package com.dranetia.kotdisplay.common.listeners;

public interface IOnCallBack {
    /**
     * The meaning of configChangeCode is set by whoever calls this.
     */
    void onCallBack(int configChangeCode);
}
