/*
 * Shows search results as sections, each a row holding a title with a count, a nested list of at
 * most four matches, a more control and a no-result message. The outer adapter picks a row holder
 * by the item's type: 2 gives a video section, 3 a photo section, 4 an info section, and any other
 * type a plain wild_card_item row that convert leaves untouched. Each section holder owns a
 * DMAdapter bound to its inner RecyclerView, and bindData hands it a trimmed slice of that
 * section's models. Tapping an inner item opens its route unless the item's status is 16; taps on
 * moreLayout go to the outer adapter's child click listener.
 */
package com.pridelia.page.my.dynamicmanagement.adapter;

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
import com.pridelia.base.db.table.InfoModel;
import com.pridelia.base.db.table.NormalVideoModel;
import com.pridelia.base.db.table.PhotoModel;
import com.pridelia.page.my.dynamicmanagement.model.SearchResultItem;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.ToastX;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.LinkedList;
import java.util.List;

public class DMSearchResultAdapter extends BaseQuickAdapter<SearchResultItem, BaseViewHolder> {
    /**
     * Passed to each inner DMAdapter; the holder classes read it, which is why they are inner, not
     * static.
     */
    FragmentActivity mActivity;

    public DMSearchResultAdapter(FragmentActivity activity) {
        // Layout id 0 is never inflated because onCreateDefViewHolder chooses the layouts itself;
        // the data list starts empty.
        super(0, new LinkedList<>());
        mActivity = activity;
    }

    // Item types: 2 = normal video, 3 = photo, 4 = info
    @Override
    protected void convert(BaseViewHolder helper, SearchResultItem item) {
        // Each cast holds only because onCreateDefViewHolder built the holder from the same type
        // value; any other type binds nothing.
        switch (item.getItemType()) {
            case 2:
                ((NormalVideoViewHolder) helper).bindData(item);
                break;
            case 3:
                ((PhotoViewHolder) helper).bindData(item);
                break;
            case 4:
                ((InfoViewHolder) helper).bindData(item);
                break;
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Each item's own type drives the holder choice, so one list can mix sections.
        return mData.get(position).getItemType();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2:
                return new NormalVideoViewHolder(getItemView(R.layout.mm_search_result, parent));
            case 3:
                return new PhotoViewHolder(getItemView(R.layout.mm_search_result, parent));
            case 4:
                return new InfoViewHolder(getItemView(R.layout.mm_search_result, parent));
        }
        // Fallback row for types other than 2, 3 and 4.
        return new BaseViewHolder(getItemView(R.layout.wild_card_item, parent));
    }


    public class InfoViewHolder extends BaseViewHolder {
        @BindView(R.id.searchResultTitleTv)
        TextView searchResultTitleTv;
        @BindView(R.id.moreLayout)
        LinearLayout moreLayout;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.noResultTv)
        TextView noResultTv;

        /**
         * Created once per holder, so a recycled row keeps its inner adapter and only its data is
         * replaced.
         */
        DMAdapter dmAdapter;

