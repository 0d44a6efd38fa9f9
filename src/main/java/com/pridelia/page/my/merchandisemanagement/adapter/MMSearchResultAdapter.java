/*
 * Shows search results as a list of category sections, one outer row per SearchResultItem, with
 * the row kind taken from the item's type code. getDefItemViewType and onCreateDefViewHolder pick
 * a holder class per type, and convert casts the holder back to that class to call its bindData,
 * so both switches must agree. Each category holder owns a nested adapter that is bound once to
 * its inner list; bindData refills it with at most four entries, sets the title count and toggles
 * the more link and the empty-result text. Taps on inner rows open the entry's route, or show a
 * toast for status 16, and taps on moreLayout go out through the outer adapter's child-click
 * callback.
 */
package com.pridelia.page.my.merchandisemanagement.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.arouter.Router;
import com.pridelia.base.db.table.LearnVideoModel;
import com.pridelia.base.db.table.MajorCourseDBModel;
import com.pridelia.page.my.merchandisemanagement.mmtraingcard.adapter.MMTraingCardAdapter;
import com.pridelia.page.my.merchandisemanagement.mmtraingclass.adapter.MMTraingClassAdapter;
import com.pridelia.page.my.merchandisemanagement.model.SearchResultItem;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.ToastX;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.LinkedList;
import java.util.List;

public class MMSearchResultAdapter extends BaseQuickAdapter<SearchResultItem, BaseViewHolder> {
    /**
     * Handed to the nested adapter each category holder creates in its field initializer, so it is
     * read whenever a holder is built; the constructor sets it before any holder can exist.
     */
    FragmentActivity mActivity;

    @Override
    protected void convert(BaseViewHolder holder, SearchResultItem data) {
        // The cast depends on onCreateDefViewHolder having built the matching holder for the same
        // type value; an item of type 1 bound to another holder class would throw
        // ClassCastException. Types with no case here, such as those shown with the wild-card
        // layout, get no binding.
        switch (data.getItemType()) {
            case 1:
                ((LearnVideoViewHolder) holder).bindData(data);
                break;

            case 5:
                ((MajorCourseViewHolder) holder).bindData(data);

                break;

            case 7:
                ((TraingCardViewHolder) holder).bindData(data);

                break;

            case 6:
                ((TraingClassViewHolder) holder).bindData(data);

                break;
        }
    }


