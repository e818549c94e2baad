/*
 * Exposes the KOT set repository to the UI layer. Writes and checks go straight to the repository
 * on the calling thread, and check results reach a callback. The three fetch methods read from the
 * repository and post the result into a LiveData that the matching getter returns. A getter's
 * LiveData holds no value until its fetch has run once.
 */
package com.dranetia.kotdisplay.common.viewmodels.kotset_viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dranetia.kotdisplay.common.listeners.IOnCallBack;
import com.dranetia.kotdisplay.common.listeners.IOnCheckCallBack;
import com.dranetia.kotdisplay.data.local.repositories.kotset.IKotSetRepo;
import com.dranetia.kotdisplay.domain.models.KotSet;
import com.dranetia.kotdisplay.utils.Utility;

import java.util.ArrayList;

public class KotSetViewModel extends ViewModel implements IKotSetViewModel {

    private final IKotSetRepo kotSetRepo;
    /**
     * Holds the last list posted by fetchActiveKotSetList, and a null value before the first
     * fetch.
     */
    private final MutableLiveData<ArrayList<KotSet>> liveActiveKotSetList = new MutableLiveData<>();
    private final MutableLiveData<Integer> kotSetCountLiveData = new MutableLiveData<>();
    private final MutableLiveData<KotSetBatch> livePaginatedKotSetList = new MutableLiveData<>();

    public KotSetViewModel(IKotSetRepo kotSetRepo) {
        this.kotSetRepo = kotSetRepo;
    }

    @Override
    public void isKotSetIdExistInKotSetTable(KotSet kotSet, IOnCheckCallBack callBack) {
        // Exactly one of the two callbacks fires, synchronously, before this method returns.
        if (kotSetRepo.isKotSetIdExistInKotSetTable(kotSet)) {
            callBack.onCheckTrue();
        } else {
            callBack.onCheckFalse();
        }
    }

    @Override
    public void isKotSetCompletionStatusCompleted(KotSet kotSet, IOnCallBack callBack) {
        // The repository's boolean becomes Utility.ORDER_COMPLETED or Utility.ORDER_NOT_COMPLETED
        // before it reaches the callback.
        callBack.onCallBack(kotSetRepo.isKotSetCompletionStatusCompleted(kotSet) ? Utility.ORDER_COMPLETED : Utility.ORDER_NOT_COMPLETED);
    }

    @Override
    public void addKotSet(KotSet kotSet) {
        kotSetRepo.addKotSet(kotSet);
    }

    @Override
    public void updateKotSetStatus(KotSet kotSet, int kotSetStatus) {
        kotSetRepo.updateKotSetStatus(kotSet, kotSetStatus);
    }

    @Override
    public void updateKotSetCompletionStatus(KotSet kotSet, int kotSetCompletionStatus) {
        kotSetRepo.updateKotSetCompletionStatus(kotSet, kotSetCompletionStatus);
    }

    @Override
    public void updateKotRemovalCountDown(KotSet kotSet, int countDown) {
        kotSetRepo.updateKotRemovalCountDown(kotSet, countDown);
    }

    @Override
    public void fetchActiveKotSetList() {
        // Because postValue is used, this may run off the main thread. Observers get the list
        // later on the main thread, and if several fetches post before then, only the last list is
        // delivered.
        liveActiveKotSetList.postValue(kotSetRepo.getActiveKotSetList());
    }

    @Override
    public LiveData<ArrayList<KotSet>> getLiveActiveKotSetList() {
        return liveActiveKotSetList;
    }

    @Override
    public void fetchKotSetCount() {
        kotSetCountLiveData.postValue(kotSetRepo.getKotSetCount());
    }

    @Override
    public LiveData<Integer> getKotSetCountLiveData() {
        return kotSetCountLiveData;
    }

    @Override
    public void fetchActiveKotSetListPaginated(int limit, int offset) {
        // The repository receives offset before limit, the reverse of this method's parameters, so
        // limit 20 and offset 40 become the call (40, 20). The offset travels in the KotSetBatch
        // with the rows, so an observer can tell which page arrived.
        livePaginatedKotSetList.postValue(new KotSetBatch(offset, kotSetRepo.getActiveKotSetListPaginated(offset, limit)));
    }

    @Override
    public LiveData<KotSetBatch> getLivePaginatedKotSetList() {
        return livePaginatedKotSetList;
    }

    @Override
    public ArrayList<KotSet> getPastKotSetList() {
        // Unlike the fetch methods, this returns the list directly, so the repository read runs on
        // the caller's thread.
        return kotSetRepo.getPastKotSetList();
    }
}
