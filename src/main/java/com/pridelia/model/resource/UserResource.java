package com.pridelia.model.resource;

import com.pridelia.model.PlayProgressModel;
import com.pridelia.model.moment.entity.Moment;

import java.util.List;

/**
 * A resource the user bought: resourceBackup holds the bought moment (first entry), and
 * studyProgressBackup the user's last play progress in it (first entry), if any.
 */
public class UserResource {
    private List<Moment> resourceBackup;
    private List<PlayProgressModel> studyProgressBackup;

    public List<Moment> getResourceBackup() {
        return resourceBackup;
    }

    public void setResourceBackup(List<Moment> resourceBackup) {
        this.resourceBackup = resourceBackup;
    }

    public List<PlayProgressModel> getStudyProgressBackup() {
        return studyProgressBackup;
    }

    public void setStudyProgressBackup(List<PlayProgressModel> studyProgressBackup) {
        this.studyProgressBackup = studyProgressBackup;
    }
}
