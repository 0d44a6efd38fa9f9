package com.pridelia.page.publish.info;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.location.LocationService;
import com.pridelia.location.model.LocationData;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.api.ApiManager;
import com.pridelia.page.my.settings.ConfigUltis;
import com.pridelia.page.publish.info.model.PublishInfoFormModel;
import com.pridelia.page.publish.util.PublishUtil;
import com.pridelia.utils.CancelEditDialogUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.ExcludeEmojiInputFilter;
import com.pridelia.utils.ExcludeEnterInputFilter;
import com.pridelia.utils.InputNumFilter;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.dialog.LoadingDialog;
import com.pridelia.utils.widget.GprsNotificationDialogUtil;
import com.pridelia.utils.widget.articleview.ArticleView;
import com.pridelia.utils.widget.articleview.model.ArticleNode;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.vondear.rxtools.RxNetTool;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Edits an article (info): the title in the editor's header, then text, photo and video nodes.
 * The action button publishes it through PublishUtil.publishInfo, which writes the InfoModel with
 * an UploadFile row per local photo or video and starts the publish service.
 */
@Route(path = "/pubish/info/PublishInfoPage")
public class PublishInfoPage extends BaseActivity {

    /**
     * The same title limit as the photo publish form.
     */
    public static final int MAX_TITLE_INPUT_NUM = 30;

    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.titleActionBtn)
    TextView titleActionBtn;
    @BindView(R.id.containerLayout)
    View containerLayout;
    @BindView(R.id.articleView)
    ArticleView articleView;
    @BindView(R.id.controlPanel)
    LinearLayout controlPanel;
    /**
     * Lives in the article editor's header, so it is looked up there and not bound.
     */
    EditText titleEt;

    /**
     * A new form from the publish entry, or a stored article from the dynamic management list.
     */
    @Autowired
    PublishInfoFormModel formModel = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_publish_info);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        // Without a form the page has nothing to edit. super.finish() skips the confirmation of
        // the overridden finish().
        if (formModel == null) {
            ToastX.show(R.string.unknown_error);
            super.finish();
            return;
        }
        titleTv.setText(R.string.publish_info);
        titleActionBtn.setText(R.string.publish);

        // The editor needs the activity for its photo, video and style buttons.
        articleView.onCreate(this);
        View header = articleView.addHeader(R.layout.publish_info_page_header);
        titleEt = (EditText) header.findViewById(R.id.titleEt);
        // Line breaks and emoji are removed before the length filter counts characters.
        titleEt.setFilters(new InputFilter[]{new ExcludeEnterInputFilter(), new ExcludeEmojiInputFilter(), new InputNumFilter(MAX_TITLE_INPUT_NUM, false)});
        titleEt.setText(formModel.getTitle());
        titleEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The model's title always mirrors the field.
                formModel.setTitle(s.toString());
            }
        });
        articleView.setData(formModel.getArticleNodeList());

        // The article is filed under the city where it is written, as the photo form does it.
        registerReceiver(locationReceiver, new IntentFilter(LocationService.ACTION_LOCATION_FINISH));
        LocationService.startLocation(this);
    }

    /** Keeps a successful location in the form; a failed one leaves the form's as it is. */
    BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LocationData locationData = LocationService.obtainLocationData(intent);
            if (locationData != null && locationData.isSuccess()) {
                formModel.setLocationData(locationData);
            }
        }
    };

    @Override
    protected void onDestroy() {

        if (formModel != null) {
            unregisterReceiver(locationReceiver);
            articleView.onDestroy();
        }
        super.onDestroy();
    }

    @OnClick({R.id.titleBackBtn, R.id.titleActionBtn})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.titleBackBtn:
                finish();
                break;
            case R.id.titleActionBtn:
                doPublish();
                break;
            default:
                break;
        }
    }

    public boolean checkFormValidate() {

        boolean validate = true;
        if (TextUtils.isEmpty(titleEt.getText().toString())) {
            validate = false;
            ToastX.show(R.string.title_can_not_empty);
        }
        return validate;
    }

    /**
     * Copies the editor into the form, then runs the server's wording check. Publishing starts
     * only after that check passes.
     */
    public void doPublish() {

        if (checkFormValidate()) {

            updateFormModel();
            new CheckSensitiveWordTask(formModel).execute();
        }
    }

    /**
     * The form keeps the editor's own node list, so later edits on the page reach it too.
     */
    public void updateFormModel() {

        formModel.setTitle(titleEt.getText().toString());
        formModel.setArticleNodeList(articleView.getData());
        configCover();
    }

    /**
     * The first photo, or the cover of the first video, becomes the article's cover. A local file
     * is marked for upload, while a node already on the server keeps its address. With no photo or
     * video the cover stays empty and nothing is uploaded for it.
     */
    public void configCover() {

        String coverUrl = "";
        boolean coverNeedUpload = false;
        for (ArticleNode node : formModel.getArticleNodeList()) {
            if (node.getType() == ArticleNode.NODE_TYPE_PHOTO) {
                coverUrl = node.getUrl();
                coverNeedUpload = node.isNeedUpload();
                break;
            } else if (node.getType() == ArticleNode.NODE_TYPE_VIDEO) {
                coverUrl = node.getCoverUrl();
                coverNeedUpload = node.isNeedUpload();
                break;
            }
        }
        formModel.setCoverUrl(coverUrl);
        formModel.setCoverNeedUpload(coverNeedUpload);
    }

    /**
     * The publish service creates a new moment only for PUBLISH_OPERATION_TYPE_SUBMIT_REVIEW, and
     * for any other type edits the moment named by goodsId. Only an edit carries that id (a copy
     * comes without one), so only an edit is published as an edit.
     */
    public int getPublishOperationType() {

        if (formModel.getOperationType() == PublishUtil.OPERATION_TYPE_EDIT) {
            return PublishUtil.PUBLISH_OPERATION_TYPE_EDIT_SUBMIT_REIVEW;
        }
        return PublishUtil.PUBLISH_OPERATION_TYPE_SUBMIT_REVIEW;
    }

    public void executePublish() {

        // On a non-Wi-Fi connection with the cellular notification enabled, publishing waits for
        // the user to confirm. Otherwise it starts at once.
        if (!RxNetTool.isWifi(this) && ConfigUltis.isEnableGprsNotification()) {
            GprsNotificationDialogUtil.createPublishBuilder(PublishInfoPage.this)
                    .setPositiveButton(R.string.confirm_upload, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            new PublishInfoTask().execute(getPublishOperationType(), formModel);
                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .create().show();
        } else {

            new PublishInfoTask().execute(getPublishOperationType(), formModel);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            // request codes handled by the article view
            case ArticleView.REQUEST_CODE_SELECT_PHOTO:
            case ArticleView.REQUEST_CODE_SELECT_VIDEO:
                articleView.onActivityResult(requestCode, resultCode, data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Leaving with a title or any article content asks for confirmation first, as the photo
     * publish page does. Code that must really close the page calls PublishInfoPage.super.finish()
     * instead.
     */
    @Override
    public void finish() {

        if (TextUtils.isEmpty(formModel.getTitle()) && articleView.isEmpty()) {

            super.finish();
            return;
        }
        CancelEditDialogUtil.newbuilder(this)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        PublishInfoPage.super.finish();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show();
    }

    /**
     * Publishes the form. It takes the publish operation type at index 0 and the form at index 1.
     * PublishUtil.publishInfo writes the rows in one transaction and then starts the publish
     * service; errors are returned rather than thrown, so onPostExecute reports them.
     */
    public class PublishInfoTask extends AsyncTask<Object, Object, Object> {

        LoadingDialog loadingDialog;

        @Override
        protected void onPreExecute() {

            loadingDialog = LoadingDialog.newBuilder()
                    .with(PublishInfoPage.this)
                    .message(R.string.text_process)
                    .show();
        }

        @Override
        protected Object doInBackground(Object... objects) {

            Object result = null;
            try {
                result = PublishUtil.publishInfo((int) objects[0], (PublishInfoFormModel) objects[1]);
            } catch (Exception e) {

                result = e;
            }
            return result;
        }

        @Override
        protected void onPostExecute(Object o) {

            loadingDialog.dismiss();
            if (o instanceof Exception) {

                ToastX.show(R.string.operation_failed);
            } else {

                ToastX.show(R.string.publishing_info);
                setResult(RESULT_OK);
                // super.finish() closes the page without the cancel-edit dialog before jumping to
                // the dynamic management page.
                PublishInfoPage.super.finish();
                PublishUtil.jumpToDMPage(PublishInfoPage.this);
            }
        }
    }

    /**
     * Runs the server's sensitive-word check on the form. Its formModel field hides the page's
     * field of the same name.
     */
    public class CheckSensitiveWordTask extends AsyncTask<Object, Object, Object> {

        PublishInfoFormModel formModel;
        LoadingDialog loadingDialog;

        public CheckSensitiveWordTask(PublishInfoFormModel formModel) {

            this.formModel = formModel;
        }

        @Override
        protected void onPreExecute() {

            loadingDialog = LoadingDialog.newBuilder()
                    .with(PublishInfoPage.this)
                    .show();
        }

        @Override
        protected Object doInBackground(Object... objects) {

            Object ret = null;
            try {
                Response<ResponseBody> response = ApiManager.getService().checkSensitiveWord(PublishUtil.convertInfoFormModelToMoment(formModel)).execute();
                // Only status 201 counts as passing. Any other code becomes an exception carrying
                // the server's message.
                if (response.code() != 201) {

                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
            } catch (Exception e) {

                ret = e;
            }
            return ret;
        }

        @Override
        protected void onPostExecute(Object o) {

            loadingDialog.dismiss();
            // A null result means the check passed.
            if (o == null) {

                executePublish();
            } else if (o instanceof Exception) {

                ToastX.show(((Exception) o).getMessage());
            }
        }
    }
}