        public InfoViewHolder(View view) {
            super(view);
            dmAdapter = new DMAdapter(mActivity);
            // recyclerView is null until ButterKnife.bind fills it, so the layout manager and
            // adapter setup must follow this call.
            ButterKnife.bind(this, view);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            dmAdapter.bindToRecyclerView(recyclerView);
            dmAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position indexes the inner list that bindData filled from
                    // getInfoModelList, so the cast relies on that list holding InfoModel entries.
                    InfoModel item = (InfoModel) dmAdapter.getItem(position);
                    switch (item.getProgressStatus()) {
                        // 16: still being transcoded on the server
                        case 16:
                            ToastX.show(R.string.server_transcoding);
                            break;
                        default:
                            // Every status other than 16, including unknown ones, opens the item's
                            // route.
                            Router.start(item.getRouter());
                            break;
                    }
                }
            });
            // Registers moreLayout as a child view of this row, so its taps reach the child click
            // listener set on the outer DMSearchResultAdapter.
            addOnClickListener(R.id.moreLayout);
        }

        public void bindData(SearchResultItem data) {
            // A zero total drops the count: a total of 12 gives the info label followed by (12),
            // and a total of 0 gives the bare label.
            if (data.getTotalInfo() != 0) {
                searchResultTitleTv.setText(StringUtils.getString(R.string.info) + "(" + data.getTotalInfo() + ")");
            } else {
                searchResultTitleTv.setText(StringUtils.getString(R.string.info));
            }
            if (ListUtil.isEmpty(data.getInfoModelList())) {
                // INVISIBLE keeps the control's space, so the row height does not change between
                // empty and filled sections.
                moreLayout.setVisibility(View.INVISIBLE);
                noResultTv.setVisibility(View.VISIBLE);
                dmAdapter.setNewData(new LinkedList<>());
            } else {
                // More appears only when the total is above the four rows shown: a total of 4
                // hides it, and 5 shows it. The total is compared, not the list size, so a list of
                // 4 with a total of 9 still shows more.
                if (data.getTotalInfo() <= 4) {
                    moreLayout.setVisibility(View.INVISIBLE);
                } else {
                    moreLayout.setVisibility(View.VISIBLE);
                }
                noResultTv.setVisibility(View.INVISIBLE);
            }
            List<MultiItemEntity> destList = new LinkedList<>();
            // The slice runs from 0 to min(size, 4): a list of 7 shows its first 4, a list of 2
            // shows both. Copying it into a new list detaches it from the model's list, which a
            // bare subList view would stay tied to.
            destList.addAll(data.getInfoModelList().subList(0, Math.min(data.getInfoModelList().size(), 4)));
            dmAdapter.setNewData(destList);
        }
    }


    /**
     * Same flow as InfoViewHolder, but it reads the photo total and list and casts tapped items to
     * PhotoModel.
     */
    public class PhotoViewHolder extends BaseViewHolder {
        @BindView(R.id.searchResultTitleTv)
        TextView searchResultTitleTv;
        @BindView(R.id.moreLayout)
        LinearLayout moreLayout;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.noResultTv)
        TextView noResultTv;
        DMAdapter dmAdapter;


        public PhotoViewHolder(View view) {
            super(view);
            dmAdapter = new DMAdapter(mActivity);
            ButterKnife.bind(this, view);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            dmAdapter.bindToRecyclerView(recyclerView);
            dmAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The cast relies on getPhotoModelList, which bindData uses to fill this inner
                    // list, holding only PhotoModel entries.
                    PhotoModel item = (PhotoModel) dmAdapter.getItem(position);
                    switch (item.getProgressStatus()) {
                        // 16: still being transcoded on the server
                        case 16:
                            ToastX.show(R.string.server_transcoding);
                            break;
                        default:
                            Router.start(item.getRouter());
                            break;
                    }
                }
            });
            addOnClickListener(R.id.moreLayout);
        }

        public void bindData(SearchResultItem data) {
            // For example, a photo total of 3 gives the photo label followed by (3); a total of 0
            // gives just the label.
            if (data.getTotalPhoto() != 0) {
                searchResultTitleTv.setText(StringUtils.getString(R.string.photo) + "(" + data.getTotalPhoto() + ")");
            } else {
                searchResultTitleTv.setText(StringUtils.getString(R.string.photo));
            }
            if (ListUtil.isEmpty(data.getPhotoModelList())) {
                moreLayout.setVisibility(View.INVISIBLE);
                noResultTv.setVisibility(View.VISIBLE);
                dmAdapter.setNewData(new LinkedList<>());
            } else {
                // A total of 5 or more shows the more control, even when the list itself holds 4
                // or fewer photos.
                if (data.getTotalPhoto() <= 4) {
                    moreLayout.setVisibility(View.INVISIBLE);
                } else {
                    moreLayout.setVisibility(View.VISIBLE);
                }
                noResultTv.setVisibility(View.INVISIBLE);
            }
            List<MultiItemEntity> destList = new LinkedList<>();
            // At most the first four photos are shown; a list of 10 is cut to indices 0 to 3.
            destList.addAll(data.getPhotoModelList().subList(0, Math.min(data.getPhotoModelList().size(), 4)));
            dmAdapter.setNewData(destList);
        }
    }

    /**
     * Same flow as InfoViewHolder, but it reads the normal-video total and list and casts tapped
     * items to NormalVideoModel.
     */
    public class NormalVideoViewHolder extends BaseViewHolder {
        @BindView(R.id.searchResultTitleTv)
        TextView searchResultTitleTv;
        @BindView(R.id.moreLayout)
        LinearLayout moreLayout;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.noResultTv)
        TextView noResultTv;
        DMAdapter dmAdapter;


        public NormalVideoViewHolder(View view) {
            super(view);
            dmAdapter = new DMAdapter(mActivity);
            ButterKnife.bind(this, view);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            dmAdapter.bindToRecyclerView(recyclerView);
            dmAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The cast relies on the inner list having been filled from
                    // getNormalVideoModelList.
                    NormalVideoModel item = (NormalVideoModel) dmAdapter.getItem(position);
                    switch (item.getProgressStatus()) {
                        // 16: still being transcoded on the server
                        case 16:
                            ToastX.show(R.string.server_transcoding);
                            break;
                        default:
                            Router.start(item.getRouter());
                            break;
                    }
                }
            });
            addOnClickListener(R.id.moreLayout);
        }

        public void bindData(SearchResultItem data) {
            // A video total of 6 gives the video label followed by (6); a total of 0 leaves the
            // count out.
            if (data.getTotalNormalVideo() != 0) {
                searchResultTitleTv.setText(StringUtils.getString(R.string.video) + "(" + data.getTotalNormalVideo() + ")");
            } else {
                searchResultTitleTv.setText(StringUtils.getString(R.string.video));
            }
            if (ListUtil.isEmpty(data.getNormalVideoModelList())) {
                moreLayout.setVisibility(View.INVISIBLE);
                noResultTv.setVisibility(View.VISIBLE);
                dmAdapter.setNewData(new LinkedList<>());
            } else {
                // The threshold 4 matches the slice size below, so more shows only when some
                // results are left out.
                if (data.getTotalNormalVideo() <= 4) {
                    moreLayout.setVisibility(View.INVISIBLE);
                } else {
                    moreLayout.setVisibility(View.VISIBLE);
                }
                noResultTv.setVisibility(View.INVISIBLE);
            }
            List<MultiItemEntity> destList = new LinkedList<>();
            // A list of 3 shows all three; a list of 8 shows its first four, and the rest are
            // reached through moreLayout.
            destList.addAll(data.getNormalVideoModelList().subList(0, Math.min(data.getNormalVideoModelList().size(), 4)));
            dmAdapter.setNewData(destList);
        }
    }
}
