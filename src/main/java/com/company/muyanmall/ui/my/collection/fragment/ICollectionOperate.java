/*
 * Selection, checkbox visibility and deletion commands that both favorites list fragments
 * implement.
 */
package com.company.muyanmall.ui.my.collection.fragment;

public interface ICollectionOperate {


    void selectAll(boolean isSelect);

    void setVisibility(int display);

    void deletingData();
}
