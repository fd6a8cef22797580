package com.qx.wz.logger;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * The Printer behind Logger: builds the message (format args, throwable, JSON/XML indenting) and
 * hands it to every LogAdapter that accepts it. Nothing is logged while isDebug() is false.
 */
public class LoggerPrinter implements Printer {

  /** Indentation of pretty-printed JSON. */
  private static final int JSON_INDENT = 2;

  /** Tag set by t(), used by the next log call of the same thread only. */
  private final ThreadLocal<String> localTag = new ThreadLocal<>();

  private final List<LogAdapter> logAdapters = new ArrayList<>();

  @Override
  public Printer t(String tag) {
    if (tag != null) {
      localTag.set(tag);
    }
    return this;
  }

  @Override
  public void d(String message, Object... args) {
    log(Log.DEBUG, null, message, args);
  }

  @Override
  public void d(Object object) {
    log(Log.DEBUG, null, Utils.toString(object));
  }

  @Override
  public void e(String message, Object... args) {
    e(null, message, args);
  }

  @Override
  public void e(Throwable throwable, String message, Object... args) {
    log(Log.ERROR, throwable, message, args);
  }

  @Override
  public void w(String message, Object... args) {
    log(Log.WARN, null, message, args);
  }

  @Override
  public void i(String message, Object... args) {
    log(Log.INFO, null, message, args);
  }

  @Override
  public void v(String message, Object... args) {
    log(Log.VERBOSE, null, message, args);
  }

  @Override
  public void wtf(String message, Object... args) {
    log(Log.ASSERT, null, message, args);
  }

  @Override
  public void json(String json) {
    if (Utils.isEmpty(json)) {
      d("Empty/Null json content");
      return;
    }
    try {
      json = json.trim();
      if (json.startsWith("{")) {
        JSONObject jsonObject = new JSONObject(json);
        d(jsonObject.toString(JSON_INDENT));
        return;
      }
      if (json.startsWith("[")) {
        JSONArray jsonArray = new JSONArray(json);
        d(jsonArray.toString(JSON_INDENT));
        return;
      }
      e("Invalid Json");
    } catch (JSONException e) {
      e("Invalid Json");
    }
  }

  @Override
  public void xml(String xml) {
    if (Utils.isEmpty(xml)) {
      d("Empty/Null xml content");
      return;
    }
    try {
      Source xmlInput = new StreamSource(new StringReader(xml));
      StreamResult xmlOutput = new StreamResult(new StringWriter());
      Transformer transformer = TransformerFactory.newInstance().newTransformer();
      transformer.setOutputProperty(OutputKeys.INDENT, "yes");
      transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
      transformer.transform(xmlInput, xmlOutput);
      d(xmlOutput.getWriter().toString().replaceFirst(">", ">\n"));
    } catch (TransformerException e) {
      e("Invalid xml");
    }
  }

  @Override
  public synchronized void log(int priority, String tag, String message, Throwable throwable) {
    if (!isDebug()) {
      return;
    }
    if (throwable != null && message != null) {
      message += " : " + Utils.getStackTraceString(throwable);
    }
    if (throwable != null && message == null) {
      message = Utils.getStackTraceString(throwable);
    }
    if (Utils.isEmpty(message)) {
      message = "Empty/NULL log message";
    }
    for (LogAdapter adapter : logAdapters) {
      if (adapter.isLoggable(priority, tag)) {
        adapter.log(priority, tag, message);
      }
    }
  }

  @Override
  public void clearLogAdapters() {
    logAdapters.clear();
  }

  @Override
  public void addAdapter(LogAdapter adapter) {
    logAdapters.add(Utils.checkNotNull(adapter));
  }

  /**
   * Logging switch; subclasses tie it to the build (AppDebugInitKt returns Static.DEBUG).
   */
  @Override
  public boolean isDebug() {
    return true;
  }

  /**
   * Takes the once-only tag, formats the message and logs it.
   */
  private synchronized void log(int priority, Throwable throwable, String msg, Object... args) {
    String tag = getTag();
    String message = createMessage(msg, args);
    log(priority, tag, message, throwable);
  }

  /**
   * The tag set by t() for this thread, cleared so it applies to one line only.
   */
  private String getTag() {
    String tag = localTag.get();
    if (tag != null) {
      localTag.remove();
      return tag;
    }
    return null;
  }

  /**
   * String.format only when there are args, so a message holding '%' is kept as it is.
   */
  private String createMessage(String message, Object... args) {
    if (message == null || args == null || args.length == 0) {
      return message;
    }
    try {
      return String.format(message, args);
    } catch (RuntimeException e) {
      return message;
    }
  }
}
