/*
 * Lets an Rx subscription add itself to a SubscriptionManager's shared composite.
 */
package com.bm.hongkongstore.other_utils

import com.bm.hongkongstore.base.SubscriptionManager
import rx.Subscription

fun Subscription.register(parent: SubscriptionManager){
    parent.addDisposable(this)
}
