/*
 * Holds one industry's list of interest items along with its own title, id, selection and count
 * fields, plus helpers that read or reset the selection flags of those interests. A stats flag
 * marks the special entry used for STATE, and the pager adapter turns such an entry into a
 * different kind of page.
 */
package com.pridelia.page.selectinterest.model;

import java.util.LinkedList;
import java.util.List;

public class IndustryItem {
    /**
     * Shared instance whose stats and selected flags are both true, because the boolean
     * constructor copies stats into selected.
     */
    public static final IndustryItem STATE = new IndustryItem(true);
    List<InterestItem> interestItemList = new LinkedList<>();
    boolean stats = false;
    /**
     * Only stored and read through its accessors; nothing here recomputes it from the interest
     * list.
     */
    int selectNum = 0;
    String title;
    String id;


    boolean selected;


    public IndustryItem() {

    }

    public IndustryItem(boolean stats) {
        this.stats = stats;
        selected = stats;
    }


    public List<InterestItem> getInterestItemList() {
        return interestItemList;
    }

    public void setInterestItemList(List<InterestItem> interestItemList) {
        this.interestItemList = interestItemList;
    }

    public void clearAllInterestSelectedState() {
        if (interestItemList != null) {
            for (InterestItem i : interestItemList) {
                i.setSelected(false);
            }
        }
    }


    /**
     * Returns a new list on every call, empty when the interest list is null or empty, so callers
     * can change it without touching this item.
     */
    public List<InterestItem> getSelectedInterestItemList() {
        List<InterestItem> selectedList = new LinkedList<>();

        if (interestItemList == null || interestItemList.isEmpty()) {
            return selectedList;
        }
        for (InterestItem i : interestItemList) {
            if (i.isSelected()) {
                selectedList.add(i);
            }
        }
        return selectedList;
    }


    public void clearInterestSelectedStateById(String id) {
        if (interestItemList != null) {
            for (InterestItem i : interestItemList) {
                // Every item with a matching id is cleared, not just the first, and an interest
                // whose id is null throws here.
                if (i.getId().equals(id)) {
                    i.setSelected(false);
                }
            }
        }
    }

    /**
     * A null or empty interest list counts as not all selected, so this returns true only for a
     * non-empty list in which every item is selected.
     */
    public boolean isSelectedAll() {
        if (interestItemList != null && !interestItemList.isEmpty()) {
            for (InterestItem i : interestItemList) {
                if (!i.isSelected()) {
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    public boolean isStats() {
        return stats;
    }

    public void setStats(boolean stats) {
        this.stats = stats;
    }


    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
