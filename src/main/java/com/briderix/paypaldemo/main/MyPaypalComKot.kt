/*
 * Passes an activity and a URL string to a checkout coordinator view model, which opens the
 * payment link.
 */
package com.briderix.paypaldemo.main

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

class MyPaypalComKot : ComponentActivity() {
    private val coordinatorViewModel :CheckoutCoordinatorViewModel by viewModels();

    companion object {
        @JvmStatic
        public fun initOnCreate(){
            println("我是一个静态方法");

        }
        /**
         * JvmStatic lets Java code call goWebUrl directly on the class, without going through
         * Companion.
         */
        @JvmStatic
         public fun goWebUrl(activity:AppCompatActivity, url:String){
            // The view model is scoped to the given activity, so repeated calls from that activity
            // reuse one instance.
            val coordinatorViewModel :CheckoutCoordinatorViewModel =  ViewModelProvider(activity).get(CheckoutCoordinatorViewModel::class.java);
            coordinatorViewModel.openPaymentLink(activity,Uri.parse(url));
        }
    }
}
