package com.pridelia.base.eventbus;

/**
 * Posted when the wallet (pay) password has been set; the pages of the set-password flow close on
 * it.
 */
public class EventSetWalletPwdSuccess {
}
