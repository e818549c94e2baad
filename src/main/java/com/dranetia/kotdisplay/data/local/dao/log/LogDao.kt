/*
 * Writes log rows into the LogTable SQLite table through the database DbHelper supplies, stamping
 * each row with the current local time; failures are logged rather than thrown.
 */
package com.dranetia.kotdisplay.data.local.dao.log

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.dranetia.kotdisplay.data.local.DbHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LogDao(
    private val dbHelper: DbHelper
) : ILogDao {

    companion object {
        private const val TAG = "LogDao"
        private const val TABLE_NAME = "LogTable"

        private const val COL_KOT_NO = "kot_no"
        private const val COL_JSON = "json"
        private const val COL_ERROR = "error"
        private const val COL_DATE_TIME = "date_time"
    }

    override fun saveLog(kotNo: String, json: String, error: String) {
        try {
            val db: SQLiteDatabase = dbHelper.getDatabase()

            // The pattern uses the device's default locale, so digits in the stored timestamp may
            // follow local conventions.
            val dateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(Date())

            val values = ContentValues().apply {
                put(COL_KOT_NO, kotNo)
                put(COL_JSON, json)
                put(COL_ERROR, error)
                put(COL_DATE_TIME, dateTime)
            }

            // insertOrThrow raises on a constraint failure or missing table; the catch below turns
            // that into an error log, so callers do not see it.
            val rowId = db.insertOrThrow(TABLE_NAME, null, values)
            Log.d(TAG, "Log saved: rowId=$rowId, kotNo=$kotNo")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to save log entry", e)
        }
    }
}
