/*
 * Finds the name of the current process and decides, by matching on that name, whether it is the
 * main, D11PushProcess or pushservice process. The name is kept in a static field after the first
 * lookup. On API 28 and later it comes from Application.getProcessName; on earlier versions it is
 * read from /proc/<pid>/cmdline and trimmed. A lookup that yields null is not cached, so it is
 * retried on the next call.
 */
package com.app.dream11.chat;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ProcessUtils {

  private static String currentProcessFullNameInternal;

  private static final String D11_PUSH_PROCESS = "D11PushProcess";

  private static final String XIAOMI_PROCESS = "pushservice";

  public static final ProcessUtils INSTANCE = new ProcessUtils();

  private ProcessUtils() {
    //no-op
  }

  public static final boolean isPushProcess() {
    String processFullName = getCurrentProcessFullName();
    // This is a case-sensitive substring match, so any process name containing D11PushProcess
    // counts.
    return processFullName != null ? StringsKt.contains(processFullName, D11_PUSH_PROCESS, false) : false;
  }

  public static final boolean isXIAOMIProcess() {
    String processFullName = getCurrentProcessFullName();
    return processFullName != null ? StringsKt.contains(processFullName, XIAOMI_PROCESS, false) : false;
  }

  public static final boolean isMainProcess(String packageName) {
    String processFullName = getCurrentProcessFullName();
    // When the name cannot be determined this returns true, treating an unknown process as the
    // main one. Otherwise the name must equal packageName exactly.
    return processFullName != null ? Intrinsics.areEqual(processFullName, packageName) : true;
  }

  public static final String getCurrentProcessFullName() {
    ProcessUtils processUtils = INSTANCE;
    if (currentProcessFullNameInternal == null) {
      currentProcessFullNameInternal = processUtils.getProcessName();
    }
    return currentProcessFullNameInternal;
  }

  public static void getCurrentProcessFullName$annotations() {
  }

  private static void getCurrentProcessFullNameInternal$annotations() {
  }

  public final String getProcessName() {
    //Android 9.0 and later
    if (Build.VERSION.SDK_INT >= 28) {
      return Application.getProcessName();
    }

    int pid = android.os.Process.myPid();
    if (pid <= 0) {
      return null;
    }

    try {
      // allowThreadDiskReads returns the previous policy, which the finally block restores even if
      // opening the file throws.
      StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
      BufferedReader bufferedReader;
      try {
        bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
      } finally {
        StrictMode.setThreadPolicy(policy);
      }
      String processName = bufferedReader.readLine();
      // strip characters up to and including ' ' from both ends
      CharSequence cmdline = processName;
      int startIndex = 0;
      int endIndex = cmdline.length() - 1;

      boolean startFound = false;
      // The scan has two phases: it first advances startIndex past leading characters with code <=
      // 32, then pulls endIndex back past trailing ones, which removes NUL padding. For example,
      // with "ab \0" (length 4), start stays at 0 and end moves 3→2→1, giving "ab". An all-blank
      // line yields "".
      while (startIndex <= endIndex) {
        char current = cmdline.charAt(!startFound ? startIndex : endIndex);
        boolean match = current <= 32;
        if (!startFound) {
          if (match) {
            startIndex++;
          } else {
            startFound = true;
          }
        } else if (match) {
          endIndex--;
        } else {
          break;
        }
      }
      processName = cmdline.subSequence(startIndex, endIndex + 1).toString();
      // close the stream
      try {
        bufferedReader.close();
      } catch (Throwable th) {
        // a failed close does not change the result
      }
      return processName;
    } catch (Throwable th) {
      return null;
    }
  }
}
