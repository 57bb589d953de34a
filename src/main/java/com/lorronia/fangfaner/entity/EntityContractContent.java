/*
 * Wraps one contract data record as a child row for a multi-type list adapter, which calls
 * getItemType to choose the row layout.
 */
package com.lorronia.fangfaner.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class EntityContractContent
        implements MultiItemEntity {

    GsonContractList.DataBean content;

    public EntityContractContent(GsonContractList.DataBean content) {
        this.content = content;
    }

    @Override
    public int getItemType() {
        // Must differ from the 101 of EntityContractTitle so the adapter can tell child rows from
        // title rows.
        return 103;
    }

    public GsonContractList.DataBean getContent() {
        return content;
    }

    public void setContent(GsonContractList.DataBean content) {
        this.content = content;
    }
}
