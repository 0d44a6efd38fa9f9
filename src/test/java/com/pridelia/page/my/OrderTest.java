/*
 * Tests of buying and selling through the app's pages, run in Robolectric against the ApiServer
 * from AppRunner, and the page helpers that the other tests in this package reuse. A step taps a
 * view with tap, then next takes the started intent of the wanted page from the activity's or the
 * application's queue and launches it. Scenario helpers build on one another in order:
 * confirmOrder makes u-1's order of m-4, paid marks it paid directly in server.data, and
 * applyForRefund and sellerOpensTheOrder continue from there. Switching signIn between u-1 and u-2
 * on the same server lets one test play buyer and seller in turn.
 */
package com.pridelia.page.my;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.pridelia.AppRunner;
import com.pridelia.R;
import com.pridelia.apiserver.ApiData;
import com.pridelia.apiserver.ApiServer;
import com.pridelia.page.detail.DetailPage;
import com.pridelia.page.main.MainPage;
import com.pridelia.page.my.buy.MyBuyPage;
import com.pridelia.page.my.buy.SearchMyBuyPage;
import com.pridelia.page.my.order.OrderDetailPage;
import com.pridelia.page.my.order.myOrder.MyOrdersPage;
import com.pridelia.page.my.order.refund.RefundApplyForPage;
import com.pridelia.page.my.order.refund.RefundDisposePage;
import com.pridelia.page.my.order.refund.RefundRejectPage;
import com.pridelia.page.my.order.sellerOrder.OrderManagerPage;
import com.pridelia.page.my.sell.MySellPage;
import com.pridelia.page.my.wallet.WalletHomePage;
import com.pridelia.page.my.wallet.WalletSetPwdPage1;
import com.pridelia.page.my.wallet.WalletSetPwdPage2;
import com.pridelia.page.my.wallet.WalletVerifyCodePage;
import com.pridelia.page.my.wallet.WalletWithdrawalPage;
import com.pridelia.page.pay.ConfirmOrderPage;
import com.pridelia.page.pay.ConfirmPayPage;
import com.pridelia.page.pay.PayResultPage;
import com.pridelia.utils.VerifyCodeManager;
import com.pridelia.utils.widget.MyEditText;
import com.pridelia.utils.widget.PayPwdEditText;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying and selling: orders, payment, refunds and the wallet, through the app's pages. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /**
     * The server the pages call; tests seed it and inspect its orders, refunds, users and codes
     * after acting.
     */
    ApiServer server;

    @Before
    public void setUp() {
        // Taken before each test, so the static helpers get it passed in and the scenario methods
        // read it here.
        server = AppRunner.server();
    }

    /**
     * The activity window's decor view; a dialog lives in a window of its own, which is why dialog
     * returns its own decor view instead.
     */
    public static View root(Activity page) {
        return page.getWindow().getDecorView();
    }

    /** Waits until the text is on the screen of the page. */
    public static void shows(Activity page, String text) {
        try {
            // A failed wait surfaces as an AssertionError; it is rethrown with every text on the
            // screen and the latest toast, which usually explains why the text never came.
            AppRunner.runUntil(() -> AppRunner.findText(root(page), text) != null);
        } catch (AssertionError e) {
            throw new AssertionError(text + " not in " + AppRunner.texts(root(page)) + " toast " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The page of the given type that the app starts next (from the page or, through the router
     *  without a context, from the application), started as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // A one-slot array, so the lambda can keep the matching intent it finds.
        Intent[] found = new Intent[1];
        AppRunner.runUntil(() -> {
            Intent intent;
            // Intents of other pages are popped and dropped while searching; once a match is found
            // the loop stops, so later intents stay queued for the next call.
            while (found[0] == null && (intent = popStarted(from)) != null) {
                if (type.getName().equals(intent.getComponent().getClassName())) found[0] = intent;
            }
            return found[0] != null;
        });
        // The matched intent is launched as a new activity; the returned page is not the instance
        // the app itself would have created.
        return (T) AppRunner.launch(found[0]);
    }

    public static Intent popStarted(Activity from) {
        // The page's own queue first, then the application's, which holds starts made without a
        // page context; null when both are empty.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : shadowOf(from.getApplication()).getNextStartedActivity();
    }

    /** A tap, then the click debouncing let go as a frame would. */
    public static void tap(Activity page, int id) {
        // The click alone; the step after it lets the app's click debouncing pass, so two taps in
        // a row both count.
        page.findViewById(id).performClick();
        AppRunner.step();
    }

    /** The my tab of the main page, then one of its entries. */
    static <T extends Activity> T fromMyTab(int entry, Class<T> type) throws Exception {
        // A fresh main page each call, so lists reached through it load again from the server.
        MainPage main = Robolectric.buildActivity(MainPage.class, new Intent(RuntimeEnvironment.getApplication(), MainPage.class)).setup().get();
        main.findViewById(R.id.myLayout).performClick();
        // Time for the my tab to switch in before its entry is tapped.
        AppRunner.runFor(300);
        tap(main, entry);
        return next(main, type);
    }

    /** The buyer confirms an order of u-2's course 街舞入门教学 from its detail: the order page. */
    ConfirmOrderPage confirmOrder() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailPage.class).putExtra("momentId", "m-4");
        DetailPage detail = Robolectric.buildActivity(DetailPage.class, intent).setup().get();
        // The buy button is shown only once the detail has loaded.
        AppRunner.runUntil(() -> detail.findViewById(R.id.tv_buy).getVisibility() == View.VISIBLE);
        tap(detail, R.id.tv_buy);
        ConfirmOrderPage confirm = next(detail, ConfirmOrderPage.class);
        shows(confirm, "街舞入门教学");
        tap(confirm, R.id.confirmOrderBtn);
        // Waits until the server holds exactly one order, so this expects no earlier order in the
        // test; a second call would leave two and the wait would fail.
        AppRunner.runUntil(() -> server.data.orders.size() == 1);
        return confirm;
    }

    /** Paid, as the pay service would tell the shop (no stand-in here answers paid): the status,
     *  with the method, time and trade number that a payment leaves on the order. */
    static void paid(JSONObject order) {
        // Written straight into the server's order object, so later requests see the order as
        // paid; the payCode derives from the order code, for code X it is trade-X.
        order.put("status", 3);
        order.put("payMethod", 5);
        order.put("payTime", System.currentTimeMillis());
        order.put("payCode", "trade-" + order.getString("code"));
    }

    /** The views with the id on the screen under root that show the text. */
    static boolean showsIn(View root, int id, String text) {
        // A hidden view hides its whole subtree, so any ancestor that is not VISIBLE ends the
        // search for that branch.
        if (root.getVisibility() != View.VISIBLE) return false;
        // contentEquals compares the characters of any CharSequence, styled text included;
        // getGlobalVisibleRect also requires some of the view to be on screen, so a matching view
        // scrolled out of sight does not count.
        if (root.getId() == id && root instanceof TextView && text.contentEquals(((TextView) root).getText())
                && root.getGlobalVisibleRect(new android.graphics.Rect())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (showsIn(((ViewGroup) root).getChildAt(i), id, text)) return true;
            }
        }
        return false;
    }

    /** The newest dialog fragment's window on the page (image loading may add fragments of its
     *  own after it). */
    static View dialog(FragmentActivity page) {
        // The fragment can be added before its Dialog exists, so both the fragment and its dialog
        // are waited for.
        AppRunner.runUntil(() -> lastDialog(page) != null && lastDialog(page).getDialog() != null);
        View view = lastDialog(page).getDialog().getWindow().getDecorView();
        AppRunner.settle(view);
        return view;
    }

    static DialogFragment lastDialog(FragmentActivity page) {
        List<Fragment> fragments = page.getSupportFragmentManager().getFragments();
        // Walks from the newest fragment back, so the most recently added dialog fragment wins;
        // null when there is none.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof DialogFragment) return (DialogFragment) fragments.get(i);
        }
        return null;
    }

    /** Types digits into a six-box pay password field. */
    static void typePassword(View field, String digits) {
        ((PayPwdEditText) field).getEditText().setText(digits);
        AppRunner.step();
    }

    /**
     * Choosing Alipay here leads to the fail result, and the order stays at status 0, listed as
     * unpaid in the buyer's orders.
     */
    @Test
    public void confirmedOrderComesBackUnpaidAndWaitsForPayment() throws Exception {
        AppRunner.signIn(server, "u-1");
        ConfirmOrderPage confirm = confirmOrder();
        ConfirmPayPage pay = next(confirm, ConfirmPayPage.class);
        // WeChat is not installed here: nothing is asked of the shop.
        tap(pay, R.id.confirmOrderBtn);
        assertEquals(pay.getString(R.string.pay_wechat_not_installed), ShadowToast.getTextOfLatestToast());
        tap(pay, R.id.alipayLayout);
        tap(pay, R.id.confirmOrderBtn);
        PayResultPage result = next(pay, PayResultPage.class);
        shows(result, result.getString(R.string.pay_result_fail));
        // The failed payment must leave the order's status unchanged on the server.
        assertEquals(0, server.data.orders.get(0).getIntValue("status"));

        MyOrdersPage orders = fromMyTab(R.id.myBuyLayout, MyOrdersPage.class);
        AppRunner.runUntil(() -> showsIn(root(orders), R.id.tv_status, orders.getString(R.string.order_status_nopay)));
        shows(orders, "街舞入门教学");
    }

    @Test
    public void aPaidCourseIsTheBuyersAndListedInMyTasks() throws Exception {
        AppRunner.signIn(server, "u-1");
        confirmOrder();
        paid(server.data.orders.get(0));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailPage.class).putExtra("momentId", "m-4");
        DetailPage detail = Robolectric.buildActivity(DetailPage.class, intent).setup().get();
        // Once paid, the detail's purchase count starts with 1 and the buy button is gone.
        AppRunner.runUntil(() -> AppRunner.texts(root(detail)).stream().anyMatch(text -> text.startsWith("1人购买")));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_buy).getVisibility());

        MyBuyPage tasks = fromMyTab(R.id.myTaskLayout, MyBuyPage.class);
        shows(tasks, "街舞入门教学");
        shows(tasks, "共2集");
        // The search field is inside MyEditText; the editor action on the inner EditText starts
        // the search page.
        EditText input = ((MyEditText) tasks.findViewById(R.id.et_search)).getEditText();
        input.setText("街舞");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shows(next(tasks, SearchMyBuyPage.class), "街舞入门教学");
    }

    @Test
    public void myTasksStillListTheCourseAfterTheScreenTurns() throws Exception {
        AppRunner.signIn(server, "u-1");
        confirmOrder();
        paid(server.data.orders.get(0));
        // The intent of the page reached from the my tab is reused to build a controller, since
        // only a controller can recreate the activity.
        Intent intent = fromMyTab(R.id.myTaskLayout, MyBuyPage.class).getIntent();
        ActivityController<MyBuyPage> controller = Robolectric.buildActivity(MyBuyPage.class, intent).setup();
        shows(controller.get(), "街舞入门教学");
        // recreate runs the activity through destroy and create as a screen turn does; the course
        // must still be listed afterwards.
        controller.recreate();
        shows(controller.get(), "街舞入门教学");
    }

    @Test
    public void sellerSeesTheOrderInOrderManagement() throws Exception {
        AppRunner.signIn(server, "u-1");
        confirmOrder();

        // The same server, now signed in as the seller, sees the buyer's order.
        AppRunner.signIn(server, "u-2");
        OrderManagerPage manager = orderManager();
        shows(manager, "街舞入门教学");
        shows(manager, "舞者小林");
    }

    /** u-1 orders u-2's course; u-2 opens the order from its order management. */
    OrderDetailPage sellersOrderDetail() throws Exception {
        AppRunner.signIn(server, "u-1");
        confirmOrder();
        OrderDetailPage detail = sellerOpensTheOrder();
        // The seller's order detail shows the buyer's name.
        shows(detail, "舞者小林");
        return detail;
    }

    /** u-2, the seller, opens the course's order from its order management. */
    OrderDetailPage sellerOpensTheOrder() throws Exception {
        AppRunner.signIn(server, "u-2");
        OrderManagerPage manager = orderManager();
        shows(manager, "街舞入门教学");
        AppRunner.tapText(root(manager), "街舞入门教学");
        return next(manager, OrderDetailPage.class);
    }

    @Test
    public void sellerChatsWithTheBuyerFromTheOrder() throws Exception {
        OrderDetailPage detail = sellersOrderDetail();
        tap(detail, R.id.rl_im);
        P2PMessageActivity chat = next(detail, P2PMessageActivity.class);
        // The chat opens on the buyer's account, u-1.
        assertEquals("u-1", chat.getIntent().getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
    }

    @Test
    public void sellerCallsTheBuyerFromTheOrder() throws Exception {
        OrderDetailPage detail = sellersOrderDetail();
        tap(detail, R.id.rl_call);
        // The call starts a dial intent with the buyer's mobile as a tel: URI.
        assertEquals("tel:13800000001", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    OrderManagerPage orderManager() throws Exception {
        // Order management is one step past the sell entry of the my tab.
        MySellPage sell = fromMyTab(R.id.mySellLayout, MySellPage.class);
        tap(sell, R.id.orderManagementLayout);
        return next(sell, OrderManagerPage.class);
    }

    @Test
    public void refundIsAppliedForAndRejectedWithAReason() throws Exception {
        // The seller rejects with a reason picked in a dialog; the refund, the order's
        // refundStatus and the buyer's order list all show the rejection.
        applyForRefund();

        AppRunner.signIn(server, "u-2");
        OrderManagerPage manager = orderManager();
        shows(manager, manager.getString(R.string.handle_refund_detail));
        AppRunner.tapText(root(manager), manager.getString(R.string.handle_refund_detail));
        RefundDisposePage dispose = next(manager, RefundDisposePage.class);
        tap(dispose, R.id.tv_reject);
        RefundRejectPage reject = next(dispose, RefundRejectPage.class);
        tap(reject, R.id.rl_reject_reason);
        AppRunner.tapText(dialog(reject), "课程已开始");
        tap(reject, R.id.tv_submit);
        JSONObject refund = server.data.refunds.get(0);
        // The submit is asynchronous, so the server's refund status is polled.
        AppRunner.runUntil(() -> "rejected".equals(refund.getString("status")));
        assertTrue(refund.getString("rejectDescription").contains("课程已开始"));
        assertEquals("rejected", server.data.orders.get(0).getString("refundStatus"));

        AppRunner.signIn(server, "u-1");
        MyOrdersPage again = fromMyTab(R.id.myBuyLayout, MyOrdersPage.class);
        shows(again, again.getString(R.string.a_refund_was_dismissed));
    }

    @Test
    public void sellerAgreesToARefundAndTheOrderDetailShowsItAtOnce() throws Exception {
        applyForRefund();
        OrderDetailPage detail = sellerOpensTheOrder();
        shows(detail, detail.getString(R.string.handle_refund_detail));
        AppRunner.tapText(root(detail), detail.getString(R.string.handle_refund_detail));
        RefundDisposePage dispose = next(detail, RefundDisposePage.class);
        // The agree tap asks for confirmation in an AlertDialog; its positive button is clicked to
        // go on.
        tap(dispose, R.id.tv_agree);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.runUntil(dispose::isFinishing);
        assertEquals("refunded", server.data.refunds.get(0).getString("status"));
        // The detail page opened before the agreement shows refund_detail without being opened
        // again, and the handle-refund text is gone.
        shows(detail, detail.getString(R.string.refund_detail));
        assertNull(AppRunner.findText(root(detail), detail.getString(R.string.handle_refund_detail)));
    }

    /** The buyer pays for the course and applies for a refund from the order's detail. */
    void applyForRefund() throws Exception {
        AppRunner.signIn(server, "u-1");
        // The order must be paid before the detail offers apply_refund.
        confirmOrder();
        paid(server.data.orders.get(0));

        MyOrdersPage orders = fromMyTab(R.id.myBuyLayout, MyOrdersPage.class);
        shows(orders, "街舞入门教学");
        AppRunner.tapText(root(orders), "街舞入门教学");
        OrderDetailPage detail = next(orders, OrderDetailPage.class);
        shows(detail, detail.getString(R.string.apply_refund));
        AppRunner.tapText(root(detail), detail.getString(R.string.apply_refund));
        RefundApplyForPage apply = next(detail, RefundApplyForPage.class);
        tap(apply, R.id.rl_refund_reason);
        // The reason comes from a dialog fragment listing the choices by text.
        AppRunner.tapText(dialog(apply), "不想买了");
        tap(apply, R.id.tv_submit);
        // Exactly one refund is expected on the server, and it carries the reason picked.
        AppRunner.runUntil(() -> server.data.refunds.size() == 1);
        assertEquals("不想买了", server.data.refunds.get(0).getString("refundReason"));
    }

    /** Sets the pay password from the wallet: a code sent to the mobile, then the digits twice. */
    static WalletHomePage setPayPassword(ApiServer server, String digits) throws Exception {
        WalletHomePage wallet = fromMyTab(R.id.myWalletLayout, WalletHomePage.class);
        // Before a password is set, the wallet's submit button leads to the verify code page;
        // after setPayPassword the same button opens the withdrawal page.
        tap(wallet, R.id.btn_submit);
        WalletVerifyCodePage verify = next(wallet, WalletVerifyCodePage.class);
        // The page checks the code against the md5 that the answer brought: wait until it has it.
        AppRunner.runUntil(() -> VerifyCodeManager.getInstance().getSmsCode() != null && server.data.codes.containsKey("password:13800000001")
                && ApiData.md5(server.data.codes.get("password:13800000001")).equals(VerifyCodeManager.getInstance().getSmsCode().getCode()));
        ((EditText) verify.findViewById(R.id.et_verification_code)).setText(server.data.codes.get("password:13800000001"));
        tap(verify, R.id.tv_next);
        WalletSetPwdPage1 first = next(verify, WalletSetPwdPage1.class);
        typePassword(first.findViewById(R.id.pay_pwd_edittext), digits);
        tap(first, R.id.tv_next);
        // The second page asks for the same digits again to confirm them.
        WalletSetPwdPage2 second = next(first, WalletSetPwdPage2.class);
        typePassword(second.findViewById(R.id.pay_pwd_edittext), digits);
        tap(second, R.id.tv_next);
        // The second page finishing marks the password saved; the wallet page from the start is
        // returned for further steps.
        AppRunner.runUntil(() -> second.isFinishing());
        return wallet;
    }

    @Test
    public void walletSetsAPayPassword() throws Exception {
        AppRunner.signIn(server, "u-1");
        setPayPassword(server, "135790");
        // The server keeps the md5 of the digits, and the app then reports a wallet password.
        assertEquals(ApiData.md5("135790"), server.data.users.get("u-1").getString("walletPassword"));
        assertTrue(com.pridelia.utils.AccountUtil.hasWalletPassword());
    }

    @Test
    public void withdrawalPastTheBalanceIsRefused() throws Exception {
        // A balance of 50 against a withdrawal of 80 below: the withdrawal must be refused.
        server.data.users.get("u-1").put("purseBalance", 50);
        AppRunner.signIn(server, "u-1");
        WalletHomePage wallet = setPayPassword(server, "135790");
        // One more frame so the wallet's button takes a new tap after the password pages.
        AppRunner.step();
        tap(wallet, R.id.btn_submit);
        WalletWithdrawalPage withdrawal = next(wallet, WalletWithdrawalPage.class);
        ((EditText) withdrawal.findViewById(R.id.et_alipay_account)).setText("lin@example.com");
        ((EditText) withdrawal.findViewById(R.id.et_alipay_username)).setText("林小舞");
        ((EditText) withdrawal.findViewById(R.id.et_withdrawal_amount)).setText("80");
        tap(withdrawal, R.id.btn_submit);
        // Submitting opens a password dialog; typing the six digits sends the request.
        typePassword(dialog(withdrawal).findViewById(R.id.pay_pwd_edittext), "135790");
        AppRunner.runUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // A refused withdrawal leaves the balance at 50, writes no wallet log and keeps the page
        // open.
        assertEquals(50, server.data.users.get("u-1").getDoubleValue("purseBalance"), 0.001);
        assertTrue(server.data.walletLogs.isEmpty());
        assertFalse(withdrawal.isFinishing());
    }
}
