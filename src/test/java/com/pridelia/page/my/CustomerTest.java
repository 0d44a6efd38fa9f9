/*
 * Tests of a seller's customer management, built from buyers who tap the chat button on u-2's
 * course detail, which adds a customer row at the server. The seller u-2 then signs in and reaches
 * the customer list from the my tab through its selling page. Helpers chain from there:
 * customerList, then detail, then editPage, each waiting for the next started page through
 * OrderTest's shared helpers. Because signing in switches the user, every contact call has to come
 * before customerList. Assertions check both the shown texts and server.data.customers or
 * followups.
 */
package com.pridelia.page.my;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.pridelia.AppRunner;
import com.pridelia.R;
import com.pridelia.apiserver.ApiServer;
import com.pridelia.page.detail.DetailPage;
import com.pridelia.page.my.customer.AddFollowUpPage;
import com.pridelia.page.my.customer.CustomerDetailPage;
import com.pridelia.page.my.customer.CustomerInfoEditPage;
import com.pridelia.page.my.customer.CustomerManagementListPage;
import com.pridelia.page.my.customer.CustomerScreenPage;
import com.pridelia.page.my.sell.MySellPage;
import com.pridelia.utils.widget.MyEditText;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.pridelia.page.my.OrderTest.next;
import static com.pridelia.page.my.OrderTest.root;
import static com.pridelia.page.my.OrderTest.shows;
import static com.pridelia.page.my.OrderTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Customer management: a seller's customers, their filters, edits, follow-ups and orders. */
@RunWith(RobolectricTestRunner.class)
public class CustomerTest {

    /**
     * The server whose customers, followups and orders the tests inspect.
     */
    ApiServer server;

    @Before
    public void setUp() {
        server = AppRunner.server();
    }

