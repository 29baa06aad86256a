/*
 * Drives the phone-number sign-up form. A click clears old field errors and asks
 * RegisterTperpusViewModel to validate. The model's LiveData answers come back as field errors,
 * alert dialogs or a final confirmation. The view model also observes this activity's lifecycle,
 * and the binding holds it so the layout can read its fields.
 */
package com.torberio.scoop.activity

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.textfield.TextInputLayout
import com.torberio.eperpuswl.id.penabur.smpk.R
import com.torberio.scoop.databinding.ActivityRegisterTperpusBinding
import com.torberio.scoop.model.RequestState
import com.torberio.scoop.viewmodel.RegisterTperpusViewModel
import com.torberio.scoop.viewmodel.RegisterTperpusViewModel_Factory
import javax.inject.Provider
import unnamed.ApiModule
import unnamed.RetrofitBuilder
import unnamed.showDialogNonCancel
import unnamed.spannableTermAndCondition

/**
 * The phone-number sign-up (the carrier build's register screen): binds activity_register_tperpus
 * to RegisterTperpusViewModel, which loads the prefix list when this screen is created.
 */
class RegisterTperpusActivity : BaseActivity() {

    /**
     * The factory ignores the requested class and returns what RegisterTperpusViewModel_Factory
     * builds. Its ApiService comes from the Provider, built on the shared Retrofit instance when
     * the factory asks for it.
     */
    private val viewModel: RegisterTperpusViewModel by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = RegisterTperpusViewModel_Factory().apply {
                apiServiceProvider = Provider { ApiModule().createService(RetrofitBuilder.getRetrofit()) }
            }.get() as T
        }).get(RegisterTperpusViewModel::class.java)
    }

    private lateinit var binding: ActivityRegisterTperpusBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be set here, before the view model is bound or any
        // observer touches it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_tperpus)
        binding.setViewModel(viewModel)
        lifecycle.addObserver(viewModel)

        binding.textTermsConditionAndPrivacy.apply {
            text = spannableTermAndCondition(text.toString())
            // Without LinkMovementMethod, the spans added above would show but not react to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
        binding.btnRegister.setOnClickListener {
            // All four errors are cleared before validating, so only errors from this attempt stay
            // on screen.
            listOf(binding.textInputLayoutEmail, binding.textInputLayoutPassword,
                binding.textInputLayoutFullName, binding.textInputLayoutPhoneNumber).forEach { it.isErrorEnabled = false }
            viewModel.validateForm()
        }
        observeViewModel()
    }

    private fun showError(layout: TextInputLayout, message: Int?) {
        // A null message leaves the layout untouched; this method never clears an earlier error.
        message ?: return
        layout.error = getString(message)
        layout.isErrorEnabled = true
    }

    private fun observeViewModel() {
        // Position 0 is the "choose" entry that selectPrefix reads as no prefix.
        viewModel.listPrefixTelkomsel.observe(this, Observer { prefixes ->
            binding.spinnerPrefix.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
                listOf(getString(R.string.eperpus_choose)) + prefixes.orEmpty())
        })
        viewModel.emailErrorEmpty.observe(this, Observer { showError(binding.textInputLayoutEmail, it) })
        viewModel.passwordErrorEmpty.observe(this, Observer { showError(binding.textInputLayoutPassword, it) })
        viewModel.phoneNumberErrorEmpty.observe(this, Observer { showError(binding.textInputLayoutPhoneNumber, it) })
        // This source is a flag rather than a message id, so the text is fixed here; false or null
        // shows nothing.
        viewModel.nameErrorEmpty.observe(this, Observer {
            if (it == true) showError(binding.textInputLayoutFullName, R.string.eperpus_message_empty_name)
        })
        viewModel.disagreeTermState.observe(this, Observer {
            if (it == true) showAlertDialog("", getString(R.string.eperpus_message_decline_terms_condition_and_privacy_policy))
        })
        // Null counts as not loading.
        viewModel.isLoading.observe(this, Observer { if (it == true) showLoading() else hideLoading() })
        // Null or empty messages are skipped.
        viewModel.errorRegisterMessage.observe(this, Observer { if (!it.isNullOrEmpty()) showAlertDialog("", it) })
        viewModel.userErrorMessage.observe(this, Observer { if (!it.isNullOrEmpty()) showAlertDialog("", it) })
        viewModel.requestState.observe(this, Observer {
            if (it == RequestState.RESPONSE_SUCCESS) {
                // A non-cancellable dialog whose callback leaves the screen through onBackPressed.
                showDialogNonCancel(getString(R.string.eperpus_message_confirm_email)) { onBackPressed() }
            }
        })
    }
}
