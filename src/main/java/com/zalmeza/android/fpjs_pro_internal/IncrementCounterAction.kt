/*
 * Saves the result of one attempt in the owner's counter store. A Failure result raises the stored
 * count by one, and any other result resets it to zero. In both cases the given timestamp is
 * stored with the new count.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class IncrementCounterAction(
    private val owner: CounterHolder,
    private val timestamp: Long,
    private val result: Outcome<*>
) : () -> Unit {
    override fun invoke() {
        owner.counterStore.let { store ->
            val resultInvocationIsFailure = (result is Failure<*>)
            // Load and save share one lock on the store, so two of these actions cannot both read
            // the same old count. A missing or unreadable stored value counts as 0, so the first
            // failure stores 1.
            synchronized(store) {
                val newCount = when (resultInvocationIsFailure) {
                    true -> (store.storage.load().getOrDefault(null)?.count ?: 0) + 1
                    false -> 0
                }
                val newValue = CacheValue(
                    newCount,
                    timestamp
                )
                store.storage.save(newValue)
            }
        }
    }
}
