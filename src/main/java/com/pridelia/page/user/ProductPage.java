/*
 * Lists a user's products in a paged CommonDataView, limited to the video_course and major_course
 * subjects. call builds the productService request for a page number. handleResponse parses the
 * Page reply into Moment rows plus a page count or an error. Tapping a row opens the item's router
 * target. The user id comes from newInstance or, after recreation, from the arguments bundle. No
 * broadcast receiver is kept and nothing reloads on resume.
 */
package com.pridelia.page.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pridelia.R;
import com.pridelia.arouter.Router;
import com.pridelia.base.BaseFragment;
import com.pridelia.base.api.ApiManager;
import com.pridelia.model.Page;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.page.user.adapter.ProductAdapter;
import com.pridelia.utils.widget.CommonDataView;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class ProductPage  extends BaseFragment implements CommonDataView.RetrofitStub{
    @BindView(R.id.cdv)
    CommonDataView cdv;

    String userId;
    /**
     * Subject filter sent with every product request.
     */
    List<String> subjectList = Arrays.asList("video_course","major_course");
    ProductAdapter productAdapter;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    /**
     * The id goes into both the field and the arguments, so a fragment the system recreates still
     * finds it in onCreateView.
     */
    public static ProductPage newInstance(String userId) {
        ProductPage fragment = new ProductPage();
        fragment.setUserId(userId);
        Bundle args = new Bundle();
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fills only a null id, so a value set directly through setUserId is kept.
        if (userId == null && getArguments() != null) {
            userId = getArguments().getString("userId");
        }
        View view = inflater.inflate(R.layout.page_product, container,false);
        unbinder = ButterKnife.bind(this, view);
        productAdapter = new ProductAdapter();
        cdv.config(productAdapter,this);
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Moment moment = productAdapter.getItem(position);
                // Both branches call Router.start with the item's router, so every tapped product
                // opens its target whatever its subject.
                switch (moment.getSubjectIndex()){
                    case 5:
                        Router.start(moment.getRouter());
                        break;
                    default:
                        Router.start(moment.getRouter());
                        break;
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Calls super before unbinding, so cdv stays set until the base teardown has finished.
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initData() {
        cdv.doRefreshRequest();
    }

    @Override
    public Call<ResponseBody> call(long currentPage) {
        // Asks for 15 products of userId per page, filtered by subjectList, and passes the page
        // number as a long.
        return ApiManager.getService().productService(userId,subjectList,15,currentPage,1);
    }

    @Override
    public CommonDataView.HandleResult handleResponse(String respJson, List resultList) {
        CommonDataView.HandleResult result;
        try {
            Page page = JSON.parseObject(respJson,Page.class);
            List<Moment> momentList = new LinkedList<>();
            if (!TextUtils.isEmpty(page.getContent())) {
                momentList.addAll(JSON.parseArray(page.getContent(),Moment.class));
            }
            for (Moment mm : momentList) {
                Moment productMoment = new Moment(mm);
                resultList.add(productMoment);
            }
            result = new CommonDataView.HandleResult(page.getTotalPages());
        } catch (Exception e){
            result = new CommonDataView.HandleResult(e.getMessage());
        }
        return result;
    }
}