    public MMSearchResultAdapter(FragmentActivity activity) {
        // Layout id 0 is not used for inflation in this class, since every branch of
        // onCreateDefViewHolder names its own layout; the data list starts empty.
        super(0, new LinkedList<SearchResultItem>());
        mActivity = activity;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The view type is the item's own type code, so the values 1, 5, 6 and 7 tested in both
        // switches come straight from SearchResultItem.
        return mData.get(position).getItemType();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {

        BaseViewHolder holder;

        // Four category types share the mm_search_result layout and differ only in holder class;
        // any other type, e.g. 3, gets a bare BaseViewHolder on wild_card_item.
        switch (viewType) {
            case 1:
                holder = new LearnVideoViewHolder(getItemView(R.layout.mm_search_result, parent));
                break;

            case 5:
                holder = new MajorCourseViewHolder(getItemView(R.layout.mm_search_result, parent));

                break;

            case 7:
                holder = new TraingCardViewHolder(getItemView(R.layout.mm_search_result, parent));

                break;

            case 6:
                holder = new TraingClassViewHolder(getItemView(R.layout.mm_search_result, parent));

                break;

            default:
                holder = new BaseViewHolder(getItemView(R.layout.wild_card_item, parent));

                break;

        }
        return holder;
    }

    /**
     * Section holder with a fixed title set once in the constructor; it gives recyclerView a
     * layout manager but attaches no nested adapter.
     */
    public class UniversalProductViewHolder extends BaseViewHolder {

        @BindView(R.id.searchResultTitleTv)
        TextView searchResultTitleTv;
        @BindView(R.id.moreLayout)
        LinearLayout moreLayout;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.noResultTv)
        TextView noResultTv;

        public UniversalProductViewHolder(View itemView) {
            super(itemView);
            // Binding has to come before the lines below, which dereference the bound views;
            // ButterKnife finds the matching _ViewBinding class by this holder's class name.
            ButterKnife.bind(this, itemView);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            searchResultTitleTv.setText(R.string.universal_product);
            // Registers moreLayout so its taps are reported to the outer adapter's item-child
            // click listener instead of being handled here.
            addOnClickListener(R.id.moreLayout);

        }

        /**
         * Visibility depends only on whether data.getLearnVideoModelList() is empty. Both views
         * are set in each branch because a recycled holder may still show the previous item's
         * state, and INVISIBLE keeps their space in the layout.
         */
        public void bindData(SearchResultItem data) {
            if (ListUtil.isEmpty(data.getLearnVideoModelList())) {
                moreLayout.setVisibility(View.INVISIBLE);
                noResultTv.setVisibility(View.VISIBLE);
            } else {
                moreLayout.setVisibility(View.VISIBLE);
                noResultTv.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * Same shape as UniversalProductViewHolder but with the personal trainer title; its bindData
     * also checks getLearnVideoModelList().
     */
    public class PersonalTrainerViewHolder extends BaseViewHolder {

        @BindView(R.id.searchResultTitleTv)
        TextView searchResultTitleTv;
        @BindView(R.id.moreLayout)
        LinearLayout moreLayout;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.noResultTv)
        TextView noResultTv;

        public PersonalTrainerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            searchResultTitleTv.setText(R.string.personal_trainer);
            addOnClickListener(R.id.moreLayout);
        }

        public void bindData(SearchResultItem data) {
            if (ListUtil.isEmpty(data.getLearnVideoModelList())) {
                moreLayout.setVisibility(View.INVISIBLE);
                noResultTv.setVisibility(View.VISIBLE);
            } else {
                moreLayout.setVisibility(View.VISIBLE);
                noResultTv.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Training card section: its MMTraingCardAdapter is created along with the holder and bound to
     * recyclerView once, and bindData then only swaps that adapter's data.
     */
    public class TraingCardViewHolder extends BaseViewHolder {

        @BindView(R.id.searchResultTitleTv)
        TextView searchResultTitleTv;
        @BindView(R.id.moreLayout)
        LinearLayout moreLayout;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.noResultTv)
        TextView noResultTv;
        /**
         * One nested adapter per holder instance, reused when the holder is recycled; mActivity
         * must already be set when this initializer runs.
         */
        MMTraingCardAdapter mmTraingCardAdapter = new MMTraingCardAdapter(mActivity);

        public TraingCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // After this binding, calling setNewData in bindData is enough to redraw the inner
            // rows.
            mmTraingCardAdapter.bindToRecyclerView(recyclerView);
            mmTraingCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // 16: still being transcoded on the server
                    switch (mmTraingCardAdapter.getItem(position).getProgressStatus()) {
                        case 16:
                            ToastX.show(R.string.server_transcoding);
                            break;
                        default:
                            // Any other status opens the entry's route; position indexes the
                            // nested adapter's current list, which bindData caps at four entries.
                            Router.start(mmTraingCardAdapter.getItem(position).getRouter());
                            break;
                    }
                }
            });


            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            addOnClickListener(R.id.moreLayout);

        }

