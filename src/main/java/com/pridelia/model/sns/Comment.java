package com.pridelia.model.sns;

import android.text.TextUtils;

/**
 * A comment. Sent as the body of addComment with subject (the moment's subject), content,
 * originObjectId (the moment commented on), objectId and objectType ("moment" for a comment on the
 * moment itself, "comment" for a reply, objectId then being the comment replied to). Parsed from
 * the comment list and the addComment answer, which also carry id, createTime (milliseconds),
 * valid (false once the comment was deleted), objectBackup (for a reply, the comment replied to)
 * and the creator, statistics and mine backups.
 */
public class Comment {
    private String id;
    private String subject;
    private String content;
    private String objectId;
    private String objectType;
    private String originObjectId;
    private Long createTime;
    private Boolean valid;
    private Comment objectBackup;
    private CreatorBackup creatorBackup;
    private StatisticsBackup statisticsBackup;
    private MineBackup mineBackup;

    public Comment() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public String getOriginObjectId() {
        return originObjectId;
    }

    public void setOriginObjectId(String originObjectId) {
        this.originObjectId = originObjectId;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    /**
     * Only an explicit true counts; a comment without the flag reads as not valid.
     */
    public boolean isValid() {
        return valid != null && valid;
    }

    public void setValid(Boolean valid) {
        this.valid = valid;
    }

    public Comment getObjectBackup() {
        return objectBackup;
    }

    public void setObjectBackup(Comment objectBackup) {
        this.objectBackup = objectBackup;
    }

    public CreatorBackup getCreatorBackup() {
        return creatorBackup;
    }

    public void setCreatorBackup(CreatorBackup creatorBackup) {
        this.creatorBackup = creatorBackup;
    }

    public StatisticsBackup getStatisticsBackup() {
        return statisticsBackup;
    }

    public void setStatisticsBackup(StatisticsBackup statisticsBackup) {
        this.statisticsBackup = statisticsBackup;
    }

    public MineBackup getMineBackup() {
        return mineBackup;
    }

    public void setMineBackup(MineBackup mineBackup) {
        this.mineBackup = mineBackup;
    }

    /**
     * The comment's author: user id, display name and avatar URL.
     */
    public static class CreatorBackup {
        private String id;
        private String name;
        private String avatar;

        public CreatorBackup() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * Counters of the comment.
     */
    public static class StatisticsBackup {
        private long praiseCount;

        public StatisticsBackup() {
        }

        public long getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(long praiseCount) {
            this.praiseCount = praiseCount;
        }
    }

    /**
     * The current user's relation to the comment: praiseId is the id of their praise of it.
     */
    public static class MineBackup {
        private String praiseId;

        public MineBackup() {
        }

        public String getPraiseId() {
            return praiseId;
        }

        public void setPraiseId(String praiseId) {
            this.praiseId = praiseId;
        }

        /**
         * Null and "" both mean not praised.
         */
        public boolean iAmPraised() {
            return !TextUtils.isEmpty(praiseId);
        }
    }
}
