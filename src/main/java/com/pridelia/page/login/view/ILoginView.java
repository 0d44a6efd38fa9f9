/*
 * Login screen contract: reads and clears credentials, toggles loading, and supplies a target page
 * name with a Bundle.
 */
package com.pridelia.page.login.view;

import android.os.Bundle;

public interface ILoginView {

    String getUserName();
    String getPassword();
    void clearUserName();
    void clearPassword();
    void showLoading();
    void hideLoading();
    String getTargetPage();
    Bundle getTargetData();
}
