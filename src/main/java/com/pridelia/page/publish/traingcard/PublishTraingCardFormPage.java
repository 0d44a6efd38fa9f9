/*
 * Lays out a form page for a training card. onCreate binds the views and injects formModel, and
 * only after both does it run initView and updateView. Those two use the adapters, the dialogs and
 * the model. Each focus listener, dialog choice, row delete and picker result writes into
 * formModel first and then calls updateView. So the model is the only state the form keeps, and
 * the widgets are always redrawn from it rather than read. The picker pages and the description
 * page report back through onActivityResult, keyed by the request codes below.
 */
package com.pridelia.page.publish.traingcard;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.eventbus.EventCopyTraingCardFinish;
import com.pridelia.base.eventbus.EventEditTraingCardFinish;
import com.pridelia.page.publish.adapter.FormCourseAdapter;
import com.pridelia.page.publish.adapter.FormTagAdapter;
import com.pridelia.page.publish.selectcourse.model.Course;
import com.pridelia.page.publish.selecttag.model.SelectTagItem;
import com.pridelia.page.publish.traingcard.model.TraingCardFormModel;
import com.pridelia.page.publish.util.PublishUtil;
import com.pridelia.utils.CancelEditDialogUtil;
import com.pridelia.utils.ExcludeEmojiInputFilter;
import com.pridelia.utils.ExcludeSpaceInputFilter;
import com.pridelia.utils.InputNumFilter;
import com.pridelia.utils.KeyboardUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.TextWatcherAdapter;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.widget.CommonBottomDialogFragment;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * First step of publishing a training card: the card's own fields, its tags and the courses it
 * may be used for. Next goes on to the course description page with the whole model; the
 * description, cover and guarantees are chosen there. Works like the training class form:
 * every edit goes into formModel and updateView redraws the form from it.
 */
@Route(path = "/publish/traingcard/PublishTraingCardFormPage", extras = 17)
public class PublishTraingCardFormPage extends AppCompatActivity {
    /**
     * Request codes must stay distinct. onActivityResult dispatches on them and hands any other
     * code to super.
     */
    public static final int REQUEST_CODE_SELECT_TAG = 1;
    public static final int REQUEST_CODE_SELECT_COURSE = 2;
    public static final int REQUEST_CODE_INPUT_COURSE_SINGLE_PRICE = 3;
    /**
     * Only an OK result under this code closes this page, passing that result on unchanged.
     */
    public static final int REQUEST_CODE_NEXT = 4;

