/*
 * Drives a form for publishing or editing a major course: every input writes into one shared
 * MajorCourseFormModel, and updateView re-renders every widget from that model after each change.
 * Free-text fields save through text watchers. Numeric fields are parsed and range-checked only
 * when they lose focus. Choices made on other pages come back through onActivityResult. Two
 * background tasks share the activity's state: one loads the course type list the first time the
 * type row is tapped, the other loads, or falls back to, the platform dividend bounds that the
 * dividend field is checked against. The next button validates the whole model with
 * checkFormValidate before passing it to the description page, whose result either closes this
 * page or hands back an updated model.
 */
package com.pridelia.page.publish.majorcourse;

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
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.eventbus.EventCopyMajorCourseFinish;
import com.pridelia.base.eventbus.EventEditMajorCourseFinish;
import com.pridelia.location.LocationService;
import com.pridelia.location.model.LocationData;
import com.pridelia.model.Divide;
import com.pridelia.page.interest.model.Interest;
import com.pridelia.page.interest.util.InterestUtil;
import com.pridelia.page.publish.CommonTipDialog;
import com.pridelia.page.publish.adapter.FormTraingCardAdapter;
import com.pridelia.page.publish.courseschedule.model.CourseScheduleModel;
import com.pridelia.page.publish.majorcourse.model.ClassLocation;
import com.pridelia.page.publish.majorcourse.model.MajorCourseFormModel;
import com.pridelia.page.publish.majorcourse.model.MajorCourseType;
import com.pridelia.page.publish.selectlocation.model.SelectLocationData;
import com.pridelia.page.publish.selecttraingcard.model.TraingCard;
import com.pridelia.setup.model.Setup;
import com.pridelia.utils.CancelEditDialogUtil;
import com.pridelia.utils.ColorUtil;
import com.pridelia.utils.DateFormatUtil;
import com.pridelia.utils.DivideUtil;
import com.pridelia.utils.DummyDataUtil;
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
import com.pridelia.utils.UIHelper;
import com.pridelia.utils.dialog.LoadingDialog;
import com.pridelia.utils.exception.FormFieldException;
import com.pridelia.utils.widget.CommonBottomDialogFragment;
import com.pridelia.utils.widget.ShSwitchView;
import com.pridelia.utils.widget.articleview.model.ArticleNode;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * Activity reached through the router at this path. The form model must arrive as a route extra,
 * or onCreate closes the page at once.
 */
@Route(path = "/publish/majorcourse/PublishMajorCourseFormPage", extras = 17)
public class PublishMajorCourseFormPage extends AppCompatActivity {

    /**
     * Request codes passed to navigation(). onActivityResult switches on them to decide which
     * model field the returned extras fill, so each value must stay distinct.
     */
    public static final int REQUEST_CODE_SELECT_INTEREST = 1;
    public static final int REQUEST_CODE_SELECT_TRAING_CARD = 6;
    public static final int REQUEST_CODE_SELECT_CLASS_LOCATION = 7;
    public static final int REQUEST_CODE_INPUT_COURSE_SCHEDULE = 8;
    /**
     * Result code of the course description page. Unlike the other requests, its result can close
     * this page or replace the whole form model.
     */
    public static final int REQUEST_CODE_NEXT = 9;

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;
    @BindView(R.id.containerLayout)
    View containerLayout;
    @BindView(R.id.nextBtn)
    TextView nextBtn;
    @BindView(R.id.formTitleLayout)
    ViewGroup formTitleLayout;
    @BindView(R.id.titleEt)
    EditText titleEt;
    @BindView(R.id.interestLayout)
    RelativeLayout interestLayout;
    @BindView(R.id.interestTv)
    TextView interestTv;
    @BindView(R.id.courseScheduleLayout)
    RelativeLayout courseScheduleLayout;
    @BindView(R.id.courseScheduleTv)
    TextView courseScheduleTv;
    @BindView(R.id.majorCourseTypeLayout)
    RelativeLayout majorCourseTypeLayout;
    @BindView(R.id.majorCourseTypeTv)
    TextView majorCourseTypeTv;
    @BindView(R.id.classSizeLayout)
    RelativeLayout classSizeLayout;
    @BindView(R.id.classSizeEt)
    EditText classSizeEt;
    @BindView(R.id.openClassConditionLayout)
    RelativeLayout openClassConditionLayout;
    @BindView(R.id.openClassConditionTv)
    TextView openClassConditionTv;
    @BindView(R.id.minClassSizeLayout)
    RelativeLayout minClassSizeLayout;
    @BindView(R.id.minClassSizeEt)
    EditText minClassSizeEt;
    @BindView(R.id.minClassSizeContainer)
    ExpandableLayout minClassSizeContainer;
    @BindView(R.id.startClassDateLayout)
    RelativeLayout startClassDateLayout;
    @BindView(R.id.startClassDateTv)
    TextView startClassDateTv;
    @BindView(R.id.endClassDateLayout)
    RelativeLayout endClassDateLayout;
    @BindView(R.id.endClassDateTv)
    TextView endClassDateTv;
    @BindView(R.id.confirmDateTipIv)
    ImageView confirmDateTipIv;
    @BindView(R.id.confirmDateLayout)
    RelativeLayout confirmDateLayout;
    @BindView(R.id.confirmDateTv)
    TextView confirmDateTv;
    @BindView(R.id.classLocationLayout)
    RelativeLayout classLocationLayout;
    @BindView(R.id.classLocationTv)
    TextView classLocationTv;
    @BindView(R.id.suitableLearnPeopleLayout)
    RelativeLayout suitableLearnPeopleLayout;
    @BindView(R.id.suitablePeopleEt)
    EditText suitablePeopleEt;
    @BindView(R.id.suitableLearnAgeLayout)
    RelativeLayout suitableLearnAgeLayout;
    @BindView(R.id.suitableLearnAgeEt)
    EditText suitableLearnAgeEt;
    @BindView(R.id.learnTargetLayout)
    RelativeLayout learnTargetLayout;
    @BindView(R.id.learnTargetEt)
    EditText learnTargetEt;
    @BindView(R.id.traingCardLayout)
    RelativeLayout traingCardLayout;
    @BindView(R.id.traingCardRv)
    RecyclerView traingCardRv;
    @BindView(R.id.traingCardTv)
    TextView traingCardTv;
    @BindView(R.id.priceLayout)
    RelativeLayout priceLayout;
    @BindView(R.id.priceEt)
    EditText priceEt;
    @BindView(R.id.courseNumberLayout)
    RelativeLayout courseNumberLayout;
    @BindView(R.id.courseNumberEt)
    EditText courseNumberEt;
    @BindView(R.id.singleClassDurationLayout)
    RelativeLayout singleClassDurationLayout;
    @BindView(R.id.singleClassDurationEt)
    EditText singleClassDurationEt;
    @BindView(R.id.platformDividendLayout)
    RelativeLayout platformDividendLayout;
    @BindView(R.id.platformDividendEt)
    EditText platformDividendEt;
    @BindView(R.id.platformDividendDescContainer)
    ExpandableLayout platformDividendDescContainer;
    @BindView(R.id.singleClassPriceEt)
    EditText singleClassPriceEt;
    @BindView(R.id.singleClassPriceLayout)
    RelativeLayout singleClassPriceLayout;
    @BindView(R.id.singleClassPriceContainer)
    ExpandableLayout singleClassPriceContainer;
    @BindView(R.id.openBuySwitch)
    ShSwitchView openBuySwitch;
    @BindView(R.id.openBuyLayout)
    RelativeLayout openBuyLayout;
    @BindView(R.id.cspSwitch)
    ShSwitchView cspSwitch;

