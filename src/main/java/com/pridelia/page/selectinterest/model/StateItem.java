package com.pridelia.page.selectinterest.model;

/**
 * One entry of StatePage's list of current selections.
 * type: 0 clear everything (CLEAN), 1 one interest (id) of the industry parentId, 2 the whole
 * industry parentId (its "all" item). title: the interest's title, or the industry's for type 2.
 */
public class StateItem {
    /**
     * The clear-everything entry that heads the list.
     */
    public static final StateItem CLEAN = new StateItem(null, null, null, 0);

    private String id;
    private String parentId;
    private String title;
    private int type;

    public StateItem(String id, String parentId, String title, int type) {
        this.id = id;
        this.parentId = parentId;
        this.title = title;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
