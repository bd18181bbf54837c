/*
 * Records failed network calls as LoggerData rows in the local database and later uploads them in
 * one batch. Each public log method sorts a failure into an ExceptionLog category, using the
 * exception type, a non-2xx status, a body code of -1 or keywords in the message, and then hands
 * it to saveLog, which is the only write path. sendLogs reads the stored rows and passes them as
 * JSON to requestSendLog, which retries after each delay until it succeeds or runs out of retries.
 * On success the table is cleared; once retries are exhausted, old rows are trimmed. The flags,
 * the retry counter and the job handles are mutable object state shared by coroutines on the IO
 * dispatcher.
 */
package com.fenlaza.pmobile3.utils

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.extensions.getDeviceID
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.SessionPrefData
import com.fenlaza.pmobile3.local.appdatabase.BuildDaoDatabase
import com.fenlaza.pmobile3.local.appdatabase.daos.LoggerDao
import com.fenlaza.pmobile3.model.databasemodel.LoggerData
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.usso.USSOBaseResponse
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Response
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.util.Date
import java.util.concurrent.TimeoutException

object LoggerException {

    /**
     * Subtracted from LIMIT_RECORDS when trimming, so deleteOldRecords receives 10000 - 200 =
     * 9800.
     */
    private const val DELETE_RECORDS: Long = 200L

    /**
     * Caps how many rows one upload reads, and is the row count at which checkToDeleteOldRecords
     * starts trimming.
     */
    private const val LIMIT_RECORDS: Long = 10000L

    /**
     * retryTime is incremented before it is compared, so failures 1 to 3 each schedule another
     * attempt and the fourth failure (retryTime 4) goes to trimming: four attempts in total.
     */
    private const val RETRY_LIMIT: Int = 3

    /**
     * Group 1 captures the quoted value; the lazy match stops at the first closing quote.
     */
    private const val PATTERN_NAME = "name=\"(.*?)\""

    private const val PATTERN_FILE_NAME = "filename=\"(.*?)\""

    private const val CONTENT_DISPOSITION = "Content-Disposition"

    /**
     * Set while an upload is pending or running, so sendLogs cannot start a second one. Only an
     * empty read in sendLogs or a call to reset clears it.
     */
    private var isLogged = false
    /**
     * Each handle keeps only the most recently launched job of its kind, so cancelJobLogger
     * cancels at most one job per kind.
     */
    private var jobInsertLog: Job? = null
    private var jobSendLog: Job? = null
    private var jobRequestSendLog: Job? = null
    private var jobDeleteLog: Job? = null

    private const val EXCEPTION_CAUSE = "Cause"

    /**
     * The three keyword lists are matched as case-insensitive substrings of the formatted
     * exception message in detectExceptionByMessage.
     */
    private val listClientError = listOf("OutOfMemoryError")

    private val listTimeoutError = listOf("timeout", "timed out")

    private val listParseJsonError = listOf("json")

    private const val QUESTION_MARK = "?"

    /**
     * Compared against lowercased names, so these are dropped from headers, query parameters and
     * body parameters in any letter case.
     */
    private val listParamIgnore =
        listOf("authorization", "firmid", "apikey", "encryptedpin")

    private const val DELAY_TIME = 3000L
    /**
     * Shared by every upload attempt. It goes back to 0 only on success or reset, so the count
     * carries over from one send to the next otherwise.
     */
    internal var retryTime = 0

    /**
     * Resolved when the object is first used; as an internal var it can be replaced with another
     * LoggerDao.
     */
    internal var loggerDao: LoggerDao =
        BuildDaoDatabase.getLoggerDao(AppApplication.instance)

    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    private val UTF8 = Charset.forName("UTF-8")


