/*
 * Holds one set of learn-page filter choices: nine lists of Interest, CommonTag or ClassLocation
 * items, plus an optional start and end for the open-class date. parse fills a Builder-made
 * instance from server FilterResponse entries by matching each entry's name against the FilterInfo
 * codes, and FilterInfo.parse later turns a Filter back into code/value pairs. The copy
 * constructor gives an independent set of lists, Parcelable lets a Filter pass between components,
 * and equals compares field by field through the checkEqual helper for each element type. The
 * no-arg constructor leaves the lists null, while Builder-made instances start with empty lists.
 */
package com.pridelia.page.learn.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pridelia.model.commontag.CommonTag;
import com.pridelia.model.commontag.util.CommonTagUtil;
import com.pridelia.page.interest.model.Interest;
import com.pridelia.page.interest.util.InterestUtil;
import com.pridelia.page.publish.majorcourse.model.ClassLocation;
import com.pridelia.page.publish.majorcourse.util.ClassLocationUtil;
import com.pridelia.utils.ListUtil;
import com.alibaba.fastjson.JSON;

import java.util.LinkedList;
import java.util.List;

public class Filter implements Parcelable {

  /**
   * Both Interest lists hold the same type; parse tells them apart only by the source entry's
   * name, tagging interest items category 1 and industry items category 2.
   */
  List<Interest> interestList;
  List<Interest> industryList;
  List<CommonTag> priceFilterList;
  List<CommonTag> majorCourseTypeFilterList;
  List<CommonTag> learnVideoTypeFilterList;
  List<CommonTag> learnTargetFilterList;
  List<CommonTag> suitablePeopleFilterList;
  List<CommonTag> suitableLearnAgeFilterList;
  List<ClassLocation> classLocationFilter;
  /**
   * Nullable bounds of the open-class date range, where null means that side is unset;
   * FilterInfo.parse replaces a null start with Long.MIN_VALUE and a null end with Long.MAX_VALUE.
   */
  Long openClassDateStart;
  Long openClassDateEnd;

  /**
   * Leaves every list and both dates null, so getters return null until set; code that appends
   * through a getter, as parse does, needs a Builder-made instance instead.
   */
  public Filter() {
  }

  /**
   * Copies each list into a new LinkedList, so adding or removing items on the copy leaves the
   * source untouched, though the items themselves are shared. A list that ListUtil.isEmpty reports
   * empty becomes a fresh empty LinkedList. The Long dates are immutable and are shared as they
   * are. filter must not be null, since its fields are read directly.
   */
  public Filter(Filter filter) {
    this.interestList = ListUtil.isEmpty(filter.interestList) ? new LinkedList<Interest>() :
        new LinkedList<>(filter.interestList);
    this.industryList = ListUtil.isEmpty(filter.industryList) ? new LinkedList<Interest>() :
        new LinkedList<>(filter.industryList);
    this.priceFilterList = ListUtil.isEmpty(filter.priceFilterList) ? new LinkedList<CommonTag>() :
        new LinkedList<>(filter.priceFilterList);
    this.majorCourseTypeFilterList = ListUtil.isEmpty(filter.majorCourseTypeFilterList) ? new LinkedList<CommonTag>() :
        new LinkedList<>(filter.majorCourseTypeFilterList);
    this.learnVideoTypeFilterList = ListUtil.isEmpty(filter.learnVideoTypeFilterList) ? new LinkedList<CommonTag>() :
        new LinkedList<>(filter.learnVideoTypeFilterList);
    this.learnTargetFilterList = ListUtil.isEmpty(filter.learnTargetFilterList) ? new LinkedList<CommonTag>() :
        new LinkedList<>(filter.learnTargetFilterList);
    this.suitablePeopleFilterList = ListUtil.isEmpty(filter.suitablePeopleFilterList) ? new LinkedList<CommonTag>() :
        new LinkedList<>(filter.suitablePeopleFilterList);
    this.suitableLearnAgeFilterList = ListUtil.isEmpty(filter.suitableLearnAgeFilterList) ? new LinkedList<CommonTag>() :
        new LinkedList<>(filter.suitableLearnAgeFilterList);
    this.classLocationFilter = ListUtil.isEmpty(filter.classLocationFilter) ? new LinkedList<ClassLocation>() :
        new LinkedList<>(filter.classLocationFilter);
    this.openClassDateStart = filter.openClassDateStart;
    this.openClassDateEnd = filter.openClassDateEnd;
  }

