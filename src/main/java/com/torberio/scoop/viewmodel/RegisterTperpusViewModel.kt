/*
 * Backs a registration form: it holds the form values and error signals as LiveData, checks them,
 * and sends a registration request through apiService. When the lifecycle it observes reaches
 * ON_CREATE, it loads a prefix list that selectPrefix later reads by position. validateForm sets
 * the error value for each field, then calls sendData only when isFormValid passes and isAgree is
 * true. sendData builds RegisterParams from the fields and posts a loading flag, a success state
 * or an error message once the call completes.
 */
package com.torberio.scoop.viewmodel

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.torberio.eperpuswl.id.penabur.smpk.R
import com.torberio.scoop.model.RequestState
import com.torberio.scoop.model.request.RegisterParams
import com.torberio.scoop.model.request.RegisterProfile
import kotlinx.coroutines.launch
import unnamed.ApiError
import unnamed.ApiResult
import unnamed.ApiService
import unnamed.BaseManager
import unnamed.StringCipher
import unnamed.DeviceIdentity
import unnamed.awaitResult
import unnamed.isValidInput

class RegisterTperpusViewModel(
    val apiService: ApiService
) : BaseViewModel() {

    /**
     * Null when position 0 is selected; isFormValid requires this to be non-blank.
     */
    val prefixPhoneNumber = MutableLiveData<String?>()
    val phoneNumberField = MutableLiveData<String>()
    val nameField = MutableLiveData<String>()
    val emailField = MutableLiveData<String>()
    val passwordField = MutableLiveData<String>()
    val isAgree = MutableLiveData<Boolean>()
    val listPrefixTelkomsel = MutableLiveData<ArrayList<String>>()
    val disagreeTermState = MutableLiveData<Boolean>()
    /**
     * These error fields hold string resource ids. validateForm sets them only when a check fails
     * and never resets them here.
     */
    val emailErrorEmpty = MutableLiveData<Int?>()
    val passwordErrorEmpty = MutableLiveData<Int?>()
    /**
     * Unlike the other error fields this holds a Boolean, true when the name is null or blank, and
     * it is assigned on every validateForm call.
     */
    val nameErrorEmpty = MutableLiveData<Boolean?>()
    val phoneNumberErrorEmpty = MutableLiveData<Int?>()
    val errorRegisterMessage = MutableLiveData<String?>()

    fun isPasswordValid(): Boolean {
        val password = passwordField.value
        // The length must be greater than 5, so "abcde" fails and "abcdef" passes.
        return !password.isNullOrBlank() && password.length > 5
    }

    fun isPhoneNumberValid(): Boolean {
        val phoneNumber = phoneNumberField.value
        return !phoneNumber.isNullOrBlank() && phoneNumber.length > 5
    }

    fun selectPrefix(position: Int) {
        // Position 0 yields null and position n yields list item n-1, so position 1 picks the
        // first prefix; if the list has not loaded, the result is null.
        this.prefixPhoneNumber.value = if (position != 0) listPrefixTelkomsel.value?.get(position - 1) else null
    }

    fun sendData() = launch {
        // With no name, the coroutine ends without sending a request.
        val fullName = nameField.value ?: return@launch
        // Splitting on single spaces means consecutive spaces produce empty parts that stay in the
        // name.
        val nameParts = fullName.split(" ".toRegex()).toMutableList()
        // Prefix and number are joined without a separator, e.g. "0812" and "345678" become
        // "0812345678".
        val phoneNumber = "${prefixPhoneNumber.value}${phoneNumberField.value}"

        // "Ana Maria Putri" gives first name "Ana Maria" and last name "Putri"; a single word
        // "Ana" gives first name "Ana" and an empty last name.
        var lastName = ""
        var firstName = fullName

        // The last word becomes the last name, the rest the first name
        if (nameParts.size > 1) {
            lastName = nameParts.last()
            nameParts.removeAt(nameParts.lastIndex)
            firstName = TextUtils.join(" ", nameParts)
        }

        val deviceInfo = DeviceIdentity.getDeviceModel()
        val profile = RegisterProfile(null, null, deviceInfo)

        val email = emailField.value
        // The email value serves as both email and username.
        val username = emailField.value
        // The password is encrypted with the key from BaseManager before it goes into the request.
        val password = StringCipher.encrypt(passwordField.value, BaseManager.getSecretKey())
        val params = RegisterParams(firstName, lastName, phoneNumber,
            email, profile, username, password, true, 89)

        // The success and HTTP error branches set this back to false before posting their results.
        isLoading.postValue(true)

        when (val response = apiService.register(params).awaitResult()) {

            is ApiResult.Success -> {
                isLoading.postValue(false)
                requestState.postValue(RequestState.RESPONSE_SUCCESS)
            }

            is ApiError.HttpError<*> -> {
                isLoading.postValue(false)
                // A 400 response shows a server message; other errors go to the shared error
                // handling.
                if (response.response.code() == 400) {
                    // The error body is read as a string and turned into the user-facing message.
                    val message = generateApiFailureMessage(response.exception.response()?.errorBody()?.string())
                    errorRegisterMessage.postValue(message.userMessage)
                } else {
                    handleError(response)
                }
            }

            else -> handleError(response)
        }
    }

    fun validateForm() {
        if (this.emailField.value.isNullOrEmpty()) {
            this.emailErrorEmpty.value = R.string.eperpus_message_empty_email
        } else if (!isValidInput(this.emailField.value)) {
            this.emailErrorEmpty.value = R.string.eperpus_message_email_not_valid
        }
        if (this.passwordField.value.isNullOrBlank()) {
            this.passwordErrorEmpty.value = R.string.eperpus_message_empty_password
        } else if (!isPasswordValid()) {
            this.passwordErrorEmpty.value = R.string.eperpus_message_error_minimum_characters
        }
        if (this.phoneNumberField.value.isNullOrBlank()) {
            this.phoneNumberErrorEmpty.value = R.string.eperpus_error_phone_number
        } else if (!isPhoneNumberValid()) {
            this.phoneNumberErrorEmpty.value = R.string.eperpus_message_error_minimum_characters
        }
        this.nameErrorEmpty.value = this.nameField.value.isNullOrBlank()
        // isFormValid runs the checks again and also requires a prefix, which has no error field
        // here, so a missing prefix stops submission without setting any error value.
        if (!isFormValid()) {
            return
        }
        // A null isAgree counts as not agreed.
        if (this.isAgree.value == true) {
            sendData()
        } else {
            this.disagreeTermState.value = true
        }
    }

    fun isFormValid(): Boolean {
        val validEmail = isValidInput(emailField.value)
        val validPassword = isPasswordValid()
        val validNameField = !nameField.value.isNullOrBlank()
        val validPrefixPhoneNumber = !prefixPhoneNumber.value.isNullOrBlank()
        val validPhoneNumber = isPhoneNumberValid()

        return validEmail
                && validPassword
                && validNameField
                && validPrefixPhoneNumber
                && validPhoneNumber
    }

    /**
     * Runs at ON_CREATE of a lifecycle this object observes, so the prefix list is fetched before
     * the user picks a prefix.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun getTelkomselPrefix() {
        launch {
            isLoading.postValue(true)

            when (val response = apiService.getTelkomselPrefix().awaitResult()) {

                is ApiResult.Success -> {
                    isLoading.postValue(false)
                    listPrefixTelkomsel.postValue(response.data.listPrefix)
                }

                else -> handleError(response)
            }
        }
    }

}
