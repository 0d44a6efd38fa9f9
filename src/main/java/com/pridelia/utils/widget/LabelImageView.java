/*
 * A FrameLayout that inflates label_image_view into itself and fills its rounded image and text
 * label from the XML attributes label, image_radius and src. Every constructor calls init, which
 * reads those attributes only when an AttributeSet is given. Instances created in code therefore
 * start with radius 0, no drawable and an empty label. setLabel later shows or hides the label and
 * the two views beside it together.
 */
package com.pridelia.utils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridelia.R;

public class LabelImageView extends FrameLayout {
    float cornerRadius = 0;
    String labelStr = "";
    Drawable src = null;
    RoundCornerImageView imageView;
    TextView labelTv;
    View labelLeftView = null;
    ImageView labelLeftIv = null;

    public TextView getLabelTv() {
        return labelTv;
    }

    public RoundCornerImageView getImageView() {
        return imageView;
    }
    /**
     * Only replaces the reference that getImageView returns; the inflated child stays in the
     * layout and keeps being shown.
     */
    public void setImageView(RoundCornerImageView imageView) {
        this.imageView = imageView;
    }

    public void setLabel(String str) {
        this.labelTv.setText(str);
        // INVISIBLE rather than GONE keeps the space the three views take, so the layout around
        // them stays in place when the label is cleared.
        if(TextUtils.isEmpty(str)){
            this.labelTv.setVisibility(INVISIBLE);
            labelLeftView.setVisibility(INVISIBLE);
            labelLeftIv.setVisibility(INVISIBLE);
        }else {
            this.labelTv.setVisibility(VISIBLE);
            labelLeftView.setVisibility(VISIBLE);
            labelLeftIv.setVisibility(VISIBLE);
        }
    }
    public String getLabel() {
        return this.labelTv.getText().toString();
    }

    public LabelImageView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public LabelImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public LabelImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if(attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.LabelImageView);
            try {
                // Each attribute is read in its own try, so a failure on one leaves the others and
                // their defaults intact.
                labelStr = ta.getString(R.styleable.LabelImageView_label);
            }catch(Exception e) {
            }
            try {
                cornerRadius = ta.getDimension(R.styleable.LabelImageView_image_radius, 0);
            }catch(Exception e) {
            }
            try {
                src = ta.getDrawable(R.styleable.LabelImageView_src);
            }catch(Exception e) {
            }
            // Returns the TypedArray to the system; it must not be read after this.
            ta.recycle();
        }
        // getString yields null for a missing attribute, which becomes an empty label here.
        labelStr = TextUtils.isEmpty(labelStr)?"":labelStr;
        // attachToRoot is true, so the inflated views become children of this layout and
        // findViewById below can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.label_image_view, this, true);
        imageView = (RoundCornerImageView) this.findViewById(R.id.iv);
        labelTv = (TextView)this.findViewById(R.id.labelTv);
        imageView.setRadius(cornerRadius);
        imageView.setImageDrawable(src);
        labelTv.setText(labelStr);

        labelLeftIv = (ImageView)this.findViewById(R.id.labelLeftIv);
        labelLeftView = this.findViewById(R.id.labelLeftView);

    }
}
