package com.pridelia.model;

import com.pridelia.model.moment.entity.SinglePhoto;

/**
 * A photo of a detail, as a single photo.
 */
public class ImageEntity extends SinglePhoto {
}
