/*
 * Shows a read-only list of article nodes. Each constructor inflates the same layout and calls
 * init, which connects a vertical RecyclerView to an ArticlePreviewAdapter. Callers may add header
 * and footer rows, then pass the nodes to setData, which hands the list to the adapter as its new
 * data.
 */
package com.pridelia.utils.widget.articleview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pridelia.R;
import com.pridelia.utils.widget.articleview.adapter.ArticlePreviewAdapter;
import com.pridelia.utils.widget.articleview.model.ArticleNode;

import java.util.List;

public class ArticlePreview extends FrameLayout{

    RecyclerView articlePreviewRv;
    ArticlePreviewAdapter articlePreviewAdapter;

    public ArticlePreview(@NonNull Context context) {
        super(context);
        init();
    }

    public ArticlePreview(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ArticlePreview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Must run in every constructor before any other method, since addHeader, addFooter and
     * setData all use the RecyclerView and adapter that it assigns.
     */
    void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.aritcle_preview,this,true);
        articlePreviewRv=findViewById(R.id.articlePreviewRv);
        articlePreviewRv.setLayoutManager(new LinearLayoutManager(getContext()));
        articlePreviewAdapter=new ArticlePreviewAdapter();
        articlePreviewAdapter.bindToRecyclerView(articlePreviewRv);
    }

    public View addHeader(int headLayoutResId){
        // Inflates against the RecyclerView's parent with attachToRoot false, so layout params
        // come from that parent while the adapter, not the parent, holds the view.
        View header= LayoutInflater.from(getContext()).inflate(headLayoutResId,(ViewGroup)articlePreviewRv.getParent(),false);
        articlePreviewAdapter.addHeaderView(header);
        return header;
    }

    public View addFooter(int footerLayoutResId){
        View footer= LayoutInflater.from(getContext()).inflate(footerLayoutResId,(ViewGroup)articlePreviewRv.getParent(),false);
        articlePreviewAdapter.addFooterView(footer);
        return footer;
    }

    public void setData(List<ArticleNode> data){
        articlePreviewAdapter.setNewData(data);
    }
}
