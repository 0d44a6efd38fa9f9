/*
 * Runs the form for creating or editing a teaching-video course. The injected
 * PublishLearnVideoFormModel holds the form's values: text fields write into it as the user types,
 * child pages opened for a result fill in the rest, and updateView re-renders every widget from
 * it. On create the page listens for location broadcasts and, through MaybeRequestDivide, gets the
 * allowed platform-dividend range, which is used to clamp that field when it loses focus. Saving
 * or submitting runs checkFormValidate, then the server-side CheckSensitiveWordTask, then
 * executePublish. executePublish either publishes in PublishLearnVideoTask or goes through the
 * guarantee page first.
 */
package com.pridelia.page.publish.learnvideo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.db.table.LearnVideoModel;
import com.pridelia.location.LocationService;
import com.pridelia.location.model.LocationData;
import com.pridelia.model.Divide;
import com.pridelia.page.interest.model.Interest;
import com.pridelia.page.interest.util.InterestUtil;
import com.pridelia.page.my.settings.ConfigUltis;
import com.pridelia.page.publish.CommonTipDialog;
import com.pridelia.page.publish.learnvideo.model.PublishLearnVideoFormModel;
import com.pridelia.page.publish.learnvideo.model.PublishLearnVideoItem;
import com.pridelia.page.publish.selectprice.model.PriceItem;
import com.pridelia.page.publish.util.PublishUtil;
import com.pridelia.track.TrackEvent;
import com.pridelia.track.TrackUtil;
import com.pridelia.track.annotation.Track;
import com.pridelia.utils.DivideUtil;
import com.pridelia.utils.EditTextAutoMoveCursorToEndFocusChangeListener;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.ExcludeEmojiInputFilter;
import com.pridelia.utils.ExcludeSpaceInputFilter;
import com.pridelia.utils.InputNumFilter;
import com.pridelia.utils.KeyboardUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.SafeAsyncTask;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.TextWatcherAdapter;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.dialog.LoadingDialog;
import com.pridelia.utils.widget.GprsNotificationDialogUtil;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.vondear.rxtools.RxNetTool;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * The route path lets other pages open this screen through ARouter, which injects formModel from
 * the route's extras in onCreate.
 */
@Track("教学视频发布页")
@Route(path = "/publish/learnvideo/PublishLearnVideoFormPage")
public class PublishLearnVideoFormPage extends BaseActivity {
    public static final String TAG = PublishLearnVideoFormPage.class.getSimpleName();
    /**
     * Extra key under which finish() hands the current form model back to the caller, and under
     * which the split-video page's result is read in onActivityResult.
     */
    public static final String EXTRA_KEY_FORM_MODEL = "com.pridelia.extra.EXTRA_KEY_FORM_MODEL";
    /**
     * Request codes for child pages started for a result; onActivityResult switches on them and
     * passes any other code to the superclass.
     */
    public static final int REQUEST_CODE_INPUT_TITLE = 1;
    public static final int REQUEST_CODE_SELECT_COVER = 2;
    public static final int REQUEST_CODE_SELECT_PRICE = 3;
    public static final int REQUEST_CODE_SELECT_INTEREST = 4;
    public static final int REQUEST_CODE_INPUT_COURSE_INTRODUCTION = 10;
    public static final int REQUEST_CODE_SELECT_GUARANTEE = 11;
    public static final int REQUEST_CODE_EDIT_SPLIT_VIDEO = 12;

