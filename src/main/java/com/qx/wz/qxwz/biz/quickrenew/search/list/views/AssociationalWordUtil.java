/*
 * Converts two kinds of search-result beans into the shared AssociationalWord form, so a single
 * suggestion list can show either kind. Each method walks its input in order and skips any element
 * that fails ObjectUtil.nonNull. For every other element it copies a display text and the bean's
 * jump URL into a new entry.
 */
package com.qx.wz.qxwz.biz.quickrenew.search.list.views;

import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.bean.DryGoodSearchBean;
import com.qx.wz.qxwz.bean.ProductServiceSearchBean;
import com.qx.wz.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class AssociationalWordUtil {

    /**
     * Uses each dry-goods item's title as the display word. The result is always a newly built
     * list, never the input list. It is empty when the input is empty or every element is skipped,
     * so callers can hand it straight to a view.
     */
    public static List<AssociationalWord> dryGoodSearchBean2Covert(List<DryGoodSearchBean.ListBean> beanList) {
        List<AssociationalWord> covertList = new ArrayList<>();
        if (CollectionUtil.notEmpty(beanList) && beanList.size() > 0) {
            for(int i = 0; i < beanList.size(); i++) {
                DryGoodSearchBean.ListBean currentBean = beanList.get(i);
                if (ObjectUtil.nonNull(currentBean)) {
                    AssociationalWord associationalWord = new AssociationalWord();
                    associationalWord.setAssociationalWord(currentBean.getTitle());
                    associationalWord.setJumpUrl(currentBean.getJumpUrl());
                    covertList.add(associationalWord);
                }
            }
        }
        return covertList;
    }

    /**
     * Walks the list the same way as the dry-goods converter, but takes the product name as the
     * display word. The output keeps the input order, minus any skipped elements.
     */
    public static List<AssociationalWord> productServiceSearch2Covert(List<ProductServiceSearchBean.ListBean> beanList) {
        List<AssociationalWord> covertList = new ArrayList<>();
        if (CollectionUtil.notEmpty(beanList) && beanList.size() > 0) {
            for(int i = 0; i < beanList.size(); i++) {
                ProductServiceSearchBean.ListBean currentBean = beanList.get(i);
                if (ObjectUtil.nonNull(currentBean)) {
                    AssociationalWord associationalWord = new AssociationalWord();
                    associationalWord.setAssociationalWord(currentBean.getProductName());
                    associationalWord.setJumpUrl(currentBean.getJumpUrl());
                    covertList.add(associationalWord);
                }
            }
        }
        return covertList;
    }

}
