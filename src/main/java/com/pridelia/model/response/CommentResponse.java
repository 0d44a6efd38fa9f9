package com.pridelia.model.response;

import com.pridelia.model.sns.Comment;

import java.util.List;

/**
 * One page of a moment's comments: the comments and the number of pages (pages are numbered from
 * 0).
 */
public class CommentResponse {
    private List<Comment> content;
    private long totalPages;

    public CommentResponse() {
    }

    public List<Comment> getContent() {
        return content;
    }

    public void setContent(List<Comment> content) {
        this.content = content;
    }

    public long getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(long totalPages) {
        this.totalPages = totalPages;
    }
}
