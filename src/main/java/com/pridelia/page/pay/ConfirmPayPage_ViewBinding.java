/*
 * Connects a ConfirmPayPage to its layout. The constructor finds each required view by id under a
 * root view and fills the page's fields. Clicks on the back button, the confirm button and the two
 * payment-option layouts go to the page's onViewClicked through debouncing listeners. These four
 * clicked views are kept in this object's fields so unbind can reset their listeners after
 * clearing the page's 20 view fields. The binding is valid between construction, which needs the
 * content view already set, and a single unbind call; a second call throws IllegalStateException.
 */
package com.pridelia.page.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.LabelImageView;

/**
 * The page reference doubles as the bound flag: it is non-null from construction until unbind.
 */
public class ConfirmPayPage_ViewBinding implements Unbinder {
    private ConfirmPayPage target;

    /**
     * view2131755274 and the three View fields after it hold the clicked views; unbind reads them
     * here because the page has no fields at all for the two payment-option layouts.
     */
    private View view2131755274;

    private View view2131755336;

    private View view2131755301;

    private View view2131755306;

    @UiThread
    public ConfirmPayPage_ViewBinding(ConfirmPayPage target) {
        // Looks views up from the window's decor view, which covers the whole window, so it must
        // run after the page's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmPayPage_ViewBinding(final ConfirmPayPage target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.titleBackBtn, "field 'titleBackBtn' and method 'onViewClicked'");
        target.titleBackBtn = Utils.castView(view, R.id.titleBackBtn, "field 'titleBackBtn'", ImageView.class);
        view2131755274 = view;
        // Clicks on all four views reach one onViewClicked, which has to branch on the view id.
        // The debouncing listener ignores further clicks, here or on any other debouncing
        // listener, until a reset it posts to the view has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.avatarIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'avatarIv'", ImageView.class);
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'userNameTv'", TextView.class);
        target.coverIv = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'coverIv'", LabelImageView.class);
        target.goodsTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'goodsTitleTv'", TextView.class);
        target.goodsBuyNumTv = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'goodsBuyNumTv'", TextView.class);
        target.singlePriceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'singlePriceTv'", TextView.class);
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
        target.wechatIv = Utils.findRequiredViewAsType(source, R.id.wechatIv, "field 'wechatIv'", ImageView.class);
        target.wechatMethodIv = Utils.findRequiredViewAsType(source, R.id.wechatMethodIv, "field 'wechatMethodIv'", ImageView.class);
        target.alipayIv = Utils.findRequiredViewAsType(source, R.id.alipayIv, "field 'alipayIv'", ImageView.class);
        target.alipayMethodIv = Utils.findRequiredViewAsType(source, R.id.alipayMethodIv, "field 'alipayMethodIv'", ImageView.class);
        target.confirmTotalMoneyLabel = Utils.findRequiredViewAsType(source, R.id.confirmTotalMoneyLabel, "field 'confirmTotalMoneyLabel'", TextView.class);
        target.currencySymbolTv2 = Utils.findRequiredViewAsType(source, R.id.currencySymbolTv2, "field 'currencySymbolTv2'", TextView.class);
        target.confirmMoneyTv = Utils.findRequiredViewAsType(source, R.id.confirmMoneyTv, "field 'confirmMoneyTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.confirmOrderBtn, "field 'confirmOrderBtn' and method 'onViewClicked'");
        target.confirmOrderBtn = Utils.castView(view, R.id.confirmOrderBtn, "field 'confirmOrderBtn'", TextView.class);
        view2131755336 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_count = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'll_count'", LinearLayout.class);
        target.tvDateInfo = Utils.findRequiredViewAsType(source, R.id.tv_date_info, "field 'tvDateInfo'", TextView.class);
        target.tvContentCount=Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'", TextView.class);
        // wechatPayLayout and alipayLayout are found only to receive clicks: the description names
        // just the method, and no page field receives them, so view2131755301 and view2131755306
        // are their only references here.
        view = Utils.findRequiredView(source, R.id.wechatPayLayout, "method 'onViewClicked'");
        view2131755301 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.alipayLayout, "method 'onViewClicked'");
        view2131755306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmPayPage target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBackBtn = null;
        target.titleTv = null;
        target.avatarIv = null;
        target.userNameTv = null;
        target.coverIv = null;
        target.goodsTitleTv = null;
        target.goodsBuyNumTv = null;
        target.singlePriceTv = null;
        target.moneyTv = null;
        target.wechatIv = null;
        target.wechatMethodIv = null;
        target.alipayIv = null;
        target.alipayMethodIv = null;
        target.confirmTotalMoneyLabel = null;
        target.currencySymbolTv2 = null;
        target.confirmMoneyTv = null;
        target.confirmOrderBtn = null;
        target.ll_count = null;
        target.tvDateInfo = null;
        target.tvContentCount=null;

        // Detaching each listener drops the anonymous object holding the page, so the views no
        // longer keep the page reachable.
        view2131755274.setOnClickListener(null);
        view2131755274 = null;
        view2131755336.setOnClickListener(null);
        view2131755336 = null;
        view2131755301.setOnClickListener(null);
        view2131755301 = null;
        view2131755306.setOnClickListener(null);
        view2131755306 = null;
    }
}