    /**
     * Requests whose path contains the events-log segment are never stored. Headers and parameters
     * are captured only for SERVER_ERROR; every other event stores empty strings for them.
     */
    private fun saveLog(request: Request? = null, path: String, httpMethod: String, eventName: ExceptionLog, code: String, message: String) {

        if (path.contains("authentication/onefa/eventslog")) {
            return
        }

        jobInsertLog = coroutineScope.launch(Dispatchers.IO) {
            // A missing session or device id is stored as an empty string rather than null.
            val sessionInfo = SessionPrefData.getSessionInfo(AppApplication.instance) ?: ""
            val deviceId = AppApplication.instance.getDeviceID() ?: ""
            val loggedDate = Date().time
            // Stored without its query string; see getEndpoint.
            val endPoint = getEndpoint(path)
            val cif = PrefUser.getUserId()
            var params = ""
            var headers = ""
            if (eventName == ExceptionLog.SERVER_ERROR) {
                getHeaderParam(request).let {
                    headers = it.first
                    params = it.second
                }
            }

            loggerDao.insertLog(
                LoggerData(
                    name = eventName.name,
                    date = loggedDate,
                    path = endPoint,
                    deviceId = deviceId,
                    userId = cif,
                    requestParam = params,
                    requestHeader = headers,
                    httpMethod = httpMethod,
                    message = message,
                    code = code,
                    sessionId = sessionInfo
                )
            )
        }
    }

    /**
     * send logs
     */
    fun sendLogs() {
        // Returns at once while a previous send is still pending.
        if (isLogged) {
            return
        }
        isLogged = true
        jobSendLog = coroutineScope.launch(Dispatchers.IO) {
            // Reads at most LIMIT_RECORDS rows and sends them as one JSON array string.
            val logs = loggerDao.getLatestLogs(LIMIT_RECORDS)
            if (logs.isNotEmpty()) {
                requestSendLog(Gson().toJson(logs))
            } else {
                isLogged = false
            }
        }
    }

    /**
     * request send logs by API
     */
    internal fun requestSendLog(events: String) {
        // Set again here because the retry path calls this method directly rather than going
        // through sendLogs.
        isLogged = true
        jobRequestSendLog = coroutineScope.launch(Dispatchers.IO) {
            // Every attempt waits 3 seconds first, retries included, so four attempts take at
            // least 12 seconds.
            delay(DELAY_TIME)
            BuildClientPhase1
                .getAuthenticationService(AppApplication.instance, false, false, true)
                .sendEventsLog(events = events).collectToResource(
                    doOnError = {
                        retryTime += 1
                        if (retryTime <= RETRY_LIMIT) {
                            // Launches a new coroutine and overwrites jobRequestSendLog, so
                            // cancelling affects only the latest attempt.
                            requestSendLog(events)
                        } else {
                            checkToDeleteOldRecords()
                        }
                    },
                    doOnSuccess = {
                        retryTime = 0
                        clearLogs()
                    }
                )
        }
    }

    /**
     * Returns the logger to its idle state so that sendLogs can run again.
     */
    fun reset() {
        this.retryTime = 0
        this.isLogged = false
        this.cancelJobLogger()
    }

    fun cancelJobLogger() {
        jobInsertLog?.cancel()
        jobSendLog?.cancel()
        jobRequestSendLog?.cancel()
        jobDeleteLog?.cancel()
    }

    /**
     * Delete logs from database
     */
    internal fun clearLogs() {
        // Runs in its own job, which is tracked in jobDeleteLog so that cancelJobLogger can stop
        // it.
        jobDeleteLog = coroutineScope.launch(Dispatchers.IO) {
            loggerDao.deleteAllLogs()
        }
    }

    /**
     * check if log event reaches the limit to delete it
     */
    internal fun checkToDeleteOldRecords() {
        // Example: with 10000 or more rows, deleteOldRecords is called with 9800; below 10000
        // nothing is deleted.
        if (loggerDao.getRecordCount() >= LIMIT_RECORDS) {
            loggerDao.deleteOldRecords(LIMIT_RECORDS - DELETE_RECORDS)
        }
    }

