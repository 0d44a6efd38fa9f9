/*
 * Declares an event type with no fields, so only its type carries meaning.
 */
package com.pridelia.page.my.download.event;

public class EventRefreshDownloadProgress {
}
