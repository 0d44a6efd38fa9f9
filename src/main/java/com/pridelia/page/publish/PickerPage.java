package com.pridelia.page.publish;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.SafeAsyncTask;
import com.pridelia.utils.ToastX;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The base of the publish pickers (page_publish_picker): a title bar with back and confirm, the
 * list of items loaded in the background, and the empty text, shown when the list is empty or
 * could not be loaded (its message is toasted then). Back hands back nothing.
 */
public abstract class PickerPage<T, A extends BaseQuickAdapter<T, ?>> extends AppCompatActivity {

    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.titleActionBtn)
    protected Button titleActionBtn;
    @BindView(R.id.mainRv)
    RecyclerView mainRv;
    @BindView(R.id.emptyTv)
    TextView emptyTv;

    protected A adapter;

    private final int titleRes;
    private final int emptyRes;

    protected PickerPage(int titleRes, int emptyRes) {
        this.titleRes = titleRes;
        this.emptyRes = emptyRes;
    }

    /**
     * The list's adapter, made once the extras are in.
     */
    protected abstract A newAdapter();

    /**
     * The items of the list. Runs in the background.
     */
    protected abstract List<T> loadItems() throws Exception;

    /**
     * A tap on the item at this position of the list.
     */
    protected abstract void onItemTapped(T item, int position);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_publish_picker);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        titleTv.setText(titleRes);
        titleActionBtn.setText(R.string.confirm);
        emptyTv.setText(emptyRes);

        mainRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = newAdapter();
        adapter.bindToRecyclerView(mainRv);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                onItemTapped(adapter.getItem(position), position);
            }
        });

        new RequestItemsTask().execute();
    }

    @OnClick({R.id.titleBackBtn, R.id.titleActionBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                cancel();
                break;
            case R.id.titleActionBtn:
                confirm();
                break;
        }
    }

    /**
     * Leaves without a choice.
     */
    protected void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Hands back the choice. Pages that pick on a tap hide the confirm button.
     */
    protected void confirm() {
    }

    /**
     * Runs the request and gives its body; a status other than 200 throws with the server's message.
     */
    protected static String bodyOf(Call<ResponseBody> call) throws Exception {
        Response<ResponseBody> response = call.execute();
        if (response.code() != 200) {
            throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
        }
        return RetrofitUtil.getResponseBodyAsString(response);
    }

    /**
     * Loads the items: returns their list, or the exception that stopped it.
     */
    public class RequestItemsTask extends SafeAsyncTask<Object, Object, Object> {

        public RequestItemsTask() {
            super(PickerPage.this, R.string.loading);
        }

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                return loadItems();
            } catch (Exception e) {
                return e;
            }
        }

        @Override
        public void safeOnPostExecute(Object o) {
            if (o instanceof Exception) {
                ToastX.show(((Exception) o).getMessage());
                emptyTv.setVisibility(View.VISIBLE);
            } else {
                List<T> itemList = (List<T>) o;
                adapter.setNewData(itemList);
                emptyTv.setVisibility(itemList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }
    }
}
