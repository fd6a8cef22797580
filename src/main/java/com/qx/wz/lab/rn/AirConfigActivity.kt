/*
 * A debug screen with a title, a back button that closes it, and one checkbox tied to the daily
 * air setting. The box is drawn from the current helper config, and each toggle writes the new
 * value straight to storage through saveConfigAir. A toast then tells the user the change takes
 * effect after a restart.
 */
package com.qx.wz.lab.rn

import android.os.Bundle
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import com.qx.wz.base.BaseActivity
import com.qx.wz.lab.R
import com.qx.wz.utils.appconfig.getHelperConfig
import com.qx.wz.utils.appconfig.saveConfigAir
import com.qx.wz.view.RTextView

class AirConfigActivity : BaseActivity() {

    private var mTitle: TextView? = null
    private lateinit var mTvLeft: RTextView
    private lateinit var airCb: CheckBox

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_air_config)
        mTitle = this.findViewById<TextView>(R.id.tv_center)
        mTitle!!.text = "RN调试面板"
        mTvLeft = this.findViewById<RTextView>(R.id.tv_left)
        mTvLeft.setOnClickListener {
            this.finish()
        }
        airCb = this.findViewById<CheckBox>(R.id.air)
        // Checked means the daily air config is turned off
        airCb.isChecked = !getHelperConfig().isDailyAir
        // Saving the negation of isChecked keeps the stored flag opposite to the box, matching how
        // the box was set from isDailyAir.
        airCb.setOnCheckedChangeListener { buttonView, isChecked ->
            saveConfigAir(!isChecked)
            Toast.makeText(
                this@AirConfigActivity,
                "重启后生效",
               Toast.LENGTH_LONG
            ).show()
        }
    }

}