  /**
   * Stores the builder's own list references rather than copies, so the Filter shares lists with
   * its Builder, and two builds from one Builder share them with each other.
   */
  private Filter(Builder builder) {
    setInterestList(builder.interestList);
    setIndustryList(builder.industryList);
    setPriceFilterList(builder.priceFilterList);
    setMajorCourseTypeFilterList(builder.majorCourseTypeFilterList);
    setLearnVideoTypeFilterList(builder.learnVideoTypeFilterList);
    setLearnTargetFilterList(builder.learnTargetFilterList);
    setSuitablePeopleFilterList(builder.suitablePeopleFilterList);
    setSuitableLearnAgeFilterList(builder.suitableLearnAgeFilterList);
    setClassLocationFilter(builder.classLocationFilter);
    setOpenClassDateStart(builder.openClassDateStart);
    setOpenClassDateEnd(builder.openClassDateEnd);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Getters hand out the live list, not a copy; parse relies on this to append choices, and any
   * change a caller makes shows up in this Filter.
   */
  public List<Interest> getInterestList() {
    return interestList;
  }

  /**
   * Setters keep the given reference, and a null argument leaves that field null.
   */
  public void setInterestList(List<Interest> interestList) {
    this.interestList = interestList;
  }

  public List<Interest> getIndustryList() {
    return industryList;
  }

  public void setIndustryList(List<Interest> industryList) {
    this.industryList = industryList;
  }

  public List<CommonTag> getPriceFilterList() {
    return priceFilterList;
  }

  public void setPriceFilterList(List<CommonTag> priceFilterList) {
    this.priceFilterList = priceFilterList;
  }

  public List<CommonTag> getMajorCourseTypeFilterList() {
    return majorCourseTypeFilterList;
  }

  public void setMajorCourseTypeFilterList(List<CommonTag> majorCourseTypeFilterList) {
    this.majorCourseTypeFilterList = majorCourseTypeFilterList;
  }

  public List<CommonTag> getLearnVideoTypeFilterList() {
    return learnVideoTypeFilterList;
  }

  public void setLearnVideoTypeFilterList(List<CommonTag> learnVideoTypeFilterList) {
    this.learnVideoTypeFilterList = learnVideoTypeFilterList;
  }

  public List<CommonTag> getLearnTargetFilterList() {
    return learnTargetFilterList;
  }

  public void setLearnTargetFilterList(List<CommonTag> learnTargetFilterList) {
    this.learnTargetFilterList = learnTargetFilterList;
  }

  public List<CommonTag> getSuitablePeopleFilterList() {
    return suitablePeopleFilterList;
  }

  public void setSuitablePeopleFilterList(List<CommonTag> suitablePeopleFilterList) {
    this.suitablePeopleFilterList = suitablePeopleFilterList;
  }

  public List<CommonTag> getSuitableLearnAgeFilterList() {
    return suitableLearnAgeFilterList;
  }

  public void setSuitableLearnAgeFilterList(List<CommonTag> suitableLearnAgeFilterList) {
    this.suitableLearnAgeFilterList = suitableLearnAgeFilterList;
  }

  public List<ClassLocation> getClassLocationFilter() {
    return classLocationFilter;
  }

  public void setClassLocationFilter(List<ClassLocation> classLocationFilter) {
    this.classLocationFilter = classLocationFilter;
  }

  public Long getOpenClassDateStart() {
    return openClassDateStart;
  }

  public void setOpenClassDateStart(Long openClassDateStart) {
    this.openClassDateStart = openClassDateStart;
  }

  public Long getOpenClassDateEnd() {
    return openClassDateEnd;
  }

  public void setOpenClassDateEnd(Long openClassDateEnd) {
    this.openClassDateEnd = openClassDateEnd;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(this.interestList);
    dest.writeTypedList(this.industryList);
    dest.writeTypedList(this.priceFilterList);
    dest.writeTypedList(this.majorCourseTypeFilterList);
    dest.writeTypedList(this.learnVideoTypeFilterList);
    dest.writeTypedList(this.learnTargetFilterList);
    dest.writeTypedList(this.suitablePeopleFilterList);
    dest.writeTypedList(this.suitableLearnAgeFilterList);
    dest.writeTypedList(this.classLocationFilter);
    dest.writeValue(this.openClassDateStart);
    dest.writeValue(this.openClassDateEnd);
  }

  /**
   * Reads the fields in the order writeToParcel wrote them, using each element type's CREATOR;
   * reordering one side alone shifts every later field.
   */
  protected Filter(Parcel in) {
    this.interestList = in.createTypedArrayList(Interest.CREATOR);
    this.industryList = in.createTypedArrayList(Interest.CREATOR);
    this.priceFilterList = in.createTypedArrayList(CommonTag.CREATOR);
    this.majorCourseTypeFilterList = in.createTypedArrayList(CommonTag.CREATOR);
    this.learnVideoTypeFilterList = in.createTypedArrayList(CommonTag.CREATOR);
    this.learnTargetFilterList = in.createTypedArrayList(CommonTag.CREATOR);
    this.suitablePeopleFilterList = in.createTypedArrayList(CommonTag.CREATOR);
    this.suitableLearnAgeFilterList = in.createTypedArrayList(CommonTag.CREATOR);
    this.classLocationFilter = in.createTypedArrayList(ClassLocation.CREATOR);
    this.openClassDateStart = (Long) in.readValue(Long.class.getClassLoader());
    this.openClassDateEnd = (Long) in.readValue(Long.class.getClassLoader());
  }

  /**
   * Used by the platform to rebuild Filter objects and arrays from a Parcel.
   */
  public static final Creator<Filter> CREATOR = new Creator<Filter>() {
    @Override
    public Filter createFromParcel(Parcel source) {
      return new Filter(source);
    }

    @Override
    public Filter[] newArray(int size) {
      return new Filter[size];
    }
  };

  @Override
  public boolean equals(Object obj) {
    try {
      if (this == obj) {
        return true;
      }

      if (!(obj instanceof Filter)) {
        return false;
      }

      Filter anotherFilter = (Filter) obj;
      if (!InterestUtil.checkEqual(this.interestList, anotherFilter.interestList)) {
        return false;
      }

      if (!InterestUtil.checkEqual(this.industryList, anotherFilter.industryList)) {
        return false;
      }

      if (!CommonTagUtil.checkEqual(this.priceFilterList, anotherFilter.priceFilterList)) {
        return false;
      }

      if (!CommonTagUtil.checkEqual(this.majorCourseTypeFilterList, anotherFilter.majorCourseTypeFilterList)) {
        return false;
      }

      if (!CommonTagUtil.checkEqual(this.learnVideoTypeFilterList, anotherFilter.learnVideoTypeFilterList)) {
        return false;
      }

      if (!CommonTagUtil.checkEqual(this.learnTargetFilterList, anotherFilter.learnTargetFilterList)) {
        return false;
      }

      if (!CommonTagUtil.checkEqual(this.suitablePeopleFilterList, anotherFilter.suitablePeopleFilterList)) {
        return false;
      }

      if (!CommonTagUtil.checkEqual(this.suitableLearnAgeFilterList, anotherFilter.suitableLearnAgeFilterList)) {
        return false;
      }

      if (!ClassLocationUtil.checkEqual(this.classLocationFilter, anotherFilter.classLocationFilter)) {
        return false;
      }

      // Dates compare by value when both are set, and one set with one null counts as unequal. For
      // example, start 1000 against 1000 passes, 1000 against null returns false, and null against
      // null passes.
      if (this.openClassDateStart != null && anotherFilter.openClassDateStart != null) {
        if (!this.openClassDateStart.equals(anotherFilter.openClassDateStart)) {
          return false;
        }
      } else if (this.openClassDateStart != null || anotherFilter.openClassDateStart != null) {
        return false;
      }


      if (this.openClassDateEnd != null && anotherFilter.openClassDateEnd != null) {
        if (!this.openClassDateEnd.equals(anotherFilter.openClassDateEnd)) {
          return false;
        }
      } else if (this.openClassDateEnd != null || anotherFilter.openClassDateEnd != null) {
        return false;
      }

      return true;
    } catch (Exception ignored) {
    }
    return false;
  }

  /**
   * Starting from the Builder gives every list as an empty LinkedList that the cases can append
   * to, and leaves both dates null. Each entry's name picks the target list. Its choices string is
   * parsed as a JSON array of Choice, and each Choice becomes an item whose id is the choice id
   * and whose title is the choice name. A null or empty input yields a Filter with all lists
   * empty.
   */
  public static Filter parse(List<FilterResponse> filterResponseList) {
    Filter filter = Filter.newBuilder().build();
    if (!ListUtil.isEmpty(filterResponseList)) {
      for (FilterResponse filterResponse : filterResponseList) {
        // Skips nameless entries, which also keeps a null name out of the string switch, where it
        // would throw NullPointerException.
        if (TextUtils.isEmpty(filterResponse.getName())) {
          continue;
        }

        // Names with no case, including cityId and startClassDate, are ignored here, so the
        // location list stays empty and both dates stay null.
        switch (filterResponse.getName()) {
          // Each case catches its own failure, so a malformed choices string drops only that
          // entry's remaining items. Items added before the failure stay, and the other entries
          // still run. A name that repeats in the input appends to the same list again.
          case FilterInfo.FILTER_CODE_MAJOR_COURSE_TYPE:
            try {
              List<FilterResponse.Choice> choiceList = JSON.parseArray(filterResponse.getChoises(), FilterResponse.Choice.class);
              for (FilterResponse.Choice choice : choiceList) {
                filter.getMajorCourseTypeFilterList().add(CommonTag.newBuilder().id(choice.getId()).title(choice.getName()).build());
              }
            } catch (Exception ignored) {
            }

            break;
          case FilterInfo.FILTER_CODE_LEARNING_GOALS:
            try {
              List<FilterResponse.Choice> choiceList = JSON.parseArray(filterResponse.getChoises(), FilterResponse.Choice.class);
              for (FilterResponse.Choice choice : choiceList) {
                filter.getLearnTargetFilterList().add(CommonTag.newBuilder().id(choice.getId()).title(choice.getName()).build());
              }
            } catch (Exception ignored) {
            }

            break;
          case FilterInfo.FILTER_CODE_SUITABLE_POPULATION:
            try {
              List<FilterResponse.Choice> choiceList = JSON.parseArray(filterResponse.getChoises(), FilterResponse.Choice.class);
              for (FilterResponse.Choice choice : choiceList) {
                filter.getSuitablePeopleFilterList().add(CommonTag.newBuilder().id(choice.getId()).title(choice.getName()).build());
              }
            } catch (Exception ignored) {
            }

            break;
          // Channel and avocation choices both become Interest items, told apart only by category:
          // 2 for industry and 1 for interest.
          case FilterInfo.FILTER_CODE_CHANNEL:
            try {
              List<FilterResponse.Choice> choiceList = JSON.parseArray(filterResponse.getChoises(), FilterResponse.Choice.class);
              for (FilterResponse.Choice choice : choiceList) {
                filter.getIndustryList().add(Interest.newBuilder().id(choice.getId()).category(2).title(choice.getName()).build());
              }
            } catch (Exception ignored) {
            }

            break;
          case FilterInfo.FILTER_CODE_AVOCATION:
            try {
              List<FilterResponse.Choice> choiceList = JSON.parseArray(filterResponse.getChoises(), FilterResponse.Choice.class);
              for (FilterResponse.Choice choice : choiceList) {
                filter.getInterestList().add(Interest.newBuilder().id(choice.getId()).category(1).title(choice.getName()).build());
              }
            } catch (Exception ignored) {
            }

            break;
          case FilterInfo.FILTER_CODE_PRICE_RANGE:
            try {
              List<FilterResponse.Choice> choiceList = JSON.parseArray(filterResponse.getChoises(), FilterResponse.Choice.class);
              for (FilterResponse.Choice choice : choiceList) {
                filter.getPriceFilterList().add(CommonTag.newBuilder().id(choice.getId()).title(choice.getName()).build());
              }
            } catch (Exception ignored) {
            }

            break;
          // courseType choices go to learnVideoTypeFilterList, while majorCourseType choices go to
          // majorCourseTypeFilterList.
          case FilterInfo.FILTER_CODE_COURSE_TYPE:
            try {
              List<FilterResponse.Choice> choiceList = JSON.parseArray(filterResponse.getChoises(), FilterResponse.Choice.class);
              for (FilterResponse.Choice choice : choiceList) {
                filter.getLearnVideoTypeFilterList().add(CommonTag.newBuilder().id(choice.getId()).title(choice.getName()).build());
              }
            } catch (Exception ignored) {
            }

            break;
          case FilterInfo.FILTER_CODE_LEARNING_AGES:
            try {
              List<FilterResponse.Choice> choiceList = JSON.parseArray(filterResponse.getChoises(), FilterResponse.Choice.class);
              for (FilterResponse.Choice choice : choiceList) {
                filter.getSuitableLearnAgeFilterList().add(CommonTag.newBuilder().id(choice.getId()).title(choice.getName()).build());
              }
            } catch (Exception ignored) {
            }

            break;
        }
      }
    }

    return filter;
  }

  /**
   * Each list starts as its own empty LinkedList and both dates start as null, so a Filter built
   * without calling any setter has empty lists that can be appended to.
   */
  public static final class Builder {
    private List<Interest> interestList = new LinkedList<>();
    private List<Interest> industryList = new LinkedList<>();
    private List<CommonTag> priceFilterList = new LinkedList<>();
    private List<CommonTag> majorCourseTypeFilterList = new LinkedList<>();
    private List<CommonTag> learnVideoTypeFilterList = new LinkedList<>();
    private List<CommonTag> learnTargetFilterList = new LinkedList<>();
    private List<CommonTag> suitablePeopleFilterList = new LinkedList<>();
    private List<CommonTag> suitableLearnAgeFilterList = new LinkedList<>();
    private List<ClassLocation> classLocationFilter = new LinkedList<>();
    private Long openClassDateStart = null;
    private Long openClassDateEnd = null;

    private Builder() {
    }

    /**
     * Each setter stores the given reference, so passing null makes that field null in the built
     * Filter.
     */
    public Builder interestList(List<Interest> val) {
      interestList = val;
      return this;
    }

    public Builder industryList(List<Interest> val) {
      industryList = val;
      return this;
    }

    public Builder priceFilterList(List<CommonTag> val) {
      priceFilterList = val;
      return this;
    }

    public Builder majorCourseTypeFilterList(List<CommonTag> val) {
      majorCourseTypeFilterList = val;
      return this;
    }

    public Builder learnVideoTypeFilterList(List<CommonTag> val) {
      learnVideoTypeFilterList = val;
      return this;
    }

    public Builder learnTargetFilterList(List<CommonTag> val) {
      learnTargetFilterList = val;
      return this;
    }

    public Builder suitablePeopleFilterList(List<CommonTag> val) {
      suitablePeopleFilterList = val;
      return this;
    }

    public Builder suitableLearnAgeFilterList(List<CommonTag> val) {
      suitableLearnAgeFilterList = val;
      return this;
    }

    public Builder classLocationFilter(List<ClassLocation> val) {
      classLocationFilter = val;
      return this;
    }

    public Builder openClassDateStart(Long val) {
      openClassDateStart = val;
      return this;
    }

    public Builder openClassDateEnd(Long val) {
      openClassDateEnd = val;
      return this;
    }

    /**
     * Each call makes a new Filter that shares this Builder's current lists.
     */
    public Filter build() {
      return new Filter(this);
    }
  }
}
