/*
 * Stores and reads addon rows in the SQLite table addon_table, using the database that DbHelper
 * hands out on each call. Every method runs one statement and catches every exception, logging it
 * rather than passing it up. A failed write therefore leaves the table unchanged without telling
 * the caller, and a failed read returns an empty list. Addons are grouped by invoice number: reads
 * narrow to one invoice line, while the delete clears every line of the invoice at once.
 */
package com.dranetia.kotdisplay.data.local.dao.addon;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dranetia.kotdisplay.data.local.DbHelper;
import com.dranetia.kotdisplay.domain.models.Addon;

import java.util.ArrayList;

public class AddonDao implements IAddonDao {

    final private DbHelper dbHelper;

    public static final String TAG = "AddonDao";

    public AddonDao(DbHelper dbHelper) {
        this.dbHelper = dbHelper;
    }


    @Override
    public void addAddon(Addon addon) {
        SQLiteDatabase dbManager = dbHelper.getDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("addon_invoice_no", addon.getAddonInvoiceNo());
            values.put("addon_line_id", addon.getAddonLineId());
            values.put("addon_code", addon.getAddonCode());
            values.put("addon_name", addon.getAddonName());
            values.put("addon_qty", addon.getAddonQty());
            // replace inserts the row. If the row clashes with an existing one under a unique or
            // primary-key constraint of the table, the old row is removed first, so saving the
            // same addon twice does not fail.
            dbManager.replace("addon_table", null, values);
            Log.i("__Test__", "Addon saved in database with invoice no: " + addon.getAddonInvoiceNo() + " and line id: " + addon.getAddonLineId() + " and code: " + addon.getAddonCode());
        }catch (Exception err){
            Log.e(TAG, "Error adding addon ", err);
        }
    }

    @Override
    public void deleteAddons(String addonInvoiceNo) {
        SQLiteDatabase dbManager = dbHelper.getDatabase();
        try {
            // This removes the addons of every line of the invoice, not just one line. When no row
            // matches, nothing happens and no error is raised.
            dbManager.delete("addon_table", "addon_invoice_no = ?", new String[]{addonInvoiceNo});
            Log.i("__Test__", "Addons deleted from database with invoice no: " + addonInvoiceNo);
        }catch (Exception err){
            Log.e(TAG, "Error deleting addons ", err);
        }
    }

    @Override
    public ArrayList<Addon> getAddonsList(String addonInvoiceNo, String addonLineId) {
        ArrayList<Addon> addonList = new ArrayList<>();
        SQLiteDatabase dbManager = dbHelper.getDatabase();
        // Both values are bound as query arguments, and try-with-resources closes the cursor even
        // when mapping a row throws. A null argument makes the bind fail, which the catch turns
        // into an empty list.
        try (Cursor cursor = dbManager.rawQuery("SELECT * FROM addon_table WHERE addon_invoice_no = ? AND addon_line_id = ?", new String[]{addonInvoiceNo, addonLineId})) {
            while (cursor.moveToNext()) {
                Addon addon = new Addon();
                addon.setAddonInvoiceNo(cursor.getString(cursor.getColumnIndexOrThrow("addon_invoice_no")));
                addon.setAddonLineId(cursor.getString(cursor.getColumnIndexOrThrow("addon_line_id")));
                addon.setAddonCode(cursor.getString(cursor.getColumnIndexOrThrow("addon_code")));
                addon.setAddonName(cursor.getString(cursor.getColumnIndexOrThrow("addon_name")));
                // An absent column makes getColumnIndexOrThrow throw on the first row, so the
                // caller gets back an empty list.
                addon.setAddonQty(cursor.getInt(cursor.getColumnIndexOrThrow("addon_qty")));
                addonList.add(addon);
            }
        }catch (Exception err){
            Log.e(TAG, "Error getting addons list ", err);
        }
        return addonList;
    }
}
