/*
 * Runs the launch screen. On a first start it loads basic settings, then the ad list, then the
 * welcome ad, and counts down before it opens the home page. If TempData already holds settings,
 * it forwards straight to the home page. Observers chain the steps: a settings result starts the
 * ad fetch, and the ad list starts either the welcome-ad fetch or an empty APIAdModel. Each apiAd
 * value builds a fresh timer. isNeedToUpdate is shared by the update dialog, the timer's onTick
 * and onResume, and keeps the user here while an update prompt is open.
 */
package com.renmetix.app.entertainment.splash

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.ad.AdEnum
import com.renmetix.app.entertainment.ad.TempData
import com.renmetix.app.entertainment.ad.model.APIAdModel
import com.renmetix.app.entertainment.ad.viewmodel.AdViewModel
import com.renmetix.app.entertainment.databinding.ActivitySplashBinding
import com.renmetix.app.entertainment.homepage.HomePageActivity
import com.renmetix.app.entertainment.splash.viewmodel.SplashViewModel
import com.renmetix.app.entertainment.util.IntentUtil
import com.renmetix.app.entertainment.util.Logger
import com.renmetix.app.entertainment.util.Tracker
import com.renmetix.app.entertainment.util.loadImageWithPlaceHolder
import com.renmetix.app.entertainment.webview.WebViewActivity
import java.util.Calendar

