package com.pridelia.page.publish.selecttraingcard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.eventbus.EventSelectTraingCard;
import com.pridelia.model.Page;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.model.moment.entity.TrainingCard;
import com.pridelia.page.publish.selecttraingcard.adapter.TraingCardAdapter;
import com.pridelia.page.publish.selecttraingcard.model.TraingCard;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.SafeAsyncTask;
import com.pridelia.utils.ToastX;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * Picks any number of the user's training cards that may be bound to a course. The cards that
 * arrive in selectedCards start ticked. Confirming hands back every ticked card; back hands back
 * nothing. The answer goes out as the activity result (EXTRA_KEY_SELECT_TRAING_CARD_DATA) and,
 * when postEvent is set, also as an EventSelectTraingCard.
 */
@Route(path = "/publish/selecttraingcard/SelectTraingCardPage")
public class SelectTraingCardPage extends AppCompatActivity {
    public static final String EXTRA_KEY_SELECT_TRAING_CARD_DATA = "com.pridelia.extra.EXTRA_KEY_SELECT_TRAING_CARD_DATA";
    static final int PAGE_SIZE = 50;

    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.titleActionBtn)
    Button titleActionBtn;
    @BindView(R.id.mainRv)
    RecyclerView mainRv;
    @BindView(R.id.emptyTv)
    TextView emptyTv;

    /**
     * The industry (channel) id of the course; only cards of that channel are listed. Empty or
     * absent lists all cards.
     */
    @Autowired
    String channel = "";
    /**
     * Set by callers that wait for the answer on EventBus instead of onActivityResult.
     */
    @Autowired
    boolean postEvent = false;
    /**
     * The cards already bound, matched to the list by id.
     */
    @Autowired
    List<TraingCard> selectedCards = null;

    TraingCardAdapter traingCardAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_select_traing_card);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        titleTv.setText(R.string.majorcourse_select_traing_card);
        titleActionBtn.setText(R.string.confirm);

        mainRv.setLayoutManager(new LinearLayoutManager(this));
        traingCardAdapter = new TraingCardAdapter();
        traingCardAdapter.bindToRecyclerView(mainRv);
        traingCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TraingCard traingCard = traingCardAdapter.getItem(position);
                traingCard.setSelected(!traingCard.isSelected());
                traingCardAdapter.notifyItemChanged(position + traingCardAdapter.getHeaderLayoutCount());
            }
        });

        new RequestTraingCardTask().execute();
    }

    @OnClick({R.id.titleBackBtn, R.id.titleActionBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                cancel();
                break;
            case R.id.titleActionBtn:
                confirm();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    /**
     * Hands back the ticked cards, in list order; none ticked gives an empty list.
     */
    void confirm() {
        ArrayList<TraingCard> traingCardList = new ArrayList<>();
        for (TraingCard traingCard : traingCardAdapter.getData()) {
            if (traingCard.isSelected()) {
                traingCardList.add(traingCard);
            }
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra(EXTRA_KEY_SELECT_TRAING_CARD_DATA, traingCardList);
        setResult(RESULT_OK, data);
        if (postEvent) {
            EventSelectTraingCard event = new EventSelectTraingCard();
            event.setResultCode(EventSelectTraingCard.RESULT_OK);
            event.setTraingCardList(traingCardList);
            EventBus.getDefault().post(event);
        }
        finish();
    }

    /**
     * Leaving without a choice is posted too, so an event caller stops waiting.
     */
    void cancel() {
        setResult(RESULT_CANCELED);
        if (postEvent) {
            EventSelectTraingCard event = new EventSelectTraingCard();
            event.setResultCode(EventSelectTraingCard.RESULT_CANCEL);
            EventBus.getDefault().post(event);
        }
        finish();
    }

    boolean isPreselected(String id) {
        if (ListUtil.isEmpty(selectedCards) || id == null) {
            return false;
        }
        for (TraingCard traingCard : selectedCards) {
            if (traingCard != null && id.equals(traingCard.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads every page of the bindable cards. Each is a training card moment: its id and title
     * become the card's, and its card type comes from moreBackup (time_card 1, measured_card 2,
     * rechargeable_card 3). Returns the card list, or the exception that stopped it.
     */
    public class RequestTraingCardTask extends SafeAsyncTask<Object, Object, Object> {

        public RequestTraingCardTask() {
            super(SelectTraingCardPage.this, R.string.loading);
        }

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                List<TraingCard> traingCardList = new LinkedList<>();
                long pageNum = 0;
                long totalPages;
                do {
                    Response<ResponseBody> response = ApiManager.getService().availableTraingCard(pageNum, PAGE_SIZE).execute();
                    if (response.code() != 200) {
                        throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                    }
                    Page page = JSON.parseObject(RetrofitUtil.getResponseBodyAsString(response), Page.class);
                    totalPages = page.getTotalPages();
                    if (!TextUtils.isEmpty(page.getContent())) {
                        for (Moment moment : JSON.parseArray(page.getContent(), Moment.class)) {
                            if (!TextUtils.isEmpty(channel) && !channel.equals(moment.getChannel())) {
                                continue;
                            }
                            traingCardList.add(TraingCard.newBuilder()
                                    .id(moment.getId())
                                    .title(moment.getTitle())
                                    .type(parseCardType(moment.getMoreBackup()))
                                    .build());
                        }
                    }
                    pageNum++;
                } while (pageNum < totalPages);

                for (TraingCard traingCard : traingCardList) {
                    traingCard.setSelected(isPreselected(traingCard.getId()));
                }
                return traingCardList;
            } catch (Exception e) {
                return e;
            }
        }

        @Override
        public void safeOnPostExecute(Object o) {
            if (o instanceof Exception) {
                ToastX.show(((Exception) o).getMessage());
                emptyTv.setVisibility(View.VISIBLE);
            } else {
                List<TraingCard> traingCardList = (List<TraingCard>) o;
                traingCardAdapter.setNewData(traingCardList);
                emptyTv.setVisibility(traingCardList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }

        /**
         * 0 when moreBackup is missing or names no known card type.
         */
        int parseCardType(String moreBackup) {
            try {
                switch (JSON.parseObject(moreBackup, TrainingCard.class).getCardType()) {
                    case "time_card":
                        return 1;
                    case "measured_card":
                        return 2;
                    case "rechargeable_card":
                        return 3;
                }
            } catch (Exception e) {
            }
            return 0;
        }
    }
}
