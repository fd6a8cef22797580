/*
 * Shows the service-control pop-ups. Three one-column pickers read the access-mode data cached
 * under the key ACCESSMODE and pass the chosen entry to a callback. Six dialogs cover NTRIP
 * binding, NTRIP configuration text, account activation, NTRIP password reset, custom NTRIP
 * password and account unbinding. Each dialog is shown first and only then filled with its
 * inflated layout and wired. Each one reports back only through the listener it is given, and its
 * dismiss listener fires the cancel callback whenever it closes, even after an OK click. The
 * unbind dialog fills a ListView through the nested adapter, whose rows each hold a label and a
 * value.
 */
package com.qx.wz.qxwz.biz.controlcenter.service;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.pickerview.OptionsPickerView2Item;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.AccessModeRpc;
import com.qx.wz.qxwz.bean.AccessModeRpc.AccessModeBean;
import com.qx.wz.qxwz.bean.AccessModeRpc.ActivateModeBean;
import com.qx.wz.qxwz.bean.AccessModeRpc.BindModeBean;
import com.qx.wz.qxwz.bean.ServiceDskRpc.ServiceDskBean;
import com.qx.wz.qxwz.biz.listener.DialogForMapListener;
import com.qx.wz.qxwz.biz.listener.DialogListener;
import com.qx.wz.qxwz.biz.listener.ITable2RowViewData;
import com.qx.wz.qxwz.biz.listener.OnPickerDataCallBack;
import com.qx.wz.utils.AppToast;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.SessionUtil;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static helpers and keeps no state of its own; every call inflates fresh views and
 * builds a new Dialog or picker, so two calls never share widgets or listeners.
 */
public class ServiceUtil {

