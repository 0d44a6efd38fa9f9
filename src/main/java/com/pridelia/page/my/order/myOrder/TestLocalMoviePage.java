/*
 * Test activity that shows a MyLocalMoviePage in the fl_media_container slot and forwards every
 * activity result to it.
 */
package com.pridelia.page.my.order.myOrder;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.page.my.localVideo.MyLocalMoviePage;

public class TestLocalMoviePage extends BaseActivity {

    MyLocalMoviePage myLocalMoviePage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_local_movie_test);
        myLocalMoviePage = new MyLocalMoviePage();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fl_media_container, myLocalMoviePage);
        ft.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result intent to the fragment whatever the request and result codes, without
        // calling super.
        myLocalMoviePage.onResult(data);
    }
}
