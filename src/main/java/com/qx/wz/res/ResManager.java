/*
 * Maintains a local database of documents with English and Chinese text, looked up by document
 * code. Every write runs on one background HandlerThread: init seeds the database from a bundled
 * raw JSON file, updateFromServer fetches changes since the stored timestamp, and reportExceptions
 * uploads recorded lookup errors. The three public triggers only post message codes to that
 * thread, so the work runs one message at a time, in the order posted. Queries bypass the worker
 * and read the database on the caller's thread. init must run first, because it creates the worker
 * and the database adapter.
 */
package com.qx.wz.res;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.qx.wz.res.bean.DocmentItem;
import com.qx.wz.res.bean.ExceptionItem;
import com.qx.wz.res.db.ResDbAdapter;
import com.qx.wz.res.db.ResSharedPreferencesUtil;
import com.qx.wz.res.net.HttpRequestService;
import com.qx.wz.res.net.HttpService;
import com.qx.wz.res.utils.ResLog;
import com.qx.wz.res.utils.ResUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResManager {

	private static final String LOGTAG = "ResManager";
	public static final String PLATFORM_NAME = "qxwz_android";
	private Worker mWorker;

	/**
	 * volatile makes the double-checked locking in get() publish a fully constructed instance.
	 */
	private static volatile ResManager INSTANCE;

	/**
	 * Message codes posted to the worker and dispatched in TaskHandler.handleMessage.
	 */
	private static final int INIT_DB = 0;
	private static final int UPDATE_FROM_SERVER = 1;
	private static final int REPORT_EXCEPTION = 2;

	private Context mContext;
	private ResDbAdapter mDbAdapter;

	private final String HOST = "https://docs.example";
	private final String PATH_UPDATE_DIC = "/mdoc/v1/client/updateDocumentDictionary";
	private final String PATH_UPLOAD_ERROR = "/mdoc/v1/client/uploadError";

	public static ResManager get() {
		if (INSTANCE == null) {
			synchronized (ResManager.class) {
				if (INSTANCE == null) {
					INSTANCE = new ResManager();
				}
			}
		}
		return INSTANCE;
	}

	private ResManager() {
		// set default level
		ResLog.setLevel(Log.VERBOSE);
	}

	/**
	 * The adapter is assigned before the worker starts because the INIT_DB message posted next
	 * runs on another thread and uses mDbAdapter straight away.
	 */
	public void init(Context context) {
		this.mContext = context;
		this.mDbAdapter = makeDbAdapter(mContext);

		mWorker = new Worker();

		initDB();
	}

	public void initDB() {
		Message message = Message.obtain();
		message.what = INIT_DB;
		mWorker.runMessage(message);
	}

	public void updateFromServer() {
		Message message = Message.obtain();
		message.what = UPDATE_FROM_SERVER;
		mWorker.runMessage(message);
	}

	public void reportExceptions() {
		Message message = Message.obtain();
		message.what = REPORT_EXCEPTION;
		mWorker.runMessage(message);
	}

	/**
	 * The string resource's value is used as the document code, and the language defaults to
	 * "lan_cn".
	 */
	public String queryDocmentItem(int resid) {
		return queryDocmentItem(mContext.getResources().getString(resid), "lan_cn");
	}

	public String queryDocmentItem(String documentCode) {
		return queryDocmentItem(documentCode, "lan_cn");
	}

	public String queryDocmentItem(String documentCode, String language) {
		return mDbAdapter.queryDocmentItem(documentCode, language);
	}

	/**
	 * Overridable so that a subclass can supply a different adapter.
	 */
	protected ResDbAdapter makeDbAdapter(Context context) {
		return ResDbAdapter.getInstance(context);
	}

	/**
	 * Owns the background thread and its handler; mHandlerLock guards every access to mHandler.
	 */
	class Worker {

		private final Object mHandlerLock = new Object();
		private Handler mHandler;
		private HttpService mHttpService = new HttpService();

		public Worker() {
			mHandler = restartWorkerThread();
		}

		public boolean isDead() {
			synchronized (mHandlerLock) {
				return mHandler == null;
			}
		}

		/**
		 * Messages sent while no handler exists are logged and dropped, not queued.
		 */
		public void runMessage(Message message) {
			synchronized (mHandlerLock) {
				if (mHandler == null) {
					ResLog.e(LOGTAG, "Dead  worker dropping a message: " + message.what);
				} else {
					mHandler.sendMessage(message);
				}
			}
		}

		/**
		 * Starts a new background-priority HandlerThread on each call and binds a TaskHandler to
		 * its looper.
		 */
		protected Handler restartWorkerThread() {
			HandlerThread handlerThread = new HandlerThread("com.qx.wz.ResManager$Worker", Process.THREAD_PRIORITY_BACKGROUND);
			handlerThread.start();
			return new TaskHandler(handlerThread.getLooper());
		}

		class TaskHandler extends Handler {

			public TaskHandler(Looper looper) {
				super(looper);
			}

			@Override
			public void handleMessage(Message msg) {
				if (msg.what == INIT_DB) {
					initDB();
				} else if (UPDATE_FROM_SERVER == msg.what) {
					updateFromServer();
				} else if (REPORT_EXCEPTION == msg.what) {
					reportException();
				}
			}

			/**
			 * Seeds the database only when no timestamp is stored (-1 sentinel) or the stored app
			 * version code differs from the current one. Example: stored 5 and current 6 reseeds.
			 * Entries that fail are skipped one at a time, but an element that is not an object
			 * aborts the run through the outer catch. The timestamp and version are saved only
			 * after a non-empty list is inserted, so an empty or missing file is retried on the
			 * next init.
			 */
			private void initDB() {
				try {
					long timestamp = ResSharedPreferencesUtil.getLongData(mContext, ResSharedPreferencesUtil.KEY_TIMESTAMP, -1L);
					int versioncode = ResSharedPreferencesUtil.getIntData(mContext, ResSharedPreferencesUtil.KEY_VERSIONCODE, -1);
					if (timestamp == -1L || ResUtil.getAPPVersionCode(mContext) != versioncode) {
						String localJsonRaw = getLocalResFromRaw(mContext);
						if (!TextUtils.isEmpty(localJsonRaw)) {
							JSONObject jsonObject = new JSONObject(localJsonRaw);
							long latestUpdateTime = jsonObject.optLong("latestUpdateTime");
							JSONArray docArray = jsonObject.getJSONArray("docList");
							if (docArray != null && docArray.length() > 0) {
								List<DocmentItem> docList = new ArrayList<>(docArray.length());
								for (int i = 0; i < docArray.length(); i++) {
									JSONObject object = (JSONObject) docArray.get(i);

									try {
										DocmentItem docmentItem = new DocmentItem();
										docmentItem.setDocumentCode(object.optString("documentCode"));
										docmentItem.setDocumentEN(ResUtil.getDoc(object.optString("documentEn")));
										docmentItem.setDocumentCN(ResUtil.getDoc(object.optString("documentCn")));

										docList.add(docmentItem);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}

								int insertSize = mDbAdapter.insertList(docList);
								ResLog.d(LOGTAG, "insert size : " + insertSize);

								ResSharedPreferencesUtil.saveLongData(mContext, ResSharedPreferencesUtil.KEY_TIMESTAMP, latestUpdateTime);
								ResSharedPreferencesUtil.saveIntData(mContext, ResSharedPreferencesUtil.KEY_VERSIONCODE, ResUtil.getAPPVersionCode(mContext));
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			/**
			 * Posts the platform name and the stored timestamp, defaulting to 0 when none is
			 * stored. It acts only on a response whose code is 200 and that carries a non-empty
			 * data.docList. The new timestamp is stored only after those items are inserted, so an
			 * empty result keeps the old timestamp for the next request. A missing data or docList
			 * key throws and is caught below.
			 */
			private void updateFromServer() {
				try {
					long timestamp = ResSharedPreferencesUtil.getLongData(mContext, ResSharedPreferencesUtil.KEY_TIMESTAMP, 0L);

					JSONObject postParamJson = new JSONObject();
					postParamJson.put("platformName", PLATFORM_NAME);
					postParamJson.put("lastUpdateTime", timestamp);

					HttpRequestService httpRequestService = new HttpRequestService();
					String httpResult = httpRequestService.getResponseFromServer(mHttpService, HOST + PATH_UPDATE_DIC, postParamJson.toString(), null, "POST");
					if (!TextUtils.isEmpty(httpResult)) {
						JSONObject jsonObject = new JSONObject(httpResult);
						if (jsonObject.optInt("code") == 200) {
							JSONObject data = jsonObject.getJSONObject("data");
							if (data != null) {
								long latestUpdateTime = data.optLong("latestUpdateTime");
								JSONArray docArray = data.getJSONArray("docList");
								if (docArray != null && docArray.length() > 0) {
									List<DocmentItem> docList = new ArrayList<>(docArray.length());
									for (int i = 0; i < docArray.length(); i++) {
										JSONObject object = (JSONObject) docArray.get(i);

										try {
											DocmentItem docmentItem = new DocmentItem();
											docmentItem.setDocumentCode(object.optString("documentCode"));
											docmentItem.setDocumentEN(ResUtil.getDoc(object.optString("documentEn")));
											docmentItem.setDocumentCN(ResUtil.getDoc(object.optString("documentCn")));

											docList.add(docmentItem);
										} catch (Exception e) {
											e.printStackTrace();
										}
									}

									int insertSize = mDbAdapter.insertList(docList);
									ResLog.d(LOGTAG, "insert size : " + insertSize);

									ResSharedPreferencesUtil.saveLongData(mContext, ResSharedPreferencesUtil.KEY_TIMESTAMP, latestUpdateTime);
								}
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			/**
			 * Sends every stored exception in one errorList, skipping null items. The records are
			 * cleared only when the server answers with code 200; otherwise they stay for the next
			 * report.
			 */
			private void reportException() {
				try {
					List<ExceptionItem> exceptionItems = mDbAdapter.querAllExceptions();
					if (exceptionItems != null && exceptionItems.size() > 0) {

						JSONArray jsonArray = new JSONArray();
						for (ExceptionItem item : exceptionItems) {

							if (item != null) {
								JSONObject exceptionObj = new JSONObject();
								exceptionObj.put("documentCode", item.getDocumentCode());
								exceptionObj.put("platformName", item.getPlatformName());
								exceptionObj.put("lastOccurTime", item.getLastOccurTime());
								exceptionObj.put("errorMsg", item.getErrorMsg());
								exceptionObj.put("occurTimes", item.getOccurTimes());
								jsonArray.put(exceptionObj);
							}
						}

						JSONObject postParamJson = new JSONObject();
						postParamJson.put("errorList", jsonArray);

						HttpRequestService httpRequestService = new HttpRequestService();
						String httpResult = httpRequestService.getResponseFromServer(mHttpService, HOST + PATH_UPLOAD_ERROR, postParamJson.toString(), null, "POST");

						if (!TextUtils.isEmpty(httpResult)) {
							JSONObject jsonObject = new JSONObject(httpResult);
							if (jsonObject.optInt("code") == 200) {
								mDbAdapter.cleanUpAllExceptions();
							}
						}
					}
				} catch (Exception e) {
					ResLog.d(LOGTAG, "upload exception : " + e);
				}
			}

			/**
			 * Reads the whole raw resource, in a buffer sized by available(), and decodes it as
			 * UTF-8. On any error it returns the empty string, which initDB treats as nothing to
			 * seed.
			 */
			public String getLocalResFromRaw(Context context) {
				String jsonString = "";
				try (InputStream io = context.getResources().openRawResource(R.raw.reslocal)) {
					byte[] buffer = new byte[io.available()];
					io.read(buffer);
					jsonString = new String(buffer, "UTF-8");
				} catch (Exception e) {
					ResLog.d(LOGTAG, "getLocalResFromRaw : " + e);
				}
				return jsonString;
			}
		}
	}
}
