/*
 * Runs the first step of a form for publishing or editing a training class, keeping every entry in
 * a TraingClassFormModel injected by ARouter. Free-text fields are checked when they lose focus
 * and written to the model, while choices made on other pages come back through onActivityResult.
 * Every change is followed by updateView, which rewrites all widgets from the model and turns the
 * dependent sections on or off. The next button runs checkFormValidate and, only if it passes,
 * hands the model to the course description page. When that page returns RESULT_OK, this page
 * passes the result up and closes.
 */
package com.pridelia.page.publish.traingclass;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.pridelia.base.eventbus.EventCopyTraingClassFinish;
import com.pridelia.base.eventbus.EventEditTraingClassFinish;
import com.pridelia.page.publish.CommonTipDialog;
import com.pridelia.page.publish.adapter.FormTagAdapter;
import com.pridelia.page.publish.adapter.FormTraingCardAdapter;
import com.pridelia.page.publish.courseschedule.model.CourseScheduleModel;
import com.pridelia.page.publish.selectinterest.model.PublishIndustryItem;
import com.pridelia.page.publish.selectinterest.model.PublishInterestItem;
import com.pridelia.page.publish.selectlearntarget.model.SelectLearnTargetItem;
import com.pridelia.page.publish.selectlocation.model.SelectLocationData;
import com.pridelia.page.publish.selectsuitablelearnage.model.SuitableLearnAgeItem;
import com.pridelia.page.publish.selectsuitablepeople.model.SelectSuitablePeopleItem;
import com.pridelia.page.publish.selecttag.model.SelectTagItem;
import com.pridelia.page.publish.selecttraingcard.model.TraingCard;
import com.pridelia.page.publish.majorcourse.model.ClassLocation;
import com.pridelia.page.publish.traingclass.model.TraingClassFormModel;
import com.pridelia.utils.CancelEditDialogUtil;
import com.pridelia.utils.ColorUtil;
import com.pridelia.utils.DateFormatUtil;
import com.pridelia.utils.ExcludeEmojiInputFilter;
import com.pridelia.utils.ExcludeSpaceInputFilter;
import com.pridelia.utils.InputNumFilter;
import com.pridelia.utils.KeyboardUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.TextWatcherAdapter;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.UIHelper;
import com.pridelia.utils.exception.FormFieldException;
import com.pridelia.utils.widget.CommonBottomDialogFragment;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * ARouter resolves this path to the page; the caller has to supply formModel through the route,
 * since onCreate closes the page when it is missing.
 */
