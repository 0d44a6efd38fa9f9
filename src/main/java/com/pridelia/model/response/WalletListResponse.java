/*
 * Binds BaseListResponse to WalletDetailEntity with no added members.
 */
package com.pridelia.model.response;

import com.pridelia.model.WalletDetailEntity;

public class WalletListResponse extends BaseListResponse<WalletDetailEntity> {

}
