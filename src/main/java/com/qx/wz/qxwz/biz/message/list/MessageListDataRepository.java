/*
 * Holds the paged message list for one status and template type, fetching pages from the message
 * model and merging them into one list shared with the adapter. Offset and row counts for each
 * request come from how many items are already held and the total the server last reported. Each
 * response updates the total and the list, then calls the presenter's success or failure method; a
 * read request calls back only on success. MessageListPresenter follows a read with removeMsg and
 * a one-row fetch to fill the gap.
 */
package com.qx.wz.qxwz.biz.message.list;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.MessageListRpc;
import com.qx.wz.qxwz.bean.TemplateTypeRpc;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.MessageListModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageListDataRepository {

    private MessageListModel mModel = ModelManager.getModelInstance(MessageListModel.class);

    protected final int PAGE_COUNTER_ROWS = 10;

    private int status;

    private int templateTypeId;

    /**
     * Last count reported by the server; it is zero until the first response, so canLoadMore is
     * false before then.
     */
    private int totalCount = 0;

    /**
     * Offset for the next page request, kept equal to the list size after each merge or removal.
     */
    protected int mOffset = 0;

    protected List<MessageListRpc.ListBean> mMessagesList = new ArrayList<>();

    private TemplateTypeRpc template;

    public MessageListDataRepository(int mTemplateTypeId, int mStatus, TemplateTypeRpc mTemplate) {
        templateTypeId = mTemplateTypeId;
        status = mStatus;
        template = mTemplate;
    }

    /**
     * Full refresh: offset 0 makes the response replace the list instead of appending to it.
     */
    public void getMessageList(Context context, MessageListContract.Presenter presenter) {
        getMessageList(context, 0, PAGE_COUNTER_ROWS, presenter);
    }

    /**
     * Requests pageCount rows from mOffset, capped at what the server said remains; e.g. total 23,
     * 20 held and pageCount 10 gives 3 rows at offset 20.
     */
    public void getMessageList(Context context, int pageCount, MessageListContract.Presenter presenter) {
        if (mMessagesList.size() + pageCount > totalCount) {
            getMessageList(context, mOffset, totalCount - mMessagesList.size(), presenter);
        } else {
            getMessageList(context, mOffset, pageCount, presenter);
        }
    }

    /**
     * Same capping, with the fixed page size of 10.
     */
    public void getMoretMessageList(Context context, MessageListContract.Presenter presenter) {
        if (mMessagesList.size() + PAGE_COUNTER_ROWS > totalCount) {
            getMessageList(context, mOffset, totalCount - mMessagesList.size(), presenter);
        } else {
            getMessageList(context, mOffset, PAGE_COUNTER_ROWS, presenter);
        }
    }

    private void getMessageList(Context context, final int offset, long rows, final MessageListContract.Presenter callback) {
        mModel.getMessageList(QXHashMap.getTokenHashMap().add("offSet", offset).add("rows", rows).add("status", status)
                  .add("templateTypeId", templateTypeId))
              .compose(RxJavaUtil.getSingleFeedTransformer())
              .compose(callback.getDefLifecycleTransformer())
              .subscribe(new QxSingleObserver<MessageListRpc>(context) {
                  @Override
                  public void onSucceed(MessageListRpc rpc) {
                      // A request from offset 0 is a refresh, so old items are dropped before the
                      // new page is added.
                      if (offset == 0) {
                          mMessagesList.clear();
                          mOffset = 0;
                      }
                      totalCount = rpc.getCount();
                      if (ObjectUtil.nonNull(rpc) && CollectionUtil.notEmpty(rpc.getList())) {
                          mMessagesList.addAll(rpc.getList());
                          // The next page starts after the last held item, e.g. 10 held plus 10
                          // received gives offset 20.
                          mOffset = mMessagesList.size();
                      }
                      callback.getMsgSuccess();
                  }

                  @Override
                  public void onFailed(RxException error) {
                      callback.getMsgFail(error);
                  }
              });
    }

    public void readMessage(Context context, final MessageListRpc.ListBean bean, final MessageListContract
        .Presenter callback) {
        mModel.readMessage(QXHashMap.getTokenHashMap().add("msgId", bean.getMsgId()))
              .compose(RxJavaUtil.getSingleFeedTransformer())
              .compose(callback.getDefLifecycleTransformer())
              .subscribe(new QxSingleObserver<Object>(context) {
                  @Override
                  public void onSucceed(Object o) {
                      callback.readMsgSuccess(bean);
                  }

                  @Override
                  public void onFailed(RxException error) {
                  }
              });
    }

    public int getTemplateTypeId() {
        return templateTypeId;
    }

    public TemplateTypeRpc getTemplate() {
        return template;
    }

    public List<MessageListRpc.ListBean> getMessageListBean() {
        return mMessagesList;
    }

    public void setTemplateTypeId(int mTemplateTypeId) {
        templateTypeId = mTemplateTypeId;
    }

    public void removeMsg(MessageListRpc.ListBean bean) {
        // Keeps the next page offset in step with the shorter list, so later pages start right
        // after the remaining items.
        mMessagesList.remove(bean);
        mOffset = mMessagesList.size();
    }

    /**
     * More pages exist while fewer items are held than the server's total, e.g. 20 of 23.
     */
    public boolean canLoadMore() {
        return mMessagesList.size() < totalCount;
    }
}
