/*
 * Lets the user pick guarantee options for a form and then publishes that form. onCreate binds
 * views, injects the launch extras, and starts RequestDataTask, which fetches the guarantees for
 * the subject on a worker thread, re-marks items already saved in the form model, and hands the
 * list to the adapter. The action button copies the checked items into the first non-null form
 * model and starts the matching publish task, which either toasts the error or returns RESULT_OK
 * and leaves the page. The four form-model fields are shared state, and every step checks them in
 * the same order: majorCourseFormModel, traingClassFormModel, traingCardFormModel,
 * learnVideoFormModel.
 */
package com.pridelia.page.publish.guarantee;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.db.table.LearnVideoModel;
import com.pridelia.page.publish.guarantee.adapter.GuaranteeAdapter;
import com.pridelia.page.publish.guarantee.model.GuaranteeItem;
import com.pridelia.page.publish.guarantee.model.GuaranteeResp;
import com.pridelia.page.publish.learnvideo.model.PublishLearnVideoFormModel;
import com.pridelia.page.publish.majorcourse.model.MajorCourseFormModel;
import com.pridelia.page.publish.traingcard.model.TraingCardFormModel;
import com.pridelia.page.publish.traingclass.model.TraingClassFormModel;
import com.pridelia.page.publish.util.PublishUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.dialog.LoadingDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;

import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

@Route(path = "/publish/guarantee/SelectGuaranteePage")
public class SelectGuaranteePage extends AppCompatActivity {

    /**
     * Filled from the "subject" extra by ARouter.inject; onCreate turns a missing value into an
     * empty string before it is sent with the guarantee request.
     */
    @Autowired
    String subject;
    /**
     * Every branch below uses only the first non-null model in this declaration order, and
     * onCreate stops setup early if all four are null.
     */
    @Autowired
    MajorCourseFormModel majorCourseFormModel;
    @Autowired
    TraingClassFormModel traingClassFormModel;
    @Autowired
    TraingCardFormModel traingCardFormModel;
    @Autowired
    PublishLearnVideoFormModel learnVideoFormModel;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;
    @BindView(R.id.titleActionBtn)
    Button titleActionBtn;

