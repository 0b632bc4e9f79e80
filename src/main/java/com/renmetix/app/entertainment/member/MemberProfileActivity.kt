/*
 * Shows the signed-in member's profile as a list. On each resume it either asks MemberViewModel to
 * fetch member info or reuses the profile cached in TempData, and either way the view model turns
 * the profile into display columns. Columns arrive through memberProfileColumns, go into a
 * MemberProfileAdapter and hide the progress bar. The chain runs memberInfoData, then
 * getMemberProfileColumns, then memberProfileColumns, so both view models must exist and be
 * observed before onResume loads. Any errorMessage emission logs the user out through IntentUtil
 * with the Keycloak view model.
 */
package com.renmetix.app.entertainment.member

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.ad.TempData
import com.renmetix.app.entertainment.databinding.ActivityMemberProfileBinding
import com.renmetix.app.entertainment.member.model.LoginResultModel
import com.renmetix.app.entertainment.member.viewmodel.MemberViewModel
import com.renmetix.app.entertainment.util.IntentUtil
import com.renmetix.app.entertainment.util.SharedPreferencesUtil
import com.renmetix.app.entertainment.util.StatusBarUtil
import com.renmetix.app.settools.keycloak.viewmodel.KeycloakViewModel

class MemberProfileActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMemberProfileBinding
    private lateinit var mMemberViewModel: MemberViewModel
    private var mMemberProfileAdapter: MemberProfileAdapter? = null

    /**
     * Token read through the SharedPreferencesUtil delegate under the token key, with
     * LoginResultModel as default and class; onResume only checks it for null.
     */
    private var mSeteToken by SharedPreferencesUtil(
        this, SharedPreferencesUtil._SP_TOKEN, SharedPreferencesUtil.PREF_SeteToken,
        LoginResultModel(), LoginResultModel::class.java
    )
    lateinit var mKeycloakViewModel: KeycloakViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        // Created after init but before observeViewModel, which reads both lateinit fields;
        // calling observeViewModel first would throw on the uninitialized field.
        mMemberViewModel = ViewModelProvider(this)[MemberViewModel::class.java]
        mKeycloakViewModel = ViewModelProvider(this)[KeycloakViewModel::class.java]
        observeViewModel()
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart rather than onCreate, so the white status bar is reapplied each time the
        // screen becomes visible.
        StatusBarUtil.setStatusBar(window, R.color.white)
    }

    private fun init() {
        with(binding.vToolbar) {
            this.setTitle("個人資料")
            this.setTitleColor(R.color.tool_bar_title)
            this.setIcon(R.drawable.ic_back_gray)
            this.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        }
    }

    private fun observeViewModel() {
        with(mMemberViewModel) {
            memberInfoData.observe(this@MemberProfileActivity) { data ->
                if (data != null) {
                    getMemberProfileColumns(this@MemberProfileActivity, data)
                }
            }
            memberProfileColumns.observe(this@MemberProfileActivity) { data ->
                if (data != null) {
                    binding.vMemberProfileList.apply {
                        // A new adapter is built for every non-null column list, replacing the
                        // previous one.
                        mMemberProfileAdapter =
                            MemberProfileAdapter(
                                data, this@MemberProfileActivity
                            )
                        layoutManager = LinearLayoutManager(this.context)
                        adapter = mMemberProfileAdapter
                    }
                    binding.vProgressBar.visibility = View.GONE
                }
            }
            errorMessage.observe(this@MemberProfileActivity) {
                IntentUtil.logout(this@MemberProfileActivity, mKeycloakViewModel)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // With a token but no cached profile, show progress and fetch; results return through
        // memberInfoData. Otherwise a cached profile is turned into columns directly, and with
        // neither token nor cache nothing loads.
        if (mSeteToken != null && TempData.mMemberProfile == null) {
            binding.vProgressBar.visibility = View.VISIBLE
            mMemberViewModel.getMemberInfo()
        } else {
            TempData.mMemberProfile?.let {
                mMemberViewModel.getMemberProfileColumns(this, it)
            }
        }
    }
}
