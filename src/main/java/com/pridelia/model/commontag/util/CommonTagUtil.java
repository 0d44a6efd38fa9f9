/*
 * Static helpers over CommonTag lists: comparing two lists by id, extracting ids or selected tags,
 * counting and clearing selection, and reapplying a saved selection. Because resumeSelect only
 * ever sets the flag to true, restoring a selection exactly takes clearSelect on the target first.
 */
package com.pridelia.model.commontag.util;

import android.text.TextUtils;

import com.pridelia.model.commontag.CommonTag;
import com.pridelia.utils.ListUtil;

import java.util.LinkedList;
import java.util.List;

public class CommonTagUtil {
    /**
     * 比较两个列表的 所有tag 是否相同
     */
    public static boolean checkEqual(List<CommonTag> sourceList, List<CommonTag> destList) {
        // Empty against empty counts as equal; exactly one empty side falls to the final else and
        // gives false.
        if (ListUtil.isEmpty(sourceList) && ListUtil.isEmpty(destList)) {//都为空 相等
            return true;
        } else if (!ListUtil.isEmpty(sourceList) && !ListUtil.isEmpty(destList)) {
            // Lists of different length are unequal; with equal length each source tag must find
            // some dest tag with the same id, in any order.
            if (sourceList.size() == destList.size()) { //都不为空 比较是否每个都相等

                for (CommonTag sourceItem : sourceList) {
                    boolean isExist = false;
                    for (CommonTag destItem : destList) {
                        // Matching is not one-to-one: source [a, a] and dest [a, b] compare equal,
                        // since both source tags find the same a. Two null ids match each other.
                        if (sourceItem.getId() == null && destItem.getId() == null) { //当都为null时候，判定为是同一个对象，无须比较
                            isExist = true;
                            break;
                        } else if (sourceItem.getId() != null && destItem.getId() != null && sourceItem.getId().equals(destItem.getId())) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) return false;
                }
                return true;

            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Keeps order and duplicates but drops null or empty ids; the list itself must not be null, as
     * the loop reads it directly.
     */
    public static List<String> extractIdList(List<CommonTag> commonTagList) {
        List<String> idList = new LinkedList<>();
        for (CommonTag commonTag : commonTagList) {
            if (!TextUtils.isEmpty(commonTag.getId())) {
                idList.add(commonTag.getId());
            }
        }
        return idList;
    }

    /**
     * 清空列表中的选中
     */
    public static void clearSelect(List<CommonTag> targetList) {
        for (CommonTag commonTag : targetList) {
            commonTag.setSelected(false);
        }
    }

    public static int countOfSelected(List<CommonTag> commonTagList) {
        // Returns 0 for an empty list before the loop runs.
        if (ListUtil.isEmpty(commonTagList)) return 0;
        int count = 0;
        for (CommonTag commonTag : commonTagList) {
            if (commonTag.isSelected()) count++;
        }
        return count;
    }

    public static List<CommonTag> extractSelected(List<CommonTag> commonTagList) {
        List<CommonTag> selectList = new LinkedList<>();
        for (CommonTag commonTag : commonTagList) {
            // Result entries are new objects, so setSelected on them leaves the input tags
            // unchanged.
            if (commonTag.isSelected()) selectList.add(new CommonTag(commonTag));
        }
        return selectList;
    }

    /**
     * 恢复 所选 标签
     */
    public static void resumeSelect(List<CommonTag> targetList, List<CommonTag> selectedList) {
        // For each saved tag with a non-null id, selects the first target tag with an equal id;
        // tags already selected in targetList stay selected.
        if (ListUtil.isEmpty(selectedList) || ListUtil.isEmpty(targetList)) return;
        for (CommonTag commonTag : selectedList) {
            if (commonTag.getId() == null) continue;
            for (CommonTag targetTag : targetList) {
                if (targetTag.getId() == null) continue;
                if (targetTag.getId().equals(commonTag.getId())) {
                    targetTag.setSelected(true);
                    // The break means a later target tag repeating the same id is not selected.
                    break;
                }
            }
        }
    }
}
