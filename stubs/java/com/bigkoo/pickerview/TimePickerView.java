// Stand-in for com.bigkoo.pickerview.TimePickerView (Android-PickerView 3.x, not served here): a
// date/time picker with one wheel (android.widget.NumberPicker) per chosen field (year, month, day,
// hour, minute, second), a cancel and a submit button; submit hands the picked time to the
// OnTimeSelectListener. Shown in a dialog: centred when isDialog(true), else across the bottom.
// setRangDate limits the wheels, and the picked time, to a date range.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Builds the dialog and its wheels on the first show and reuses them afterwards, so builder
 * settings are read once. Fields without a wheel take their value from initial, which is first
 * moved into the setRangDate range. Changing the year or month runs updateDateRanges, and
 * getSelectedDate moves the final date back into the range.
 */
public class TimePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final int YEAR = 0;
    private static final int MONTH = 1;
    private static final int DAY = 2;
    private static final int HOUR = 3;
    private static final int MINUTE = 4;
    private static final int SECOND = 5;

    private final Builder builder;
    /**
     * Where the wheels start; fields without a wheel keep this date's values.
     */
    private final Calendar initial;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private Dialog dialog;

    private TimePickerView(Builder builder) {
        this.builder = builder;
        this.initial = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.show();
    }

    private Dialog createDialog() {
        Context context = builder.context;
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(createContent(context));
        d.setCanceledOnTouchOutside(true);
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (builder.isDialog) {
                window.setGravity(Gravity.CENTER);
                int width = Math.round(context.getResources().getDisplayMetrics().widthPixels * 0.9f);
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        return d;
    }

    private View createContent(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(builder.titleBgColor);
        TextView cancelBtn = createButton(context, builder.cancelText, builder.cancelColor);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView submitBtn = createButton(context, builder.submitText, builder.submitColor);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.listener != null) {
                    builder.listener.onTimeSelect(getSelectedDate(), null);
                }
                dialog.dismiss();
            }
        });
        titleBar.addView(cancelBtn, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(context, 44)));
        titleBar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        titleBar.addView(submitBtn, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(context, 44)));
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout wheelArea = new FrameLayout(context);
        wheelArea.setBackgroundColor(builder.bgColor);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        float textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentSize, context.getResources().getDisplayMetrics());
        for (int i = 0; i < 6; i++) {
            if (!builder.type[i]) {
                continue;
            }
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // Below API 29 both calls are skipped. There contentSize does not size the wheel text,
            // and NumberPicker draws its own divider next to DividerLines. The library's own
            // wheel, by contrast, takes its text size from contentSize on every Android version.
            if (Build.VERSION.SDK_INT >= 29) {
                picker.setTextSize(textSizePx);
                // The lines are drawn by DividerLines below, in the chosen colour.
                picker.setSelectionDividerHeight(0);
            }
            pickers[i] = picker;
            wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            if (builder.centerLabel && !TextUtils.isEmpty(builder.labels[i])) {
                TextView label = new TextView(context);
                label.setText(builder.labels[i]);
                label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
                wheels.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        wheelArea.addView(wheels, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wheelArea.addView(new DividerLines(context, builder.dividerColor), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(wheelArea, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        initPickers();
        return root;
    }

    private TextView createButton(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        button.setGravity(Gravity.CENTER);
        int padding = dp(context, 16);
        button.setPadding(padding, 0, padding, 0);
        return button;
    }

    private void initPickers() {
        // A start date outside the range set by setRangDate opens at the nearest end of it.
        if (builder.startDate != null && initial.before(builder.startDate)) {
            initial.setTimeInMillis(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null && initial.after(builder.endDate)) {
            initial.setTimeInMillis(builder.endDate.getTimeInMillis());
        }
        int minYear = builder.startDate != null ? builder.startDate.get(Calendar.YEAR) : START_YEAR;
        int maxYear = builder.endDate != null ? builder.endDate.get(Calendar.YEAR) : END_YEAR;
        setRange(YEAR, minYear, maxYear, clamp(initial.get(Calendar.YEAR), minYear, maxYear));
        setRange(MONTH, 1, 12, initial.get(Calendar.MONTH) + 1);
        setRange(DAY, 1, daysInMonth(), initial.get(Calendar.DAY_OF_MONTH));
        updateDateRanges();
        setRange(HOUR, 0, 23, initial.get(Calendar.HOUR_OF_DAY));
        setRange(MINUTE, 0, 59, initial.get(Calendar.MINUTE));
        setRange(SECOND, 0, 59, initial.get(Calendar.SECOND));
        NumberPicker.OnValueChangeListener dayRangeUpdater = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDateRanges();
            }
        };
        if (pickers[YEAR] != null) {
            pickers[YEAR].setOnValueChangedListener(dayRangeUpdater);
        }
        if (pickers[MONTH] != null) {
            pickers[MONTH].setOnValueChangedListener(dayRangeUpdater);
        }
    }

    /**
     * Fits the month wheel to the picked year and the day wheel to the picked month: the days of
     * that month, narrowed to the range set by setRangDate in its first and last month.
     */
    private void updateDateRanges() {
        int year = valueOf(YEAR, initial.get(Calendar.YEAR));
        int minMonth = 1;
        int maxMonth = 12;
        if (builder.startDate != null && year == builder.startDate.get(Calendar.YEAR)) {
            minMonth = builder.startDate.get(Calendar.MONTH) + 1;
        }
        if (builder.endDate != null && year == builder.endDate.get(Calendar.YEAR)) {
            maxMonth = builder.endDate.get(Calendar.MONTH) + 1;
        }
        if (pickers[MONTH] != null) {
            setRange(MONTH, minMonth, maxMonth, pickers[MONTH].getValue());
        }
        int month = valueOf(MONTH, initial.get(Calendar.MONTH) + 1);
        int minDay = 1;
        int maxDay = daysInMonth();
        if (builder.startDate != null && year == builder.startDate.get(Calendar.YEAR) && month == builder.startDate.get(Calendar.MONTH) + 1) {
            minDay = builder.startDate.get(Calendar.DAY_OF_MONTH);
        }
        if (builder.endDate != null && year == builder.endDate.get(Calendar.YEAR) && month == builder.endDate.get(Calendar.MONTH) + 1) {
            maxDay = builder.endDate.get(Calendar.DAY_OF_MONTH);
        }
        if (pickers[DAY] != null) {
            setRange(DAY, minDay, maxDay, pickers[DAY].getValue());
        }
    }

    private void setRange(int field, int min, int max, int value) {
        NumberPicker picker = pickers[field];
        if (picker == null) {
            return;
        }
        // Displayed values must be cleared first: their count has to fit the range being set.
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        String[] values = new String[max - min + 1];
        for (int v = min; v <= max; v++) {
            String text = field == YEAR ? String.valueOf(v) : String.format(Locale.US, "%02d", v);
            if (!builder.centerLabel && builder.labels[field] != null) {
                text += builder.labels[field];
            }
            values[v - min] = text;
        }
        picker.setDisplayedValues(values);
        picker.setValue(clamp(value, min, max));
    }

    private int valueOf(int field, int calendarValue) {
        return pickers[field] != null ? pickers[field].getValue() : calendarValue;
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(valueOf(YEAR, initial.get(Calendar.YEAR)), valueOf(MONTH, initial.get(Calendar.MONTH) + 1) - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private Date getSelectedDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(valueOf(YEAR, initial.get(Calendar.YEAR)),
                valueOf(MONTH, initial.get(Calendar.MONTH) + 1) - 1,
                Math.min(valueOf(DAY, initial.get(Calendar.DAY_OF_MONTH)), daysInMonth()),
                valueOf(HOUR, initial.get(Calendar.HOUR_OF_DAY)),
                valueOf(MINUTE, initial.get(Calendar.MINUTE)),
                valueOf(SECOND, initial.get(Calendar.SECOND)));
        // Fields without a wheel come from the start date and may still leave the range.
        if (builder.startDate != null && c.before(builder.startDate)) {
            c.setTimeInMillis(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null && c.after(builder.endDate)) {
            c.setTimeInMillis(builder.endDate.getTimeInMillis());
        }
        return c.getTime();
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private static int dp(Context context, float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics()));
    }

    /**
     * Two lines across the wheels, around the middle (selected) row of the three a wheel shows.
     */
    private static class DividerLines extends View {
        private final Paint paint = new Paint();

        DividerLines(Context context, int color) {
            super(context);
            paint.setColor(color);
            paint.setStrokeWidth(Math.max(1, dp(context, 1)));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float top = getHeight() / 3f;
            float bottom = getHeight() * 2 / 3f;
            canvas.drawLine(0, top, getWidth(), top, paint);
            canvas.drawLine(0, bottom, getWidth(), bottom, paint);
        }
    }

    public interface OnTimeSelectListener {
        /**
         * v is null: the picker is not opened from a view.
         */
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = new boolean[]{true, true, true, true, true, true};
        private String submitText = "确定";
        private String cancelText = "取消";
        private int titleBgColor = 0xFFF5F5F5;
        private int bgColor = 0xFFFFFFFF;
        private int submitColor = 0xFF057DFF;
        private int cancelColor = 0xFF057DFF;
        private int dividerColor = 0xFFD5D5D5;
        /**
         * Wheel text size in sp.
         */
        private int contentSize = 18;
        private String[] labels = new String[]{"年", "月", "日", "时", "分", "秒"};
        private boolean centerLabel = true;
        private boolean isDialog = false;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * Which wheels show: year, month, day, hour, minute, second.
         */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setTitleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /**
         * true: each label shows once beside its wheel; false: after every value on the wheel.
         */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /**
         * The earliest and the latest date the wheels offer; either may be null for no limit.
         */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
