/*
 * Edits an article as a vertical list of nodes: type 1 nodes hold styled text, type 2 nodes hold a
 * picked photo path, and type 3 nodes hold a picked video path with cover, duration and size. The
 * host calls onCreate with its activity to register for EventBus events, forwards onActivityResult
 * so picker results reach this view, and calls onDestroy to unregister. The photo and video
 * buttons open a gallery picker, and the returned media are inserted after the focused text node,
 * which is split at the cursor. Focus events show or hide the control panel, and both text edits
 * and structural edits post an EventArticleContentChanged.
 */
package com.pridelia.utils.widget.articleview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.pridelia.R;
import com.pridelia.utils.FileUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.VideoUtil;
import com.pridelia.utils.dialog.LoadingDialog;
import com.pridelia.utils.widget.articleview.adapter.ArticleAdapter;
import com.pridelia.utils.widget.articleview.event.EventArticleContentChanged;
import com.pridelia.utils.widget.articleview.event.EventArticleTextNodeFocusChanged;
import com.pridelia.utils.widget.articleview.event.EventArticleTextNodeTextChanged;
import com.pridelia.utils.widget.articleview.model.ArticleNode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ArticleView extends FrameLayout implements View.OnClickListener{

    /**
     * These request codes are passed to the gallery picker and matched in onActivityResult, so the
     * host must forward results with these codes unchanged.
     */
    public static final int REQUEST_CODE_SELECT_PHOTO = 47821;
    public static final int REQUEST_CODE_SELECT_VIDEO = 47822;

    RecyclerView articleRv;
    ArticleAdapter articleAdapter;
    /**
     * Only onCreate sets this field, and the pickers and the style dialog need it, so onCreate
     * must run before any toolbar button is tapped.
     */
    FragmentActivity activity;
    ViewGroup controlPanel;
    View photoLayout;
    View videoLayout;
    View fontLayout;
    EditTextStyleBottomDialog editTextStyleBottomDialog;

    public ArticleView(@NonNull Context context) {
        super(context);
        init();
    }

    public ArticleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ArticleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void noVideo(){
        videoLayout.setVisibility(View.GONE);
    }

    public void noPhoto(){
        photoLayout.setVisibility(View.GONE);
    }

    /**
     * Inflates the editor layout, sends taps on the three toolbar buttons to onClick and connects
     * the adapter. The style dialog's listener writes the chosen style back into the node at the
     * reported position, and a tap on a row's deleteBtn removes that node.
     */
    void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.aritcle_view,this,true);
        photoLayout=findViewById(R.id.photoLayout);
        videoLayout=findViewById(R.id.videoLayout);
        fontLayout=findViewById(R.id.fontLayout);
        photoLayout.setOnClickListener(this);
        videoLayout.setOnClickListener(this);
        fontLayout.setOnClickListener(this);
        controlPanel=findViewById(R.id.controlPanel);
        articleRv=findViewById(R.id.articleRv);
        articleRv.setLayoutManager(new LinearLayoutManager(getContext()));
        articleAdapter=new ArticleAdapter();
        articleAdapter.bindToRecyclerView(articleRv);
        editTextStyleBottomDialog=EditTextStyleBottomDialog.newInstance();
        editTextStyleBottomDialog.setListener(new EditTextStyleBottomDialog.Listener() {
            @Override
            public void onSelect(int position, int textStyle) {
                // Any exception raised for a position that no longer holds a usable node is
                // swallowed, and the style change is dropped.
                try {
                    ArticleNode node=articleAdapter.getItem(position);
                    node.setTextStyle(textStyle);
                    articleAdapter.setData(position,node);
                } catch (Exception e) {
                    //ignore
                }
            }
        });
        articleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.deleteBtn:
                        deleteNode(position);
                        break;
                }
            }
        });
    }

    public View addHeader(int headLayoutResId){
        View header= LayoutInflater.from(getContext()).inflate(headLayoutResId,(ViewGroup)articleRv.getParent(),false);
        articleAdapter.addHeaderView(header);
        return header;
    }

    public View addFooter(int footerLayoutResId){
        View footer= LayoutInflater.from(getContext()).inflate(footerLayoutResId,(ViewGroup)articleRv.getParent(),false);
        articleAdapter.addFooterView(footer);
        return footer;
    }

    /**
     * Keeps a text node first: if the given list starts with a photo or video, a blank main-body
     * text node (style 3) is put in front, which changes the caller's list. An empty list instead
     * appends one blank text node to the adapter's current data.
     */
    public void setData(List<ArticleNode> data){
        if (!ListUtil.isEmpty(data)){
            if (data.get(0).getType()!=1){
                data.add(0,ArticleNode.newBuilder().type(1).textStyle(3).build());
            }
            articleAdapter.setNewData(data);
        }else{
            articleAdapter.addData(ArticleNode.newBuilder().type(1).textStyle(3).build());
        }
    }



    /**
     * Removes the node at a data position, then keeps removing whatever slides into that same
     * position while it is a text node with empty text. Example: in [text "a", photo, text "",
     * text "", text "b"], deleting the photo at 1 also removes both empty texts, leaving [text
     * "a", text "b"]. The loop stops at the first null, non-text or non-empty node.
     */
    public void deleteNode(int position){
        articleAdapter.remove(position);
        /**
         *删除紧随其后的空文字节点
         */
        while(true){
            ArticleNode node=articleAdapter.getItem(position);
            if (node!=null && node.getType()==1 && TextUtils.isEmpty(node.getText())){
                articleAdapter.remove(position);
            }else{
                break;
            }
        }

        // Refreshes the row of the first data item, which sits after any header views.
        articleAdapter.notifyItemChanged(articleAdapter.getHeaderLayoutCount());
        notifyArticleContentChanged();
    }

    /**
     * Acts only when a text node has focus. The focused text is cut at the cursor, and the part
     * after the cursor moves into a new text node placed after the last inserted node. Every
     * inserted node except the last is followed by an empty text node in the focused node's style.
     * Example: with focus on "HelloWorld" at index 2 and the cursor after "Hello", inserting
     * photos A and B at 3 gives Hello, A, empty, B, World at indices 2 to 6. The list needs at
     * least one node, because its last node is read by index.
     */
    public void insertNodes(int startPosition,List<ArticleNode> articleNodes){
        if (articleAdapter.getFocusdTextNodePosition()!=null){
            ArticleNode textNode=articleAdapter.getFocusedTextNode();
            EditText editText=articleAdapter.getFocusedTextNodeEditText();
            int selectionStart=editText.getSelectionStart();
            String textPiece=editText.getText().toString().substring(selectionStart);
            editText.getEditableText().delete(selectionStart,editText.getEditableText().length());
            //构造新的节点
            int upLimit = articleNodes.size()-1;
            // upLimit stops one short, so the last node is added after the loop, followed by the
            // carried text instead of an empty node.
            for (int i=0;i<upLimit;i++){
                articleAdapter.addData(startPosition++,articleNodes.get(i));
                articleAdapter.addData(startPosition++,ArticleNode.newBuilder().textStyle(textNode.getTextStyle()).type(1).build());
            }
            articleAdapter.addData(startPosition++,articleNodes.get(articleNodes.size()-1));
            articleAdapter.addData(startPosition++,ArticleNode.newBuilder().text(textPiece).type(1).textStyle(textNode.getTextStyle()).build());
            notifyArticleContentChanged();
            articleAdapter.notifyItemChanged(articleAdapter.getHeaderLayoutCount());
        }
    }

    public void notifyArticleContentChanged(){
        EventBus.getDefault().post(new EventArticleContentChanged());
    }

    /**
     * Stores the activity for the pickers and the dialog, and registers this view so both onEvent
     * methods receive posts; the isRegistered check means a repeated call registers only once.
     */
    public void onCreate(FragmentActivity activity){
        this.activity = activity;
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }catch (Exception e){
            //ignore
        }
    }

    public void onDestroy(){
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }catch (Exception e){
            //ignore
        }
    }

    /**
     * Returns true when there are no nodes or every node is a text node with empty text; the loop
     * exits at the first photo, video or non-empty text.
     */
    public boolean isEmpty(){
        boolean empty=true;
        List<ArticleNode> data=getData();
        for (ArticleNode node:data){
            switch (node.getType()){
                case 1:
                    if (!TextUtils.isEmpty(node.getText())){
                        empty=false;
                    }
                    break;
                default:
                    empty=false;
                    break;
            }
            if (!empty){
                break;
            }
        }
        return empty;
    }

    public List<ArticleNode> getData(){
        return articleAdapter.getData();
    }

    @Subscribe
    public void onEvent(EventArticleTextNodeFocusChanged event){
        if (event.isFocused()){
            controlPanel.setVisibility(View.VISIBLE);
        }else{
            controlPanel.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEvent(EventArticleTextNodeTextChanged event){
        notifyArticleContentChanged();
    }

    /**
     * Photo picks become type 2 nodes holding each file path and are inserted right after the
     * focused text node; if no text node has focus, the picks are dropped.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch (requestCode){
            case REQUEST_CODE_SELECT_PHOTO:
                if (resultCode == Activity.RESULT_OK){
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    List<ArticleNode> photoNodeList=new LinkedList<>();
                    for (LocalMedia localMedia:selectList){
                        photoNodeList.add(ArticleNode.newBuilder().type(2).url(localMedia.getPath()).build());
                    }
                    Integer focusedPosition = articleAdapter.getFocusdTextNodePosition();
                    if (focusedPosition != null) {
                        int startPosition = focusedPosition + 1;
                        insertNodes(startPosition,photoNodeList);
                    }
                }

                break;
            case REQUEST_CODE_SELECT_VIDEO:
                if(resultCode==Activity.RESULT_OK){
                    // Video picks become type 3 nodes carrying the path, the duration multiplied
                    // by 1000 and the file size. An AsyncTask then fills each cover with
                    // VideoUtil.getVideoCover off the main thread while a loading dialog shows,
                    // and inserts the nodes when it finishes.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (!ListUtil.isEmpty(selectList)){
                        List<ArticleNode> videoNodeList=new LinkedList<>();
                        for (LocalMedia localMedia:selectList){
                            videoNodeList.add(ArticleNode.newBuilder().type(3).url(localMedia.getPath()).duration(localMedia.getDuration()*1000L).size(FileUtil.getFileSize(localMedia.getPath())).build());
                        }
                        new AsyncTask<List<ArticleNode>, Object, List<ArticleNode>>(){
                            LoadingDialog loadingDialog;
                            @Override
                            protected void onPreExecute() {
                                loadingDialog=LoadingDialog.newBuilder().with(getContext()).message(R.string.text_process).show();
                            }

                            @Override
                            protected List<ArticleNode> doInBackground(List<ArticleNode>... params) {
                                List<ArticleNode> itemList=params[0];
                                for (ArticleNode item:itemList){
                                    item.setCoverUrl(VideoUtil.getVideoCover(item.getUrl(),0));
                                }
                                return itemList;
                            }

                            @Override
                            protected void onPostExecute(List<ArticleNode> list) {
                                loadingDialog.dismiss();
                                // Focus is checked again after the background work, since it may
                                // have moved or been lost while the covers were built; with no
                                // focused node the videos are discarded.
                                Integer focusedPosition = articleAdapter.getFocusdTextNodePosition();
                                if (focusedPosition == null) {
                                    return;
                                }
                                int startPosition = focusedPosition + 1;
                                List<ArticleNode> nodeList=new LinkedList<>();
                                for(ArticleNode item:list){
                                    nodeList.add(item);
                                }
                                insertNodes(startPosition,nodeList);
                            }
                        }.execute(videoNodeList);
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.photoLayout:
                if (checkVideoPhotoNodeNum()){
                    PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .minSelectNum(1)
                        .selectionMode(1)
                        .previewImage(false)
                        .enableCrop(false)
                        .isCamera(true)
                        .compress(false)
                        .imageSpanCount(4)
                        .forResult(REQUEST_CODE_SELECT_PHOTO);
                }else{
                    ToastX.show(R.string.too_much_video_or_photo_in_article);
                }
                break;
            case R.id.videoLayout:
                if (checkVideoPhotoNodeNum()){
                    PictureSelector.create(activity)
                            .openGallery(PictureMimeType.ofVideo())
                            .isCamera(false)
                            .previewImage(false)
                            .previewVideo(false)
                            .minSelectNum(1)
                            .selectionMode(1)
                            .maxSize(1024*1024*1024)
                            .forResult(REQUEST_CODE_SELECT_VIDEO);
                }else{
                    ToastX.show(R.string.too_much_video_or_photo_in_article);
                }

                break;
            case R.id.fontLayout:
                ArticleNode textNode=articleAdapter.getFocusedTextNode();
                if (textNode!=null){
                    editTextStyleBottomDialog.setPosition(articleAdapter.getFocusdTextNodePosition());
                    editTextStyleBottomDialog.setTextStyle(textNode.getTextStyle());
                    editTextStyleBottomDialog.show(activity.getSupportFragmentManager(),"");
                }
                break;
        }
    }

    /**
     * Counts photo and video nodes and allows another pick only while fewer than 99 exist: 98
     * media nodes returns true and 99 returns false. The count does not include the files the user
     * is about to pick.
     */
    public boolean checkVideoPhotoNodeNum(){
        int num=0;
        for (ArticleNode node:articleAdapter.getData()){
            switch (node.getType()){
                case 2:
                case 3:
                    num++;
                    break;
            }
        }
        return num<99;
    }
}
