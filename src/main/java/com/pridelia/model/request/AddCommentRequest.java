package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;
import com.pridelia.model.sns.Comment;

import okhttp3.ResponseBody;

import retrofit2.Callback;

/**
 * Holds the comment to post. Unlike most builders here, build() returns the request itself;
 * enqueue(...) then posts the comment to sns/userComments (ApiService.addComment), which answers
 * 201 with the created comment.
 */
public class AddCommentRequest {

    private Comment comment;

    private AddCommentRequest(Builder builder) {
        setComment(builder.comment);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Comment getComment() {
        return comment;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    /**
     * Sends the comment asynchronously; a new Call is made on every invocation.
     */
    public void enqueue(Callback<ResponseBody> callback) {
        ApiManager.getService().addComment(comment).enqueue(callback);
    }

    public static final class Builder {
        private Comment comment;

        private Builder() {
        }

        public Builder comment(Comment val) {
            comment = val;
            return this;
        }

        public AddCommentRequest build() {
            return new AddCommentRequest(this);
        }
    }
}
