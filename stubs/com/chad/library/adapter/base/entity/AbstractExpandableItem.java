// Stand-in for BaseRecyclerViewAdapterHelper's AbstractExpandableItem (not served): a group row of an expandable list.
package com.chad.library.adapter.base.entity;

/**
 * @param <T> the type of the group's sub-items
 */
public abstract class AbstractExpandableItem<T> {

    /** Depth of the row in the expand hierarchy, 0 for the top. */
    public abstract int getLevel();
}
