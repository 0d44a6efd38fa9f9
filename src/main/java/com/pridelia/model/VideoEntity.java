package com.pridelia.model;

import com.pridelia.model.moment.entity.SingleVideo;

/**
 * A video of a detail, as a single video.
 */
public class VideoEntity extends SingleVideo {
}