class SplashActivity : AppCompatActivity() {
    private val TAG = "SplashActivity"
    private lateinit var splashViewModel: SplashViewModel
    private lateinit var adViewModel: AdViewModel
    private lateinit var binding: ActivitySplashBinding
    /**
     * Countdown length in seconds. It stays 3, which gives a 3000 ms timer, unless a welcome ad
     * supplies closeCountDown.
     */
    private var adCountDown: Int = 3
    private var countDownTimer: CountDownTimer? = null
    /**
     * While this is true, the running timer stops itself on its next tick and onResume does not
     * jump to the home page.
     */
    var isNeedToUpdate: Boolean = false
    var uri: Uri? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        installSplashScreen()
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (intent.extras)?.keySet()?.forEach { key ->
            Log.d(TAG, "onCreate:key: $key, value: ${intent.extras?.get(key)}")
        }
        // This is null when there is no url extra; in either case it is handed on to the home
        // page.
        uri = intent.extras?.getString("url")?.let { Uri.parse(it) }
        Log.d(TAG, "onCreate:uri:$uri")
        /**
         * UI 設定
         */
        val year = Calendar.getInstance()[Calendar.YEAR]
        binding.tvLaunchCopyRight.visibility = View.VISIBLE
        binding.tvLaunchCopyRight.text =
            String.format(getString(R.string.launch_copyright_description), year)
        /**
         * 如果已經有資料了，就直接進入主頁
         */
        if (TempData.basicSettingModel == null) {
            // Crash collection is switched on only on this fresh-start path.
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
            splashViewModel = ViewModelProvider(this).get(SplashViewModel::class.java)
            adViewModel = ViewModelProvider(this).get(AdViewModel::class.java)
            // On Android 13 and later, the observers are attached only after the
            // notification-permission step; on earlier versions they are attached at once.
            splashViewModel.fetchBasicSetting()
            //Android API 33 確認推送開關是否開啟
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                checkNotificationsPermission()
            } else {
                observeViewModel()
            }
        } else {
            // Settings are already set, so the splash flow is skipped and the extras and uri are
            // forwarded unchanged.
            IntentUtil.intentToAnyPage(this, intent.extras, HomePageActivity::class.java, uri)
            finish()
        }
    }

    /**
     * Calls observeViewModel at once if the permission is held or a rationale would be shown.
     * Otherwise it calls it only after onRequestPermissionsResult answers request code 100. No
     * rationale UI is shown; that case just carries on.
     */
    private fun checkNotificationsPermission() {
        //通知(推播)權限
        val notificationPermission = Manifest.permission.POST_NOTIFICATIONS

        //檢查是否已有通知(推播)權限
        if (ContextCompat.checkSelfPermission(
                this, notificationPermission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            //還沒有權限
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    this, notificationPermission
                )
            ) {
                //第一次詢問通知(推播)權限
                ActivityCompat.requestPermissions(
                    this, arrayOf(notificationPermission), 100
                )
            } else {
                observeViewModel()
            }
        } else {
            //已有通知(推播)權限
            Logger.i(TAG, "已有權限")
            observeViewModel()
        }
    }

    /**
     * Handles only request code 100. Whatever the answer, the launch goes on, so a denial costs
     * notifications but not access to the app.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100) {
            //使用者按下允許或拒絕
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Logger.i(
                    TAG, "使用者按下允許，可接收通知(推播)"
                )
            } else {
                // An empty grantResults, as when the request is interrupted, is treated as a
                // denial and shows the toast.
                Logger.i(TAG, "使用者按下拒絕或未授權，不可接收通知(推播)")
                Toast.makeText(this, "您將收不到即時新聞通知及最新活動消息。", Toast.LENGTH_LONG).show()
            }
            // This is the deferred call for the asking path; without it, no observers would ever
            // run the launch chain.
            observeViewModel()
        }
    }

    /**
     * Calling this more than once would register a second set of observers, each able to build its
     * own timer.
     */
    private fun observeViewModel() {
        // ---------------------- observe ----------------------
        /**
         * 如果有廣告資訊就會顯示，如果沒有廣告資料就拿不到 splashAdModel，倒數仍會開始，只是沒有廣告圖
         */
        adViewModel.isAdLoaded().observe(this) { isAdLoaded ->
            if (isAdLoaded != null && isAdLoaded) {
                //廣告列表抓到之後再去撈開屏廣告資料
                TempData.allAdData.forEach { splashAdModel ->
                    if (splashAdModel.adLocationId == AdEnum.WELCOME_AD) {
                        /**
                         * TODO 用 adCountDown 的變數 可能會有問題，先這樣
                         */
                        adCountDown = splashAdModel.closeCountDown
                        // If there are several welcome ads, each one overwrites adCountDown and
                        // starts its own fetch. A timer uses whatever value is set when apiAd is
                        // delivered.
                        binding.vCountDown.text = adCountDown.toString()
                        binding.vCountDown.visibility = View.VISIBLE
                        adViewModel.fetchApiAd(splashAdModel)
                    }
                }
            }
            // Without a welcome ad (or without the ad list) the countdown runs with no image.
            if (isAdLoaded != true || TempData.allAdData.none { it.adLocationId == AdEnum.WELCOME_AD }) adViewModel.apiAd.value = APIAdModel()
        }
        /**
         * 每次取得開屏廣告都會重新建立計時器並開始倒數
         */
        adViewModel.apiAd.observe(this) { apiAd ->
            apiAd?.let {
                // An empty imgUrl, as in the placeholder model, skips the image and click handler
                // but still runs the countdown.
                if (it.imgUrl.isNotEmpty()) {
                    binding.vWelcomeImage.loadImageWithPlaceHolder(this, it.imgUrl)
                    //add logic for WebView
                    binding.vWelcomeImage.setOnClickListener {
                        // The WebView opens without finishing this screen. onPause cancels the
                        // timer, and onResume goes straight home on return.
                        Tracker.trackEvent(this, "歡迎頁", "點擊", apiAd.url)
                        val bundle = Bundle().apply {
                            putString("web_url", apiAd.url)
                            putString("web_type", "web_view")
                        }
                        IntentUtil.intentToAnyPage(
                            this, bundle, WebViewActivity::class.java
                        )
                    }
                    runOnUiThread { binding.tvLaunchCopyRight.visibility = View.INVISIBLE }
                }
                // Each apiAd value replaces the previous timer, so only one countdown can
                // navigate. For example, closeCountDown 5 gives a 5000 ms timer that ticks every
                // second.
                countDownTimer?.cancel()
                countDownTimer = object : CountDownTimer(adCountDown * 1000L, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // This stops the countdown while an update prompt is up. In the forced
                        // mode the flag stays set, so the timer restarted on dismiss stops again
                        // at its first tick.
                        if (isNeedToUpdate) {
                            cancel()
                        }
                        // The remaining milliseconds are divided as integers; for example, 4980
                        // shows "4".
                        val leftTime = (millisUntilFinished / 1000).toString()
                        binding.vCountDown.text = leftTime
                    }

                    // onResume also calls this directly. It forwards the launch extras and uri to
                    // the home page and closes the splash.
                    override fun onFinish() {
                        IntentUtil.intentToAnyPage(
                            this@SplashActivity, intent.extras, HomePageActivity::class.java, uri
                        )
                        finish()
                    }
                }
                countDownTimer?.start()
            }
        }
        /**
         * 基本設定取得後再去取得全部廣告資料
         */
        splashViewModel.isFetchBasicSettingSuccess.observe(this) { isFetchBasicSettingSuccess ->
            if (isFetchBasicSettingSuccess != null) {
                // Any non-null result, true or false, moves on to loading the ad list.
                adViewModel.fetchAllAd()
            }
        }
        splashViewModel.errorMessage.observe(this) { errorMessage ->
            if (errorMessage != null) {
                val builder = AlertDialog.Builder(this)
                // Retrying reruns fetchBasicSetting, whose result again reaches fetchAllAd through
                // the observer above.
                builder.setPositiveButton("是") { dialog, _ ->
                    splashViewModel.fetchBasicSetting()
                    dialog.dismiss()
                }
                builder.setCancelable(false)
                builder.setTitle("錯誤")
                builder.setMessage(errorMessage)
                if (!isFinishing) {
                    builder.show()
                }
            }
        }
        splashViewModel.updateModel.observe(this) {
            it?.let {
                // The flag is set before the dialog shows, so the current timer stops on its next
                // tick and onResume does not navigate.
                isNeedToUpdate = true
                val builder = AlertDialog.Builder(this)
                builder.setCancelable(false)
                builder.setPositiveButton("確定") { _, _ ->
                    toGoogleUpdate()
                }
                // Mode 2 adds a cancel button that clears the flag and lets the countdown
                // continue; any other mode offers only the update button.
                if (it.updateMode == 2) {
                    builder.setNegativeButton("取消") { dialog, _ ->
                        dialog.dismiss()
                        isNeedToUpdate = false
                    }
                }
                builder.setOnDismissListener {
                    // start() restarts the timer from its full duration, not from the remaining
                    // time. cancel() first drops the tick still queued from when onTick stopped it.
                    countDownTimer?.cancel()
                    countDownTimer?.start()
                }
                builder.setTitle("版本更新")
                builder.setMessage(it.updateString)
                if (!isFinishing && !isDestroyed) {
                    builder.show()
                }
            }
        }
    }

    /**
     * Hands off to IntentUtil.toGoogleUpdate and finishes, so the home page is not opened on this
     * path.
     */
    private fun toGoogleUpdate() {
        IntentUtil.toGoogleUpdate(this)
        finish()
    }

    /**
     * The flags are reapplied in onResume, for example after returning from the WebView.
     */
    private fun setImmersiveMode() {
        binding.vWelcomeImage.systemUiVisibility = getSystemVisibility()
    }

    /**
     * Combines the legacy full-screen flags. Content is laid out behind both system bars, both
     * bars are hidden, and sticky immersive lets a swipe show them only briefly.
     */
    private fun getSystemVisibility(): Int {
        var systemVisibility = 0
        systemVisibility = systemVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        systemVisibility = systemVisibility or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        systemVisibility = systemVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        systemVisibility = systemVisibility or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        systemVisibility = systemVisibility or View.SYSTEM_UI_FLAG_FULLSCREEN
        systemVisibility = systemVisibility or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        return systemVisibility
    }

    override fun onResume() {
        super.onResume()
        setImmersiveMode()
        /**
         * 計時器已建立且不需要更新時，停止計時器並直接進入主頁
         */
        if (countDownTimer != null && !isNeedToUpdate) {
            // A timer already exists, for instance after returning from the ad's WebView. The rest
            // of the countdown is skipped and onFinish opens the home page at once.
            countDownTimer?.cancel()
            countDownTimer?.onFinish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Keeps the countdown from navigating while the screen is in the background.
        countDownTimer?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending onFinish from opening the home page after the splash is gone.
        countDownTimer?.cancel()
    }
}
