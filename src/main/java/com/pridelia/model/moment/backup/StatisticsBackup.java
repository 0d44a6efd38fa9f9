/*
 * Holds nine nullable engagement and sales figures for an item: seven Long counts and two Double
 * amounts. Some getters hide nulls and some do not. The copy constructor produces an instance with
 * every field filled.
 */
package com.pridelia.model.moment.backup;

public class StatisticsBackup {
    private Long praiseCount;
    private Long favoriteCount;
    private Long commentCount;
    private Long viewCount;
    private Long sellCount;
    private Long studentCount;
    private Double sellAmount;
    private Double shareAmount;
    private Long shareCount;

    public StatisticsBackup() {
    }

    /**
     * Unlike the favorite, comment, view, sell and student getters, this one returns null when no
     * count is set. The same holds for getSellAmount, getShareAmount and getShareCount, so callers
     * must check for null.
     */
    public Long getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(Long praiseCount) {
        this.praiseCount = praiseCount;
    }

    /**
     * Returns 0 when the count is null. The conditional unboxes the Long and reboxes the result,
     * so a stored 42 comes back as 42. The same null-to-zero rule holds for the comment, view,
     * sell and student getters.
     */
    public Long getFavoriteCount() {
        return favoriteCount == null ? 0 : favoriteCount;
    }

    public void setFavoriteCount(Long favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public Long getCommentCount() {
        return commentCount == null ? 0 : commentCount;
    }

    public void setCommentCount(Long commentCount) {
        this.commentCount = commentCount;
    }

    public Long getViewCount() {
        return viewCount == null ? 0 : viewCount;
    }

    public void setViewCount(Long viewCount) {
        this.viewCount = viewCount;
    }

    public Long getSellCount() {
        return sellCount == null ? 0 : sellCount;
    }

    public void setSellCount(Long sellCount) {
        this.sellCount = sellCount;
    }

    public Long getStudentCount() {
        return studentCount == null ? 0 : studentCount;
    }

    public void setStudentCount(Long studentCount) {
        this.studentCount = studentCount;
    }

    public Double getSellAmount() {
        return sellAmount;
    }

    public void setSellAmount(Double sellAmount) {
        this.sellAmount = sellAmount;
    }

    public Double getShareAmount() {
        return shareAmount;
    }

    public void setShareAmount(Double shareAmount) {
        this.shareAmount = shareAmount;
    }

    public Long getShareCount() {
        return shareCount;
    }

    public void setShareCount(Long shareCount) {
        this.shareCount = shareCount;
    }

    /**
     * All nine fields are copied, with null turned into 0 or 0.0, and a null source yields all
     * zeros. For example, a source with viewCount 100, sellAmount null and shareCount 3 gives 100,
     * 0.0 and 3. Afterwards no getter returns null.
     */
    public StatisticsBackup(StatisticsBackup bean) {
        if (bean == null) {
            praiseCount = Long.valueOf(0);
            favoriteCount = Long.valueOf(0);
            commentCount = Long.valueOf(0);
            viewCount = Long.valueOf(0);
            sellCount = Long.valueOf(0);
            studentCount = Long.valueOf(0);
            sellAmount = Double.valueOf(0);
            shareAmount = Double.valueOf(0);
            shareCount = Long.valueOf(0);
        } else {
            praiseCount = bean.praiseCount == null ? Long.valueOf(0) : bean.praiseCount;
            favoriteCount = bean.favoriteCount == null ? Long.valueOf(0) : bean.favoriteCount;
            commentCount = bean.commentCount == null ? Long.valueOf(0) : bean.commentCount;
            viewCount = bean.viewCount == null ? Long.valueOf(0) : bean.viewCount;
            sellCount = bean.sellCount == null ? Long.valueOf(0) : bean.sellCount;
            studentCount = bean.studentCount == null ? Long.valueOf(0) : bean.studentCount;
            sellAmount = bean.sellAmount == null ? Double.valueOf(0) : bean.sellAmount;
            shareAmount = bean.shareAmount == null ? Double.valueOf(0) : bean.shareAmount;
            shareCount = bean.shareCount == null ? Long.valueOf(0) : bean.shareCount;
        }
    }
}
