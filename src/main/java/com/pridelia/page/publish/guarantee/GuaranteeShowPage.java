/*
 * Lists read-only guarantee items passed in by the caller, with a back button that only finishes
 * the page. Views are looked up with findViewById instead of being bound, and an inline adapter
 * draws each item's title and content.
 */
package com.pridelia.page.publish.guarantee;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pridelia.R;
import com.pridelia.page.publish.guarantee.model.GuaranteeItem;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Shows the guarantees of the goods being bought (ConfirmOrderPage passes them as
 * guaranteeItemArray): each one's title and the text promised. Nothing can be changed here.
 */
@Route(path = "/publish/guarantee/GuaranteeShowPage")
public class GuaranteeShowPage extends AppCompatActivity {

    @Autowired
    List<GuaranteeItem> guaranteeItemArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_guarantee_show);
        // Runs after setContentView and before the adapter is built, because the adapter receives
        // guaranteeItemArray as it stands at that moment.
        ARouter.getInstance().inject(this);

        ((TextView) findViewById(R.id.titleTv)).setText(R.string.pay_guarantee_show_title);
        findViewById(R.id.titleBackBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is set, since the page only displays data.
                finish();
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Items appear in the order the caller passed them. Nothing here sorts or filters them.
        recyclerView.setAdapter(new BaseQuickAdapter<GuaranteeItem, BaseViewHolder>(R.layout.item_guarantee, guaranteeItemArray) {
            @Override
            protected void convert(BaseViewHolder helper, GuaranteeItem item) {
                // title and content are the fields GuaranteePage fills from the server's name and
                // detail.
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_detail, item.getContent());
            }
        });
    }
}