    /**
     * return endpoint for logging based on request url
     */
    internal fun getEndpoint(url: String): String {
        // Example: "v1/user?id=5" gives "v1/user". A '?' at index 0 makes the range 0..-1 and
        // returns "".
        val indexQuestionMark = url.indexOf(QUESTION_MARK)
        if (indexQuestionMark != -1) {
            return url.substring(IntRange(0, indexQuestionMark - 1))
        }
        return url
    }


    /**
     * log exception App for Request API is failed
     */
    fun logExceptionOnFailure(url: String, httpMethod: String, t: Throwable) {
        // Exception types are checked first; anything unmatched falls through to keyword matching
        // on the formatted message.
        if (t is SocketTimeoutException || t is TimeoutException) {
            saveLog(
                path = url,
                httpMethod = httpMethod,
                eventName = ExceptionLog.REQUEST_TIMEOUT,
                code = "",
                message = getMessageException(t)
            )
        } else if (t is UnknownHostException) {
            saveLog(
                path = url,
                httpMethod = httpMethod,
                eventName = ExceptionLog.NETWORK_ERROR,
                code = "",
                message = getMessageException(t)
            )
        } else if (t is JsonParseException || t is MalformedJsonException) {
            saveLog(
                path = url,
                httpMethod = httpMethod,
                eventName = ExceptionLog.PARSE_OBJECT_ERROR,
                code = "",
                message = getMessageException(t)
            )
        } else {
            detectExceptionByMessage(url, httpMethod, getMessageException(t))
        }
    }

    /**
     * log exception App for USSOBaseResponse that returns code -1 or an error code
     */
    fun <T : USSOBaseResponse> logExceptionUSSOResponse(response: Response<T>) {
        // isSuccessful means a 2xx status. A 2xx response with body code -1 becomes
        // FAILED_RESPONSE without headers or parameters; any other 2xx response is not logged.
        if (response.isSuccessful) {
            val deverloperResponse = response.body()
            if (deverloperResponse?.code == -1) {
                saveLog(
                    path = response.raw().request.url.toString(),
                    httpMethod = response.raw().request.method,
                    eventName = ExceptionLog.FAILED_RESPONSE,
                    code = "-1",
                    message = deverloperResponse.msg ?: ""
                )
            }
        } else {
            // Non-2xx responses pass the request so that getHeaderParam can capture its headers
            // and parameters.
            saveLog(
                request = response.raw().request,
                path = response.raw().request.url.toString(),
                httpMethod = response.raw().request.method,
                eventName = ExceptionLog.SERVER_ERROR,
                code = response.code().toString(),
                message = response.message()
            )
        }
    }

    /**
     * log exception App for body(model) response.body() return code -1 or error code 4xx, 5xx
     */
    fun <T> logExceptionOnResponseEnqueueWithLog(
        response: Response<T>,
        body: BaseResponseModel?
    ) {
        // Same split as logExceptionUSSOResponse, but the caller supplies the body already parsed
        // as BaseResponseModel.
        if (response.isSuccessful) {
            if (body?.code == -1) {
                saveLog(
                    path = response.raw().request.url.toString(),
                    httpMethod = response.raw().request.method,
                    eventName = ExceptionLog.FAILED_RESPONSE,
                    code = "-1",
                    message = body.msg ?: ""
                )
            }
        } else {
            saveLog(
                request = response.raw().request,
                path = response.raw().request.url.toString(),
                httpMethod = response.raw().request.method,
                eventName = ExceptionLog.SERVER_ERROR,
                code = response.code().toString(),
                message = response.message()
            )
        }
    }

    fun <T> logExceptionServerError(
        response: Response<T>
    ) {
        // Logs as SERVER_ERROR whatever the status code, so callers decide when to use it.
        saveLog(
            request = response.raw().request,
            path = response.raw().request.url.toString(),
            httpMethod = response.raw().request.method,
            eventName = ExceptionLog.SERVER_ERROR,
            code = response.code().toString(),
            message = response.message()
        )
    }

