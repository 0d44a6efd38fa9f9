/*
 * A title bar inflated from title_layout whose back icon and back area both close the hosting
 * Activity with RESULT_OK. Both constructors run init, and the view's Context must be an Activity
 * for the click handler's cast to work.
 */
package com.pridelia.utils.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridelia.R;

public class TitleLayout extends RelativeLayout{
    private TextView titleText;
    private View backLayout;
    private  ImageView backImage;
    private  View bottomLine;

    public TitleLayout(Context context){
        super(context);
        this.init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.title_layout,this);
        this.titleText=(TextView) findViewById(R.id.title_text);
        this.backLayout=findViewById(R.id.back_layout);
        this.backImage=(ImageView)findViewById(R.id.back_iv);
        this.bottomLine=findViewById(R.id.bottomline);
        //图标返回键监听，返回点击事件接口
        backImage.setOnClickListener(backListener);
        backLayout.setOnClickListener(backListener);
    }
    public TitleLayout(Context context,AttributeSet attrs){
        super(context,attrs);
        this.init(context);
    }
    public void setBottomLineGone() {
        // The null checks cover any layout that lacks these views, where findViewById left the
        // field null.
        if(bottomLine != null) {
            bottomLine.setVisibility(GONE);
        }
    }
    public void setTitleName(String titleName){
        if(titleText!=null){
           titleText.setText(titleName);
        }
    }


    /**
     * Sets RESULT_OK before finish, so the Activity that started this one receives OK even on a
     * back tap.
     */
    View.OnClickListener backListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ((Activity)getContext()).setResult(Activity.RESULT_OK);
            ((Activity)getContext()).finish();
        }
    };
}
