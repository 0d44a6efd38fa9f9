// Stand-in for com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
// (NetEase IM UIKit, on an IM service that is not reachable here): the chat list's adapter, which
// hands itself to the message view holders it makes. Nothing of it is called.
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

public abstract class BaseMultiItemFetchLoadAdapter {
}
