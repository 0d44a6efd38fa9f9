// Stand-in for com.netease.nimlib.sdk.msg.model.RecentContact (NetEase IM SDK, an IM service that
// is not reachable here): one entry of the recent-conversation list. Type only for now; the
// project's RecentContactHelper keeps a list of them.
package com.netease.nimlib.sdk.msg.model;

public interface RecentContact {
}
