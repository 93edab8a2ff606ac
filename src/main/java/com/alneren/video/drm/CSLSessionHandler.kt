/*
 * Keeps a remote playback session alive by sending periodic PUT requests with the user and session
 * ids, and removes sessions with DELETE. Construction first clears any session id left in shared
 * preferences, deleting it remotely unless it matches the current source's session. It then starts
 * polling for the current session and saves that id. The polling job lives in the companion
 * object, so all instances share one loop. Starting or deleting a session from any instance
 * cancels it.
 */
package com.alneren.video.drm

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import com.alneren.video.R
import com.alneren.video.base.PlayerView
import com.alneren.video.base.VideoSource
import common.LogProvider
import common.appScope
import common.ioDispatcher
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class CSLSessionHandler(
  val userId: String,
  val videoSource: VideoSource,
  private val playerView: PlayerView,
) {

  private val sessionIdKey = "SESSION_ID_KEY"
  private val logger = LogProvider.getInstance().logger
  private val tag = this::class.java.simpleName
  private val client = OkHttpClient()
  private val context = playerView.context.applicationContext
  val prefs: SharedPreferences = context.getSharedPreferences("USER_SESSION_PREF", Context.MODE_PRIVATE)

  companion object {
    // Shared by every instance. A newer handler's polling replaces an older one's, and any
    // deleteSession call stops whichever loop is running.
    private var pollingJob: Job? = null
  }

  init {
    // Check saved session (if there is any) from shared preferences and call delete
    val savedSessionId: String? = prefs.getString(sessionIdKey, null)
    if (savedSessionId != null) {
      // Remove entry as we are going to terminate this session in next step.
      prefs.edit().remove(sessionIdKey).commit()
      // The saved session is stale, we no longer need it.
      val details = videoSource.sessionDetails
      if (savedSessionId != details?.sessionId) {
        // Passes false because the key was already removed above. With true, the later
        // asynchronous removal could erase the id saved below for the new session.
        deleteSession(savedSessionId, false)
      }
    }
    // Start polling for this new session
    val sessionDetails = videoSource.sessionDetails
    if (sessionDetails != null) {
      initTtlPolling(sessionDetails.ttl, sessionDetails.sessionId)
      // Store newly created session id for any case of abends.
      appScope.launch(ioDispatcher) {
        prefs.edit().putString(sessionIdKey, sessionDetails.sessionId).apply()
      }
    }
  }

  private fun initTtlPolling(ttl: Int, sessionId: String) {
    pollingJob?.cancel()
    pollingJob = appScope.launch(ioDispatcher) {
      var failCount = 3
      // Calculate time interval for polling
      val timeIntervalInSeconds = ttl / 3
      // Set default to ttl if calculated time goes negative
      val delayInSeconds = if (timeIntervalInSeconds >= 0) timeIntervalInSeconds else ttl
      try {
        while (true) {
          delay(delayInSeconds * 1000L)
          val requestPayload = JSONObject().apply {
            put("userId", userId)
            put("sessionId", sessionId)
          }
          // An IOException maps to -1, which matches no branch below. The loop continues and
          // failCount is unchanged.
          val responseCode = try {
            sendRequest(requestPayload, REQ_TYPE.PUT)
          } catch (e: IOException) {
            logger.recordFailure()
            -1
          }
          // Only a 200 resets the counter. Other codes neither reset nor decrement it. Example:
          // 460, 500, 460, 460 leaves failCount at 2, 2, 1, 0, which ends the session.
          when (responseCode) {
            200 -> {
              logger.log(tag, "session extended for session id $sessionId")
              failCount = 3
            }
            460 -> {
              failCount -= 1
              if (failCount <= 0) {
                postInvalidSession()
                // deleteSession cancels this very job, but the DELETE runs in its own coroutine.
                // The break exits without waiting for cancellation.
                deleteSession(sessionId, true)
                break
              }
            }
          }
        }
      } catch (e: Exception) {
        // Any other exception ends the loop for good. This includes the CancellationException that delay
        // throws when the job is cancelled.
        logger.recordFailure()
      }
    }
  }

  private fun deleteSession(sId: String, deleteSessionKey: Boolean) {
    pollingJob?.cancel()
    pollingJob = null
    appScope.launch(ioDispatcher) {
      try {
        val requestPayload = JSONObject().apply {
          put("userId", userId)
          put("sessionId", sId)
        }
        val deleteResponse = sendRequest(requestPayload, REQ_TYPE.DELETE)
        logger.log(tag, "reponse from delete session id $deleteResponse")
        if (deleteSessionKey) {
          prefs.edit().remove(sessionIdKey).apply()
        }
      } catch (e: Exception) {
        logger.recordFailure()
      }
    }
  }

  private fun postInvalidSession() {
    //Special entry for invalid session
    val eventProp = hashMapOf<String, Any>(
      "errorCode" to "INVALID_SESSION",
      "retryType" to "CSL_DEFAULT_RETRY_ERROR",
      "errorMessage" to context.getString(R.string.invalid_session),
    )
    // Polling runs on the IO dispatcher, so the error event is posted to the main looper.
    Handler(Looper.getMainLooper()).post {
      playerView.dispatchEvent("onError", eventProp)
    }
  }

  /**
   * The stored id is cleared only after the DELETE returns. If the request throws, the key
   * survives, and the next instance's init deletes that session.
   */
  fun endSession() {
    videoSource.sessionDetails?.let {
      deleteSession(it.sessionId, true)
    }
  }

  private enum class REQ_TYPE {
    POST,
    PUT,
    DELETE,
  }

  /**
   * Blocking call; every caller here runs it inside an ioDispatcher coroutine. Adds siteType and
   * appName to the caller's payload in place. Returns only the status code and discards the body.
   * The URL always uses the current source's baseUrl, even when deleting a stale saved session.
   */
  private fun sendRequest(requestPayload: JSONObject, reqType: REQ_TYPE): Int {
    videoSource.contextParams["siteType"]?.let {
      requestPayload.put("siteType", it)
    }
    videoSource.contextParams["appName"]?.let {
      requestPayload.put("appName", it)
    }
    logger.log(tag, "inter trust req$requestPayload")
    val body = requestPayload
      .toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    val builder = Request.Builder()
      .url("${videoSource.sessionDetails?.baseUrl}/sessionmanagement/sessions/")
    
    when (reqType) {
      REQ_TYPE.POST -> builder.post(body)
      REQ_TYPE.PUT -> builder.put(body)
      REQ_TYPE.DELETE -> builder.delete(body)
    }
    val request = builder.build()
    val response = client.newCall(request).execute()
    val code = response.code
    response.close()
    logger.log(tag, "response inter trust $code")
    return code
  }
}
