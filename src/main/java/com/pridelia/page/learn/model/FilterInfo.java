/*
 * Turns a Filter into a list of code/value pairs, where each code is one of the FILTER_CODE
 * constants and each value is a list of id strings or the two bounds of the date range.
 * Filter.parse reads the same constants as server filter names, so a code used in both directions
 * must keep its spelling.
 */
package com.pridelia.page.learn.model;

import com.pridelia.model.commontag.util.CommonTagUtil;
import com.pridelia.page.interest.util.InterestUtil;
import com.pridelia.page.publish.majorcourse.util.ClassLocationUtil;
import com.pridelia.utils.ListUtil;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class FilterInfo {
  /**
   * Filter.parse switches on the first eight codes, while cityId and startClassDate are written
   * only by parse below.
   */
  public static final String FILTER_CODE_AVOCATION = "avocation", FILTER_CODE_CHANNEL = "channel",
      FILTER_CODE_MAJOR_COURSE_TYPE = "majorCourseType", FILTER_CODE_PRICE_RANGE = "priceRange",
      FILTER_CODE_COURSE_TYPE = "courseType", FILTER_CODE_LEARNING_GOALS = "learningGoals",
      FILTER_CODE_SUITABLE_POPULATION = "suitablePopulation", FILTER_CODE_LEARNING_AGES = "learningAges",
      FILTER_CODE_CITY_ID = "cityId", FILTER_CODE_START_CLASS_DATE = "startClassDate";

  String filterCode;
  List<String> filterValue;

  public FilterInfo() {
  }

  private FilterInfo(Builder builder) {
    setFilterCode(builder.filterCode);
    setFilterValue(builder.filterValue);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public String getFilterCode() {
    return filterCode;
  }

  public void setFilterCode(String filterCode) {
    this.filterCode = filterCode;
  }

  public List<String> getFilterValue() {
    return filterValue;
  }

  /**
   * Stores the given list reference without copying it.
   */
  public void setFilterValue(List<String> filterValue) {
    this.filterValue = filterValue;
  }

  /**
   * Emits at most one entry per field, in a fixed order, and leaves out any list that
   * ListUtil.isEmpty reports empty, so a Filter with all lists empty and no dates yields an empty
   * result. The values come from the extractIdList helper for each element type. filter must not
   * be null.
   */
  public static List<FilterInfo> parse(Filter filter) {
    List<FilterInfo> filterInfoList = new LinkedList<>();
    if (!ListUtil.isEmpty(filter.getInterestList())) {
      filterInfoList.add(FilterInfo.newBuilder().filterCode(FilterInfo.FILTER_CODE_AVOCATION).filterValue(
          InterestUtil.extractIdList(filter.getInterestList())).build());
    }

    if (!ListUtil.isEmpty(filter.getIndustryList())) {
      filterInfoList.add(FilterInfo.newBuilder().filterCode(FilterInfo.FILTER_CODE_CHANNEL).filterValue(
          InterestUtil.extractIdList(filter.getIndustryList())).build());
    }

    if (!ListUtil.isEmpty(filter.getPriceFilterList())) {
      filterInfoList.add(FilterInfo.newBuilder().filterCode(FilterInfo.FILTER_CODE_PRICE_RANGE).filterValue(
          CommonTagUtil.extractIdList(filter.getPriceFilterList())).build());
    }

    if (!ListUtil.isEmpty(filter.getMajorCourseTypeFilterList())) {
      filterInfoList.add(FilterInfo.newBuilder().filterCode(FilterInfo.FILTER_CODE_MAJOR_COURSE_TYPE).filterValue(
          CommonTagUtil.extractIdList(filter.getMajorCourseTypeFilterList())).build());
    }

    if (!ListUtil.isEmpty(filter.getLearnVideoTypeFilterList())) {
      filterInfoList.add(FilterInfo.newBuilder().filterCode(FilterInfo.FILTER_CODE_COURSE_TYPE).filterValue(
          CommonTagUtil.extractIdList(filter.getLearnVideoTypeFilterList())).build());
    }

    if (!ListUtil.isEmpty(filter.getLearnTargetFilterList())) {
      filterInfoList.add(FilterInfo.newBuilder().filterCode(FilterInfo.FILTER_CODE_LEARNING_GOALS).filterValue(
          CommonTagUtil.extractIdList(filter.getLearnTargetFilterList())).build());
    }

    if (!ListUtil.isEmpty(filter.getSuitablePeopleFilterList())) {
      filterInfoList.add(FilterInfo.newBuilder().filterCode(FilterInfo.FILTER_CODE_SUITABLE_POPULATION).filterValue(
          CommonTagUtil.extractIdList(filter.getSuitablePeopleFilterList())).build());
    }

    if (!ListUtil.isEmpty(filter.getSuitableLearnAgeFilterList())) {
      filterInfoList.add(FilterInfo.newBuilder().filterCode(FilterInfo.FILTER_CODE_LEARNING_AGES).filterValue(
          CommonTagUtil.extractIdList(filter.getSuitableLearnAgeFilterList())).build());
    }

    if (!ListUtil.isEmpty(filter.getClassLocationFilter())) {
      filterInfoList.add(FilterInfo.newBuilder().filterCode(FilterInfo.FILTER_CODE_CITY_ID).filterValue(
          ClassLocationUtil.extractIdList(filter.getClassLocationFilter())).build());
    }

    // Adds the date entry when either bound is set, filling a missing start with Long.MIN_VALUE
    // and a missing end with Long.MAX_VALUE. For start 1000 and no end, the values are 1000 and
    // 9223372036854775807 as decimal strings; when both are null, no entry is written.
    if (filter.getOpenClassDateStart() != null || filter.getOpenClassDateEnd() != null) {
      long dateStart = filter.getOpenClassDateStart() == null ? Long.MIN_VALUE : filter.getOpenClassDateStart();
      long dateEnd = filter.getOpenClassDateEnd() == null ? Long.MAX_VALUE : filter.getOpenClassDateEnd();
      filterInfoList.add(FilterInfo.newBuilder().filterCode(FilterInfo.FILTER_CODE_START_CLASS_DATE).filterValue(
          Arrays.asList(String.valueOf(dateStart), String.valueOf(dateEnd))).build());
    }

    return filterInfoList;
  }

  /**
   * Fields start null, and build passes their current references to a new FilterInfo.
   */
  public static final class Builder {
    private String filterCode;
    private List<String> filterValue;

    private Builder() {
    }

    public Builder filterCode(String val) {
      filterCode = val;
      return this;
    }

    public Builder filterValue(List<String> val) {
      filterValue = val;
      return this;
    }

    public FilterInfo build() {
      return new FilterInfo(this);
    }
  }
}
