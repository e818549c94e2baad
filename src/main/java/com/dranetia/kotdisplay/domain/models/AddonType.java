/*
 * Pairs an Addon with two integer status values, an order item status and a completion value, so
 * the addon can be carried together with its state.
 */
package com.dranetia.kotdisplay.domain.models;

public class AddonType {
    private int orderItemStatus, isItemCompleted;
    private Addon addon;

    public AddonType(int orderItemStatus, int isItemCompleted, Addon addon) {
        this.orderItemStatus = orderItemStatus;
        this.isItemCompleted = isItemCompleted;
        this.addon = addon;
    }

    public AddonType() {
    }

    public int getOrderItemStatus() {
        return orderItemStatus;
    }

    public void setOrderItemStatus(int orderItemStatus) {
        this.orderItemStatus = orderItemStatus;
    }

    public int getIsItemCompleted() {
        return isItemCompleted;
    }

    public void setIsItemCompleted(int isItemCompleted) {
        this.isItemCompleted = isItemCompleted;
    }

    public Addon getAddon() {
        return addon;
    }

    public void setAddon(Addon addon) {
        this.addon = addon;
    }

    /**
     * The nested addon is rendered through Addon.toString, or as null when none was set, as
     * happens with the no-argument constructor.
     */
    @Override
    public String toString() {
        return "AddonType{" +
                "orderItemStatus=" + orderItemStatus +
                ", isItemCompleted=" + isItemCompleted +
                ", addon=" + addon +
                '}';
    }
}
