package com.pridelia.page.selectregion.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the indexed region list.
 * type: 1 an index header (only index is set), 2 a city (on the foreign tab, a country).
 * name: the city name; fullName: "province city"; index: the letter the city is listed under;
 * pinyin: the city name in pinyin, used for sorting; id: the city id. A country row has the
 * country name as name and fullName, and an empty pinyin and id.
 * The type is also the row's view type in SelectRegionAdapter.
 */
public class RegionItem implements MultiItemEntity {
    private String name;
    private String fullName;
    private String index;
    private int type;
    private String pinyin;
    private String id;

    public RegionItem() {
    }

    public RegionItem(String name, String fullName, String index, int type, String pinyin, String id) {
        this.name = name;
        this.fullName = fullName;
        this.index = index;
        this.type = type;
        this.pinyin = pinyin;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
