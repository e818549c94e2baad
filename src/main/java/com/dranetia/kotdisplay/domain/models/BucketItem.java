/*
 * Carries one order line: name, code, quantity and prices as text, plus order, table, ticket and
 * invoice references and several int flags. Every field is public, so callers may read or write it
 * directly or through the getters and setters, which touch the same fields.
 */
package com.dranetia.kotdisplay.domain.models;

public class BucketItem {

    public String name;
    public String price;
    public String qty;
    public String code;
    /**
     * description, user, ip, addons, table, masterKey and orderType start as empty strings, while
     * the other String fields such as name, price and qty start as null, so only the first group
     * is safe to use on a fresh instance without a null check.
     */
    public String description = "";
    public String totPrice;
    public String user = "";
    public int id;
    /**
     * cancel_order and kotType are set to 0 explicitly; the other int fields also start at 0 by
     * Java's defaults.
     */
    public int cancel_order = 0;
    /**
     * This is the only numeric total; price, qty and totPrice are text, and this class neither
     * parses them nor keeps them in step with this value.
     */
    public double totalRawVal;
    public String ip = "";
    public String addons = "";
    public String table = "";
    public String masterKey = "";
    public String orderType = "";
    public int newItem;
    public int cancelItem;
    public int isEditOrder;
    public String isUpdate;
    public String kotNumber;
    public String invoiceNo;
    public String comments;
    public String targetId;
    public int kotType = 0;
    public String orderId;
    public int listOrder;
    public int row_id;
    public String uniqueId;
    public String display_name;

    public String getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    /**
     * Leaves every field at its declared default; no constructor fills the item in, so callers set
     * fields one by one.
     */
    public BucketItem() {

    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getNewItem() {
        return newItem;
    }

    public void setNewItem(int newItem) {
        this.newItem = newItem;
    }

    public int getCancelItem() {
        return cancelItem;
    }

    public void setCancelItem(int cancelItem) {
        this.cancelItem = cancelItem;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments =comments;
    }

    public String getKotNumber() {
        return kotNumber;
    }

    public void setKotNumber(String kotNumber) {
        this.kotNumber = kotNumber;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getPrice() {
        return price;
    }

    public int getListOrder() {
        return listOrder;
    }

    public void setListOrder(int listOrder) {
        this.listOrder = listOrder;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public double getTotalRawVal() {
        return totalRawVal;
    }

    public void setTotalRawVal(double totalRawVal) {
        this.totalRawVal = totalRawVal;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public int getKotType() {
        return kotType;
    }

    public void setKotType(int kotType) {
        this.kotType = kotType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
