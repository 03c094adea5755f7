/*
 * Runs the splash screen: it computes today's lunar date, refreshes holiday data at most once per
 * day of the year, resets daily ad counters, then either starts initialisation at once or first
 * shows the consent dialog. Initialisation starts the reminder service, may set up the analytics
 * and ad SDKs, and requests a splash ad whose outcomes all lead to goToMain. The readyToLaunch
 * flag is shared by goToMain, onPause and onResume, so MainActivity is only opened while the
 * activity is in the foreground. A single companion Handler carries every delayed start.
 */
package com.cyrilio.calendar.views.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.demo.kuky.thirdadpart.AdLoadCallback
import com.demo.kuky.thirdadpart.AdManager
import com.demo.kuky.thirdadpart.AdParamUtils
import com.cyrilio.calendar.CalendarApplication
import com.cyrilio.calendar.R
import com.cyrilio.calendar.entity.PermissionItem
import com.cyrilio.calendar.service.ReminderObserverService
import com.cyrilio.calendar.util.HolidayManager
import com.cyrilio.calendar.views.fragment.PermissionRequestDialog
import com.cyrilio.lunar.LunarJNI
import com.cyrilio.lunar.model.Lunar
import com.dallaza.base.android.kotlin.DialogCancelListener
import com.dallaza.base.android.kotlin.baseviews.BaseActivity
import com.dallaza.base.android.kotlin.util.PreferencesUtils
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import java.util.Calendar
import java.util.Locale

@Suppress("DEPRECATION")
class SplashActivity : BaseActivity() {
    companion object {
        /**
         * One Handler serves every instance; a posted lambda keeps its activity until it runs.
         */
        private val handler = Handler()

        // Bridges for the Java callbacks of this package.
        @JvmStatic fun runInit(activity: SplashActivity) = activity.runInit()
        @JvmStatic fun goToMainFrom(activity: SplashActivity) = activity.goToMain()
        @JvmStatic fun scheduleLaunch(activity: SplashActivity, delay: Long) =
            handler.postDelayed(SplashDelayRunnable(activity), delay)
    }

    override fun isFullScreen(): Boolean = true

    /**
     * Two-step gate: goToMain launches only when it finds the flag already set, which onResume
     * does and onPause undoes.
     */
    private var readyToLaunch = false
    /**
     * Set in initView before checkPermissions can reach runInit, so it is ready when goToMain
     * parcels it.
     */
    private lateinit var mLunar: Lunar
    /**
     * Never reassigned in this class, so MainActivity always receives true.
     */
    private var loadInterstitial = true

    /**
     * Even with the default 0 the call is posted, so runInit runs after the current message
     * instead of inside it.
     */
    private fun delayInit(delay: Long = 0L) {
        handler.postDelayed({ runInit() }, delay)
    }

    private fun runInit() {
        val initHint = findViewById<TextView>(R.id.init_hint)
        initHint.visibility = View.VISIBLE

        // 启动日历数据监听服务
        val observerIntent = Intent(this, ReminderObserverService::class.java)
        startService(observerIntent)

        // This is the application's check, not the local isAgreed preference read below.
        if (!CalendarApplication.isAgreed()) {
            AdParamUtils.initSdk(this, "")
            UMConfigure.init(
                this,
                CalendarApplication.umTracker.appKey,
                CalendarApplication.umTracker.channel,
                UMConfigure.DEVICE_TYPE_PHONE,
                CalendarApplication.umTracker.pushSecret
            )
            // Blocks the calling thread for 1000 ms after both SDKs are set up, before the splash
            // ad is requested.
            Thread.sleep(1000)
        }

        MobclickAgent.onResume(this)

        val frameLayout = findViewById<FrameLayout>(R.id.splash_ad_container)
        AdManager.getInstance().showSplash(this, frameLayout, "splash", object : AdLoadCallback() {
            override fun onAdbEnabled() {
                goToMain()
            }

            override fun onAdNotAvailable() {
                goToMain()
            }

            override fun onNoAd() {
                goToMain()
            }

            override fun onDismissed() {
                goToMain()
            }

            // Only the logo is hidden here; launch waits for one of the other callbacks.
            override fun onPresent(bottomSpacePx: Int) {
                findViewById<View>(R.id.iv_logo).visibility = View.GONE
            }
        })
    }

