/*
 * Abstract LinearLayout base for order form sections: during construction it inflates the
 * subclass's layout into itself and calls init(), where subclasses call the initXxxCV helpers for
 * the fields their layout holds. Each helper finds a CreateOrderEditView by id, binds it to a
 * FiledType, stores it in a named field and appends it to mCreateOrderList, which keeps the order
 * the helpers ran in. Picker fields get a cover click listener that, at click time, reads option
 * data from mPresenter, opens a picker preselected at the view's saved indices and writes the
 * chosen text and indices back into the view.
 */
package com.qx.wz.qxwz.biz.mine.createorder.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.qx.wz.aspectj.click.ClickInvl;
import com.qx.wz.pickerview.OptionsPickerView;
import com.qx.wz.pickerview.TimePickerView;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.DeviceRpc;
import com.qx.wz.qxwz.bean.FindNowRpc;
import com.qx.wz.qxwz.bean.SDKRPC;
import com.qx.wz.qxwz.biz.mine.createorder.CreateOrderPresenter;
import com.qx.wz.qxwz.biz.mine.createorder.bean.FiledType;
import com.qx.wz.qxwz.biz.mine.createorder.interfaces.CreateOrderItemConstraint;
import com.qx.wz.qxwz.biz.mine.view.CreateOrderEditView;
import com.qx.wz.qxwz.util.PickerViewUtil;
import com.qx.wz.utils.ObjectUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class BaseBlockView extends LinearLayout {
    /**
     * Used only inside the click handlers, and no constructor sets it, so setPresenter must be
     * called before the user taps any picker field.
     */
    protected CreateOrderPresenter mPresenter;
    /**
     * Appended to by initCV in call order. The initializer runs before this class's constructor
     * body, so the list already exists when init() is reached.
     */
    protected List<CreateOrderItemConstraint> mCreateOrderList = new ArrayList();

    public BaseBlockView(Context context) {
        super(context);
        // Runs the subclass's init() from inside this constructor, which is before any subclass
        // field initializers run; init() must not rely on subclass fields that have initializers,
        // and values it assigns to such fields would be overwritten afterwards.
        initBaseView(getInnerLayoutRes());
    }

    public BaseBlockView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBaseView(getInnerLayoutRes());
    }

    public BaseBlockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBaseView(getInnerLayoutRes());
    }

    public void setPresenter(CreateOrderPresenter presenter) {
        this.mPresenter = presenter;
    }


    /**
     * Called once per construction, after the layout is inflated, so findViewById in the init
     * helpers can reach the inflated children.
     */
    abstract void init();


    /**
     * Read from the constructor, so the returned resource must not depend on subclass instance
     * state.
     */
    abstract @LayoutRes
    int getInnerLayoutRes();

    protected void initBaseView(@LayoutRes int layoutRes) {
        // Passing this as root attaches the inflated views as children of this layout; init() must
        // follow because the helpers look those children up by id.
        View.inflate(getContext(), layoutRes, this);
        init();
    }


    /**
     * Returns the live list rather than a copy, so it reflects every field registered so far, in
     * registration order.
     */
    public List<CreateOrderItemConstraint> getCreateOrderEditViewList() {
        return mCreateOrderList;
    }

    /**
     * 描述信息
     */
    protected CreateOrderEditView mQuestionDescCV;

    protected CreateOrderEditView mChooseQuestionCV;
    protected CreateOrderEditView mAgnssCV;
    protected CreateOrderEditView mTerminalCV;
    protected CreateOrderEditView mOperatorCV;
    protected CreateOrderEditView mStandardCV;
    protected CreateOrderEditView mChipCV;
    protected CreateOrderEditView mSDKCV;
    protected CreateOrderEditView mAppKeyCV;
    protected CreateOrderEditView mAppSecretCV;
    protected CreateOrderEditView mStatusCodeCV;

    /**
     * The time field that showTimePicker writes to; only initChooseTimeCV sets it.
     */
    protected CreateOrderEditView mChooseTimeView;
    protected CreateOrderEditView mDeviceAreaCV;
    protected CreateOrderEditView mDeviceNumberCV;
    protected CreateOrderEditView mDeviceTypeCV;
    protected CreateOrderEditView mDeviceCV;

    protected CreateOrderEditView mNtripCV;
    protected CreateOrderEditView mBuildingIDCV;

    /**
     * Builds a new picker on every call. The chosen date is formatted as year-month-day and
     * 24-hour time with seconds, then shown in mChooseTimeView, so initChooseTimeCV must have run
     * first.
     */
    protected void showTimePicker() {
        TimePickerView tv_pick = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String date_str = simpleDate.format(date);
                mChooseTimeView.setContentStr(date_str);
            }
        }).build();

        tv_pick.show();
    }

    /**
     * Precondition: the inflated layout must contain cvRes, or findViewById returns null and
     * initFiled throws. Each call appends, so running the same helper twice registers the view
     * twice in mCreateOrderList.
     */
    private CreateOrderEditView initCV(@IdRes int cvRes, FiledType type) {
        CreateOrderEditView cv = findViewById(cvRes);
        cv.initFiled(type);
        mCreateOrderList.add(cv);
        return cv;
    }

    /**
     * 描述信息，反馈问题描述
     */
    protected CreateOrderEditView initQuestionDescCV() {
        return mQuestionDescCV = initCV(R.id.question_desc_cv, FiledType.description);
    }

    protected CreateOrderEditView initChooseTimeCV() {
       // The field is filled through the time picker: tapping its cover opens showTimePicker,
       // which writes the formatted time into this view.
       CreateOrderEditView cv =initCV(R.id.time_cv, FiledType.downTime);
        mChooseTimeView = cv;
        mChooseTimeView.setCoverClickListener(new OnClickListener() {
            @ClickInvl
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                showTimePicker();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return cv;
    }

    protected CreateOrderEditView initAreaCV() {
        // Tagged regionDesc, whose key is the same as that of the region constant.
        return mDeviceAreaCV = initCV(R.id.area_cv, FiledType.regionDesc);
    }

    protected CreateOrderEditView initDeviceNumberCV() {
        // Tagged ntripAccounts, whose key "ntripAccounts" is the same one ntrip gives to
        // initNtripCV's field, so both fields carry the same key.
        return mDeviceNumberCV = initCV(R.id.device_number_cv, FiledType.ntripAccounts);
    }

    protected CreateOrderEditView initDeviceTypeCV() {
        // Two-column picker field: brands in the first column and that brand's devices in the
        // second. Only the display text and the indices are stored; unlike the one-column fields,
        // no separate submit value is set.
        CreateOrderEditView cv =initCV(R.id.device_type_cv, FiledType.deviceDesc);
        mDeviceTypeCV = cv;
        cv.setCoverClickListener(new OnClickListener() {
            @ClickInvl
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Fetched on each click, so device data that arrives after init is still used. If
                // it is null, no picker opens, but the click is still tracked.
                List<DeviceRpc> deviceDescs = mPresenter.getDevices();
                if (ObjectUtil.nonNull(deviceDescs)) {
                    // Parallel lists built from the same DeviceRpc order: tmp2.get(i) is the
                    // second column for the brand at tmp1.get(i). Raw types let both pass to the
                    // picker util, which is why the reads below need casts.
                    List tmp1 = new ArrayList<String>();
                    List tmp2 = new ArrayList<List<String>>();

                    for (DeviceRpc bean : deviceDescs) {
                        tmp1.add(bean.getBrand()); //brand
                        tmp2.add(bean.getDevices());
                    }
                    // Passes the saved indices as the initial selection, so reopening the picker
                    // shows the last choice.
                    PickerViewUtil.showDeviceInfos(getContext(), R.string.empty, tmp1, tmp2, cv.getOptions1(), cv.getOptions2(), new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            String tx1 = "";
                            String tx2 = "";
                            // -1 means no selection in that column. For example, options1=1 and
                            // options2=-1 give tx1 as the brand at index 1 and tx2 as "", so the
                            // view shows that brand followed by a space; both -1 shows a single
                            // space.
                            if (options1 != -1) {
                                tx1 = (String) tmp1.get(options1);
                                if (options2 != -1) {
                                    tx2 = ((List<String>) tmp2.get(options1)).get(options2);
                                }
                            }

                            // The indices are stored even when they are -1, and they are passed
                            // back as the starting selection next time.
                            cv.setOptions1(options1);
                            cv.setOptions2(options2);  //设备信息
                            cv.setContentStr(tx1 + " " + tx2);
                        }
                    });
                }
                // Runs whether or not the picker opened.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return cv;
    }

    protected CreateOrderEditView initNtripCV() {
        return mNtripCV = initCV(R.id.ntrip_cv, FiledType.ntrip);
    }

    protected CreateOrderEditView initBuildingIDCV() {
        return mBuildingIDCV = initCV(R.id.building_id_cv, FiledType.buildid);
    }

    protected CreateOrderEditView initDeviceCV() {
        // Tagged device, whose key "deviceDesc" is the same one deviceDesc gives to
        // initDeviceTypeCV's field.
        return mDeviceCV = initCV(R.id.device_cv, FiledType.device);
    }


    protected CreateOrderEditView initChooseQuestionCV() {
        // One-column picker field: it shows each option's desc and stores that option's value as
        // the real value, so the text the user sees and the value sent can differ.
        CreateOrderEditView cv=initCV(R.id.choose_question_cv, FiledType.chooseQuestion);
        mChooseQuestionCV = cv;

        mChooseQuestionCV.setCoverClickListener(new OnClickListener() {
            @ClickInvl
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Read at click time. If FindNow or its question type list is null, no picker
                // opens and only the click is tracked.
                FindNowRpc nowDescs = mPresenter.getFindNow();
                if (ObjectUtil.nonNull(nowDescs) && ObjectUtil.nonNull(nowDescs.getQuestionType())) {
                    List<FindNowRpc.QuestionTypeBean> dataList = nowDescs.getQuestionType();

                    // Built from dataList in the same order, so the picker index options1 points
                    // at the same bean in dataList.
                    List tmp1 = new ArrayList<String>();

                    for (FindNowRpc.QuestionTypeBean bean : dataList) {
                        tmp1.add(bean.getDesc());
                    }
                    PickerViewUtil.showDeviceInfos(getContext(), R.string.empty, tmp1, cv.getOptions1(), new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {

                            // For example, picking index 2 shows dataList[2]'s desc in the field
                            // and saves dataList[2]'s value through setRealvalue, with 2 stored as
                            // the index for next time.
                            String tx1 = dataList.get(options1).getDesc();  //描述
                            String tx2 = dataList.get(options1).getValue();  //提交的值

                            cv.setOptions1(options1);

                            cv.setContentStr(tx1);

                            cv.setRealvalue(tx2); //正式提交的值
                        }
                    });
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return cv;
    }

    protected CreateOrderEditView initAgnssCV() {
        // Same one-column flow as initChooseQuestionCV, using the aGnssType list from FindNow.
        CreateOrderEditView cv=initCV(R.id.agnss_cv, FiledType.agnss);
        mAgnssCV = cv;

        mAgnssCV.setCoverClickListener(new OnClickListener() {
            @ClickInvl
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                FindNowRpc nowDescs = mPresenter.getFindNow();
                if (ObjectUtil.nonNull(nowDescs) && ObjectUtil.nonNull(nowDescs.getAGnssType())) {
                    List<FindNowRpc.AGnssTypeBean> dataList = nowDescs.getAGnssType();

                    List tmp1 = new ArrayList<String>();

                    for (FindNowRpc.AGnssTypeBean bean : dataList) {
                        tmp1.add(bean.getDesc());
                    }
                    PickerViewUtil.showDeviceInfos(getContext(), R.string.empty, tmp1, cv.getOptions1(), new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {

                            // options1 indexes dataList directly, because tmp1 mirrors its order.
                            String tx1 = dataList.get(options1).getDesc();  //描述
                            String tx2 = dataList.get(options1).getValue();  //提交的值

                            cv.setOptions1(options1);

                            cv.setContentStr(tx1);

                            cv.setRealvalue(tx2); //正式提交的值
                        }
                    });
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return cv;
    }


    protected CreateOrderEditView  initTerminalCV() {
        // Same one-column flow as initChooseQuestionCV, using the terminal device list from
        // FindNow.
        CreateOrderEditView cv=initCV(R.id.terminal_cv, FiledType.terminal);
        mTerminalCV = cv;

        mTerminalCV.setCoverClickListener(new OnClickListener() {
            @ClickInvl
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                FindNowRpc nowDescs = mPresenter.getFindNow();
                if (ObjectUtil.nonNull(nowDescs) && ObjectUtil.nonNull(nowDescs.getTerminalDevice())) {
                    List<FindNowRpc.TerminalDeviceBean> dataList = nowDescs.getTerminalDevice();

                    List tmp1 = new ArrayList<String>();

                    for (FindNowRpc.TerminalDeviceBean bean : dataList) {
                        tmp1.add(bean.getDesc());
                    }
                    PickerViewUtil.showDeviceInfos(getContext(), R.string.empty, tmp1, cv.getOptions1(), new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {

                            String tx1 = dataList.get(options1).getDesc();  //描述
                            String tx2 = dataList.get(options1).getValue();  //提交的值

                            cv.setOptions1(options1);

                            cv.setContentStr(tx1);

                            cv.setRealvalue(tx2); //正式提交的值
                        }
                    });
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return cv;
    }

    protected CreateOrderEditView  initOperatorCV() {
        // Same one-column flow as initChooseQuestionCV, using the network operator list from
        // FindNow.
        CreateOrderEditView cv=initCV(R.id.operator_cv, FiledType.operator);
        mOperatorCV = cv;

        mOperatorCV.setCoverClickListener(new OnClickListener() {
            @ClickInvl
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                FindNowRpc nowDescs = mPresenter.getFindNow();
                if (ObjectUtil.nonNull(nowDescs) && ObjectUtil.nonNull(nowDescs.getNetworkOperators())) {
                    List<FindNowRpc.NetworkOperatorsBean> dataList = nowDescs.getNetworkOperators();

                    List tmp1 = new ArrayList<String>();

                    for (FindNowRpc.NetworkOperatorsBean bean : dataList) {
                        tmp1.add(bean.getDesc());
                    }
                    PickerViewUtil.showDeviceInfos(getContext(), R.string.empty, tmp1, cv.getOptions1(), new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {

                            String tx1 = dataList.get(options1).getDesc();  //描述
                            String tx2 = dataList.get(options1).getValue();  //提交的值

                            cv.setOptions1(options1);

                            cv.setContentStr(tx1);

                            cv.setRealvalue(tx2); //正式提交的值
                        }
                    });
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return cv;
    }

    protected CreateOrderEditView  initStandardCV() {
        // Same one-column flow as initChooseQuestionCV, using the network type list from FindNow.
        CreateOrderEditView cv=initCV(R.id.standard_cv, FiledType.standard);
        mStandardCV = cv;

        mStandardCV.setCoverClickListener(new OnClickListener() {
            @ClickInvl
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                FindNowRpc nowDescs = mPresenter.getFindNow();
                if (ObjectUtil.nonNull(nowDescs) && ObjectUtil.nonNull(nowDescs.getNetworkType())) {
                    List<FindNowRpc.NetworkTypeBean> dataList = nowDescs.getNetworkType();

                    List tmp1 = new ArrayList<String>();

                    for (FindNowRpc.NetworkTypeBean bean : dataList) {
                        tmp1.add(bean.getDesc());
                    }
                    PickerViewUtil.showDeviceInfos(getContext(), R.string.empty, tmp1, cv.getOptions1(), new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {

                            String tx1 = dataList.get(options1).getDesc();  //描述
                            String tx2 = dataList.get(options1).getValue();  //提交的值

                            cv.setOptions1(options1);

                            cv.setContentStr(tx1);

                            cv.setRealvalue(tx2); //正式提交的值
                        }
                    });
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        return cv;
    }

    protected CreateOrderEditView  initChipCV() {
        // Same one-column flow as initChooseQuestionCV, using the device chip list from FindNow.
        CreateOrderEditView cv=initCV(R.id.chip_cv, FiledType.chip);
        mChipCV = cv;

        mChipCV.setCoverClickListener(new OnClickListener() {
            @ClickInvl
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                FindNowRpc nowDescs = mPresenter.getFindNow();
                if (ObjectUtil.nonNull(nowDescs) && ObjectUtil.nonNull(nowDescs.getDeviceChip())) {
                    List<FindNowRpc.DeviceChipBean> dataList = nowDescs.getDeviceChip();

                    List tmp1 = new ArrayList<String>();

                    for (FindNowRpc.DeviceChipBean bean : dataList) {
                        tmp1.add(bean.getDesc());
                    }
                    PickerViewUtil.showDeviceInfos(getContext(), R.string.empty, tmp1, cv.getOptions1(), new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {

                            String tx1 = dataList.get(options1).getDesc();  //描述
                            String tx2 = dataList.get(options1).getValue();  //提交的值

                            cv.setOptions1(options1);

                            cv.setContentStr(tx1);

                            cv.setRealvalue(tx2); //正式提交的值
                        }
                    });
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return cv;
    }

    protected CreateOrderEditView  initSDKCV() {
        // Same two-column flow as initDeviceTypeCV: SDK categories in the first column and each
        // category's title list in the second. Only the display text and the indices are kept.
        CreateOrderEditView cv= initCV(R.id.sdk_cv, FiledType.sdk);
        mSDKCV = cv;

        mSDKCV.setCoverClickListener(new OnClickListener() {
            @ClickInvl
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                List<SDKRPC> sdkRPCS = mPresenter.getSDK();
                if (ObjectUtil.nonNull(sdkRPCS)) {
                    List tmp1 = new ArrayList<String>();
                    List tmp2 = new ArrayList<List<String>>();

                    for (SDKRPC bean : sdkRPCS) {
                        tmp1.add(bean.getCategory()); //category
                        tmp2.add(bean.getTitleList());
                    }
                    PickerViewUtil.showDeviceInfos(getContext(), R.string.empty, tmp1, tmp2, cv.getOptions1(), cv.getOptions2(), new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            String tx1 = "";
                            String tx2 = "";
                            // The same -1 handling as in the device picker: a missing first column
                            // leaves both parts empty, and a missing second column leaves only the
                            // category.
                            if (options1 != -1) {
                                tx1 = (String) tmp1.get(options1);
                                if (options2 != -1) {
                                    tx2 = ((List<String>) tmp2.get(options1)).get(options2);
                                }
                            }

                            cv.setOptions1(options1);
                            cv.setOptions2(options2);  //sdk信息
                            cv.setContentStr(tx1 + " " + tx2);
                        }
                    });
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return cv;

    }

    protected CreateOrderEditView  initAppKeyCV() {
        // Plain input fields with no cover listener; they are only bound to their type and
        // registered in mCreateOrderList.
        return mAppKeyCV =initCV(R.id.appkey_cv, FiledType.appkey);
    }

    protected CreateOrderEditView  initAppSecretCV() {
        return mAppSecretCV=initCV(R.id.appsecret_cv, FiledType.appsecret);
    }

    protected CreateOrderEditView  initStatusCodeCV() {
        return mStatusCodeCV= initCV(R.id.status_code_cv, FiledType.statuscode);
    }

}
