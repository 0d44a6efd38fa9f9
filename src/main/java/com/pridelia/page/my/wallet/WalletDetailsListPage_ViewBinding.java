/*
 * Attaches the layout's cdv view to WalletDetailsListPage's field and detaches it on unbind.
 */
package com.pridelia.page.my.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.CommonDataView;

public class WalletDetailsListPage_ViewBinding implements Unbinder {
	private WalletDetailsListPage target;

	@UiThread
	public WalletDetailsListPage_ViewBinding(WalletDetailsListPage target) {
		// Uses the window decor view as the root of the lookup.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public WalletDetailsListPage_ViewBinding(WalletDetailsListPage target, View source) {
		this.target = target;

		// ButterKnife throws if the view is missing or not a CommonDataView.
		target.cdv = Utils.findRequiredViewAsType(source, R.id.cdv, "field 'cdv'", CommonDataView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		WalletDetailsListPage target = this.target;
		// A second unbind throws instead of clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.cdv = null;
	}
}
