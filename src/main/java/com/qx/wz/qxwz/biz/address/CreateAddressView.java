/*
 * Runs the create-or-edit address form. It wires the title bar, three text fields with clear icons
 * and an area row, and prefills them when an existing address is given. On save it sends a string
 * map to the presenter's create or edit call. The area picker is a three-level list built from
 * area data the presenter delivers through onQueryAreaSuccess, and the chosen level's code becomes
 * the areaCode of the request. Whether mListBean is null decides create or edit mode for prefill,
 * save and the back prompt. Because the context is cast to Activity to finish, set results and
 * hide the keyboard, it must be an Activity.
 */
package com.qx.wz.qxwz.biz.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qx.wz.base.AppToast;
import com.qx.wz.net.RxException;
import com.qx.wz.pickerview.OptionsPickerView;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.AddressListBean;
import com.qx.wz.qxwz.bean.AreaListBean;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.utils.DialogListener;
import com.qx.wz.utils.DialogUtil;
import com.qx.wz.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateAddressView extends AddressContract.CreateAddressBaseView implements View.OnClickListener {

    @BindView(R.id.tv_center)
    TextView                mTvTitle;
    @BindView(R.id.tv_left)
    TextView                mTvBack;
    @BindView(R.id.tv_right)
    TextView                mTvRight;
    @BindView(R.id.addressee_name_et)
    EditText                mAddresseeNameEt;
    @BindView(R.id.clear_addressee_name)
    ImageView               mClearAddresseeNameIv;
    @BindView(R.id.addressee_mobile_et)
    EditText                mAddresseeMobileEt;
    @BindView(R.id.clear_addressee_mobile)
    ImageView               mClearAddresseeMobileIv;
    @BindView(R.id.choose_area_layout)
    LinearLayout            mChooseAreaLayout;
    @BindView(R.id.area_et)
    TextView                mAreaEt;
    @BindView(R.id.detail_location_et)
    EditText                mDetailLocationEt;
    @BindView(R.id.clear_detail_address)
    ImageView               mClearDetailAddressIv;
    /**
     * Area tree from the presenter. It stays null until onQueryAreaSuccess runs. chooseArea
     * returns early while it is null, and the option lookups and updateChooseArea read it without
     * checking.
     */
    private AreaListBean    mAreaListBean;
    /**
     * Address being edited. Null means create mode.
     */
    private AddressListBean mListBean;
    private Context         mContext;
    private CreateAddressPresenter mPresenter;
    /**
     * Start positions for the picker wheels. getOption2 reads mOption1, and getOption3 reads
     * mOption1 and mOption2, so they must be assigned in order 1, 2, 3.
     */
    private int mOption1;
    private int mOption2;
    private int mOption3;
    /**
     * Code of the deepest level picked or prefilled. It may be a province or city code when the
     * chosen entry has no deeper level, and it is sent as areaCode.
     */
    private String  mCurrentCountyCode;

    public CreateAddressView(Context context,View v,CreateAddressPresenter presenter,AddressListBean listBean){
        super();
        mContext=context;
        mPresenter=presenter;
        setView(v);
        mListBean=listBean;
    }


    @Override
    public void initView() {
        // Back and save become visible, and every tap on the bar, the clear icons and the area row
        // goes to onClick.
        mTvTitle.setText(mContext.getString(R.string.create_address));
        mTvBack.setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("保存");
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mClearAddresseeNameIv.setOnClickListener(this);
        mClearAddresseeMobileIv.setOnClickListener(this);
        mClearDetailAddressIv.setOnClickListener(this);
        mChooseAreaLayout.setOnClickListener(this);
        // Each of the three watchers shows its clear icon only while its field is non-empty.
        // setText("") from a clear icon fires afterTextChanged, which hides the icon again.
        mAddresseeNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(mAddresseeNameEt.getEditableText())){
                    mClearAddresseeNameIv.setVisibility(View.VISIBLE);
                }else {
                    mClearAddresseeNameIv.setVisibility(View.GONE);
                }
            }
        });
        mAddresseeMobileEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(mAddresseeMobileEt.getEditableText())){
                    mClearAddresseeMobileIv.setVisibility(View.VISIBLE);
                }else {
                    mClearAddresseeMobileIv.setVisibility(View.GONE);
                }
            }
        });
        mDetailLocationEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(mDetailLocationEt.getEditableText())){
                    mClearDetailAddressIv.setVisibility(View.VISIBLE);
                }else {
                    mClearDetailAddressIv.setVisibility(View.GONE);
                }
            }
        });
        // Prefill runs after the watchers are attached, so prefilled fields show their clear icons
        // at once.
        updateEditView();
    }

    /**
     * Copies the edited address into the form. In create mode it does nothing, and
     * mCurrentCountyCode stays null until the picker sets it.
     */
    private void updateEditView() {
        if (mListBean!=null){
            mAddresseeNameEt.setText(mListBean.getLinkman());
            mAddresseeMobileEt.setText(mListBean.getPhone());
            mAreaEt.setText(mListBean.getAreaDesc());
            mDetailLocationEt.setText(mListBean.getAddressDetail());
            // The last entry of the code stack is the deepest level. A missing or empty stack
            // leaves the code unset.
            if (mListBean.getAreaCodeStack()!=null&&mListBean.getAreaCodeStack().size()!=0){
                mCurrentCountyCode=mListBean.getAreaCodeStack().get(mListBean.getAreaCodeStack().size()-1);
            }
        }
    }

    @Override
    public void onQueryAreaSuccess(AreaListBean areaListBean) {
        // Only stores the tree. The picker lists are rebuilt from it on every chooseArea call.
        mAreaListBean=areaListBean;
    }

    @Override
    public void onCreateAddressFail(RxException e) {

    }

    @Override
    public void onCreateAddressSuccess(AddressListBean bean) {
        AppToast.showToast(R.string.create_address_success);
        // Sends the created address back to the caller, then finishes.
        setResult(bean);
    }

    @Override
    public void onEditAddressSuccess() {
        // Closes the screen after the toast. No result Intent is set on this path.
        AppToast.showToast(R.string.edit_address_success);
        ((Activity)mContext).finish();

    }

    /**
     * Uses the same "ADDRESS_LIST_BEAN" key that ManageAddressActivity puts on the edit Intent. A
     * null bean still yields RESULT_OK, with an empty bundle.
     */
    private void setResult(AddressListBean bean){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if (bean!=null){
            bundle.putParcelable("ADDRESS_LIST_BEAN",bean);
        }
        intent.putExtras(bundle);
        ((Activity)mContext).setResult(Activity.RESULT_OK,intent);
        ((Activity)mContext).finish();
    }



    /**
     * 获得第一级area 在所有数据中的位置
     */
    private int getOption1(){
        // Finds the index of the first code in the stored stack within the top-level list.
        // Example: stack ["P2","C5","X9"] against list codes ["P1","P2"] gives 1. No stack, or no
        // match, gives 0.
        if (mListBean==null||mListBean.getAreaCodeStack()==null||mListBean.getAreaCodeStack().size()==0){
            return 0;
        }
        String code=mListBean.getAreaCodeStack().get(0);
        List<AreaListBean.AreaListBeanX> list=mAreaListBean.getAreaList();
        for (int i = 0; i <list.size() ; i++) {
            if (list.get(i).getAreaCode().equals(code)){
                return i;
            }
        }
        return 0;
    }


    /**
     * 获得第二级area 在所有数据中的位置
     */
    private int getOption2(){
        if (mListBean==null||mListBean.getAreaCodeStack()==null||mListBean.getAreaCodeStack().size()<=1){
            return 0;
        }
        String code=mListBean.getAreaCodeStack().get(1);
        // Searches the children of the province at mOption1, so mOption1 must already be set. If
        // the province was not found, the search runs in the first province's children and usually
        // falls back to 0.
        List<AreaListBean.AreaListBeanX.SubAreaBeanX> list=mAreaListBean.getAreaList().get(mOption1).getSubArea();
        for (int i = 0; i <list.size() ; i++) {
            if (list.get(i).getAreaCode().equals(code)){
                return i;
            }
        }
        return 0;
    }

    /**
     * 获得第三级area 在所有数据中的位置
     */
    private int getOption3(){
        if (mListBean==null||mListBean.getAreaCodeStack()==null||mListBean.getAreaCodeStack().size()<=2){
            return 0;
        }
        String code=mListBean.getAreaCodeStack().get(2);
        // Searches under the province at mOption1 and the city at mOption2, so both must already
        // be set.
        List<AreaListBean.AreaListBeanX.SubAreaBeanX.SubAreaBean> list=
                mAreaListBean.getAreaList().get(mOption1).getSubArea().get(mOption2).getSubArea();
        for (int i = 0; i <list.size() ; i++) {
            if (list.get(i).getAreaCode().equals(code)){
                return i;
            }
        }
        return 0;
    }

    private void chooseArea(){
        // Tapping the area row does nothing until the presenter has delivered the area tree.
        if (mAreaListBean==null){
            return;
        }
        if (KeyboardUtils.isSoftInputVisible((Activity)mContext)){
            KeyboardUtils.hideSoftInput((Activity)mContext);
        }
        // The wheels open on the saved address's position when editing. In create mode every
        // lookup returns 0, so the first entry at each level is preselected.
        mOption1=getOption1();
        mOption2=getOption2();
        mOption3=getOption3();
        // The picker reports only indices. updateChooseArea maps them back into mAreaListBean, so
        // the name lists below must follow that tree's order exactly.
        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                updateChooseArea(options1,options2,options3);
            }
        }).setTitleText(mContext.getString(R.string.choose_area))
                .setContentTextSize(20)
                .setDividerColor(mContext.getResources().getColor(R.color.line_e1e1e1))
                .setSelectOptions(mOption1,mOption2,mOption3)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(0xFF444444)
                .setTitleColor(mContext.getResources().getColor(R.color.color_333333))
                .setCancelColor(mContext.getResources().getColor(R.color.color_999999))
                .setSubmitColor(mContext.getResources().getColor(R.color.blue_00A0E9))
                .setTextColorCenter(mContext.getResources().getColor(R.color.color_333333))
                .setDividerColor(mContext.getResources().getColor(R.color.line_cccccc))
                .isCenterLabel(false)
                .setLabels("", "", "")
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();


        // Top-level names, in tree order.
        List<String> text1List=new ArrayList<>();
        for (AreaListBean.AreaListBeanX bean:mAreaListBean.getAreaList()){
            text1List.add(bean.getAreaName());
        }

        // text2List.get(i) holds the names under top-level entry i. Example: two provinces with 3
        // and 1 cities give [[a,b,c],[d]].
        List<List<String>> text2List=new ArrayList<>();
        for (AreaListBean.AreaListBeanX bean:mAreaListBean.getAreaList()){
            List<String> areaInfoList=new ArrayList<>();
            for (AreaListBean.AreaListBeanX.SubAreaBeanX subAreaBeanX:bean.getSubArea()){
                areaInfoList.add(subAreaBeanX.getAreaName());
            }
            text2List.add(areaInfoList);
        }

        // text3List.get(i).get(j) holds the names under city j of province i, matching the nesting
        // of text2List.
        List<List<List<String>>> text3List=new ArrayList<>();
        for (AreaListBean.AreaListBeanX bean:mAreaListBean.getAreaList()){
            List<List<String>> subArealist=new ArrayList<>();
            for (AreaListBean.AreaListBeanX.SubAreaBeanX subArea:bean.getSubArea()){
                List<String> countyInfoList=new ArrayList<>();
                for (AreaListBean.AreaListBeanX.SubAreaBeanX.SubAreaBean subAreaBean:subArea.getSubArea()){
                    countyInfoList.add(subAreaBean.getAreaName());
                }
                subArealist.add(countyInfoList);
            }
            text3List.add(subArealist);
        }
        optionsPickerView.setPicker(text1List,text2List,text3List);//三级选择器
        optionsPickerView.show();


    }

    /**
     * Resolves the picked indices into names and a code. Each level is read only if its list is
     * non-empty and longer than the index, and a deeper level is read only if its parent was
     * found. Example: picks (2,0,5) where city 0 of province 2 has 3 counties gives a null
     * countyName. The code then falls back to the city's code, and the text shows only province
     * and city.
     */
    private void updateChooseArea(int option1, int option2, int option3) {

        String firstName=null;
        String secondName=null;
        String countyName=null;
        AreaListBean.AreaListBeanX areaListBeanX=null;
        AreaListBean.AreaListBeanX.SubAreaBeanX subAreaBeanX=null;
        AreaListBean.AreaListBeanX.SubAreaBeanX.SubAreaBean  subAreaBean=null;
        if (mAreaListBean.getAreaList()!=null&&mAreaListBean.getAreaList().size()!=0&&mAreaListBean.getAreaList().size()>option1){
            areaListBeanX=mAreaListBean.getAreaList().get(option1);
            firstName=areaListBeanX.getAreaName();
        }
        if (areaListBeanX!=null&&areaListBeanX.getSubArea()!=null&&areaListBeanX.getSubArea().size()!=0&&areaListBeanX.getSubArea().size()>option2){
            subAreaBeanX=areaListBeanX.getSubArea().get(option2);
            secondName=subAreaBeanX.getAreaName();
        }
        if (subAreaBeanX!=null&&subAreaBeanX.getSubArea()!=null&&subAreaBeanX.getSubArea().size()!=0&&subAreaBeanX.getSubArea().size()>option3){
            subAreaBean=subAreaBeanX.getSubArea().get(option3);
            countyName=subAreaBean.getAreaName();
        }

        // The deepest entry found wins. If none were found, mCurrentCountyCode keeps its earlier
        // value.
        if (subAreaBean!=null){
            mCurrentCountyCode=subAreaBean.getAreaCode();
        }else if (subAreaBeanX!=null){
            mCurrentCountyCode=subAreaBeanX.getAreaCode();
        }else if (areaListBeanX!=null){
            mCurrentCountyCode=areaListBeanX.getAreaCode();
        }

        // Names are joined with no separator, e.g. "A", "B", "C" gives "ABC". isEmptyInput checks
        // this text, and isEditInputChange compares it with getAreaDesc.
        StringBuffer stringBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(firstName)){
            stringBuffer.append(firstName);
        }
        if (!TextUtils.isEmpty(secondName)){
            stringBuffer.append(secondName);
        }
        if (!TextUtils.isEmpty(countyName)){
            stringBuffer.append(countyName);
        }

        mAreaEt.setText(stringBuffer.toString());
    }

    /**
     * 创建新地址
     */
    private void createAddress(){
        // Sends the four form values to the presenter. The token is added only when ConfigUtil
        // reports a login.
        Map<String, String> map = new HashMap<>();
        map.put("addressDetail", mDetailLocationEt.getEditableText().toString());
        map.put("areaCode", String.valueOf(mCurrentCountyCode));
        map.put("linkman", mAddresseeNameEt.getEditableText().toString());
        map.put("phone", mAddresseeMobileEt.getEditableText().toString());
        if (ConfigUtil.isLogin()){
            map.put("token", ConfigUtil.getToken());
        }
        mPresenter.createAddress(map);
    }


    /**
     * 编辑老地址
     */
    private void editAddress(){
        // Same fields as createAddress. In edit mode it also carries the edited bean's default
        // flag as "true"/"false" and its addressId.
        Map<String, String> map = new HashMap<>();
        map.put("addressDetail", mDetailLocationEt.getEditableText().toString());
        map.put("areaCode", String.valueOf(mCurrentCountyCode));
        map.put("linkman", mAddresseeNameEt.getEditableText().toString());
        map.put("phone", mAddresseeMobileEt.getEditableText().toString());
        if (mListBean!=null){
            map.put("defaultAddress", String.valueOf(mListBean.isDefaultAddress()));
            map.put("addressId",mListBean.getAddressId());
        }
        if (ConfigUtil.isLogin()){
            map.put("token", ConfigUtil.getToken());
        }
        mPresenter.editAddress(map);
    }

    /**
     * 检测是否有未填写的项目
     */
    private boolean isEmptyInput() {
        // Checks the fields in screen order and toasts only for the first blank one.
        // Whitespace-only text counts as blank.
        if (TextUtils.isEmpty(mAddresseeNameEt.getText().toString().trim())){
            AppToast.showToast(R.string.empty_addressee_prompt);
            return true;
        }
        if (TextUtils.isEmpty(mAddresseeMobileEt.getText().toString().trim())){
            AppToast.showToast(R.string.empty_mobile_prompt);
            return true;
        }
        if (TextUtils.isEmpty(mAreaEt.getText().toString().trim())){
            AppToast.showToast(R.string.empty_area_prompt);
            return true;
        }
        if (TextUtils.isEmpty(mDetailLocationEt.getText().toString().trim())){
            AppToast.showToast(R.string.empty_address_prompt);
            return true;
        }
        return false;
    }

    /**
     * 检测用户输入是否有过改变
     */
    public boolean isInputChange(){
        // Used by the back handler to decide whether to ask before leaving.
        if (mListBean==null){
            return isCreateInputChange();
        }else {
            return isEditInputChange();
        }
    }



    /**
     * 检测编辑输入是否变化
     */
    private boolean isEditInputChange() {
        if (mListBean==null){
            return false;
        }
        boolean isChange=false;
        // Trimmed text is compared with the stored values, and the first difference ends the
        // chain. A stored null always counts as changed, because equals(null) is false.
        if(!mAddresseeNameEt.getText().toString().trim().equals(mListBean.getLinkman())){
            isChange=true;
        }else if (!mAddresseeMobileEt.getText().toString().trim().equals(mListBean.getPhone())){
            isChange=true;
        }else if (!mAreaEt.getText().toString().trim().equals(mListBean.getAreaDesc())){
            isChange=true;
        }else if (!mDetailLocationEt.getText().toString().trim().equals(mListBean.getAddressDetail())){
            isChange=true;
        }
        return isChange;
    }


    /**
     * 检测创建输入是否变化 只要有一个不为空，则视为变化
     */
    private boolean isCreateInputChange() {
        // The empty branches leave isChange true. It turns false only when all four fields are
        // blank after trimming.
        boolean isChange=true;
        if (!TextUtils.isEmpty(mAddresseeNameEt.getText().toString().trim())){

        }else if (!TextUtils.isEmpty(mAddresseeMobileEt.getText().toString().trim())){

        }else if (!TextUtils.isEmpty(mAreaEt.getText().toString().trim())){

        }else if (!TextUtils.isEmpty(mDetailLocationEt.getText().toString().trim())){

        }else {
            isChange=false;
        }
        return isChange;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_left:
                // Leaving with changed input asks for confirmation, and the dialog callback
                // finishes the screen. Unchanged input finishes at once.
                if (isInputChange()){
                    DialogUtil.dialog(mContext.getString(R.string.create_back_prompt), mContext, new DialogListener() {
                        @Override
                        public void afterDilog() {
                            ((Activity)mContext).finish();
                        }
                    });
                }else {
                    ((Activity)mContext).finish();
                }
                break;
            case R.id.tv_right:
                // Blank fields stop the save after their toast. Otherwise mListBean picks create
                // or edit.
                if (isEmptyInput()){
                    return;
                }else {
                    if (mListBean==null){
                        createAddress();
                    }else {
                        editAddress();
                    }
                }
                break;
            case R.id.clear_addressee_name:
                // Clearing the text also hides this icon through the field's watcher.
                mAddresseeNameEt.setText("");
                break;
            case R.id.clear_addressee_mobile:
                mAddresseeMobileEt.setText("");
                break;
            case R.id.clear_detail_address:
                mDetailLocationEt.setText("");
                break;
            case R.id.choose_area_layout:
                chooseArea();
                break;
            default:
                break;
        }
    }
}
