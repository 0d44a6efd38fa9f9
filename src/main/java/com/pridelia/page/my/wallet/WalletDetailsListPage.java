/*
 * Shows wallet detail entries in a paged CommonDataView. The adapter is filled with default
 * entries first, then requestData() starts loading pages. Each page is requested through call()
 * and parsed by handleResponse(), which appends the returned entries.
 */
package com.pridelia.page.my.wallet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.model.WalletDetailEntity;
import com.pridelia.model.request.GetWalletDetailsListRequest;
import com.pridelia.model.response.WalletListResponse;
import com.pridelia.page.my.wallet.adapter.WalletDetailsListAdapter;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.widget.CommonDataView;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

@Route(path = "/my/wallet/WalletDetailsListPage", extras = 1)
public class WalletDetailsListPage extends BaseActivity implements CommonDataView.RetrofitStub {

	@BindView(R.id.cdv)
	CommonDataView cdv;

	WalletDetailsListAdapter adapter;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_wallet_details_list);
		// Binding must come before cdv is configured.
		ButterKnife.bind(this);
		initTitleLayout(getString(R.string.the_wallet_details));
		adapter = new WalletDetailsListAdapter();
		cdv.config(adapter, this);
		cdv.addItemDecoration(1, R.color.item_background);
		cdv.setRecyclerViewBgColor(ContextCompat.getColor(this, R.color.item_background));
		// Seeds the adapter with twenty-one default-constructed entries before the first request.
		adapter.addData(Arrays.asList(
				new WalletDetailEntity(),
				new WalletDetailEntity(),
				new WalletDetailEntity(),
				new WalletDetailEntity(),
				new WalletDetailEntity(),
				new WalletDetailEntity(),
				new WalletDetailEntity(),
				new WalletDetailEntity(),
				new WalletDetailEntity(),
				new WalletDetailEntity(),
				new WalletDetailEntity(),
				new WalletDetailEntity(),
				new WalletDetailEntity(),
				new WalletDetailEntity(),
				new WalletDetailEntity(),
				new WalletDetailEntity(),
				new WalletDetailEntity(),
				new WalletDetailEntity(),
				new WalletDetailEntity(),
				new WalletDetailEntity(),
				new WalletDetailEntity()
		));
		// Starts the call/handleResponse cycle for the first page.
		cdv.requestData();
	}

	@Override
	public Call<ResponseBody> call(long currentPage) {
		// The page number is sent as a decimal string, so page 2 is sent as "2".
		return GetWalletDetailsListRequest.newBuilder().pageNum(currentPage + "").build();
	}

	@Override
	public CommonDataView.HandleResult handleResponse(String respJson, List resultList) {
		try {
			WalletListResponse response = JsonUtil.toObject(respJson, WalletListResponse.class);
			// A null response or empty content yields a result with zero total pages, and nothing
			// is appended.
			if (response != null && !ListUtil.isEmpty(response.getContent())) {
				resultList.addAll(response.getContent());
				return new CommonDataView.HandleResult(response.getTotalPages());
			} else {
				return new CommonDataView.HandleResult(0L);
			}
		} catch (Exception e) {
			// Parse exceptions become an error result carrying the message.
			return new CommonDataView.HandleResult(e.getMessage());
		}
	}
}
