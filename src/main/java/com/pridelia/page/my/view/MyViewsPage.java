/*
 * Lists the user's view records in a paged CommonDataView and lets the user filter them by keyword
 * and delete them in an edit mode. cdv calls call() to build each page request and
 * handleResponse() to parse it, highlighting the keyword in each title. Search input, the edit
 * toggle and the select-all control all feed the flags isEdit and selectAll. MyViewAdapter reports
 * deletions and deselections back through DeleteCallback, which keeps the edit button, the bottom
 * bar and the select-all icon in line with the list.
 */
package com.pridelia.page.my.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.MyApp;
import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.model.moment.entity.ViewRecord;
import com.pridelia.model.request.MyViewRequest;
import com.pridelia.model.response.MyViewListResponse;
import com.pridelia.track.annotation.Track;
import com.pridelia.utils.HighLightWordUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.widget.CommonDataView;
import com.pridelia.utils.widget.MyEditText;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.vondear.rxtools.RxKeyboardTool;

import java.util.LinkedList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import okhttp3.ResponseBody;

import retrofit2.Call;

import timber.log.Timber;

/**
 * 浏览记录
 */
@Track("浏览记录")
@Route(path = "/my/view/MyViewPage", extras = 1)
public class MyViewsPage extends BaseActivity implements CommonDataView.RetrofitStub,
        MyViewAdapter.DeleteCallback {

	private static final String TAG = "MyViewPage";

	@BindView(R.id.tv_edit)
	TextView tvEdit;
	@BindView(R.id.cdv)
	CommonDataView cdv;
	@BindView(R.id.rl_bottom)
	RelativeLayout llBottom;
	@BindView(R.id.et_search)
	MyEditText inputEt;
	@BindView(R.id.cancelLayout)
	ExpandableLayout cancelLayout;
	@BindView(R.id.iv_item_selection)
	ImageView tvSelection;

	/**
	 * Mirrors the select-all icon; it is cleared by unSelectCallback, and by editEnabled(false)
	 * while in edit mode.
	 */
	boolean selectAll = false;

	MyViewAdapter adapter;

	/**
	 * Changed only by setEdit, and only while the adapter holds data.
	 */
	private boolean isEdit = false;

	public static void start() {
		ARouter.getInstance().build("/my/view/MyViewPage").navigation();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.page_my_views);
		// Must run before initViews, which reads the bound fields.
		ButterKnife.bind(this);
		initViews();
	}

	private void initViews() {
		adapter = new MyViewAdapter();
		cdv.config(adapter, this);
		cdv.doRefreshRequest();
		cdv.setRecyclerViewBgColor(ContextCompat.getColor(this, R.color.item_background));
		cdv.addItemDecoration(1, R.color.aLine);

		inputEt.setEditTextHint(getString(R.string.search));
		// Focusing the search box makes the list panel visible again.
		inputEt.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					showSearchResultPanel();
				}
			}
		});
		inputEt.setActionSearch(new MyEditText.ActionCallback() {
			@Override
			public void actionSearch(String value) {
				doSearch();
			}
		});
		inputEt.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s == null) {
					return;
				}
				String value = s.toString();
				// Clearing the box reloads the unfiltered list at once; typed text waits for the
				// search key.
				if (isEmpty(value)) {
					doSearch();
				}
			}
		});
		// Registers this page so the adapter can report deletions and deselections.
		adapter.setCallback(this);
		cdv.doRefreshRequest();
	}

	@Override
	public Call<ResponseBody> call(long currentPage) {
		return MyViewRequest.newBuilder()
				.pageNum((int) currentPage)
				.keyWord(getSearchValue())
				.build();
	}

	private String getSearchValue() {
		// Whitespace-only input yields the empty string, so a blank keyword never filters.
		return isEmpty(inputEt.getEditText().getText().toString().trim()) ?
				"" : inputEt.getEditText().getText().toString().trim();
	}

	@Override
	public CommonDataView.HandleResult handleResponse(String respJson, List resultList) {
		try {
			MyViewListResponse homeResponse = JsonUtil.toObject(respJson,
					MyViewListResponse.class);
			if (ListUtil.isEmpty(homeResponse.getContent())) {
				resultList.addAll(new LinkedList());
				return new CommonDataView.HandleResult(homeResponse.getTotalPages());
			} else {
				if (!ListUtil.isEmpty(homeResponse.getContent())) {
					for (ViewRecord viewRecord : homeResponse.getContent()) {
						try {
							// A failure here is logged and leaves only that record's title
							// unhighlighted; the loop continues.
							viewRecord.setMomentTitle(HighLightWordUtil.highLight(viewRecord.getMomentTitle(),
									getSearchValue()));
						} catch (Exception e) {
							Timber.e("handleResponse:" + Log.getStackTraceString(e));
						}
					}
				}
				resultList.addAll(homeResponse.getContent());
				editEnabled(!resultList.isEmpty());
				return new CommonDataView.HandleResult(homeResponse.getTotalPages());
			}
		} catch (Exception e) {
			// Any parse failure, including a null parsed response, becomes an error result that
			// carries the message.
			return new CommonDataView.HandleResult(e.getMessage());
		}
	}

	public void showSearchResultPanel() {
		cdv.setVisibility(View.VISIBLE);
	}

	private void doSearch() {
		// Edit mode is left first, so selections do not carry over into the new result set.
		if (isEdit) {
			setEdit(!isEdit);
		}
		cdv.refresh();
		RxKeyboardTool.hideSoftInput(this);
	}

	private void setSelectAll() {
		if (adapter != null) {
			adapter.selectAll();
		}
	}

	private void setUnSelectAll() {
		if (adapter != null) {
			adapter.unSelectAll();
		}
	}

	private void deleteSelected() {
		if (adapter != null) {
			// The confirmation dialog opens only when at least one item is selected; otherwise a
			// toast asks for a selection.
			if (adapter.getSelectedList() != null && !adapter.getSelectedList().isEmpty()) {
				new AlertDialog.Builder(this)
						.setTitle(getString(R.string.alert_delete))
						.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								adapter.deleteSelected();
								// When the last item is deleted, setEdit(false) finds no data and
								// falls through to deleteCallback, which greys out the edit
								// button.
								if (ListUtil.isEmpty(adapter.getData())) {
									setEdit(false);
								}
								dialog.dismiss();
							}
						}).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
			} else {
				ToastX.show(MyApp.getAppContext().getString(R.string.please_select_views_data));
			}
		}
	}

	public void setEdit(boolean edit) {
		// With no data, isEdit is left as is and only the edit button state is refreshed through
		// deleteCallback.
		if (adapter.getData() != null && !adapter.getData().isEmpty()) {
			isEdit = edit;
			adapter.setEdit(isEdit);
			tvEdit.setText(getString(isEdit ? R.string.cancel_edit : R.string.edit));
			llBottom.setVisibility(isEdit ? View.VISIBLE : View.GONE);
		} else {
			deleteCallback();
		}
	}

	@OnClick({R.id.titleBackBtn, R.id.tv_edit, R.id.ll_select_all, R.id.tv_delete, R.id.rl_title_layout})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.titleBackBtn:
			// Both the back button and the title bar close the page.
			case R.id.rl_title_layout:
				finish();
				break;
			case R.id.tv_edit:
				setEdit(!isEdit);
				break;
			case R.id.ll_select_all:
				// The flag flips first, then the icon and the adapter follow it.
				selectAll = !selectAll;
				tvSelection.setSelected(selectAll);
				if (selectAll) {
					setSelectAll();
				} else {
					setUnSelectAll();
				}
				break;
			case R.id.tv_delete:
				deleteSelected();
				break;
		}
	}

	public void editEnabled(boolean enabled) {
		tvEdit.setTextColor(ContextCompat.getColor(this, enabled ? R.color.aFontBlack111111 :R.color.aLightGrayColorb1b5c1));
		tvEdit.setEnabled(enabled);
		// In edit mode the label and bottom bar follow enabled; disabling also clears select-all.
		if (isEdit) {
			tvEdit.setText(getString(enabled ? R.string.cancel_edit: R.string.edit));
			llBottom.setVisibility(enabled ? View.VISIBLE : View.GONE);
			if (!enabled) {
				selectAll = false;
				tvSelection.setSelected(selectAll);
			}
		}
	}

	@Override
	public void deleteCallback() {
		// A null data list counts as empty.
		boolean isEmpty = adapter.getData() == null || adapter.getData().isEmpty();
		editEnabled(!isEmpty);
	}

	@Override
	public void unSelectCallback() {
		// Deselecting any single item turns the select-all icon off without changing the other
		// selections.
		if (selectAll) {
			selectAll = !selectAll;
			tvSelection.setSelected(selectAll);
		}
	}
}
