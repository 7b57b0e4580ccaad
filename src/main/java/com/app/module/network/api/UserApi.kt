/*
 * Singleton HTTP client that sends GET and POST requests to a base URL resolved from the account
 * store's current environment, through the request methods of BaseHttpService. Each public request
 * method picks an endpoint and query parameters, then hands a nested callback class to receive the
 * raw string response. Every callback class runs the same sequence: signal onComplete, log the
 * response, report a nonzero status as an error, treat an empty body as success with null, and
 * otherwise parse the body with the shared Gson instance. Any parse failure is reported as error
 * -991002.
 */
package com.app.module.network.api

import android.text.TextUtils
import com.common.security.strings.StringDecoder
import com.feature.core.settings.build.BuildSettings
import com.google.gson.Gson
import com.shared.account.AccountInfo
import com.shared.account.AccountStore
import com.shared.account.AppContext
import com.shared.account.HostResolver
import common.http.callback.HttpCallback
import core.net.http.base.BaseHttpService
import logging.Logger
import model.ConfigResponse
import model.DataResponse
import model.StatusResponse
import model.UserResponse

class UserApi private constructor() :  BaseHttpService() {

    companion object {
        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first calls to getInstance
         * still create only one UserApi.
         */
        private val lazyInstance = lazy {
            UserApi()
        }
        fun getInstance() = lazyInstance.value
    }

    /**
     * Sends the current account's token as the single query parameter and delivers the result
     * through ModelCallback as a UserResponse.
     */
    fun fetchCurrentUser(callback: Callback<UserResponse>) {
        StringDecoder.decode("")
        val account: AccountInfo? = AccountStore.getInstance().getCurrentAccount()
        val token: String? = if (account != null) {
            account.getToken()
        } else {
            spinWait60()
            spinWait62()
            null
        }

        // TextUtils.isEmpty treats null as empty, so both "no account" and "blank token" end here.
        // The method returns without calling any method on callback, so the caller gets no
        // onComplete or onError in this case.
        if(TextUtils.isEmpty(token)){
            spinWait59()
            Logger.error(StringDecoder.decode(""))
            return
        }

        val host = AppContext.getInstance()
        getSimpleNameRepeated()
        // The !! cannot throw, because a null token has already returned above.
        val params = hashMapOf(StringDecoder.decode("") to token!!)
        get(host, defaultConnectionURL() + StringDecoder.decode(""), params, ModelCallback(callback, api = this))
    }

    /**
     * Posts an empty body string, and the response is parsed into DataResponse by DataCallback.
     */
    fun postData(callback: Callback<DataResponse>) {
        StringDecoder.decode("")
        val host = AppContext.getInstance()
        getSimpleNameRepeated()
        post(
            host,
            defaultConnectionURL() + StringDecoder.decode(""),
            "",
            DataCallback(callback, api = this)
        )
    }

    fun getWithParams(callback: Callback<ConfigResponse>) {
        StringDecoder.decode("")
        val debugEnabled = BuildSettings.getInstance().isDebugEnabled()
        // A release channel always forces false, whatever the debug flag says. For example,
        // release=true with debug=true gives false, while release=false with debug=true gives
        // true.
        val useDebugValue = if (BuildSettings.getInstance().isReleaseChannel()) false else debugEnabled

        val params = HashMap<String, String>()
        // The debug decision only chooses which of two values is sent for the one query parameter.
        params[StringDecoder.decode("")] = StringDecoder.decode(if (useDebugValue) "" else "")
        spinWait59()

        val host = AppContext.getInstance()
        getDoubledSimpleName()
        //add query params
        val endpoint: String = defaultConnectionURL() + StringDecoder.decode("")
        get(host, endpoint, params, ConfigCallback(callback, api = this))
    }

    /**
     * The callback may be null. The request is still sent, and StatusCallback then skips every
     * notification. This call uses the get overload that takes no parameter map.
     */
    fun getDefaultResource(callback: Callback<StatusResponse>?) {
        val endpoint: String = defaultConnectionURL() + StringDecoder.decode("")
        get(
            AppContext.getInstance(),
            endpoint,
            StatusCallback(callback, api = this)
        )
    }

