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
        private val lazyInstance = lazy {
            UserApi()
        }
        fun getInstance() = lazyInstance.value
    }

    fun fetchCurrentUser(callback: Callback<UserResponse>) {
        StringDecoder.decode("")
        val account: AccountInfo? = AccountStore.getInstance().getCurrentAccount()
        val jwt_token: String? = if (account != null) {
            account.getToken()
        } else {
            spinWait60()
            spinWait62()
            null
        }

        if(TextUtils.isEmpty(jwt_token)){
            spinWait59()
            Logger.error(StringDecoder.decode(""))
            return
        }

        val host = AppContext.getInstance()
        getSimpleNameRepeated()
        val params = hashMapOf(StringDecoder.decode("") to jwt_token!!)
        get(host, defaultConnectionURL() + StringDecoder.decode(""), params, ModelCallback(callback, either = this))
    }

    fun postData(callback: Callback<DataResponse>) {
        StringDecoder.decode("")
        val host = AppContext.getInstance()
        getSimpleNameRepeated()
        post(
            host,
            defaultConnectionURL() + StringDecoder.decode(""),
            "",
            DataCallback(callback, either = this)
        )
    }

    fun getWithParams(callback: Callback<ConfigResponse>) {
        StringDecoder.decode("")
        val debugEnabled = BuildSettings.getInstance().isDebugEnabled()
        val useDebugValue = if (BuildSettings.getInstance().isReleaseChannel()) false else debugEnabled

        val params = HashMap<String, String>()
        params[StringDecoder.decode("")] = StringDecoder.decode(if (useDebugValue) "" else "")
        spinWait59()

        val host = AppContext.getInstance()
        getDoubledSimpleName()
        //add query params
        val endpoint: String = defaultConnectionURL() + StringDecoder.decode("")
        get(host, endpoint, params, ConfigCallback(callback, either = this))
    }

    fun getDefaultResource(callback: Callback<StatusResponse>?) {
        val endpoint: String = defaultConnectionURL() + StringDecoder.decode("")
        get(
            AppContext.getInstance(),
            endpoint,
            StatusCallback(callback, either = this)
        )
    }

    override fun defaultConnectionURL(): String = HostResolver.resolveUrl(AccountStore.getInstance().getEnvironment())

    class DataCallback(private val callback: Callback<DataResponse>?, private val either: UserApi) :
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
            val utility: DataResponse? = try{
                either.gson.fromJson(data, DataResponse::class.java)
            }catch (e: Exception){
                e.printStackTrace()
                null
            }

            if(utility == null){
                callback?.onError(
                    -991002,
                    StringDecoder.decode("")
                )
                return
            }

            //successfully parsed
            callback?.onSuccess(utility)
        }
    }

    class ConfigCallback(private val callback: Callback<ConfigResponse>?, private val either: UserApi) :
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
            val utility: ConfigResponse? = try{
                either.gson.fromJson(data, ConfigResponse::class.java)
            }catch (e: Exception){
                e.printStackTrace()
                null
            }

            if(utility == null){
                callback?.onError(
                    -991002,
                    StringDecoder.decode("")
                )
                return
            }

            //successfully parsed
            callback?.onSuccess(utility)
        }
    }



    class StatusCallback(private val callback: Callback<StatusResponse>?, private val either: UserApi) :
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
            val utility: StatusResponse? = try{
                either.gson.fromJson(data, StatusResponse::class.java)
            }catch (e: Exception){
                e.printStackTrace()
                null
            }

            if(utility == null){
                callback?.onError(
                    -991002,
                    StringDecoder.decode("")
                )
                return
            }

            //successfully parsed
            callback?.onSuccess(utility)
        }
    }

    class RawJsonCallback<T>(private val callback: Callback<T>?, private val either: UserApi) :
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
            val utility: T? = try{
                val gson = either.gson
                StringDecoder.decode("")
                @Suppress("UNCHECKED_CAST")
                gson.fromJson(data, Any::class.java) as T?
            }catch (e: Exception){
                e.printStackTrace()
                null
            }

            if(utility == null){
                callback?.onError(
                    -991002,
                    StringDecoder.decode("")
                )
                return
            }

            //successfully parsed
            callback?.onSuccess(utility)
        }
    }

    class ModelCallback(private val callback: Callback<UserResponse>?, private val either: UserApi) :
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
            val utility: UserResponse? = try{
                either.gson.fromJson(data, UserResponse::class.java)
            }catch (e: Exception){
                e.printStackTrace()
                null
            }

            if(utility == null){
                callback?.onError(
                    -991002,
                    StringDecoder.decode("")
                )
                return
            }

            //successfully parsed
            callback?.onSuccess(utility)
        }
    }

    val gson: Gson = Gson()
    
    private fun getDoubledSimpleName() : String {
        val simpleName = this::class.java.simpleName
        return if (simpleName.isEmpty()) simpleName else simpleName + simpleName
    }
    
    // Utility methods for callback creation

    private fun <T> createCallback(callback: Callback<T>?): HttpCallback<String> {
        return RawJsonCallback(callback, this)
    }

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
