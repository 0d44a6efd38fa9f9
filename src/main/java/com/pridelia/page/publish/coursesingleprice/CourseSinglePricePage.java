/*
 * Receives the bound courses through ARouter, lists them in a RecyclerView and lets each course's
 * single-class price be edited in a dialog. The edited price is written into the Course object the
 * adapter holds, so Done only has to copy the adapter's data into the result intent. onCreate must
 * bind the views with ButterKnife and inject the extras before anything reads a view or
 * courseList.
 */
package com.pridelia.page.publish.coursesingleprice;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.page.publish.coursesingleprice.adapter.CourseSinglePriceAdapter;
import com.pridelia.page.publish.selectcourse.model.Course;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.ToastX;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets, for a prepaid training card, the price of one class of each bound course. A tap on a
 * course asks for its price. Done hands back the whole list (EXTRA_KEY_COURSE_SINGLE_PRICE_DATA);
 * back hands back nothing.
 */
@Route(path = "/publish/coursesingleprice/CourseSinglePricePage")
public class CourseSinglePricePage extends AppCompatActivity {
    /**
     * The result intent carries the edited courses under this key as a parcelable ArrayList.
     */
    public static final String EXTRA_KEY_COURSE_SINGLE_PRICE_DATA = "com.pridelia.extra.EXTRA_KEY_COURSE_SINGLE_PRICE_DATA";

    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.titleActionBtn)
    Button titleActionBtn;
    @BindView(R.id.mainRv)
    RecyclerView mainRv;

    /**
     * The bound courses, in form order.
     */
    @Autowired
    List<Course> courseList = null;

    /**
     * Holds the list on screen. Its getData() is what Done returns, and inputSinglePrice edits its
     * items in place.
     */
    CourseSinglePriceAdapter courseSinglePriceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_course_single_price);
        // Fills the @BindView fields. Every later line that touches a view depends on this running
        // first.
        ButterKnife.bind(this);
        // Sets courseList from the launch intent. It can leave the field null, which is why the
        // null check further down exists.
        ARouter.getInstance().inject(this);
        titleTv.setText(R.string.traing_card_course_single_price);
        titleActionBtn.setText(R.string.finish);

        mainRv.setLayoutManager(new LinearLayoutManager(this));
        courseSinglePriceAdapter = new CourseSinglePriceAdapter();
        courseSinglePriceAdapter.bindToRecyclerView(mainRv);
        courseSinglePriceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position here is the data index that getItem in inputSinglePrice expects.
                inputSinglePrice(position);
            }
        });
        // Skipped when injection left courseList null.
        if (courseList != null) {
            courseSinglePriceAdapter.setNewData(courseList);
        }
    }

    /**
     * Any number from zero up is taken and stored formatted; anything else is refused with a
     * toast and leaves the price as it was.
     */
    void inputSinglePrice(final int position) {
        // This is the Course object held by the adapter, so confirming the dialog changes the
        // listed item directly.
        final Course course = courseSinglePriceAdapter.getItem(position);
        final EditText priceEt = new EditText(this);
        // There is no sign flag, so the keyboard offers digits and a decimal point but no minus.
        priceEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        priceEt.setHint(R.string.traing_card_input_single_price);
        // Starts from the stored price, so a small change does not need the whole value retyped.
        priceEt.setText(course.getSinglePrice());
        new AlertDialog.Builder(this)
                .setTitle(course.getTitle())
                .setView(priceEt)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Empty or non-numeric text makes parseDouble throw
                            // NumberFormatException. That lands in the same catch as a negative
                            // value.
                            double value = Double.parseDouble(priceEt.getText().toString().trim());
                            if (value < 0) {
                                // Thrown only to reach the shared invalid-price toast below.
                                throw new Exception();
                            }
                            // The formatted string is what gets stored, so the row and the
                            // returned list show the same text.
                            course.setSinglePrice(StringUtils.priceFormatEscapeRedundantTailZero(value));
                            // Click positions count data rows only, while RecyclerView rows put
                            // any header views first. With one header, the course at index 2 is
                            // row 3.
                            courseSinglePriceAdapter.notifyItemChanged(position + courseSinglePriceAdapter.getHeaderLayoutCount());
                        } catch (Exception e) {
                            // The dialog has already closed at this point, so the user must tap
                            // the course again to retry.
                            ToastX.show(R.string.invalid_price);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show();
    }

    @OnClick({R.id.titleBackBtn, R.id.titleActionBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                // The courses on this page were rebuilt from a JSON extra, so prices entered here
                // do not reach the caller on this path.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.titleActionBtn:
                Intent data = new Intent();
                // Copied into an ArrayList because putParcelableArrayListExtra takes only that
                // type. The elements are the edited Course objects, in list order.
                data.putParcelableArrayListExtra(EXTRA_KEY_COURSE_SINGLE_PRICE_DATA, new ArrayList<>(courseSinglePriceAdapter.getData()));
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }
}
