/*
 * Loads the province and city list from the ChinaProvinceCity.json asset into two static lists
 * that line up by index: cityList.get(i) holds the cities of provinceList.get(i). initData must
 * run before either list is read. It parses again only when one of the lists is empty, and asset
 * or parse errors go to the caller.
 */
package com.pridelia.utils.widget;

import com.pridelia.MyApp;
import com.pridelia.model.GeoItem;
import com.alibaba.fastjson.JSON;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class GeoDataUtil {
    public static List<GeoItem> provinceList = new ArrayList<>();
    public static List<List<GeoItem>> cityList = new ArrayList<>();

    public static class Province {
        public String id;
        public String name;
        public City[] city;
    }
    public static class City {
        public String id;
        public String name;
        public String shortName;
        public String lng;
        public String lat;
        public String cities;
        public String pinyin;
        public String code;
    }

    public static void initData() throws Exception {
        // If either list is empty, both are cleared and rebuilt, so a half-filled pair never keeps
        // old entries next to new ones.
        if(GeoDataUtil.provinceList.isEmpty() || GeoDataUtil.cityList.isEmpty()) {
            GeoDataUtil.provinceList.clear();
            GeoDataUtil.cityList.clear();
            Province[] provinceArray;
            try (InputStream is = MyApp.getAppContext().getResources().getAssets().open("ChinaProvinceCity.json")) {
                provinceArray = JSON.parseObject(is, Province[].class);
            }
            for (Province province : provinceArray) {
                GeoDataUtil.provinceList.add(new GeoItem(province.name, province.id));
                List<GeoItem> cityListForThisProvince = new LinkedList<>();
                for(City city : province.city) {
                    cityListForThisProvince.add(new GeoItem(city.name, city.id));
                }
                if(cityListForThisProvince.isEmpty()) {
                    // A province with no cities gets GeoItem.DUMMY_ITEM, so its sublist is never
                    // empty and still lines up with its province.
                    cityListForThisProvince.add(GeoItem.DUMMY_ITEM);
                }
                GeoDataUtil.cityList.add(cityListForThisProvince);
            }
        }
    }
}