    @BindView(R.id.containerLayout)
    View containerLayout;
    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.titleEt)
    EditText titleEt;
    @BindView(R.id.formTitleLayout)
    RelativeLayout formTitleLayout;
    @BindView(R.id.traingCardTypeTv)
    TextView traingCardTypeTv;
    @BindView(R.id.traingCardTypeLayout)
    RelativeLayout traingCardTypeLayout;
    @BindView(R.id.usageCountEt)
    EditText usageCountEt;
    @BindView(R.id.usageCountLayout)
    RelativeLayout usageCountLayout;
    @BindView(R.id.usageCountContainer)
    ExpandableLayout usageCountContainer;
    @BindView(R.id.effectiveTypeTv)
    TextView effectiveTypeTv;
    @BindView(R.id.effectiveTypeLayout)
    RelativeLayout effectiveTypeLayout;
    @BindView(R.id.validityEt)
    EditText validityEt;
    @BindView(R.id.validityLayout)
    RelativeLayout validityLayout;
    @BindView(R.id.priceEt)
    EditText priceEt;
    @BindView(R.id.priceLayout)
    RelativeLayout priceLayout;
    @BindView(R.id.platformDividendEt)
    EditText platformDividendEt;
    @BindView(R.id.platformDividendLayout)
    RelativeLayout platformDividendLayout;
    @BindView(R.id.platformDividendDescContainer)
    ExpandableLayout platformDividendDescContainer;
    @BindView(R.id.tagTv)
    TextView tagTv;
    @BindView(R.id.tagRv)
    RecyclerView tagRv;
    @BindView(R.id.tagLayout)
    RelativeLayout tagLayout;
    @BindView(R.id.courseTv)
    TextView courseTv;
    @BindView(R.id.courseLayout)
    RelativeLayout courseLayout;
    @BindView(R.id.courseRv)
    RecyclerView courseRv;
    @BindView(R.id.courseSinglePriceTv)
    TextView courseSinglePriceTv;
    @BindView(R.id.courseSinglePriceLayout)
    RelativeLayout courseSinglePriceLayout;
    @BindView(R.id.courseSinglePriceContainer)
    ExpandableLayout courseSinglePriceContainer;
    @BindView(R.id.nextBtn)
    TextView nextBtn;

    /**
     * Created in initView and refilled from formModel by each updateView; the shared delete
     * listener removes rows through them.
     */
    FormTagAdapter formTagAdapter;
    FormCourseAdapter formCourseAdapter;

    @Autowired
    TraingCardFormModel formModel = null;

    /**
     * Each dialog is built once in initView and shown again on every tap of its row.
     */
    CommonBottomDialogFragment traingCardTypeDialog;
    CommonBottomDialogFragment effectiveTypeDialog;

    /**
     * Installed in initView and uninstalled in onDestroy; it stays null when onCreate finishes
     * early.
     */
    KeyboardUtil.KeyboardMonitor keyboardMonitor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_publish_traing_card_form);
        ButterKnife.bind(this);
        // Injection runs after ButterKnife so that both the views and the model are ready before
        // the branch below.
        ARouter.getInstance().inject(this);
        if (formModel == null) {
            // initView and updateView both use formModel, so with no model the page closes before
            // either runs.
            finish();
        } else {
            // Operation type 2 shows the edit title. Any other value falls back to the publish
            // title.
            switch (formModel.getOperationType()) {
                case 2:
                    titleTv.setText(R.string.edit_traing_card);
                    break;
                default:
                    titleTv.setText(R.string.publish_traing_card);
                    break;
            }
            initView();
            // initView comes first because updateView fills the adapters that initView creates.
            updateView();
        }
    }

    @Override
    protected void onDestroy() {
        // Skipped when onCreate finished without a model, because initView never ran.
        if (keyboardMonitor != null) {
            keyboardMonitor.uninstall();
        }
        super.onDestroy();
    }

    void initView() {
        // As on the training class form: next is hidden while the keyboard is up, and hiding the
        // keyboard moves focus off the field being edited, which stores its value.
        keyboardMonitor = KeyboardUtil.KeyboardMonitor.newBuilder().container(containerLayout).callback(new KeyboardUtil.KeyboardMonitor.Callback() {
            @Override
            public void onKeyboardShow() {
                nextBtn.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onKeyboardHide() {
                nextBtn.setVisibility(View.VISIBLE);
                containerLayout.requestFocus();
            }
        }).build().install();
        // Typed spaces and emoji are rejected as the text changes, and InputNumFilter is applied
        // with 30 and false.
        titleEt.setFilters(new InputFilter[]{new ExcludeSpaceInputFilter(), new ExcludeEmojiInputFilter(), new InputNumFilter(30, false)});

        // The tag and course rows share the delete: it removes the row and redraws.
        BaseQuickAdapter.OnItemChildClickListener deleteListener = new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.deleteBtn:
                        // position is the tapped row in whichever adapter sent the click; the
                        // redraw then refills both lists from formModel.
                        adapter.remove(position);
                        updateView();
                        break;
                }
            }
        };
        // Tags scroll sideways in one row, while courses stack vertically.
        tagRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        formTagAdapter = new FormTagAdapter();
        formTagAdapter.bindToRecyclerView(tagRv);
        formTagAdapter.setOnItemChildClickListener(deleteListener);

        courseRv.setLayoutManager(new LinearLayoutManager(this));
        formCourseAdapter = new FormCourseAdapter();
        formCourseAdapter.bindToRecyclerView(courseRv);
        formCourseAdapter.setOnItemChildClickListener(deleteListener);

        // The title is stored on every change; the other fields when they lose focus.
        titleEt.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // updateView's setText also fires this watcher, which writes back the same text,
                // so redraws don't loop; a null title comes back as an empty string, and
                // checkFormValidate treats both as missing.
                formModel.setTitle(s.toString());
            }
        });
        // The usage count must be a positive int; the validity is a whole number of days, at
        // least one.
        storeWholeNumberOnFocusLost(usageCountEt, value -> formModel.setUsageCount(value));
        // For example, typing 30 stores "30", while 0, -1, 2.5 or an empty field all store null
        // and show the toast.
        storeWholeNumberOnFocusLost(validityEt, value -> formModel.setValidity(value));
        // Any number from zero up; the model stores the formatted value.
        priceEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    try {
                        // The text is trimmed before parsing. An empty field throws
                        // NumberFormatException and, like a negative value, ends in the toast and
                        // a null price.
                        double value = Double.parseDouble(priceEt.getText().toString().trim());
                        if (value < 0) {
                            throw new Exception();
                        }
                        formModel.setPrice(StringUtils.priceFormatEscapeRedundantTailZero(value));
                    } catch (Exception e) {
                        ToastX.show(R.string.invalid_price);
                        formModel.setPrice(null);
                    }
                    // With a null price the redraw empties the field, so rejected text doesn't
                    // stay on screen.
                    updateView();
                }
            }
        });
        // A percentage from 3 to 100 inclusive, as on the training class form. The description
        // under the field shows while it is being edited.
        platformDividendEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    platformDividendDescContainer.expand();
                } else {
                    platformDividendDescContainer.collapse();
                    try {
                        double dividend = Double.parseDouble(platformDividendEt.getText().toString().trim());
                        // The typed value is a percentage and is divided by 100 before the check.
                        // For example, 150 gives 1.5, which is above 1.0, so it is rejected.
                        if (dividend / 100.0 < PublishUtil.MIN_PLATFORM_DIVIDEND || dividend / 100.0 > 1.0) {
                            throw new Exception();
                        }
                        // The percentage is stored as typed and formatted, not as the fraction
                        // used in the check.
                        formModel.setPlatformDividend(StringUtils.priceFormatEscapeRedundantTailZero(dividend));
                    } catch (Exception e) {
                        ToastX.show(R.string.invalid_platform_dividend);
                        formModel.setPlatformDividend(null);
                    }
                    updateView();
                }
            }
        });

        // Only the count card has a usage count, so another type drops it. Cancel changes nothing.
        traingCardTypeDialog = CommonBottomDialogFragment.newBuilder().layoutResId(R.layout.traing_card_type_dialog).viewIdList(R.id.timeCardBtn, R.id.countCardBtn, R.id.prepaidCardBtn, R.id.cancelBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(int position, View view) {
                        switch (view.getId()) {
                            case R.id.timeCardBtn:
                                formModel.setCardType(TraingCardFormModel.CARD_TYPE_TIME_CARD);
                                // Clearing the count means that switching back to a count card
                                // starts with an empty count, which checkFormValidate then flags.
                                formModel.setUsageCount(null);
                                break;
                            case R.id.countCardBtn:
                                formModel.setCardType(TraingCardFormModel.CARD_TYPE_COUNT_CARD);
                                break;
                            case R.id.prepaidCardBtn:
                                formModel.setCardType(TraingCardFormModel.CARD_TYPE_PREPAID_CARD);
                                formModel.setUsageCount(null);
                                break;
                        }
                        // Runs for cancel as well; the model is unchanged then, so the redraw
                        // shows the same values.
                        updateView();
                    }
                }).build();
        effectiveTypeDialog = CommonBottomDialogFragment.newBuilder().layoutResId(R.layout.traing_card_effective_type_dialog).viewIdList(R.id.immediateBtn, R.id.attendanceBtn, R.id.cancelBtn)
                .listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(int position, View view) {
                        switch (view.getId()) {
                            case R.id.immediateBtn:
                                formModel.setEffectiveType(TraingCardFormModel.EFFECTIVE_TYPE_IMMEDIATE);
                                break;
                            case R.id.attendanceBtn:
                                formModel.setEffectiveType(TraingCardFormModel.EFFECTIVE_TYPE_ATTENDANCE);
                                break;
                        }
                        // As with the card type, cancel falls through the switch and only the
                        // redraw runs.
                        updateView();
                    }
                }).build();
    }

    /**
     * Takes a field's stored value, or null.
     */
    interface Setter {
        void set(String value);
    }

    /**
     * When editText loses focus, hands setter the whole number, at least one, that it holds;
     * on anything else shows the invalid_integer toast and hands it null. Then redraws.
     */
    void storeWholeNumberOnFocusLost(final EditText editText, final Setter setter) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    try {
                        // Unlike the price, the text isn't trimmed, so surrounding spaces fail the
                        // parse. Values past int range and decimals such as 2.5 also throw.
                        int value = Integer.parseInt(editText.getText().toString());
                        if (value <= 0) {
                            throw new Exception();
                        }
                        // The value is stored through String.valueOf, so "007" is stored and
                        // redrawn as "7".
                        setter.set(String.valueOf(value));
                    } catch (Exception e) {
                        ToastX.show(R.string.invalid_integer);
                        setter.set(null);
                    }
                    updateView();
                }
            }
        });
    }

    /**
     * Redraws every widget from formModel.
     */
    public void updateView() {
        // Rewriting the same title would only move the cursor.
        if (!TextUtils.equals(titleEt.getText().toString(), formModel.getTitle())) {
            titleEt.setText(formModel.getTitle());
        }

        // Each card-type test checks for null first, and a model with no type chosen shows a blank
        // label.
        if (formModel.getCardType() != null && formModel.getCardType() == TraingCardFormModel.CARD_TYPE_TIME_CARD) {
            traingCardTypeTv.setText(R.string.time_card);
        } else if (formModel.getCardType() != null && formModel.getCardType() == TraingCardFormModel.CARD_TYPE_COUNT_CARD) {
            traingCardTypeTv.setText(R.string.count_card);
        } else if (formModel.getCardType() != null && formModel.getCardType() == TraingCardFormModel.CARD_TYPE_PREPAID_CARD) {
            traingCardTypeTv.setText(R.string.prepaid_card);
        } else {
            traingCardTypeTv.setText("");
        }
        // The usage count row is shown only for a count card.
        if (formModel.getCardType() != null && formModel.getCardType() == TraingCardFormModel.CARD_TYPE_COUNT_CARD) {
            usageCountContainer.expand();
        } else {
            usageCountContainer.collapse();
        }
        // Written even while the row is collapsed. For time and prepaid cards the type dialog has
        // already cleared the count, so the hidden field is empty.
        usageCountEt.setText(formModel.getUsageCount());

        if (formModel.getEffectiveType() != null && formModel.getEffectiveType() == TraingCardFormModel.EFFECTIVE_TYPE_IMMEDIATE) {
            effectiveTypeTv.setText(R.string.traing_card_effective_immediate);
        } else if (formModel.getEffectiveType() != null && formModel.getEffectiveType() == TraingCardFormModel.EFFECTIVE_TYPE_ATTENDANCE) {
            effectiveTypeTv.setText(R.string.traing_card_effective_attendance);
        } else {
            effectiveTypeTv.setText("");
        }

        // These fields are always rewritten. When a focus listener stored null, this is what
        // clears the rejected text.
        validityEt.setText(formModel.getValidity());
        priceEt.setText(formModel.getPrice());
        platformDividendEt.setText(formModel.getPlatformDividend());

        formTagAdapter.setNewData(formModel.getSelectTagItemList());
        // The hint shows only when no tags are chosen; INVISIBLE keeps its space so the row keeps
        // its height.
        tagTv.setVisibility(ListUtil.isEmpty(formModel.getSelectTagItemList()) ? View.VISIBLE : View.INVISIBLE);

        formCourseAdapter.setNewData(formModel.getCourseList());
        courseTv.setVisibility(ListUtil.isEmpty(formModel.getCourseList()) ? View.VISIBLE : View.INVISIBLE);

        // A prepaid card is paid per class, so each bound course needs the price of one class.
        // The row shows how many of the bound courses have one.
        if (formModel.getCardType() != null && formModel.getCardType() == TraingCardFormModel.CARD_TYPE_PREPAID_CARD
                && !ListUtil.isEmpty(formModel.getCourseList())) {
            // Counts the bound courses whose single price isn't empty. For example, three courses
            // of which two have a price give priced 2 and a size of 3 for the string.
            int priced = 0;
            for (Course course : formModel.getCourseList()) {
                if (!TextUtils.isEmpty(course.getSinglePrice())) {
                    priced++;
                }
            }
            courseSinglePriceTv.setText(getString(R.string.traing_card_single_price_count, priced, formModel.getCourseList().size()));
            courseSinglePriceContainer.expand();
        } else {
            // Other card types and an empty course list hide the row, but the prices already
            // stored on the courses stay in the model.
            courseSinglePriceContainer.collapse();
        }
    }

    /**
     * Marks every missing required field with the invalid background, then shows one toast.
     * Tags and courses are optional; courses can also be bound after publishing.
     */
    boolean checkFormValidate() {
        // &= always calls markRow, so every row is marked in one pass rather than stopping at the
        // first missing field.
        boolean allValid = markRow(formTitleLayout, !TextUtils.isEmpty(formModel.getTitle()));
        allValid &= markRow(traingCardTypeLayout, formModel.getCardType() != null);
        // The row fails only for a count card with no count. A time or prepaid card passes even
        // though its count is null.
        allValid &= markRow(usageCountLayout, !(formModel.getCardType() != null && formModel.getCardType() == TraingCardFormModel.CARD_TYPE_COUNT_CARD
                && TextUtils.isEmpty(formModel.getUsageCount())));
        allValid &= markRow(effectiveTypeLayout, formModel.getEffectiveType() != null);
        allValid &= markRow(validityLayout, !TextUtils.isEmpty(formModel.getValidity()));
        allValid &= markRow(priceLayout, !TextUtils.isEmpty(formModel.getPrice()));
        allValid &= markRow(platformDividendLayout, !TextUtils.isEmpty(formModel.getPlatformDividend()));
        if (!allValid) {
            ToastX.show(R.string.unfinish_form);
        }
        return allValid;
    }

    /**
     * Gives the row the white background when valid, the invalid one otherwise; returns valid.
     */
    static boolean markRow(View row, boolean valid) {
        // Resets a row that was marked earlier once its field is filled.
        row.setBackgroundResource(valid ? R.color.white : R.color.invalid_form_column);
        return valid;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Data is read only on RESULT_OK; a cancelled picker leaves the model as it was.
        switch (requestCode) {
            case REQUEST_CODE_SELECT_TAG:
                if (resultCode == RESULT_OK) {
                    // Each return appends one tag. The limit of three is enforced before the tag
                    // page opens.
                    formModel.getSelectTagItemList().add(SelectTagItem.newBuilder().id(data.getStringExtra("com.pridelia.extra.EXTRA_KEY_SELECT_TAG_ID")).name(data.getStringExtra("com.pridelia.extra.EXTRA_KEY_SELECT_TAG_NAME")).build());
                }
                break;
            case REQUEST_CODE_SELECT_COURSE:
                if (resultCode == RESULT_OK) {
                    List<Course> courseList = data.getParcelableArrayListExtra("com.pridelia.extra.EXTRA_KEY_SELECT_COURSE_DATA");
                    // The picker's list replaces the bound courses entirely, including any single
                    // prices that came back with it.
                    formModel.setCourseList(courseList);
                }
                break;
            case REQUEST_CODE_INPUT_COURSE_SINGLE_PRICE:
                if (resultCode == RESULT_OK) {
                    List<Course> courseList = data.getParcelableArrayListExtra("com.pridelia.extra.EXTRA_KEY_COURSE_SINGLE_PRICE_DATA");
                    // The single price page returns the whole course list with prices filled in,
                    // and this list replaces the old one.
                    formModel.setCourseList(courseList);
                }
                break;
            case REQUEST_CODE_NEXT:
                if (resultCode == RESULT_OK) {
                    // Passes the next page's result up and closes, so the whole flow ends
                    // together.
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
        // Runs after every case, cancelled results included, so the form always matches the model
        // on return.
        updateView();
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through the same confirmation as the title back button, so
        // neither one closes the page directly.
        confirmLeave();
    }

    /**
     * Leaving asks for confirmation. On confirm, both the edit and copy finish events are posted
     * with result code 2, whichever operation this page was opened for.
     */
    void confirmLeave() {
        CancelEditDialogUtil.newbuilder(this).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // finish only schedules the close, so both posts below still run.
                finish();
                EventBus.getDefault().post(EventEditTraingCardFinish.newBuilder().resultCode(2).build());
                EventBus.getDefault().post(EventCopyTraingCardFinish.newBuilder().resultCode(2).build());
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            // Cancel does nothing beyond letting the dialog close, and the form stays as it is.
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).create().show();
    }

    @OnClick({R.id.titleBackBtn, R.id.formTitleLayout, R.id.traingCardTypeLayout, R.id.usageCountLayout, R.id.effectiveTypeLayout, R.id.validityLayout,
            R.id.priceLayout, R.id.platformDividendLayout, R.id.tagLayout, R.id.courseLayout, R.id.courseSinglePriceLayout, R.id.nextBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                confirmLeave();
                break;
            // A tap anywhere on a text row starts editing its field.
            case R.id.formTitleLayout:
                titleEt.requestFocus();
                KeyboardUtil.showKeyboard(this, titleEt);
                break;
            case R.id.usageCountLayout:
                usageCountEt.requestFocus();
                KeyboardUtil.showKeyboard(this, usageCountEt);
                break;
            case R.id.validityLayout:
                validityEt.requestFocus();
                KeyboardUtil.showKeyboard(this, validityEt);
                break;
            case R.id.priceLayout:
                priceEt.requestFocus();
                KeyboardUtil.showKeyboard(this, priceEt);
                break;
            case R.id.platformDividendLayout:
                platformDividendEt.requestFocus();
                KeyboardUtil.showKeyboard(this, platformDividendEt);
                break;
            case R.id.traingCardTypeLayout:
                // Taking focus here makes any field being edited lose it, so its listener stores
                // the value before the dialog choice redraws.
                traingCardTypeDialog.show(getSupportFragmentManager(), "");
                containerLayout.requestFocus();
                break;
            case R.id.effectiveTypeLayout:
                effectiveTypeDialog.show(getSupportFragmentManager(), "");
                containerLayout.requestFocus();
                break;
            case R.id.tagLayout:
                // At most three tags are allowed. The ids already chosen are sent to the tag page.
                if (formModel.getSelectTagItemList().size() < PublishUtil.MAX_PUBLISH_TAG_NUM) {
                    // The ids come from the adapter rows, which the last updateView filled from
                    // the model's tag list, so they match what is on screen.
                    String[] selectedIds = new String[formTagAdapter.getData().size()];
                    for (int i = 0; i < selectedIds.length; i++) {
                        selectedIds[i] = formTagAdapter.getData().get(i).getId();
                    }
                    ARouter.getInstance().build("/publish/selecttag/SelectTagPage").withObject("selectedIds", selectedIds).navigation(this, REQUEST_CODE_SELECT_TAG);
                } else {
                    // The format string gets the limit itself, not the current tag count.
                    ToastX.show(String.format(getString(R.string.reach_max_tag_select_num), PublishUtil.MAX_PUBLISH_TAG_NUM));
                }
                // Runs whether or not the tag page opened, so a field being edited still stores
                // its value.
                containerLayout.requestFocus();
                break;
            case R.id.courseLayout:
                // The bound courses are sent so the page opens with them ticked and keeps their
                // single prices.
                ARouter.getInstance().build("/publish/selectcourse/SelectCoursePage").withObject("selectedCourses", formModel.getCourseList()).navigation(this, REQUEST_CODE_SELECT_COURSE);
                containerLayout.requestFocus();
                break;
            case R.id.courseSinglePriceLayout:
                // The current course list is sent so that prices already entered appear on the
                // page.
                ARouter.getInstance().build("/publish/coursesingleprice/CourseSinglePricePage").withObject("courseList", formModel.getCourseList()).navigation(this, REQUEST_CODE_INPUT_COURSE_SINGLE_PRICE);
                containerLayout.requestFocus();
                break;
            case R.id.nextBtn:
                // The button is visible only while the keyboard is hidden, and hiding the keyboard
                // moved focus to containerLayout. So every field has already stored its value
                // before this check.
                if (checkFormValidate()) {
                    // The whole model goes on as a Parcelable under "traingCardFormModel", and the
                    // description page's result comes back under REQUEST_CODE_NEXT.
                    ARouter.getInstance().build("/publish/coursedescription/CourseDescriptionPage").withParcelable("traingCardFormModel", formModel).navigation(this, REQUEST_CODE_NEXT);
                }
                break;
        }
    }
}
