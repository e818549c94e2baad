/*
 * Declares the storage contract for KOT sets, covering an existence check by set ID before
 * insertion, status and completion updates, a removal countdown for past sets, and queries for
 * active sets, whole or paged by offset and limit, and past sets.
 */
package com.dranetia.kotdisplay.data.local.repositories.kotset;

import com.dranetia.kotdisplay.domain.models.KotSet;

import java.util.ArrayList;

public interface IKotSetRepo {
    public boolean isKotSetIdExistInKotSetTable(KotSet kotSet);

    public void addKotSet(KotSet kotSet);

    public int getKotSetCount();

    public int getKotSetStatus(String kotSetId);

    public void updateKotSetStatus(KotSet kotSet, int kotSetStatus);

    public void updateKotSetCompletionStatus(KotSet kotSet, int kotSetCompletionStatus);

    public ArrayList<KotSet> getActiveKotSetList();

    public ArrayList<KotSet> getActiveKotSetListPaginated(final int offset, final int limit);

    public ArrayList<KotSet> getPastKotSetList();

    boolean isKotSetCompletionStatusCompleted(KotSet kotSet);

    void updateKotRemovalCountDown(KotSet kotSet, int pastKotSetRemovalCountDown);
}