    @BindView(R.id.titleLayout)
    View titleLayout;
    /**
     * Holds the form's state and is injected by ARouter; onCreate closes the page when it is null.
     * Text watchers and child-page results write into it, updateView reads from it, and a
     * split-video result can replace the whole object.
     */
    @Autowired
    PublishLearnVideoFormModel formModel;
    /**
     * Hidden while the soft keyboard is up and shown again when the keyboard hides.
     */
    @BindView(R.id.finishLayout)
    View finishLayout;
    /**
     * Several paths request focus here so that a focused EditText loses focus. Losing focus is
     * what makes the dividend field's listener validate and store its value.
     */
    @BindView(R.id.containerLayout)
    View containterLayout;
    @BindView(R.id.titleBackBtn)
    TextView titleBackBtn;
    @BindView(R.id.titleBarTitleTv)
    TextView titleBarTitleTv;
    /**
     * Hidden in edit mode.
     */
    @BindView(R.id.saveBtn)
    TextView saveBtn;
    @BindView(R.id.coverIv)
    ImageView coverIv;
    @BindView(R.id.coverLayout)
    RelativeLayout coverLayout;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.priceLayout)
    RelativeLayout priceLayout;
    @BindView(R.id.interestTv)
    TextView interestTv;
    @BindView(R.id.interestLayout)
    RelativeLayout interestLayout;
    @BindView(R.id.courseIntroductionLayout)
    RelativeLayout courseIntroductionLayout;
    @BindView(R.id.courseIntroductionTv)
    TextView courseIntroductionTv;
    @BindView(R.id.splitVideoLayout)
    RelativeLayout splitVideoLayout;
    @BindView(R.id.splitVideoTv)
    TextView splitVideoTv;
    @BindView(R.id.submitBtn)
    TextView submitBtn;

    @BindView(R.id.titleEt)
    EditText titleEt;
    @BindView(R.id.courseTypeEt)
    EditText courseTypeEt;
    @BindView(R.id.platformDividendEt)
    EditText platformDividendEt;
    @BindView(R.id.learnTargetEt)
    EditText learnTargetEt;
    @BindView(R.id.suitablePeopleEt)
    EditText suitablePeopleEt;
    @BindView(R.id.teacherEt)
    EditText teacherEt;
    @BindView(R.id.courseTypeLayout)
    RelativeLayout courseTypeLayout;
    @BindView(R.id.platformDividendLayout)
    RelativeLayout platformDividendLayout;
    @BindView(R.id.suitablePeopleLayout)
    RelativeLayout suitablePeopleLayout;
    @BindView(R.id.learnTargetLayout)
    RelativeLayout learnTargetLayout;
    @BindView(R.id.teacherLayout)
    RelativeLayout teacherLayout;

    /**
     * Posts work to the main looper; the dividend field uses it to move the cursor after focus
     * handling has finished.
     */
    Handler mainHandler;
    BroadcastReceiver broadcastReceiver;
    /**
     * Last location taken from the location broadcast; it is also copied into formModel.
     */
    LocationData locationData = new LocationData();
    KeyboardUtil.KeyboardMonitor keyboardMonitor;
    /**
     * Shared sender for this page's analytics events, including the one PublishLearnVideoTask
     * fires from its background thread.
     */
    TrackEvent trackEvent = new TrackEvent();
    /**
     * Where the chosen cover came from, as reported by TrackUtil after a cover is picked. It stays
     * MEDIA_SOURCE_DEFAULT, which is sent as cover_type 0, when no cover was picked on this page.
     */
    String mediaSource = "MEDIA_SOURCE_DEFAULT";
    /**
     * Allowed dividend range as fractions (min, max, default). It stays null until
     * MaybeRequestDivide's constructor finds a stored range, or until its background fetch or
     * fallback sets one. While it is null, the dividend listener restores the model's value on
     * every focus change.
     */
    Divide divide = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_publish_learn_video_form);
        // Views must be bound before anything below uses them, and injection must run before
        // formModel is checked for null.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // Without a model there is nothing to show, so the page reports an error and closes.
        // onDestroy tolerates the receiver never having been registered in this case.
        if (formModel == null) {
            ToastX.show(R.string.unknown_error);
            finish();
            return;
        }

        // 初始化 handler
        mainHandler = new Handler(Looper.getMainLooper());

        // Watches the container for the soft keyboard. When the keyboard hides, focus moves to the
        // container so that a focused dividend field loses focus and validates.
        keyboardMonitor = KeyboardUtil.KeyboardMonitor.newBuilder()
                .container(containterLayout)
                .callback(new KeyboardUtil.KeyboardMonitor.Callback() {
                    @Override
                    public void onKeyboardShow() {
                        finishLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onKeyboardHide() {
                        finishLayout.setVisibility(View.VISIBLE);
                        containterLayout.requestFocus();
                    }
                }).build().install();

        // 2: editing an existing learn video
        if  (formModel.getOperationType() == 2) {
            // In edit mode the save button is hidden, leaving submitBtn as the only visible
            // publish action.
            titleBarTitleTv.setText(R.string.edit_learn_video);
            saveBtn.setVisibility(View.GONE);
        } else {
            titleBarTitleTv.setText(R.string.add_new_learn_video);
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.pridelia.action.ACTION_LOCATION_FINISH");
        // Copies the location result into both locationData and formModel. A null action would
        // make the string switch throw, and the catch logs that instead of letting it crash.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    String action = intent.getAction();
                    switch (action) {
                        case "com.pridelia.action.ACTION_LOCATION_FINISH":
                            locationData = LocationService.obtainLocationData(intent);
                            formModel.setLocationData(locationData);
                            break;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "onReceive:" + Log.getStackTraceString(e));
                }
            }
        };

        // The dividend is validated only when focus leaves the field. No text watcher is attached,
        // so this listener is the only place a typed dividend reaches formModel.
        platformDividendEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Before the range is known, any focus change discards typed text and shows the
                // model's value again.
                if (divide == null) {
                    platformDividendEt.setText(TextUtils.isEmpty(formModel.getPlatformDividend()) ? "" : formModel.getPlatformDividend());
                } else {
                    if (!hasFocus) {
                        try {
                            // The text is a percentage. Empty or non-numeric text throws here and
                            // ends up in the catch, where it is clamped to the minimum, because
                            // only the Max message selects the maximum.
                            double shareFund = Double.parseDouble(platformDividendEt.getText().toString().trim());

                            // Dividing by 100 compares the percentage with the fractional range.
                            // With the fallback range 0.4 to 1, typing 30 gives 0.3, which is
                            // below 0.4, so it is clamped to 40. Typing 120 gives 1.2, which is
                            // above 1, so it throws Max and is clamped to 100. Each clamped case
                            // shows the range toast.
                            if (shareFund / 100 < divide.getMin()) {
                                throw new Exception();
                            } else if (shareFund / 100 > divide.getMax()) {
                                throw new Exception("Max");
                            }

                            formModel.setPlatformDividend(StringUtils.platformDividendFormat(shareFund));
                        } catch (Exception e) {
                            ToastX.show(StringUtils.getString(R.string.platform_dividend_range,
                                    StringUtils.platformDividendFormat(divide.getMin() * 100),
                                    StringUtils.platformDividendFormat(divide.getMax() * 100)));
                            if (e != null && !TextUtils.isEmpty(e.getMessage()) && e.getMessage().equals("Max")) {
                                formModel.setPlatformDividend(StringUtils.platformDividendFormat(divide.getMax() * 100));
                            } else {
                                formModel.setPlatformDividend(StringUtils.platformDividendFormat(divide.getMin() * 100));
                            }
                        }

                        // Re-renders so that the field shows the formatted or clamped value.
                        updateView();
                    } else {
                        // Posted so that the cursor moves to the end only after the focus change
                        // has been fully handled.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                platformDividendEt.setSelection(platformDividendEt.getText().length());
                            }
                        });
                    }
                }
            }
        });

        // Each text field excludes spaces and emoji and gets an InputNumFilter: 30 for the title,
        // 15 for the other four. Each change is copied straight into formModel, so the model is
        // current even if the page is left without a focus change.
        titleEt.setFilters(new InputFilter[]{new ExcludeSpaceInputFilter(), new ExcludeEmojiInputFilter(), new InputNumFilter(30, false)});
        titleEt.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                formModel.setTitle(s.toString());
            }
        });
        titleEt.setOnFocusChangeListener(new EditTextAutoMoveCursorToEndFocusChangeListener());

        teacherEt.setFilters(new InputFilter[]{new ExcludeSpaceInputFilter(), new ExcludeEmojiInputFilter(), new InputNumFilter(15, false)});
        teacherEt.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                formModel.setTeacher(s.toString());
            }
        });
        teacherEt.setOnFocusChangeListener(new EditTextAutoMoveCursorToEndFocusChangeListener());

        learnTargetEt.setFilters(new InputFilter[]{new ExcludeSpaceInputFilter(), new ExcludeEmojiInputFilter(), new InputNumFilter(15, false)});
        learnTargetEt.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                formModel.setLearnTarget(s.toString());
            }
        });
        learnTargetEt.setOnFocusChangeListener(new EditTextAutoMoveCursorToEndFocusChangeListener());

        suitablePeopleEt.setFilters(new InputFilter[]{new ExcludeSpaceInputFilter(), new ExcludeEmojiInputFilter(), new InputNumFilter(15, false)});
        suitablePeopleEt.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                formModel.setSuitablePeople(s.toString());
            }
        });
        suitablePeopleEt.setOnFocusChangeListener(new EditTextAutoMoveCursorToEndFocusChangeListener());


        courseTypeEt.setFilters(new InputFilter[]{new ExcludeSpaceInputFilter(), new ExcludeEmojiInputFilter(), new InputNumFilter(15, false)});
        courseTypeEt.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                formModel.setCourseType(s.toString());
            }
        });
        courseTypeEt.setOnFocusChangeListener(new EditTextAutoMoveCursorToEndFocusChangeListener());

        // 开始监听位置
        registerReceiver(broadcastReceiver, intentFilter);
        LocationService.startLocation(this);

        // First render from the injected model; the dividend may still be empty here and is filled
        // in by MaybeRequestDivide.
        updateView();

        // 获取学习视频分成比例
        new MaybeRequestDivide(this, formModel).execute();
    }


    @Override
    protected void onDestroy() {
        // Swallows the error from unregistering a receiver that was never registered, which
        // happens when onCreate returned early for a null model.
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * Checks all six required values without stopping at the first failure. Every missing row
     * turns the invalid colour and filled rows are reset to white, with one toast for all
     * failures. Teacher, learn target, suitable people, introduction and split videos are not
     * checked.
     */
    public boolean checkFormValidate() {
        boolean validate = true;

        if (TextUtils.isEmpty(formModel.getPlatformDividend())) {
            validate = false;
            platformDividendLayout.setBackgroundResource(R.color.invalid_form_column);
        } else {
            platformDividendLayout.setBackgroundResource(R.color.white);
        }

        if (ListUtil.isEmpty(formModel.getInterestList())) {
            validate = false;
            interestLayout.setBackgroundResource(R.color.invalid_form_column);
        } else {
            interestLayout.setBackgroundResource(R.color.white);
        }

        if (TextUtils.isEmpty(formModel.getTitle())) {
            validate = false;
            titleLayout.setBackgroundResource(R.color.invalid_form_column);
        } else {
            titleLayout.setBackgroundResource(R.color.white);
        }

        if (TextUtils.isEmpty(formModel.getCoverUrl())) {
            validate = false;
            coverLayout.setBackgroundResource(R.color.invalid_form_column);
        } else {
            coverLayout.setBackgroundResource(R.color.white);
        }

        if (TextUtils.isEmpty(formModel.getPrice())) {
            validate = false;
            priceLayout.setBackgroundResource(R.color.invalid_form_column);
        } else {
            priceLayout.setBackgroundResource(R.color.white);
        }

        if (TextUtils.isEmpty(formModel.getCourseType())) {
            validate = false;
            courseTypeLayout.setBackgroundResource(R.color.invalid_form_column);
        } else {
            courseTypeLayout.setBackgroundResource(R.color.white);
        }

        if (!validate) {
            ToastX.show(R.string.unfinish_form);
        }

        return validate;
    }

    /**
     * Pushes every model value into the widgets. setText on the watched EditTexts fires their
     * watchers, which write the same value back into formModel. It also overwrites any dividend
     * text that a focus change has not yet stored.
     */
    public void updateView() {
        titleEt.setText(formModel.getTitle());

        // The price is shown with the currency symbol in front, so a price of 99 shows as the
        // symbol followed by 99; an empty price shows nothing.
        priceTv.setText(TextUtils.isEmpty(formModel.getPrice()) ? "" : getString(R.string.currency_symbols) + formModel.getPrice());
        courseTypeEt.setText(formModel.getCourseType());

        if (!ListUtil.isEmpty(formModel.getInterestList())) {
            // Interest titles are joined with 、 between them.
            interestTv.setText(InterestUtil.joinInterestListTitle("、", formModel.getInterestList()));
        } else {
            interestTv.setText("");
        }

        if (!TextUtils.isEmpty(formModel.getSuitablePeople())) {
            suitablePeopleEt.setText(formModel.getSuitablePeople());
        } else {
            suitablePeopleEt.setText("");
        }

        if (formModel.getPlatformDividend() != null) {
            platformDividendEt.setText(formModel.getPlatformDividend());
        } else {
            platformDividendEt.setText("");
        }

        if (!TextUtils.isEmpty(formModel.getLearnTarget())) {
            learnTargetEt.setText(formModel.getLearnTarget());
        } else {
            learnTargetEt.setText("");
        }

        if (!TextUtils.isEmpty(formModel.getTeacher())) {
            teacherEt.setText(formModel.getTeacher());
        } else {
            teacherEt.setText("");
        }

        courseIntroductionTv.setText(formModel.getCourseIntroduction());

        // Shows how many split videos the model holds; getPublishLearnVideoItemList must return a
        // list here, because size() is called on it.
        splitVideoTv.setText(String.format(getString(R.string.have_selected_videos_num), formModel.getPublishLearnVideoItemList().size()));

        // INVISIBLE rather than GONE keeps the image's space reserved when there is no cover.
        // Otherwise Glide loads the URL or local path with a white placeholder.
        if (TextUtils.isEmpty(formModel.getCoverUrl())) {
            coverIv.setVisibility(View.INVISIBLE);
        } else {
            coverIv.setVisibility(View.VISIBLE);
            Glide.with(this).load(formModel.getCoverUrl())
                    .apply(RequestOptions.placeholderOf(android.R.color.white))
                    .into(coverIv);
        }
    }


    @Override
    protected void onPause() {
        // Moving focus here before pausing lets a focused dividend field validate and store its
        // value before the page goes to the background.
        containterLayout.requestFocus();
        super.onPause();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch except a successful guarantee result ends in updateView, so a model change
        // made by a child page is shown at once.
        switch (requestCode) {
            case REQUEST_CODE_EDIT_SPLIT_VIDEO:
                if (resultCode == RESULT_OK) {
                    PublishLearnVideoFormModel tempFormModel = data.getParcelableExtra(EXTRA_KEY_FORM_MODEL);
                    // The split page's result carries a whole model that replaces the current one;
                    // if none came back, the current one is kept.
                    formModel = tempFormModel == null ? formModel : tempFormModel;
                }
                break;
            case REQUEST_CODE_INPUT_TITLE:
                if (resultCode == RESULT_OK) {
                    formModel.setTitle(data.getStringExtra("com.pridelia.extra.EXTRA_KEY_INPUT_STRING"));

                    // In edit mode each field change is reported with a modify code: 0 for title,
                    // 1 for cover, 2 for price, 9 for introduction and 10 for split videos.
                    if  (formModel.getOperationType() == 2) {
                        Map<String, String> attrs = new HashMap<>();
                        attrs.put("modify", "0");
                        trackEvent.sendEvent(this,
                                "learn_video_mod_col_type_edit",
                                "编辑时教学视频修改项目",
                                attrs,
                                true);
                    }
                }
                break;
            case REQUEST_CODE_SELECT_COVER:
                if (resultCode == RESULT_OK) {
                    // Only the first selected item is used. If none came back the old cover stays,
                    // and the media source is still recomputed from whatever cover URL the model
                    // now holds.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (!ListUtil.isEmpty(selectList)) {
                        formModel.setCoverUrl(selectList.get(0).getPath());
                    }
                    mediaSource = TrackUtil.detectMediaSource(formModel.getCoverUrl());

                    if  (formModel.getOperationType() == 2) {
                        Map<String, String> attrs = new HashMap<>();
                        attrs.put("modify", "1");
                        trackEvent.sendEvent(this,
                                "learn_video_mod_col_type_edit",
                                "编辑时教学视频修改项目",
                                attrs,
                                true);
                    }
                }
                break;
            case REQUEST_CODE_SELECT_GUARANTEE:
                // A successful guarantee selection ends the flow. The cover-type event is sent,
                // the guarantee page's result data becomes this page's result, and super.finish()
                // keeps the overridden finish() from replacing it with RESULT_CANCELED. The return
                // also skips updateView.
                if (resultCode == RESULT_OK) {
                    Map<String, String> attrs = new HashMap<>();
                    // mediaSource maps to cover_type as follows: album 3, camera shot 1, default
                    // 0, sub-video cover 2. Any other value sends the event without the attribute.
                    switch (mediaSource) {
                        case "MEDIA_SOURCE_ALBUM":
                            attrs.put("cover_type", "3");
                            break;
                        case "MEDIA_SOURCE_CAMERA_SHOT":
                            attrs.put("cover_type", "1");
                            break;
                        case "MEDIA_SOURCE_DEFAULT":
                            attrs.put("cover_type", "0");
                            break;
                        case "MEDIA_SOURCE_SUB_VIDEO_COVER":
                            attrs.put("cover_type", "2");
                            break;
                    }

                    trackEvent.sendEvent(this, "select_learn_video_cover_type", "选择的教学视频封面的类型", attrs);

                    setResult(RESULT_OK, data);
                    super.finish();
                    return;
                }
                super.onActivityResult(requestCode, resultCode, data);
                break;
            case REQUEST_CODE_SELECT_PRICE:
                if (resultCode == RESULT_OK) {
                    PriceItem priceItem = data.getParcelableExtra("com.pridelia.extra.EXTRA_KEY_SELECT_PRICE_DATA");
                    formModel.setPrice(priceItem.getPriceStr());
                    formModel.setPriceId(priceItem.getPriceId());

                    if  (formModel.getOperationType() == 2) {
                        Map<String, String> attrs = new HashMap<>();
                        attrs.put("modify", "2");
                        trackEvent.sendEvent(this,
                                "learn_video_mod_col_type_edit",
                                "编辑时教学视频修改项目",
                                attrs,
                                true);
                    }
                }
                break;
            case REQUEST_CODE_SELECT_INTEREST:
                if (resultCode == RESULT_OK) {
                    // The interest and industry lists are both replaced together from the
                    // selection page's result.
                    List<Interest> interestList = data.getParcelableArrayListExtra("com.pridelia.action.ACTION_INTEREST_DATA");
                    List<Interest> industryList = data.getParcelableArrayListExtra("com.pridelia.action.ACTION_INDUSTRY_DATA");
                    formModel.setInterestList(interestList);
                    formModel.setIndustryList(industryList);
                }
                break;
            case REQUEST_CODE_INPUT_COURSE_INTRODUCTION:
                if (resultCode == RESULT_OK) {
                    formModel.setCourseIntroduction(data.getStringExtra("com.pridelia.extra.EXTRA_KEY_INPUT_STRING"));

                    if  (formModel.getOperationType() == 2) {
                        Map<String, String> attrs = new HashMap<>();
                        attrs.put("modify", "9");
                        trackEvent.sendEvent(this,
                                "learn_video_mod_col_type_edit",
                                "编辑时教学视频修改项目",
                                attrs,
                                true);
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }

        updateView();
    }

    @OnClick({2131756639, 2131755333, 2131755609, 2131755389, 2131755648, 2131756462, 2131756647, 2131756649,
            2131755425, 2131756652})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.splitVideoLayout:
                containterLayout.requestFocus();
                trackEvent.sendEvent(this, "learn_video_modify_split_video", "修改教学视频分集视频");

                if  (formModel.getOperationType() == 2) {
                    Map<String, String> attrs = new HashMap<>();
                    attrs.put("modify", "10");
                    trackEvent.sendEvent(this,
                            "learn_video_mod_col_type_edit",
                            "编辑时教学视频修改项目",
                            attrs,
                            true);
                }
                // The whole model goes to the split page, and onActivityResult reads a replacement
                // model back from its result.
                ARouter.getInstance().build("/publish/learnvideo/PublishLearnVideoSplitPage")
                        .withParcelable("formModel", formModel)
                        .navigation(this, REQUEST_CODE_EDIT_SPLIT_VIDEO);
                break;
            case R.id.platformDividendExplainBtn:
                CommonTipDialog.newInstance(StringUtils.getString(R.string.platform_dividend_description)).show(getSupportFragmentManager(), "");
                break;
            case R.id.titleBackBtn:
                // This calls the overridden finish(), so the caller receives RESULT_CANCELED
                // together with the current model.
                finish();
                containterLayout.requestFocus();
                break;
            case R.id.coverLayout:
                containterLayout.requestFocus();

                // Each split video's cover URL is wrapped as an image LocalMedia and passed to the
                // picker through extraMedias. The picker opens on images only, allows the camera
                // and uses single selection.
                List<LocalMedia> localMediaList = new LinkedList<>();
                List<PublishLearnVideoItem> publishLearnVideoItemList = formModel.getPublishLearnVideoItemList();
                for (PublishLearnVideoItem publishLearnVideoItem : publishLearnVideoItemList) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPictureType("");
                    localMedia.setMimeType(1);
                    localMedia.setPath(publishLearnVideoItem.getCoverUrl());
                    localMediaList.add(localMedia);
                }

                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .previewImage(false)
                        .isCamera(true)
                        .compress(false)
                        .enableCrop(false)
                        .isZoomAnim(false)
                        .previewEggs(false)
                        .selectionMode(1)
                        .extraMedias(localMediaList)
                        .forResult(REQUEST_CODE_SELECT_COVER);
                break;
            case R.id.saveBtn:
                containterLayout.requestFocus();

                // Save uses publish type 1 for a new course and 3 for an edit; submit below uses 2
                // and 4. A validation failure stops here with the missing rows highlighted.
                if (checkFormValidate()) {
                    if (formModel.getOperationType() == 2) {
                        doPublish(3);
                    } else {
                        doPublish(1);
                    }
                }
                break;
            case R.id.priceLayout:
                containterLayout.requestFocus();

                // The current price is prefilled for the price page. If the stored price does not
                // parse as a number, including when it is empty or null, null is sent instead of a
                // PriceItem.
                PriceItem priceItem = PriceItem.newBuilder().build();
                try {
                    priceItem.setPriceId(formModel.getPriceId());
                    priceItem.setPriceStr(formModel.getPrice());
                    priceItem.setPriceValue(Double.parseDouble(formModel.getPrice()));
                } catch (Exception e) {
                    priceItem = null;
                }
                ARouter.getInstance().build("/publish/selectprice/SelectPricePage")
                        .withParcelable("selectedPrice", priceItem)
                        .navigation(PublishLearnVideoFormPage.this, REQUEST_CODE_SELECT_PRICE);
                break;
            case R.id.interestLayout:
                containterLayout.requestFocus();

                ARouter.getInstance().build("/interest/selectpublishinterest/SelectPublishInterestPage")
                        .withObject("selectedInterestList", formModel.getInterestList())
                        .withObject("publishIndustryList", formModel.getIndustryList())
                        .navigation(PublishLearnVideoFormPage.this, REQUEST_CODE_SELECT_INTEREST);
                break;
            case R.id.courseIntroductionLayout:
                containterLayout.requestFocus();

                ARouter.getInstance().build("/publish/inputintroduction/InputIntroductionPage")
                        .withString("text", formModel.getCourseIntroduction())
                        .navigation(PublishLearnVideoFormPage.this, REQUEST_CODE_INPUT_COURSE_INTRODUCTION);
                break;
            case R.id.submitBtn:
                containterLayout.requestFocus();

                // The submit types 2 and 4 are even, so executePublish sends them through the
                // guarantee page first.
                if (checkFormValidate()) {
                    if (formModel.getOperationType() == 2) {
                        doPublish(4);
                    } else {
                        doPublish(2);
                    }
                }
                break;
        }
    }


    /**
     * Routes a publish type once the sensitive-word check has passed. Odd types 1, 3 and 5 publish
     * directly in PublishLearnVideoTask. Even types 2, 4 and 6 open the guarantee page, whose
     * successful result finishes this page in onActivityResult. Off Wi-Fi with the mobile-data
     * notice enabled, the same routing happens only after the user confirms the dialog; cancel
     * does nothing.
     */
    protected void executePublish(final int publishOperationType) {
        if (!RxNetTool.isWifi(this) && ConfigUltis.isEnableGprsNotification()) {
            GprsNotificationDialogUtil.createPublishBuilder(this)
                    .setPositiveButton(R.string.confirm_upload, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (publishOperationType) {
                                case 1:
                                case 3:
                                case 5:
                                    new PublishLearnVideoTask().execute(publishOperationType, formModel);
                                    break;
                                case 2:
                                case 4:
                                case 6:
                                    ARouter.getInstance().build("/publish/guarantee/SelectGuaranteePage")
                                            .withString("subject", "video_course")
                                            .withParcelable("learnVideoFormModel", formModel)
                                            .navigation(PublishLearnVideoFormPage.this, REQUEST_CODE_SELECT_GUARANTEE);
                                    break;
                            }
                        }
                    }).setNegativeButton(R.string.cancel, null).create().show();
        } else {
            switch (publishOperationType) {
                case 1:
                case 3:
                case 5:
                    new PublishLearnVideoTask().execute(publishOperationType, formModel);
                    break;
                case 2:
                case 4:
                case 6:
                    ARouter.getInstance().build("/publish/guarantee/SelectGuaranteePage")
                            .withString("subject", "video_course")
                            .withParcelable("learnVideoFormModel", formModel)
                            .navigation(PublishLearnVideoFormPage.this, REQUEST_CODE_SELECT_GUARANTEE);
                    break;
            }
        }
    }

    /**
     * Both publish buttons enter here; executePublish runs only after the server accepts the
     * form's text.
     */
    protected void doPublish(int publishOperationType) {
        new CheckSensitiveWordTask(publishOperationType, formModel).execute();
    }

    /**
     * Normal exits return RESULT_CANCELED with the current model. The publish and guarantee paths
     * call super.finish() directly so that their own result is not replaced.
     */
    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra(EXTRA_KEY_FORM_MODEL, formModel);
        setResult(RESULT_CANCELED, data);
        super.finish();
    }

    /**
     * Sends the form, converted to a moment by PublishUtil, to the server's sensitive-word check.
     * A non-201 response or a network error becomes an Exception returned as the result.
     */
    public class CheckSensitiveWordTask extends AsyncTask<Object, Object, Object> {
        LoadingDialog loadingDialog;
        /**
         * Holds the model passed at construction; this field shadows the page's formModel.
         */
        PublishLearnVideoFormModel formModel;
        int publishOperationType;

        public CheckSensitiveWordTask(int publishOperationType, PublishLearnVideoFormModel formModel) {
            this.formModel = formModel;
            this.publishOperationType = publishOperationType;
        }

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder().with(PublishLearnVideoFormPage.this).show();
        }

        @Override
        protected Object doInBackground(Object... params) {
            try {
                Response<ResponseBody> response = ApiManager.getService().checkSensitiveWord(PublishUtil.convertLearnVideoFormModelToMoment(formModel)).execute();
                // Only HTTP 201 counts as a pass. Any other code, 200 included, is turned into an
                // exception carrying the message extracted from the error response.
                if (response.code() == 201) {
                    return null;
                } else {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
            } catch (Exception e) {
                return e;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            loadingDialog.dismiss();
            // A null result means the text passed and publishing continues. An Exception is shown
            // as a toast and the page stays open.
            if (result == null) {
                executePublish(publishOperationType);
            } else if (result instanceof Exception) {
                ToastX.show(((Exception) result).getMessage());
            }
        }
    }

    /**
     * Makes sure divide is set and the dividend field has a value. A stored range is used without
     * any request or dialog; otherwise a loading dialog is shown while the range is fetched in the
     * background.
     */
    public class MaybeRequestDivide extends SafeAsyncTask<Object, Object, Object> {
        PublishLearnVideoFormModel model;
        LoadingDialog loadingDialog;
        boolean shouldRequest;

        public MaybeRequestDivide(Activity activity, PublishLearnVideoFormModel model) {
            super(activity);
            this.model = model;
            // Runs on the thread that constructs the task, before execute. A stored range is
            // therefore available to the dividend listener right away.
            divide = DivideUtil.getLearnVideoDivide();
            shouldRequest = divide == null;

            if (shouldRequest) {
                loadingDialog = LoadingDialog.newBuilder().with(activity).message(R.string.loading).build();
            } else {
                loadingDialog = null;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (loadingDialog != null) {
                loadingDialog.showLoading();
            }
        }

        @Override
        public void safeOnPostExecute(Object result) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }

            // Only an empty dividend gets the default, converted from a fraction to a percentage:
            // a default of 0.5 becomes 50. A dividend that already has a value is left alone.
            if (TextUtils.isEmpty(model.getPlatformDividend())) {
                model.setPlatformDividend(StringUtils.platformDividendFormat(divide.getDefaultValue() *100));
            }

            updateView();
        }

        @Override
        protected Object doInBackground(Object... params) {
            // When shouldRequest is false, divide already holds the stored range and nothing runs
            // here.
            if (shouldRequest) {
                try {
                    Response<ResponseBody> response = ApiManager.getService().getLearnVideoDivide().execute();

                    if (response.code() == 200) {
                        String json = RetrofitUtil.getResponseBodyAsString(response);
                        // The body is a JSON array whose first element has a data field holding a
                        // JSON string. That string is parsed again to read max, min and default.
                        JSONObject data = JSON.parseObject(JSON.parseArray(json).getJSONObject(0).getString("data"));
                        double max = data.getDouble("max");
                        double min = data.getDouble("min");
                        double defaultValue = data.getDouble("default");
                        divide = Divide.newBuilder()
                                .defaultValue(defaultValue)
                                .max(max)
                                .min(min)
                                .timestamp(System.currentTimeMillis())
                                .build();
                        // Only a fetched range is stored through DivideUtil; the fallback below is
                        // not stored.
                        DivideUtil.putLearnVideoDivide(divide);
                    } else {
                        throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                    }
                } catch (Exception e) {
                    // Any failure falls back to min 0.4, max 1, default 0.5 and timestamp 0, so
                    // the page can still validate and prefill the dividend. Failures include a
                    // non-200 code, a parse error and a network error.
                    divide = Divide.newBuilder()
                            .defaultValue(0.5d)
                            .max(1d)
                            .min(0.4d)
                            .timestamp(0)
                            .build();
                }
            }
            return null;
        }
    }

    /**
     * Publishes in the background through PublishUtil.publishLearnVideo, then reports the cover
     * type. params must be the publish type as an Integer followed by the form model, which is how
     * executePublish passes them.
     */
    public class PublishLearnVideoTask extends AsyncTask<Object, Object, Object> {
        LoadingDialog loadingDialog;
        LearnVideoModel learnVideoModel;

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder().with(PublishLearnVideoFormPage.this).message(R.string.text_process).show();
        }

        @Override
        protected Object doInBackground(Object... params) {
            try {
                Integer publishOperationType = (Integer) params[0];
                PublishLearnVideoFormModel formModel = (PublishLearnVideoFormModel) params[1];

                learnVideoModel = PublishUtil.publishLearnVideo(publishOperationType, formModel);
                Map<String, String> attrs = new HashMap<>();
                switch (mediaSource) {
                    case "MEDIA_SOURCE_ALBUM":
                        attrs.put("cover_type", "3");
                        break;
                    case "MEDIA_SOURCE_CAMERA_SHOT":
                        attrs.put("cover_type", "1");
                        break;
                    case "MEDIA_SOURCE_DEFAULT":
                        attrs.put("cover_type", "0");
                        break;
                    case "MEDIA_SOURCE_SUB_VIDEO_COVER":
                        attrs.put("cover_type", "2");
                        break;
                }
                // Sent from the background thread, and only after publishLearnVideo returned
                // without throwing. It uses the same cover_type mapping as the guarantee path.
                trackEvent.sendEvent(PublishLearnVideoFormPage.this, "select_learn_video_cover_type", "选择的教学视频封面的类型", attrs);

                return null;
            } catch (Exception e) {
                return e;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            loadingDialog.dismiss();

            // On failure the message is toasted and the page stays open. On success RESULT_OK is
            // set and super.finish() skips the override that would return RESULT_CANCELED; a toast
            // and PublishUtil.jumpToMMPage follow.
            if (result instanceof Exception) {
                ToastX.show(((Exception) result).getMessage());
            } else {
                setResult(RESULT_OK);
                PublishLearnVideoFormPage.super.finish();
                ToastX.show(R.string.saving_learn_video);
                PublishUtil.jumpToMMPage(PublishLearnVideoFormPage.this);
            }
        }
    }

}
