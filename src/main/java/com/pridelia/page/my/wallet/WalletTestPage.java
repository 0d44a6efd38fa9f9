/*
 * Opens an activity that reuses the wallet details layout and title, with no list setup or data
 * loading.
 */
package com.pridelia.page.my.wallet;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;

public class WalletTestPage extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_wallet_details_list);
        ButterKnife.bind(this);
        initTitleLayout(getString(R.string.the_wallet_details));
    }
}
