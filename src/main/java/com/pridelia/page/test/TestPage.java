/*
 * Activity that only inflates the test_page layout after BaseActivity's own onCreate work has run.
 */
package com.pridelia.page.test;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;

public class TestPage extends BaseActivity  {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_page);
    }
}