    private fun checkPermissions() {
        val pers = ArrayList<PermissionItem>()
        val hasReadPhoneStatePer =
            hasPermission(Manifest.permission.READ_PHONE_STATE)

        // The device-info item is added only when READ_PHONE_STATE is missing and the lowercased
        // channel matches; otherwise pers stays empty and the dialog still shows.
        if (!hasReadPhoneStatePer && CalendarApplication.umTracker.channel.toLowerCase(Locale.getDefault()) == "huawei")
            pers.add(
                PermissionItem(
                    "设备信息",
                    "读取设备信息，用于统计分析、改善APP",
                    listOf(
                        Manifest.permission.READ_PHONE_STATE
                    )
                )
            )

        // Cancel closes the splash, agree starts initialisation after one second, disapprove
        // starts it on the next handler turn.
        if (isAgreed()) runInit() else {
            PermissionRequestDialog.newInstance(pers, false).apply {
                setCancelListener(object : DialogCancelListener {
                    override fun onCancel() {
                        finish()
                    }
                })

                setListener(object : PermissionRequestDialog.PermissionCallback {
                    override fun onAgree() {
                        // Stores "dialog_has_agreed"; false leaves the start to the delayed runInit.
                        SplashAgreementCallback(this@SplashActivity).onConfirm(false)
                        delayInit(1000)
                    }

                    override fun onDisapprove() {
                        delayInit()
                    }
                })
            }.show(supportFragmentManager, "permission")
        }
    }

    /**
     * Example: an ad dismissed while resumed finds the flag true and launches; a callback arriving
     * while paused only sets it, and the following onResume calls back in and launches.
     */
    private fun goToMain() {
        if (!readyToLaunch) {
            readyToLaunch = true
            return
        }

        val intent = Intent(this, MainActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("com.calendar.lunar.lunar_parcel", mLunar)
        intent.putExtras(bundle)
        intent.putExtra("loadInterstitial", loadInterstitial)
        startActivity(intent)
        finish()
    }

    private fun hasPermission(permission: String): Boolean {
        // Before API 23 permissions are granted at install time, so they count as held.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ContextCompat.checkSelfPermission(
                this,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }

    private fun isAgreed(): Boolean {
        return  PreferencesUtils.getBoolean(this, "dialog_has_agreed", false)
    }

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun initView(savedInstanceState: Bundle?) {
        val current = Calendar.getInstance()
        val year = current[Calendar.YEAR]
        // Calendar.MONTH is zero-based, so March 1 becomes (year, 3, 1).
        val month = current[Calendar.MONTH] + 1
        val day = current.get(Calendar.DATE)
        mLunar = LunarJNI.getLunar(year, month, day)

        // 每天首次启动时更新节假日数据
        val updateDay = HolidayManager.INSTANCE.getHolidayUpdateDay(this)
        // 0 means no update day is stored; any other mismatch, e.g. stored 45 against today's 46,
        // triggers a fetch.
        if(updateDay == 0 || updateDay != Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) {
            HolidayManager.INSTANCE.fetchHolidays(this)
        }

        AdParamUtils.resetDailyCounters(this,"splash", "native_top", "native_middle", "native_bottom")
        AdParamUtils.fetchIfMissing(this)
        // Called last so that mLunar is already set if runInit runs synchronously from here.
        checkPermissions()
    }

    override fun hasToolbar(): Boolean = false

    override fun onPause() {
        super.onPause()
        readyToLaunch = false
    }

    override fun onResume() {
        super.onResume()
        // A true flag means goToMain was already called once, whether while paused or before this
        // first resume, so this call launches; otherwise the flag is armed for the next call.
        if (readyToLaunch) {
            goToMain()
        }

        readyToLaunch = true
    }
}
