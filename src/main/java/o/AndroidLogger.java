/*
 * Sends log calls to Android's Log.println at the matching priority, prefixing each caller tag
 * with the instance tag and a colon. Overloads that take a Throwable append its full stack trace
 * to the message. isLoggable only reports whether a level reaches minLevel, and the print methods
 * do not consult it. One shared instance is exposed through INSTANCE and getInstance().
 */
package o;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class AndroidLogger implements LogDelegate {

  public static final AndroidLogger INSTANCE = new AndroidLogger();

  private String tag = "unknown";

  /**
   * With the platform constants, isLoggable(Log.DEBUG) is false because WARN outranks DEBUG, while
   * WARN, ERROR and ASSERT pass.
   */
  private int minLevel = Log.WARN;

  private AndroidLogger() {
  }

  public static AndroidLogger getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean isLoggable(int level) {
    return minLevel <= level;
  }

  @Override
  public void verbose(String tag, String message) {
    println(Log.VERBOSE, tag, message);
  }

  @Override
  public void debug(String tag, String message) {
    println(Log.DEBUG, tag, message);
  }

  @Override
  public void debug(String tag, String message, Throwable throwable) {
    printWithThrowable(Log.DEBUG, tag, message, throwable);
  }

  @Override
  public void info(String tag, String message) {
    println(Log.INFO, tag, message);
  }

  @Override
  public void warn(String tag, String message) {
    println(Log.WARN, tag, message);
  }

  @Override
  public void warn(String tag, String message, Throwable throwable) {
    printWithThrowable(Log.WARN, tag, message, throwable);
  }

  @Override
  public void error(String tag, String message) {
    println(Log.ERROR, tag, message);
  }

  @Override
  public void error(String tag, String message, Throwable throwable) {
    printWithThrowable(Log.ERROR, tag, message, throwable);
  }

  /**
   * Goes through println at ERROR priority, the same output as error(), rather than Log.wtf.
   */
  @Override
  public void wtf(String tag, String message) {
    println(Log.ERROR, tag, message);
  }

  @Override
  public void wtf(String tag, String message, Throwable throwable) {
    printWithThrowable(Log.ERROR, tag, message, throwable);
  }

  private void println(int level, String tag, String message) {
    Log.println(level, tagWith(tag), message);
  }

  private void printWithThrowable(int level, String tag, String message, Throwable throwable) {
    Log.println(level, tagWith(tag), messageWithStack(message, throwable));
  }

  /**
   * With the default tag, a caller tag "Net" becomes "unknown:Net"; if this.tag is null the caller
   * tag is used unchanged.
   */
  private String tagWith(String tag) {
    return this.tag != null
        ? this.tag + ":" + tag
        : tag;
  }

  /**
   * A null throwable yields the message plus a trailing newline, and a null message is
   * concatenated as "null".
   */
  private static String messageWithStack(String message, Throwable throwable) {
    return message + '\n' + stackTraceOf(throwable);
  }

  private static String stackTraceOf(Throwable throwable) {
    if (throwable == null) {
      return "";
    }

    // printStackTrace writes the whole trace, including any causes, into the in-memory writer.
    StringWriter stringWriter = new StringWriter();
    throwable.printStackTrace(new PrintWriter(stringWriter));
    return stringWriter.toString();
  }
}
