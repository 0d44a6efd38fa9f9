/*
 * Routed screen that hosts the address-editing pages from EditUserAddressPagerAdapter in a
 * ViewPager, with a sliding tab strip bound to that pager and a back button that closes it.
 */
package com.pridelia.page.edituserinfo;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.page.edituserinfo.adapter.EditUserAddressPagerAdapter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;

@Route(path = "/edituserinfo/EditUserAddressPage")
public class EditUserAddressPage extends AppCompatActivity {
    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.mainVp)
    ViewPager mainVp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_edit_user_address);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        mainVp.setAdapter(new EditUserAddressPagerAdapter(getSupportFragmentManager()));
        // The tab strip reads its tabs from the pager's adapter, so the adapter has to be set
        // first.
        tabLayout.setViewPager(mainVp);
    }

    @OnClick(R.id.titleBackBtn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                finish();
                break;
        }
    }
}
