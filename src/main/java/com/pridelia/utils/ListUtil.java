package com.pridelia.utils;

import java.util.Collection;
import java.util.List;

public class ListUtil {

    /**
     * True for null or an empty collection.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * The first item, or null when the list is null or empty.
     */
    public static <T> T getFirstItem(List<T> list) {
        return isEmpty(list) ? null : list.get(0);
    }
}
