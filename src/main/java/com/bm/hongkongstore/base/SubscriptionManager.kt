package com.bm.hongkongstore.base

import rx.Subscription
import rx.subscriptions.CompositeSubscription

open class SubscriptionManager {

    protected var compositeSubscription : CompositeSubscription?=null


    /**
     * After this call the composite is dropped, so any subscription added later goes into a
     * new one.
     */
    fun unDisposable(){
        if (compositeSubscription!=null){
            compositeSubscription?.unsubscribe()
            compositeSubscription = null
        }
    }

    fun addDisposable(subscription: Subscription){
        // Created lazily on first add.
        if (compositeSubscription==null){
            compositeSubscription= CompositeSubscription()
        }
        compositeSubscription!!.add(subscription)
    }
}
