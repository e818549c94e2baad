/*
 * Keeps kot_set_table, one row per KOT set of an invoice, holding open, last-update and completion
 * timestamps, a status, a completion flag and a removal countdown. addKotSet inserts a row marked
 * not completed. The update methods then change the row matched by both KOT set id and invoice
 * number, and status or completion changes also stamp the last-update time in local device time.
 * Active lists take rows whose completion status is not 1 and past lists take rows equal to 1; all
 * of them go through getKotSetList, which maps each row with getKotSet. Reads log errors and
 * return defaults, while writes wrap failures in RuntimeException, which callers must handle.
 */
package com.dranetia.kotdisplay.data.local.dao.kotset;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.dranetia.kotdisplay.data.local.DbHelper;
import com.dranetia.kotdisplay.domain.models.KotSet;
import com.dranetia.kotdisplay.utils.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class KotSetDao implements IKotSetDao {

    final private DbHelper dbHelper;

    public static final String TAG = "KotSetDao";

    public KotSetDao(DbHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    @Override
    public boolean isKotSetIdExistInKotSetTable(KotSet kotSet) {
        SQLiteDatabase dbManager = dbHelper.getDatabase();
        // A missing or closed database is reported as "not present" instead of throwing.
        if (dbManager == null || !dbManager.isOpen()) return false; // Check for null/closed DB

        try (Cursor cursor = dbManager.rawQuery(
                "SELECT kot_set_id FROM kot_set_table WHERE invoice_no = ? AND kot_set_id = ?",
                new String[]{String.valueOf(kotSet.getKotSetInvoiceNo()), String.valueOf(kotSet.getKotSetId())})) {
            return cursor.moveToFirst();
        } catch (Exception e) {
            Log.e("DB_ERROR", "Error in isKotSetIdExistInActiveOrders", e);
        }
        return false;
    }
    
    @Override
    public long addKotSet(KotSet kotSet) {
        Log.d(TAG, "_addKotSet_ " + kotSet.getKotSetId() + " - " + kotSet.getKotSetInvoiceNo());
        try {
            SQLiteDatabase dbManager = dbHelper.getDatabase();
            ContentValues values = new ContentValues();
            // The pattern yields text that SQLite's datetime() can parse, which the ORDER BY
            // clauses of the list queries depend on. The one stamp fills both the opened and the
            // last-updated columns, so they are equal on insert.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String currentDateTime = dateFormat.format(new Date());
            values.put("invoice_no", kotSet.getKotSetInvoiceNo());
            values.put("kot_set_id", kotSet.getKotSetId());
            values.put("kot_set_opened_date_time", currentDateTime);
            values.put("kot_set_status", kotSet.getKotSetStatus());
            values.put("kot_set_last_updated_date_time", currentDateTime);
            values.put("kot_set_completion_status", Utility.ORDER_NOT_COMPLETED);
            // With CONFLICT_IGNORE, a row that breaks a unique constraint is skipped and -1 is
            // returned; otherwise the new row id is returned. kot_set_remove_count_down is not set
            // and takes the column's default.
            return dbManager.insertWithOnConflict("kot_set_table", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        } catch (Exception e) {
            // Unlike the read methods, a failure is rethrown so the caller sees it.
            throw new RuntimeException("Error in addKotSet", e);
        }
    }
    
    @Override
    public int getKotSetCount() {
        SQLiteDatabase dbManager = dbHelper.getDatabase();
        if (dbManager == null || !dbManager.isOpen()) return 0; // Check for null/closed DB

        // The same "not 1" rule as getActiveKotSetList, so the count matches that list's size. A
        // NULL completion status is also left out, because a comparison with NULL is never true.
        try (Cursor cursor = dbManager.rawQuery("SELECT * FROM kot_set_table WHERE kot_set_completion_status != 1", null)) {
            Log.i("__Test__", "Kot set count get from database: " + cursor.getCount());
            return cursor.getCount();
        } catch (Exception e) {
            Log.e("DB_ERROR", "Error in getKotSetCount", e);
        }
        return 0;
    }

    @Override
    public int getKotSetStatus(String kotSetId) {
        SQLiteDatabase dbManager = dbHelper.getDatabase();
        if (dbManager == null || !dbManager.isOpen()) return 0; // Check for null/closed DB

        // Only the KOT set id is matched, not the invoice. If several invoices share an id, the
        // first row SQLite returns decides, and 0 is returned both for "not found" and for a
        // stored 0.
        try (Cursor cursor = dbManager.rawQuery("SELECT kot_set_status FROM kot_set_table WHERE kot_set_id = ?", new String[]{String.valueOf(kotSetId)})) {
            if (cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndexOrThrow("kot_set_status"));
            }
        } catch (Exception e) {
            Log.e("DB_ERROR", "Error in getKotSetStatus", e);
        }
        return 0;
    }


    @Override
    public void updateKotSetStatus(KotSet kotSet, int kotSetStatus) {
        try {
            SQLiteDatabase dbManager = dbHelper.getDatabase();
            ContentValues values = new ContentValues();
            @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String currentDateTime = dateFormat.format(new Date());
            values.put("kot_set_status", kotSetStatus);
            values.put("kot_set_last_updated_date_time", currentDateTime);
            // sqlEscapeString wraps each value in single quotes and doubles any quote inside, so
            // a'b becomes 'a''b'. This keeps the concatenated WHERE clause a valid literal
            // comparison.
            dbManager.update("kot_set_table", values, "kot_set_id = " + DatabaseUtils.sqlEscapeString(kotSet.getKotSetId()) + " AND invoice_no = " + DatabaseUtils.sqlEscapeString(kotSet.getKotSetInvoiceNo()), null);
        } catch (Exception e) {
            throw new RuntimeException("Error in updateKotSet", e);
        }
    }

    @Override
    public void updateKotRemovalCountDown(KotSet kotSet, int countDown) {
        // This check runs before the try block, so the IllegalArgumentException reaches the caller
        // unwrapped.
        if (kotSet == null || kotSet.getKotSetId() == null || kotSet.getKotSetInvoiceNo() == null) {
            throw new IllegalArgumentException("KotSet, KotSetId, and InvoiceNo must not be null");
        }

        try {
            SQLiteDatabase dbManager = dbHelper.getDatabase();
            ContentValues values = new ContentValues();
            values.put("kot_set_remove_count_down", countDown);

            int rowsUpdated = dbManager.update(
                    "kot_set_table",
                    values,
                    "kot_set_id = ? AND invoice_no = ?",
                    new String[]{kotSet.getKotSetId(), kotSet.getKotSetInvoiceNo()}
            );

            // A row that does not exist is only logged as a warning; the caller gets no signal.
            if (rowsUpdated == 0) {
                Log.w(TAG, "No rows updated for KotSetId: " + kotSet.getKotSetId()
                        + ", InvoiceNo: " + kotSet.getKotSetInvoiceNo());
            }
        } catch (Exception e) {
            throw new RuntimeException("Error in updateKotRemovalCountDown", e);
        }
    }

    @Override
    public void updateKotSetCompletionStatus(KotSet kotSet, int kotSetCompletionStatus) {
        try {
            SQLiteDatabase dbManager = dbHelper.getDatabase();
            ContentValues values = new ContentValues();
            @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String currentDateTime = dateFormat.format(new Date());
            values.put("kot_set_last_updated_date_time", currentDateTime);
            values.put("kot_set_completion_status", kotSetCompletionStatus);
            // Completing stamps the completion time with the same moment as the last update. Any
            // other status writes an empty string, so a reopened set loses its stamp, and
            // datetime('') in getPastKotSetList yields NULL.
            if (kotSetCompletionStatus == Utility.ORDER_COMPLETED) {
                values.put("kot_set_completed_date_time", currentDateTime);
            } else {
                values.put("kot_set_completed_date_time", "");
            }
            dbManager.update("kot_set_table", values, "kot_set_id = " + DatabaseUtils.sqlEscapeString(kotSet.getKotSetId()) + " AND invoice_no = " + DatabaseUtils.sqlEscapeString(kotSet.getKotSetInvoiceNo()), null);
        } catch (Exception e) {
            throw new RuntimeException("Error in updateKotSetCompletionStatus", e);
        }
    }

    @Override
    public ArrayList<KotSet> getActiveKotSetList() {
        // Oldest opened first. A stored time that datetime() cannot parse becomes NULL, which
        // SQLite sorts ahead of every other value in ascending order.
        String query = "SELECT * FROM kot_set_table WHERE kot_set_completion_status != 1 ORDER BY datetime(kot_set_opened_date_time) ASC ";
        return getKotSetList(query);
    }

    @Override
    public ArrayList<KotSet> getActiveKotSetListPaginated(int limit, int offset) {
        String query = "SELECT * FROM kot_set_table" +
                " WHERE kot_set_completion_status != 1" +
                " ORDER BY datetime(kot_set_opened_date_time) ASC " +
                " LIMIT ? OFFSET ?";
        // Same filter and order as getActiveKotSetList, taken one page at a time. For example,
        // limit 10 and offset 20 return the 21st to 30th active sets by opening time.
        return getKotSetList(query, new String[]{String.valueOf(limit), String.valueOf(offset)});
    }

    @Override
    public ArrayList<KotSet> getPastKotSetList() {
        // The most recently completed set comes first.
        String query = "SELECT * FROM kot_set_table WHERE kot_set_completion_status = 1 ORDER BY datetime(kot_set_completed_date_time) DESC ";
        return getKotSetList(query);
    }

    @Override
    public boolean isKotSetCompletionStatusCompleted(KotSet kotSet) {
        SQLiteDatabase dbManager = dbHelper.getDatabase();
        try (Cursor cursor = dbManager.rawQuery("SELECT kot_set_completion_status FROM kot_set_table WHERE invoice_no = ? AND kot_set_id = ?", new String[]{String.valueOf(kotSet.getKotSetInvoiceNo()), String.valueOf(kotSet.getKotSetId())})) {
            // The first matching row decides. No match, or any query error caught below, also
            // yields false.
            if (cursor.moveToFirst())
                return cursor.getInt(cursor.getColumnIndexOrThrow("kot_set_completion_status")) == Utility.ORDER_COMPLETED;
        } catch (Exception e) {
            Log.e("DB_ERROR", "Error in isKotSetCompletionStatusCompleted", e);
        }
        return false; // Assume not completed if not found
    }


    /**
     * Query Database
     * */

    // Runs a query and maps every row to a KotSet
    public ArrayList<KotSet> getKotSetList(String query) {
        // Null params suits queries with no ? placeholders, such as the ones built by
        // getActiveKotSetList and getPastKotSetList.
        return getKotSetList(query, null);
    }

    /**
     * The number of params must match the placeholders in the query. An exception while reading
     * rows is logged, and the rows mapped so far are still returned.
     */
    public ArrayList<KotSet> getKotSetList(String query, String[] params) {
        ArrayList<KotSet> kotSets = new ArrayList<>();
        SQLiteDatabase dbManager = dbHelper.getDatabase();

        try (Cursor cursor = dbManager.rawQuery(query, params)) {
            // moveToFirst guards the do-while, so an empty result adds nothing and returns an
            // empty list.
            if (cursor.moveToFirst()) {
                do {
                    kotSets.add(getKotSet(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e("DB_ERROR", "Error in getKotSetList", e);
        }
        Log.i("__Test__", "Kot list get from database: " + kotSets.size());
        // The whole list is serialized to JSON for the log on every call, so this work grows with
        // the number of sets.
        Log.i("__Test__", "Kot list get from database: " + new Gson().toJson(kotSets));
        return kotSets;
    }

    /**
     * Maps only the row the cursor is on; the caller moves the cursor. Every column read here,
     * including id, must be in the query, which the callers meet with SELECT *. A missing column
     * makes getColumnIndexOrThrow throw, and getKotSetList catches that.
     */
    public KotSet getKotSet(Cursor cursor) {
        KotSet kotSet = new KotSet();
        kotSet.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
        kotSet.setKotSetInvoiceNo(cursor.getString(cursor.getColumnIndexOrThrow("invoice_no")));
        kotSet.setKotSetId(cursor.getString(cursor.getColumnIndexOrThrow("kot_set_id")));
        kotSet.setKotSetStatus(cursor.getInt(cursor.getColumnIndexOrThrow("kot_set_status")));
        kotSet.setKotSetOpenDateTime(cursor.getString(cursor.getColumnIndexOrThrow("kot_set_opened_date_time")));
        kotSet.setKotSetCompletionStatus(cursor.getInt(cursor.getColumnIndexOrThrow("kot_set_completion_status")));
        kotSet.setKotSetCompletionDateTime(cursor.getString(cursor.getColumnIndexOrThrow("kot_set_completed_date_time")));
        kotSet.setKotRemovalCountDown(cursor.getInt(cursor.getColumnIndexOrThrow("kot_set_remove_count_down")));
        return kotSet;
    }
}
