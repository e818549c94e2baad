/*
 * Reads and writes item_table, one row per invoice line, using the database that DbHelper returns
 * on each call. addItem writes an item whole. The two update methods later change its status or
 * completion column in place, keyed by invoice number and line id. getItemsList reads the items
 * back for one invoice and KOT set id. Every method catches its exceptions and only logs them, so
 * a failed write passes silently and a failed read yields false or an empty list.
 */
package com.dranetia.kotdisplay.data.local.dao.item;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dranetia.kotdisplay.data.local.DbHelper;
import com.dranetia.kotdisplay.domain.models.Item;

import java.util.ArrayList;

public class ItemDao implements IItemDao {

    final private DbHelper dbHelper;

    public static final String TAG = "ItemDao";

    public ItemDao(DbHelper dbHelper) {
        this.dbHelper = dbHelper;
    }


    @Override
    public void addItem(Item item) {
        SQLiteDatabase dbManager = dbHelper.getDatabase();
        // The single replace runs in a transaction. setTransactionSuccessful is reached only when
        // nothing threw, so endTransaction in finally commits on success and rolls back otherwise.
        // Without that finally call the database would be left inside an open transaction.
        dbManager.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("item_invoice_no", item.getItemInvoiceNumber());
            values.put("item_kot_set_id", item.getItemKotSetId());
            values.put("item_kot_no", item.getItemKotNumber());
            values.put("item_line_id", item.getItemLineId());
            values.put("item_status", item.getItemStatus());
            values.put("item_code", item.getItemCode());
            values.put("item_name", item.getItemName());
            values.put("item_qty", item.getItemQty());
            // Null notes and remarks are stored as empty strings, so rows written here read back
            // "" rather than null.
            values.put("item_kot_note", item.getItemKotNote() != null ? item.getItemKotNote() : "");
            values.put("item_remark", item.getItemRemark() != null ? item.getItemRemark() : "");
            // item_completion_status is not put here. If replace displaces an existing row for the
            // same line, the new row takes the column's default, and any completion status set
            // earlier is lost.
            dbManager.replace("item_table", null, values);
            dbManager.setTransactionSuccessful();
            Log.i("__Test__", "Item Added to DB for Invoice: " + item.getItemInvoiceNumber() + " LineId: " + item.getItemLineId());
        } catch (Exception err) {
            Log.e(TAG, "Error adding item ", err);
        } finally {
            dbManager.endTransaction();
        }
    }

    @Override
    public boolean isItemExistInItemTable(String itemInvoiceNo, String itemLineId) {
        SQLiteDatabase dbManager = dbHelper.getDatabase();
        try (Cursor cursor = dbManager.rawQuery("SELECT item_line_id FROM item_table WHERE item_invoice_no = ? AND item_line_id = ?", new String[]{itemInvoiceNo, itemLineId})) {
            // moveToFirst is true as soon as one row matches, so duplicates still count as
            // "exists". The cursor is closed by the try block before the value is returned.
            return cursor.moveToFirst();
        } catch (Exception err) {
            Log.e(TAG, "Error checking if item exists ", err);
        }
        return false;
    }

    @Override
    public ArrayList<Item> getItemsList(String invoiceNo, String kotSetId) {
        ArrayList<Item> itemList = new ArrayList<>();
        SQLiteDatabase dbManager = dbHelper.getDatabase();
        // String.valueOf on a null kotSetId gives the text "null", which then matches only rows
        // storing that text. A null invoiceNo fails to bind, and the catch turns that into an
        // empty list.
        try (Cursor cursor = dbManager.rawQuery("SELECT * FROM item_table WHERE item_invoice_no = ? AND item_kot_set_id = ?", new String[]{invoiceNo, String.valueOf(kotSetId)})) {
            while (cursor.moveToNext()) {
                Item item = new Item();
                item.setItemInvoiceNumber(cursor.getString(cursor.getColumnIndexOrThrow("item_invoice_no")));
                item.setItemKotSetId(cursor.getString(cursor.getColumnIndexOrThrow("item_kot_set_id")));
                item.setItemKotNumber(cursor.getString(cursor.getColumnIndexOrThrow("item_kot_no")));
                item.setItemLineId(cursor.getString(cursor.getColumnIndexOrThrow("item_line_id")));
                item.setItemStatus(cursor.getInt(cursor.getColumnIndexOrThrow("item_status")));
                item.setItemCode(cursor.getString(cursor.getColumnIndexOrThrow("item_code")));
                item.setItemName(cursor.getString(cursor.getColumnIndexOrThrow("item_name")));
                // Quantity is read as a double. If any listed column is absent,
                // getColumnIndexOrThrow throws on the first row and the method returns an empty
                // list.
                item.setItemQty(cursor.getDouble(cursor.getColumnIndexOrThrow("item_qty")));
                item.setItemKotNote(cursor.getString(cursor.getColumnIndexOrThrow("item_kot_note")));
                item.setItemRemark(cursor.getString(cursor.getColumnIndexOrThrow("item_remark")));
                // This column is filled only by updateItemCompletionStatus, since addItem never
                // writes it.
                item.setItemCompletionStatus(cursor.getInt(cursor.getColumnIndexOrThrow("item_completion_status")));
                itemList.add(item);
            }
        } catch (Exception err) {
            Log.e(TAG, "Error getting items ", err);
        }
        return itemList;
    }

    @Override
    public void updateItemStatus(String itemInvoiceNo, String itemLineId, int itemStatus) {
        try {
            SQLiteDatabase dbManager = dbHelper.getDatabase();
            ContentValues values = new ContentValues();
            values.put("item_status", itemStatus);
            // Every row matching both invoice and line is changed. No match changes nothing, yet
            // the info log is still written.
            dbManager.update("item_table", values, "item_invoice_no = ? AND item_line_id = ?", new String[]{itemInvoiceNo, itemLineId});
            Log.i("__Test__", "Item Status Updated on DB for Invoice: " + itemInvoiceNo + " LineId: " + itemLineId + " Status: " + itemStatus);
        } catch (Exception exception) {
            // Failures here are logged only at debug level, unlike the error level used by addItem
            // and the reads.
            Log.d(TAG, "update Item Status: " + exception);
        }
    }

    @Override
    public void updateItemCompletionStatus(String itemInvoiceNo, String itemLineId, int itemCompletionStatus) {
        try {
            SQLiteDatabase dbManager = dbHelper.getDatabase();
            ContentValues values = new ContentValues();
            values.put("item_completion_status", itemCompletionStatus);
            dbManager.update("item_table", values, "item_invoice_no = ? AND item_line_id = ?", new String[]{itemInvoiceNo, itemLineId});
        } catch (Exception exception) {
            // As in updateItemStatus, a line that does not exist is updated silently with no
            // effect.
            Log.d(TAG, "update Item Completed Status: " + exception);
        }
    }
}
