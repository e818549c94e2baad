/*
 * Implements the KOT set contract by handing each call to a KOT set DAO in a single line, with no
 * caching, validation or threading added here. Results, empty lists and exceptions are whatever
 * the DAO gives back.
 */
package com.dranetia.kotdisplay.data.local.repositories.kotset;

import com.dranetia.kotdisplay.app.App;
import com.dranetia.kotdisplay.data.local.dao.kotset.IKotSetDao;
import com.dranetia.kotdisplay.domain.models.KotSet;

import java.util.ArrayList;

public class KotSetRepo implements IKotSetRepo {
    /**
     * Read from App.appModule when the repo is constructed, so the application module must be set
     * up before any KotSetRepo is created. The repo then keeps that one DAO instance for its whole
     * life.
     */
    IKotSetDao kotSetDao = App.appModule.getKotSetDao();

    @Override
    public boolean isKotSetIdExistInKotSetTable(KotSet kotSet) {
        return kotSetDao.isKotSetIdExistInKotSetTable(kotSet);
    }

    @Override
    public void addKotSet(KotSet kotSet) {
        kotSetDao.addKotSet(kotSet);
    }

    @Override
    public int getKotSetCount() {
        return kotSetDao.getKotSetCount();
    }

    @Override
    public int getKotSetStatus(String kotSetId) {
        return kotSetDao.getKotSetStatus(kotSetId);
    }

    @Override
    public void updateKotSetStatus(KotSet kotSet, int kotSetStatus) {
        kotSetDao.updateKotSetStatus(kotSet, kotSetStatus);
    }

    @Override
    public void updateKotSetCompletionStatus(KotSet kotSet, int kotSetCompletionStatus) {
        kotSetDao.updateKotSetCompletionStatus(kotSet, kotSetCompletionStatus);
    }

    @Override
    public ArrayList<KotSet> getActiveKotSetList() {
        return kotSetDao.getActiveKotSetList();
    }

    @Override
    public ArrayList<KotSet> getActiveKotSetListPaginated(final int offset, final int limit) {
        return kotSetDao.getActiveKotSetListPaginated(limit, offset);
    }

    @Override
    public ArrayList<KotSet> getPastKotSetList() {
        return kotSetDao.getPastKotSetList();
    }

    @Override
    public boolean isKotSetCompletionStatusCompleted(KotSet kotSet) {
        return kotSetDao.isKotSetCompletionStatusCompleted(kotSet);
    }

    @Override
    public void updateKotRemovalCountDown(KotSet kotSet, int pastKotSetRemovalCountDown) {
        kotSetDao.updateKotRemovalCountDown(kotSet, pastKotSetRemovalCountDown);
    }
}