    /**
     * log exception App for body(model) response.body() return code -1
     */
     fun <T> logExceptionFlowCallErrorResponse(
        body: T?,
        response: Response<T>
    ) {
        // The safe cast means a null body, or one that is not a BaseResponseModel, is never
        // logged.
        val result = body as? BaseResponseModel
        if (result?.code == -1) {
            saveLog(
                path = response.raw().request.url.toString(),
                httpMethod = response.raw().request.method,
                eventName = ExceptionLog.FAILED_RESPONSE,
                code = "-1",
                message = result.msg ?: ""
            )
        }
    }

    /**
     * log exception App when response.body() null
     */
    fun <T> logExceptionFlowCallBodyNull(
        response: Response<T>,
        exception: NullPointerException
    ) {
        // A null body is recorded as a parse failure with an empty code.
        saveLog(
            path = response.raw().request.url.toString(),
            httpMethod = response.raw().request.method,
            eventName = ExceptionLog.PARSE_OBJECT_ERROR,
            code = "",
            message = getMessageException(exception)
        )
    }

    /**
     * detect exception by message
     */
    private fun detectExceptionByMessage(
        url: String,
        httpMethod: String,
        message: String
    ) {
        // The order decides ties: a message that contains both "json" and "timed out" becomes
        // PARSE_OBJECT_ERROR. Anything that matches no list becomes NETWORK_ERROR.
        val exceptionLog: ExceptionLog = when {
            isTypeException(listParseJsonError, message) -> {
                ExceptionLog.PARSE_OBJECT_ERROR
            }

            isTypeException(listTimeoutError, message) -> {
                ExceptionLog.REQUEST_TIMEOUT
            }

            isTypeException(listClientError, message) -> {
                ExceptionLog.CLIENT_ERROR
            }

            else -> {
                ExceptionLog.NETWORK_ERROR
            }
        }

        saveLog(
            path = url,
            httpMethod = httpMethod,
            eventName = exceptionLog,
            code = "",
            message = message
        )
    }

    /**
     * check whether the message contains any keyword of the list, ignoring case
     */
    private fun isTypeException(listMessage: List<String>, message: String): Boolean {
        // Returns at the first match; an empty list yields false.
        listMessage.forEach { mess ->
            if (message.contains(mess, true)) {
                return true
            }
        }
        return false
    }

    /**
     * get message from exception
     */
    private fun getMessageException(t: Throwable): String {
        // Example: an IOException with message "x" and no cause gives "IOException: x - Cause
        // null". A null message also appears as "null".
        val message = "${t::class.java.simpleName}: ${t.message}"
        val causeError = if (t.cause != null) {
            "${t.cause!!::class.java.simpleName}: ${t.cause!!.message}"
        } else null
        return "$message - $EXCEPTION_CAUSE $causeError"
    }

    /**
     * get headers, params for request is failed
     */
    internal fun getHeaderParam(request: Request?): Pair<String, String> {
        // Without a request, both headers and parameters are logged as empty strings.
        if (request == null) {
            return Pair("", "")
        }

        // Plain HashMaps: a repeated key keeps its last value and the order is not kept in the
        // JSON.
        val headersMap = HashMap<String, String>()
        val paramsMap = HashMap<String, String>()

        extractHeaders(request, headersMap)
        extractQueryParams(request, paramsMap)
        extractBodyParams(request, paramsMap)

        // If header serialization fails, both values are dropped; if parameter serialization
        // fails, only the parameters are dropped.
        val headerJson = try {
            Gson().toJson(headersMap)
        } catch (e: JsonIOException) {
            e.printStackTrace()
            return Pair("", "")
        }

        val paramsJson = try {
            Gson().toJson(paramsMap)
        } catch (e: JsonIOException) {
            e.printStackTrace()
            ""
        }

        return Pair(headerJson, paramsJson)
    }