    /**
     * Filled by ARouter.inject in onCreate from the route extras. It holds the whole state of the
     * form: listeners write into it and updateView reads every widget back from it.
     * onActivityResult may swap it for the copy the next page returns.
     */
    @Autowired
    MajorCourseFormModel formModel = null;

    /**
     * Main-thread handler used to defer moving the cursor to the end of a field until the focus
     * change has finished.
     */
    Handler mainHandler;
    /**
     * Installed in initView to report when the keyboard shows and hides. It stays null if onCreate
     * returned early, which onDestroy checks.
     */
    KeyboardUtil.KeyboardMonitor keyboardMonitor;
    /**
     * Bottom sheet offering the opening conditions. It is built once in initView and reused on
     * each tap.
     */
    CommonBottomDialogFragment openClassConditionDialog;
    /**
     * Shows majorCourseTypeList, and receives that data only after RequestMajorCourseTypeAsyncTask
     * succeeds.
     */
    MajorCourseTypeDialog majorCourseTypeDialog;
    /**
     * Null means the types have not been loaded yet or the last load failed. While it is null,
     * tapping the type row starts a load; otherwise the dialog opens directly.
     */
    List<MajorCourseType> majorCourseTypeList = null;

    /**
     * Lets the next button first close the keyboard and commit the focused field, instead of
     * validating a value that has not been saved yet.
     */
    boolean keyboardVisiable = false;

    /**
     * Listens for the location service's finish broadcast and uses it to prefill the class
     * location.
     */
    BroadcastReceiver receiver;
    /**
     * Platform dividend bounds stored as fractions (min, max, default). It stays null until
     * MaybeRequestDivide's constructor reads the cache or its background step fills it. While it
     * is null, the dividend field refuses edits.
     */
    Divide divide = null;

    /**
     * Shows the selected training cards in a grid and lets each one be deleted.
     */
    FormTraingCardAdapter formTraingCardAdapter;

