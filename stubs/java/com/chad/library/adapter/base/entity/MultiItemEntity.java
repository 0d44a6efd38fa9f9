// Stand-in for com.chad.library.adapter.base.entity.MultiItemEntity (BaseRecyclerViewAdapterHelper
// 2.9.x, not served here): an item that names its own view type for BaseMultiItemQuickAdapter.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