    private fun extractHeaders(request: Request, headersMap: HashMap<String, String>) {
        // names() gives each header name once; request.header returns the last value of a repeated
        // header.
        request.headers.names().forEach { name ->
            if (!listParamIgnore.contains(name.lowercase())) {
                val value = request.header(name) ?: ""
                headersMap[name] = value
            }
        }
    }

    private fun extractQueryParams(request: Request, paramsMap: HashMap<String, String>) {
        val url = request.url
        // With no query, the range 0..<0 is empty and the loop does not run.
        val queryParamCount = url.querySize.takeIf { it > 0 }

        for (idx in 0..<(queryParamCount ?: 0)) {
            // Lowercased only for the ignore check; the key is stored in its original case.
            val nameParam = url.queryParameterName(idx).lowercase()
            if (!listParamIgnore.contains(nameParam)) {
                val key = url.queryParameterName(idx)
                // A parameter without '=' such as "?flag" has a null value and is stored as "".
                val value = url.queryParameterValue(idx) ?: ""
                paramsMap[key] = value
            }
        }
    }

    private fun extractBodyParams(request: Request, paramsMap: HashMap<String, String>) {
        // Any exception while reading the body stops body parsing but keeps the entries already
        // collected, along with the headers.
        try {
            val requestBody = request.body
            if (requestBody !== null) {
                if (requestBody is MultipartBody) {
                    extractMultipartParam(requestBody, paramsMap)
                } else {
                    // The body is parsed as form-encoded text without URL decoding. Example:
                    // "a=1&b=2&c" adds a and b; "c" and "x=a=b" are skipped because they do not
                    // split into exactly two pieces. A JSON body adds nothing unless it happens to
                    // contain "=".
                    val buffer = Buffer()
                    requestBody.writeTo(buffer)
                    val charset: Charset =
                        requestBody.contentType()?.charset(UTF8) ?: UTF8
                    val params = buffer.readString(charset)
                    params.split("&").forEach { param ->
                        val keyValue = param.split("=")
                        if (keyValue.size == 2) {
                            val key = keyValue[0]
                            val value = keyValue[1]
                            if (key.isNotEmpty() && !listParamIgnore.contains(key.lowercase())) {
                                paramsMap[key] = value
                            }
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only parts that have a Content-Disposition header and no filename add entries; parts without
     * headers are skipped.
     */
    private fun extractMultipartParam(requestBody: MultipartBody, paramsMap: HashMap<String, String>) {
        for (part in requestBody.parts) {
            val body = part.body
            val headers = part.headers
            if (headers != null) {
                val contentDisposition = headers[CONTENT_DISPOSITION]
                if (contentDisposition != null) {
                    // Check if the part has a filename (it's a file part)
                    val fileNameRegex = Regex(PATTERN_FILE_NAME)
                    val fileNameMatcher = fileNameRegex.find(contentDisposition)

                    // Null when the part is not a file; file parts are skipped
                    val fileName = fileNameMatcher?.groupValues?.getOrNull(1)

                    if (fileName == null) {
                        // Extract the name from the Content-Disposition header
                        val nameRegex = Regex(PATTERN_NAME)
                        val nameMatcher = nameRegex.find(contentDisposition)
                        val name = nameMatcher?.groupValues?.getOrNull(1) ?: ""
                        // Read the value of the part
                        val buffer = Buffer()
                        // The charset is read from the multipart body's content type, not from the
                        // part's own content type, with UTF-8 as the fallback.
                        body.writeTo(buffer)
                        val charset: Charset =
                            requestBody.contentType()?.charset(UTF8) ?: UTF8
                        val value = buffer.readString(charset)

                        // Only add to the map if there is a name
                        if (name.isNotEmpty() && !listParamIgnore.contains(name.lowercase())) {
                            paramsMap[name] = value
                        }
                    }
                }
            }
        }
    }
}
