package com.zalmeza.android.fpjs_pro_internal

/** Statuses of a signal reading; each is one of the Outcome singletons. */
internal val StatusOk: Outcome<*> = OkOutcome
/**
 * Each status is a shared singleton, so two readings with the same status hold the same object.
 */
internal val StatusMissing: Outcome<*> = UnavailableOutcome.instance
internal val StatusError: Outcome<*> = DisabledOutcome.instance
internal val StatusNotSupported: Outcome<*> = DeniedOutcome.instance
internal val StatusNoPermission: Outcome<*> = SkippedOutcome
