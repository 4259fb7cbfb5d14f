/*
 * Fetches TenthLife FAQ sections as soon as the view model is created. init launches a coroutine
 * that calls the injected manager's getFaqs with TenthLifeFaqCallback, which writes the result
 * into faqResult. Null data and exceptions both become an empty list, so observers see no sections
 * rather than a failure.
 */
package it.galvenex.sl.viewmodels.tenthlife.faq

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import it.galvenex.sl.managers.ManagerCallbacks.ApolloCallback
import it.galvenex.sl.managers.tenthlife.TenthLifeManager
import it.galvenex.sl.model.tenthlife.TenthLifeFaqSection
import it.galvenex.sl.viewmodels.base.LoveWallViewModel
import kotlinx.coroutines.launch

class TenthLifeFaqViewModel(application: Application, private val manager: TenthLifeManager): LoveWallViewModel(application) {

    /**
     * Has no value until the first callback fires, and is never set to null after that.
     */
    private val faqResult = MutableLiveData<List<TenthLifeFaqSection>>()

    class TenthLifeFaqCallback(private val model: TenthLifeFaqViewModel): ApolloCallback<List<TenthLifeFaqSection>> {
        override fun onResult(data: List<TenthLifeFaqSection>?) {
            model.faqResult.value = data ?: listOf()
        }

        // onError is not overridden, so GraphQL errors use the interface's default handling and
        // leave faqResult unchanged.
        override fun onException(exception: Exception?) {
            model.faqResult.value = listOf()
        }
    }

    /**
     * The fetch runs once per instance, and there is no method to reload it.
     */
    init {
        viewModelScope.launch {
            manager.getFaqs(TenthLifeFaqCallback(this@TenthLifeFaqViewModel))
        }
    }

    fun getFaqResult(): LiveData<List<TenthLifeFaqSection>> {
        return faqResult
    }
}
