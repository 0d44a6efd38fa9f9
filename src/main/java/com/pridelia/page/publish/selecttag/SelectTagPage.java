/*
 * The page binds its views, reads its extras, and then wires the search box and two tag lists.
 * Every way of picking a tag ends in doSelectTag, which refuses ids already on the form and
 * otherwise returns the tag and closes. Text changes call search, which switches between the
 * popular panel and the match list and sends one hint request per change. The add row starts
 * CreateTagTask, which creates the tag on the server off the main thread and then hands it to
 * doSelectTag. requestHotTag fills the popular grid once at start.
 */
package com.pridelia.page.publish.selecttag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.model.tag.Tag;
import com.pridelia.page.publish.selecttag.adapter.SelectTagAdapter;
import com.pridelia.page.publish.selecttag.adapter.SelectTagSearchAdapter;
import com.pridelia.page.publish.selecttag.model.SelectTagItem;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.ExcludeEmojiInputFilter;
import com.pridelia.utils.ExcludeSpaceInputFilter;
import com.pridelia.utils.InputNumFilter;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.SafeAsyncTask;
import com.pridelia.utils.TextWatcherAdapter;
import com.pridelia.utils.ToastX;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Picks one free tag (tag group "others") for a training card or class: from the popular tags,
 * from the tags matching what is typed, or a new tag made from the typed text. The tag comes back
 * as EXTRA_KEY_SELECT_TAG_ID and EXTRA_KEY_SELECT_TAG_NAME. Tags whose ids are in selectedIds are
 * already on the form and cannot be picked again.
 */