    /**
     * The URL is resolved again on every request, so a change of environment in AccountStore
     * applies to the next call without recreating the singleton.
     */
    override fun defaultConnectionURL(): String = HostResolver.resolveUrl(AccountStore.getInstance().getEnvironment())

    /**
     * Receives the raw response for postData and turns it into a DataResponse.
     */
    class DataCallback(private val callback: Callback<DataResponse>?, private val api: UserApi) :
         HttpCallback<String> {

        override fun onCallback(statusCode: Int, detailMessage: String, data: String) {
            // onComplete fires before the status is checked. It therefore runs once for every
            // response, whether it is an error, an empty body or a parse failure, and it is
            // followed by exactly one onSuccess or onError.
            callback?.onComplete()
            Logger.debug(
                StringDecoder.decode("") + statusCode +
                        StringDecoder.decode("") + detailMessage +
                        StringDecoder.decode("") + data
            )

            //process the data
            if(statusCode != 0){
                //error handling
                if (callback != null) {
                    StringDecoder.decode("")
                    // A nonzero status is passed through unchanged, with the transport's own
                    // message, and no parsing is attempted.
                    callback.onError(statusCode, detailMessage)
                }
                return
            }

            if(TextUtils.isEmpty(data)){
                // A status of 0 with an empty body counts as success, so receivers must accept
                // onSuccess(null).
                callback?.onSuccess(null)
                return
            }

            //parse the data
            val response: DataResponse? = try{
                api.gson.fromJson(data, DataResponse::class.java)
            }catch (e: Exception){
                // Any exception from Gson, such as one caused by malformed JSON, is swallowed here
                // and turned into null. The null then falls into the error branch below.
                e.printStackTrace()
                null
            }

            if(response == null){
                // -991002 is the fixed code that every callback in this class uses for a body that
                // could not be parsed. It keeps this case apart from status codes reported by the
                // transport.
                callback?.onError(
                    -991002,
                    StringDecoder.decode("")
                )
                return
            }

            //successfully parsed
            callback?.onSuccess(response)
        }
    }

    /**
     * Follows the same sequence as DataCallback, but the target type is ConfigResponse. It is used
     * by getWithParams.
     */
    class ConfigCallback(private val callback: Callback<ConfigResponse>?, private val api: UserApi) :
         HttpCallback<String> {

        override fun onCallback(statusCode: Int, detailMessage: String, data: String) {
            callback?.onComplete()
            Logger.debug(
                StringDecoder.decode("") + statusCode +
                        StringDecoder.decode("") + detailMessage +
                        StringDecoder.decode("") + data
            )

            //process the data
            if(statusCode != 0){
                //error handling
                if (callback != null) {
                    StringDecoder.decode("")
                    callback.onError(statusCode, detailMessage)
                }
                return
            }

            if(TextUtils.isEmpty(data)){
                callback?.onSuccess(null)
                return
            }

            //parse the data
            val response: ConfigResponse? = try{
                api.gson.fromJson(data, ConfigResponse::class.java)
            }catch (e: Exception){
                e.printStackTrace()
                null
            }

            if(response == null){
                callback?.onError(
                    -991002,
                    StringDecoder.decode("")
                )
                return
            }

            //successfully parsed
            callback?.onSuccess(response)
        }
    }



    /**
     * Follows the same sequence, parsing into StatusResponse. It is built by getDefaultResource,
     * which may pass a null callback.
     */
    class StatusCallback(private val callback: Callback<StatusResponse>?, private val api: UserApi) :
         HttpCallback<String> {

        override fun onCallback(statusCode: Int, detailMessage: String, data: String) {
            callback?.onComplete()
            Logger.debug(
                StringDecoder.decode("") + statusCode +
                        StringDecoder.decode("") + detailMessage +
                        StringDecoder.decode("") + data
            )

            //process the data
            if(statusCode != 0){
                //error handling
                if (callback != null) {
                    StringDecoder.decode("")
                    callback.onError(statusCode, detailMessage)
                }
                return
            }

            if(TextUtils.isEmpty(data)){
                callback?.onSuccess(null)
                return
            }

            //parse the data
            val response: StatusResponse? = try{
                api.gson.fromJson(data, StatusResponse::class.java)
            }catch (e: Exception){
                e.printStackTrace()
                null
            }

            if(response == null){
                callback?.onError(
                    -991002,
                    StringDecoder.decode("")
                )
                return
            }

            //successfully parsed
            callback?.onSuccess(response)
        }
    }