    /**
     * Order matters here. Views must be bound and the model injected before anything reads
     * formModel, and the receiver object must exist before it is registered after the first
     * render. With no model, the page finishes before the handler, receiver or keyboard monitor is
     * created, so all three stay null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_publish_major_course_form);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // Without a model nothing on this page can work, so the page closes before any view is
        // touched.
        if (formModel == null) {
            this.finish();
            return;
        } else {
            mainHandler = new Handler(Looper.getMainLooper());
            // Operation type 2 gets the edit title. Any other value, including ones not listed,
            // gets the publish title.
            switch (formModel.getOperationType()) {
                case 2:
                    titleTv.setText(R.string.edit_major_course);
                    break;
                default:
                    titleTv.setText(R.string.publish_major_course);
                    break;
            }


            // Runs on the main thread when location finishes. A successful fix fills the location
            // only while none is set, so a place the user already picked is kept.
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        switch (intent.getAction()) {
                            case "com.pridelia.action.ACTION_LOCATION_FINISH":
                                try {
                                    LocationData locationData = (LocationData) intent.getParcelableExtra("com.pridelia.extra.EXTRA_LOCATION_DATA");
                                    // Both a failed fix and a success with a location already set
                                    // take the throw path, and the catch then leaves an existing
                                    // location untouched. For example, a fix that arrives after
                                    // the user picked a city keeps the picked city.
                                    if (locationData.isSuccess() && formModel.getClassLocation() == null) {
                                        formModel.setClassLocation(ClassLocation.newBuilder().city(locationData.getCity())
                                                .province(locationData.getProvince()).id(DummyDataUtil.getCityId(locationData.getProvince(), locationData.getCity())).build());
                                    } else {
                                        throw new Exception(StringUtils.getString(R.string.location_failed));
                                    }
                                } catch (Exception e) {
                                    // After a failed fix with nothing set, the row gets an empty
                                    // location object instead of null. checkFormValidate still
                                    // rejects it, because its city and province are both empty.
                                    if (formModel.getClassLocation() == null) {
                                        formModel.setClassLocation(ClassLocation.newBuilder().build());
                                    }
                                }
                                // Re-render so the location row shows the value now in the model.
                                updateView();

                                break;
                        }
                    } catch (Exception e) {

                    }

                }
            };


            // initView attaches the listeners before the first updateView, so the text watchers
            // are already live when updateView sets the fields.
            initView();
            updateView();


            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.pridelia.action.ACTION_LOCATION_FINISH");
            // Registered only after the first render, so a location result that arrives later can
            // call updateView on fully wired views.
            registerReceiver(receiver, intentFilter);

            // Starts a location lookup whose result comes back through the receiver above.
            LocationService.startLocation(this);


            // Loads the dividend bounds and fills a default dividend when the model has none; see
            // MaybeRequestDivide.
            new MaybeRequestDivide(this, formModel).execute();
        }
    }

    /**
     * Wires every widget to formModel. Free-text fields save on every change. Numeric fields are
     * parsed and saved only when they lose focus; bad input shows a toast and clears the value in
     * the model. Pickers and dialogs save when a choice is made. Nearly every handler ends with
     * updateView, which rewrites the widgets from the model.
     */
    void initView() {
        keyboardMonitor = KeyboardUtil.KeyboardMonitor.newBuilder().container(containerLayout).callback(new KeyboardUtil.KeyboardMonitor.Callback() {
            @Override
            public void onKeyboardShow() {
                keyboardVisiable = true;
            }

            @Override
            public void onKeyboardHide() {
                // Hiding the keyboard moves focus to the container, so the field being edited
                // loses focus and its focus listener commits the typed value.
                keyboardVisiable = false;
                containerLayout.requestFocus();
            }
        }).build().install();
        // Titles drop spaces and emoji and are capped by InputNumFilter(30, false). The three
        // short text fields below use the same filters with a cap of 15.
        titleEt.setFilters(new InputFilter[]{new ExcludeSpaceInputFilter(), new ExcludeEmojiInputFilter(), new InputNumFilter(30, false)});
        suitableLearnAgeEt.setFilters(new InputFilter[]{new ExcludeSpaceInputFilter(), new ExcludeEmojiInputFilter(), new InputNumFilter(15, false)});
        suitablePeopleEt.setFilters(new InputFilter[]{new ExcludeSpaceInputFilter(), new ExcludeEmojiInputFilter(), new InputNumFilter(15, false)});
        learnTargetEt.setFilters(new InputFilter[]{new ExcludeSpaceInputFilter(), new ExcludeEmojiInputFilter(), new InputNumFilter(15, false)});

        // Three card cells per row.
        traingCardRv.setLayoutManager(new GridLayoutManager(this, 3));
        formTraingCardAdapter = new FormTraingCardAdapter();
        formTraingCardAdapter.bindToRecyclerView(traingCardRv);
        // Only the delete button inside a card cell is handled; it removes that card from the
        // adapter's data at the tapped position.
        formTraingCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.deleteBtn:
                        adapter.remove(position);
                        break;
                }
            }
        });


        // Saved on every change, including the change fired when updateView itself calls setText,
        // which writes the same text back into the model.
        titleEt.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                formModel.setTitle(s.toString());
            }
        });

        suitableLearnAgeEt.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                formModel.setSuitableLearnAge(s.toString());
            }
        });


        suitablePeopleEt.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                formModel.setSuitablePeople(s.toString());
            }
        });


        learnTargetEt.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                formModel.setLearnTarget(s.toString());
            }
        });


        // These text fields only move the cursor to the end on focus. They need no validation,
        // because their watchers already save the text.
        titleEt.setOnFocusChangeListener(new EditTextAutoMoveCursorToEndFocusChangeListener());


        suitableLearnAgeEt.setOnFocusChangeListener(new EditTextAutoMoveCursorToEndFocusChangeListener());


        suitablePeopleEt.setOnFocusChangeListener(new EditTextAutoMoveCursorToEndFocusChangeListener());

        learnTargetEt.setOnFocusChangeListener(new EditTextAutoMoveCursorToEndFocusChangeListener());


        // On focus loss, the class size is parsed and checked, then either stored or cleared with
        // a toast. On focus gain, the cursor moves to the end. The caught exception's message is
        // what the toast shows.
        classSizeEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == false) {
                    try {
                        int classSize;
                        try {
                            // An empty or non-numeric field, or a number outside int range, fails
                            // to parse and is reported as an invalid integer.
                            classSize = Integer.parseInt(classSizeEt.getText().toString());
                        } catch (Exception e1) {
                            throw new FormFieldException(R.string.invalid_integer);
                        }
                        if (classSize <= 0) {
                            throw new FormFieldException(R.string.invalid_integer);
                        }

                        // MIN_VALUE stands in when no minimum is stored or it cannot be parsed, so
                        // the comparison below then always passes. Example: a class size of 10
                        // with a stored minimum of 12 fails and clears the class size; with no
                        // minimum, 10 is stored as "10".
                        int minClassSize = Integer.MIN_VALUE;
                        try {
                            minClassSize = Integer.parseInt(formModel.getMinClassSize());
                        } catch (Exception e) {
                        }

                        if (classSize < minClassSize) { // 班级人数不能小于最低开课人数
                            throw new FormFieldException(R.string.class_size_not_less_than_min_class_size);
                        }
                        // Stored through String.valueOf, so input such as "007" is normalised to
                        // "7".
                        formModel.setClassSize(String.valueOf(classSize));
                    } catch (Exception e) {
                        ToastX.show(e.getMessage());
                        // Any failure clears the model value, so updateView empties the field and
                        // checkFormValidate later marks the row.
                        formModel.setClassSize(null);
                    }
                    updateView();
                } else {
                    // Posted so the selection is set after the focus change has finished. The same
                    // pattern repeats for each numeric field below.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            classSizeEt.setSelection(classSizeEt.getText().length());
                        }
                    });
                }
            }
        });


        // Mirror of the class size check: the minimum must be a positive integer no greater than
        // the stored class size.
        minClassSizeEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == false) {
                    try {
                        int minClassSize;
                        try {
                            minClassSize = Integer.parseInt(minClassSizeEt.getText().toString());
                        } catch (Exception e1) {
                            throw new FormFieldException(R.string.invalid_integer);
                        }
                        if (minClassSize <= 0) {
                            throw new FormFieldException(R.string.invalid_integer);
                        }

                        // MAX_VALUE stands in when no class size is stored yet, so any positive
                        // minimum is accepted. Example: a minimum of 5 with a class size of 4
                        // fails and clears the minimum.
                        int classSize = Integer.MAX_VALUE;
                        try {
                            classSize = Integer.parseInt(formModel.getClassSize());
                        } catch (Exception e) {
                        }

                        if (minClassSize > classSize) { // 最低开课人数不能大于班级人数
                            throw new FormFieldException(R.string.min_class_size_not_greater_than_class_size);
                        }

                        formModel.setMinClassSize(String.valueOf(minClassSize));
                    } catch (Exception e) {
                        ToastX.show(e.getMessage());
                        formModel.setMinClassSize(null);
                    }
                    updateView();
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            minClassSizeEt.setSelection(minClassSizeEt.getText().length());
                        }
                    });
                }
            }
        });


        // Price accepts any non-negative decimal. An empty field fails to parse and clears the
        // price, just as a negative value does.
        priceEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == false) {
                    try {
                        String priceStr = priceEt.getText().toString().trim();
                        double price = Double.parseDouble(priceStr);
                        if (price < 0) {
                            throw new Exception();
                        }
                        // The formatted string, not the raw text, goes into the model, so the next
                        // updateView rewrites the field in that format.
                        String priceStrOut = StringUtils.priceFormatEscapeRedundantTailZero(price);
                        formModel.setPrice(priceStrOut);
                    } catch (Exception e) {
                        ToastX.show(R.string.invalid_price);
                        formModel.setPrice(null);
                    }
                    updateView();
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            priceEt.setSelection(priceEt.getText().length());
                        }
                    });
                }
            }
        });


        // Course count and single-class duration follow one rule: a positive int, otherwise an
        // invalid-integer toast and a cleared value.
        courseNumberEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == false) {
                    try {
                        int courseNumber = Integer.parseInt(courseNumberEt.getText().toString());
                        if (courseNumber <= 0) {
                            throw new Exception();
                        }
                        formModel.setCourseNumber(String.valueOf(courseNumber));
                    } catch (Exception e) {
                        ToastX.show(R.string.invalid_integer);
                        formModel.setCourseNumber(null);
                    }
                    updateView();
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            courseNumberEt.setSelection(courseNumberEt.getText().length());
                        }
                    });
                }
            }
        });


        singleClassDurationEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == false) {
                    try {
                        int singleClassDuration = Integer.parseInt(singleClassDurationEt.getText().toString());
                        if (singleClassDuration <= 0) {
                            throw new Exception();
                        }
                        formModel.setSingleClassDuration(String.valueOf(singleClassDuration));
                    } catch (Exception e) {
                        ToastX.show(R.string.invalid_integer);
                        formModel.setSingleClassDuration(null);
                    }
                    updateView();
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            singleClassDurationEt.setSelection(singleClassDurationEt.getText().length());
                        }
                    });
                }
            }
        });

        // The dividend is typed as a percentage but the bounds are fractions, hence the division
        // by 100 below. While the bounds are not loaded, any focus change just restores the stored
        // value, so edits do not stick.
        platformDividendEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (divide == null) {
                    platformDividendEt.setText(TextUtils.isEmpty(formModel.getPlatformDividend()) ? "" : formModel.getPlatformDividend());
                } else {
                    if (hasFocus == false) {
                        try {
                            String dividendStr = platformDividendEt.getText().toString().trim();
                            double dividend = Double.parseDouble(dividendStr);

                            // Worked example with bounds of 0.03 to 1.0: typing 2 gives 0.02,
                            // below the minimum, so the value is clamped to the formatted 3.
                            // Typing 150 gives 1.5, above the maximum, so it becomes 100. Typing
                            // 30 is stored as the formatted 30.
                            if (dividend / 100 < divide.getMin()) {
                                throw new Exception("");
                            }

                            // Only the message "Max" makes the catch clamp to the upper bound.
                            // Every other failure, including a parse error on empty or non-numeric
                            // text, clamps to the lower bound.
                            if (dividend / 100 > divide.getMax()) {
                                throw new Exception("Max");
                            }

                            formModel.setPlatformDividend(StringUtils.platformDividendFormat(dividend));
                        } catch (Exception e) {
                            // Unlike the other fields, a bad dividend is never cleared. The toast
                            // shows the allowed percentage range, and the value is clamped to the
                            // nearer bound the catch picks.
                            ToastX.show(StringUtils.getString(R.string.platform_dividend_range,
                                    StringUtils.platformDividendFormat(divide.getMin() * 100),
                                    StringUtils.platformDividendFormat(divide.getMax() * 100)));

                            if (e != null &&
                                    !TextUtils.isEmpty(e.getMessage()) &&
                                    e.getMessage().equals("Max")) {
                                formModel.setPlatformDividend(StringUtils.platformDividendFormat(divide.getMax() * 100));
                            } else {
                                formModel.setPlatformDividend(StringUtils.platformDividendFormat(divide.getMin() * 100));
                            }
                        }
                        updateView();
                    } else {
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


        // Single-class price follows the same rules as price. Its row is expanded only when a type
        // 3 training card is selected; see updateView.
        singleClassPriceEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == false) {
                    try {
                        String priceStr = singleClassPriceEt.getText().toString().trim();
                        double price = Double.parseDouble(priceStr);

                        if (price < 0) {
                            throw new Exception();
                        }

                        formModel.setSinglePrice(StringUtils.priceFormatEscapeRedundantTailZero(price));
                    } catch (Exception e) {
                        ToastX.show(R.string.invalid_price);
                        formModel.setSinglePrice(null);
                    }
                    updateView();
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            singleClassPriceEt.setSelection(singleClassPriceEt.getText().length());
                        }
                    });
                }
            }
        });

        // The switches write straight to the model, and updateView sets them back from it.
        openBuySwitch.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                formModel.setOpenBuy(isOn);
            }
        });

        cspSwitch.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                formModel.setJoinConsumptionSecurityPlan(isOn);
            }
        });

        // The sheet has three buttons. The population choice stores condition 1 and the open-date
        // choice stores 2. Cancel changes nothing but still triggers a re-render.
        openClassConditionDialog = CommonBottomDialogFragment.newBuilder().layoutResId(R.layout.open_class_condition_dialog).viewIdList(R.id.dependOnOpenDateBtn, R.id.dependOnPopulationBtn, R.id.cancelBtn).listener(new CommonBottomDialogFragment.Listener() {
            @Override
            public void onViewClicked(int position, View view) {
                switch (view.getId()) {
                    case R.id.dependOnPopulationBtn:
                        formModel.setOpenClassCondition(1);
                        break;
                    case R.id.dependOnOpenDateBtn:
                        formModel.setOpenClassCondition(2);
                        break;
                }
                updateView();
            }
        }).build();


        // Selecting a type stores it and re-renders. Cancelling keeps the previous type.
        majorCourseTypeDialog = MajorCourseTypeDialog.newInstance();
        majorCourseTypeDialog.setListener(new MajorCourseTypeDialog.Listener() {
            @Override
            public void onClick(MajorCourseType majorCourseType) {
                formModel.setMajorCourseType(majorCourseType);
                updateView();
            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * unregisterReceiver throws for a receiver that was never registered, which happens when
     * onCreate finished early with no model, so the call is wrapped. The keyboard monitor null
     * check covers the same case.
     */
    @Override
    protected void onDestroy() {
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
        }

        if (keyboardMonitor != null) {
            keyboardMonitor.uninstall();
        }
        super.onDestroy();
    }

    /**
     * One click handler for all the bound views. Each case that opens another page or a picker
     * moves focus to the container afterwards, so a field still being edited commits its value.
     */
    @OnClick({R.id.kittenTestBtn, R.id.titleBackBtn, R.id.interestLayout, R.id.classLocationLayout, R.id.platformDividendExplainBtn, R.id.nextBtn, R.id.majorCourseTypeLayout, R.id.openClassConditionLayout, R.id.startClassDateLayout, R.id.endClassDateLayout, R.id.confirmDateLayout, R.id.confirmDateTipIv, R.id.courseScheduleLayout, R.id.traingCardLayout, R.id.cspExplainBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                // Leaving asks for confirmation. On confirm, the page closes and posts both finish
                // events with result code 2; cancel does nothing.
                CancelEditDialogUtil.newbuilder(this).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        EventBus.getDefault().post(EventEditMajorCourseFinish.newBuilder().resultCode(2).build());
                        EventBus.getDefault().post(EventCopyMajorCourseFinish.newBuilder().resultCode(2).build());
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create().show();
                break;
            case R.id.interestLayout:
                // The current interest and industry lists are passed to the selector page. Its
                // answer returns under REQUEST_CODE_SELECT_INTEREST and replaces both lists.
                ARouter.getInstance().build("/interest/selectpublishinterest/SelectPublishInterestPage")
                        .withObject("selectedInterestList", formModel.getInterestList())
                        .withObject("publishIndustryList", formModel.getIndustryList())
                        .navigation(this, REQUEST_CODE_SELECT_INTEREST);
                containerLayout.requestFocus();
                break;
            case R.id.classLocationLayout:
                ARouter.getInstance().build("/publish/selectlocation/SelectLocationPage")
                        .navigation(this, REQUEST_CODE_SELECT_CLASS_LOCATION);
                containerLayout.requestFocus();
                break;
            case R.id.platformDividendExplainBtn:
                CommonTipDialog.newInstance(StringUtils.getString(R.string.platform_dividend_description)).show(getSupportFragmentManager(), "");
                break;
            case R.id.nextBtn:
                // With the keyboard up, the first tap only hides it and moves focus, so the
                // focused numeric field runs its focus-loss check. The form is validated on a
                // later tap, which keeps an uncommitted value from being judged as empty.
                if (keyboardVisiable) {
                    KeyboardUtil.hideKeyboard(this, containerLayout);
                    confirmDateLayout.requestFocus();
                } else {
                    // Only a fully valid model is passed on. The description page's result arrives
                    // under REQUEST_CODE_NEXT.
                    if (checkFormValidate()) {

                        ARouter.getInstance().build("/publish/coursedescription/CourseDescriptionPage")
                                .withParcelable("majorCourseFormModel", formModel).navigation(this, REQUEST_CODE_NEXT);
                    }

                }
                break;
            case R.id.majorCourseTypeLayout:
                // The first tap fetches the types and opens the dialog when they arrive; later
                // taps reuse the loaded list.
                if (majorCourseTypeList == null) {
                    new RequestMajorCourseTypeAsyncTask().execute();
                } else {
                    majorCourseTypeDialog.show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.openClassConditionLayout:
                openClassConditionDialog.show(getSupportFragmentManager(), "");
                containerLayout.requestFocus();
                break;
            case R.id.startClassDateLayout:
                // The start date range runs from tomorrow (same time of day) to 100 years ahead.
                // The picker opens on the stored date, or on tomorrow, and shows only year, month
                // and day columns.
                Calendar selectedDate = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                endDate.add(Calendar.YEAR, 100);

                startDate.add(Calendar.DAY_OF_YEAR, 1);
                if (formModel.getStartClassDate() != null) {
                    selectedDate.setTimeInMillis(formModel.getStartClassDate());
                } else {
                    selectedDate.setTimeInMillis(startDate.getTimeInMillis());
                }

                TimePickerView pickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Choosing a different start date clears the end and confirm dates,
                        // because their picker ranges are built from the start date. Choosing the
                        // same date keeps them.
                        if (formModel.getStartClassDate() == null ||
                                formModel.getStartClassDate() != date.getTime()) {
                            formModel.setStartClassDate(date.getTime());
                            formModel.setEndClassDate(null);
                            formModel.setConfirmDate(null);
                            updateView();
                        }
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setSubmitText(getString(R.string.finish))
                        .setTitleBgColor(0xFFffffff)
                        .setBgColor(0xFFf0f0f0)
                        .setLabel("", "", "", "", "", "")
                        .isCenterLabel(false)
                        .setDividerColor(0xFF444444)
                        .setContentSize(21)
                        .setDate(selectedDate)
                        .setSubmitColor(ColorUtil.getColor(R.color.aGreen15be5d))
                        .setCancelColor(ColorUtil.getColor(R.color.aGreen15be5d))
                        .setRangDate(startDate, endDate)
                        .isDialog(true)
                        .build();
                pickerView.show();
                containerLayout.requestFocus();
                break;
            // Reachable only once a start date exists, because updateView disables this row while
            // the start date is null and the next lines unbox it. The range runs from the start
            // date to 50 years after it. The picker opens on the stored end date, or on the start
            // date.
            case R.id.endClassDateLayout:
                selectedDate = Calendar.getInstance();
                startDate = Calendar.getInstance();
                endDate = Calendar.getInstance();
                startDate.setTimeInMillis(formModel.getStartClassDate());
                endDate.setTimeInMillis(startDate.getTimeInMillis());
                endDate.add(Calendar.YEAR, 50);
                if (formModel.getEndClassDate() != null) {
                    selectedDate.setTimeInMillis(formModel.getEndClassDate());
                } else {
                    selectedDate.setTimeInMillis(startDate.getTimeInMillis());
                }

                pickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        formModel.setEndClassDate(date.getTime());
                        updateView();
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setSubmitText(getString(R.string.finish))
                        .setTitleBgColor(0xFFffffff)
                        .setBgColor(0xFFf0f0f0)
                        .setLabel("", "", "", "", "", "")
                        .isCenterLabel(false)
                        .setDividerColor(0xFF444444)
                        .setSubmitColor(ColorUtil.getColor(R.color.aGreen15be5d))
                        .setCancelColor(ColorUtil.getColor(R.color.aGreen15be5d))
                        .setContentSize(21)
                        .setDate(selectedDate)
                        .setRangDate(startDate, endDate)
                        .isDialog(true)
                        .build();

                pickerView.show();
                containerLayout.requestFocus();
                break;
            // The confirm date must come before the start: the range ends one day before the start
            // date and begins now. Example: with a start three days ahead, the choices run from
            // today to two days ahead. If now is already past that end, the start is pulled back
            // to the end, so the range is never inverted.
            case R.id.confirmDateLayout:
                selectedDate = Calendar.getInstance();
                startDate = Calendar.getInstance();
                endDate = Calendar.getInstance();
                endDate.setTimeInMillis(formModel.getStartClassDate());
                endDate.add(Calendar.DAY_OF_YEAR, -1);
                if (startDate.after(endDate)) {
                    startDate.setTimeInMillis(endDate.getTimeInMillis());
                }

                // Opens on the stored confirm date, or else on the latest allowed day.
                if (formModel.getConfirmDate() != null) {
                    selectedDate.setTimeInMillis(formModel.getConfirmDate());
                } else {
                    selectedDate.setTimeInMillis(endDate.getTimeInMillis());
                }

                if (startDate.after(endDate)) {
                    startDate.setTimeInMillis(endDate.getTimeInMillis());
                }

                pickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        formModel.setConfirmDate(date.getTime());
                        updateView();
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setSubmitText(getString(R.string.finish))
                        .setTitleBgColor(0xFFffffff)
                        .setBgColor(0xFFf0f0f0)
                        .setLabel("", "", "", "", "", "")
                        .isCenterLabel(false)
                        .setDividerColor(0xFF444444)
                        .setSubmitColor(ColorUtil.getColor(R.color.aGreen15be5d))
                        .setCancelColor(ColorUtil.getColor(R.color.aGreen15be5d))
                        .setContentSize(21)
                        .setDate(selectedDate)
                        .setRangDate(startDate, endDate)
                        .isDialog(true)
                        .build();

                pickerView.show();
                containerLayout.requestFocus();
                break;
            // The tip text includes the minimum class size when one is stored; otherwise a generic
            // tip is shown.
            case R.id.confirmDateTipIv:
                if (TextUtils.isEmpty(formModel.getMinClassSize())) {
                    CommonTipDialog.newInstance(StringUtils.getString(R.string.confirm_date_tip)).show(getSupportFragmentManager(), "");
                } else {
                    CommonTipDialog.newInstance(String.format(StringUtils.getString(R.string.confirm_date_tip_template), formModel.getMinClassSize())).show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.courseScheduleLayout:
                // Passes the current schedule so it can be edited. The result returns under
                // REQUEST_CODE_INPUT_COURSE_SCHEDULE and replaces it.
                ARouter.getInstance().build("/publish/courseschedule/CourseSchedulePage")
                        .withParcelable("courseScheduleModel", formModel.getCourseScheduleModel())
                        .navigation(this, REQUEST_CODE_INPUT_COURSE_SCHEDULE);
                containerLayout.requestFocus();
                break;
            case R.id.traingCardLayout:
                // Passes the currently selected cards. The list that comes back replaces them in
                // the model.
                ARouter.getInstance().build("/publish/selecttraingcard/SelectTraingCardPage")
                        .withObject("selectedCards", formModel.getTraingCardList())
                        .navigation(this, REQUEST_CODE_SELECT_TRAING_CARD);
                containerLayout.requestFocus();
                break;
            case R.id.cspExplainBtn:

                // Opens the plan explanation in the in-app web page with its navigation and title
                // bar turned off.
                ARouter.getInstance().build("/web/WebViewPage")
                        .withString("url", "https://m.coursehub.example/consumer-protection")
                        .withBoolean("disableNav", true)
                        .withBoolean("noTitleBar", true)
                        .navigation();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onPause() {
        // Moving focus away before pausing lets the focused field's listener commit its value
        // before another page opens or the app goes to the background.
        containerLayout.requestFocus();
        super.onPause();
    }

    /**
     * Each case copies the returned extras into formModel. Any exception, such as a null data
     * intent, is swallowed. updateView always runs afterwards, so the widgets match the model.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_CLASS_LOCATION:
                    if (resultCode == Activity.RESULT_OK) {
                        SelectLocationData selectLocationData = data.getParcelableExtra("com.pridelia.extra.EXTRA_KEY_SELECT_LOCATION");
                        // The city id here comes with the selection, whereas the location
                        // broadcast derives it from the province and city.
                        formModel.setClassLocation(ClassLocation.newBuilder().city(selectLocationData.getCity()).province(selectLocationData.getProvince()).id(selectLocationData.getCityId()).build());
                    }
                    break;
                case REQUEST_CODE_SELECT_INTEREST:
                    if (resultCode == Activity.RESULT_OK) {
                        List<Interest> interestList = data.getParcelableArrayListExtra("com.pridelia.action.ACTION_INTEREST_DATA");
                        List<Interest> industryList = data.getParcelableArrayListExtra("com.pridelia.action.ACTION_INDUSTRY_DATA");
                        formModel.setInterestList(interestList);
                        formModel.setIndustryList(industryList);
                    }
                    break;
                case REQUEST_CODE_SELECT_TRAING_CARD:
                    if (resultCode == Activity.RESULT_OK) {
                        List<TraingCard> traingCardList = data.getParcelableArrayListExtra("com.pridelia.extra.EXTRA_KEY_SELECT_TRAING_CARD_DATA");
                        formModel.setTraingCardList(traingCardList);
                    }
                    break;
                case REQUEST_CODE_INPUT_COURSE_SCHEDULE:
                    if (resultCode == Activity.RESULT_OK) {
                        CourseScheduleModel courseScheduleModel = data.getParcelableExtra("com.pridelia.extra.EXTRA_KEY_COURSE_SCHEDULE_DATA");
                        formModel.setCourseScheduleModel(courseScheduleModel);
                    }
                    break;
                case REQUEST_CODE_NEXT:
                    // Success from the next page is forwarded to this page's caller and the form
                    // closes. A cancel may carry back the model as edited on that page, which
                    // replaces this one so those edits survive the return.
                    if (resultCode == Activity.RESULT_OK) {
                        setResult(Activity.RESULT_OK, data);
                        PublishMajorCourseFormPage.this.finish();
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        MajorCourseFormModel tempFormModel = data.getParcelableExtra("com.pridelia.extra.EXTRA_KEY_FORM_MODEL");
                        if (tempFormModel != null) {
                            formModel = tempFormModel;
                        }
                    }

                    break;

                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        } catch (Exception e) {

        }

        updateView();
    }

    /**
     * Same confirmation as the back arrow: confirm closes the page and posts both finish events
     * with result code 2.
     */
    @Override
    public void onBackPressed() {
        CancelEditDialogUtil.newbuilder(this).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                EventBus.getDefault().post(EventEditMajorCourseFinish.newBuilder().resultCode(2).build());
                EventBus.getDefault().post(EventCopyMajorCourseFinish.newBuilder().resultCode(2).build());
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).create().show();
    }

    /**
     * Checks each required field without stopping at the first failure, painting invalid rows with
     * the invalid color and resetting valid ones to white in one pass. One toast follows if any
     * check fails. Minimum class size and confirm date are required only under opening condition
     * 1. Suitable people, age, target, cards and single price are not checked.
     */
    boolean checkFormValidate() {
        boolean result = true;
        if (TextUtils.isEmpty(formModel.getTitle())) {
            result = false;
            formTitleLayout.setBackgroundResource(R.color.invalid_form_column);
        } else {
            formTitleLayout.setBackgroundResource(R.color.white);
        }
        // getMajorCourseType() must be non-null here and in updateView. An unchosen type is one
        // whose id is empty.
        if (TextUtils.isEmpty(formModel.getMajorCourseType().getId())) {
            result = false;
            majorCourseTypeLayout.setBackgroundResource(R.color.invalid_form_column);
        } else {
            majorCourseTypeLayout.setBackgroundResource(R.color.white);
        }
        if (ListUtil.isEmpty(formModel.getInterestList())) {
            result = false;
            interestLayout.setBackgroundResource(R.color.invalid_form_column);
        } else {
            interestLayout.setBackgroundResource(R.color.white);
        }

        // Class size is stored only after passing its focus check, so an empty value means the
        // input is missing or was rejected.
        if (TextUtils.isEmpty(formModel.getClassSize())) {
            result = false;
            classSizeLayout.setBackgroundResource(R.color.invalid_form_column);
        } else {
            classSizeLayout.setBackgroundResource(R.color.white);
        }

        if (formModel.getOpenClassCondition() == null) {
            result = false;
            openClassConditionLayout.setBackgroundResource(R.color.invalid_form_column);
        } else {
            openClassConditionLayout.setBackgroundResource(R.color.white);
        }

        // Only condition 1, opening by population, also needs a minimum size and a confirm date.
        if (formModel.getOpenClassCondition() != null && formModel.getOpenClassCondition() == 1) {
            if (TextUtils.isEmpty(formModel.getMinClassSize())) {
                result = false;
                minClassSizeLayout.setBackgroundResource(R.color.invalid_form_column);
            } else {
                minClassSizeLayout.setBackgroundResource(R.color.white);
            }

            if (formModel.getConfirmDate() == null) {
                result = false;
                confirmDateLayout.setBackgroundResource(R.color.invalid_form_column);
            } else {
                confirmDateLayout.setBackgroundResource(R.color.white);
            }

        }

        if (formModel.getStartClassDate() == null) {
            result = false;
            startClassDateLayout.setBackgroundResource(R.color.invalid_form_column);
        } else {
            startClassDateLayout.setBackgroundResource(R.color.white);
        }

        if (formModel.getEndClassDate() == null) {
            result = false;
            endClassDateLayout.setBackgroundResource(R.color.invalid_form_column);
        } else {
            endClassDateLayout.setBackgroundResource(R.color.white);
        }

        // A location counts as set when it has a city or a province. The empty location created
        // after a failed fix fails this check.
        if (formModel.getClassLocation() == null
                || (TextUtils.isEmpty(formModel.getClassLocation().getCity()) && TextUtils.isEmpty(formModel.getClassLocation().getProvince()))) {
            result = false;
            classLocationLayout.setBackgroundResource(R.color.invalid_form_column);
        } else {
            classLocationLayout.setBackgroundResource(R.color.white);
        }

        // Price, dividend, course count and duration are stored only after their focus checks
        // pass, so an empty value means the input is missing or was rejected.
        if (TextUtils.isEmpty(formModel.getPrice())) {
            result = false;
            priceLayout.setBackgroundResource(R.color.invalid_form_column);
        } else {
            priceLayout.setBackgroundResource(R.color.white);
        }

        if (TextUtils.isEmpty(formModel.getPlatformDividend())) {
            result = false;
            platformDividendLayout.setBackgroundResource(R.color.invalid_form_column);
        } else {
            platformDividendLayout.setBackgroundResource(R.color.white);
        }

        if (TextUtils.isEmpty(formModel.getCourseNumber())) {
            result = false;
            courseNumberLayout.setBackgroundResource(R.color.invalid_form_column);
        } else {
            courseNumberLayout.setBackgroundResource(R.color.white);
        }

        if (TextUtils.isEmpty(formModel.getSingleClassDuration())) {
            result = false;
            singleClassDurationLayout.setBackgroundResource(R.color.invalid_form_column);
        } else {
            singleClassDurationLayout.setBackgroundResource(R.color.white);
        }

        if (!result) {
            ToastX.show(R.string.unfinish_form);
        }

        return result;
    }


    /**
     * Rewrites every widget from formModel and is called after nearly every change. Setting text
     * fires the text watchers, which store the same text back. Numeric fields show only committed
     * values, so any uncommitted typing in them is replaced by the stored value.
     */
    public void updateView() {
        titleEt.setText(formModel.getTitle());


        // Interest titles are joined with an ideographic comma. The row is cleared when ListUtil
        // reports the list empty.
        if (!ListUtil.isEmpty(formModel.getInterestList())) {
            interestTv.setText(InterestUtil.joinInterestListTitle("、", formModel.getInterestList()));
        } else {
            interestTv.setText("");
        }

        // The schedule row previews the first article node: its text when the node is type 1 and
        // has text, a single space otherwise, and nothing at all when there are no nodes.
        // getCourseScheduleModel() must be non-null.
        if (!ListUtil.isEmpty(formModel.getCourseScheduleModel().getArticleNodeList())) {
            ArticleNode articleNode = ListUtil.getFirstItem(formModel.getCourseScheduleModel().getArticleNodeList());
            if (articleNode == null || articleNode.getType() != 1) {
                courseScheduleTv.setText(" ");
            } else {
                courseScheduleTv.setText(TextUtils.isEmpty(articleNode.getText()) ? " " : articleNode.getText());
            }
        } else {
            courseScheduleTv.setText("");
        }


        // The type title is shown only when the stored type has an id.
        if (!TextUtils.isEmpty(formModel.getMajorCourseType().getId())) {
            majorCourseTypeTv.setText(formModel.getMajorCourseType().getTitle());
        } else {
            majorCourseTypeTv.setText("");
        }

        // A null open-buy flag is shown as off.
        if (formModel.getOpenBuy() != null) {
            openBuySwitch.setOn(formModel.getOpenBuy());
        } else {
            openBuySwitch.setOn(false);
        }

        cspSwitch.setOn(formModel.isJoinConsumptionSecurityPlan());

        classSizeEt.setText(formModel.getClassSize());
        // Condition 1 expands the minimum class size row and 2 collapses it with animation. No
        // condition collapses it without animation. Any other value leaves the row as it was.
        if (formModel.getOpenClassCondition() != null) {
            switch (formModel.getOpenClassCondition()) {
                case 1:
                    openClassConditionTv.setText(R.string.open_class_depend_on_population);
                    minClassSizeContainer.expand();
                    break;
                case 2:
                    openClassConditionTv.setText(R.string.open_class_depend_on_open_date);
                    minClassSizeContainer.collapse();
                    break;
            }
        } else {
            openClassConditionTv.setText("");
            minClassSizeContainer.collapse(false);
        }

        if (formModel.getStartClassDate() != null) {
            startClassDateTv.setText(DateFormatUtil.formatMS("yyyy-MM-dd", formModel.getStartClassDate()));
        } else {
            startClassDateTv.setText("");
        }

        if (formModel.getEndClassDate() != null) {
            endClassDateTv.setText(DateFormatUtil.formatMS("yyyy-MM-dd", formModel.getEndClassDate()));
        } else {
            endClassDateTv.setText("");
        }

        if (formModel.getMinClassSize() != null) {
            minClassSizeEt.setText(formModel.getMinClassSize());
        } else {
            minClassSizeEt.setText("");
        }

        if (formModel.getConfirmDate() != null) {
            confirmDateTv.setText(DateFormatUtil.formatMS("yyyy-MM-dd", formModel.getConfirmDate()));
        } else {
            confirmDateTv.setText("");
        }

        if (formModel.getClassLocation() != null) {
            // Shown as the province and the city separated by a space.
            classLocationTv.setText(formModel.getClassLocation().getProvince() + " " + formModel.getClassLocation().getCity());
        } else {
            classLocationTv.setText("");
        }

        if (!TextUtils.isEmpty(formModel.getSuitableLearnAge())) {
            suitableLearnAgeEt.setText(formModel.getSuitableLearnAge());
        } else {
            suitableLearnAgeEt.setText("");
        }

        if (!TextUtils.isEmpty(formModel.getLearnTarget())) {
            learnTargetEt.setText(formModel.getLearnTarget());
        } else {
            learnTargetEt.setText("");
        }

        if (!TextUtils.isEmpty(formModel.getSuitablePeople())) {
            suitablePeopleEt.setText(formModel.getSuitablePeople());
        } else {
            suitablePeopleEt.setText("");
        }

        if (formModel.getPrice() != null) {
            priceEt.setText(formModel.getPrice());
        } else {
            priceEt.setText("");
        }

        if (formModel.getCourseNumber() != null) {
            courseNumberEt.setText(formModel.getCourseNumber());
        } else {
            courseNumberEt.setText("");
        }

        if (formModel.getSingleClassDuration() != null) {
            singleClassDurationEt.setText(formModel.getSingleClassDuration());
        } else {
            singleClassDurationEt.setText("");
        }

        if (formModel.getPlatformDividend() != null) {
            platformDividendEt.setText(formModel.getPlatformDividend());
        } else {
            platformDividendEt.setText("");
        }

        // The adapter is handed the model's card list on every render.
        formTraingCardAdapter.setNewData(formModel.getTraingCardList());

        if (ListUtil.isEmpty(formModel.getTraingCardList())) {
            traingCardTv.setVisibility(View.VISIBLE);
        } else {
            traingCardTv.setVisibility(View.INVISIBLE);
        }

        singleClassPriceEt.setText(formModel.getSinglePrice());
        // A type 3 card expands the single-class price row. The loop expects a non-null card list.
        boolean havePrepaidCard = false;
        for (TraingCard traingCard : formModel.getTraingCardList()) {
            if (traingCard.getType() == 3) {
                havePrepaidCard = true;
                break;
            }
        }
        if (havePrepaidCard) {
            singleClassPriceContainer.expand();
        } else {
            singleClassPriceContainer.collapse();
        }

        // The end and confirm date rows stay disabled until a start date exists, because their
        // pickers derive their ranges from it.
        if (formModel.getStartClassDate() == null) {
            disableDateSelect();
        } else {
            enableDateSelect();
        }
    }


    public void disableDateSelect() {
        UIHelper.setViewAndChildrenEnabled(endClassDateLayout, false);
        UIHelper.setViewAndChildrenEnabled(confirmDateLayout, false);
    }

    public void enableDateSelect() {
        UIHelper.setViewAndChildrenEnabled(endClassDateLayout, true);
        UIHelper.setViewAndChildrenEnabled(confirmDateLayout, true);
    }

    /**
     * Loads the course types from the setup endpoint on a background thread behind a loading
     * dialog. The background step returns the caught exception, or null on success. onPostExecute
     * either shows the exception's message or opens the dialog with the new list.
     */
    public class RequestMajorCourseTypeAsyncTask extends AsyncTask<Object, Object, Object> {

        LoadingDialog loadingDialog;

        @Override
        protected void onPreExecute() {
            // Shown on the main thread before the request starts; onPostExecute dismisses it.
            loadingDialog = LoadingDialog.newBuilder().with(PublishMajorCourseFormPage.this).show();
        }

        @Override
        protected Object doInBackground(Object... objects) {

            Exception exception = null;

            try {
                Response<ResponseBody> response = ApiManager.getService().getSetup("major_course_type", "1.0", "all").execute();
                if (response.code() != 200) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }

                String json = RetrofitUtil.getResponseBodyAsString(response);
                List<Setup> setupList = JSON.parseArray(json, Setup.class);

                // The list field is assigned on the background thread and read in onPostExecute,
                // which runs on the main thread after this step returns.
                majorCourseTypeList = new LinkedList<>();

                for (Setup setup : setupList) {
                    // Each setup entry becomes a type built from its id and the "name" key of its
                    // data map.
                    majorCourseTypeList.add(MajorCourseType.newBuilder().id(setup.getId()).title((String) setup.getData().get("name")).build());
                }

                // An empty result is treated as a failure, so the dialog never opens empty.
                if (ListUtil.isEmpty(majorCourseTypeList)) {
                    throw new Exception(StringUtils.getString(R.string.no_result));
                }
            } catch (Exception e) {
                exception = e;
                // Reset so that the next tap on the type row retries the request.
                majorCourseTypeList = null;
            }
            return exception;
        }

        @Override
        protected void onPostExecute(Object o) {
            // Dismissed first on both paths, so the loading dialog does not outlive the request.
            loadingDialog.dismiss();
            if (o instanceof Exception) {
                ToastX.show(((Exception) o).getMessage());
            } else {
                majorCourseTypeDialog.setData(majorCourseTypeList);
                majorCourseTypeDialog.show(getSupportFragmentManager(), "");
            }
        }
    }

    /**
     * Makes sure dividend bounds exist before the dividend field is used. The constructor runs on
     * the main thread and takes cached bounds if present, in which case the request and its dialog
     * are skipped. Otherwise the background step fetches and caches them. In both cases the post
     * step fills a default dividend when the model has none, then re-renders.
     */
    public class MaybeRequestDivide extends SafeAsyncTask<Object, Object, Object> {

        boolean shouldRequest;
        LoadingDialog loadingDialog;
        MajorCourseFormModel model;

        public MaybeRequestDivide(Activity activity, MajorCourseFormModel model) {
            super(activity);
            this.model = model;
            // Sets the activity's field directly, so cached bounds are usable at once, before
            // execute() runs.
            divide = DivideUtil.getMajorCourseDivide();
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
            // The dialog exists only when the constructor decided a request is needed.
            if (loadingDialog != null) {
                loadingDialog.showLoading();
            }
        }

        @Override
        public void safeOnPostExecute(Object o) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }

            // The default is a fraction scaled to a percentage; for example, a default of 0.3
            // becomes the formatted 30. A dividend already in the model, as when editing, is kept.
            if (TextUtils.isEmpty(model.getPlatformDividend())) {
                model.setPlatformDividend(StringUtils.platformDividendFormat(divide.getDefaultValue() * 100));
            }
            updateView();
        }

        @Override
        protected Object doInBackground(Object... objects) {
            // Skipped when the constructor found cached bounds.
            if (shouldRequest) {
                try {
                    Response<ResponseBody> response = ApiManager.getService().getMajorCourseDivide().execute();
                    if (response.code() != 200) {
                        throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                    }
                    String json = RetrofitUtil.getResponseBodyAsString(response);
                    // The response is a JSON array. The first entry's "data" field is itself a
                    // JSON string holding max, min and default.
                    JSONObject data = JSON.parseObject(JSON.parseArray(json).getJSONObject(0).getString("data"));
                    double max = data.getDouble("max");
                    double min = data.getDouble("min");
                    double defaultValue = data.getDouble("default");

                    // Fetched bounds are stamped with the current time and cached. The fallback
                    // built in the catch below is not written to the cache.
                    divide = Divide.newBuilder().defaultValue(defaultValue).max(max).min(min).timestamp(System.currentTimeMillis()).build();
                    DivideUtil.putMajorCourseDivide(divide);
                } catch (Exception e) {
                    // fall back to built-in defaults when the request fails
                    divide = Divide.newBuilder().defaultValue(0.3).max(1.0).min(0.03).timestamp(0L).build();
                }
            }
            // The result is unused; the post step reads divide instead.
            return null;
        }
    }
}
