package com.pridelia.utils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.pridelia.R;
import com.pridelia.utils.UIHelper;

/**
 * An on/off switch: a rounded track with a round knob, green with the knob at the right when on,
 * grey with the knob at the left when off. A tap flips it. The listener hears every change of
 * state, from a tap or from setOn.
 */
public class ShSwitchView extends View {

    public interface OnSwitchStateChangeListener {
        void onSwitchStateChange(boolean isOn);
    }

    boolean on = false;
    OnSwitchStateChangeListener onSwitchStateChangeListener;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final RectF trackRect = new RectF();

    public ShSwitchView(Context context) {
        this(context, null);
    }

    public ShSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    public boolean isOn() {
        return on;
    }

    /**
     * Setting the state it already has does nothing, so the listener is not told.
     */
    public void setOn(boolean on) {
        if (this.on == on) {
            return;
        }
        this.on = on;
        invalidate();
        if (onSwitchStateChangeListener != null) {
            onSwitchStateChangeListener.onSwitchStateChange(on);
        }
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener onSwitchStateChangeListener) {
        this.onSwitchStateChangeListener = onSwitchStateChangeListener;
    }

    @Override
    public boolean performClick() {
        setOn(!on);
        return super.performClick();
    }

    /**
     * wrap_content gives 48dp by 28dp.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(UIHelper.dip2px(getContext(), 48), widthMeasureSpec),
                resolveSize(UIHelper.dip2px(getContext(), 28), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = height / 2f;
        trackRect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        paint.setColor(ContextCompat.getColor(getContext(), on ? R.color.majorcourse_switch_on : R.color.majorcourse_switch_off));
        canvas.drawRoundRect(trackRect, radius, radius, paint);

        float inset = UIHelper.dip2px(getContext(), 2);
        float knobRadius = radius - inset;
        float knobX = on ? trackRect.right - radius : trackRect.left + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(knobX, trackRect.centerY(), knobRadius, paint);
    }
}