@Route(path = "/publish/traingclass/PublishTraingClassFormPage", extras = 17)
public class PublishTraingClassFormPage extends AppCompatActivity {
    /**
     * Request codes for the pages opened through ARouter; onActivityResult switches on them to
     * decide which part of formModel a returned Intent fills, so each code must stay unique within
     * this page.
     */
    public static final int REQUEST_CODE_SELECT_INTEREST = 1;
    public static final int REQUEST_CODE_SELECT_SUITABLE_LEARN_AGE = 2;
    public static final int REQUEST_CODE_SELECT_LEARN_TARGET = 3;
    public static final int REQUEST_CODE_SELECT_SUITABLE_PEOPLE = 4;
    public static final int REQUEST_CODE_SELECT_TAG = 5;
    public static final int REQUEST_CODE_SELECT_TRAING_CARD = 6;
    public static final int REQUEST_CODE_SELECT_CLASS_LOCATION = 7;
    public static final int REQUEST_CODE_INPUT_COURSE_SCHEDULE = 8;
    public static final int REQUEST_CODE_NEXT = 9;
    @BindView(R.id.classLocationTv)
    TextView classLocationTv;
    @BindView(R.id.endClassDateTv)
    TextView endClassDateTv;
    @BindView(R.id.startClassDateTv)
    TextView startClassDateTv;
    @BindView(R.id.openClassConditionTv)
    TextView openClassConditionTv;
    @BindView(R.id.openBuyTv)
    TextView openBuyTv;
    @BindView(R.id.interestTv)
    TextView interestTv;
    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.titleEt)
    EditText titleEt;
    @BindView(R.id.interestLayout)
    RelativeLayout interestLayout;
    @BindView(R.id.classSizeEt)
    EditText classSizeEt;
    @BindView(R.id.priceEt)
    EditText priceEt;
    @BindView(R.id.courseNumberEt)
    EditText courseNumberEt;
    @BindView(R.id.minClassSizeEt)
    EditText minClassSizeEt;
    @BindView(R.id.singleClassDurationEt)
    EditText singleClassDurationEt;
    @BindView(R.id.singleClassPriceEt)
    EditText singleClassPriceEt;
    @BindView(R.id.containerLayout)
    View containerLayout;
    @BindView(R.id.confirmDateTv)
    TextView confirmDateTv;
    @BindView(R.id.suitableLearnAgeTv)
    TextView suitableLearnAgeTv;
    @BindView(R.id.learnTargetTv)
    TextView learnTargetTv;
    @BindView(R.id.suitableLearnPeopleTv)
    TextView suitableLearnPeopleTv;
    @BindView(R.id.tagRv)
    RecyclerView tagRv;
    @BindView(R.id.traingCardRv)
    RecyclerView traingCardRv;
    @BindView(R.id.tagTv)
    TextView tagTv;
    @BindView(R.id.traingCardTv)
    TextView traingCardTv;
    @BindView(R.id.tagLayout)
    RelativeLayout tagLayout;
    @BindView(R.id.traingCardLayout)
    RelativeLayout traingCardLayout;
    @BindView(R.id.singleClassPriceContainer)
    ExpandableLayout singleClassPriceContainer;

    @BindView(R.id.classSizeLayout)
    RelativeLayout classSizeLayout;
    @BindView(R.id.openBuyLayout)
    RelativeLayout openBuyLayout;
    @BindView(R.id.openClassConditionLayout)
    RelativeLayout openClassConditionLayout;
    @BindView(R.id.confirmDateLayout)
    RelativeLayout confirmDateLayout;
    @BindView(R.id.startClassDateLayout)
    RelativeLayout startClassDateLayout;
    @BindView(R.id.classLocationLayout)
    RelativeLayout classLocationLayout;
    @BindView(R.id.endClassDateLayout)
    RelativeLayout endClassDateLayout;
    @BindView(R.id.suitableLearnAgeLayout)
    RelativeLayout suitableLearnAgeLayout;
    @BindView(R.id.suitableLearnPeopleLayout)
    RelativeLayout suitableLearnPeopleLayout;
    @BindView(R.id.learnTargetLayout)
    RelativeLayout learnTargetLayout;
    @BindView(R.id.priceLayout)
    RelativeLayout priceLayout;
    @BindView(R.id.platformDividendLayout)
    RelativeLayout platformDividendLayout;
    @BindView(R.id.courseNumberLayout)
    RelativeLayout courseNumberLayout;
    @BindView(R.id.singleClassPriceLayout)
    RelativeLayout singleClassPriceLayout;

    @BindView(R.id.platformDividendEt)
    EditText platformDividendEt;

    @BindView(R.id.minClassSizeLayout)
    RelativeLayout minClassSizeLayout;

    @BindView(R.id.singleClassDurationLayout)
    RelativeLayout singleClassDurationLayout;
    @BindView(R.id.minClassSizeContainer)
    ExpandableLayout minClassSizeContainer;
    @BindView(R.id.platformDividendDescContainer)
    ExpandableLayout platformDividendDescContainer;
    @BindView(R.id.formTitleLayout)
    ViewGroup formTitleLayout;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.nextBtn)
    TextView nextBtn;

    /**
     * Adapters for the tag row and the training card grid; updateView feeds them the model's lists
     * through setNewData on every refresh.
     */
    FormTraingCardAdapter formTraingCardAdapter;
    FormTagAdapter formTagAdapter;

    /**
     * Filled by ARouter.inject in onCreate and read or written by every listener on this page; it
     * is the single source of truth that updateView copies into the views.
     */
    @Autowired
    TraingClassFormModel formModel = null;

    /**
     * Bottom sheets built once in initView and shown again on each tap; their listeners write the
     * chosen value into formModel and then call updateView.
     */
    CommonBottomDialogFragment openBuyDialog;
    CommonBottomDialogFragment openClassConditionDialog;

    /**
     * Kept so onDestroy can uninstall the keyboard callback; it stays null when onCreate finishes
     * early.
     */
    KeyboardUtil.KeyboardMonitor keyboardMonitor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind the views before initView touches them, and ARouter must inject
        // formModel before it is read just below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_publish_traing_class_form);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // Without a model the page has nothing to edit, so it closes without building listeners or
        // dialogs.
        if (formModel == null) {
            finish();
        } else {
            // Operation type 2 gives the edit title; any other value, including a copy, gets the
            // publish title.
            switch (formModel.getOperationType()) {
                case 2:
                    titleTv.setText(R.string.edit_traing_class);
                    break;
                default:
                    titleTv.setText(R.string.publish_traing_class);
                    break;
            }
            initView();
            updateView();
        }

    }

    @Override
    protected void onDestroy() {
        // The null check covers the early finish in onCreate, where initView never ran and no
        // monitor was installed.
        if (keyboardMonitor != null) {
            keyboardMonitor.uninstall();
        }
        super.onDestroy();
    }

    void initView() {
        // While the soft keyboard is up the next button is made invisible so it cannot be pressed
        // over a half-typed field.
        keyboardMonitor = KeyboardUtil.KeyboardMonitor.newBuilder().container(containerLayout).callback(new KeyboardUtil.KeyboardMonitor.Callback() {
            @Override
            public void onKeyboardShow() {
                nextBtn.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onKeyboardHide() {
                nextBtn.setVisibility(View.VISIBLE);
                // Asking the container for focus when the keyboard hides lets the field being
                // typed in lose focus, which is when the focus listeners below check and store its
                // value.
                containerLayout.requestFocus();
            }
        }).build().install();
        // Android applies the filters in array order, so spaces and emoji are taken out before
        // InputNumFilter sees the text.
        titleEt.setFilters(new InputFilter[]{new ExcludeSpaceInputFilter(), new ExcludeEmojiInputFilter(), new InputNumFilter(30, false)});
        // Tags scroll in one horizontal row, while training cards below use a three-column grid.
        tagRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        formTagAdapter = new FormTagAdapter();
        formTagAdapter.bindToRecyclerView(tagRv);
        formTagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.deleteBtn:
                        adapter.remove(position);
                        break;
                }
            }
        });

        traingCardRv.setLayoutManager(new GridLayoutManager(this, 3));
        formTraingCardAdapter = new FormTraingCardAdapter();
        formTraingCardAdapter.bindToRecyclerView(traingCardRv);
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
        // The title is the only field copied on every keystroke; the other fields are only checked
        // and stored when they lose focus.
        titleEt.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                PublishTraingClassFormPage.this.formModel.setTitle(s.toString());
            }
        });
        // Class size is checked against the minimum class size already in the model, so the two
        // fields keep size >= minimum whichever one is edited first.
        classSizeEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    try {
                        int value;
                        try {
                            // Text that is empty or not a whole number throws here and is turned
                            // into a FormFieldException, so it reaches the same outer catch as
                            // values that are too small.
                            value = Integer.parseInt(classSizeEt.getText().toString());
                        } catch (Exception e) {
                            throw new FormFieldException(R.string.invalid_integer);
                        }
                        if (value <= 0) {
                            throw new FormFieldException(R.string.invalid_integer);
                        } else {
                            // With no stored minimum, the parse fails and minSize stays at
                            // Integer.MIN_VALUE, so any positive size passes the comparison below.
                            int minSize = Integer.MIN_VALUE;
                            try {
                                minSize = Integer.parseInt(formModel.getMinClassSize());
                            } catch (Exception e) {
                                // no minimum class size set yet
                            }
                            // Example: a stored minimum of 10 rejects a size of 5 but accepts 10
                            // or 20.
                            if (value < minSize) {
                                throw new FormFieldException(R.string.class_size_not_less_than_min_class_size);
                            }
                        }
                        // Storing String.valueOf of the parsed int normalises the text, so an
                        // entry of "007" is saved and shown again as "7".
                        formModel.setClassSize(String.valueOf(value));
                    } catch (Exception e) {
                        // Any rejection shows the exception message and clears the stored size, so
                        // the model never keeps a value that failed these checks.
                        ToastX.show(e.getMessage());
                        formModel.setClassSize(null);
                    }
                    // Refreshing from the model puts the normalised value back in the box, or
                    // empties it after a rejection.
                    updateView();
                }
            }
        });
        // Mirror of the class size check: the minimum must be positive and must not exceed the
        // class size stored in the model.
        minClassSizeEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    try {
                        int value;
                        try {
                            value = Integer.parseInt(minClassSizeEt.getText().toString());
                        } catch (Exception e) {
                            throw new FormFieldException(R.string.invalid_integer);
                        }
                        if (value <= 0) {
                            throw new FormFieldException(R.string.invalid_integer);
                        } else {
                            // If no class size is stored yet, size stays at Integer.MAX_VALUE, so
                            // any positive minimum is accepted for now.
                            int size = Integer.MAX_VALUE;
                            try {
                                size = Integer.parseInt(formModel.getClassSize());
                            } catch (Exception e) {
                                // no class size set yet
                            }
                            // Example: with a class size of 20, a minimum of 25 is rejected and
                            // cleared, while a minimum of 20 is allowed.
                            if (value > size) {
                                throw new FormFieldException(R.string.min_class_size_not_greater_than_class_size);
                            }
                        }
                        formModel.setMinClassSize(String.valueOf(value));
                    } catch (Exception e) {
                        ToastX.show(e.getMessage());
                        formModel.setMinClassSize(null);
                    }
                    updateView();
                }
            }
        });

        // Price may be zero but not negative; any parse failure or negative number ends in the
        // same invalid-price toast and a cleared price.
        priceEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    try {
                        String valueText = priceEt.getText().toString().trim();
                        double value;
                        // Double.parseDouble on empty text throws, so leaving the field blank also
                        // clears the stored price.
                        value = Double.parseDouble(valueText);
                        if (value < 0) {
                            throw new Exception();
                        }
                        // The stored price is the text returned by
                        // StringUtils.priceFormatEscapeRedundantTailZero for the parsed number,
                        // and updateView writes that text back into the field.
                        formModel.setPrice(StringUtils.priceFormatEscapeRedundantTailZero(value));
                    } catch (Exception e) {
                        ToastX.show(R.string.invalid_price);
                        formModel.setPrice(null);
                    }
                    updateView();
                }
            }
        });
        // Course count has to be a positive whole number; zero, negatives, decimals and blanks all
        // clear it.
        courseNumberEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    try {
                        int value = Integer.parseInt(courseNumberEt.getText().toString());
                        if (value <= 0) {
                            throw new Exception();
                        }
                        formModel.setCourseNumber(String.valueOf(value));
                    } catch (Exception e) {
                        ToastX.show(R.string.invalid_integer);
                        formModel.setCourseNumber(null);
                    }
                    updateView();
                }
            }
        });
        // Single class duration follows the same rule as the course count: a positive whole
        // number, or null in the model.
        singleClassDurationEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    try {
                        int value = Integer.parseInt(singleClassDurationEt.getText().toString());
                        if (value <= 0) {
                            throw new Exception();
                        }
                        formModel.setSingleClassDuration(String.valueOf(value));
                    } catch (Exception e) {
                        ToastX.show(R.string.invalid_integer);
                        formModel.setSingleClassDuration(null);
                    }
                    updateView();
                }
            }
        });
        // The dividend is typed as a percentage and divided by 100 before the range test, so
        // accepted input runs from 3 to 100 inclusive.
        platformDividendEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    try {
                        String valueText = platformDividendEt.getText().toString().trim();
                        double dividend;
                        dividend = Double.parseDouble(valueText);

                        // Example: 5 gives 0.05 and passes, while 2 gives 0.02 and is rejected.
                        if (dividend / 100.0 < 0.03) {
                            throw new Exception("");
                        }
                        // Example: 150 gives 1.5 and is rejected; 100 gives exactly 1.0 and
                        // passes.
                        if (dividend / 100.0 > 1.0) {
                            throw new Exception("");
                        }
                        formModel.setPlatformDividend(StringUtils.priceFormatEscapeRedundantTailZero(dividend));
                    } catch (Exception e) {
                        ToastX.show(R.string.invalid_platform_dividend);
                        formModel.setPlatformDividend(null);
                    }
                    updateView();
                }
            }
        });
        // Price for a single class, checked like the main price; its container is only expanded
        // when a prepaid card is among the chosen training cards.
        singleClassPriceEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    try {
                        String valueText = singleClassPriceEt.getText().toString().trim();
                        double value;
                        value = Double.parseDouble(valueText);
                        if (value < 0) {
                            throw new Exception();
                        }
                        formModel.setSinglePrice(StringUtils.priceFormatEscapeRedundantTailZero(value));
                    } catch (Exception e) {
                        ToastX.show(R.string.invalid_price);
                        formModel.setSinglePrice(null);

                    }
                    updateView();
                }
            }
        });

        // The cancel button is on the sheet's click list but has no case below, so tapping it
        // leaves the open-buy choice as it was and only triggers a refresh.
        openBuyDialog = CommonBottomDialogFragment.newBuilder().layoutResId(R.layout.open_buy_dialog).viewIdList(R.id.yesBtn, R.id.noBtn, R.id.cancelBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(int position, View view) {
                        switch (view.getId()) {
                            case R.id.yesBtn:
                                // openBuy is a nullable Boolean; updateView shows an empty label
                                // until one of these buttons sets it.
                                formModel.setOpenBuy(true);
                                break;
                            case R.id.noBtn:
                                formModel.setOpenBuy(false);
                                break;
                        }
                        // Called for every button, cancel included, so the label always matches
                        // the model after the sheet is used.
                        updateView();
                    }
                }).build();
        // Open class condition 1 means the class opens once enough people join, and 2 means it
        // opens on a date; cancel leaves the stored value unchanged.
        openClassConditionDialog = CommonBottomDialogFragment.newBuilder().layoutResId(R.layout.open_class_condition_dialog).viewIdList(R.id.dependOnOpenDateBtn, R.id.dependOnPopulationBtn, R.id.cancelBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(int position, View view) {
                        switch (view.getId()) {
                            case R.id.dependOnPopulationBtn:
                                // Choosing 1 makes checkFormValidate also require a minimum class
                                // size and a confirm date, and updateView expands the minimum size
                                // field.
                                formModel.setOpenClassCondition(1);
                                break;
                            case R.id.dependOnOpenDateBtn:
                                formModel.setOpenClassCondition(2);
                                break;
                        }
                        updateView();
                    }
                }).build();
    }

    /**
     * Rewrites every widget from formModel, so it can run after any single change; it also enables
     * or disables the dependent sections, which makes it the place where those rules are enforced.
     */
    public void updateView() {
        // Setting the title text fires the title TextWatcher, which writes the same string back
        // into the model, so this round trip does not change anything.
        titleEt.setText(formModel.getTitle());
        if (formModel.getPublishInterestItem() != null) {
            interestTv.setText(formModel.getPublishInterestItem().getTitle());
        } else {
            interestTv.setText("");
        }

        // Age, learning target and suitable people pickers are enabled only once the chosen
        // interest has a parent id, since those pages are opened with that id as their channel.
        if (formModel.getPublishInterestItem() != null && !TextUtils.isEmpty(formModel.getPublishInterestItem().getParent().getId())) {
            enableTagSelect();
        } else {
            disableTagSelect();
        }
        if (formModel.getOpenBuy() != null) {
            openBuyTv.setText(formModel.getOpenBuy() ? R.string.yes : R.string.no);
        } else {
            openBuyTv.setText("");
        }
        classSizeEt.setText(formModel.getClassSize());
        // Condition 1 shows the minimum class size field and 2 hides it; other values match
        // neither case and leave the label and container untouched.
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
            // With no condition chosen, the container collapses with no animation, so a freshly
            // opened form starts with the field already hidden.
            minClassSizeContainer.collapse(false);
        }
        // Dates are stored as epoch milliseconds and shown as year-month-day only, which is also
        // all the pickers let the user choose.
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

        // A location is shown as province, then a space, then city; the city id stored with it is
        // not displayed.
        if (formModel.getClassLocation() != null) {
            classLocationTv.setText(formModel.getClassLocation().getProvince() + " " + formModel.getClassLocation().getCity());
        } else {
            classLocationTv.setText("");
        }

        // Each chosen item's toString result is joined with the separator, so the label shows
        // every selected age, for example two items as "A、B".
        if (!ListUtil.isEmpty(formModel.getSuitableLearnAgeItemList())) {
            suitableLearnAgeTv.setText(TextUtils.join("、", formModel.getSuitableLearnAgeItemList()));
        } else {
            suitableLearnAgeTv.setText("");
        }

        if (!ListUtil.isEmpty(formModel.getSelectLearnTargetItemList())) {
            learnTargetTv.setText(TextUtils.join("、", formModel.getSelectLearnTargetItemList()));
        } else {
            learnTargetTv.setText("");
        }

        if (formModel.getSelectSuitablePeopleItem() != null) {
            suitableLearnPeopleTv.setText(formModel.getSelectSuitablePeopleItem().getTitle());
        } else {
            suitableLearnPeopleTv.setText("");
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

        // Tags and cards are shown only from the model; the hint text under each list is visible
        // when the list is empty and hidden once something is in it.
        formTagAdapter.setNewData(formModel.getSelectTagItemList());
        formTraingCardAdapter.setNewData(formModel.getTraingCardList());
        if (ListUtil.isEmpty(formModel.getSelectTagItemList())) {
            tagTv.setVisibility(View.VISIBLE);
        } else {
            tagTv.setVisibility(View.INVISIBLE);
        }

        if (ListUtil.isEmpty(formModel.getTraingCardList())) {
            traingCardTv.setVisibility(View.VISIBLE);
        } else {
            traingCardTv.setVisibility(View.INVISIBLE);
        }

        singleClassPriceEt.setText(formModel.getSinglePrice());
        // Scans the chosen cards and stops at the first match, so the single-class price field is
        // shown if at least one card has that type.
        boolean containPrepaidCard = false;
        for (TraingCard traingCard : formModel.getTraingCardList()) {
            // type 3 is a prepaid card
            if (traingCard.getType() == 3) {
                containPrepaidCard = true;
                break;
            }
        }
        // When no prepaid card is left, the field collapses but the stored single price is kept in
        // the model.
        if (containPrepaidCard) {
            singleClassPriceContainer.expand();
        } else {
            singleClassPriceContainer.collapse();
        }

        // End and confirm dates are worked out from the start date, so both pickers stay disabled
        // until a start date exists.
        if (formModel.getStartClassDate() == null) {
            disableDateSelect();
        } else {
            enableDateSelect();
        }
    }

    /**
     * Checks the required fields, painting each row red when it is missing and white when it is
     * filled; every check runs even after one fails, so all gaps are marked in one pass. Open-buy,
     * tags, cards, schedule, duration and single-class price are not checked here.
     */
    boolean checkFormValidate() {
        boolean allValid = true;
        // Fields are tested against the model rather than the widgets, so text still being typed
        // in a focused box only counts after its focus listener has stored it.
        if (TextUtils.isEmpty(formModel.getTitle())) {
            allValid = false;
            formTitleLayout.setBackgroundResource(R.color.invalid_form_column);
        } else {
            formTitleLayout.setBackgroundResource(R.color.white);
        }

        if (TextUtils.isEmpty(formModel.getPublishInterestItem().getId())) {
            allValid = false;
            interestLayout.setBackgroundResource(R.color.invalid_form_column);
        } else {
            interestLayout.setBackgroundResource(R.color.white);
        }
        if (TextUtils.isEmpty(formModel.getClassSize())) {
            allValid = false;
            classSizeLayout.setBackgroundResource(R.color.invalid_form_column);
        } else {
            classSizeLayout.setBackgroundResource(R.color.white);
        }
        if (formModel.getOpenClassCondition() == null) {
            allValid = false;
            openClassConditionLayout.setBackgroundResource(R.color.invalid_form_column);
        } else {
            openClassConditionLayout.setBackgroundResource(R.color.white);
        }
        // Minimum class size and confirm date are only required when the class opens by head
        // count; for the date-based condition their rows are not repainted.
        if (formModel.getOpenClassCondition() != null && formModel.getOpenClassCondition() == 1) {
            if (TextUtils.isEmpty(formModel.getMinClassSize())) {
                allValid = false;
                minClassSizeLayout.setBackgroundResource(R.color.invalid_form_column);
            } else {
                minClassSizeLayout.setBackgroundResource(R.color.white);
            }
            if (formModel.getConfirmDate() == null) {
                allValid = false;
                confirmDateLayout.setBackgroundResource(R.color.invalid_form_column);
            } else {
                confirmDateLayout.setBackgroundResource(R.color.white);
            }
        }
        // Start and end dates are both required, and the end picker only allows dates from the
        // start date onward.
        if (formModel.getStartClassDate() == null) {
            allValid = false;
            startClassDateLayout.setBackgroundResource(R.color.invalid_form_column);
        } else {
            startClassDateLayout.setBackgroundResource(R.color.white);
        }
        if (formModel.getEndClassDate() == null) {
            allValid = false;
            endClassDateLayout.setBackgroundResource(R.color.invalid_form_column);
        } else {
            endClassDateLayout.setBackgroundResource(R.color.white);
        }
        if (formModel.getClassLocation() == null) {
            allValid = false;
            classLocationLayout.setBackgroundResource(R.color.invalid_form_column);
        } else {
            classLocationLayout.setBackgroundResource(R.color.white);
        }


        if (ListUtil.isEmpty(formModel.getSuitableLearnAgeItemList())) {
            allValid = false;
            suitableLearnAgeLayout.setBackgroundResource(R.color.invalid_form_column);
        } else {
            suitableLearnAgeLayout.setBackgroundResource(R.color.white);
        }
        if (ListUtil.isEmpty(formModel.getSelectLearnTargetItemList())) {
            allValid = false;
            learnTargetLayout.setBackgroundResource(R.color.invalid_form_column);
        } else {
            learnTargetLayout.setBackgroundResource(R.color.white);
        }
        if (formModel.getSelectSuitablePeopleItem() == null) {
            allValid = false;
            suitableLearnPeopleLayout.setBackgroundResource(R.color.invalid_form_column);
        } else {
            suitableLearnPeopleLayout.setBackgroundResource(R.color.white);
        }

        if (TextUtils.isEmpty(formModel.getPrice())) {
            allValid = false;
            priceLayout.setBackgroundResource(R.color.invalid_form_column);
        } else {
            priceLayout.setBackgroundResource(R.color.white);
        }
        if (TextUtils.isEmpty(formModel.getPlatformDividend())) {
            allValid = false;
            platformDividendLayout.setBackgroundResource(R.color.invalid_form_column);
        } else {
            platformDividendLayout.setBackgroundResource(R.color.white);
        }
        if (TextUtils.isEmpty(formModel.getCourseNumber())) {
            allValid = false;
            courseNumberLayout.setBackgroundResource(R.color.invalid_form_column);
        } else {
            courseNumberLayout.setBackgroundResource(R.color.white);
        }
        // One toast for the whole form instead of one per field; the red rows show which fields
        // need work.
        if (!allValid) {
            ToastX.show(R.string.unfinish_form);
        }
        return allValid;
    }

    /**
     * Each branch copies a picker page's result into formModel only on RESULT_OK; a cancelled
     * picker leaves the model as it was, but the view is refreshed at the end either way.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_SELECT_INTEREST:
                if (resultCode == RESULT_OK) {
                    enableTagSelect();
                    // The old parent id is compared with the new one before the model is
                    // overwritten; a different parent clears the age, target and people choices,
                    // since they were picked for the old channel.
                    if (!TextUtils.equals(formModel.getPublishInterestItem().getParent().getId(), data.getStringExtra("com.pridelia.extra.EXTRA_KEY_SELECTED_PARENT_ID"))) {
                        clearTagSelect();
                    }
                    // The interest item is rebuilt from the separate id and title extras instead
                    // of being read as one parcelable.
                    formModel.setPublishInterestItem(
                            PublishInterestItem.newBuilder().id(data.getStringExtra("com.pridelia.extra.EXTRA_KEY_SELECTED_ID")).title(data.getStringExtra("com.pridelia.extra.EXTRA_KEY_SELECTED_TITLE"))
                                    .parent(PublishIndustryItem.newBuilder().id(data.getStringExtra("com.pridelia.extra.EXTRA_KEY_SELECTED_PARENT_ID"))
                                            .title(data.getStringExtra("com.pridelia.extra.EXTRA_KEY_SELECTED_PARENT_TITLE")).build())
                                    .build()
                    );
                }
                break;
            case REQUEST_CODE_SELECT_SUITABLE_LEARN_AGE:
                if (resultCode == RESULT_OK) {
                    List<SuitableLearnAgeItem> suitableLearnAgeItemList = data.getParcelableArrayListExtra("com.pridelia.extra.EXTRA_KEY_SELECTED_SUITABLE_LEARN_AGE_DATA");
                    formModel.setSuitableLearnAgeItemList(suitableLearnAgeItemList);
                }
                break;
            case REQUEST_CODE_SELECT_LEARN_TARGET:
                if (resultCode == RESULT_OK) {
                    List<SelectLearnTargetItem> selectLearnTargetItemList = data.getParcelableArrayListExtra("com.pridelia.extra.EXTRA_KEY_SELECTED_LEARN_TARGET_DATA");
                    formModel.setSelectLearnTargetItemList(selectLearnTargetItemList);
                }
                break;
            case REQUEST_CODE_SELECT_SUITABLE_PEOPLE:
                if (resultCode == RESULT_OK) {
                    formModel.setSelectSuitablePeopleItem(SelectSuitablePeopleItem.newBuilder()
                            .id(data.getStringExtra("com.pridelia.extra.EXTRA_KEY_SELECTED_SUITABLE_PEOPLE_ID"))
                            .title(data.getStringExtra("com.pridelia.extra.EXTRA_KEY_SELECTED_SUITABLE_PEOPLE_TITLE")).build());
                }
                break;
            case REQUEST_CODE_SELECT_TAG:
                if (resultCode == RESULT_OK) {
                    // Each tag result adds one tag to the existing list, so tags pile up one pick
                    // at a time up to the limit checked in the tagLayout click handler.
                    formModel.getSelectTagItemList().add(SelectTagItem.newBuilder().id(data.getStringExtra("com.pridelia.extra.EXTRA_KEY_SELECT_TAG_ID")).name(data.getStringExtra("com.pridelia.extra.EXTRA_KEY_SELECT_TAG_NAME")).build());
                }
                break;
            case REQUEST_CODE_SELECT_TRAING_CARD:
                if (resultCode == RESULT_OK) {
                    // The card page returns the full selection, which replaces the earlier list
                    // instead of being added to it.
                    List<TraingCard> traingCardList = data.getParcelableArrayListExtra("com.pridelia.extra.EXTRA_KEY_SELECT_TRAING_CARD_DATA");
                    formModel.setTraingCardList(traingCardList);
                }
                break;
            case REQUEST_CODE_SELECT_CLASS_LOCATION:
                if (resultCode == RESULT_OK) {
                    SelectLocationData selectLocationData = data.getParcelableExtra("com.pridelia.extra.EXTRA_KEY_SELECT_LOCATION");
                    formModel.setClassLocation(ClassLocation.newBuilder().city(selectLocationData.getCity()).province(selectLocationData.getProvince()).id(selectLocationData.getCityId()).build());
                }
                break;
            case REQUEST_CODE_INPUT_COURSE_SCHEDULE:
                if (resultCode == RESULT_OK) {
                    CourseScheduleModel courseScheduleModel = data.getParcelableExtra("com.pridelia.extra.EXTRA_KEY_COURSE_SCHEDULE_DATA");
                    formModel.setCourseScheduleModel(courseScheduleModel);
                }
                break;
            case REQUEST_CODE_NEXT:
                if (resultCode == RESULT_OK) {
                    // The next page finished the publish flow, so its result Intent is passed
                    // unchanged to whoever opened this page before it closes.
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
        // Runs for every request code, including cancelled pickers and unknown codes, so the
        // widgets always reflect the model after coming back.
        updateView();
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation instead of leaving at once; confirming closes the page and
        // posts both edit-finished and copy-finished events with result code 2, and cancelling
        // keeps the user on the form.
        CancelEditDialogUtil.newbuilder(this).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                // Both events are posted whichever operation type is open, so listeners for either
                // flow get told that the form was left.
                EventBus.getDefault().post(EventEditTraingClassFinish.newBuilder().resultCode(2).build());
                EventBus.getDefault().post(EventCopyTraingClassFinish.newBuilder().resultCode(2).build());
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).create().show();
    }

    @OnClick({R.id.titleBackBtn, R.id.interestLayout, R.id.classLocationLayout, R.id.learnTargetLayout, R.id.nextBtn, R.id.openBuyLayout, R.id.openClassConditionLayout
            , R.id.startClassDateLayout, R.id.endClassDateLayout, R.id.confirmDateLayout, R.id.confirmDateTipIv, R.id.suitableLearnAgeLayout, R.id.suitableLearnPeopleLayout, R.id.courseScheduleLayout, R.id.traingCardLayout, R.id.tagLayout})
    public void onViewClicked(View view) {
        // Picker pages are opened with request codes that onActivityResult matches; most branches
        // then move focus to the container so a field still being typed in loses focus and its
        // value is checked and stored first.
        switch (view.getId()) {
            case R.id.titleBackBtn:
                CancelEditDialogUtil.newbuilder(this).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        EventBus.getDefault().post(EventEditTraingClassFinish.newBuilder().resultCode(2).build());
                        EventBus.getDefault().post(EventCopyTraingClassFinish.newBuilder().resultCode(2).build());
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create().show();
                break;
            case R.id.interestLayout:
                // The interest page gets no preselection; its result decides the channel used by
                // the age, target and people pickers.
                ARouter.getInstance().build("/publish/selectinterest/PublishSelectInterestPage").navigation(this, REQUEST_CODE_SELECT_INTEREST);
                containerLayout.requestFocus();
                break;
            case R.id.classLocationLayout:
                ARouter.getInstance().build("/publish/selectlocation/SelectLocationPage").navigation(this, REQUEST_CODE_SELECT_CLASS_LOCATION);
                containerLayout.requestFocus();
                break;
            case R.id.learnTargetLayout:
                // The current targets go along as an array so the page can show them as already
                // chosen, and the interest's parent id is sent as the channel.
                ARouter.getInstance().build("/publish/selectlearntarget/SelectLearnTargetPage").withObject("preSelectedArray", formModel.getSelectLearnTargetItemList().toArray()).withString("channel", formModel.getPublishInterestItem().getParent().getId()).navigation(this, REQUEST_CODE_SELECT_LEARN_TARGET);
                containerLayout.requestFocus();
                break;
            case R.id.nextBtn:
                // Only a valid form goes on; the whole model is sent as a parcelable to the
                // description page, whose RESULT_OK closes this page through REQUEST_CODE_NEXT.
                if (checkFormValidate()) {
                    ARouter.getInstance().build("/publish/coursedescription/CourseDescriptionPage").withParcelable("traingClassFormModel", formModel).navigation(this, REQUEST_CODE_NEXT);
                }
                break;
            case R.id.openBuyLayout:
                openBuyDialog.show(getSupportFragmentManager(), "");
                containerLayout.requestFocus();
                break;
            case R.id.openClassConditionLayout:
                openClassConditionDialog.show(getSupportFragmentManager(), "");
                containerLayout.requestFocus();
                break;
            // The start date can be chosen from tomorrow up to 100 years ahead; the picker opens
            // on the stored date, or on tomorrow when none is set.
            case R.id.startClassDateLayout: {
                Calendar selectDate = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                endDate.add(Calendar.YEAR, 100);
                startDate.add(Calendar.DAY_OF_YEAR, 1);
                if (formModel.getStartClassDate() != null) {
                    selectDate.setTimeInMillis(formModel.getStartClassDate());
                } else {
                    selectDate.setTimeInMillis(startDate.getTimeInMillis());
                }
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {

                        // Comparing the Long with a long unboxes it, so only a genuinely different
                        // date clears the end and confirm dates, since both were chosen relative
                        // to the old start; choosing the same date again keeps them.
                        if (formModel.getStartClassDate() == null || formModel.getStartClassDate() != date.getTime()) {
                            formModel.setStartClassDate(date.getTime());
                            formModel.setEndClassDate(null);
                            formModel.setConfirmDate(null);
                            updateView();
                        }

                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).setSubmitText(getString(R.string.finish)).setTitleBgColor(Color.WHITE)
                        .setBgColor(0xFFF0F0F0).setLabel("", "", "", "", "", "").isCenterLabel(false).setDividerColor(Color.DKGRAY)
                        .setSubmitColor(ColorUtil.getColor(R.color.aGreen15be5d)).setCancelColor(ColorUtil.getColor(R.color.aGreen15be5d)).setContentSize(21)
                        .setDate(selectDate).setRangDate(startDate, endDate).isDialog(true).build();
                pvTime.show();
                containerLayout.requestFocus();
            }
            break;
            // The end date range runs from the start date to 50 years after it, opening on the
            // stored end date or on the start date.
            case R.id.endClassDateLayout: {
                Calendar selectDate = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();

                // Unboxing the start date here needs it to be set; updateView disables this row
                // through disableDateSelect whenever it is null.
                startDate.setTimeInMillis(formModel.getStartClassDate());
                endDate.setTimeInMillis(startDate.getTimeInMillis());
                endDate.add(Calendar.YEAR, 50);
                if (formModel.getEndClassDate() != null) {
                    selectDate.setTimeInMillis(formModel.getEndClassDate());
                } else {
                    selectDate.setTimeInMillis(startDate.getTimeInMillis());
                }
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        formModel.setEndClassDate(date.getTime());
                        updateView();
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).setSubmitText(getString(R.string.finish)).setTitleBgColor(Color.WHITE)
                        .setBgColor(0xFFF0F0F0).setLabel("", "", "", "", "", "").isCenterLabel(false).setSubmitColor(ColorUtil.getColor(R.color.aGreen15be5d))
                        .setCancelColor(ColorUtil.getColor(R.color.aGreen15be5d)).setDividerColor(Color.DKGRAY).setContentSize(21)
                        .setDate(selectDate).setRangDate(startDate, endDate).isDialog(true).build();
                pvTime.show();
                containerLayout.requestFocus();
            }
            break;
            // The confirm date must fall between today and the day before the class starts, and
            // the picker opens on that last allowed day when none is stored.
            case R.id.confirmDateLayout: {
                Calendar selectDate = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                // The upper bound is the start date minus one calendar day, keeping the start
                // date's time of day.
                endDate.setTimeInMillis(formModel.getStartClassDate());
                endDate.add(Calendar.DAY_OF_YEAR, -1);
                // If the start date is tomorrow, the upper bound is today at the start's time of
                // day, which can already be in the past; in that case the lower bound is pulled
                // back to it, so the range collapses to that one moment instead of being inverted.
                if (startDate.after(endDate)) {
                    startDate.setTimeInMillis(endDate.getTimeInMillis());
                }
                if (formModel.getConfirmDate() != null) {
                    selectDate.setTimeInMillis(formModel.getConfirmDate());
                } else {
                    selectDate.setTimeInMillis(endDate.getTimeInMillis());
                }
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        formModel.setConfirmDate(date.getTime());
                        updateView();
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).setSubmitText(getString(R.string.finish)).setTitleBgColor(Color.WHITE)
                        .setBgColor(0xFFF0F0F0).setLabel("", "", "", "", "", "").isCenterLabel(false).setSubmitColor(ColorUtil.getColor(R.color.aGreen15be5d))
                        .setCancelColor(ColorUtil.getColor(R.color.aGreen15be5d)).setDividerColor(Color.DKGRAY).setContentSize(21)
                        .setDate(selectDate).setRangDate(startDate, endDate).isDialog(true).build();
                pvTime.show();
                containerLayout.requestFocus();
            }
            break;
            // Shows a general hint when no minimum class size is set, or a hint with the minimum
            // filled into the template, for example 10 with a template containing %s.
            case R.id.confirmDateTipIv:
                if (TextUtils.isEmpty(formModel.getMinClassSize())) {
                    CommonTipDialog.newInstance(StringUtils.getString(R.string.confirm_date_tip)).show(getSupportFragmentManager(), "");
                } else {
                    CommonTipDialog.newInstance(String.format(StringUtils.getString(R.string.confirm_date_tip_template), formModel.getMinClassSize())).show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.suitableLearnAgeLayout:
                ARouter.getInstance().build("/publish/selectsuitablelearnage/SelectSuitableLearnAgePage").withString("channel", formModel.getPublishInterestItem().getParent().getId()).withObject("preSelectedArray", formModel.getSuitableLearnAgeItemList().toArray()).navigation(this, REQUEST_CODE_SELECT_SUITABLE_LEARN_AGE);
                containerLayout.requestFocus();
                break;
            case R.id.suitableLearnPeopleLayout:
                ARouter.getInstance().build("/publish/selectsuitablepeople/SelectSuitablePeoplePage").withParcelable("preSelected", formModel.getSelectSuitablePeopleItem()).withString("channel", formModel.getPublishInterestItem().getParent().getId()).navigation(this, REQUEST_CODE_SELECT_SUITABLE_PEOPLE);
                containerLayout.requestFocus();
                break;
            case R.id.courseScheduleLayout:
                ARouter.getInstance().build("/publish/courseschedule/CourseSchedulePage").withParcelable("courseScheduleModel", formModel.getCourseScheduleModel()).navigation(this, REQUEST_CODE_INPUT_COURSE_SCHEDULE);
                containerLayout.requestFocus();
                break;
            case R.id.traingCardLayout:
                ARouter.getInstance().build("/publish/selecttraingcard/SelectTraingCardPage").withObject("selectedCards", formModel.getTraingCardList()).navigation(this, REQUEST_CODE_SELECT_TRAING_CARD);
                containerLayout.requestFocus();
                break;
            case R.id.tagLayout:
                // At most three tags may be chosen; the ids already picked go to the tag page,
                // which returns one new tag each time.
                if (formModel.getSelectTagItemList().size() < 3) {
                    // The ids come from the adapter's data, which updateView fills from the
                    // model's tag list.
                    String[] selectedIds = new String[formTagAdapter.getData().size()];
                    for (int i = 0; i < selectedIds.length; i++) {
                        selectedIds[i] = formTagAdapter.getData().get(i).getId();
                    }
                    ARouter.getInstance().build("/publish/selecttag/SelectTagPage").withObject("selectedIds", selectedIds).navigation(this, REQUEST_CODE_SELECT_TAG);
                } else {
                    // The limit value 3 is filled into the message template, so it needs to match
                    // the check above.
                    ToastX.show(String.format(getString(R.string.reach_max_tag_select_num), 3));
                }
                containerLayout.requestFocus();
                break;
        }

    }

    /**
     * Called by updateView when there is no start date, since both the end and confirm pickers
     * read that date.
     */
    public void disableDateSelect() {
        UIHelper.setViewAndChildrenEnabled(endClassDateLayout, false);
        UIHelper.setViewAndChildrenEnabled(confirmDateLayout, false);
    }

    public void enableDateSelect() {
        UIHelper.setViewAndChildrenEnabled(endClassDateLayout, true);
        UIHelper.setViewAndChildrenEnabled(confirmDateLayout, true);
    }

    /**
     * Locks the three pickers that send the interest's parent id as their channel; updateView
     * calls it while that id is empty.
     */
    public void disableTagSelect() {
        UIHelper.setViewAndChildrenEnabled(suitableLearnAgeLayout, false);
        UIHelper.setViewAndChildrenEnabled(learnTargetLayout, false);
        UIHelper.setViewAndChildrenEnabled(suitableLearnPeopleLayout, false);
    }

    public void enableTagSelect() {
        UIHelper.setViewAndChildrenEnabled(suitableLearnAgeLayout, true);
        UIHelper.setViewAndChildrenEnabled(learnTargetLayout, true);
        UIHelper.setViewAndChildrenEnabled(suitableLearnPeopleLayout, true);
    }

    /**
     * Resets the three choices tied to the old channel, using empty lists instead of null for the
     * two list fields so later toArray calls and empty checks on them still work.
     */
    public void clearTagSelect() {
        formModel.setSelectSuitablePeopleItem(null);
        formModel.setSelectLearnTargetItemList(new LinkedList<SelectLearnTargetItem>());
        formModel.setSuitableLearnAgeItemList(new LinkedList<SuitableLearnAgeItem>());
    }
}