@Route(path = "/publish/selecttag/SelectTagPage")
public class SelectTagPage extends AppCompatActivity {
    /**
     * Keys under which doSelectTag puts the chosen tag's id and name in the result intent.
     */
    public static final String EXTRA_KEY_SELECT_TAG_ID = "com.pridelia.extra.EXTRA_KEY_SELECT_TAG_ID";
    public static final String EXTRA_KEY_SELECT_TAG_NAME = "com.pridelia.extra.EXTRA_KEY_SELECT_TAG_NAME";
    /**
     * Tag group sent with the popular, hint and create requests.
     */
    static final String GROUP_TYPE = "others";
    /**
     * Passed to InputNumFilter with the search box's other filters.
     */
    static final int MAX_TAG_LENGTH = 10;

    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.addTagTv)
    TextView addTagTv;
    @BindView(R.id.hotTagLayout)
    View hotTagLayout;
    @BindView(R.id.hotTagRv)
    RecyclerView hotTagRv;
    @BindView(R.id.searchRv)
    RecyclerView searchRv;

    /**
     * Stays null when the extra or the serialization service is missing; isSelected then treats
     * every id as not selected.
     */
    @Autowired
    String[] selectedIds = null;

    /**
     * Three-column grid of popular tags, filled by requestHotTag.
     */
    SelectTagAdapter selectTagAdapter;
    /**
     * List of matches for the typed text, filled by search.
     */
    SelectTagSearchAdapter selectTagSearchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_select_tag);
        ButterKnife.bind(this);
        // Runs before requestHotTag, so that its filter already sees selectedIds.
        ARouter.getInstance().inject(this);
        titleTv.setText(R.string.traing_select_tag);

        // Each edit passes these filters in array order.
        searchEt.setFilters(new InputFilter[]{new ExcludeSpaceInputFilter(), new ExcludeEmojiInputFilter(), new InputNumFilter(MAX_TAG_LENGTH, false)});
        searchEt.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, and every change sends a request; search drops answers that
                // arrive after the text has changed again.
                search(s.toString().trim());
            }
        });

        hotTagRv.setLayoutManager(new GridLayoutManager(this, 3));
        selectTagAdapter = new SelectTagAdapter();
        selectTagAdapter.bindToRecyclerView(hotTagRv);
        selectTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both lists go through doSelectTag, so already-picked ids are rejected the same
                // way.
                doSelectTag(selectTagAdapter.getItem(position));
            }
        });

        searchRv.setLayoutManager(new LinearLayoutManager(this));
        selectTagSearchAdapter = new SelectTagSearchAdapter();
        selectTagSearchAdapter.bindToRecyclerView(searchRv);
        selectTagSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                doSelectTag(selectTagSearchAdapter.getItem(position));
            }
        });

        // Sets the empty-text layout before anything is typed, so the popular panel shows while
        // requestHotTag loads.
        search("");
        requestHotTag();
    }

    boolean isSelected(String id) {
        // A linear scan; a null array or a null id counts as not selected. Example: with
        // selectedIds {"a","b"}, id "b" gives true.
        return selectedIds != null && id != null && Arrays.asList(selectedIds).contains(id);
    }

    void doSelectTag(SelectTagItem selectTagItem) {
        // The page stays open with a toast so another tag can be picked.
        if (isSelected(selectTagItem.getId())) {
            ToastX.show(R.string.traing_tag_already_selected);
            return;
        }
        Intent data = new Intent();
        data.putExtra(EXTRA_KEY_SELECT_TAG_ID, selectTagItem.getId());
        data.putExtra(EXTRA_KEY_SELECT_TAG_NAME, selectTagItem.getName());
        // Returns RESULT_OK with both extras. A newly created tag reaches this point through
        // CreateTagTask.
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Popular tags not yet on the form. A failed request leaves the list empty; typing still
     * works.
     */
    void requestHotTag() {
        ApiManager.getService().getPopularTag(GROUP_TYPE).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-200 code becomes an exception, so it ends in the same toast as a
                    // network failure.
                    if (response.code() != 200) {
                        throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                    }
                    List<SelectTagItem> selectTagItemList = new LinkedList<>();
                    for (Tag tag : JSON.parseArray(RetrofitUtil.getResponseBodyAsString(response), Tag.class)) {
                        // Popular tags already on the form are left out. Search matches stay
                        // listed and are refused only when clicked.
                        if (!isSelected(tag.getId())) {
                            selectTagItemList.add(SelectTagItem.newBuilder().id(tag.getId()).name(tag.getName()).build());
                        }
                    }
                    selectTagAdapter.setNewData(selectTagItemList);
                } catch (Exception e) {
                    // Parse and HTTP errors reuse the failure path and show their message as a
                    // toast.
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastX.show(t.getMessage());
            }
        });
    }

    /**
     * Empty text shows the popular tags. Otherwise the matching tags are listed, and the add row
     * offers the text as a new tag until a match of that exact name arrives. An answer for text
     * that has changed meanwhile is dropped.
     */
    void search(final String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            hotTagLayout.setVisibility(View.VISIBLE);
            searchRv.setVisibility(View.GONE);
            addTagTv.setVisibility(View.GONE);
            // Clears old matches, so when text is typed again the list stays empty until the new
            // answer arrives.
            selectTagSearchAdapter.setNewData(new LinkedList<SelectTagItem>());
            return;
        }
        hotTagLayout.setVisibility(View.GONE);
        searchRv.setVisibility(View.VISIBLE);
        // The add row appears at once with the typed text; the answer may hide it.
        addTagTv.setText(getString(R.string.traing_add_tag_template, keyword));
        addTagTv.setVisibility(View.VISIBLE);
        ApiManager.getService().getHintTag(GROUP_TYPE, keyword).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Drops stale answers. For example, typing "yo" and then "yog" sends two requests.
                // If the "yo" answer lands after the box reads "yog", it is ignored.
                if (!keyword.equals(searchEt.getText().toString().trim())) {
                    return;
                }
                try {
                    if (response.code() != 200) {
                        throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                    }
                    List<SelectTagItem> selectTagItemList = new LinkedList<>();
                    for (Tag tag : JSON.parseArray(RetrofitUtil.getResponseBodyAsString(response), Tag.class)) {
                        selectTagItemList.add(SelectTagItem.newBuilder().id(tag.getId()).name(tag.getName()).build());
                        // The match is exact and case-sensitive: keyword "Yoga" against a tag
                        // named "yoga" keeps the add row visible.
                        if (keyword.equals(tag.getName())) {
                            addTagTv.setVisibility(View.GONE);
                        }
                    }
                    // Replaces the previous matches instead of adding to them.
                    selectTagSearchAdapter.setNewData(selectTagItemList);
                } catch (Exception e) {
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastX.show(t.getMessage());
            }
        });
    }

    @OnClick({R.id.titleBackBtn, R.id.addTagTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                // Cancels without result data.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.addTagTv:
                // Uses the same trimmed text that the add row's label was built from.
                new CreateTagTask().execute(searchEt.getText().toString().trim());
                break;
        }
    }

    /**
     * Makes the typed text a tag of the user's ("others" group) and picks it. The server answers
     * 201 with the new tag.
     */
    public class CreateTagTask extends SafeAsyncTask<String, Object, Object> {

        public CreateTagTask() {
            super(SelectTagPage.this, R.string.text_process);
        }

        @Override
        protected Object doInBackground(String... names) {
            try {
                // A synchronous call on the background thread; only names[0] is sent, with the
                // current account's id as creator.
                Response<ResponseBody> response = ApiManager.getService().createUserTag(Tag.newBuilder()
                        .groupType(GROUP_TYPE)
                        .name(names[0])
                        .creator(AccountUtil.getCurrentUser().getId()).build()).execute();
                // Only 201 counts as success; any other code, 200 included, is thrown as an error.
                if (response.code() != 201) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
                Tag tag = JSON.parseObject(RetrofitUtil.getResponseBodyAsString(response), Tag.class);
                return SelectTagItem.newBuilder().id(tag.getId()).name(tag.getName()).build();
            } catch (Exception e) {
                // The error is returned rather than thrown, so it reaches the UI thread in
                // safeOnPostExecute.
                return e;
            }
        }

        @Override
        public void safeOnPostExecute(Object o) {
            if (o instanceof SelectTagItem) {
                // Goes through doSelectTag, so a created tag whose id is already in selectedIds is
                // still refused.
                doSelectTag((SelectTagItem) o);
            } else if (o instanceof Exception) {
                ToastX.show(((Exception) o).getMessage());
            } else {
                // Any other result gets the generic add_failed toast.
                ToastX.show(R.string.add_failed);
            }
        }
    }
}