    /** The buyer taps the chat button on u-2's course 街舞入门教学: it becomes one of u-2's customers. */
    void contact(String buyer) {
        AppRunner.signIn(server, buyer);
        // The count before the tap, so the wait ends only once exactly one more customer row
        // exists.
        int before = server.data.customers.size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailPage.class).putExtra("momentId", "m-4");
        DetailPage detail = Robolectric.buildActivity(DetailPage.class, intent).setup().get();
        // The chat button becomes visible only after the detail has loaded, so it cannot be
        // clicked earlier.
        AppRunner.runUntil(() -> detail.findViewById(R.id.rl_im).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.rl_im).performClick();
        AppRunner.runUntil(() -> server.data.customers.size() == before + 1);
    }

    /** The seller u-2's customer list, from the my tab through its selling page. */
    CustomerManagementListPage customerList() throws Exception {
        // Signs in as the seller, replacing the buyer's session left by contact.
        AppRunner.signIn(server, "u-2");
        MySellPage sell = OrderTest.fromMyTab(R.id.mySellLayout, MySellPage.class);
        tap(sell, R.id.customerManagementLayout);
        return next(sell, CustomerManagementListPage.class);
    }

    /** The detail of the customer of that name, tapped in the list. */
    static CustomerDetailPage detail(CustomerManagementListPage list, String name) throws Exception {
        // The name must be shown before it can be tapped; the second wait makes sure the detail
        // page has loaded that customer.
        shows(list, name);
        AppRunner.tapText(root(list), name);
        CustomerDetailPage detail = next(list, CustomerDetailPage.class);
        shows(detail, name);
        return detail;
    }

    /** The edit page of the customer shown by the detail. */
    static CustomerInfoEditPage editPage(CustomerDetailPage detail) throws Exception {
        tap(detail, R.id.iv_edit_profile);
        return next(detail, CustomerInfoEditPage.class);
    }

    /**
     * The first customer row whose buyerId matches, or null if none does; used to read back what
     * edits saved at the server.
     */
    JSONObject customerOf(String buyer) {
        for (JSONObject customer : server.data.customers) {
            if (customer.getString("buyerId").equals(buyer)) return customer;
        }
        return null;
    }

    @Test
    public void twoCustomersAreAddedAndAFilterShowsOne() throws Exception {
        contact("u-1");
        contact("u-3");
        CustomerManagementListPage list = customerList();
        shows(list, "舞者小林");
        shows(list, "芭蕾老师");

        // Searched by a part of one name, from the keyboard's search key.
        EditText search = ((MyEditText) list.findViewById(R.id.et_search)).getEditText();
        // onEditorAction with the search action acts as the keyboard's search key, which is what
        // starts the search.
        search.setText("芭蕾");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRunner.runUntil(() -> AppRunner.findText(root(list), "舞者小林") == null);
        // The matched name comes back as highlighted HTML, a paragraph: its text ends in line breaks.
        AppRunner.runUntil(() -> AppRunner.texts(root(list)).stream().anyMatch(text -> text.trim().equals("芭蕾老师")));
    }

    @Test
    public void customerIsEdited() throws Exception {
        contact("u-1");
        contact("u-3");
        CustomerDetailPage detail = detail(customerList(), "舞者小林");
        CustomerInfoEditPage edit = editPage(detail);
        ((EditText) edit.findViewById(R.id.et_name)).setText("林小舞");
        ((EditText) edit.findViewById(R.id.et_phone)).setText("13900000009");
        // The type row opens a dialog, and the intention option is picked from it by its text; the
        // server then holds type 20 for that customer.
        tap(edit, R.id.rl_type);
        AppRunner.tapText(OrderTest.dialog(edit), edit.getString(R.string.intention_customer));
        tap(edit, R.id.btn_save);
        // Saving finishes the edit page only after the save succeeds, so waiting for finishing
        // waits for the server write.
        AppRunner.runUntil(edit::isFinishing);
        assertEquals("林小舞", customerOf("u-1").getString("name"));
        assertEquals(20, customerOf("u-1").getIntValue("type"));
        // The detail that opened the editor is expected to show the new name without being
        // reopened.
        shows(detail, "林小舞");

        // Loaded again, the list keeps the edit; the intention filter shows that customer only.
        CustomerManagementListPage list = customerList();
        shows(list, "林小舞");
        shows(list, "芭蕾老师");
        // The title opens a popup window of filters; its content view is fetched from the
        // application's shadow, because it is not part of the activity's views.
        tap(list, R.id.titleTv);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.tv_intention_customer).performClick();
        AppRunner.runUntil(() -> AppRunner.findText(root(list), "芭蕾老师") == null);
        shows(list, "林小舞");
        CustomerDetailPage again = detail(list, "林小舞");
        // Opening the customer again reads the saved phone back from the server.
        shows(again, "13900000009");
    }

    @Test
    public void followUpShowsInTheDetail() throws Exception {
        contact("u-1");
        CustomerDetailPage detail = detail(customerList(), "舞者小林");
        tap(detail, R.id.tv_add_follow_up);
        AddFollowUpPage add = next(detail, AddFollowUpPage.class);
        ((EditText) add.findViewById(R.id.et_follow_up_content)).setText("电话沟通了课程安排");
        tap(add, R.id.btn_finish);
        AppRunner.runUntil(add::isFinishing);
        // Exactly one follow-up row is stored, and the open detail shows it with its label prefix.
        assertEquals(1, server.data.followups.size());
        shows(detail, "跟进内容：电话沟通了课程安排");

        // Opened again, the detail reads it from the shop.
        CustomerDetailPage again = detail(customerList(), "舞者小林");
        shows(again, "跟进内容：电话沟通了课程安排");
    }

    @Test
    public void customerOrdersShow() throws Exception {
        contact("u-1");
        // The buyer orders the course through the app, as in the order tests.
        OrderTest buying = new OrderTest();
        // The order test's flow is reused with this test's server, so the order it confirms lands
        // in the same data the seller's detail reads.
        buying.server = server;
        buying.confirmOrder();

        CustomerDetailPage detail = detail(customerList(), "舞者小林");
        // The order record tab loads its list separately, so the views are settled before its
        // course title is looked for.
        tap(detail, R.id.tv_tab_order_record);
        AppRunner.settle(root(detail));
        shows(detail, "街舞入门教学");
    }

    @Test
    public void filterOptionsAreShownFromTheMainThread() throws Exception {
        CustomerManagementListPage list = customerList();
        tap(list, R.id.iv_screen);
        CustomerScreenPage screen = next(list, CustomerScreenPage.class);
        // Each change to the options list (right) is watched, as its RecyclerView would see it.
        List<Thread> notifiedOn = new CopyOnWriteArrayList<>();
        RecyclerView options = screen.findViewById(R.id.recyclerViewRight);
        // Only onChanged is recorded, which a RecyclerView adapter's notifyDataSetChanged calls;
        // item range notifications go to other callbacks.
        options.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifiedOn.add(Thread.currentThread());
            }
        });
        // Another category tapped: its options are asked for.
        shows(screen, "精品课");
        AppRunner.tapText(root(screen), "精品课");
        AppRunner.runUntil(() -> !notifiedOn.isEmpty());
        // Every recorded notification must have come on the main looper's thread.
        for (Thread thread : notifiedOn) assertEquals(Looper.getMainLooper().getThread(), thread);
    }

    @Test
    public void customerWithoutNameIsRefused() throws Exception {
        contact("u-1");
        CustomerInfoEditPage edit = editPage(detail(customerList(), "舞者小林"));
        ((EditText) edit.findViewById(R.id.et_name)).setText("  ");
        tap(edit, R.id.btn_save);
        assertEquals("请输入客户姓名", ShadowToast.getTextOfLatestToast());
        // Gives the page time to finish if it were going to; it must still be open, and the server
        // keeps the old name.
        AppRunner.runFor(300);
        assertFalse(edit.isFinishing());
        assertEquals("舞者小林", customerOf("u-1").getString("name"));
    }
}
