/*
 * Supplies a view pager with one PhotoDataPage fragment per photo in a PhotoDetail. Each fragment
 * is created from that photo's URL when the adapter is constructed.
 */
package com.pridelia.page.photo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pridelia.page.photo.PhotoDataPage;
import com.pridelia.page.photo.model.Photo;
import com.pridelia.page.photo.model.PhotoDetail;

import java.util.LinkedList;
import java.util.List;

public class PhotoDataPageAdapter extends FragmentPagerAdapter {
    PhotoDetail photoDetail;
    List<PhotoDataPage> photoDataPageList;
    public PhotoDataPageAdapter(FragmentManager fm, PhotoDetail photoDetail) {
        super(fm);
        this.photoDetail = photoDetail;
        // All pages are built up front, so getItem only indexes this list. An empty photo list
        // gives a count of zero.
        photoDataPageList = new LinkedList<>();
        for(Photo photo:photoDetail.getPhotoList()) {
            photoDataPageList.add(PhotoDataPage.newInstance(photo.getUrl()));
        }
    }

    @Override
    public Fragment getItem(int position) {
        return photoDataPageList.get(position);
    }

    @Override
    public int getCount() {
        return photoDataPageList.size();
    }
}
