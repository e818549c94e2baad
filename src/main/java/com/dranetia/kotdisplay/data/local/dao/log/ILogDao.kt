/*
 * Contract for recording one log entry keyed by kotNo, with payload and error text.
 */
package com.dranetia.kotdisplay.data.local.dao.log

interface ILogDao {
    fun saveLog(kotNo: String, json: String, error: String)
}
