/*
 * Compares lists of class locations by id alone and collects the non-empty ids of a list.
 * checkEqual settles the empty and size cases first, then calls containsAllIds in both directions.
 */
package com.pridelia.page.publish.majorcourse.util;

import android.text.TextUtils;

import com.pridelia.page.publish.majorcourse.model.ClassLocation;
import com.pridelia.utils.ListUtil;

import java.util.LinkedList;
import java.util.List;

public class ClassLocationUtil {
  /**
   * Item counts per id are not compared: ids [a, a, b] against [a, b, b] have equal size and every
   * id is found both ways, so the result is true.
   */
  public static boolean checkEqual(List<ClassLocation> sourceList, List<ClassLocation> destList) {
    if (ListUtil.isEmpty(sourceList) && ListUtil.isEmpty(destList)) {
      return true;
    } else if (ListUtil.isEmpty(sourceList) || ListUtil.isEmpty(destList)) {
      return false;
    }
    if (sourceList.size() != destList.size()) {
      return false;
    }
    // Every source item must have a destination item with the same id (or both without id), and
    // every destination item likewise a source item
    return containsAllIds(sourceList, destList) && containsAllIds(destList, sourceList);
  }

  private static boolean containsAllIds(List<ClassLocation> sourceList, List<ClassLocation> destList) {
    // A match continues the labelled outer loop with the next source item; ending the inner loop
    // without one returns false. Two null ids count as a match.
    out:
    for (ClassLocation sourceItem : sourceList) {
      for (ClassLocation destItem : destList) {
        if (sourceItem.getId() == null && destItem.getId() == null) {
          continue out;
        }
        if (sourceItem.getId() != null && destItem.getId() != null && sourceItem.getId().equals(destItem.getId())) {
          continue out;
        }
      }
      return false;
    }
    return true;
  }

  /**
   * Items with a null or empty id are skipped, so the result can be shorter than the input.
   */
  public static List<String> extractIdList(List<ClassLocation> classLocationList) {
    List<String> idList = new LinkedList<>();
    for (ClassLocation classLocation : classLocationList) {
      if (!TextUtils.isEmpty(classLocation.getId())) {
        idList.add(classLocation.getId());
      }
    }
    return idList;
  }
}
