/*
 * Keeps a CommentEntityList in data and overrides the inherited getData so it returns that list,
 * or null before setData runs.
 */
package com.pridelia.model.response;

import com.pridelia.model.CommentEntityList;

public class CommentListResponse extends BaseResponse {
    CommentEntityList data;

    @Override
    public CommentEntityList getData() {
        return data;
    }

    public void setData(CommentEntityList data) {
        this.data = data;
    }
}