    /**
     * Created in onCreate only after a form model has been found; it holds the fetched items and
     * their selected flags, which getSelectedItems reads.
     */
    GuaranteeAdapter guaranteeAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_select_guarantee);
        // Binding and injection come first because the checks below read the injected fields and
        // the later setup uses the bound views.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        // TextUtils.isEmpty is true for null as well as an empty string, so a missing extra
        // becomes an empty subject rather than null.
        if (TextUtils.isEmpty(subject)) {
            subject = "";
        }

        // With no form model there is nothing to attach guarantees to, so the page shows a generic
        // error and skips building the list and requesting data.
        if (majorCourseFormModel == null
                && traingClassFormModel == null
                && traingCardFormModel == null
                && learnVideoFormModel == null
                ) {
            ToastX.show(R.string.unknown_error);
            return;
        }

        titleTv.setText(R.string.guarantee);
        titleActionBtn.setText(R.string.go_on);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        guaranteeAdapter = new GuaranteeAdapter();
        recyclerView.setAdapter(guaranteeAdapter);

        // Runs last so that the adapter already exists when RequestDataTask delivers its list on
        // the main thread.
        requestData();
    }

    /**
     * Creates a fresh task on each call, because an AsyncTask instance can be executed only once.
     */
    public void requestData() {
        new RequestDataTask().execute();
    }


    @OnClick({R.id.titleBackBtn, R.id.titleActionBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            case R.id.titleActionBtn:
                //保存保障选项并发布
                if (majorCourseFormModel != null) {
                    int publishOperationType;
                    // Maps the form's operation type to the one passed to PublishUtil: 2 gives 4,
                    // 3 gives 6, and any other value gives 2. For example, operation type 3 starts
                    // PublishMajorCourseTask with 6.
                    switch (majorCourseFormModel.getOperationType()) {
                        case 2: {
                            publishOperationType = 4;
                        }
                        break;
                        case 3: {
                            publishOperationType = 6;
                        }
                        break;
                        default: {
                            publishOperationType = 2;
                        }
                        break;
                    }

                    // The selection is written into the model before the task starts, so the model
                    // that reaches the worker thread already carries the guarantee list.
                    majorCourseFormModel.setGuaranteeItemList(getSelectedItems());
                    new PublishMajorCourseTask().execute(publishOperationType, majorCourseFormModel);

                } else if (traingClassFormModel != null) {
                    int publishOperationType;
                    // Uses the same mapping: 2 to 4, 3 to 6, otherwise 2.
                    switch (traingClassFormModel.getOperationType()) {
                        case 2: {
                            publishOperationType = 4;
                        }
                        break;
                        case 3: {
                            publishOperationType = 6;
                        }
                        break;
                        default: {
                            publishOperationType = 2;
                        }
                        break;
                    }
                    traingClassFormModel.setGuaranteeItemList(getSelectedItems());
                    new PublishTraingClassTask().execute(publishOperationType, traingClassFormModel);
                } else if (traingCardFormModel != null) {
                    int publishOperationType;
                    // Uses the same mapping: 2 to 4, 3 to 6, otherwise 2.
                    switch (traingCardFormModel.getOperationType()) {
                        case 2: {
                            publishOperationType = 4;
                        }
                        break;
                        case 3: {
                            publishOperationType = 6;
                        }
                        break;
                        default: {
                            publishOperationType = 2;
                        }
                        break;
                    }
                    traingCardFormModel.setGuaranteeItemList(getSelectedItems());
                    new PublishTraingCardTask().execute(publishOperationType, traingCardFormModel);
                } else if (learnVideoFormModel != null) {
                    int publishOperationType;
                    switch (learnVideoFormModel.getOperationType()) {
                        case 2: {
                            publishOperationType = 4;
                        }
                        break;
                        case 3: {
                            publishOperationType = 6;
                        }
                        break;
                        default: {
                            publishOperationType = 2;
                        }
                        break;
                    }
                    // The learn video model stores the selection through
                    // setSelectGuaranteeItemList, not setGuaranteeItemList, and resumeSelected
                    // reads it back through the matching getter.
                    learnVideoFormModel.setSelectGuaranteeItemList(getSelectedItems());
                    new PublishLearnVideoTask().execute(publishOperationType, learnVideoFormModel);
                }
                break;
        }
    }

    /**
     * Walks the adapter's current data and returns a new list of the items whose selected flag is
     * set, in adapter order; the list is empty when nothing is checked. It depends on
     * guaranteeAdapter having been created in onCreate.
     */
    public List<GuaranteeItem> getSelectedItems() {
        List<GuaranteeItem> selectedList = new LinkedList<>();
        List<GuaranteeItem> guaranteeItemList = guaranteeAdapter.getData();
        for (GuaranteeItem guaranteeItem : guaranteeItemList) {
            if (guaranteeItem.isSelected()) {
                selectedList.add(guaranteeItem);
            }
        }

        return selectedList;
    }

    /**
     * Publishes the learn video form while a loading dialog is shown. doInBackground returns any
     * caught Exception instead of throwing it, and onPostExecute uses that return value to choose
     * between the error toast and the success path.
     */
    public class PublishLearnVideoTask extends AsyncTask<Object, Object, Object> {
        LoadingDialog loadingDialog;
        Integer publishOperationType;
        PublishLearnVideoFormModel formModel;
        LearnVideoModel learnVideoModel;

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder()
                    .with(SelectGuaranteePage.this)
                    .message(R.string.text_process)
                    .show();
        }

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                // Parameters arrive as Object: index 0 is the boxed operation type and index 1 is
                // the form model, matching the execute call in onViewClicked.
                publishOperationType = (Integer) objects[0];
                formModel = (PublishLearnVideoFormModel) objects[1];
                // Any exception thrown here, including a ClassCastException from the casts above,
                // becomes the task result.
                learnVideoModel = PublishUtil.publishLearnVideo(publishOperationType, formModel);
            } catch (Exception e) {
                return e;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            // The dialog is dismissed before either branch runs, so it closes on failure as well
            // as on success.
            loadingDialog.dismiss();
            if (o instanceof Exception) {
                ToastX.show(((Exception) o).getMessage());
            } else {
                // The result is set before finish so the calling page receives RESULT_OK; the
                // toast and jumpToMMPage then run from the finishing activity's context.
                SelectGuaranteePage.this.setResult(Activity.RESULT_OK);
                SelectGuaranteePage.this.finish();

                ToastX.show(R.string.publishing_learn_video);

                PublishUtil.jumpToMMPage(SelectGuaranteePage.this);
            }
        }
    }

    public class PublishTraingCardTask extends AsyncTask<Object, Object, Object> {

        LoadingDialog loadingDialog;
        int publishOperationType;
        TraingCardFormModel traingCardFormModel;

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder()
                    .with(SelectGuaranteePage.this)
                    .message(R.string.text_process)
                    .show();
        }

        @Override
        protected Object doInBackground(Object... objects) {
            // Casting the Object to int unboxes the Integer that execute autoboxed from
            // publishOperationType.
            publishOperationType = (int) objects[0];
            traingCardFormModel = (TraingCardFormModel) objects[1];
            try {
                PublishUtil.publishTraingCard(publishOperationType, traingCardFormModel);
            } catch (Exception e) {
                return e;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            loadingDialog.dismiss();
            if (o instanceof Exception) {
                ToastX.show(((Exception) o).getMessage());
            } else {
                // On success this returns RESULT_OK, closes the page and calls
                // PublishUtil.jumpToMMPage; unlike the course and video tasks, it shows no
                // publishing toast.
                SelectGuaranteePage.this.setResult(Activity.RESULT_OK);
                SelectGuaranteePage.this.finish();

                PublishUtil.jumpToMMPage(SelectGuaranteePage.this);
            }
        }
    }

    /**
     * Follows the same flow as PublishTraingCardTask, but calls publishTraingClass with the class
     * form model.
     */
    public class PublishTraingClassTask extends AsyncTask<Object, Object, Object> {
        LoadingDialog loadingDialog;
        int publishOperationType;
        TraingClassFormModel traingClassFormModel;

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder()
                    .with(SelectGuaranteePage.this)
                    .message(R.string.text_process)
                    .show();
        }

        @Override
        protected Object doInBackground(Object... objects) {
            publishOperationType = (int) objects[0];
            traingClassFormModel = (TraingClassFormModel) objects[1];
            try {
                PublishUtil.publishTraingClass(publishOperationType, traingClassFormModel);
            } catch (Exception e) {
                return e;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            loadingDialog.dismiss();
            if (o instanceof Exception) {
                ToastX.show(((Exception) o).getMessage());
            } else {
                SelectGuaranteePage.this.setResult(Activity.RESULT_OK);
                SelectGuaranteePage.this.finish();

                PublishUtil.jumpToMMPage(SelectGuaranteePage.this);
            }
        }
    }

    /**
     * Follows the same flow for the major course form; on success it also shows the
     * publishing_course toast after finishing the page.
     */
    public class PublishMajorCourseTask extends AsyncTask<Object, Object, Object> {


        LoadingDialog loadingDialog;
        int publishOperationType;
        MajorCourseFormModel majorCourseFormModel;

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder()
                    .with(SelectGuaranteePage.this)
                    .message(R.string.text_process)
                    .show();
        }

        @Override
        protected Object doInBackground(Object... objects) {
            publishOperationType = (int) objects[0];
            majorCourseFormModel = (MajorCourseFormModel) objects[1];
            try {
                PublishUtil.publishMajorCourse(publishOperationType, majorCourseFormModel);
            } catch (Exception e) {
                return e;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            loadingDialog.dismiss();
            if (o instanceof Exception) {
                ToastX.show(((Exception) o).getMessage());
            } else {
                SelectGuaranteePage.this.setResult(Activity.RESULT_OK);
                SelectGuaranteePage.this.finish();

                ToastX.show(R.string.publishing_course);

                PublishUtil.jumpToMMPage(SelectGuaranteePage.this);
            }
        }
    }

    public class RequestDataTask extends AsyncTask<Object, Object, Object> {
        LoadingDialog loadingDialog;
        /**
         * Filled only in doInBackground and handed to the adapter only in onPostExecute, so the
         * adapter gets the list once it is fully built and re-marked.
         */
        List<GuaranteeItem> guaranteeItemList = new LinkedList<>();

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder().with(SelectGuaranteePage.this).show();
        }

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                // execute() runs the Retrofit call synchronously, which is acceptable because
                // doInBackground runs on a worker thread.
                Response<ResponseBody> response = ApiManager.getService().getGuarantee(subject).execute();
                // Only status 200 is parsed. Any other code becomes an Exception that carries the
                // message ErrorUtil extracts from the response, and onPostExecute shows that
                // message as a toast.
                if (response.code() == 200) {
                    String json = RetrofitUtil.getResponseBodyAsString(response);
                    // Each GuaranteeResp becomes one item, with id mapped to id, name to title and
                    // detail to content, in the server's order.
                    List<GuaranteeResp> guaranteeRespList = JSON.parseArray(json, GuaranteeResp.class);
                    for (GuaranteeResp guaranteeResp : guaranteeRespList) {
                        guaranteeItemList.add(GuaranteeItem.newBuilder()
                                .id(guaranteeResp.getId())
                                .title(guaranteeResp.getName())
                                .content(guaranteeResp.getDetail())
                                .build());
                    }

                    // Called only after the list is complete, so that items saved earlier in the
                    // form model can be matched against the newly fetched ones.
                    resumeSelected();
                } else {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
            } catch (Exception e) {
                return e;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            loadingDialog.dismiss();
            if (o instanceof Exception) {
                ToastX.show(((Exception) o).getMessage());
            } else {
                guaranteeAdapter.setNewData(guaranteeItemList);
            }
        }

        /**
         * Reads the saved list of the first non-null form model, in the same order as
         * onViewClicked, and marks the first fetched item with an equal id for each saved item.
         * For example, saved ids 5 and 9 against fetched ids 3, 5 and 7 mark only the item with id
         * 5, because 9 matches nothing.
         */
        public void resumeSelected() {
            List<GuaranteeItem> selectedList = new LinkedList<>();
            if (majorCourseFormModel != null) {
                if (!ListUtil.isEmpty(majorCourseFormModel.getGuaranteeItemList())) {
                    selectedList.addAll(majorCourseFormModel.getGuaranteeItemList());
                }
            } else if (traingClassFormModel != null) {
                if (!ListUtil.isEmpty(traingClassFormModel.getGuaranteeItemList())) {
                    selectedList.addAll(traingClassFormModel.getGuaranteeItemList());
                }
            } else if (traingCardFormModel != null) {
                if (!ListUtil.isEmpty(traingCardFormModel.getGuaranteeItemList())) {
                    selectedList.addAll(traingCardFormModel.getGuaranteeItemList());
                }
            }else if (learnVideoFormModel != null) {
                if (!ListUtil.isEmpty(learnVideoFormModel.getSelectGuaranteeItemList())) {
                    selectedList.addAll(learnVideoFormModel.getSelectGuaranteeItemList());
                }
            }

            for (GuaranteeItem selectedItem : selectedList) {
                for (GuaranteeItem item : guaranteeItemList) {
                    try {
                        // Matching is by id because saved and fetched items are different objects.
                        // A comparison that throws, such as on a null saved id, is swallowed and
                        // the scan moves to the next item.
                        if (selectedItem.getId().equals(item.getId())) {
                            item.setSelected(true);
                            // Stops at the first match, so if an id appears twice in the fetched
                            // list only its first occurrence is marked.
                            break;
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    }
}
