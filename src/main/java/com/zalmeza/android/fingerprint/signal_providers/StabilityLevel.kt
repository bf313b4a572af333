package com.zalmeza.android.fingerprint.signal_providers

/** How stable the signals of a fingerprint are; each level takes the signals of the levels before it. */
enum class StabilityLevel { STABLE, OPTIMAL, UNIQUE }
