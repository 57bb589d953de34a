/*
 * Three independent callbacks: compare candidates and followed houses each arrive as a bean, while
 * adding a compare entry reports back with no data.
 */
package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.CompareBuildingAboutBean;
import com.lorronia.fangfaner.entity.ConcernBean;

/**
 * Followed houses and compare candidates.
 */
public interface ConcernCallback {
    void onCompareBuilding(CompareBuildingAboutBean bean);

    void onConcern(ConcernBean bean);

    /**
     * Takes no argument, so the listener gets only the signal.
     */
    void onCompareAdded();
}
