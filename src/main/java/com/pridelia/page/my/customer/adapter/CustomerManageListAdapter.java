/*
 * Lists customers with shortcuts to related pages. The adapter builds a MyHolder for each row from
 * the customer list layout, and convert hands each CustomerEntity to bindData. bindData sets click
 * handlers that open the customer detail page, dial the customer's phone, or start the
 * add-follow-up page for a result. It then fills in the avatar, HTML-rendered name, transaction
 * total, customer type and the two follow-up dates. Navigation goes through ARouter paths, passing
 * the entity as a Parcelable under the key "customer".
 */
package com.pridelia.page.my.customer.adapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.page.my.customer.model.CustomerEntity;
import com.pridelia.page.my.customer.model.CustomerType;
import com.pridelia.utils.GlideUtil;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.TimeUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

public class CustomerManageListAdapter extends BaseQuickAdapter<CustomerEntity, BaseViewHolder> {

    public CustomerManageListAdapter() {
        // The adapter begins with an empty list; data rows come later from the base adapter's list
        // methods.
        super(new LinkedList<CustomerEntity>());

    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerEntity item) {
        // The cast relies on onCreateDefViewHolder returning a MyHolder for each data row.
        MyHolder myHolder = (MyHolder) helper;
        myHolder.bindData(item);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(getItemView(R.layout.item_customer_list, parent));
    }


    public void onViewClicked() {
    }

    public class MyHolder extends BaseViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.iv_phone)
        ImageView ivPhone;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_transaction_value)
        TextView tvTransactionValue;
        @BindView(R.id.tv_client_type)
        TextView tvClientType;
        @BindView(R.id.tv_last_follow_up_value)
        TextView tvLastFollowUpValue;
        @BindView(R.id.tv_next_follow_up_value)
        TextView tvNextFollowUpValue;
        @BindView(R.id.rl_item_selection)
        RelativeLayout rlItemSelection;
        @BindView(R.id.tv_add_follow_up)
        TextView tvAddFollowUp;
        @BindView(R.id.rl_add_follow_up)
        RelativeLayout rlAddFollowUp;

        public MyHolder(View view) {
            super(view);
            // This fills the @BindView fields through the matching _ViewBinding class; bindData
            // dereferences them, so this binding must succeed first.
            ButterKnife.bind(this, view);
        }

        public void bindData(final CustomerEntity data) {

            Log.v("CustomerManage", "" + data.getName());
            // Listeners are set again on every bind because a recycled holder shows a different
            // customer, and each anonymous listener captures the current entity.
            rlItemSelection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/my/customer/CustomerDetailPage")
                            .withParcelable("customer", data)
                            .navigation();
                }
            });
            // Tapping the avatar opens the same detail page as tapping the row.
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/my/customer/CustomerDetailPage")
                            .withParcelable("customer", data)
                            .navigation();
                }
            });

            // The dial button is shown only when a phone number exists. INVISIBLE rather than GONE
            // keeps the button's space, so the row layout does not shift between customers.
            if (!TextUtils.isEmpty(data.getPhone())) {
                ivPhone.setVisibility(View.VISIBLE);
                ivPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The number is read again when clicked and checked again before building
                        // the tel: URI. ACTION_DIAL opens the dialer with the number filled in,
                        // without placing the call.
                        String phone = data.getPhone();
                        if (!TextUtils.isEmpty(phone)) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + phone);
                            intent.setData(data);
                            mContext.startActivity(intent);
                        }
                    }
                });
            } else {
                ivPhone.setVisibility(View.INVISIBLE);
            }

            tvAddFollowUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // navigation with request code 2 starts the page for a result, so the hosting
                    // activity receives the outcome under that code. mContext must be a
                    // BaseActivity here, or the cast throws ClassCastException.
                    ARouter.getInstance().build("/my/customer/AddFollowUpPage")
                            .withParcelable("customer", data)
                            .navigation((BaseActivity) mContext, 2);
                }
            });
            GlideUtil.with(mContext)
                    .small()
                    .loadAvatar(data.getAvatar())
                    .into(ivHead);
            Spanned spanned;
            // fromHtml with a mode flag exists only from API 24 (N), so older devices use the
            // single-argument form. The name is parsed as HTML, so markup in it is rendered; for
            // example, "&amp;" displays as "&".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(data.getName(), Html.FROM_HTML_MODE_LEGACY);
            } else {
                spanned = Html.fromHtml(data.getName());
            }
            tvName.setText(spanned);
            // This joins the formatted total price and the order count with a slash, each followed
            // by its unit string resource.
            tvTransactionValue.setText(StringUtils.priceFormat(data.getTotalTransactionPrice()) + mContext.getResources().getString(R.string.yuan) + "/" + data.getTotalTransactionOrderCount() + mContext.getResources().getString(R.string.bill));
            tvClientType.setText(CustomerType.getName(data.getCustomerType()));

            // Follow-up times arrive as strings holding a long, and Long.parseLong throws
            // NumberFormatException on null or non-numeric text. A value below 1000, such as 0, is
            // treated as having no date and shows blank; any larger value is formatted as a date.
            long lastFollowTime = Long.parseLong(data.getFollowupTime());
            if (lastFollowTime < 1000) {
                tvLastFollowUpValue.setText("");
            } else {
                tvLastFollowUpValue.setText(TimeUtils.dateToYYYYMMDD(lastFollowTime));
            }

            // The next follow-up time follows the same rule: values below 1000 show blank, and
            // anything else is formatted as a date.
            long nextFollowTime = Long.parseLong(data.getNextFollowupTime());
            if (nextFollowTime < 1000) {
                tvNextFollowUpValue.setText("");
            } else {
                tvNextFollowUpValue.setText(TimeUtils.dateToYYYYMMDD(nextFollowTime));
            }

        }
    }
}
