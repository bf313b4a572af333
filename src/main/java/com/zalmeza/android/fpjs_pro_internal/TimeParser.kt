/*
 * Converts a timestamp embedded in text into nanoseconds since the epoch, returning Outcome values
 * instead of throwing. readFileContents reads a whole file asynchronously and passes it to parse.
 * parse finds the timestamp after a prefix with a regex and hands the pieces to parseDateTime.
 * That method parses the date with a fixed pattern and time zone and adds the nanoseconds and the
 * parseOffset result.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal object TimeParser {
    /** Reads the file at [path] and parses the time that follows [prefix] in it. */
    @JvmStatic
    fun readFileContents(parser: TimeParser, path: String, prefix: String): CallResult<Long, Any?> =
        Async.run { File(path).readText() }.mapCatching { parser.parse(it, prefix).getOrThrow() }

    /**
     * The prefix is inserted into the regex unescaped, so its metacharacters keep their meaning.
     * No match, or a missing group 3 or 5, throws at the !! below and is returned as Failure.
     */
    fun parse(value: String, prefix: String): Outcome<Long> {
        val result: Outcome<Outcome<Long>> = try {
            val timestampPattern = TimestampPattern.value()
            // Groups 3, 5 and 7 of the match hold the date part, the nanoseconds and the offset
            val regex = Regex(
                prefix +
                    "(.*?)(" +
                    timestampPattern +
                    ")"
            )
            val matchResult = regex.find(value)
            val datePart = matchResult?.groups?.get(3)?.value!!
            val nanos = matchResult?.groups?.get(5)?.value!!
            // The offset group is optional, so it may be null here.
            val offset = matchResult?.groups?.get(7)?.value
            Success(parseDateTime(datePart, nanos, offset))
        } catch (e: Throwable) {
            Failure(e)
        }
        // The Success wraps parseDateTime's own Outcome; flatten collapses the two levels into one
        // Outcome<Long>.
        return result.flatten()
    }

    /**
     * Accepts only a sign followed by HHMM, with hours 0..23 and minutes 0..59. For example,
     * "+0130" gives (1*60+30)*60 = 5400 s, times -1, times 1e9, which is -5400000000000 ns; any
     * other form is a Failure.
     */
    fun parseOffset(value: String): Outcome<Long> {
        return try {
            require(value.length == 5)
            require(listOf('-', '+').contains(value[0]))
            require(value.substring(1..4).all(Char::isDigit))
            val hours = value.substring(1..2).toLong()
            require(hours in 0..23)
            val minutes = value.substring(3..4).toLong()
            require(minutes in 0..59)
            // A '+' offset is subtracted, a '-' offset is added
            val sign = when (value[0]) {
                '+' -> -1L
                '-' -> 1L
                else -> throw Exception()
            }
            Success(
                (
                    (
                        (hours * 60 + minutes) * 60
                        ) * sign
                    ) * 1000000000
            )
        } catch (e: Throwable) {
            Failure(e)
        }
    }

    /**
     * Milliseconds from the parsed date are scaled to nanoseconds, then the nanos string is added
     * as a plain count and the offset is added. For example, millis 1000, nanos "500" and offset
     * "-0100" give 1000000000 + 500 + 3600000000000 = 3601000000500.
     */
    fun parseDateTime(
        datePart: String,
        nanos: String,
        offset: String?
    ): Outcome<Long> {
        return try {
            val format = SimpleDateFormat(
                DatePattern.value(),
                Locale.US
            )
            // If this lookup throws, the zone named by DefaultTimeZone is used instead.
            // TimeZone.getTimeZone itself returns GMT for an unknown id rather than throwing.
            val timeZone: Outcome<TimeZone> = try {
                Success(TimeZone.getTimeZone(SignalProbeFive.instance.value()))
            } catch (e: Throwable) {
                Failure(e)
            }
            format.calendar.timeZone =
                timeZone.getOrDefault(TimeZone.getTimeZone(DefaultTimeZone.value()))
            // A date part that does not match DatePattern makes SimpleDateFormat throw
            // ParseException, which ends as Failure.
            val date = format.parse(datePart)!!
            val nanosecondsValue = nanos.toLong()
            // A malformed offset is ignored: its Failure becomes null and then 0, so no shift is
            // applied.
            val offsetLong = offset?.let {
                parseOffset(it).getOrNull()
            } ?: 0L
            // date.time * 1000000 stays within Long only up to about the year 2262.
            Success(
                date.time * 1000000 +
                    nanosecondsValue + offsetLong
            )
        } catch (e: Throwable) {
            Failure(e)
        }
    }
}