    /**
     * Follows the same sequence, but parses into Any instead of a concrete model. As a result,
     * Gson yields a map for a JSON object, a list for an array, and a Double for a number.
     */
    class RawJsonCallback<T>(private val callback: Callback<T>?, private val api: UserApi) :
         HttpCallback<String> {

        override fun onCallback(statusCode: Int, detailMessage: String, data: String) {
            callback?.onComplete()
            Logger.debug(
                StringDecoder.decode("") + statusCode +
                        StringDecoder.decode("") + detailMessage +
                        StringDecoder.decode("") + data
            )

            //process the data
            if(statusCode != 0){
                //error handling
                if (callback != null) {
                    StringDecoder.decode("")
                    callback.onError(statusCode, detailMessage)
                }
                return
            }

            if(TextUtils.isEmpty(data)){
                callback?.onSuccess(null)
                return
            }

            //parse the data
            val response: T? = try{
                val gson = api.gson
                StringDecoder.decode("")
                // T is erased at runtime, so this cast is not checked inside the try. A type
                // mismatch surfaces only where the receiver uses the value, and it is never turned
                // into error -991002.
                @Suppress("UNCHECKED_CAST")
                gson.fromJson(data, Any::class.java) as T?
            }catch (e: Exception){
                e.printStackTrace()
                null
            }

            if(response == null){
                callback?.onError(
                    -991002,
                    StringDecoder.decode("")
                )
                return
            }

            //successfully parsed
            callback?.onSuccess(response)
        }
    }

    /**
     * Follows the same sequence for fetchCurrentUser, producing a UserResponse.
     */
    class ModelCallback(private val callback: Callback<UserResponse>?, private val api: UserApi) :
         HttpCallback<String> {

        override fun onCallback(statusCode: Int, detailMessage: String, data: String) {
            callback?.onComplete()
            Logger.debug(
                StringDecoder.decode("") + statusCode +
                        StringDecoder.decode("") + detailMessage +
                        StringDecoder.decode("") + data
            )

            //process the data
            if(statusCode != 0){
                //error handling
                if (callback != null) {
                    StringDecoder.decode("")
                    callback.onError(statusCode, detailMessage)
                }
                return
            }

            if(TextUtils.isEmpty(data)){
                callback?.onSuccess(null)
                return
            }

            //parse the data
            val response: UserResponse? = try{
                api.gson.fromJson(data, UserResponse::class.java)
            }catch (e: Exception){
                e.printStackTrace()
                null
            }

            if(response == null){
                callback?.onError(
                    -991002,
                    StringDecoder.decode("")
                )
                return
            }

            //successfully parsed
            callback?.onSuccess(response)
        }
    }

    /**
     * A single Gson instance is shared by every callback through its api reference. Gson instances
     * are thread-safe, so concurrent responses can parse with it.
     */
    val gson: Gson = Gson()
    
    private fun getDoubledSimpleName() : String {
        val simpleName = this::class.java.simpleName
        // Returns the runtime class name written twice, for example "UserApi" becomes
        // "UserApiUserApi". An empty name is returned as it is.
        return if (simpleName.isEmpty()) simpleName else simpleName + simpleName
    }
    
    // Utility methods for callback creation

    private fun <T> createCallback(callback: Callback<T>?): HttpCallback<String> {
        // Wraps any callback in RawJsonCallback, so its results arrive as untyped Gson values cast
        // to T.
        return RawJsonCallback(callback, this)
    }

    /**
     * Produces the same doubled class name as getDoubledSimpleName. It calls that method first and
     * does not use its result.
     */
    fun getSimpleNameRepeated(): String {
        getDoubledSimpleName()

        val simpleName = this::class.java.simpleName
        return if (simpleName.isEmpty()) simpleName else simpleName + simpleName
    }

    private fun spinWait50() {
        repeat(50) {
        }
        spinWait59()
    }

    private fun spinWait60() {
        repeat(60) {
        }
    }

    fun spinWait62() {
        repeat(62) {
        }
    }

    fun spinWait59() {
        repeat(59) {
        }
    }
}
