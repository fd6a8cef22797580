/*
 * Lists URL environment policies kept as JSON under the "URL_POLICY" preference and lets the user
 * pick one, which copies its base, console and H5 URLs and its name into Config. mDataList is the
 * working list shown by the swipe RecyclerView, and mUrlsRpc is the stored wrapper around it that
 * holds the list, a total and the selected position. New policies come either from the manual edit
 * dialog, where they are selected at once, or from the scan activity, whose JSON result is
 * appended unselected. Preset rows offer only sharing as a QR code, while custom rows can also be
 * edited or deleted. Selection and deletion write the preference immediately, and onStop writes
 * the whole list back with its total.
 */
package com.qx.wz.lab.urlpolicy;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qx.wz.base.AppToast;
import com.qx.wz.base.BaseActivity;
import com.qx.wz.lab.R;
import com.qx.wz.lab.urlpolicy.adapter.BaseAdapter;
import com.qx.wz.lab.urlpolicy.adapter.MainAdapter;
import com.qx.wz.lab.urlpolicy.qrcode.QRCodeFragmentDialog;
import com.qx.wz.lab.urlpolicy.qrcode.ScanPolicyActivity;
import com.qx.wz.net.config.Config;
import com.qx.wz.utils.DensityUtil;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.JsonUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.utils.appconfig.UrlPolicyRpc;
import com.qx.wz.utils.appconfig.UrlsRpc;
import com.qx.wz.view.RTextView;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class UrlPolicyActivity extends BaseActivity implements SwipeItemClickListener {
    /**
     * Row view types returned by the adapter override; onCreateMenu uses them to build each row's
     * buttons, and the menu click listener uses them to decode which button was pressed.
     */
    private static final int VIEWTYPE_PRESET = 1;
    private static final int VIEWTYPE_CUSTOM = 2;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.ItemDecoration mItemDecoration;
    private List<UrlPolicyRpc> mDataList;
    private BaseAdapter mAdapter;
    private ImageView mIvRight;
    private RTextView mTvLeft;
    private TextView mTvTitle;
    private SwipeMenuRecyclerView mRecyclerView;
    private LinearLayout mLlAdd;
    /**
     * Wrapper that is serialized to the preference; createDataList leaves it non-null even when
     * nothing was stored, so later calls such as getSelectPos can use it directly.
     */
    private UrlsRpc mUrlsRpc;
    private TextView mTvAddByManual;
    private TextView mTvAddByScan;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request that returns RESULT_OK is read as a scan result with a "scan" extra; the
        // only launch here is addByScan with request code 1.
        if(resultCode == RESULT_OK){
            String urlPolicy = data.getStringExtra("scan");
            UrlPolicyRpc urlPolicyRpc = null;
            if(StringUtil.isNotBlank(urlPolicy)){
                try {
                    // Gson reports malformed JSON with a RuntimeException subtype, so catching
                    // RuntimeException covers parse errors.
                    urlPolicyRpc = JsonUtil.getGson().fromJson(urlPolicy, UrlPolicyRpc.class);
                } catch (RuntimeException e) {
                    urlPolicyRpc = null;
                }
            }
            if(urlPolicyRpc != null){
                // Blank or malformed content only shows the toast. A scanned policy is appended
                // but not selected, and it is persisted only in onStop.
                urlPolicyRpc.setSelect(false);
                mDataList.add(urlPolicyRpc);
                mAdapter.notifyDataSetChanged(mDataList);
            }else{
                AppToast.showToast("扫码内容有误，请确认！");
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_url_policy);
        initialViews();
    }

    @Override
    protected void onStop() {
        // Runs before super.onStop so that scanned additions and edited fields, which are not
        // written when they happen, reach the preference along with an updated total.
        saveToShareP();
        super.onStop();
    }

    private void initialViews() {
        mTvLeft = findViewById(R.id.tv_left);
        mTvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLlAdd = findViewById(R.id.ll_add);
        mTvTitle = findViewById(R.id.tv_center);
        mTvTitle.setText("Url环境配置");

        mIvRight = findViewById(R.id.iv_right);
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //add
                if(mLlAdd.getVisibility() == View.GONE){
                    mLlAdd.setVisibility(View.VISIBLE);

                }else{
                    mLlAdd.setVisibility(View.GONE);
                }
            }
        });
        mTvAddByManual = findViewById(R.id.tv_add_manual);
        mTvAddByManual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLlAdd.setVisibility(View.GONE);
                addByManual();
            }
        });
        mTvAddByScan = findViewById(R.id.tv_add_scan);
        mTvAddByScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLlAdd.setVisibility(View.GONE);
                addByScan();
            }
        });
        mRecyclerView = findViewById(R.id.recycler_view);
        mLayoutManager = createLayoutManager();
        mItemDecoration = createItemDecoration();
        // The data list must be loaded before the adapter is created and attached, because the
        // adapter's getItemViewType reads mDataList for each position.
        mDataList = createDataList();
        mAdapter = createAdapter();
        mRecyclerView.setLayoutManager(mLayoutManager); // 布局管理器。
        mRecyclerView.addItemDecoration(mItemDecoration); // 分割线。
        mRecyclerView.setSwipeItemClickListener(this); // 单击Item监听。
        mRecyclerView.setSwipeMenuCreator(swipeMenuCreator); // 菜单创建器。
        mRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener); // 菜单点击监听。
        mRecyclerView.setAdapter(mAdapter); // 设置适配器。
        mAdapter.notifyDataSetChanged(mDataList);
    }

    private void addByScan( ) {
        Intent intent = new Intent(this, ScanPolicyActivity.class);
        // Request code 1; the scanned text comes back through onActivityResult under the "scan"
        // extra.
        IntentUtil.startActivityForResult(this, intent, 1);
    }

    private void addByManual() {
        PolicyEditFragmentDialog fragment = new PolicyEditFragmentDialog();
        Bundle bundle= new Bundle();
        bundle.putInt("model", PolicyEditFragmentDialog.MODE_CREATE);
        // The dialog receives two less than the current count, so 5 entries give 3 and an empty
        // list gives -2.
        bundle.putInt("index", mDataList.size()-2);
        fragment.setArguments(bundle);
        fragment.setOnPolicyEditCompleted(new PolicyEditFragmentDialog.OnPolicyEditCompleted() {
            @Override
            public void policyEditCompleted(UrlPolicyRpc urlPolicyRpc) {
                if(ObjectUtil.nonNull(urlPolicyRpc)){
                    // The new entry is appended, and onItemClick then selects it as the last
                    // position, applying it to Config, refreshing the adapter and persisting the
                    // wrapper.
                    mDataList.add(urlPolicyRpc);
                    onItemClick(mRecyclerView, mDataList.size() - 1);
                }
            }
        });
        fragment.show(getSupportFragmentManager(), "create");
    }

    /**
     * dataList for RecyclerView
     * */
    protected List<UrlPolicyRpc> createDataList() {
         // With no stored value, the list starts empty and mUrlsRpc starts as an empty object.
         String urlPolicys = SharedUtil.getPreferStr("URL_POLICY");
         List<UrlPolicyRpc> dataList = new ArrayList<>();
        if(ObjectUtil.nonNull(urlPolicys)) {
            // A stored wrapper is parsed and its list becomes the working list; if parsing yields
            // null, the fallback below creates a new wrapper.
            mUrlsRpc = JsonUtil.getGson().fromJson(urlPolicys, UrlsRpc.class);
            if(ObjectUtil.nonNull(mUrlsRpc)) {
                dataList = mUrlsRpc.getUrlPolicyList();
            }
        }
        if (mUrlsRpc == null) {
            mUrlsRpc = new UrlsRpc();
            mUrlsRpc.setUrlPolicyList(dataList);
        }
        return dataList;
    }

    /**
     * Menu 点击监听 click menu callback
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        /**
         * @param menuBridge 菜单。 menu.
         * @param position 菜单在Item中的Position。 the position of the menu.
         *
         */
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // Two indices are in play: menuBridge.getPosition() is the button's index within the
            // row's right menu, in the order onCreateMenu added them, and position is the row's
            // adapter position.
            menuBridge.closeMenu();
            int index = menuBridge.getPosition();
            int viewType = mAdapter.getItemViewType(position);
            // Preset rows have a single button, so index 0 is share.
            if(viewType == VIEWTYPE_PRESET) {
                if (index == 0) {
                    QRCodeFragmentDialog fragment = new QRCodeFragmentDialog();
                    Bundle bundle= new Bundle();
                    // The QR dialog gets the Gson JSON of the whole UrlPolicyRpc, the same type
                    // onActivityResult parses from a scan.
                    bundle.putString("KEY_URL_POLICY", JsonUtil.getGson().toJson(mDataList.get(position)));
                    fragment.setArguments(bundle);
                    fragment.show(getSupportFragmentManager(), "qrcode");
                }
            }else if(viewType == VIEWTYPE_CUSTOM) {
                // Custom rows map index 0 to edit, 1 to delete and 2 to share.
                if (index == 0) {
                    PolicyEditFragmentDialog fragment = new PolicyEditFragmentDialog();
                    Bundle bundle = new Bundle();
                    bundle.putInt("model", PolicyEditFragmentDialog.MODE_EDIT);
                    bundle.putParcelable("KEY_POLICY", mDataList.get(position));
                    fragment.setArguments(bundle);
                    fragment.setOnPolicyEditCompleted(new PolicyEditFragmentDialog.OnPolicyEditCompleted() {
                        @Override
                        public void policyEditCompleted(UrlPolicyRpc urlPolicyRpc) {
                            if(ObjectUtil.nonNull(urlPolicyRpc)){
                                // The four editable fields are copied into the existing entry
                                // instead of replacing it, so its preset and select flags stay as
                                // they were. Only this row is redrawn, and nothing is written
                                // until onStop or the next selection or deletion.
                                mDataList.get(position).setPolicyName(urlPolicyRpc.getPolicyName());
                                mDataList.get(position).setBaseUrl(urlPolicyRpc.getBaseUrl());
                                mDataList.get(position).setConsoleUrl(urlPolicyRpc.getConsoleUrl());
                                mDataList.get(position).setH5Url(urlPolicyRpc.getH5Url());
                                mAdapter.notifyItemChanged(position);
                            }
                        }
                    });
                    fragment.show(getSupportFragmentManager(), "edit");

                } else if (index == 1) {
                    mDataList.remove(position);
                    // Removing a row at or before the selected position resets the selection to
                    // row 0. For example, with selectPos 3, deleting row 1 selects row 0, while
                    // deleting row 4 leaves 3 untouched. This step needs at least one row to
                    // remain after the removal.
                    if (position <= mUrlsRpc.getSelectPos()) {
                        clearSelect();
                        mDataList.get(0).setSelect(true);
                        mUrlsRpc.setSelectPos(0);
                    }
                    mAdapter.notifyDataSetChanged(mDataList);
                    // Writes mUrlsRpc as it stands; the wrapper's list and total are reassigned
                    // from mDataList only in saveToShareP.
                    SharedUtil.setPreferStr("URL_POLICY", JsonUtil.getGson().toJson(mUrlsRpc));
                } else if (index == 2) {
                    QRCodeFragmentDialog fragment = new QRCodeFragmentDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_URL_POLICY", JsonUtil.getGson().toJson(mDataList.get(position)));
                    fragment.setArguments(bundle);
                    fragment.show(getSupportFragmentManager(), "qrcode");
                }
            }
        }
    };
    /**
     * 菜单创建器，在Item要创建菜单的时候调用。
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Every menu button is 50dp wide, converted to pixels, and fills the row's height.
            int width = DensityUtil.dp2px( 50);
            if(viewType == VIEWTYPE_PRESET) {
                SwipeMenuItem shareItem = new SwipeMenuItem(UrlPolicyActivity.this)
                        .setBackground(R.drawable.selector_red)
                        .setText("分享")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(shareItem);
            }else if(viewType == VIEWTYPE_CUSTOM) {
                // The buttons are added as edit, delete and share, and that order fixes the
                // indices 0, 1 and 2 that mMenuItemClickListener tests.
                SwipeMenuItem editItem = new SwipeMenuItem(UrlPolicyActivity.this)
                        .setBackground(R.drawable.selector_green)
                        .setText("编辑")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(editItem);

                SwipeMenuItem deleteItem = new SwipeMenuItem(UrlPolicyActivity.this)
                        .setBackground(R.drawable.selector_red)
                        .setImage(R.mipmap.icon_delete)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(deleteItem);

                SwipeMenuItem shareItem = new SwipeMenuItem(UrlPolicyActivity.this)
                        .setBackground(R.drawable.selector_purple)
                        .setText("分享")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(shareItem);
            }
        }
    };
    /**
     * Create a adapter
     * */
    protected BaseAdapter createAdapter() {
        return new MainAdapter(this) {
            @Override
            public int getItemViewType(int position) {
                // Rows whose policy is preset use VIEWTYPE_PRESET and all others use
                // VIEWTYPE_CUSTOM, so both menus and click handling follow isPreset.
                return mDataList.get(position).isPreset() ? VIEWTYPE_PRESET : VIEWTYPE_CUSTOM;
            }
        };
    }
    /**
     * save to sharedPreference
     * */
    private void saveToShareP() {
        // The total is recomputed from the list at save time, so a list of 4 entries is stored
        // with total 4.
        mUrlsRpc.setTotal(mDataList.size());
        mUrlsRpc.setUrlPolicyList(mDataList);
        SharedUtil.setPreferStr("URL_POLICY", JsonUtil.getGson().toJson(mUrlsRpc));
    }

    /**
     * Create layoutManager
     * */
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }
    /**
     * Create itemDecoration
     * */
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DefaultItemDecoration(ContextCompat.getColor(this, R.color.brown_thick));
    }

    /**
     * RecyclerView Item点击监听。
     * item click callback
     */
    @Override
    public void onItemClick(View itemView, int adapterPosition) {
        // Copies the chosen policy's four values into Config; the toast tells the user that a
        // restart is needed for the change to take effect.
        Config.setBaseUrl(mDataList.get(adapterPosition).getBaseUrl());
        Config.setsConsoleUrl(mDataList.get(adapterPosition).getConsoleUrl());
        Config.setH5Url(mDataList.get(adapterPosition).getH5Url());
        Config.setPolicyName(mDataList.get(adapterPosition).getPolicyName());
        // The old selection is cleared before the new row is flagged, and selectPos is stored so
        // the delete handler can compare positions against it.
        clearSelect();
        mDataList.get(adapterPosition).setSelect(true);
        mUrlsRpc.setSelectPos(adapterPosition);
        mAdapter.notifyDataSetChanged(mDataList);
        // Persists the wrapper right away, so the choice survives even if onStop does not run.
        SharedUtil.setPreferStr("URL_POLICY", JsonUtil.getGson().toJson(mUrlsRpc));
        Toast.makeText(getContext(), "修改配置后需要重启app", Toast.LENGTH_LONG).show();
    }
    private void clearSelect() {
        // Stops at the first selected entry, so it clears at most one flag; this relies on no more
        // than one entry being selected, which holds because scans are added unselected and every
        // selection clears first.
        for (UrlPolicyRpc rpc :
                mDataList) {
            if (rpc.isSelect()){
                rpc.setSelect(false);
                break;
            }
        }
    }
}