    /**
     * 接入方式选择
     */
    public static void selectAccessModePicker(Context context, OnPickerDataCallBack<AccessModeBean> onPickerDataCallBack) {
        // Reads the object cached under ACCESSMODE; if nothing is stored, or its accessMode list
        // is empty, the method returns without showing a picker and the callback is never called.
        AccessModeRpc accessModeRpc = SharedUtil.getObj("ACCESSMODE", AccessModeRpc.class);
        if (ObjectUtil.isNull(accessModeRpc)) {
            return;
        }
        final List<AccessModeBean> item = accessModeRpc.getAccessMode();
        if (CollectionUtil.isEmpty(item)) {
            return;
        }

        // The selection listener uses options1 as an index into the same list given to setPicker,
        // so that list must not change while the picker is open; options2 and options3 are ignored
        // because only one column is filled. The initial selection comes from the session integers
        // POSITION1 and POSITION2, which all three pickers share.
        OptionsPickerView2Item pvOptions = new OptionsPickerView2Item.Builder(context, new OptionsPickerView2Item.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                AccessModeBean bean = item.get(options1);
                onPickerDataCallBack.callData(bean);
            }
        }).setTitleText(context.getString(R.string.service_select_access_mode_title))
                .setContentTextSize(20)
                .setDividerColor(context.getResources().getColor(R.color.line_e1e1e1))
                .setSelectOptions(SessionUtil.getInt("POSITION1"), SessionUtil.getInt("POSITION2"))
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.DKGRAY)
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(context.getResources().getColor(R.color.blue_00A0E9))
                .setSubmitColor(context.getResources().getColor(R.color.blue_00A0E9))
                .setTextColorCenter(context.getResources().getColor(R.color.black))
                .setDividerColor(context.getResources().getColor(R.color.line_cccccc))
                .isCenterLabel(false)
                .setLabels("", "", "")
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        // Each AccessModeBean becomes one row, and the row's index is what options1 carries back
        // to the listener above.
        pvOptions.setPicker(item);//一级选择器
        pvOptions.show();
    }

    /**
     * 激活方式选择
     */
    public static void selectActiveModePicker(Context context, OnPickerDataCallBack<ActivateModeBean> onPickerDataCallBack) {
        // Reads the same cached ACCESSMODE object as the access-mode picker, but this picker uses
        // its activateMode list; a missing object or an empty list ends the call with no picker
        // and no callback.
        AccessModeRpc activeModeRpc = SharedUtil.getObj("ACCESSMODE", AccessModeRpc.class);
        if (ObjectUtil.isNull(activeModeRpc)) {
            return;
        }
        final List<ActivateModeBean> item = activeModeRpc.getActivateMode();

        if (CollectionUtil.isEmpty(item)) {
            return;
        }

        OptionsPickerView2Item pvOptions = new OptionsPickerView2Item.Builder(context, new OptionsPickerView2Item.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The chosen index maps straight back into the activateMode list; for example,
                // picking the third row gives options1 = 2 and hands item.get(2) to the callback.
                ActivateModeBean bean = item.get(options1);
                onPickerDataCallBack.callData(bean);
            }
        }).setTitleText(context.getString(R.string.service_select_active_mode_title))
                .setContentTextSize(20)
                .setDividerColor(context.getResources().getColor(R.color.line_e1e1e1))
                .setSelectOptions(SessionUtil.getInt("POSITION1"), SessionUtil.getInt("POSITION2"))
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.DKGRAY)
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(context.getResources().getColor(R.color.blue_00A0E9))
                .setSubmitColor(context.getResources().getColor(R.color.blue_00A0E9))
                .setTextColorCenter(context.getResources().getColor(R.color.black))
                .setDividerColor(context.getResources().getColor(R.color.line_cccccc))
                .isCenterLabel(false)
                .setLabels("", "", "")
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        pvOptions.setPicker(item);//一级选择器
        pvOptions.show();
    }

    /**
     * 绑定方式选择
     */
    public static void selectBindModePicker(Context context, OnPickerDataCallBack<BindModeBean> onPickerDataCallBack) {
        // Reads the same cached ACCESSMODE object a third time, this time taking its bindMode
        // list; a missing object or an empty list shows nothing.
        AccessModeRpc bindModeBean = SharedUtil.getObj("ACCESSMODE", AccessModeRpc.class);
        if (ObjectUtil.isNull(bindModeBean)) {
            return;
        }
        final List<BindModeBean> item = bindModeBean.getBindMode();

        if (CollectionUtil.isEmpty(item)) {
            return;
        }

        OptionsPickerView2Item pvOptions = new OptionsPickerView2Item.Builder(context, new OptionsPickerView2Item.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Same index-to-bean mapping as the other two pickers, here over the bindMode
                // list.
                BindModeBean bean = item.get(options1);
                onPickerDataCallBack.callData(bean);
            }
        }).setTitleText(context.getString(R.string.service_select_bond_mode_title))
                .setContentTextSize(20)
                .setDividerColor(context.getResources().getColor(R.color.line_e1e1e1))
                .setSelectOptions(SessionUtil.getInt("POSITION1"), SessionUtil.getInt("POSITION2"))
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.DKGRAY)
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(context.getResources().getColor(R.color.blue_00A0E9))
                .setSubmitColor(context.getResources().getColor(R.color.blue_00A0E9))
                .setTextColorCenter(context.getResources().getColor(R.color.black))
                .setDividerColor(context.getResources().getColor(R.color.line_cccccc))
                .isCenterLabel(false)
                .setLabels("", "", "")
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        pvOptions.setPicker(item);//一级选择器
        pvOptions.show();
    }

    /**
     * NTRIP绑定 Dialog
     *
     * @param context    上下文
     * @param serviceDskBean    数据bean
     * @param dialogListener    逻辑处理listener
     */
    public static void ntripBindDialog(final Context context, final ServiceDskBean serviceDskBean, final DialogForMapListener dialogListener) {
        // A null bean leaves the method before anything is inflated, so no dialog appears and the
        // listener gets no callback.
        if (ObjectUtil.isNull(serviceDskBean)) {
            return;
        }
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_ntrip_bind_alert, null);
        final Dialog dialog = new Dialog(context);
        // The dialog is shown before its window content is set to the inflated layout; the views
        // below are looked up in that layout object, not through the dialog.
        dialog.show();
        dialog.getWindow().setContentView(layout);
        final EditText etDeviceNumber = layout.findViewById(R.id.et_device_number);
        final EditText etSn = layout.findViewById(R.id.et_sn);
        final EditText etSnType = layout.findViewById(R.id.et_sntype);
        TextView btOk = layout.findViewById(R.id.tv_dialog_ok);
        // Fills the three fields from the bean. Only the type and serial fields are read back on
        // OK, and the device-number field is never read back.
        etDeviceNumber.setText(serviceDskBean.getDsk());
        etSn.setText(serviceDskBean.getSn());
        etSnType.setText(serviceDskBean.getDeviceType());
        dialog.setCancelable(true);
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancel() runs before any check and also leads to the dismiss listener below, so
                // one OK tap always reaches onCancleClickListener, even when the input then
                // passes. A failed check only shows a toast after the dialog has already closed.
                // With a null listener nothing is checked.
                dialog.cancel();
                if (null != dialogListener) {
                    // The type field is checked before the serial field. Either blank value stops
                    // the flow with a toast, and onOkClickListener is not called.
                    if (etSnType == null || etSnType.getText() == null || StringUtil.isBlank(etSnType.getText().toString())) {
                        AppToast.showToastCent(context.getString(R.string.service_device_sn_type_null));
                    } else {
                        if (etSn == null || etSn.getText() == null || StringUtil.isBlank(etSn.getText().toString())) {
                            AppToast.showToastCent(context.getString(R.string.service_device_sn_type_null));
                        } else {
                            // Only when both checks pass does the listener get a map with the keys
                            // deviceType and sn holding the raw field text, for example deviceType
                            // "X1" and sn "123".
                            HashMap<String, String> map = new HashMap<>();
                            map.put("deviceType", etSnType.getText().toString());
                            map.put("sn", etSn.getText().toString());
                            dialogListener.onOkClickListener(map);
                        }

                    }
                }
            }
        });

        // Runs on every close, whether it comes from the OK handler's cancel() or from a back
        // press, which setCancelable(true) allows.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInter) {
                if (null != dialogListener) {
                    dialogListener.onCancleClickListener();
                }
            }
        });
    }

    /**
     * NTRIP配置信息 Dialog
     *
     * @param context      上下文
     * @param content      配置信息
     * @param dialogListener 逻辑处理listener
     */
    public static void ntripConfigurationDialog(final Context context, String content, String btName, final DialogListener dialogListener) {
        // Blank content means no dialog is shown and neither callback runs.
        if (StringUtil.isBlank(content)) {
            return;
        }
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_ntrip_configuration_alert, null);
        final Dialog dialog = new Dialog(context);
        dialog.show();
        dialog.getWindow().setContentView(layout);
        Button btOk = layout.findViewById(R.id.btn_dialog_ok);
        WebView wb_content = layout.findViewById(R.id.wb_content);
        // The content is rendered as an HTML string in UTF-8 with a null base URL and a null
        // history URL, so the caller must supply ready-made markup.
        wb_content.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        // A blank btName keeps the button label defined in the layout.
        if (StringUtil.isNotBlank(btName)) {
            btOk.setText(btName);
        }
        dialog.setCancelable(true);
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancel() also ends in the dismiss listener, so one OK tap reaches both
                // OnOkClickListener and OnCancleClickListener.
                dialog.cancel();
                if (null != dialogListener) {
                    dialogListener.OnOkClickListener();
                }
            }
        });

        // Fires OnCancleClickListener for every way the dialog closes, including the OK path
        // above.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInter) {
                if (null != dialogListener) {
                    dialogListener.OnCancleClickListener();
                }
            }
        });
    }

    /**
     *开通全部账号
     *
     * @param context      上下文
     * @param dialogListener 逻辑处理listener
     */
    public static void activeAllAccount(final Context context, final DialogListener dialogListener) {
        // Uses the shared two-button layout. The content size is the stored screen width and
        // height, paired with the full-screen, no-title style.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_2bt_alert, null);
        LayoutParams layoutParams = new LayoutParams(SharedUtil.getScreenWidth(), SharedUtil.getScreenHeight());
        final Dialog dialog = new Dialog(context, R.style.dialog_fullscreen_notitle);
        dialog.show();
        dialog.getWindow().setContentView(layout, layoutParams);
        TextView tv_title = layout.findViewById(R.id.tv_title);
        TextView tv_content = layout.findViewById(R.id.tv_content);
        TextView tv_ok = layout.findViewById(R.id.tv_ok);
        TextView tv_cancle = layout.findViewById(R.id.tv_cancle);

        tv_title.setText(context.getString(R.string.sure_active_account));
        tv_content.setText(context.getString(R.string.active_notes));
        // Only the OK label is overridden here; the cancel button keeps the label from the layout.
        tv_ok.setText(context.getString(R.string.confirm));

        dialog.setCancelable(true);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cancel button calls OnCancleClickListener itself, and then cancel() reaches
                // the dismiss listener, which calls it again. One cancel tap therefore notifies
                // the listener twice.
                if (null != dialogListener) {
                    dialogListener.OnCancleClickListener();
                }
                dialog.cancel();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK notifies the listener before closing; the close that follows adds a cancel
                // callback through the dismiss listener.
                if (null != dialogListener) {
                    dialogListener.OnOkClickListener();
                }
                dialog.cancel();
            }
        });
        // Every close of this dialog ends here, whether from either button or from a back press.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (null != dialogListener) {
                    dialogListener.OnCancleClickListener();
                }
            }
        });
    }


    /**
     *重置NTRIP密码
     *
     * @param context      上下文
     * @param dialogListener 逻辑处理listener
     */
    public static void resetNtripPassword(final Context context, final DialogListener dialogListener) {
        // Same layout, sizing and callback flow as the activation dialog, with a different title
        // and notes. Unlike that dialog, the OK button keeps the label from the layout.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_2bt_alert, null);
        LayoutParams layoutParams = new LayoutParams(SharedUtil.getScreenWidth(), SharedUtil.getScreenHeight());
        final Dialog dialog = new Dialog(context, R.style.dialog_fullscreen_notitle);
        dialog.show();
        dialog.getWindow().setContentView(layout, layoutParams);
        TextView tv_title = layout.findViewById(R.id.tv_title);
        TextView tv_content = layout.findViewById(R.id.tv_content);
        TextView tv_ok = layout.findViewById(R.id.tv_ok);
        TextView tv_cancle = layout.findViewById(R.id.tv_cancle);

        tv_title.setText(context.getString(R.string.sure_reset_ntrip_password));
        tv_content.setText(context.getString(R.string.reset_ntrip_password_notes));

        dialog.setCancelable(true);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != dialogListener) {
                    dialogListener.OnCancleClickListener();
                }
                dialog.cancel();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in the other two-button dialogs, OnOkClickListener is followed by a cancel
                // callback from the dismiss listener.
                if (null != dialogListener) {
                    dialogListener.OnOkClickListener();
                }
                dialog.cancel();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (null != dialogListener) {
                    dialogListener.OnCancleClickListener();
                }
            }
        });
    }

    /**
     *自定义NTRIP密码
     *
     * @param context      上下文
     * @param dialogListener 逻辑处理listener
     */
    public static void selfDefineNtripPassword(final Context context, final DialogForMapListener dialogListener) {
        // Full-screen dialog with one password field. It reports through the map-style listener,
        // so its callbacks are onOkClickListener and onCancleClickListener in that interface's
        // casing.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_selfdefine_ntrippassword_alert, null);
        LayoutParams layoutParams = new LayoutParams(SharedUtil.getScreenWidth(), SharedUtil.getScreenHeight());
        final Dialog dialog = new Dialog(context, R.style.dialog_fullscreen_notitle);
        dialog.show();
        dialog.getWindow().setContentView(layout, layoutParams);
        final EditText etNtripPassword = layout.findViewById(R.id.et_ntrip_password);
        TextView tvOk = layout.findViewById(R.id.tv_ok);
        TextView tvCancle = layout.findViewById(R.id.tv_cancle);

        dialog.setCancelable(true);
        // The cancel button calls onCancleClickListener and then cancel(). The dismiss listener
        // calls it once more, so one tap gives two cancel callbacks.
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != dialogListener) {
                    dialogListener.onCancleClickListener();
                }
                dialog.cancel();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes before validating, so a blank password only produces a toast after the
                // dialog has gone; the dismiss listener still fires the cancel callback.
                dialog.cancel();
                if (null != dialogListener) {
                    if (etNtripPassword == null || etNtripPassword.getText() == null || StringUtil.isBlank(etNtripPassword.getText().toString())) {
                        AppToast.showToastCent(context.getString(R.string.empty_password));
                    } else {
                        HashMap<String, String> map = new HashMap<>();
                        // On valid input the listener gets a map with the single key password
                        // holding the field's raw text.
                        map.put("password", etNtripPassword.getText().toString());
                        dialogListener.onOkClickListener(map);
                    }
                }
            }
        });
        // Runs for every close, including the OK path, so any caller of this dialog also sees a
        // cancel callback after a successful OK.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (null != dialogListener) {
                    dialogListener.onCancleClickListener();
                }
            }
        });
    }

    /**
     *服务号对应账号解绑
     *
     * @param context      上下文
     * @param serviceDskBean 数据bean
     * @param dialogListener 逻辑处理listener
     */
    public static void unBindAccount(final Context context, final ServiceDskBean serviceDskBean, final DialogListener dialogListener) {
        // A null bean shows nothing and triggers no callbacks.
        if (ObjectUtil.isNull(serviceDskBean)) {
            return;
        }
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_unbind_alert, null);
        LayoutParams layoutParams = new LayoutParams(SharedUtil.getScreenWidth(), SharedUtil.getScreenHeight());
        final Dialog dialog = new Dialog(context, R.style.dialog_fullscreen_notitle);
        dialog.show();
        dialog.getWindow().setContentView(layout, layoutParams);
        dialog.setCancelable(true);
        ListView listView = layout.findViewById(R.id.lv_service_account);
        TextView tv_ok = layout.findViewById(R.id.tv_ok);
        TextView tv_cancle = layout.findViewById(R.id.tv_cancle);

        // Builds three label/value rows in a fixed order: service device number, device serial,
        // and device type. Each value is taken straight from the bean.
        ArrayList<Table2RowViewData> list = new ArrayList<>();
        list.add(new Table2RowViewData(context.getString(R.string.table_service_device_mumber), serviceDskBean.getDsk()));
        list.add(new Table2RowViewData(context.getString(R.string.table_device_sn), serviceDskBean.getSn()));
        list.add(new Table2RowViewData(context.getString(R.string.table_device_type), serviceDskBean.getDeviceType()));

        // The adapter keeps this list itself rather than a copy, and the rows are drawn by the
        // ListView from the layout.
        TableAdapter mAdapter = new TableAdapter(list);
        listView.setAdapter(mAdapter);

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cancel button notifies and then closes; the dismiss listener adds a second
                // cancel callback.
                if (null != dialogListener) {
                    dialogListener.OnCancleClickListener();
                }
                dialog.cancel();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK notifies before closing, and the close then fires the cancel callback through
                // the dismiss listener as well.
                if (null != dialogListener) {
                    dialogListener.OnOkClickListener();
                }
                dialog.cancel();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (null != dialogListener) {
                    dialogListener.OnCancleClickListener();
                }
            }
        });
    }

    /**
     * Caches the two TextViews of one unbind-table row, so they are looked up once when the row is
     * inflated and not each time it is rebound.
     */
    protected static class ViewHolder {
        public TextView tv_device_number_title;
        public TextView tv_device_number_content;
    }

    /**
     * Label/value pair for one row of the unbind table, set once in the constructor; the adapter
     * reads it back only through ITable2RowViewData.
     */
    private static class Table2RowViewData implements ITable2RowViewData {
        private String fristViewText;
        private String secondViewText;

        public Table2RowViewData(String fristViewText, String secondViewText) {
            this.fristViewText = fristViewText;
            this.secondViewText = secondViewText;
        }

        @Override
        public String getFristViewText() {
            return fristViewText;
        }

        @Override
        public String getSecondViewText() {
            return secondViewText;
        }
    }

    /**
     * Adapter over the fixed list of rows built by unBindAccount. Its row count is the list size,
     * and rows are recycled through a holder stored in a view tag.
     */
    static class TableAdapter extends BaseAdapter {

        private ArrayList<Table2RowViewData> mList = new ArrayList<Table2RowViewData>();

        public TableAdapter(ArrayList<Table2RowViewData> list) {
            // Replaces the empty list from the field initializer with the caller's list, so later
            // changes to that list are what getCount and getView see.
            this.mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, which is also the item id. Row data is read from mList,
            // or from the tag_second tag set in getView.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated and its holder stored under tag_first only when no recycled view
            // is supplied; a recycled view already carries its holder under that tag.
            if (convertView == null) {
                ViewHolder viewHolder = new ViewHolder();
                // Inflated through the shared Static.INFLATER with no parent, so the row layout's
                // root parameters are not applied by a parent at inflation time.
                convertView = Static.INFLATER.inflate(R.layout.item_listview_dialog_unbind_alert, null);
                viewHolder.tv_device_number_title = convertView.findViewById(R.id.tv_device_number_title);
                viewHolder.tv_device_number_content = convertView.findViewById(R.id.tv_device_number_content);
                convertView.setTag(R.id.tag_first, viewHolder);
            }

            final ViewHolder viewHolder = (ViewHolder) convertView.getTag(R.id.tag_first);
            ITable2RowViewData bean = this.mList.get(position);
            // Stores the current bean under tag_second on every bind, so a recycled view always
            // carries the bean for the position it now shows.
            convertView.setTag(R.id.tag_second, bean);

            // A null entry leaves the TextViews as they were, so a recycled row would keep showing
            // the text from its previous position.
            if (ObjectUtil.nonNull(bean)) {
                viewHolder.tv_device_number_title.setText(bean.getFristViewText());
                viewHolder.tv_device_number_content.setText(bean.getSecondViewText());
            }
            return convertView;
        }
    }
}
