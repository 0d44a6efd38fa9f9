/*
 * Tests the account pages with Robolectric: login, registration, password reset, phone binding,
 * country picking and web login by QR scan. Pages are built directly with start, or followed with
 * started, which waits for the next started intent, checks its target class and launches it.
 * sentCode waits for the verification code the server stored under "type:mobile" so the test can
 * type it in. Results are checked both in AccountUtil's current user and in the server's data.
 */
package com.pridelia.page.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pridelia.AppRunner;
import com.pridelia.R;
import com.pridelia.apiserver.ApiData;
import com.pridelia.apiserver.ApiServer;
import com.pridelia.page.login.model.impl.LoginManager;
import com.pridelia.page.main.MainPage;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.widget.VerifyCodeInputView;
import com.alibaba.fastjson.JSONObject;

import io.github.xudaojie.qrcodelib.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Read by the tests for sent codes, users, tokens and web logins.
     */
    ApiServer server;

    @Before
    public void setUp() {
        server = AppRunner.server();
    }

    static <T extends Activity> T start(Class<T> page, Intent intent) {
        // setup() runs create, start and resume, so views are laid out and listeners are set.
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    static <T extends Activity> T started(Activity from, Class<T> page) throws Exception {
        // Waits for a start from the given page.
        AppRunner.runUntil(() -> AppRunner.nextStarted(from) != null);
        // Taking the intent off the queue means a later started call waits for a new start, not
        // the same one.
        Intent next = consume(from);
        assertEquals(page.getName(), next.getComponent().getClassName());
        return page.cast(AppRunner.launch(next));
    }

    /** Takes the started intent off the queue it is in. */
    static Intent consume(Activity from) {
        Intent intent = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        // Looks at the activity's own queue first, then the application's, and gives null if both
        // are empty.
        return intent != null ? intent : org.robolectric.Shadows.shadowOf(from.getApplication()).getNextStartedActivity();
    }

    static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    static void tap(Activity page, int id) {
        page.findViewById(id).performClick();
        // Runs the work the click posted, so its effects can be checked right after the tap.
        AppRunner.step();
    }

    static void toastSoon(String text) {
        // Only the latest toast is compared, so an earlier toast with the same text does not
        // count.
        AppRunner.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The code that the replacement "sent by SMS" for a mobile. */
    String sentCode(String type, String mobile) {
        // Codes are keyed by type and mobile, for example "register:13900000009".
        AppRunner.runUntil(() -> server.data.codes.containsKey(type + ":" + mobile));
        // Let the app take in the answer (the code's md5 that it checks against).
        AppRunner.runFor(300);
        return server.data.codes.get(type + ":" + mobile);
    }

    @Test
    public void aPageThatNeedsLoginSendsToLoginWhichSignsInOrShowsTheError() throws Exception {
        MainPage main = Robolectric.buildActivity(MainPage.class, new Intent(RuntimeEnvironment.getApplication(), MainPage.class)).setup().get();
        // A guest tapping scan is sent to the login page first.
        tap(main, R.id.scanBtn);
        LoginPage login = started(main, LoginPage.class);

        // Logging in with an empty username shows the empty username message.
        tap(login, R.id.btn_login);
        toastSoon(login.getString(R.string.username_empty));
        type(login, R.id.et_username, "13800000001");
        type(login, R.id.et_login_password, "654321");
        // The password is wrong, so login fails with the server's message and no user is signed
        // in.
        tap(login, R.id.btn_login);
        toastSoon("密码错误");
        assertFalse(AccountUtil.isLogin());

        type(login, R.id.et_login_password, "123456");
        tap(login, R.id.btn_login);
        AppRunner.runUntil(login::isFinishing);
        // The correct password signs in user u-1, and the login page finishes.
        assertEquals("u-1", AccountUtil.getCurrentUser().getId());

        // Signed in, with a phone: the page that needed it opens now.
        tap(main, R.id.scanBtn);
        // Once signed in, the same tap opens the scan page itself.
        started(main, ScanQRcodePage.class);
    }

    @Test
    public void registerWithTheSentCodeThenLogout() throws Exception {
        RegisterPage register = start(RegisterPage.class, new Intent());
        type(register, R.id.et_username, "13900000009");
        tap(register, R.id.btn_send_verify_code);
        String code = sentCode("register", "13900000009");

        ((VerifyCodeInputView) register.findViewById(R.id.widget_verify_code)).setVerifyCode(code.equals("000000") ? "111111" : "000000");
        tap(register, R.id.btn_next);
        toastSoon("手机号或验证码不正确");

        ((VerifyCodeInputView) register.findViewById(R.id.widget_verify_code)).setVerifyCode(code);
        tap(register, R.id.btn_next);
        // The right code leads on to setting a password.
        SetPasswordPage setPassword = started(register, SetPasswordPage.class);
        type(setPassword, R.id.et_login_password, "abc12345");
        tap(setPassword, R.id.btn_finish);
        AppRunner.runUntil(AccountUtil::isLogin);
        assertEquals("13900000009", AccountUtil.getCurrentUser().getMobile());
        JSONObject user = server.data.userByMobile("13900000009");
        // The server stores the md5 of the chosen password, as computed by ApiData.md5.
        assertEquals(ApiData.md5("abc12345"), user.getString("password"));

        // The token is read before logout, because logout clears the current user.
        String token = AccountUtil.getCurrentUser().getAccessToken().getAccess_token();
        LoginManager.getInstance().logout();
        assertFalse(AccountUtil.isLogin());
        // Logout clears the local sign-in at once, while the server drops the token later, so that
        // removal is polled.
        AppRunner.runUntil(() -> !server.data.tokens.containsKey(token));
    }

    @Test
    public void aResetPasswordReplacesTheOldOne() throws Exception {
        FindPasswordPage find = start(FindPasswordPage.class, new Intent());
        type(find, R.id.et_username, "13800000002");
        tap(find, R.id.btn_send_verify_code);
        String code = sentCode("password", "13800000002");
        ((VerifyCodeInputView) find.findViewById(R.id.widget_verify_code)).setVerifyCode(code);
        tap(find, R.id.btn_finish);
        ResetPasswordPage reset = started(find, ResetPasswordPage.class);
        type(reset, R.id.et_login_password, "newpass1");
        tap(reset, R.id.btn_finish);
        AppRunner.runUntil(AccountUtil::isLogin);
        // Clears the local user, so the logins below start signed out.
        AccountUtil.clearCurrentUser();

        LoginPage login = start(LoginPage.class, new Intent());
        type(login, R.id.et_username, "13800000002");
        type(login, R.id.et_login_password, "123456");
        tap(login, R.id.btn_login);
        // After the reset, the old password is refused.
        toastSoon("密码错误");
        type(login, R.id.et_login_password, "newpass1");
        tap(login, R.id.btn_login);
        // The new password signs in.
        AppRunner.runUntil(AccountUtil::isLogin);
    }

    @Test
    public void aUserWithoutAPhoneBindsOneBeforeThePageOpens() throws Exception {
        // Removing u-3's mobile makes the scan page ask for a phone to be bound before it opens.
        server.data.users.get("u-3").remove("mobile");
        AppRunner.signIn(server, "u-3");
        MainPage main = Robolectric.buildActivity(MainPage.class, new Intent(RuntimeEnvironment.getApplication(), MainPage.class)).setup().get();
        tap(main, R.id.scanBtn);
        BindingPhonePage bind = started(main, BindingPhonePage.class);

        type(bind, R.id.et_username, "13700000003");
        tap(bind, R.id.btn_send_verify_code);
        String code = sentCode("bindMobile", "13700000003");
        ((VerifyCodeInputView) bind.findViewById(R.id.widget_verify_code)).setVerifyCode(code);
        tap(bind, R.id.btn_next);
        // Binding continues with setting a password.
        SetPasswordPage setPassword = started(bind, SetPasswordPage.class);
        type(setPassword, R.id.et_login_password, "bound123");
        tap(setPassword, R.id.btn_finish);
        AppRunner.runUntil(() -> "13700000003".equals(AccountUtil.getCurrentUser().getMobile()));
        // The bound mobile is saved both on the current user and on the server's user record.
        assertEquals("13700000003", server.data.users.get("u-3").getString("mobile"));
    }

    @Test
    public void aCountryPickedFromTheListGoesBackToRegister() throws Exception {
        RegisterPage register = start(RegisterPage.class, new Intent());
        tap(register, R.id.rl_select_county);
        AppRunner.runUntil(() -> AppRunner.nextStarted(register) != null);
        // The country picker's intent is kept, because its result must be delivered back for this
        // same request.
        Intent request = consume(register);
        SelectCountryPage page = (SelectCountryPage) AppRunner.launch(request);
        // Tapping a country entry makes the picker finish with a result.
        AppRunner.tapText(page.getWindow().getDecorView(), "Australia +61");
        assertTrue(page.isFinishing());

        // Hands the picker's result intent back to the register page as the result of its request,
        // with RESULT_OK.
        org.robolectric.Shadows.shadowOf(register).receiveResult(request, Activity.RESULT_OK,
                org.robolectric.Shadows.shadowOf(page).getResultIntent());
        // The picked entry is Australia +61, so the register page's country number shows 61.
        assertTrue(((TextView) register.findViewById(R.id.tv_county_number)).getText().toString().contains("61"));
    }

    @Test
    public void aScannedWebLoginCodeSignsTheWebPageIn() {
        AppRunner.signIn(server, "u-1");
        // Key k1 is present but not yet tied to any user.
        server.data.webLogins.put("k1", null);
        // The scanned text is passed in the intent, and its webkey parameter names the pending key
        // k1.
        Intent scan = new Intent(RuntimeEnvironment.getApplication(), ScanQRcodePage.class)
                .putExtra(CaptureActivity.EXTRA_SCANNED_TEXT, "https://www.app.example/web/login?webkey=k1");
        ScanQRcodePage page = start(ScanQRcodePage.class, scan);
        AppRunner.runUntil(page::isFinishing);
        // The scan ties k1 to the signed-in user, and a success toast is shown.
        assertEquals("u-1", server.data.webLogins.get("k1"));
        assertEquals(page.getString(R.string.login_success), ShadowToast.getTextOfLatestToast());
    }
}
