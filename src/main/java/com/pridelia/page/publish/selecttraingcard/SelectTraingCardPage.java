package com.pridelia.page.publish.selecttraingcard;

import android.text.TextUtils;

import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.eventbus.EventSelectTraingCard;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.model.moment.entity.TrainingCard;
import com.pridelia.page.publish.selectgoods.SelectGoodsPage;
import com.pridelia.page.publish.selecttraingcard.adapter.TraingCardAdapter;
import com.pridelia.page.publish.selecttraingcard.model.TraingCard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Picks any number of the user's training cards that may be bound to a course. The cards that
 * arrive in selectedCards start ticked. The answer goes out as the activity result
 * (EXTRA_KEY_SELECT_TRAING_CARD_DATA) and, when postEvent is set, also as an
 * EventSelectTraingCard.
 */
@Route(path = "/publish/selecttraingcard/SelectTraingCardPage")
public class SelectTraingCardPage extends SelectGoodsPage<TraingCard> {
    public static final String EXTRA_KEY_SELECT_TRAING_CARD_DATA = "com.pridelia.extra.EXTRA_KEY_SELECT_TRAING_CARD_DATA";

    /**
     * The industry (channel) id of the course; only cards of that channel are listed. Empty or
     * absent lists all cards.
     */
    @Autowired
    String channel = "";
    /**
     * The cards already bound, matched to the list by id.
     */
    @Autowired
    List<TraingCard> selectedCards = null;

    public SelectTraingCardPage() {
        super(R.string.majorcourse_select_traing_card, R.string.majorcourse_no_traing_card_to_bind, EXTRA_KEY_SELECT_TRAING_CARD_DATA);
    }

    @Override
    protected BaseQuickAdapter<TraingCard, ?> newAdapter() {
        return new TraingCardAdapter();
    }

    @Override
    protected List<TraingCard> preselected() {
        return selectedCards;
    }

    @Override
    protected Call<ResponseBody> requestPage(long pageNum, int pageSize) {
        return ApiManager.getService().availableTraingCard(pageNum, pageSize);
    }

    @Override
    protected Object newEvent(boolean ok, ArrayList<TraingCard> selectedList) {
        EventSelectTraingCard event = new EventSelectTraingCard();
        event.setResultCode(ok ? EventSelectTraingCard.RESULT_OK : EventSelectTraingCard.RESULT_CANCEL);
        event.setTraingCardList(selectedList);
        return event;
    }

    /**
     * A training card moment of the channel; null for one of another channel. Its id and title
     * become the card's, and its card type comes from moreBackup.
     */
    @Override
    protected TraingCard toItem(Moment moment) {
        if (!TextUtils.isEmpty(channel) && !channel.equals(moment.getChannel())) {
            return null;
        }
        TraingCard traingCard = TraingCard.newBuilder()
                .id(moment.getId())
                .title(moment.getTitle())
                .type(parseCardType(moment.getMoreBackup()))
                .build();
        traingCard.setSelected(findPreselected(traingCard.getId()) != null);
        return traingCard;
    }

    /**
     * time_card 1, measured_card 2, rechargeable_card 3; 0 when moreBackup is missing or names no
     * known card type.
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
