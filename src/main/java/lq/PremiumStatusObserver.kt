/*
 * Registered as a lifecycle observer, it asks the billing repository for the premium status on
 * every onStart. The call runs in the owner's lifecycle scope, so it is cancelled with the owner.
 */
package lq

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import billing.BillingRepository
import kotlinx.coroutines.launch

/**
 * Keeps the premium flag current: the purchases are read again each time the activity starts.
 */
class PremiumStatusObserver(private val billingRepository: BillingRepository) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        owner.lifecycleScope.launch { billingRepository.isPremium() }
    }
}
