package com.dranetia.kotdisplay.common.viewmodels.kotset_viewmodel;

import com.dranetia.kotdisplay.domain.models.KotSet;

import java.util.ArrayList;

/**
 * One page of active KOT sets with the offset it was asked for.
 */
public class KotSetBatch {
    private final int offset;
    private final ArrayList<KotSet> kotSetList;

    public KotSetBatch(int offset, ArrayList<KotSet> kotSetList) {
        this.offset = offset;
        this.kotSetList = kotSetList;
    }

    public int getOffset() {
        return offset;
    }

    public ArrayList<KotSet> getKotSetList() {
        return kotSetList;
    }
}
