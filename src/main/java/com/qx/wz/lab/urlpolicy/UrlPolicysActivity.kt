/*
 * A debug screen that lists a fixed set of environment names and lets the user pick one. onCreate
 * reads the stored choice from SharedUtil under "envs" into curItem, then builds the views. The
 * inner adapter reads curItem each time it draws a row, so the matching row turns red. Tapping a
 * row updates curItem, writes it through saveConfig and warns that the app must restart.
 */
package com.qx.wz.lab.urlpolicy

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import com.qx.wz.base.BaseActivity
import com.qx.wz.lab.R
import com.qx.wz.utils.SharedUtil
import com.qx.wz.utils.appconfig.saveConfig
import com.qx.wz.view.RTextView

class UrlPolicysActivity : BaseActivity() {
    private lateinit var mTvLeft: RTextView
    private lateinit var mTvTitle: TextView
    private lateinit var mListView: ListView
    private lateinit var mIvRight: ImageView


    /**
     * The list shows names in this order, and a row's position indexes straight into this array.
     */
    private val items: Array<String> = arrayOf("daily", "test1", "test2", "test3", "test4", "test5", "stage", "pre", "pro")

    /**
     * Starts as "pro" and is replaced in onCreate; if the stored name is not in items, no row is
     * highlighted.
     */
    private var curItem: String = "pro"

    private val adapter = MyAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_url_policys)
        curItem = SharedUtil.getPreferStr("envs")
        // The stored value "release" is shown as "pro", so the pro row is highlighted for it.
        if("release" == curItem){
            curItem = "pro"
        }
        initialViews()

    }


    private fun initialViews() {
        mTvLeft = findViewById(R.id.tv_left)
        mTvLeft.setOnClickListener {
            finish()
        }

        mTvTitle = findViewById(R.id.tv_center)
        mTvTitle.text = "Url环境配置"

        mIvRight = findViewById(R.id.iv_right)
        mIvRight.visibility = View.GONE

        mListView = findViewById(R.id.recycler_view)
        mListView.adapter = adapter
        mListView.setOnItemClickListener { parent, view, position, id ->
            adapter.notifyDataSetInvalidated()
            curItem = items[position]
            saveConfig(curItem)
            Toast.makeText(context, "修改配置后需要重启app",Toast.LENGTH_LONG).show()
        }

    }


    private inner class MyAdapter : BaseAdapter() {

        override fun getCount(): Int {
            return items.size
        }

        override fun getItem(position: Int): String {
            return items[position]
        }

        /**
         * A row's id is simply its position, since the list never changes.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // Each call builds a fresh TextView and does not use convertView.
            val v = TextView(context)
            v.text = items[position]
            v.setTextColor(mContext.resources.getColor(R.color.black))
            // Highlight the currently selected environment
            if (items[position] == curItem) {
                v.setBackgroundColor(mContext.resources.getColor(R.color.red))
            } else {
                v.setBackgroundColor(mContext.resources.getColor(R.color.white))
            }
            return v
        }
    }

}