        public void bindData(SearchResultItem data) {
            // The total is always shown in parentheses, even when it is zero; a total of 12 gives
            // the title text followed by (12).
            searchResultTitleTv.setText(StringUtils.getString(R.string.traing_card) + "(" + data.getTotalTraingCard() + ")");

            // An empty list shows the no-result text and clears the nested adapter, or a recycled
            // holder would keep the previous item's cards; the return skips the trimming step
            // below.
            if (ListUtil.isEmpty(data.getTraingCardDBModelList())) {
                moreLayout.setVisibility(View.INVISIBLE);
                noResultTv.setVisibility(View.VISIBLE);
                mmTraingCardAdapter.setNewData(new LinkedList<>());
                return;
            } else {
                // The more link follows the reported total, not the list size: total 4 hides it,
                // and total 9 shows it even if only four entries arrived.
                if (data.getTotalTraingCard() <= 4) {
                    moreLayout.setVisibility(View.INVISIBLE);
                } else {
                    moreLayout.setVisibility(View.VISIBLE);
                }
                noResultTv.setVisibility(View.INVISIBLE);
            }
            // Only the first four entries are shown: a list of 6 becomes subList(0, 4), and a list
            // of 2 stays subList(0, 2). subList is a view backed by the item's own list.
            mmTraingCardAdapter.setNewData(data.getTraingCardDBModelList().subList(0, Math.min(data.getTraingCardDBModelList().size(), 4)));

        }
    }

    /**
     * Mirrors TraingCardViewHolder for training classes, using MMTraingClassAdapter with the class
     * totals and list.
     */
    public class TraingClassViewHolder extends BaseViewHolder {

        @BindView(R.id.searchResultTitleTv)
        TextView searchResultTitleTv;
        @BindView(R.id.moreLayout)
        LinearLayout moreLayout;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.noResultTv)
        TextView noResultTv;
        MMTraingClassAdapter mmTraingClassAdapter = new MMTraingClassAdapter(mActivity);

        public TraingClassViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            mmTraingClassAdapter.bindToRecyclerView(recyclerView);
            mmTraingClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (mmTraingClassAdapter.getItem(position).getProgressStatus()) {
                        case 16:
                            ToastX.show(R.string.server_transcoding);
                            break;
                        default:
                            Router.start(mmTraingClassAdapter.getItem(position).getRouter());
                            break;
                    }
                }
            });
            addOnClickListener(R.id.moreLayout);

        }

        public void bindData(SearchResultItem data) {
            // As for cards, the count is appended even when it is zero.
            searchResultTitleTv.setText(StringUtils.getString(R.string.traing_class) + "(" + data.getTotalTraingClass() + ")");

            // Clearing the nested adapter on an empty list removes rows left by whatever item this
            // recycled holder showed before.
            if (ListUtil.isEmpty(data.getTraingClassDBModelList())) {
                moreLayout.setVisibility(View.INVISIBLE);
                noResultTv.setVisibility(View.VISIBLE);
                mmTraingClassAdapter.setNewData(new LinkedList<>());
                return;
            } else {
                // The more link appears only when the total is above 4, e.g. a total of 5 with
                // four listed entries.
                if (data.getTotalTraingClass() <= 4) {
                    moreLayout.setVisibility(View.INVISIBLE);
                } else {
                    moreLayout.setVisibility(View.VISIBLE);
                }
                noResultTv.setVisibility(View.INVISIBLE);
            }
            mmTraingClassAdapter.setNewData(data.getTraingClassDBModelList().subList(0, Math.min(data.getTraingClassDBModelList().size(), 4)));

        }
    }

    /**
     * Major course section built on the general MMAdapter; rows are passed in as MultiItemEntity,
     * and the click handler casts them back to MajorCourseDBModel.
     */
    public class MajorCourseViewHolder extends BaseViewHolder {

        @BindView(R.id.searchResultTitleTv)
        TextView searchResultTitleTv;
        @BindView(R.id.moreLayout)
        LinearLayout moreLayout;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.noResultTv)
        TextView noResultTv;
        MMAdapter mmMajorCourseAdapter = new MMAdapter(mActivity);

        public MajorCourseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            mmMajorCourseAdapter.bindToRecyclerView(recyclerView);
            mmMajorCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // This cast holds only while bindData feeds the adapter major course models;
                    // any other entry type would throw ClassCastException here.
                    MajorCourseDBModel progressItem = (MajorCourseDBModel) mmMajorCourseAdapter.getItem(position);

                    switch (progressItem.getProgressStatus()) {
                        case 16:
                            ToastX.show(R.string.server_transcoding);
                            break;
                        default:
                            Router.start(progressItem.getRouter());
                            break;
                    }
                }
            });
            addOnClickListener(R.id.moreLayout);

        }


        public void bindData(SearchResultItem data) {
            // A zero total leaves the count out: total 0 gives the bare title, and total 7 gives
            // the title followed by (7).
            if (data.getTotalMajorCourse() != 0) {
                searchResultTitleTv.setText(StringUtils.getString(R.string.major_course) + "(" + data.getTotalMajorCourse() + ")");
            } else {
                searchResultTitleTv.setText(StringUtils.getString(R.string.major_course));
            }


            // The empty branch clears the nested adapter and returns early, so the copy below runs
            // only when there are entries.
            if (ListUtil.isEmpty(data.getMajorCourseDBModelList())) {
                moreLayout.setVisibility(View.INVISIBLE);
                noResultTv.setVisibility(View.VISIBLE);
                mmMajorCourseAdapter.setNewData(new LinkedList<>());
                return;
            } else {
                if (data.getTotalMajorCourse() <= 4) {
                    moreLayout.setVisibility(View.INVISIBLE);
                } else {
                    moreLayout.setVisibility(View.VISIBLE);
                }
                noResultTv.setVisibility(View.INVISIBLE);
            }
            // Copying into a List<MultiItemEntity> matches the element type passed to MMAdapter;
            // addAll takes the first four entries, e.g. 2 of 2 or 4 of 10.
            List<MultiItemEntity> multiItemEntities = new LinkedList<>();
            multiItemEntities.addAll(data.getMajorCourseDBModelList().subList(0, Math.min(data.getMajorCourseDBModelList().size(), 4)));
            mmMajorCourseAdapter.setNewData(multiItemEntities);

        }
    }


    /**
     * Same flow as MajorCourseViewHolder for learn videos, with its own MMAdapter instance and
     * LearnVideoModel entries.
     */
    public class LearnVideoViewHolder extends BaseViewHolder {

        @BindView(R.id.searchResultTitleTv)
        TextView searchResultTitleTv;
        @BindView(R.id.moreLayout)
        LinearLayout moreLayout;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.noResultTv)
        TextView noResultTv;
        MMAdapter mmLearnVideoAdapter = new MMAdapter(mActivity);

        public LearnVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            mmLearnVideoAdapter.bindToRecyclerView(recyclerView);
            mmLearnVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The cast assumes the adapter holds only LearnVideoModel entries, which is
                    // what bindData supplies.
                    LearnVideoModel progressItem = (LearnVideoModel) mmLearnVideoAdapter.getItem(position);

                    switch (progressItem.getProgressStatus()) {
                        case 16:
                            ToastX.show(R.string.server_transcoding);
                            break;
                        default:
                            Router.start(progressItem.getRouter());
                            break;
                    }
                }
            });
            addOnClickListener(R.id.moreLayout);
        }

        public void bindData(SearchResultItem data) {
            // As for courses, a zero total drops the parenthesised count from the title.
            if (data.getTotalLearnVideo() != 0) {
                searchResultTitleTv.setText(StringUtils.getString(R.string.publish_learn_video) + "(" + data.getTotalLearnVideo() + ")");
            } else {
                searchResultTitleTv.setText(StringUtils.getString(R.string.publish_learn_video));
            }


            // An empty list shows noResultTv and empties the nested adapter before returning, so a
            // recycled holder shows no stale videos.
            if (ListUtil.isEmpty(data.getLearnVideoModelList())) {
                moreLayout.setVisibility(View.INVISIBLE);
                noResultTv.setVisibility(View.VISIBLE);
                mmLearnVideoAdapter.setNewData(new LinkedList<>());
                return;

            } else {
                // A total of 4 or less hides the more link because every result already fits in
                // the four rows shown.
                if (data.getTotalLearnVideo() <= 4) {
                    moreLayout.setVisibility(View.INVISIBLE);
                } else {
                    moreLayout.setVisibility(View.VISIBLE);
                }
                noResultTv.setVisibility(View.INVISIBLE);
            }
            // The first min(size, 4) videos are copied into a new list typed as MultiItemEntity
            // for MMAdapter; a list of 3 yields all 3.
            List<MultiItemEntity> multiItemEntities = new LinkedList<>();
            multiItemEntities.addAll(data.getLearnVideoModelList().subList(0, Math.min(data.getLearnVideoModelList().size(), 4)));

            mmLearnVideoAdapter.setNewData(multiItemEntities);

        }

    }


}
