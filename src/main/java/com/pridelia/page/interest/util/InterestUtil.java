/*
 * Provides static helpers for lists of Interest objects, covering selection state and conversion
 * to and from Tag and TagBackup. Selection helpers read or set each item's selected flag, and
 * mostly change the given objects in place. Conversions map category 2 to group type "channel" and
 * category 1 to "avocation", and store recommend as the inverse of userSelect. List conversions to
 * tags keep only interests of type 1. List conversions from tags drop any entry the single-item
 * converter rejects, and can pass each result through a callback that may replace or drop it.
 */
package com.pridelia.page.interest.util;

import android.text.TextUtils;

import com.pridelia.model.moment.backup.TagBackup;
import com.pridelia.model.tag.Tag;
import com.pridelia.page.interest.model.Interest;
import com.pridelia.utils.ListUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class InterestUtil {
    public static final int MAX_SELECTED_CHANNEL_NUM = 7;
    public static final int MIN_CHANGE_NUM = 8;
    public static final int MAX_SELECTED_USER_INTEREST_NUM = 7;
    public static final int MAX_SELECTED_PUBLISH_INTEREST_NUM = 7;

    /**
     * Returns 0 when ListUtil.isEmpty reports the list empty; otherwise counts items whose
     * isSelected is true, so for three items with two selected it returns 2.
     */
    public static int countOfSelected(List<Interest> interestList) {
        int count = 0;
        if (ListUtil.isEmpty(interestList) == true) {
            count = 0;
        } else {
            for (Interest interest : interestList) {
                if (interest.isSelected() == true) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Keeps the input order and any duplicate ids, and skips items whose id is null or empty by
     * TextUtils.isEmpty. The list itself is not null-checked, so it must be non-null.
     */
    public static List<String> extractIdList(List<Interest> interestList) {
        List<String> idList = new LinkedList<>();
        for (Interest interest : interestList) {
            if (TextUtils.isEmpty(interest.getId()) == false) {
                idList.add(interest.getId());
            }
        }
        return idList;
    }

    /**
     * Each selected item goes into the result as a new Interest built from the original, so the
     * returned list never holds the same references as the input.
     */
    public static List<Interest> extractSelected(List<Interest> interestList) {
        List<Interest> selectedList = new LinkedList<>();
        for (Interest interest : interestList) {
            if (interest.isSelected() == true) {
                selectedList.add(new Interest(interest));
            }
        }
        return selectedList;
    }

    /**
     * Changes the given objects in place; the list must be non-null.
     */
    public static void clearSelect(List<Interest> targetList) {
        for (Interest interest : targetList) {
            interest.setSelected(false);
        }
    }

    /**
     * Matches by Interest.equals and marks only the first equal target for each selected item. It
     * only ever sets true and never clears, so clearSelect must run first for the targets to
     * reflect exactly selectedList. Nothing happens if either list is empty.
     */
    public static void resumeSelect(List<Interest> targetList, List<Interest> selectedList) {
        if (ListUtil.isEmpty(selectedList) == false && ListUtil.isEmpty(targetList) == false) {
            for (Interest selectedItem : selectedList) {
                for (Interest targetItem : targetList) {
                    if (targetItem.equals(selectedItem) == true) {
                        targetItem.setSelected(true);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Any category other than 1 or 2 leaves tag null, so the method returns null. For example,
     * category 1 with recommend true gives group type "avocation" with userSelect false.
     */
    public static Tag convertInterestToTag(Interest interest) {
        Tag tag = null;
        if (interest == null) {
            return null;
        }
        switch (interest.getCategory()) {
            case 2:
                tag = Tag.newBuilder()
                        .id(interest.getId())
                        .name(interest.getTitle())
                        .groupType("channel")
                        .userSelect(interest.isRecommend() == true ? false : true)
                        .build();
                break;
            case 1:
                tag = Tag.newBuilder()
                        .id(interest.getId())
                        .name(interest.getTitle())
                        .groupType("avocation")
                        .userSelect(interest.isRecommend() == true ? false : true)
                        .build();
                break;
        }

        return tag;
    }

    /**
     * Same mapping as convertInterestToTag, but builds a TagBackup; categories other than 1 or 2
     * return null.
     */
    public static TagBackup convertInterestToTagBackup(Interest interest) {
        TagBackup tagBackup = null;
        if (interest == null) {
            return null;
        }
        switch (interest.getCategory()) {
            case 2:
                tagBackup = TagBackup.newBuilder()
                        .id(interest.getId())
                        .name(interest.getTitle())
                        .groupType("channel")
                        .userSelect(interest.isRecommend() == true ? false : true)
                        .build();
                break;
            case 1:
                tagBackup = TagBackup.newBuilder()
                        .id(interest.getId())
                        .name(interest.getTitle())
                        .groupType("avocation")
                        .userSelect(interest.isRecommend() == true ? false : true)
                        .build();
                break;
        }
        return tagBackup;
    }


    /**
     * Returns null for a null tag, for an empty id, name or group type, or for a group type other
     * than "channel" or "avocation". The emptiness check runs first, so the string switch never
     * sees null. Only id, category, title and recommend are passed to the builder. So an Interest
     * with category 2 and recommend false comes back through convertInterestToTag and this method
     * as category 2 with recommend false.
     */
    public static Interest convertTagToInterest(Tag tag) {
        Interest interest = null;
        if (tag == null ||
                TextUtils.isEmpty(tag.getId()) == true ||
                TextUtils.isEmpty(tag.getName()) == true ||
                TextUtils.isEmpty(tag.getGroupType()) == true) {
            return null;
        }
        switch (tag.getGroupType()) {
            case "channel":
                interest = Interest.newBuilder()
                        .id(tag.getId())
                        .category(2)
                        .title(tag.getName())
                        .recommend(tag.isUserSelect() == true ? false : true)
                        .build();
                break;
            case "avocation":
                interest = Interest.newBuilder()
                        .id(tag.getId())
                        .category(1)
                        .title(tag.getName())
                        .recommend(tag.isUserSelect() == true ? false : true)
                        .build();
                break;
        }
        return interest;
    }

    /**
     * Same checks and mapping as convertTagToInterest, applied to a TagBackup.
     */
    public static Interest convertTagBackupToInterest(TagBackup tagBackup) {
        Interest interest = null;
        if (tagBackup == null ||
                TextUtils.isEmpty(tagBackup.getId()) == true ||
                TextUtils.isEmpty(tagBackup.getName()) == true ||
                TextUtils.isEmpty(tagBackup.getGroupType()) == true) {
            return null;
        }
        switch (tagBackup.getGroupType()) {
            case "channel":
                interest = Interest.newBuilder()
                        .id(tagBackup.getId())
                        .category(2)
                        .title(tagBackup.getName())
                        .recommend(tagBackup.isUserSelect() == true ? false : true)
                        .build();
                break;
            case "avocation":
                interest = Interest.newBuilder()
                        .id(tagBackup.getId())
                        .category(1)
                        .title(tagBackup.getName())
                        .recommend(tagBackup.isUserSelect() == true ? false : true)
                        .build();
                break;
        }
        return interest;
    }

    /**
     * Always returns a new list, empty for empty input. Only items with type 1 are converted, in
     * input order; other types are skipped.
     */
    public static List<Tag> convertInterestListToTagList(List<Interest> interestList) {
        List<Tag> tagList = new LinkedList<>();
        if (ListUtil.isEmpty(interestList) == true) {
            return tagList;
        }

        for (Interest interest : interestList) {
            if (interest.getType() == 1) {
                tagList.add(convertInterestToTag(interest));
            }
        }
        return tagList;
    }

    /**
     * Entries that convertTagToInterest rejects are left out, so the result can be shorter than
     * the input.
     */
    public static List<Interest> convertTagListToInterestList(List<Tag> tagList) {
        List<Interest> interestList = new LinkedList<>();
        if (ListUtil.isEmpty(tagList) == true) {
            return interestList;
        }
        for (Tag tag : tagList) {
            Interest interest = convertTagToInterest(tag);
            if (interest != null) {
                interestList.add(interest);
            }
        }
        return interestList;
    }

    /**
     * Same filter on type 1 as convertInterestListToTagList, producing TagBackup entries.
     */
    public static List<TagBackup> convertInterestListToTagBackupList(List<Interest> interestList) {
        List<TagBackup> tagBackupList = new LinkedList<>();
        if (ListUtil.isEmpty(interestList) == true) {
            return tagBackupList;
        }

        for (Interest interest : interestList) {
            if (interest.getType() == 1) {
                tagBackupList.add(convertInterestToTagBackup(interest));
            }
        }
        return tagBackupList;
    }

    /**
     * Rejected backups are dropped, so the result may be shorter than the input.
     */
    public static List<Interest> convertTagBackupListToInterestList(List<TagBackup> tagBackupList) {
        List<Interest> interestList = new LinkedList<>();
        if (ListUtil.isEmpty(tagBackupList) == true) {
            return interestList;
        }
        for (TagBackup tagBackup : tagBackupList) {
            Interest interest = convertTagBackupToInterest(tagBackup);
            if (interest != null) {
                interestList.add(interest);
            }
        }
        return interestList;
    }

    /**
     * Filters on type 1, not on isSelected, and returns the same objects rather than new ones. The
     * pool must be non-null.
     */
    public static ArrayList<Interest> extractSelectedData(List<Interest> pool) {
        ArrayList<Interest> selectedData = new ArrayList<>();
        for (Interest interest : pool) {
            if (interest.getType() == 1) {
                selectedData.add(interest);
            }
        }
        return selectedData;
    }

    /**
     * Places split only between titles. With ", " and titles A, B, C it returns "A, B, C"; one
     * item gives its title alone, and an empty list gives an empty string.
     */
    public static String joinInterestListTitle(String split, List<Interest> interestList) {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<Interest> iterator = interestList.iterator();
        if (iterator.hasNext()) {
            stringBuilder.append(iterator.next().getTitle());
            while (iterator.hasNext()) {
                stringBuilder.append(split).append(iterator.next().getTitle());
            }
        }
        return stringBuilder.toString();
    }

    /**
     * The callback runs only for tags that convert successfully; returning null from it drops the
     * item. The callback must be non-null whenever the tag list is non-empty.
     */
    public static List<Interest> convertTagListToInterestList(List<Tag> tagList, ConvertToInterestPostExecuteCallBack convertToInterestPostExecuteCallBack) {
        List<Interest> interestList = new LinkedList<>();
        if (ListUtil.isEmpty(tagList) == true) {
            return interestList;
        }
        for (Tag tag : tagList) {
            Interest interest = convertTagToInterest(tag);
            if (interest != null) {
                interest = convertToInterestPostExecuteCallBack.postExecute(interest);
                if (interest != null) {
                    interestList.add(interest);
                }
            }
        }
        return interestList;
    }

    /**
     * Same flow as the Tag overload: convert, pass through the callback, and keep only non-null
     * results.
     */
    public static List<Interest> convertTagBackupListToInterestList(List<TagBackup> tagBackupList, ConvertToInterestPostExecuteCallBack convertToInterestPostExecuteCallBack) {
        List<Interest> interestList = new LinkedList<>();
        if (ListUtil.isEmpty(tagBackupList) == true) {
            return interestList;
        }
        for (TagBackup tagBackup : tagBackupList) {
            Interest interest = convertTagBackupToInterest(tagBackup);
            if (interest != null) {
                interest = convertToInterestPostExecuteCallBack.postExecute(interest);
                if (interest != null) {
                    interestList.add(interest);
                }
            }
        }
        return interestList;
    }

    /**
     * Two empty lists count as equal; one empty and one not, or differing sizes, return false.
     * Otherwise each id in the first list must appear somewhere in the second, with null matching
     * null, and order is ignored. The check runs only from list 1 into list 2, so ids [a, a]
     * against [a, b] return true.
     */
    public static boolean checkEqual(List<Interest> interestList1, List<Interest> interestList2) {
        if (ListUtil.isEmpty(interestList1) == true && ListUtil.isEmpty(interestList2) == true) {
            return true;
        }
        if (ListUtil.isEmpty(interestList1) == false && ListUtil.isEmpty(interestList2) == false && interestList1.size() == interestList2.size()) {
            for (Interest interest1 : interestList1) {
                boolean isInList2 = false;
                for (Interest interest2 : interestList2) {
                    if ((interest1.getId() == null && interest2.getId() == null) ||
                            (interest1.getId() != null && interest2.getId() != null && interest1.getId().equals(interest2.getId()))) {
                        //在列表1的元素在列表2中存在，直接退出(此处属于内部循环)
                        isInList2 = true;
                        break;
                    }
                }
                if (isInList2 == false) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Hook applied to each converted Interest; it may return a changed or different Interest, or
     * null to leave that entry out of the result.
     */
    public interface ConvertToInterestPostExecuteCallBack {
        Interest postExecute(Interest interest);
    }
}
