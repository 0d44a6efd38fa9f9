/*
 * Shows a two-pane picker where the left list holds channels loaded from the server and the right
 * list holds the interest categories of the selected channel, and returns the picked category to
 * the caller as activity result extras. On creation the page requests every channel and
 * auto-selects the first one. Selecting a channel fetches its categories once, on a background
 * task, and caches them on that channel item, so later selections reuse the cached list. Tapping a
 * category finishes the page with its ids and titles. Tapping the add entry opens a dialog whose
 * text either matches an existing user tag or creates a new one on the server, and that tag is
 * then returned the same way.
 */
package com.pridelia.page.publish.selectinterest;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.model.Channel;
import com.pridelia.model.tag.Tag;
import com.pridelia.page.publish.CommonAddDialog;
import com.pridelia.page.publish.selectinterest.adapter.PublishIndustryAdapter;
import com.pridelia.page.publish.selectinterest.adapter.PublishInterestAdapter;
import com.pridelia.page.publish.selectinterest.model.PublishIndustryItem;
import com.pridelia.page.publish.selectinterest.model.PublishInterestItem;
import com.pridelia.setup.model.Setup;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.dialog.LoadingDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route(path = "/publish/selectinterest/PublishSelectInterestPage")
public class PublishSelectInterestPage extends AppCompatActivity {
    /**
     * Keys of the result extras written by doSelectInterest; the PARENT pair always carries the
     * channel, the plain pair carries the picked category.
     */
    public static final String EXTRA_KEY_SELECTED_PARENT_ID = "com.pridelia.extra.EXTRA_KEY_SELECTED_PARENT_ID";
    public static final String EXTRA_KEY_SELECTED_PARENT_TITLE = "com.pridelia.extra.EXTRA_KEY_SELECTED_PARENT_TITLE";
    public static final String EXTRA_KEY_SELECTED_ID = "com.pridelia.extra.EXTRA_KEY_SELECTED_ID";
    public static final String EXTRA_KEY_SELECTED_TITLE = "com.pridelia.extra.EXTRA_KEY_SELECTED_TITLE";

    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.industryRv)
    RecyclerView industryRv;
    @BindView(R.id.interestRv)
    RecyclerView interestRv;

    /**
     * Backing list of the left pane, filled by requestData and walked by clearIndustrySelect to
     * keep a single channel marked as selected.
     */
    List<PublishIndustryItem> publishIndustryItemList;
    PublishIndustryAdapter publishIndustryAdapter;
    PublishInterestAdapter publishInterestAdapter;

    /**
     * Set just before the add dialog is shown, so the dialog's onOk callback knows which channel
     * the new category belongs to.
     */
    PublishIndustryItem currentPublishIndustry = null;
    CommonAddDialog commonAddDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.page_publish_select_interest);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        titleTv.setText(R.string.interest_category);

        publishIndustryItemList = new LinkedList<>();
        commonAddDialog = CommonAddDialog.newInstance(R.string.add_interest_category,
                R.string.please_input_interest_category, 15);
        commonAddDialog.setListener(new CommonAddDialog.Listener() {
            @Override
            public void onOk(String s) {
                doAddInterest(currentPublishIndustry, s);
            }

            @Override
            public void onCancel() {

            }
        });

        industryRv.setLayoutManager(new LinearLayoutManager(this));
        interestRv.setLayoutManager(new LinearLayoutManager(this));
        publishIndustryAdapter = new PublishIndustryAdapter();
        // A tap on a channel either shows its cached categories or starts the fetch for them; see
        // doSelectIndustry.
        publishIndustryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                doSelectIndustry(publishIndustryAdapter.getItem(position));
            }
        });

        publishInterestAdapter = new PublishInterestAdapter();
        publishInterestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PublishInterestItem publishInterestItem = publishInterestAdapter.getItem(position);
                // Type 1 is the leading entry and type 3 a listed category, and both finish the
                // page at once; type 2 is the trailing add entry. Any other type is ignored here.
                switch (publishInterestItem.getType()) {
                    case 1:
                    case 3:
                        doSelectInterest(publishInterestItem);
                        break;
                    case 2:
                        // The channel must be stored before the dialog opens, because onOk reads
                        // it only when the user confirms.
                        currentPublishIndustry = publishInterestItem.getParent();
                        commonAddDialog.show(getSupportFragmentManager(), "");
                        break;
                }
            }
        });
        industryRv.setAdapter(publishIndustryAdapter);
        interestRv.setAdapter(publishInterestAdapter);

        // Runs last so the adapters and click listeners already exist when the asynchronous
        // response arrives.
        requestData();
    }

    /**
     * Linear scan of the channel's cached list for an entry of type 3 whose title exactly equals
     * the input (case-sensitive); returns the first match or null. Entries of types 1 and 2 are
     * skipped, so their titles never count as duplicates.
     */
    public PublishInterestItem checkDuplicate(PublishIndustryItem publishIndustryItem, String title) {
        PublishInterestItem publishInterestItem1 = null;
        for (PublishInterestItem publishInterestItem : publishIndustryItem.getPublishInterestItemList()) {
            if (publishInterestItem.getType() == 3 && publishInterestItem.getTitle().equals(title)) {
                publishInterestItem1 = publishInterestItem;
                break;
            }
        }
        return publishInterestItem1;
    }

    /**
     * Creates a user tag under the given channel unless an identical title already exists, then
     * returns it as the selection. If checkDuplicate finds a match, the existing item is selected
     * and no request is sent.
     */
    public void doAddInterest(final PublishIndustryItem publishIndustryItem, String s) {
        PublishInterestItem publishInterestItem = checkDuplicate(publishIndustryItem, s);
        if (publishInterestItem != null) {
            doSelectInterest(publishInterestItem);
            return;
        }

        // The network call runs on a background thread; the channel and title travel as execute
        // arguments and are cast back in doInBackground.
        new AsyncTask<Object, Object, Object>() {
            LoadingDialog loadingDialog;

            @Override
            protected void onPreExecute() {
                loadingDialog = LoadingDialog.newBuilder().with(PublishSelectInterestPage.this)
                        .message(R.string.text_process).show();
            }

            @Override
            protected Object doInBackground(Object... objects) {
                try {
                    PublishIndustryItem publishIndustryItem1 = (PublishIndustryItem) objects[0];
                    String s = (String) objects[1];

                    Response<ResponseBody> response = ApiManager.getService().createUserTag(Tag.newBuilder()
                            .groupType("category")
                            .channel(publishIndustryItem1.getId())
                            .name(s)
                            .creator(AccountUtil.getCurrentUser().getId()).build()).execute();
                    // Creation counts as successful only on HTTP 201; any other code becomes an
                    // exception that carries the server's error message.
                    if (response.code() != 201) {
                        throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                    }
                    String result = RetrofitUtil.getResponseBodyAsString(response);
                    Tag tag = JSON.parseObject(result, Tag.class);
                    // The new item is passed straight to doSelectInterest and is not added to the
                    // channel's cached list.
                    return PublishInterestItem.newBuilder().id(tag.getId()).title(tag.getName())
                            .parent(publishIndustryItem1).build();

                } catch (Exception e) {
                    // Exceptions are returned rather than thrown so onPostExecute, on the UI
                    // thread, can show their message.
                    return e;
                }
            }

            @Override
            protected void onPostExecute(Object o) {
                // The loading dialog is dismissed before branching, so it closes on success and on
                // failure alike.
                loadingDialog.dismiss();

                if (o instanceof PublishInterestItem) {
                    doSelectInterest((PublishInterestItem) o);
                } else if (o instanceof Exception) {
                    ToastX.show(((Exception) o).getMessage());
                } else {
                    // Any result that is neither an item nor an exception shows a generic failure
                    // message.
                    ToastX.show(R.string.add_failed);
                }
            }
        }.execute(publishIndustryItem, s);
    }

    /**
     * Fetches every channel asynchronously and appends one item per channel to
     * publishIndustryItemList. The list is not cleared first, so each call adds to whatever is
     * already there.
     */
    public void requestData() {
        ApiManager.getService().allChannel("1.0").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Anything other than HTTP 200 is turned into an exception so that it reaches
                    // the same toast as a transport failure via onFailure.
                    if (response.code() != 200) {
                        throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                    }
                    String result = RetrofitUtil.getResponseBodyAsString(response);
                    List<Channel> channelList = JSON.parseArray(result, Channel.class);
                    for (Channel channel : channelList) {
                        PublishIndustryItem publishIndustryItem = PublishIndustryItem.newBuilder()
                                .id(channel.getId()).title(channel.getName()).build();
                        publishIndustryItemList.add(publishIndustryItem);
                    }
                    // With no channels the panes stay empty and nothing is auto-selected;
                    // otherwise the first channel, for example index 0 of three, is selected at
                    // once.
                    if (!ListUtil.isEmpty(publishIndustryItemList)) {
                        publishIndustryAdapter.setNewData(publishIndustryItemList);
                        doSelectIndustry(publishIndustryItemList.get(0));
                    }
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

    /**
     * An empty category list means the channel has not been loaded yet, or its last load failed,
     * so the fetch task runs and does the selection when it finishes. A non-empty list is cached
     * and is shown immediately.
     */
    public void doSelectIndustry(PublishIndustryItem publishIndustryItem) {
        if (ListUtil.isEmpty(publishIndustryItem.getPublishInterestItemList())) {
            new RequestInterestTask().execute(publishIndustryItem);
        } else {
            // Every other channel is deselected first, so exactly one channel stays highlighted.
            clearIndustrySelect();
            publishIndustryItem.setSelected(true);
            publishIndustryAdapter.notifyDataSetChanged();
            publishInterestAdapter.setNewData(publishIndustryItem.getPublishInterestItemList());
        }
    }

    /**
     * Builds the result and finishes the page. For type 1 both the parent pair and the selected
     * pair carry the channel's own id and title, meaning the channel as a whole was chosen. For
     * type 3 the selected pair carries the category's id and title.
     */
    public void doSelectInterest(PublishInterestItem publishInterestItem) {
        Intent intent = new Intent();
        switch (publishInterestItem.getType()) {
            case 1:
                intent.putExtra(EXTRA_KEY_SELECTED_PARENT_ID, publishInterestItem.getParent().getId());
                intent.putExtra(EXTRA_KEY_SELECTED_PARENT_TITLE, publishInterestItem.getParent().getTitle());
                intent.putExtra(EXTRA_KEY_SELECTED_ID, publishInterestItem.getParent().getId());
                intent.putExtra(EXTRA_KEY_SELECTED_TITLE, publishInterestItem.getParent().getTitle());
                break;
            case 3:
                intent.putExtra(EXTRA_KEY_SELECTED_PARENT_ID, publishInterestItem.getParent().getId());
                intent.putExtra(EXTRA_KEY_SELECTED_PARENT_TITLE, publishInterestItem.getParent().getTitle());
                intent.putExtra(EXTRA_KEY_SELECTED_ID, publishInterestItem.getId());
                intent.putExtra(EXTRA_KEY_SELECTED_TITLE, publishInterestItem.getTitle());
                break;
        }
        // Types other than 1 and 3 still finish with RESULT_OK, but the intent then has no extras.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Clears the selected flag on every loaded channel; callers then set one flag and refresh the
     * adapter.
     */
    public void clearIndustrySelect() {
        for (PublishIndustryItem publishIndustryItem : publishIndustryItemList) {
            publishIndustryItem.setSelected(false);
        }
    }

    /**
     * The back button ends the page with RESULT_CANCELED and no data.
     */
    @OnClick(R.id.titleBackBtn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
        }
    }

    /**
     * Loads the categories of one channel: first the setup entries of group "category", then the
     * current user's own tags for that channel. Both lists are appended, in that order, to the
     * channel item's category list.
     */
    private class RequestInterestTask extends AsyncTask<PublishIndustryItem, Object, Object> {
        LoadingDialog loadingDialog;
        PublishIndustryItem publishIndustryItem;

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder().with(PublishSelectInterestPage.this).show();
        }

        @Override
        protected Object doInBackground(PublishIndustryItem... publishIndustryItems) {
            // Stored in a field because onPostExecute needs the same channel but receives only the
            // task result.
            publishIndustryItem = publishIndustryItems[0];
            try {
                // get setup
                Response<ResponseBody> response = ApiManager.getService().getSetup("category", "1.0",
                        publishIndustryItem.getId()).execute();
                // Each of the two requests must return HTTP 200; the first failure stops the task
                // and skips the tag request.
                if (response.code() != 200) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
                String result = RetrofitUtil.getResponseBodyAsString(response);
                List<Setup> setupList = JSON.parseArray(result, Setup.class);
                for (Setup setup : setupList) {
                    // Each setup item's title comes from the "name" key of its data map.
                    publishIndustryItem.getPublishInterestItemList().add(
                            PublishInterestItem.newBuilder().id(setup.getId()).title((String) setup.getData().get("name")).parent(publishIndustryItem).build());
                }

                // get tag
                response = ApiManager.getService().getUserTag(AccountUtil.getCurrentUser().getId(),
                        publishIndustryItem.getId(), "category").execute();
                if (response.code() != 200) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
                result = RetrofitUtil.getResponseBodyAsString(response);
                List<Tag> tagList = JSON.parseArray(result, Tag.class);
                for (Tag tag : tagList) {
                    publishIndustryItem.getPublishInterestItemList().add(PublishInterestItem.newBuilder().id(tag.getId()).title(tag.getName()).parent(publishIndustryItem).build());
                }

            } catch (Exception e) {
                return e;
            }

            // A null result means both requests succeeded.
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            loadingDialog.dismiss();
            if (o instanceof Exception) {
                ToastX.show(((Exception) o).getMessage());
                // On failure the list is replaced with an empty one, which drops any setup items
                // added before the error. The next doSelectIndustry call therefore sees an empty
                // list and fetches again.
                publishIndustryItem.setPublishInterestItemList(new LinkedList<PublishInterestItem>());
            } else {
                clearIndustrySelect();
                publishIndustryItem.setSelected(true);
                publishIndustryAdapter.notifyDataSetChanged();

                // Adds the type 1 entry at the head and the type 2 add entry at the tail. With 2
                // setup items and 1 tag the list becomes [type 1, setup, setup, tag, type 2], 5
                // entries. Because the list is now non-empty, later selections use this cache.
                publishIndustryItem.getPublishInterestItemList().add(
                        0, PublishInterestItem.newBuilder().parent(publishIndustryItem).type(1).build());
                publishIndustryItem.getPublishInterestItemList().add(
                        PublishInterestItem.newBuilder().parent(publishIndustryItem).type(2).build());
                publishInterestAdapter.setNewData(publishIndustryItem.getPublishInterestItemList());
            }
        }
    }
}
