/*
 * Maps short route keys to ARouter page paths.
 */
package com.pridelia.arouter;

public enum RouterEnum {
    page_goodsDetail("goodsDetail","/home/DetailPage");

    private String routerKey;
    private String routerPage;
    RouterEnum(String routerKey,String routerPage){
        this.routerKey = routerKey;
        this.routerPage = routerPage;
    }

    /**
     * Linear search over values(): "goodsDetail" gives "/home/DetailPage", while an unknown or
     * null key returns "" rather than null.
     */
    public static String getValueByKey(String key){
        RouterEnum[] routerEnums = RouterEnum.values();
        for (int i = 0; i < routerEnums.length; i++) {
            if (routerEnums[i].routerKey.equals(key)) {
                return routerEnums[i].routerPage;
            }
        }
        return "";
    }
}
