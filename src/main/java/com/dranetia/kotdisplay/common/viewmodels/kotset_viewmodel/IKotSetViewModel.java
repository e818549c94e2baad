package com.dranetia.kotdisplay.common.viewmodels.kotset_viewmodel;

import androidx.lifecycle.LiveData;

import com.dranetia.kotdisplay.common.listeners.IOnCallBack;
import com.dranetia.kotdisplay.common.listeners.IOnCheckCallBack;
import com.dranetia.kotdisplay.domain.models.KotSet;

import java.util.ArrayList;

/**
 * The fetch methods post their results to the LiveData getters, so they may run on any thread.
 */
public interface IKotSetViewModel {

    void isKotSetIdExistInKotSetTable(KotSet kotSet, IOnCheckCallBack callBack);

    /**
     * Calls back with 1 when the KOT set is completed, else 0.
     */
    void isKotSetCompletionStatusCompleted(KotSet kotSet, IOnCallBack callBack);

    void addKotSet(KotSet kotSet);

    void updateKotSetStatus(KotSet kotSet, int kotSetStatus);

    void updateKotSetCompletionStatus(KotSet kotSet, int kotSetCompletionStatus);

    void updateKotRemovalCountDown(KotSet kotSet, int countDown);

    void fetchActiveKotSetList();

    LiveData<ArrayList<KotSet>> getLiveActiveKotSetList();

    void fetchKotSetCount();

    LiveData<Integer> getKotSetCountLiveData();

    void fetchActiveKotSetListPaginated(int limit, int offset);

    LiveData<KotSetBatch> getLivePaginatedKotSetList();

    ArrayList<KotSet> getPastKotSetList();
}
