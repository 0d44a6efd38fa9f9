package com.pridelia.model.message.entity;

import com.alibaba.fastjson.JSONObject;
import java.util.List;

/**
 * One notice of the signed-in user, as message/userMessages/search/findByType lists it. type is
 * "comment", "praise", "favorite", "order" or "system"; content holds the type's own object
 * (CommentContent, PraiseContent, FavoriteContent, OrderContent or SystemContent), read by the
 * pages with toJavaObject; operations are what the user may still do about a system message.
 */
public class Message {
    private String id;
    private String type;
    private JSONObject content;
    private Long createTime;
    private List<String> operations;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public JSONObject getContent() {
        return content;
    }

    public void setContent(JSONObject content) {
        this.content = content;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public List<String> getOperations() {
        return operations;
    }

    public void setOperations(List<String> operations) {
        this.operations = operations;
    }
}
