/*
 * Has no members, and its private constructor blocks instances.
 */
package com.dallaza.base.android.kotlin.baseviews;

public final class BaseViewsHelper {
    private BaseViewsHelper() {}
}
