/*
 * Two-outcome callback: one method per result of a boolean check.
 */
package com.dranetia.kotdisplay.common.listeners;

public interface IOnCheckCallBack {
    void onCheckTrue();
    void onCheckFalse();

}
