/*
 * Loading dialog contract: show it with a message, hide it, and ask whether it is showing.
 */
package com.pridelia.page.login.view;

public interface IDialogView {
    void showLoading(String message);
    void hideLoading();
    boolean isShowLoading();
}
