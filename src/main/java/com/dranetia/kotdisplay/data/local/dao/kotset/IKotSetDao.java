/*
 * Contract for KOT set rows keyed by invoice number and KOT set id. It covers existence and status
 * checks, inserting, updating status, completion and removal countdown, and listing active sets
 * (whole or paged) and past sets.
 */
package com.dranetia.kotdisplay.data.local.dao.kotset;

import com.dranetia.kotdisplay.domain.models.KotSet;

import java.util.ArrayList;

public interface IKotSetDao {
    boolean isKotSetIdExistInKotSetTable(KotSet kotSet);
    long addKotSet(KotSet kotSet);
    int getKotSetCount();
    int getKotSetStatus(String kotSetId);
    void updateKotSetStatus(KotSet kotSet, int  kotSetStatus);
    void updateKotRemovalCountDown(KotSet kotSet, int countDown);
    void updateKotSetCompletionStatus(KotSet kotSet, int status);
    public ArrayList<KotSet> getActiveKotSetList();
    public ArrayList<KotSet> getActiveKotSetListPaginated(int limit, int offset);
    public ArrayList<KotSet> getPastKotSetList();
    public boolean isKotSetCompletionStatusCompleted(KotSet kotSet);
}
