/*
 * Handles taps on the contact picker. On API 23 and up it asks the hosting activity for
 * contact-read permission and hands the result to PhoneContactsPermissionCallback; on older
 * versions it opens PhoneContactsActivity directly.
 */
package com.cyrilio.calendar.views.fragment

import android.Manifest
import android.os.Build
import android.view.View
import com.cyrilio.calendar.views.activity.PhoneContactsActivity
import com.dallaza.base.android.kotlin.baseviews.BaseActivity

class ContactPickClickListener(@JvmField val fragment: CreateBirthdayFragment) : View.OnClickListener {
    override fun onClick(v: View?) {

        // Runtime permissions exist only from API 23, so older devices skip the request.
        if (Build.VERSION.SDK_INT >= 23) {
            (fragment.activity!! as BaseActivity).requestPermission(arrayOf(Manifest.permission.READ_CONTACTS),
                    PhoneContactsPermissionCallback(this))
        } else {
            fragment.navigateTo(PhoneContactsActivity::class.java)
        }
    }
}
